/* Stand-in for the log transport library (not served): the encoder's failure. */
package h4;

public final class b_2 extends RuntimeException {

    public b_2(String message) {
        super(message);
    }
}
