/*
 * Reacts to each locale change by clearing the home content manager's cache and in-memory content.
 */
package app.data.managers;

import io.reactivex.functions.Consumer;

/**
 * this class is used to handle locale change
 */
public final class LocaleChangeConsumer
implements Consumer {
    public final HomeContentManager homeManager;

    public LocaleChangeConsumer(HomeContentManager homeManager) {
        this.homeManager = homeManager;
    }

    @Override
    public final void accept(Object object) {
        this.homeManager.reset();
    }
}
