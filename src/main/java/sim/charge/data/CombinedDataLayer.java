package sim.charge.data;

import cab.tallano.passenger.data.models.charge.SubmitChargeResponse;
import cab.tallano.passenger.data.models.internet.SubmitZaltaRexResponse;
import cab.tallano.passenger.data_access_layer.core.AbsDataLayer;
import cab.tallano.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;
import cab.tallano.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;
import cab.tallano.passenger.data_access_layer.network.responses.ChargeHistoryResponse;
import cab.tallano.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;
import cab.tallano.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;
import cab.tallano.passenger.data_access_layer.network.responses.ZaltaRexTypeResponse;
import cab.tallano.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import app.charge.data.ChargeService;

import charge.model.ChargeOperatorsResponse;
import charge.model.ChargePackagesModel;
import charge.model.MobileNumbersModel;

import internet.data.source.ZaltaRexService;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import n.b.b0;

/**
 * Sends each call to one of two injected services. It adds only null checks on required parameters
 * and does no merging or caching.
 */
public final class CombinedDataLayer extends AbsDataLayer implements DorraToInternetDataLayer {

  public final ChargeService dorraToDataLayer;
  public final ZaltaRexService zaltaRexDataLayer;

  /**
   * Both delegates are required. A null one fails at construction with the parameter name.
   */
  @Inject
  public CombinedDataLayer(
      ChargeService dorraToDataLayer, ZaltaRexService zaltaRexDataLayer) {
    super();
    Intrinsics.checkNotNullParameter(dorraToDataLayer, "dorraToDataLayer");
    Intrinsics.checkNotNullParameter(
        zaltaRexDataLayer, "zaltaRexDataLayer");
    this.dorraToDataLayer = dorraToDataLayer;
    this.zaltaRexDataLayer = zaltaRexDataLayer;
  }

  /**
   * Charge history, operators, config, recent numbers and recharge go to dorraToDataLayer.
   */
  public b0<ChargeHistoryResponse> getChargeHistory(int offset, int limit) {
    final b0<ChargeHistoryResponse> chargeHistory =
        dorraToDataLayer.getChargeHistory(offset, limit);
    return chargeHistory;
  }

  public b0<ChargeOperatorsResponse> getChargeOperators() {
    final b0<ChargeOperatorsResponse> chargeOperators =
        dorraToDataLayer.getChargeOperators();
    return chargeOperators;
  }

  /**
   * Internet operators, filters, package list, history, recent numbers and submit go to
   * zaltaRexDataLayer.
   */
  public b0<ChargeOperatorsResponse> getZaltaRexOperators(String simType) {
    final b0<ChargeOperatorsResponse> zaltaRexOperators =
        zaltaRexDataLayer.getZaltaRexOperators(simType);
    return zaltaRexOperators;
  }

  /**
   * Recent numbers differ by product: this one reads the internet delegate, while
   * getRecentlyMobileNumbers reads the charge delegate.
   */
  public b0<MobileNumbersModel> getZaltaRexRecentlyMobileNumbers() {
    final b0<MobileNumbersModel> zaltaRexRecentlyMobileNumbers =
        zaltaRexDataLayer.getZaltaRexRecentlyMobileNumbers();
    return zaltaRexRecentlyMobileNumbers;
  }

  public b0<ZaltaRexDurationResponse> getInternetPackagesDurationFilters(
      String mobileNumber, String operator, String simType) {
    Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
    Intrinsics.checkNotNullParameter(operator, "operator");
    Intrinsics.checkNotNullParameter(simType, "simType");
    final b0<ZaltaRexDurationResponse> internetPackagesDurationFilters =
        zaltaRexDataLayer.getInternetPackagesDurationFilters(mobileNumber, operator, simType);
    return internetPackagesDurationFilters;
  }

  public b0<InternetPackagesResponse> getInternetPackagesList(
      String mobileNumber,
      String category,
      String operator,
      String simType,
      String packageType,
      Integer page) {
    // category, packageType and page are not checked and can reach the delegate as null. page is
    // an Integer, so null is allowed.
    Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
    Intrinsics.checkNotNullParameter(operator, "operator");
    Intrinsics.checkNotNullParameter(simType, "simType");
    final b0<InternetPackagesResponse> internetPackagesList =
        zaltaRexDataLayer.getInternetPackagesList(mobileNumber, category, operator,
            simType,packageType, page);
    return internetPackagesList;
  }

    @Override
    public b0<ZaltaRexTypeResponse> getInternetPackagesTypeFilters(String mobileNumber, String operator, String simType) {
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(simType, "simType");
        final b0<ZaltaRexTypeResponse> internetPackagesTypeFilters =
                zaltaRexDataLayer.getInternetPackagesTypeFilters(mobileNumber, operator, simType);
        return internetPackagesTypeFilters;
    }

    public b0<ChargePackagesModel> getOperatorChargeConfig(long operatorId) {
    final b0<ChargePackagesModel> operatorChargeConfig =
        dorraToDataLayer.getOperatorChargeConfig(operatorId);
    return operatorChargeConfig;
  }

  /**
   * Paging values get no range check here; zero or negative values go to the delegate as given.
   */
  public b0<ZaltaRexHistoryResponse> getPackageHistory(int offset, int limit) {
    final b0<ZaltaRexHistoryResponse> packageHistory =
        zaltaRexDataLayer.getPackageHistory(offset, limit);
    return packageHistory;
  }

  public b0<MobileNumbersModel> getRecentlyMobileNumbers() {
    final b0<MobileNumbersModel> recentlyMobileNumbers =
        dorraToDataLayer.getRecentlyMobileNumbers();
    return recentlyMobileNumbers;
  }

  /**
   * Source callbacks are ignored, so results reach callers only through the returned values.
   */
  public <T> void onDataSourceEmit(int sourceId, T data) {
    // empty method body
  }

  public void onDataSourceError(int sourceId, Throwable throwable) {
    // empty method body
  }

  public b0<SubmitChargeResponse> rechargeSimCard(
      TallanoChargeRechargeRequest tallanoChargeRechargeRequest) {
    // Only the request reference is checked; its fields go to the delegate as they are.
    Intrinsics.checkNotNullParameter(
        tallanoChargeRechargeRequest, "tallanoChargeRechargeRequest");
    final b0<SubmitChargeResponse> submitChargeResponse =
        dorraToDataLayer.rechargeSimCard(tallanoChargeRechargeRequest);
    return submitChargeResponse;
  }


  public b0<SubmitZaltaRexResponse> submitZaltaRex(ZaltaRexSubmitRequest submitRequest) {
    Intrinsics.checkNotNullParameter(submitRequest, "submitRequest");
    final b0<SubmitZaltaRexResponse> submitZaltaRexResponse =
        zaltaRexDataLayer.submitZaltaRex(submitRequest);
    return submitZaltaRexResponse;
  }
}
