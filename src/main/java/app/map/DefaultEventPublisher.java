/*
 * Publishes map events through a subject. Subscribers see only events published after they
 * subscribe, since a PublishSubject keeps no history.
 */
package app.map;

import app.map.command.MapEvent;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultEventPublisher implements EventPublisher {
   public final io.reactivex.subjects.PublishSubject<MapEvent> eventsSubject;

   public DefaultEventPublisher() {
      io.reactivex.subjects.PublishSubject<MapEvent> subject = io.reactivex.subjects.PublishSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create()");
      this.eventsSubject = subject;
   }

   @Override
   public Observable<MapEvent> getEventsObservable() {
      // hide keeps the subject's onNext out of reach of subscribers.
      Observable<MapEvent> observable = this.eventsSubject.hide();
      Intrinsics.checkNotNullExpressionValue(observable, "eventsPublishSubject.hide()");
      return observable;
   }

   @Override
   public void publishEvent(MapEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Delivered on the caller's thread to every current subscriber, including any CommandQueue
      // drainer listening here.
      this.eventsSubject.onNext(event);
   }
}
