/*
 * Implements the combined charge and internet data layer by forwarding each service call to one of
 * two injected services: SIM charge calls go to dorraToDataLayer and internet package calls go to
 * zaltaRexDataLayer. Each method returns the service's Observable as is, with no caching, mapping
 * or threading added here. Some methods first check that their String or request arguments are
 * non-null and fail at once if not; the rest pass their arguments straight through. The data
 * source callbacks inherited from AbsDataLayer are left empty.
 */
package sim.charge.data;

import cab.snapp.passenger.data.models.charge.SubmitChargeResponse;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;
import cab.snapp.passenger.data_access_layer.core.AbsDataLayer;
import cab.tallano.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;
import cab.tallano.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;
import cab.tallano.passenger.data_access_layer.network.responses.ChargeHistoryResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexTypeResponse;
import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import app.charge.data.ChargeService;

import charge.model.ChargeOperatorsResponse;
import charge.model.ChargePackagesModel;
import charge.model.MobileNumbersModel;

import internet.data.source.ZaltaRexService;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class CombinedDataLayer extends AbsDataLayer implements DorraToInternetDataLayer {

  /**
   * Both services are required: the constructor rejects null for either one, and these fields
   * never change afterwards.
   */
  public final ChargeService dorraToDataLayer;
  public final ZaltaRexService zaltaRexDataLayer;

  @Inject
  public CombinedDataLayer(
      ChargeService dorraToDataLayer, ZaltaRexService zaltaRexDataLayer) {
    super();
    // Kotlin's check throws with the parameter name, so a missing service fails at construction
    // rather than on first use.
    Intrinsics.checkNotNullParameter(dorraToDataLayer, "dorraToDataLayer");
    Intrinsics.checkNotNullParameter(
        zaltaRexDataLayer, "zaltaRexDataLayer");
    this.dorraToDataLayer = dorraToDataLayer;
    this.zaltaRexDataLayer = zaltaRexDataLayer;
  }

  /**
   * Charge history, operators, config, recent numbers and recharge go to dorraToDataLayer.
   */
  public Observable<ChargeHistoryResponse> getChargeHistory(int offset, int limit) {
    // Offset and limit go through unchanged; this layer does no paging of its own.
    final Observable<ChargeHistoryResponse> chargeHistory =
        dorraToDataLayer.getChargeHistory(offset, limit);
    return chargeHistory;
  }

  public Observable<ChargeOperatorsResponse> getChargeOperators() {
    final Observable<ChargeOperatorsResponse> chargeOperators =
        dorraToDataLayer.getChargeOperators();
    return chargeOperators;
  }

  /**
   * Internet operators, filters, package list, history, recent numbers and submit go to
   * zaltaRexDataLayer.
   */
  public Observable<ChargeOperatorsResponse> getZaltaRexOperators(String simType) {
    // simType is not null-checked here, unlike in the package filter calls.
    final Observable<ChargeOperatorsResponse> zaltaRexOperators =
        zaltaRexDataLayer.getZaltaRexOperators(simType);
    return zaltaRexOperators;
  }

  public Observable<MobileNumbersModel> getZaltaRexRecentlyMobileNumbers() {
    final Observable<MobileNumbersModel> zaltaRexRecentlyMobileNumbers =
        zaltaRexDataLayer.getZaltaRexRecentlyMobileNumbers();
    return zaltaRexRecentlyMobileNumbers;
  }

  public Observable<ZaltaRexDurationResponse> getInternetPackagesDurationFilters(
      String mobileNumber, String operator, String simType) {
    // All three arguments are required; a null fails here, with the parameter name, before the
    // service is called.
    Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
    Intrinsics.checkNotNullParameter(operator, "operator");
    Intrinsics.checkNotNullParameter(simType, "simType");
    final Observable<ZaltaRexDurationResponse> internetPackagesDurationFilters =
        zaltaRexDataLayer.getInternetPackagesDurationFilters(mobileNumber, operator, simType);
    return internetPackagesDurationFilters;
  }

  public Observable<InternetPackagesResponse> getInternetPackagesList(
      String mobileNumber,
      String category,
      String operator,
      String simType,
      String packageType,
      Integer page) {
    // category, packageType and page are not checked, so they may be null and are passed through
    // as is.
    Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
    Intrinsics.checkNotNullParameter(operator, "operator");
    Intrinsics.checkNotNullParameter(simType, "simType");
    final Observable<InternetPackagesResponse> internetPackagesList =
        zaltaRexDataLayer.getInternetPackagesList(mobileNumber, category, operator,
            simType,packageType, page);
    return internetPackagesList;
  }

    /**
     * Uses the same null checks as the duration filter call; only the service method differs.
     */
    @Override
    public Observable<ZaltaRexTypeResponse> getInternetPackagesTypeFilters(String mobileNumber, String operator, String simType) {
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(simType, "simType");
        final Observable<ZaltaRexTypeResponse> internetPackagesTypeFilters =
                zaltaRexDataLayer.getInternetPackagesTypeFilters(mobileNumber, operator, simType);
        return internetPackagesTypeFilters;
    }

    /**
     * operatorId is a primitive long, so no null check applies.
     */
    public Observable<ChargePackagesModel> getOperatorChargeConfig(long operatorId) {
    final Observable<ChargePackagesModel> operatorChargeConfig =
        dorraToDataLayer.getOperatorChargeConfig(operatorId);
    return operatorChargeConfig;
  }

  /**
   * Although it takes the same offset and limit pair as charge history, package history goes to
   * the internet service.
   */
  public Observable<ZaltaRexHistoryResponse> getPackageHistory(int offset, int limit) {
    final Observable<ZaltaRexHistoryResponse> packageHistory =
        zaltaRexDataLayer.getPackageHistory(offset, limit);
    return packageHistory;
  }

  /**
   * Recent numbers for charging come from the charge service; the internet list comes from
   * getZaltaRexRecentlyMobileNumbers.
   */
  public Observable<MobileNumbersModel> getRecentlyMobileNumbers() {
    final Observable<MobileNumbersModel> recentlyMobileNumbers =
        dorraToDataLayer.getRecentlyMobileNumbers();
    return recentlyMobileNumbers;
  }

  /**
   * Emissions are dropped; callers get data only through the Observables returned by the other
   * methods.
   */
  public <T> void onDataSourceEmit(int sourceId, T data) {
    // empty method body
  }

  /**
   * Errors passed here are dropped.
   */
  public void onDataSourceError(int sourceId, Throwable throwable) {
    // empty method body
  }

  public Observable<SubmitChargeResponse> rechargeSimCard(
      TallanoChargeRechargeRequest tallanoChargeRechargeRequest) {
    // The request must be non-null; it is forwarded without changes.
    Intrinsics.checkNotNullParameter(
        tallanoChargeRechargeRequest, "tallanoChargeRechargeRequest");
    final Observable<SubmitChargeResponse> submitChargeResponse =
        dorraToDataLayer.rechargeSimCard(tallanoChargeRechargeRequest);
    return submitChargeResponse;
  }


  public Observable<SubmitZaltaRexResponse> submitZaltaRex(ZaltaRexSubmitRequest submitRequest) {
    // A null submit request fails here, before the internet service is called.
    Intrinsics.checkNotNullParameter(submitRequest, "submitRequest");
    final Observable<SubmitZaltaRexResponse> submitZaltaRexResponse =
        zaltaRexDataLayer.submitZaltaRex(submitRequest);
    return submitZaltaRexResponse;
  }
}
