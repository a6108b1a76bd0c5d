/*
 * Every item emitted on the network-module signal stream makes the held SuperAppNetworkModules
 * rebuild its loyalty and home page API modules; each item must be a String or the cast throws
 * ClassCastException.
 */
package app.superapp;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkSignalSubscriber implements Consumer<Object> {
    public final SuperAppNetworkModules superAppNetworkModules;

    public NetworkSignalSubscriber(SuperAppNetworkModules superAppNetworkModules) {
        this.superAppNetworkModules = superAppNetworkModules;
    }

    @Override
    public final void accept(Object value) {
        String signal = (String) value;
        SuperAppNetworkModules.Companion companion = SuperAppNetworkModules.Companion;
        Intrinsics.checkNotNullParameter(superAppNetworkModules, "this$0");
        // Runs once per signal and replaces both ApiModule fields, so later getter calls return
        // the new modules.
        superAppNetworkModules.initModules();
    }
}
