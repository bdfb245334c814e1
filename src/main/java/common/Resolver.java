/*
 * Builds each component reflectively with its no-argument constructor on the first request for its
 * class key, then keeps returning that instance.
 */
package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's component registry: one instance a class key, made on first use. */
public final class Resolver {
    public static final Resolver instance = new Resolver();
    private final Map<Object, Object> components = new ConcurrentHashMap<>();

    public final Object resolve(Object key) {
        return this.components.computeIfAbsent(key, type -> {
            try {
                return ((Class<?>) type).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A failed construction leaves no mapping, so the next resolve of that key tries
                // again.
                throw new IllegalStateException("Cannot make " + type, e);
            }
        });
    }
}
