/*
 * An RxJava Function that maps every Unit it gets to the same stored Boolean PublishSubject. A
 * PublishSubject replays nothing, so subscribers see only the values emitted after they subscribe.
 */
package app.ui.animation;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

// Ignores the emitted value and hands back the keyboard observable.
public final class KeyboardObservableMapper implements Function<Unit, PublishSubject<Boolean>> {
   public final PublishSubject<Boolean> keyboardObservable;

   public KeyboardObservableMapper(PublishSubject<Boolean> keyboardObservable) {
      this.keyboardObservable = keyboardObservable;
   }

   @Override
   public final PublishSubject<Boolean> apply(Unit unit) {
      return keyboardObservable;
   }
}
