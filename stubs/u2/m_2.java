/* Stand-in for the log transport library (not served): the log server's reply. a is the wait before the next request, in ms. */
package u2;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class m_2 {
    public final long a;

    public m_2(long a) {
        this.a = a;
    }

    /** Parses a reply such as {"nextRequestWaitMillis": 1500}. */
    public static m_2 a(Reader reader) throws IOException {
        StringWriter text = new StringWriter();
        reader.transferTo(text);
        try {
            return new m_2(new JSONObject(text.toString()).getLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException("Unreadable log response", e);
        }
    }
}
