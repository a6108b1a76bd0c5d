/*
 * Numbers and emits map commands on a subject, and holds a pending queue and an animation flag
 * that QueueDrainer uses to release one pending command per event of type 2000. The drainer is
 * subscribed to the given publisher's events. executeCommand and the drainer lock the same
 * CommandQueue instance, so numbering and releasing never interleave.
 */
package app.map;

import java.util.ArrayDeque;
import java.util.Queue;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class CommandQueue implements CommandExecutor {
   public boolean animationInProgress;
   public final io.reactivex.subjects.PublishSubject<MapCommand> commandsSubject;
   public final Queue<MapCommand> pendingCommands;
   /**
    * Incremented before use, so the first command gets 1.
    */
   public long sequenceCounter;
   public final io.reactivex.disposables.CompositeDisposable subscriptions;

   public CommandQueue(EventPublisher eventPublisher) {
      Intrinsics.checkNotNullParameter(eventPublisher, "eventPublisher");
      io.reactivex.subjects.PublishSubject<MapCommand> subject = io.reactivex.subjects.PublishSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create()");
      this.commandsSubject = subject;
      this.pendingCommands = new ArrayDeque<>();
      this.subscriptions = new io.reactivex.disposables.CompositeDisposable();
      // The drainer stops receiving events once cleanup disposes this subscription.
      this.subscriptions.add(eventPublisher.getEventsObservable().subscribe(new QueueDrainer(this)));
   }

   @Override
   public void cleanup() {
      this.subscriptions.dispose();
   }

   @Override
   public synchronized long executeCommand(MapCommand command) {
      Intrinsics.checkNotNullParameter(command, "command");
      // Pre-increment: three calls number the commands 1, 2 and 3. The command is emitted at once,
      // so subscribers run while this lock is held.
      command.setSequenceNumber(this.sequenceCounter += 1L);
      this.commandsSubject.onNext(command);
      return command.getSequenceNumber();
   }

   @Override
   public Observable<MapCommand> getCommandsObservable() {
      // hide stops callers from casting the stream back to the subject and pushing commands into
      // it.
      Observable<MapCommand> observable = this.commandsSubject.hide();
      Intrinsics.checkNotNullExpressionValue(observable, "commandsPublishSubject.hide()");
      return observable;
   }
}
