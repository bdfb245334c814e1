/*
 * A TaskSpec subtype; TaskCallable kind 2 resolves it to the same instance as a plain spec.
 */
package loaders;

import async.TaskSpec;

public final class LoaderSpec extends TaskSpec {

    public LoaderSpec(Object key) {
        super(key);
    }
}
