/* Stand-in for the UI engine's task queue (the UI engine can't be had here). */
package k0;

public final class e_2 {
}
