/*
 * Static accessors read each flag value through the shared INSTANCE, whose get() passes through to
 * a delegate that holds one FlagValuesImpl, created when the config is constructed.
 */
package app.flags;

public final class FlagConfig implements Supplier<FlagValues> {
  public static final FlagConfig INSTANCE = new FlagConfig();
  /**
   * Memoized, so every get() on this config returns the same FlagValuesImpl object.
   */
  public final Supplier<FlagValues> delegate =
      Suppliers.memoize(Suppliers.ofInstance(new FlagValuesImpl()));
  public FlagConfig() {
  }

  public static boolean isEnabled() {
    return INSTANCE.get().isEnabled();
  }

  public static double getDoubleValue() {
    return INSTANCE.get().getDouble();
  }

  public static long getFirstLongValue() {
    return INSTANCE.get().getFirstLong();
  }

  public static long getSecondLongValue() {
    return INSTANCE.get().getSecondLong();
  }

  public static String getStringValue() {
    return INSTANCE.get().getString();
  }

  @Override
  public final FlagValues get() {
    return delegate.get();
  }
}
