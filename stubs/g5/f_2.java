/*
 * Stand-in for the UI engine's binary messenger (the UI engine's runtime can't be had here):
 * named channels that carry byte messages between the app and the UI side.
 */
package g5;

import java.nio.ByteBuffer;

public interface f_2 {
    /** Makes a task queue for handlers; this stand-in runs every handler on the sending thread. */
    k0.e_2 q(k_2 options);

    /** Sets (or, with null, removes) the handler of a channel. */
    void r(String channel, d handler, k0.e_2 queue);

    void o(String channel, d handler);

    /** Sends a message to the UI side; reply, when given, receives its answer. */
    void H(String channel, ByteBuffer message, e_2 reply);

    void C(String channel, ByteBuffer message);
}
