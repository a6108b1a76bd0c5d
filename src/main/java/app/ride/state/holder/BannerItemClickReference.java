/*
 * Wraps a HomeAdapterListener as a one-argument Kotlin function, so a banner adapter that takes a
 * Function1 can report banner taps to the listener's onClickBannerItem.
 */
package app.ride.state.holder;

import app.syribex.model.ServiceBanner;
import app.superapp.home.view.HomeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BannerItemClickReference extends FunctionReferenceImpl implements Function1 {
    public BannerItemClickReference(Object receiver) {
        // Arity 1 with the bound receiver. The owner class, name and signature strings identify
        // the referenced method to the superclass.
        super(1, receiver, HomeAdapter.HomeAdapterListener.class, "onClickBannerItem", "onClickBannerItem(Lcab/tallano/superapp/data/models/ServiceBanner;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object banner) {
        // A ClassCastException is thrown for anything but a ServiceBanner. Unit is returned to
        // satisfy Function1's generic return.
        invoke((ServiceBanner) banner);
        return Unit.INSTANCE;
    }

    public final void invoke(ServiceBanner serviceBanner) {
        Intrinsics.checkNotNullParameter(serviceBanner, "p0");
        ((HomeAdapter.HomeAdapterListener) this.receiver).onClickBannerItem(serviceBanner);
    }
}
