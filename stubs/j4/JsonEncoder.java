/* Stand-in for the log transport library (not served): the JSON encoder; V holds its settings. */
package j4;

public final class JsonEncoder {
    public final d V;

    public JsonEncoder(d settings) {
        this.V = settings;
    }
}
