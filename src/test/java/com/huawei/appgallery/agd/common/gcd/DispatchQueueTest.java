/*
 * Robolectric tests of the dispatch queues: the main queue posts a block to the main looper, while
 * a DispatchWorkQueue runs SERIAL blocks one at a time in submission order and CONCURRENT blocks
 * side by side. Latches pin down when blocks start and finish on worker threads, and a five-second
 * cap makes a stuck queue fail the test instead of hanging it.
 */
package com.huawei.appgallery.agd.common.gcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchQueueTest {
    @Test
    public void mainQueueRunsTheBlockOnTheMainLooper() {
        List<Thread> ranOn = new ArrayList<>();
        new DispatchMainQueue().async(() -> ranOn.add(Thread.currentThread()));
        // async only posts the block; it runs when the paused main looper is idled on the next
        // line.
        assertTrue(ranOn.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), ranOn);
    }

    @Test
    public void serialBlocksRunOneAtATimeInOrder() throws InterruptedException {
        DispatchWorkQueue queue = new DispatchWorkQueue("Test");
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            int number = i;
            queue.async(DispatchQoS.SERIAL, () -> {
                order.add(number);
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Five blocks submitted as 0 to 4 must finish in exactly that order.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), order);
    }

    @Test
    public void concurrentBlocksRunSideBySideAndWaitingOnesByPriorityThenBySubmission() throws InterruptedException {
        DispatchWorkQueue queue = new DispatchWorkQueue("Test");
        // Four slow blocks run at once; the three kept back hold their workers until the end.
        CountDownLatch started = new CountDownLatch(4);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch releaseRest = new CountDownLatch(1);
        for (int i = 0; i < 4; i++) {
            CountDownLatch latch = i == 0 ? release : releaseRest;
            queue.async(DispatchQoS.CONCURRENT, () -> {
                started.countDown();
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        // All four blocks must have started before more is queued, so the four prioritised items
        // below wait behind busy workers instead of starting at once.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(4);
        String[] names = {"low", "normal 1", "high", "normal 2"};
        DispatchPriority[] priorities = {new DispatchPriority(-1), DispatchPriority.NORMAL, new DispatchPriority(1),
                DispatchPriority.NORMAL};
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            queue.async(new DispatchWorkItem(DispatchQoS.CONCURRENT, priorities[i], () -> {
                order.add(name);
                done.countDown();
            }));
        }
        // Freeing only the first block leaves one worker to take the waiting items one by one, so
        // the recorded order is the queue's own: priority 1, then the two NORMAL items in
        // submission order, then -1.
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The other three blocks are freed only after the wait, so their workers cannot take
        // waiting items and disturb the order.
        releaseRest.countDown();
        assertEquals(Arrays.asList("high", "normal 1", "normal 2", "low"), order);
    }
}
