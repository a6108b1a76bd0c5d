/*
 * Supplies Gson by calling AppModule2.gson() on every get(), so each request receives a new
 * pretty-printing Gson; a null return becomes a NullPointerException.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
  public final AppModule2 module;

  public GsonFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return checkNotNull(module.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule2 module) {
    return new GsonFactory(module);
  }
}
