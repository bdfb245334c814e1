/* Stand-in for the camera library (a device, not to be had here): a camera resource that can be closed. */
package z;

public interface o0_2 {
    void close();
}
