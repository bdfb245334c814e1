/*
 * Runs a task and then signals a latch, letting a waiter block until the task has finished.
 */
package d1

import java.util.concurrent.CountDownLatch

/** Kind 6 runs [task], then counts [latch] down. */
class j_2(@JvmField val kind: Int, @JvmField val task: Runnable, @JvmField val latch: CountDownLatch) : Runnable {

    override fun run() {
        task.run()
        latch.countDown()
    }
}
