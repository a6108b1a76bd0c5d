/*
 * Dagger factory whose create() returns one shared stateless INSTANCE, and whose get() builds a
 * new CabServiceTypePresenter on every call.
 */
package app.deeplink;

import app.footer.service.type.CabServiceTypePresenter;
import dagger.internal.Factory;

public final class ChatHandlerFactory implements Factory<CabServiceTypePresenter> {
    public static final ChatHandlerFactory INSTANCE = new ChatHandlerFactory();

    public static Factory<CabServiceTypePresenter> create() {
        return INSTANCE;
    }

    @Override
    public CabServiceTypePresenter get() {
        return new CabServiceTypePresenter();
    }
}
