package app.ride.state.holder;

import app.syribex.model.ServiceBanner;
import app.superapp.home.view.HomeAdapter;

import o.Unit;
import o.f0.c.Function1;
import o.f0.d.Intrinsics;
import o.f0.d.t_2;

/**
 * Wraps the listener's onClickBannerItem as a one-argument function for PagerBannersAdapter. The
 * object passed in becomes the receiver.
 */
public final class BannerItemClickReference extends t_2 implements Function1 {
    public BannerItemClickReference(Object obj) {
        super(1, obj, HomeAdapter.HomeAdapterListener.class, "onClickBannerItem", "onClickBannerItem(Lcab/tallano/superapp/data/models/ServiceBanner;)V", 0);
    }

    @Override // o.f0.c.Function1
    public Object invoke(Object obj) {
        invoke((ServiceBanner) obj);
        // Returns Unit because Function1 must produce a result.
        return Unit.INSTANCE;
    }

    public final void invoke(ServiceBanner serviceBanner) {
        Intrinsics.checkNotNullParameter(serviceBanner, "p0");
        ((HomeAdapter.HomeAdapterListener) this.receiver).onClickBannerItem(serviceBanner);
    }
}
