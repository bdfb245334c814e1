/*
 * Stand-in for the log transport library (not served): writes objects as JSON to its writer b. Strings, numbers, booleans, null, maps and
 * collections are written as they are; other objects through the settings (see d). An object that
 * nothing can encode throws h4.b_2.
 */
package j4;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

public final class e_2 {
    public final Writer b;
    private final Map<Class<?>, Function<Object, Object>> objects;
    private final Map<Class<?>, Function<Object, String>> values;
    private final Function<Object, Object> fallback;
    private final boolean ignoreNullValues;

    public e_2(Writer writer, Map<Class<?>, Function<Object, Object>> objects,
            Map<Class<?>, Function<Object, String>> values, Function<Object, Object> fallback, boolean ignoreNullValues) {
        this.b = writer;
        this.objects = objects;
        this.values = values;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    public e_2 e(Object o) throws IOException {
        if (o == null || o instanceof Number || o instanceof Boolean) {
            b.write(String.valueOf(o));
        } else if (o instanceof String) {
            b.write(JSONObject.quote((String) o));
        } else if (o instanceof Map) {
            String separator = "";
            b.write('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                if (entry.getValue() != null || !ignoreNullValues) {
                    // Any key is written through String.valueOf in this stub, whereas the
                    // library's encoder throws for map keys that are not strings.
                    b.write(separator + JSONObject.quote(String.valueOf(entry.getKey())) + ':');
                    e(entry.getValue());
                    separator = ",";
                }
            }
            b.write('}');
        } else if (o instanceof Collection) {
            String separator = "";
            b.write('[');
            for (Object item : (Collection<?>) o) {
                b.write(separator);
                e(item);
                separator = ",";
            }
            b.write(']');
        } else if (values.containsKey(o.getClass())) {
            b.write(JSONObject.quote(values.get(o.getClass()).apply(o)));
        } else {
            // Arrays and enums reach this lookup in this stub and throw h4.b_2 when no encoder or
            // fallback is set, whereas the library's encoder writes them itself.
            Function<Object, Object> encoder = objects.getOrDefault(o.getClass(), fallback);
            if (encoder == null) {
                throw new h4.b_2("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            }
            e(encoder.apply(o));
        }
        return this;
    }

    /** Ends the document. */
    public void g() throws IOException {
        b.flush();
    }
}
