/* Stand-in for the UI engine's task-queue options (the UI engine can't be had here). */
package g5;

public final class k_2 {
}
