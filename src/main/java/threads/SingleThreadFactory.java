/*
 * A PoolThreadFactory subtype that names and numbers threads identically.
 */
package threads;

import factories.PoolThreadFactory;

public final class SingleThreadFactory extends PoolThreadFactory {

    public SingleThreadFactory(int i) {
        super(i);
    }
}
