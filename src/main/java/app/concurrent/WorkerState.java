/*
 * The phases that TaskRunnable moves SerialExecutor's single worker through.
 */
package app.concurrent;

/** Where SerialExecutor's worker stands: not scheduled, being handed on, scheduled, running. */
public enum WorkerState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
