/*
 * Stand-in for the camera library (a device, not to be had here): the camera system, with its listeners (n), lock (b), a handler (e) on its own thread (r),
 * its state (p) and its shutdown future (q).
 */
package v0;

import android.os.Handler;
import android.os.HandlerThread;

public final class CameraX {
    public final CameraListeners n = new CameraListeners();
    public final Object b = new Object();
    public final HandlerThread r = new HandlerThread("camera");
    public final Handler e;
    public z.CameraState p = z.CameraState.UNINITIALIZED;
    public f4.a_2 q;

    public CameraX() {
        r.start();
        e = new Handler(r.getLooper());
    }
}
