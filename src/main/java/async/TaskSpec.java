/*
 * A key holder that LoaderSpec and ServiceSpec extend without adding state.
 */
package async;

/** Names a component by its class key. */
public class TaskSpec {
    public final Object key;

    public TaskSpec(Object key) {
        this.key = key;
    }
}
