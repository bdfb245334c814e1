/* Stand-in for the camera library (a device, not to be had here): an image plane. */
package z;

import java.nio.ByteBuffer;

public interface z0_2 {
    /** Pixel stride. */
    int t();

    /** Row stride. */
    int s();

    ByteBuffer w();
}
