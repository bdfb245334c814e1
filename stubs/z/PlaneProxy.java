/* Stand-in for the camera library (a device, not to be had here): an image plane. */
package z;

import java.nio.ByteBuffer;

public interface PlaneProxy {
    int getPixelStride();

    int getRowStride();

    ByteBuffer getBuffer();
}
