/*
 * Handles each string signal by having its owner rebuild all of its network modules; the string's
 * value is ignored.
 */
package cab.snapp.fintech.data;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class NetworkSignalSubscriber implements Consumer<String> {
    public final FintechNetworkModules owner;

    public NetworkSignalSubscriber(FintechNetworkModules fintechNetworkModules) {
        this.owner = fintechNetworkModules;
    }

    @Override
    public final void accept(String signal) {
        // Only the owner is checked, so a null signal still triggers the rebuild.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.initNetworkModules();
    }
}
