/*
 * Subscribed by CommandQueue to map events, it releases at most one pending command per event of
 * type 2000, under the queue's own lock.
 */
package app.map;

import app.map.command.MapEvent;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class QueueDrainer implements Consumer {
   public final CommandQueue commandQueue;

   public QueueDrainer(CommandQueue commandQueue) {
      this.commandQueue = commandQueue;
   }

   @Override
   public final void accept(Object value) {
      // The cast assumes only MapEvent values arrive, as they do from the events observable this
      // drainer is subscribed to.
      MapEvent mapEvent = (MapEvent) value;
      Intrinsics.checkNotNullParameter(commandQueue, "this$0");
      Intrinsics.checkNotNullParameter(mapEvent, "mapEvent");
      synchronized (commandQueue) {
         // Event type 2000 clears the animation flag and releases the next queued command.
         if (mapEvent.getType() == 2000) {
            commandQueue.animationInProgress = false;
            if (!commandQueue.pendingCommands.isEmpty()) {
               MapCommand command = commandQueue.pendingCommands.remove();
               // Example: with A (animated) and B pending, the first 2000 emits A and sets the
               // flag true, and the next emits B and sets it false.
               commandQueue.animationInProgress = command.doesItIncludeAnimation();
               commandQueue.commandsSubject.onNext(command);
            }
         }
      }
   }
}
