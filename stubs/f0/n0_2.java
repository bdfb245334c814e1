/* Stand-in for the log transport library (not served): the outcome of sending a batch. */
package f0;

import java.net.URL;

public final class n0_2 {
    public final int status;
    public final URL redirect;
    public final long nextRequestMillis;

    public n0_2(int status, URL redirect, long nextRequestMillis) {
        this.status = status;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}
