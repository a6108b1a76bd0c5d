/*
 * Dagger members injector that fills the seven dependencies of a CabServiceTypeInteractor through
 * its setters. It holds one Provider per dependency, and injectMembers pulls a value from each
 * provider and hands it to a matching static inject method, which only calls the setter. The
 * static methods can also be called on their own to set a single dependency. Nothing is cached
 * here: every injectMembers call asks every provider again.
 */
package app.footer.service.type;

import app.coachmark.CoachMarkManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.data.managers.VoucherManager;
import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data.cab.price.CabPriceDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractorMembersInjector
      implements MembersInjector<CabServiceTypeInteractor>
{
   public final Provider<CabPriceDataManager> cabPriceDataManagerProvider;
   public final Provider<CoachMarkManager> coachMarkManagerProvider;
   public final Provider<TallanoDataLayer> dataLayerProvider;
   public final Provider<ReportManagerHelper> reportManagerHelperProvider;
   public final Provider<TallanoConfigDataManager> configDataManagerProvider;
   public final Provider<VoucherManager> voucherDataManagerProvider;
   public final Provider<TallanoRideDataManager> rideDataManagerProvider;
   
   /**
    * Arguments map by position: provider to config, provider1 to ride data, provider2 to data
    * layer, provider3 to report helper, provider4 to voucher, provider5 to cab price and provider6
    * to coach mark. Every Provider has a different type argument, so the compiler rejects any
    * swap.
    */
   public InteractorMembersInjector(Provider<TallanoConfigDataManager> provider, Provider<TallanoRideDataManager> provider1, Provider<TallanoDataLayer> provider2, Provider<ReportManagerHelper> provider3, Provider<VoucherManager> provider4, Provider<CabPriceDataManager> provider5, Provider<CoachMarkManager> provider6) {
      this.configDataManagerProvider = provider;
      this.rideDataManagerProvider = provider1;
      this.dataLayerProvider = provider2;
      this.reportManagerHelperProvider = provider3;
      this.voucherDataManagerProvider = provider4;
      this.cabPriceDataManagerProvider = provider5;
      this.coachMarkManagerProvider = provider6;
   }
   
   /**
    * Static factory that takes the providers in the same order as the constructor and returns a
    * new injector on each call.
    */
   public static MembersInjector<CabServiceTypeInteractor> create(Provider<TallanoConfigDataManager> injector1, Provider<TallanoRideDataManager> injector2, Provider<TallanoDataLayer> injector3, Provider<ReportManagerHelper> injector4, Provider<VoucherManager> injector5, Provider<CabPriceDataManager> injector6, Provider<CoachMarkManager> injector7) {
      return new InteractorMembersInjector(injector1, injector2, injector3, injector4, injector5, injector6, injector7);
   }
   
   /**
    * Each inject method is a thin wrapper over one setter and passes the value through unchanged,
    * so any null check or side effect belongs to the setter.
    */
   public static void injectSetCabPriceDataManager(CabServiceTypeInteractor cabservicetypeinteractor, CabPriceDataManager cabpricedatamanager) {
      cabservicetypeinteractor.setCabPriceDataManager(cabpricedatamanager);
   }
   
   public static void injectSetCoachMarkManager(CabServiceTypeInteractor cabservicetypeinteractor, CoachMarkManager coachmarkmanager) {
      cabservicetypeinteractor.setCoachMarkManager(coachmarkmanager);
   }
   
   public static void injectSetReportManagerHelper(CabServiceTypeInteractor cabservicetypeinteractor, ReportManagerHelper reportmanagerhelper) {
      cabservicetypeinteractor.setReportManagerHelper(reportmanagerhelper);
   }
   
   public static void injectSetTallanoConfigDataManager(CabServiceTypeInteractor cabservicetypeinteractor, TallanoConfigDataManager snappconfigdatamanager) {
      cabservicetypeinteractor.setTallanoConfigDataManager(snappconfigdatamanager);
   }
   
   public static void injectSetTallanoDataLayer(CabServiceTypeInteractor cabservicetypeinteractor, TallanoDataLayer snappdatalayer) {
      cabservicetypeinteractor.setTallanoDataLayer(snappdatalayer);
   }
   
   public static void injectSetTallanoRideDataManager(CabServiceTypeInteractor cabservicetypeinteractor, TallanoRideDataManager snappridedatamanager) {
      cabservicetypeinteractor.setTallanoRideDataManager(snappridedatamanager);
   }
   
   public static void injectSetTallanoVoucherDataManager(CabServiceTypeInteractor cabservicetypeinteractor, VoucherManager voucherdatamanager) {
      cabservicetypeinteractor.setTallanoVoucherDataManager(voucherdatamanager);
   }

   /**
    * Setters run in a fixed order, config first and coach mark last, and each provider's get() is
    * called exactly once per call. Whether that yields a new or a shared instance depends on how
    * the binding is scoped. If a provider throws, the setters after it are not called and the
    * interactor is left partly injected.
    */
   public void injectMembers(CabServiceTypeInteractor cabservicetypeinteractor) {
      injectSetTallanoConfigDataManager(cabservicetypeinteractor, this.configDataManagerProvider.get());
      injectSetTallanoRideDataManager(cabservicetypeinteractor, this.rideDataManagerProvider.get());
      injectSetTallanoDataLayer(cabservicetypeinteractor, this.dataLayerProvider.get());
      injectSetReportManagerHelper(cabservicetypeinteractor, this.reportManagerHelperProvider.get());
      injectSetTallanoVoucherDataManager(cabservicetypeinteractor, this.voucherDataManagerProvider.get());
      injectSetCabPriceDataManager(cabservicetypeinteractor, this.cabPriceDataManagerProvider.get());
      injectSetCoachMarkManager(cabservicetypeinteractor, this.coachMarkManagerProvider.get());
   }
}
