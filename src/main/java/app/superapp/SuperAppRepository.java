/*
 * Exposes super-app fetches as RxJava Observables. Each fetch creates a GET request builder on an
 * ApiModule and wraps it with the inherited createNetworkObservable. Home content and vouchers use
 * instances from NetworkModules. Dynamic cards and user points use the SuperAppNetworkModules
 * getters, which are read on every call, so a rebuild triggered by a network signal affects only
 * calls made after it. Each fetch method is synchronized on the repository instance, so no two of
 * them build observables at the same time.
 */
package app.superapp;

import cab.snapp.passenger.data_access_layer.core.AbsDataLayer;
import cab.tallano.passenger.data_access_layer.network.NetworkModules;
import cab.snapp.snappnetwork.SnappNetworkRequestBuilder;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import app.superapp.syribex.SyriBexResponse;
import app.superapp.syribex.PointsResponse;
import app.superapp.data.vouchers.VouchersResponse;
import app.superapp.data.vouchers.VouchersCountResponseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class SuperAppRepository extends AbsDataLayer {
    public NetworkModules networkModules;
    public SuperAppNetworkModules superAppNetworkModules;

    @Inject
    public SuperAppRepository(NetworkModules networkModules, SuperAppNetworkModules superAppNetworkModules) {
        Intrinsics.checkNotNullParameter(networkModules, "networkModules");
        Intrinsics.checkNotNullParameter(superAppNetworkModules, "superAppNetworkModules");
        this.networkModules = networkModules;
        this.superAppNetworkModules = superAppNetworkModules;
    }

    public final synchronized Observable<SnappNetworkResponseModel> fetchHomeContentNewDesign() {
        Observable<SnappNetworkResponseModel> observable;
        // Goes through the base instance of NetworkModules rather than either super-app module.
        observable = createNetworkObservable(this.networkModules.getBaseInstance().GET("superapp/v5/content", SnappNetworkResponseModel.class));
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservable(builder)");
        return observable;
    }

    public final synchronized Observable<SyriBexResponse> fetchHomePageDynamicCards(String section, int size, double lat, double lng) {
        Observable<SyriBexResponse> observable;
        // Example: section "top", size 5, lat and lng 0.0 request "v1/card?section=top&size=5"
        // relative to the home page module; getHomePageInstance() throws if that module is unset.
        SnappNetworkRequestBuilder<SyriBexResponse> builder = this.superAppNetworkModules.getHomePageInstance().GET(Intrinsics.stringPlus("v1/card", SuperAppNetworkModules.SuperAppEndpoints.INSTANCE.card(section, size, lat, lng)), SyriBexResponse.class);
        Intrinsics.checkNotNullExpressionValue(builder, "superAppNetworkModules.h…CardResponse::class.java)");
        observable = createNetworkObservable(builder);
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservable(builder)");
        return observable;
    }

    public final synchronized Observable<VouchersCountResponseModel> fetchUnseenVouchersCount() {
        Observable<VouchersCountResponseModel> observable;
        // Unlike the loyalty and home page calls, this goes through the shared Tallano instance.
        observable = createNetworkObservable(this.networkModules.getTallanoInstance().GET("vouchercenter/v1/user/unseenCount", VouchersCountResponseModel.class));
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservable(builder)");
        return observable;
    }

    public final synchronized Observable<PointsResponse> fetchUserPoints() {
        Observable<PointsResponse> observable;
        // Resolved against the loyalty module's base URL at call time; getLoyaltyInstance() throws
        // if that module was never built.
        SnappNetworkRequestBuilder<PointsResponse> builder = this.superAppNetworkModules.getLoyaltyInstance().GET("v1/user/point", PointsResponse.class);
        Intrinsics.checkNotNullExpressionValue(builder, "superAppNetworkModules.l…ointResponse::class.java)");
        observable = createNetworkObservable(builder);
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservable(builder)");
        return observable;
    }

    public final synchronized Observable<VouchersResponse> fetchVouchers(long categoryId) {
        Observable<VouchersResponse> observable;
        // Example: categoryId 7 requests "vouchercenter/v1/user/list?catid=7" on the shared
        // instance.
        SnappNetworkRequestBuilder<VouchersResponse> builder = this.networkModules.getTallanoInstance().GET(Intrinsics.stringPlus("vouchercenter/v1/user/", SuperAppNetworkModules.SuperAppEndpoints.INSTANCE.voucherList(categoryId)), VouchersResponse.class);
        Intrinsics.checkNotNullExpressionValue(builder, "networkModules.tallanoInst…nterResponse::class.java)");
        observable = createNetworkObservable(builder);
        Intrinsics.checkNotNullExpressionValue(observable, "createNetworkObservable(builder)");
        return observable;
    }

    /**
     * Errors reported to this data layer get no handling here, and neither do emissions in
     * onDataSourceEmit below; callers see results only through the returned Observables.
     */
    @Override
    public void onDataSourceError(int identifier, Throwable throwable) {
    }

    @Override
    public <T> void onDataSourceEmit(int identifier, T data) {
    }
}
