/* Stand-in for the camera library (a device, not to be had here). */
package z;

import android.os.HandlerThread;

public final class w_2 {

    private w_2() {
    }

    /** Stops the camera system's thread once the work already posted to it is done. */
    public static void a(HandlerThread r) {
        r.quitSafely();
    }
}
