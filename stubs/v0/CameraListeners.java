/* Stand-in for the camera library (a device, not to be had here): the camera system's listeners. */
package v0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraListeners {
    public final CopyOnWriteArrayList<Object> n = new CopyOnWriteArrayList<>();
}
