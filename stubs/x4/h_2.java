/*
 * Stand-in for the UI engine's own messenger (the UI engine and the UI's code can't be had here).
 * It keeps one handler a channel. The UI side is a second h_2 joined to it as its peer: what one
 * side sends with H reaches the handler that the other side set for that channel, and the reply
 * comes back. A test or the launcher plays the UI side that way.
 */
package x4;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import g5.d;
import g5.e_2;
import g5.k_2;

public final class h_2 {
    public final Map<String, d> handlers = new HashMap<>();
    public h_2 peer;

    public h_2() {
    }

    /** Joins this messenger to peer, both ways. */
    public h_2(h_2 peer) {
        this.peer = peer;
        peer.peer = this;
    }

    public k0.e_2 q(k_2 options) {
        return new k0.e_2();
    }

    /**
     * queue is ignored, unlike Flutter, which runs a handler set with a task queue on that queue
     * rather than on the sender's thread.
     */
    public void r(String channel, d handler, k0.e_2 queue) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Hands the message to the other side's handler of channel; with none, the reply is null. */
    public void H(String channel, ByteBuffer message, e_2 reply) {
        d handler = peer == null ? null : peer.handlers.get(channel);
        if (handler != null) {
            handler.a(message, reply != null ? reply : answer -> { });
        } else if (reply != null) {
            reply.a(null);
        }
    }
}
