/*
 * Stand-in for the log transport library (not served): the backend that sends batches. a is its JSON encoder, which writes a batch as
 * {"logRequest": [...]}; g is the read timeout in ms.
 */
package t2;

import java.util.Map;

import j4.JsonEncoder;

public final class b_2 {
    public final JsonEncoder a;
    public final int g;

    public b_2(int readTimeout) {
        this.a = new JsonEncoder(new j4.d(Map.of(u2.i_2.class, batch -> Map.of("logRequest", ((u2.i_2) batch).a)),
                Map.of(), null, true));
        this.g = readTimeout;
    }
}
