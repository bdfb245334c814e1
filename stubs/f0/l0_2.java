/* Stand-in for the camera library (a device, not to be had here): a listener of the camera system; a is the provider that added it. */
package f0;

public final class l0_2 {
    public final Object a;

    public l0_2(Object provider) {
        this.a = provider;
    }
}
