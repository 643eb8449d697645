// Stand-in for Forge 35's net.minecraftforge.fml.DeferredWorkQueue: work queued during a setup event runs right
// after that event's listeners, on the loading thread, in the order it was queued.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class DeferredWorkQueue {
    private static final List<Runnable> QUEUE = new ArrayList<>();

    @Deprecated
    public static void runLater(Runnable workToEnqueue) {
        enqueueWork(workToEnqueue);
    }

    // stand-in only: shared with ModLifecycleEvent.enqueueWork
    public static CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        synchronized (QUEUE) {
            QUEUE.add(() -> {
                work.run();
                done.complete(null);
            });
        }
        return done;
    }

    // stand-in only: runs (and empties) the queue; a failing task fails the load
    static void runTasks() {
        while (true) {
            Runnable r;
            synchronized (QUEUE) {
                if (QUEUE.isEmpty()) return;
                r = QUEUE.remove(0);
            }
            r.run();
        }
    }
}
