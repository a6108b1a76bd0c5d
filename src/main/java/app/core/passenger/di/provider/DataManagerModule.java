package app.core.passenger.di.provider;

import dagger.Module;

/**
 * The data-manager child component's own bindings: none so far. Every data manager its targets
 * receive is the one instance the application's component already built, so the child adds
 * nothing of its own.
 */
@Module
public class DataManagerModule {
}
