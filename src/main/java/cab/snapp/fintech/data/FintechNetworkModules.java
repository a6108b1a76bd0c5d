/*
 * Holds three ApiModules, for bill, charge and internet requests, plus the Endpoints helpers that
 * build their relative paths. The constructor builds all three modules from the same base URL and
 * public headers. It then subscribes to the contract's network-module signals, and every signal
 * rebuilds all three. Since a rebuild swaps the fields, users such as BillDataLayer fetch a module
 * per request. Getters throw if a module was never set; setters reject null.
 */
package cab.snapp.fintech.data;

import android.net.Uri;
import android.text.TextUtils;

import app.http.ApiModule;
import app.http.RestClientFactory;
import networkconfig.HeaderProvider;

import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;
import cab.tallano.passenger.data_access_layer.network.contracts.NetworkModuleContract;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FintechNetworkModules {
    /**
     * Empty holder with no members. Its marker constructor only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);
    public ApiModule billNetworkModule;
    public ApiModule chargeNetworkModule;
    public ApiModule internetNetworkModule;
    /**
     * Kept so every signal can build fresh modules with the same client.
     */
    public final RestClientFactory networkClient;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Inject
    public FintechNetworkModules(NetworkModuleContract networkModules, RestClientFactory networkClient) {
        Intrinsics.checkNotNullParameter(networkModules, "networkModules");
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        // Must be set before initNetworkModules, which calls it.
        this.networkClient = networkClient;
        // Built before subscribing, so the modules exist even if no signal ever arrives.
        initNetworkModules();
        // The signal's string value is not used; each emission rebuilds all three modules.
        networkModules.getNetworkModulesSignals().subscribe(new NetworkSignalSubscriber(this));
    }

    /**
     * Base URL and public headers are read anew on each call. A rebuild therefore picks up
     * whatever values those sources return at that moment. The setters replace each field in turn,
     * so between steps charge may already be new while bill is still old.
     */
    public final void initNetworkModules() {
        ApiModule chargeModule = this.networkClient.buildModule(HeaderProvider.baseUrl(), NetworkHeaderConfigurator.getPublicHeaders());
        Intrinsics.checkNotNullExpressionValue(chargeModule, "this.networkClient.build…rator.getPublicHeaders())");
        setChargeNetworkModule(chargeModule);
        ApiModule internetModule = this.networkClient.buildModule(HeaderProvider.baseUrl(), NetworkHeaderConfigurator.getPublicHeaders());
        Intrinsics.checkNotNullExpressionValue(internetModule, "this.networkClient.build…rator.getPublicHeaders())");
        setInternetNetworkModule(internetModule);
        ApiModule billModule = this.networkClient.buildModule(HeaderProvider.baseUrl(), NetworkHeaderConfigurator.getPublicHeaders());
        Intrinsics.checkNotNullExpressionValue(billModule, "this.networkClient.build…rator.getPublicHeaders())");
        setBillNetworkModule(billModule);
    }

    /**
     * Works like a Kotlin lateinit getter: it returns the module or throws
     * UninitializedPropertyAccessException. The return null after the throw call is never reached.
     */
    public final ApiModule getBillNetworkModule() {
        ApiModule apiModule = this.billNetworkModule;
        if (apiModule != null) {
            return apiModule;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billNetworkModule");
        return null;
    }

    public final ApiModule getChargeNetworkModule() {
        ApiModule apiModule = this.chargeNetworkModule;
        if (apiModule != null) {
            return apiModule;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chargeNetworkModule");
        return null;
    }

    public final ApiModule getInternetNetworkModule() {
        ApiModule apiModule = this.internetNetworkModule;
        if (apiModule != null) {
            return apiModule;
        }
        Intrinsics.throwUninitializedPropertyAccessException("internetNetworkModule");
        return null;
    }

    /**
     * Null is rejected, so a module can be replaced but never cleared.
     */
    public final void setBillNetworkModule(ApiModule apiModule) {
        Intrinsics.checkNotNullParameter(apiModule, "<set-?>");
        this.billNetworkModule = apiModule;
    }

    public final void setChargeNetworkModule(ApiModule apiModule) {
        Intrinsics.checkNotNullParameter(apiModule, "<set-?>");
        this.chargeNetworkModule = apiModule;
    }

    public final void setInternetNetworkModule(ApiModule apiModule) {
        Intrinsics.checkNotNullParameter(apiModule, "<set-?>");
        this.internetNetworkModule = apiModule;
    }

    /**
     * Builds relative paths and queries for the fintech endpoints. The constants are fixed path
     * pieces, and several share the same text.
     */
    public static final class Endpoints {
        public static final String billInfo = "info";
        public static final String chargeOperators = "operators/payment";
        public static final String fintechApWithdraw = "ap/withdraw";
        public static final Endpoints INSTANCE = new Endpoints();
        public static final String zaltaRexSubmit = "submit";
        public static final String internetRecentlyMobileNumber = "histories/recent/numbers";
        public static final String recentlyMobileNumber = "histories/recent/numbers";
        public static final String tallanoCharge = "submit";
        public static final String submitBill = "submit";

        private Endpoints() {
        }

        public final String getBillPaymentHistory(int page, int size) {
            // Page 2, size 10 gives "histories?page=2&size=10&sort=id,desc&failed=true".
            // getChargeHistoryPage and getPackageHistoryPage return the same string.
            return "histories" + "?page=" + page + "&size=" + size + "&sort=id,desc&failed=true";
        }

        public final String getChargeHistoryPage(int page, int size) {
            return "histories" + "?page=" + page + "&size=" + size + "&sort=id,desc&failed=true";
        }

        public final String getFintechApBalance(String phoneNumber, String deepLink) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            // The phone number and deep link are encoded; "12 34" becomes "12%2034".
            String encodedNumber = Uri.encode(phoneNumber);
            // Both values are encoded, and a null for either fails in the checks above.
            return "ap/balance?mobile-number=" + encodedNumber + "&return-url=" + Uri.encode(deepLink);
        }

        public final String getZaltaRexOperators(String phoneNumber) {
            StringBuilder builder = new StringBuilder("operators/payment");
            // Null or empty gives the bare "operators/payment". The number 123 gives
            // "operators/payment?userMobileNumber=123".
            if (phoneNumber == null || TextUtils.isEmpty(phoneNumber)) {
                phoneNumber = "";
            } else {
                phoneNumber = new StringBuilder().append("?userMobileNumber=").append(Uri.encode(phoneNumber)).toString();
            }
            return builder.append(phoneNumber).toString();
        }

        /**
         * The query always starts with "?". The mobile number joins it with no '&', and each later
         * parameter adds its own '&'. operator and simType go in without Uri.encode. For mobile
         * "123", operator "A" and empty simType, the result is
         * "packages/durations?mobileNumber=123&operator=A". With no mobile number and operator
         * "A", it is "packages/durations?&operator=A".
         */
        public final String getInternetPackagesDurationsList(String mobileNumber, String operator, String simType) {
            StringBuilder builder = new StringBuilder("packages/durations");
            String query = "?";
            if (mobileNumber != null && !TextUtils.isEmpty(mobileNumber)) {
                query = new StringBuilder(query).append("mobileNumber=").append(Uri.encode(mobileNumber)).toString();
            }
            StringBuilder sb = builder.append(query);
            if (operator != null && !TextUtils.isEmpty(operator)) {
                sb.append('&').append("operator=" + operator);
            }
            if (simType != null && !TextUtils.isEmpty(simType)) {
                sb.append('&').append("simType=" + simType);
            }
            return sb.toString();
        }

        /**
         * Same pattern as getInternetPackagesDurationsList, but only mobileNumber is encoded. A
         * null packageType is skipped, while any set int, zero included, is added. For no number,
         * duration "7" and packageType 0, the result is "packages?&duration=7&packageType=0".
         */
        public final String getInternetPackagesList(String mobileNumber, String duration, String operator, String simType, String sort, Integer packageType) {
            StringBuilder sb;
            StringBuilder builder = new StringBuilder("packages");
            String query = "?";
            if (mobileNumber == null || TextUtils.isEmpty(mobileNumber)) {
                sb = builder.append(query);
            } else {
                sb = builder.append(new StringBuilder(query).append("mobileNumber=").append(Uri.encode(mobileNumber)).toString());
            }
            if (duration != null && !TextUtils.isEmpty(duration)) {
                sb.append('&').append("duration=" + duration);
            }
            if (operator != null && !TextUtils.isEmpty(operator)) {
                sb.append('&').append("operator=" + operator);
            }
            if (simType != null && !TextUtils.isEmpty(simType)) {
                sb.append('&').append("simType=" + simType);
            }
            if (sort != null && !TextUtils.isEmpty(sort)) {
                sb.append('&').append("sort=" + sort);
            }
            if (packageType != null) {
                sb.append('&').append("packageType=" + packageType.intValue());
            }
            return sb.toString();
        }

        /**
         * Same pattern as getInternetPackagesDurationsList, under "packages/types".
         */
        public final String getInternetPackagesTypesList(String phoneNumber, String operator, String simType) {
            StringBuilder builder = new StringBuilder("packages/types");
            String query = "?";
            if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
                query = new StringBuilder(query).append("mobileNumber=").append(Uri.encode(phoneNumber)).toString();
            }
            StringBuilder sb = builder.append(query);
            if (operator != null && !TextUtils.isEmpty(operator)) {
                sb.append('&').append("operator=" + operator);
            }
            if (simType != null && !TextUtils.isEmpty(simType)) {
                sb.append('&').append("simType=" + simType);
            }
            return sb.toString();
        }

        public final String getOperatorChargeConfig(long id) {
            // For id 42 this gives "packages/operators/42".
            return "packages/operators/" + id;
        }

        public final String getPackageHistoryPage(int page, int size) {
            return "histories" + "?page=" + page + "&size=" + size + "&sort=id,desc&failed=true";
        }
    }
}
