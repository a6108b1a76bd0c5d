package app.ui.animation;

import io.reactivex.functions.Function;
import kotlin.Unit;

// Ignores the emitted value and hands back the keyboard observable.
public final class KeyboardObservableMapper implements Function<Unit, n.b.f1.b> {
   public final n.b.f1.b keyboardObservable;

   public KeyboardObservableMapper(n.b.f1.b keyboardObservable) {
      this.keyboardObservable = keyboardObservable;
   }

   /**
    * The Unit argument is discarded; every emission maps to the same instance given at
    * construction.
    */
   @Override
   public final n.b.f1.b apply(Unit unit) {
      n.b.f1.b observable = this.keyboardObservable;
      return observable;
   }
}
