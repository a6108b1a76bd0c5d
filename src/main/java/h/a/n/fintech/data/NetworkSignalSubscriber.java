package h.a.n.fintech.data;

import kotlin.jvm.internal.Intrinsics;

import n.b.w0.g_2;

public final class NetworkSignalSubscriber implements g_2<String> {
    public final FintechNetworkModules owner;

    public NetworkSignalSubscriber(FintechNetworkModules fintechNetworkModules) {
        this.owner = fintechNetworkModules;
    }

    /**
     * Any signal rebuilds all three network modules; the string value itself is ignored.
     */
    @Override
    public final void accept(String signal) {
        FintechNetworkModules fintechNetworkModules = this.owner;
        Intrinsics.checkNotNullParameter(fintechNetworkModules, "this$0");
        fintechNetworkModules.initNetworkModules();
    }
}
