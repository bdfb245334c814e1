/*
 * Stand-in for the UI engine's method channel (the UI engine can't be had here). A call travels
 * as the JSON object {"method": ..., "args": ...}; a reply as [result] on success or
 * [code, message, details] on failure.
 */
package platform;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import f5.q_2;
import g5.f_2;

public final class MethodBridge {
    public final f_2 messenger;
    public final String name;

    public MethodBridge(f_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Registers handler under this channel's name; null removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.o(name, handler == null ? null : (message, reply) -> {
            JSONObject call = (JSONObject) parse(message);
            // An exception thrown by handler reaches the sender here, unlike Flutter's
            // MethodChannel, which catches it and replies with an error.
            handler.onMethodCall(call.optString("method"), plain(call.opt("args")), new q_2() {
                @Override
                public void d(Object result) {
                    reply.a(encode(new JSONArray().put(JSONObject.wrap(result))));
                }

                @Override
                public void a(String code, String message, Object details) {
                    reply.a(encode(new JSONArray().put(code).put(message).put(JSONObject.wrap(details))));
                }
            });
        });
    }

    /** Sends a call to the other side; callback, unless null, receives its answer. */
    public void invoke(String method, Object arguments, q_2 callback) {
        JSONObject call = new JSONObject();
        try {
            call.put("method", method).put("args", JSONObject.wrap(arguments));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        messenger.H(name, encode(call), callback == null ? null : reply -> {
            if (reply == null) {
                // With no handler, this stub reports an UNIMPLEMENTED error, unlike Flutter's
                // MethodChannel, which calls the result's notImplemented.
                callback.a("UNIMPLEMENTED", name + " has no handler for " + method, null);
                return;
            }
            JSONArray answer = (JSONArray) parse(reply);
            if (answer.length() == 1) {
                callback.d(plain(answer.opt(0)));
            } else {
                callback.a(answer.optString(0), (String) plain(answer.opt(1)), plain(answer.opt(2)));
            }
        });
    }

    private static ByteBuffer encode(Object json) {
        return ByteBuffer.wrap(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object parse(ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object plain(Object value) {
        return value == JSONObject.NULL ? null : value;
    }
}
