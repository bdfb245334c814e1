/* Stand-in for the UI engine's method-call result (the UI engine can't be had here). */
package f5;

public interface q_2 {
    /** Success with a value. */
    void d(Object result);

    /** Failure with a code, a message and details. */
    void a(String code, String message, Object details);
}
