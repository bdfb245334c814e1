/* Stand-in for the UI engine's reply to a message (the UI engine can't be had here). */
package g5;

import java.nio.ByteBuffer;

public interface e_2 {
    void a(ByteBuffer reply);
}
