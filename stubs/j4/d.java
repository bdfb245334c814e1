/*
 * Stand-in for the log transport library (not served): the JSON encoder's settings. U maps a class to a function that turns its objects into
 * something encodable; V maps a class to a function that gives its objects' text; W is the function
 * for any other class, or null; X tells whether map entries with null values are left out.
 */
package j4;

import java.util.Map;
import java.util.function.Function;

public final class d {
    public final Map<Class<?>, Function<Object, Object>> U;
    public final Map<Class<?>, Function<Object, String>> V;
    public final Function<Object, Object> W;
    public final boolean X;

    public d(Map<Class<?>, Function<Object, Object>> objects, Map<Class<?>, Function<Object, String>> values,
            Function<Object, Object> fallback, boolean ignoreNullValues) {
        this.U = objects;
        this.V = values;
        this.W = fallback;
        this.X = ignoreNullValues;
    }
}
