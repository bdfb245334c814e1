/* Stand-in for the camera library (a device, not to be had here): the camera system's state. */
package z;

public enum CameraState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZING_ERROR,
    INITIALIZED,
    SHUTDOWN
}
