// Stand-in for Forge 35's net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent (with ParallelDispatchEvent's
// enqueueWork folded in): plain.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.DeferredWorkQueue;

import java.util.concurrent.CompletableFuture;

public class ModLifecycleEvent extends Event {
    /** Runs the work on the loading thread after this event's listeners. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        return DeferredWorkQueue.enqueueWork(work);
    }
}
