/*
 * Checks the executors under Robolectric: background pooling, direct and dispatch execution,
 * per-looper lookup, delayed scheduling with failure and cancellation, serial order and rejection,
 * TaskCallable kinds and the dependency message. Work on the main looper runs only when the test
 * idles its shadow.
 */
package app.concurrent;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import app.task.*;
import async.*;
import features.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import java.util.stream.IntStream;
import loaders.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import services.*;

@RunWith(RobolectricTestRunner.class)
public class ExecutorsTest {
    static final Looper M = Looper.getMainLooper();
    /**
     * Runs c on x and waits at most ten seconds, so a task that never starts fails the test
     * instead of hanging it.
     */
    static Object in(Executor x, Callable<?> c) throws Exception {
        var t = new FutureTask<>(c);
        x.execute(t);
        return t.get(10, SECONDS);
    }

    static final List<Integer> N = IntStream.range(0, 40).boxed().toList();
    static final Set<Thread> TH = ConcurrentHashMap.newKeySet();

    static List<?> run(Executor x, boolean fail) throws Exception {
        TH.clear();
        var log = new Vector<>();
        var on = new AtomicInteger();
        var done = new CompletableFuture<>();
        for (int n : N)
            x.execute(() -> {
                TH.add(Thread.currentThread());
                // on counts the tasks running at once, so a task that overlaps another logs -1 and
                // the log no longer equals N.
                log.add(on.incrementAndGet() > 1 ? -1 : n);
                on.decrementAndGet();
                // Only task 39 completes done, so the wait ends once the last submission has run.
                if (n > 38) done.complete(n);
                // With fail set, tasks 3, 13, 23 and 33 throw after logging; the rest must still
                // run, and in order.
                if (fail && n % 10 == 3) throw new RuntimeException();
            });
        done.get(10, SECONDS);
        return log;
    }

    @Test public void background() throws Exception {
        var gate = new CompletableFuture<>();
        var two = new CountDownLatch(2);
        var three = new CountDownLatch(3);
        var b = new BackgroundExecutor();
        for (int i = 0; i < 3; i++) b.execute(() -> { two.countDown(); three.countDown(); gate.join(); });
        assertTrue(two.await(10, SECONDS));
        // Only two tasks start within 300 ms, so BackgroundExecutor runs at most two at once here;
        // opening the gate lets the third start.
        assertFalse(three.await(300, MILLISECONDS));
        gate.complete(1);
        assertTrue(three.await(10, SECONDS));
        var s = Executors.newSingleThreadExecutor(r -> new Thread(r, "svc"));
        assertEquals("svc", in(new BackgroundExecutor(s), () -> Thread.currentThread().getName()));
    }

    @Test public void direct() throws Exception {
        assertSame(Thread.currentThread(), in(new DirectExecutor(0), Thread::currentThread));
    }

    @Test public void dispatch() throws Exception {
        var log = new ArrayList<>();
        new DispatchExecutor(1).execute(() -> log.add(Looper.myLooper()));
        // Kind 1 posts to the main looper, so nothing runs until the test idles it.
        assertTrue(log.isEmpty());
        shadowOf(M).idle();
        assertEquals(List.of(M), log);
        for (int k : new int[] {0, 2}) {
            // Kinds 0 and 2 keep submission order on exactly one thread, and that thread is not
            // the test's.
            assertEquals(N, run(new DispatchExecutor(k), false));
            assertFalse(TH.size() != 1 || TH.contains(Thread.currentThread()));
        }
    }

    @Test public void looperLocal() throws Exception {
        // On the main thread kind 0 gives the shared main executor; kind 1 yields 0L.
        assertSame(MainExecutors.mainThreadExecutor(), new LooperExecutorLocal(0).get());
        assertEquals(0L, new LooperExecutorLocal(1).get());
        Callable<?> get = () -> new LooperExecutorLocal(0).get();
        var h = new HandlerThread("h");
        h.start();
        // The handler's post serves as the executor, so get runs on h, and kind 0 there yields an
        // executor whose tasks also run on h.
        var x = (HandlerScheduledExecutor) in(new Handler(h.getLooper())::post, get);
        assertSame(h, in(x, Thread::currentThread));
        h.quit();
        // A fresh thread has no looper, and on it kind 0 gives null.
        assertNull(in(r -> new Thread(r).start(), get));
    }

    @Test public void schedule() {
        var x = new HandlerScheduledExecutor(new Handler(M));
        var log = new ArrayList<>();
        var ok = x.schedule(() -> log.add(Looper.myLooper()) ? "v" : "", 1, SECONDS);
        var bad = x.schedule(() -> { throw new Exception("x"); }, 1, SECONDS);
        var off = x.schedule(() -> log.add("off"), 1, SECONDS);
        var late = x.schedule(() -> 1, 5, SECONDS);
        assertTrue(ok.compareTo(late) < 0 && late.compareTo(ok) > 0);
        // Cancelling before the deadline succeeds and takes the post back, so off never logs.
        assertTrue(off.cancel(false));
        shadowOf(M).idleFor(900, MILLISECONDS);
        assertFalse(ok.isDone() || bad.isDone() || !log.isEmpty());
        shadowOf(M).idleFor(200, MILLISECONDS);
        assertEquals("v", ok.get());
        assertEquals(List.of(M), log);
        // The callable's checked exception arrives as the cause of a CompletionException from get.
        assertEquals("x", assertThrows(CompletionException.class, bad::get).getCause().getMessage());
    }

    @Test public void serialOrder() throws Exception {
        assertEquals(N, run(new SerialExecutor(Executors.newFixedThreadPool(4)), true));
    }

    @Test public void serialRejection() {
        var log = new Vector<>();
        int[] c = {0};
        // The backing executor rejects only its first hand-off and runs later ones inline.
        var s = new SerialExecutor(r -> { if (c[0]++ < 1) throw new RejectedExecutionException(); r.run(); });
        // The rejection reaches the caller and a is withdrawn, so the next worker runs only b.
        assertThrows(RejectedExecutionException.class, () -> s.execute(() -> log.add("a")));
        s.execute(() -> log.add("b"));
        assertEquals(List.of("b"), log);
    }

    @Test public void taskCallable() {
        var log = new Vector<>();
        assertNull(new TaskCallable(0, (Runnable) () -> log.add(1)).call());
        assertEquals(1, log.size());
        var k = StringBuilder.class;
        // Kinds 1, 2 and 7 resolve the same class key to one StringBuilder, whichever spec type
        // carries it.
        var o = (StringBuilder) new TaskCallable(1, new TaskSpec(k)).call();
        assertSame(o, new TaskCallable(2, new LoaderSpec(k)).call());
        assertSame(o, new TaskCallable(7, new ServiceSpec(k)).call());
    }

    @Test public void missingDependency() {
        assertEquals("Missing yt", new MissingDependencyException(new Feature("yt")).getMessage());
    }
}
