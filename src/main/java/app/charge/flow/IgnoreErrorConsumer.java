/*
 * Discards each throwable it is given, so an error that reaches it goes no further.
 */
package app.charge.flow;

import io.reactivex.functions.Consumer;

/**
 * Simple no-op {@link Consumer}.
 */
public final class IgnoreErrorConsumer implements Consumer<Throwable> {

  /**
   * It holds no state, so one shared instance serves every subscriber.
   */
  public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

  @Override
  public void accept(Throwable throwable) {
    // Ignore silently.
  }
}
