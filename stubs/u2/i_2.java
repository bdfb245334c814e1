/* Stand-in for the log transport library (not served): a batch of log requests. */
package u2;

import java.util.List;

public final class i_2 {
    public final List<?> a;

    public i_2(List<?> requests) {
        this.a = requests;
    }
}
