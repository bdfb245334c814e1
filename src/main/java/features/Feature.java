/*
 * Wraps a name used in messages, so Feature yt makes a MissingDependencyException read Missing yt.
 */
package features;

/** A named feature; its name is its text. */
public final class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
