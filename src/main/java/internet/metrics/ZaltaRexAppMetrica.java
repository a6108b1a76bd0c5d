/*
 * Reports analytics events for the internet package screens to AppMetrica through the
 * ReportManagerHelper singleton. Each event goes out under the module name "InternetPackageV2".
 * Every report builds one AnalyticsEvent with JsonParams.JsonBuilder and sends it at once; nothing
 * is buffered or kept between calls. Some events use a screen name as the key and an action as the
 * value. Others put the action name and a value first, then pass the screen name to
 * addOuterKeyToCurrentAsValue. The outer class's static methods forward to the single reporter
 * instance held in Companion.
 */
package internet.metrics;

import cab.tallano.passenger.data.models.charge.SIMType;
import cab.snapp.passenger.data.models.internet.Duration;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.PackageSort;
import cab.snapp.passenger.data.models.internet.PackageType;

import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;

import shared.json.AnalyticsEvent;

/**
 * A static entry point, so callers can report without holding a reporter instance.
 */
public final class ZaltaRexAppMetrica {

    /**
     * Has no mutable fields, only string constants, so the one shared instance can serve every
     * caller.
     */
    public static final class ZaltaRexReporter {

        /**
         * The first argument of every send in this class, which groups all these events under one
         * module.
         */
        private static final String INTERNET_PACKAGE_MODULE_NAME = "InternetPackageV2";
        /**
         * Screen names: used as the key for simple show and tap events, or passed to
         * addOuterKeyToCurrentAsValue for events that carry a value.
         */
        private static final String SELECT_PACKAGE_FRAGMENT_NAME = "SelectPackage";
        private static final String INTERNET_FIRST_PAGE_FRAGMENT_NAME = "InternetFirstPage";
        private static final String INVOICE_FRAGMENT_NAME = "Invoice";
        /**
         * The two possible values of the TapOnContinue event, chosen by the isProfilePhoneNumber
         * flag.
         */
        private static final String PROFILE_PHONE_NUMBER = "ProfilePhoneNumber";
        private static final String ENTER_NEW_NUMBER = "EnterNewNumber";

        /**
         * Private, so the only instance is the one created for Companion.
         */
        private ZaltaRexReporter() {
        }

        /**
         * Sends a single pair with key "SelectPackage" and value "Show", with no outer key.
         */
        public void reportZaltaRexListUnitShowToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(SELECT_PACKAGE_FRAGMENT_NAME, "Show").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * packageSort must be non-null, because getName() is called on it directly. The name
         * becomes the value of "TapOnSort", and the screen name is then passed to
         * addOuterKeyToCurrentAsValue.
         */
        public void reportZaltaRexUnitTapOnSort(PackageSort packageSort) {
            final AnalyticsEvent analyticsEvent;
            analyticsEvent = new JsonParams.JsonBuilder().addKeyValue("TapOnSort", packageSort.getName()).
                    addOuterKeyToCurrentAsValue(SELECT_PACKAGE_FRAGMENT_NAME).build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * Same shape as the sort event: packageType must be non-null, and its name is the reported
         * value.
         */
        public void reportZaltaRexUnitTapOnPackageTypeFilter(PackageType packageType) {
            final AnalyticsEvent analyticsEvent;
            analyticsEvent = new JsonParams.JsonBuilder().addKeyValue("TapOnPackageTypeFilter", packageType.getName()).
                    addOuterKeyToCurrentAsValue(SELECT_PACKAGE_FRAGMENT_NAME).build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * The value is whatever getDuration() returns, passed to addKeyValue as is.
         * packageDuration must be non-null.
         */
        public void reportZaltaRexUnitTapOnPackageDurationFilter(Duration packageDuration) {
            final AnalyticsEvent analyticsEvent;
            analyticsEvent = new JsonParams.JsonBuilder().addKeyValue("TapOnPackageDurationFilter", packageDuration.getDuration()).
                    addOuterKeyToCurrentAsValue(SELECT_PACKAGE_FRAGMENT_NAME).build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * Both zaltaRex and its package description must be non-null. toString() is
         * applied, so the description need not be a String.
         */
        public void reportZaltaRexUnitTapOnPackageItem(ZaltaRex zaltaRex) {
            final AnalyticsEvent analyticsEvent;
            analyticsEvent = new JsonParams.JsonBuilder().addKeyValue("TapOnPackageItem", zaltaRex.getPackageDescription().toString()).
                    addOuterKeyToCurrentAsValue(SELECT_PACKAGE_FRAGMENT_NAME).build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * The Invoice screen's show event. It uses the same flat shape as the list's show event,
         * but a different screen key.
         */
        public void reportZaltaRexPaymentUnitShowToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INVOICE_FRAGMENT_NAME, "Show").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * Flat event: key "InternetFirstPage", value "Show".
         */
        public void reportZaltaRexUnitShowToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INTERNET_FIRST_PAGE_FRAGMENT_NAME, "Show").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * Flat tap event on the first page. Only the value string sets it apart from the other
         * InternetFirstPage events.
         */
        public void reportZaltaRexUnitTapOnImmediatePurchaseToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INTERNET_FIRST_PAGE_FRAGMENT_NAME, "TapOnImmediatePurchase").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        public void reportZaltaRexUnitTapOnHistoryToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INTERNET_FIRST_PAGE_FRAGMENT_NAME, "TapOnHistory").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * Sends three separate events in a fixed order: operator, then SIM type, then number
         * source. A failure partway would leave the earlier events already sent. simType must be
         * non-null. operatorTitle is passed to addKeyValue without a check.
         */
        public void reportZaltaRexUnitSelectedPackageDataToAppMetrica(String operatorTitle, SIMType simType, boolean isProfilePhoneNumber) {
            // Not final, because the same variable is reassigned for each of the three events.
            AnalyticsEvent analyticsEvent;
            analyticsEvent = new JsonParams.JsonBuilder().addKeyValue("TapOnContinueOperators", operatorTitle).
                    addOuterKeyToCurrentAsValue(INTERNET_FIRST_PAGE_FRAGMENT_NAME).build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
            analyticsEvent = new JsonParams.JsonBuilder().addKeyValue("TapOnContinueSimType", simType.getName()).
                    addOuterKeyToCurrentAsValue(INTERNET_FIRST_PAGE_FRAGMENT_NAME).build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
            // For example, with isProfilePhoneNumber true the value is "ProfilePhoneNumber". With
            // it false, the value is "EnterNewNumber".
            analyticsEvent = new JsonParams.JsonBuilder().addKeyValue("TapOnContinue", (isProfilePhoneNumber ? PROFILE_PHONE_NUMBER : ENTER_NEW_NUMBER)).
                    addOuterKeyToCurrentAsValue(INTERNET_FIRST_PAGE_FRAGMENT_NAME).build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * Flat event on the first page for picking a number from the recent list. It carries no
         * detail about which number was picked.
         */
        public void reportZaltaRexUnitSelectRecentlyPhoneNumberToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INTERNET_FIRST_PAGE_FRAGMENT_NAME, "TapOnRecentlyAndSelect").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * Flat Invoice event. The value string is sent exactly as written, so changing it changes
         * the reported value.
         */
        public void reportZaltaRexPaymentUnitTapOnBackToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INVOICE_FRAGMENT_NAME, "TapOnback").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        /**
         * Flat Invoice event for the retry button, with a fixed value and no arguments.
         */
        public void reportZaltaRexPaymentUnitTapOnApRetryButtonToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INVOICE_FRAGMENT_NAME, "TapOnRetryButton").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        public void reportZaltaRexPaymentUnitTapOnApActivationButtonToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INVOICE_FRAGMENT_NAME, "TapOnActivationButton").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        // Sends one of the four confirm-pay events depending on both flags
        public void reportPaymentMethodToAppMetrica(boolean isImmediatePurchaseEnabled, boolean isApWalletPaymentEnabled) {
            // The wallet flag is tested first and the immediate flag chooses within each branch.
            // Every one of the four combinations reaches exactly one report method, so each call
            // sends exactly one event. The four target methods are public and can also be called
            // directly, which skips this selection.
            if (isApWalletPaymentEnabled) {
                if (isImmediatePurchaseEnabled) {
                    reportZaltaRexPaymentUnitTapOnConfirmPayApWalletByImmediateToAppMetrica();
                } else {
                    reportZaltaRexPaymentUnitTapOnConfirmPayByImmediateToAppMetrica();
                }
            } else {
                if (isImmediatePurchaseEnabled) {
                    reportZaltaRexPaymentUnitTapOnConfirmPayApWalletToAppMetrica();
                } else {
                    reportZaltaRexPaymentUnitTapOnConfirmPayIPGToAppMetrica();
                }
            }
        }

        /**
         * Each of the four confirm-pay reports sends one flat Invoice event. They differ only in
         * the value string.
         */
        public void reportZaltaRexPaymentUnitTapOnConfirmPayApWalletByImmediateToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INVOICE_FRAGMENT_NAME, "TapOnConfirmPayAPWalletByImmediate").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        public void reportZaltaRexPaymentUnitTapOnConfirmPayByImmediateToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INVOICE_FRAGMENT_NAME, "TapOnConfirmPayByImmediate").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        public void reportZaltaRexPaymentUnitTapOnConfirmPayApWalletToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INVOICE_FRAGMENT_NAME, "TapOnConfirmPayAPWallet").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }

        public void reportZaltaRexPaymentUnitTapOnConfirmPayIPGToAppMetrica() {
            final AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder().addKeyValue(INVOICE_FRAGMENT_NAME, "TapOnConfirmPayIPG").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(INTERNET_PACKAGE_MODULE_NAME, analyticsEvent);
        }
    }

    /**
     * Each static method forwards its arguments unchanged to the method of the same name on
     * Companion, so both entry points send identical events.
     */
    public static void reportZaltaRexListUnitShowToAppMetrica() {
        Companion.reportZaltaRexListUnitShowToAppMetrica();
    }

    public static void reportZaltaRexUnitTapOnSort(PackageSort packageSort) {
        Companion.reportZaltaRexUnitTapOnSort(packageSort);
    }

    public static void reportZaltaRexUnitTapOnPackageTypeFilter(PackageType packageType) {
        Companion.reportZaltaRexUnitTapOnPackageTypeFilter(packageType);
    }

    public static void reportZaltaRexUnitTapOnPackageDurationFilter(Duration packageDuration) {
        Companion.reportZaltaRexUnitTapOnPackageDurationFilter(packageDuration);
    }

    public static void reportZaltaRexUnitTapOnPackageItem(ZaltaRex zaltaRex) {
        Companion.reportZaltaRexUnitTapOnPackageItem(zaltaRex);
    }

    public static void reportZaltaRexPaymentUnitShowToAppMetrica() {
        Companion.reportZaltaRexPaymentUnitShowToAppMetrica();
    }

    public static void reportZaltaRexUnitShowToAppMetrica() {
        Companion.reportZaltaRexUnitShowToAppMetrica();
    }

    public static void reportZaltaRexUnitTapOnImmediatePurchaseToAppMetrica() {
        Companion.reportZaltaRexUnitTapOnImmediatePurchaseToAppMetrica();
    }

    public static void reportZaltaRexUnitTapOnHistoryToAppMetrica() {
        Companion.reportZaltaRexUnitTapOnHistoryToAppMetrica();
    }

    /**
     * Forwards to the reporter, which sends three events for one call.
     */
    public static void reportZaltaRexUnitSelectedPackageDataToAppMetrica(String operatorTitle, SIMType simType, boolean isProfilePhoneNumber) {
        Companion.reportZaltaRexUnitSelectedPackageDataToAppMetrica(operatorTitle, simType, isProfilePhoneNumber);
    }

    public static void reportZaltaRexUnitSelectRecentlyPhoneNumberToAppMetrica() {
        Companion.reportZaltaRexUnitSelectRecentlyPhoneNumberToAppMetrica();
    }

    public static void reportZaltaRexPaymentUnitTapOnBackToAppMetrica() {
        Companion.reportZaltaRexPaymentUnitTapOnBackToAppMetrica();
    }

    public static void reportZaltaRexPaymentUnitTapOnApRetryButtonToAppMetrica() {
        Companion.reportZaltaRexPaymentUnitTapOnApRetryButtonToAppMetrica();
    }

    public static void reportZaltaRexPaymentUnitTapOnApActivationButtonToAppMetrica() {
        Companion.reportZaltaRexPaymentUnitTapOnApActivationButtonToAppMetrica();
    }

    /**
     * Forwards both flags in the same order, so the reporter's branch choice applies unchanged.
     */
    public static void reportPaymentMethodToAppMetrica(boolean isImmediatePurchaseEnabled, boolean isApWalletPaymentEnabled) {
        Companion.reportPaymentMethodToAppMetrica(isImmediatePurchaseEnabled, isApWalletPaymentEnabled);
    }

    /**
     * Created during class initialisation. Any call to a static method here triggers that
     * initialisation first, so Companion is set before the forwarders use it, even though it is
     * declared after them.
     */
    public static final ZaltaRexReporter Companion = new ZaltaRexReporter();
}
