/*
 * Stand-in for the camera library (a device, not to be had here): the camera provider. a is its lock, c its start, d its shutdown future, e its camera
 * system, h its cameras, i the use cases it bound.
 */
package v0;

import java.util.ArrayList;
import java.util.HashMap;

public final class CameraProvider {
    public final Object a = new Object();
    public Object c;
    public f4.a_2 d;
    public CameraX e;
    public Object g;
    public final HashMap<Object, Object> h = new HashMap<>();
    public final ArrayList<Object> i = new ArrayList<>();

    /** Sets the camera system and the Context. */
    public void f(CameraX camera, Object context) {
        synchronized (a) {
            e = camera;
            g = context;
        }
    }
}
