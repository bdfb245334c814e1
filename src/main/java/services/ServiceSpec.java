/*
 * A TaskSpec subtype; TaskCallable kind 7 resolves it to the same instance as a plain spec.
 */
package services;

import async.TaskSpec;

public final class ServiceSpec extends TaskSpec {

    public ServiceSpec(Object key) {
        super(key);
    }
}
