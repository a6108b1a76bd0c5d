/*
 * Sends charge-flow analytics events, each as a small JSON object built with
 * JsonParams.JsonBuilder and passed to ReportManagerHelper's nested-event reporter under the
 * top-level name "ChargeV2". Most public methods send one event: a screen key ("Invoice" or
 * "ChargePage") paired with an action value. The selected-charge method is the exception and sends
 * four events in a row. The public methods share two private helpers: one builds a single
 * key-value pair, and the other adds an outer key to that pair. No state is kept between calls, so
 * the methods can be called in any order.
 */
package charge.analytics;

import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;

import org.json.JSONObject;

public class ChargeAnalytics {

    /**
     * Invoice-screen events, such as this one, pass the literal action string, exactly as written,
     * as the value under the "Invoice" key.
     */
    public static void reportChargePaymentUnitShowToAppMetrica() {

        JSONObject analyticsEvent = buildSingleKeyValue("Invoice", "Show");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);
    }

    public static void reportChargePaymentUnitTapOnApActivationButtonToAppMetrica() {

        JSONObject analyticsEvent = buildSingleKeyValue("Invoice", "TapOnActivationButton");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);
    }

    public static void reportChargePaymentUnitTapOnApRetryButtonToAppMetrica() {

        JSONObject analyticsEvent = buildSingleKeyValue("Invoice", "TapOnRetryButton");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);
    }

    public static void reportChargePaymentUnitTapOnBackToAppMetrica() {

        JSONObject analyticsEvent = buildSingleKeyValue("Invoice", "TapOnback");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);
    }

    /**
     * ChargePage-screen events use "ChargePage" as the key and the action string as its value.
     */
    public static void reportChargeUnitSelectRecentlyPhoneNumberToAppMetrica() {

        JSONObject analyticsEvent = buildSingleKeyValue("ChargePage", "TapOnRecentlyAndSelect");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);
    }

    /**
     * Sends four separate "ChargeV2" events in this order: operator, product type, amount, then
     * number source. Each chosen property arrives as its own event and is not combined into one
     * object.
     */
    public static void reportChargeUnitSelectedChargeDataToAppMetrica(String operator, String productType, String price, boolean isUsersOwnPhoneNumber) {

        // The chosen operator becomes the value of "TapOnContinueOperators", and "ChargePage" is
        // supplied as the outer key.
        JSONObject analyticsEvent2 = buildNestedKeyValue("TapOnContinueOperators", operator, "ChargePage");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent2);

        // Builds the same shape that buildNestedKeyValue makes, but with the builder chain written
        // out inline.
        JSONObject analyticsEvent3 =
                new JsonParams.JsonBuilder().addKeyValue("TapOnContinueProductType", productType).
                        addOuterKeyToCurrentAsValue("ChargePage").build();
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent3);

        JSONObject analyticsEvent4 =
                new JsonParams.JsonBuilder().addKeyValue("TapOnContinueAmount", price).
                        addOuterKeyToCurrentAsValue("ChargePage").build();
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent4);

        // The flag picks the value: true sends "ProfilePhoneNumber" and false sends
        // "EnterNewNumber".
        JSONObject analyticsEvent5 = buildNestedKeyValue("TapOnContinue", isUsersOwnPhoneNumber ? "ProfilePhoneNumber" : "EnterNewNumber", "ChargePage");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent5);
    }

    public static void reportChargeUnitShowToAppMetrica() {

        JSONObject analyticsEvent = buildSingleKeyValue("ChargePage", "Show");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);
    }

    public static void reportChargeUnitTapOnBackToAppMetrica() {

        JSONObject analyticsEvent = buildSingleKeyValue("ChargePage", "TapOnback");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);
    }

    public static void reportChargeUnitTapOnHistoryToAppMetrica() {

        JSONObject analyticsEvent = buildSingleKeyValue("ChargePage", "TapOnHistory");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);
    }

    public static void reportChargeUnitTapOnImmediatePurchaseToAppMetrica() {

        JSONObject analyticsEvent = buildSingleKeyValue("ChargePage", "TapOnImmediatePurchase");
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);
    }

    /**
     * The two flags choose one of four "Invoice" values, and exactly one event is sent per call.
     * For example, isImmediate=true with fromAPWallet=true sends
     * "TapOnConfirmPayAPWalletByImmediate", while both false sends "TapOnConfirmPayIPG".
     */
    public static void reportPaymentMethodToAppMetrica(boolean fromAPWallet, boolean isImmediate) {
        if (isImmediate) {
            if (fromAPWallet) {
                JSONObject analyticsEvent =
                        buildSingleKeyValue("Invoice", "TapOnConfirmPayAPWalletByImmediate");
                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);


            } else {
                JSONObject analyticsEvent =
                        buildSingleKeyValue("Invoice", "TapOnConfirmPayByImmediate");
                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);

            }

        } else {
            if (fromAPWallet) {
                JSONObject analyticsEvent =
                        buildSingleKeyValue("Invoice", "TapOnConfirmPayAPWallet");
                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);

            } else {
                JSONObject analyticsEvent =
                        buildSingleKeyValue("Invoice", "TapOnConfirmPayIPG");
                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ChargeV2", analyticsEvent);

            }
        }
    }

    /**
     * Used for every one-level event: the key names the screen and the value names the action.
     */
    private static JSONObject buildSingleKeyValue(String key, String value) {
        return new JsonParams.JsonBuilder().addKeyValue(key, value).build();
    }

    /**
     * Adds the key-value pair first and then the outer key, in the order that
     * addOuterKeyToCurrentAsValue expects.
     */
    private static JSONObject buildNestedKeyValue(String key, String value, String outerKey) {
        return new JsonParams.JsonBuilder().addKeyValue(key, value)
                .addOuterKeyToCurrentAsValue(outerKey).build();
    }
}
