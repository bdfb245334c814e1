/* Stand-in for the UI engine's message handler (the UI engine can't be had here). */
package g5;

import java.nio.ByteBuffer;

public interface d {
    void a(ByteBuffer message, e_2 reply);
}
