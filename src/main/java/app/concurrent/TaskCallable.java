/*
 * Turns a payload into a Callable according to kind. Kind 0 runs a Runnable and returns null.
 * Kinds 1 and 2, and any other value, resolve the key of a TaskSpec, LoaderSpec or ServiceSpec
 * through the shared Resolver.instance. The payload type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.concurrent;

import async.TaskSpec;

import common.Resolver;

import java.util.concurrent.Callable;

import loaders.LoaderSpec;

import services.ServiceSpec;

public final class TaskCallable implements Callable {

    public final int kind;
    public final Object payload;

    public TaskCallable(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                ((Runnable) payload).run();
                return null;
            case 1:
                TaskSpec taskSpec = (TaskSpec) payload;
                return Resolver.instance.resolve(taskSpec.key);
            case 2:
                LoaderSpec loaderSpec = (LoaderSpec) payload;
                return Resolver.instance.resolve(loaderSpec.key);
            default:
                ServiceSpec serviceSpec = (ServiceSpec) payload;
                return Resolver.instance.resolve(serviceSpec.key);
        }
    }
}
