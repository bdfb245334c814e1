/*
 * Unchecked exception that carries the Feature which was required but absent. Its message is built
 * on each call as "Missing " plus the feature's string form, so a null feature reads "Missing
 * null".
 */
package app.task;

import features.Feature;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final Feature dependency;

    public MissingDependencyException(Feature dependency) {
        this.dependency = dependency;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.dependency));
    }
}
