/*
 * Holds the on/off flags the client receives as one JSON object, mapped field by field through
 * Gson. Each private field carries the exact key it is read from, and a getter hands the value to
 * callers. Gson fills the fields by reflection, so no setter runs during parsing; the setters let
 * other code change a value afterwards. Fields typed boolean read as false when their key is
 * absent, while fields typed Boolean read as null, so callers must tell true, false and null
 * apart. The object keeps no other state, and no method depends on another being called first.
 */
package cab.tallano.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Java supplies a public no-argument one. Gson uses it, then sets only
 * the fields whose keys appear in the input and leaves every other field at its Java default.
 * Fields are neither final nor volatile, so a value changed by a setter on one thread is
 * guaranteed visible to another thread only through outside synchronization.
 */
public class ABTestBean {

    /**
     * Keys containing dots are matched as single flat names: Gson looks for a top-level property
     * literally named search.history.delete, not a nested object chain. A missing key leaves this
     * boolean false.
     */
    @SerializedName("search.history.delete")
    private boolean isDeleteSearchHistoryAvailable;
    /**
     * Keys must stay unique across the class: Gson refuses to build an adapter for a class in
     * which two fields declare the same serialized name, so adding a flag with a reused key breaks
     * parsing of the whole bean.
     */
    @SerializedName("search.history.star")
    private boolean isAddToFavoriteSearchHistoryAvailable;
    /**
     * The delete and star keys above share the search.history prefix, but this rollout key is
     * separate. The three values are read independently, and nothing here makes one depend on
     * another.
     */
    @SerializedName("client.passenger.searchhistory.rollout")
    private boolean isMapSearchHistoryAvailable;
    /**
     * Boxed Boolean: an absent key or a JSON null leaves null, so isDisableQueryParamToken can
     * return null, and an unboxing caller such as if (bean.isDisableQueryParamToken()) would throw
     * NullPointerException.
     */
    @SerializedName("client.pwa.isdisableqpt")
    private Boolean isDisableQueryParamToken;
    /**
     * Same three-state rule as the field above: true, false, or null when the server omits the
     * key. The getter passes null through unchanged.
     */
    @SerializedName("client.pwa.isdisablejsfo")
    private Boolean isDisableJSFO;
    @SerializedName("client.map.mapfeedback")
    private boolean isMapFeedbackAvailable;
    /**
     * A JSON null for a primitive field like this one is skipped by Gson, so the field stays false
     * instead of failing the parse.
     */
    @SerializedName("client.ride.displayetaonpin")
    private boolean isMapPinEtaEnabled;
    /**
     * Read back by isCallBookAvailableInNoInternetPage and writable through
     * setCallBookAvailableInNoInternetPage, so a value parsed here can be replaced after the fact.
     */
    @SerializedName("passenger.nointernet.cbtext")
    private boolean isCallBookAvailableInNoInternetPage;
    /**
     * The destination and origin highlighter flags are both boxed, so each can be null on its own.
     * A caller combining them must null-check each one, because unboxing a null in an expression
     * such as a && b throws.
     */
    @SerializedName("client.passenger.destinationsearchresultpoiontile.disabled")
    private Boolean isMapSearchDestinationResultPoiHighlighterDisabled;
    @SerializedName("client.passenger.originsearchresultpoiontile.disabled")
    private Boolean isMapSearchOriginResultPoiHighlighterDisabled;
    /**
     * The field name puts Is in the middle, but the getter is isMapTrafficDisabled and the setter
     * is setMapTrafficDisabled. The stored value is returned as received, with no inversion, so
     * true from the server means the getter returns true.
     */
    @SerializedName("client.passenger.traffictile.disabled")
    private boolean mapIsTrafficDisabled;
    @SerializedName("client.passenger.reversegeocode.disable")
    private boolean isMapReverseAddressDisabled;
    @SerializedName("client.passenger.cariconcolor.enabled")
    private boolean carIconColorAvailable;
    @SerializedName("client.passenger.driverinfo")
    private boolean driverInfoEnabled;
    /**
     * If the server sends a JSON string instead of a boolean, Gson's boolean adapter parses it
     * with Boolean.parseBoolean. "true" in any letter case gives true and every other string gives
     * false, while a number makes the whole parse fail.
     */
    @SerializedName("client.map.search.highlight")
    private boolean isMapSearchHighlightEnabled;
    @SerializedName("client.passenger.mapfeedbackonsearch")
    private boolean searchMapFeedbackAvailable;
    /**
     * Boxed flag for the zoom key. Null means the payload carried no value, and callers have to
     * map that to a default themselves because this class supplies none.
     */
    @SerializedName("client.map.pinguin.zoom")
    private Boolean isMapPinguinZoomEnabled;
    @SerializedName("client.passenger.map.tileloadissue")
    private boolean isMapTileErrorEventsAvailable;
    @SerializedName("client.passenger.map.tilemetrics")
    private boolean isMapTileMetricEventAvailable;
    @SerializedName("client.map.tilenozoomlimit")
    private boolean isMapTileNoZoomLimitAvailable;
    /**
     * Boxed like the zoom flag above; isTileUserDataEnabled returns null when the key is missing,
     * not false.
     */
    @SerializedName("client.passenger.tileudata.enabled")
    private Boolean isTileUserDataEnabled;

    /**
     * The two ride-recommender keys differ only in their last segment. Each maps to its own field
     * and setter, so updating the API flag through setSuperappRideRecommenderV2MapApiEnable leaves
     * the origin flag untouched.
     */
    @SerializedName("client.superapp.riderecommender.apienable")
    private boolean superappRideRecommenderV2MapApiEnable;

    @SerializedName("client.superapp.riderecommender.originenable")
    private boolean superappRideRecommenderV2OriginEnable;

    /**
     * Plain boolean read by isSupportSearchBoxAvailable; no setter in this class writes it, so it
     * keeps whatever Gson parsed.
     */
    @SerializedName("client.support.searchbox")
    private boolean isSupportSearchBoxAvailable;

    ////////////////ride experience region ////////////////
    @SerializedName("client.disable.story")
    private Boolean storyDisable;
    /**
     * The story and VPN-notification flags are boxed, unlike most of the ride experience group, so
     * their getters may return null as well as true or false.
     */
    @SerializedName("client.superapp.vpnnotification.enable")
    private Boolean isVpnNotificationEnabled;
    /**
     * One of the few boxed fields with a setter. Passing null to setLiveLocationEnabled puts it
     * back into the same state as an absent key.
     */
    @SerializedName("client.livelocation.passenger")
    private Boolean liveLocationEnabled;
    /**
     * Disable-style flags like this one default to false when the key is missing, so the bean
     * reports not disabled unless the server sends true. The getter returns the raw value.
     */
    @SerializedName("passenger.ride.receipt.disabled")
    private boolean isRideReceiptDisabled;
    @SerializedName("passenger.share.ride.disabled")
    private boolean isShareRideDisabled;
    /**
     * Boxed; isConstantRowCountIfNoSeeMoreEnabled returns null when the payload lacks the key, and
     * a caller must pick its own fallback.
     */
    @SerializedName("client.superapp.constantrow.enabled")
    private Boolean isConstantRowCountIfNoSeeMoreEnabled;
    /**
     * Read by isRideReverseEnabled; the reorder flag below is a separate key, so the two can hold
     * different values.
     */
    @SerializedName("client.rideexperience.reverseride")
    private boolean rideReverseEnabled;
    @SerializedName("client.propayment.banner")
    private boolean tallanoProPaymentBannerEnabled;
    @SerializedName("client.chronos.schedule")
    private boolean scheduleRideAvailable;

    @SerializedName("client.rideexperience.reorder")
    private boolean rideReorderEnabled;

    @SerializedName("client.rideinhurry.waitingpage")
    private boolean rideInHurryInWaitingPage;
    @SerializedName("client.rideinhurry.option")
    private boolean rideInHurryInOption;

    /**
     * The notification key extends the waiting-timer key, yet both are parsed independently. A
     * payload may set the notification flag true while the timer flag is false or absent, and no
     * code here reconciles them.
     */
    @SerializedName("client.rideexperience.waitingtimer.notification")
    private boolean waitingTimerNotificationEnabled;
    @SerializedName("client.rideexperience.waitingtimer")
    private boolean waitingTimerEnabled;
    @SerializedName("client.rideexperience.dynamicmessages")
    private boolean waitingDynamicMessageEnabled;
    @SerializedName("client.rideexperience.waitingvisualization")
    private boolean isRideWaitingVisualizationEnabled;

    /**
     * The voucher keys below are separate booleans. The getters add an Available suffix, as in
     * isVoucherPlatformAutoApplyAvailable and isVoucherCenterAutoApplyAvailable, that the field
     * names lack.
     */
    @SerializedName("client.vouchercenter.ventureredirect")
    private boolean voucherCenterRedirectToVentureAvailable;
    @SerializedName("client.voucherplatform.autoapply")
    private boolean voucherPlatformAutoApply;
    @SerializedName("client.vouchercenter.autoapply")
    private boolean voucherCenterAutoApply;
    /**
     * Key begins with retention rather than client, but Gson treats it like every other flat key;
     * the getter is isInAppAboutToExpireMessageEnabled.
     */
    @SerializedName("retention.vouchercenter.expirationnotification")
    private boolean isInAppAboutToExpireMessageEnabled;

    /**
     * Boxed and exposed through a single-line getter. No setter in this class writes it, so after
     * parsing it holds the server value or null.
     */
    @SerializedName("client.rlc.pinchangeorigin")
    private Boolean isChangeOriginEnabled;
    /**
     * This key uses an underscore and no dotted prefix. Gson matches it exactly as written, so
     * change_destination and any dotted variant would be different keys.
     */
    @SerializedName("change_destination")
    private boolean isChangeDestinationAvailable;
    @SerializedName("client.passenger.inridebanner")
    private boolean isInRideBannerEnabled;
    ////////////////ride experience region ////////////////

    ////////////////ride cancellation region ////////////////
    @SerializedName("client.ride.vouchercancellation")
    private boolean appliedVoucherCancellationOption;

    /**
     * The three cancellation-reason keys cover the before-accept, accepted and arrived states.
     * Each is a separate boolean defaulting to false, so a state whose key is missing reads as not
     * disabled.
     */
    @SerializedName("client.cancellationreason.disablebeforeaccept")
    private boolean isRideCancellationReasonsDisabledInBeforeAcceptState;

    @SerializedName("client.cancellationreason.disablearrived")
    private boolean isRideCancellationReasonsDisabledInArrivedState;

    @SerializedName("client.cancellationreason.disableaccepted")
    private boolean isRideCancellationReasonsDisabledInAcceptState;
    ////////////////ride cancellation region ////////////////

    ////////////////[BEGIN_SUPERAPP_ABTEST]////////////////
    @SerializedName("client.passenger.superapp.legacyopenedvia")
    private boolean isSuperAppLegacyOpenedViaEnabled;
    /**
     * In this superapp block only the legacy opened-via flag is a primitive. The privacy, support
     * and search flags are boxed, so their getters can return null.
     */
    @SerializedName("superapp.setting.privacy.enabled")
    private Boolean superAppSettingPrivacyEnable;
    @SerializedName("client.support.superapp")
    private Boolean isSuperAppSupportEnabled;
    @SerializedName("superapp.search.enable")
    private Boolean isSuperAppSearchEnabled;
    ////////////////[END_SUPERAPP_ABTEST]/////////////////////

    /**
     * Directdebit flag, enables or disables direct debit payment method.
     */
    @SerializedName("direct_debit_payment")
    private boolean directDebitAvailable;
    /**
     * The side-menu and modal debt-payment keys are independent; each has its own getter and
     * setter, and setting one leaves the other unchanged.
     */
    @SerializedName("client.indebtpayment.menu")
    private boolean passengerDebtsPaymentSideMenuTouchPointEnabled;
    @SerializedName("client.indebtpayment.modals")
    private boolean passengerDebtsPaymentModalsEnabled;
    @SerializedName("client.payment.internalwebview")
    private boolean isPaymentInternalWebViewEnabled;

    /**
     * The support contact keys share the client.support prefix with the search-box key earlier in
     * the class, but each is read on its own and none has a setter.
     */
    @SerializedName("client.support.cabcc")
    private boolean isCabCCAvailable;
    @SerializedName("client.support.boxcc")
    private boolean isBoxCCAvailable;
    @SerializedName("client.support.ccbutton")
    private boolean isCCAvailable;
    @SerializedName("client.support.faq")
    private boolean isFAQAvailable;

    ////////////////safety region ////////////////
    @SerializedName("client.sos.ordercenter")
    private boolean safetyFromOrderCenterEnabled;
    /**
     * The EMS, support and safety-center values can be overridden through setters after parsing;
     * silent SOS and the order-center flag have no setter here.
     */
    @SerializedName("client.guardian.silentsos")
    private boolean silentSOSAvailable;
    @SerializedName("client.guardian.safetycenter")
    private boolean safetyCenterAvailable;
    @SerializedName("client.guardian.callems")
    private boolean callEmsAvailable;
    @SerializedName("client.guardian.callsupport")
    private boolean callSupportAvailable;
    @SerializedName("ride.notification.safety")
    private boolean isSafetyEnabledForRideNotification;
    ////////////////safety region ////////////////

    ////////////////map region ////////////////
    //map
    @SerializedName("map")
    private boolean map;
    ////////////////map region ////////////////

    @SerializedName("ride_for_friend")
    private boolean rideForFriend;
    //Credit wallet
    @SerializedName("credit_wallet_payment")
    private boolean creditWalletAvailable;
    /**
     * The default credit wallet is keyed under client.payment, while the plain credit wallet key
     * uses underscores. Both are independent booleans with setters.
     */
    @SerializedName("client.payment.defaultcreditwallet")
    private boolean defaultCreditWalletAvailable;

    /**
     * Underscore key parsed like the others; setForceUpdateDriver can override it after parsing,
     * and the getter is isForceUpdateDriver.
     */
    @SerializedName("force_update_driver")
    private boolean forceUpdateDriver;
    //flag for fake driver apps
    @SerializedName("fake_driver_apps")
    private boolean fakeDriverApps;
    //flag for Golchin
    @SerializedName("golchin")
    private boolean golchin;


    //This flag enables fresh chat
    @SerializedName("fresh.chat.passenger")
    private boolean supportChat;
    /**
     * Fresh chat AI flag, en/disables fresh chat ai on chat
     */
    @SerializedName("fresh.chat.passenger.ai")
    private boolean supportFreshChatAi;
    /**
     * Report Support chat message flag
     */
    @SerializedName("report.message.passenger")
    private boolean chatReportMessageEnabled;

    /**
     * Map feedback abtest flag
     */
    @SerializedName("client.map.search.userfeedback")
    private boolean mapSearchUserFeedbackAvailable;

    /**
     * Map favorite location on  tile abtest flag
     */
    @SerializedName("map.fl.tile")
    private boolean mapFavoriteLocationOnTileAvailable;

    /**
     * Map frequent pin on tile abtest flag
     */
    @SerializedName("map.fp.tile")
    private boolean mapFrequentPinOnTileAvailable;

    /**
     * Disable flag with a setter, setHodhodDisabled. As with the other disable flags, a missing
     * key yields false.
     */
    @SerializedName("client.hodhod.disabled")
    private boolean hodhodDisabled;

    /**
     * Flag for car icon.
     */
    @SerializedName("client.pin.vehicleiconperservicetype")
    private boolean serviceTypeVehiclesAvailable;

    /**
     * Dynamic car icon test on map
     */
    @SerializedName("client.passenger.dynamicicon")
    private boolean dynamicCarIconAvailable;

    /**
     * Boxed disable flag: isRahnamaDisable returns null rather than false when the key is absent,
     * so a caller that negates it directly with ! would throw.
     */
    @SerializedName("client.disable.rahnama")
    private Boolean rahnamaDisable;

    /**
     * Test for mqtt unauthorized message
     */
    @SerializedName("emq.connect.callrefreshtoken.passenger")
    private boolean shouldCallRefreshTokenMqttUnauthorized;

    /**
     * Smooth movement flag
     */
    @SerializedName("client.passenger.sm.enabled")
    private boolean smoothMovementAvailable;
    /**
     * Path display uses a separate key from the smooth-movement key above. Both have setters and
     * neither is tied to the other, so the path flag can read true while movement is false.
     */
    @SerializedName("client.passenger.sm.showpath")
    private boolean smoothMovementPathAvailable;
    /**
     * "inapp.call.passenger" feature ab test
     */
    @SerializedName("inapp.call.passenger")
    private boolean isInAppCallEnabled;

    /**
     * Number masking test flag
     */
    @SerializedName("number_masking_test")
    private boolean numberMaskingTest;

    /**
     * ABTest for enabling tip payment feature in superapp
     */
    @SerializedName("client.tippingpayment.cta")
    private boolean tipPaymentEnabled;

    /**
     * ABTest for monitoring address log
     */
    @SerializedName("client.passenger.frequentlogging.enabled")
    private boolean mapFrequentAddressLogAvailable;

    /**
     * ABTest for showing pickup suggestion before origin pin selection
     */
    @SerializedName("android.map.pickupsuggestion")
    private boolean mapPickupSuggestionAvailable;
    /**
     * ABTest for monitoring result differences of current pickup suggestions
     */
    @SerializedName("android.map.pickupsuggestion.vali")
    private boolean mapPickupSuggestionLogAvailable;

    /**
     * ABTest for hirkani badge
     */
    @SerializedName("client.retention.hirkanibadge")
    private boolean isHirkaniBadgeAvailable;

    /**
     * enable/disable gossiper real-time route from d to p.
     */
    @SerializedName("gossiper.locationstreaming.d2p")
    private boolean isGossiperEnabled;

    /**
     * enable/disable ghasedak.
     */
    @SerializedName("android.ghasedak.enable")
    private boolean isGhasedakEnabled;

    /**
     * enable/disable the foreground service in passenger side.
     */
    @SerializedName("android.passenger.foregroundservice")
    private boolean isForegroundServiceEnabled;

    /**
     * enable/disable notifications sound.
     */
    @SerializedName("android.passenger.notifsound")
    private boolean isNotificationsSoundEnabled;

    /**
     * Search dynamic icon abtest flag
     */
    @SerializedName("pritatec.search.dynamic.icon")
    private boolean searchDynamicIconEnabled;

    /**
     * Message center ab test flag, based on which we display message center icon
     * and redirect to message center screen.
     */
    @SerializedName("client.messagecenter.isavailable")
    private boolean isMessageCenterAvailable;

    /**
     * Promotion center flag.
     */
    @SerializedName("promotion.message")
    private boolean promotionCenterIsAvailable;

    /**
     * isPromotionCenterCategoryCounterAvailableFlag flag, based on which we display promotion center categories counter.
     */
    @SerializedName("client.promotioncenter.categorycounter")
    private boolean promotionCenterCategoryCounterIsAvailable;

    /**
     * enables/disables landmark events.
     */
    @SerializedName("client.passenger.landmarkeventspoc.enabled")
    private boolean landmarkEventEnabled;


    /**
     * FlAG is TallanoPro profile enabled or not
     */
    @SerializedName("client.pro.rollout")
    private Boolean clientProRollout;
    /**
     * Boxed, like the pro rollout flag above, and settable through setClientLoyaltyRollout, which
     * also accepts null.
     */
    @SerializedName("client.loyalty.rollout")
    private Boolean clientLoyaltyRollout;

    /**
     * User discount flag
     */
    @SerializedName("user_discount")
    private boolean userDiscountAvailable;


    /**
     * ABTest for buzzing
     */
    @SerializedName("client.rp.buzzing")
    private Boolean buzzingFlag;

    /**
     * ABTest for showing superapp club infobar.
     */
    @SerializedName("client.club.infobar")
    private boolean isClubInfoBarEnable;
    /**
     * Read by isClubProductSearchJustIconEnable and written by setClubProductSearchJustIconEnable;
     * it is independent of the info-bar flag above.
     */
    @SerializedName("client.club.productsearch")
    private boolean isClubProductSearchJustIconEnable;

    /**
     * ABTest for buzzing chat
     */
    @SerializedName("client.rp.buzzingmessage")
    private Boolean buzzingChatFlag;

    /**
     * The user_discount, user_reward and user_compound_voucher keys use underscores. Each is a
     * primitive with a setter, so they default to false.
     */
    @SerializedName("user_reward")
    private boolean userRewardAvailable;
    @SerializedName("user_compound_voucher")
    private boolean userCompoundVoucherAvailable;

    /**
     * ABTest for map campaign
     */
    @SerializedName("client.passenger.geocamp.enabled")
    private boolean mapCampaignEnabled;

    /**
     * Increase Zoom level of vehicle pin on map
     */
    @SerializedName("client.map.vehicle.zoom")
    private boolean isIncreaseZoomLevelForVehicleEnabled;

    /**
     * ABTest for dis/enabling passkey screen
     */
    @SerializedName("passkey.enabled")
    private Boolean passkeyEnabled;

    /**
     * ABTest for dis/enabling login by passkey
     */
    @SerializedName("passkey.login.enabled")
    private Boolean loginByPasskeyEnabled;

    /**
     * showing passkey popup after login
     */
    @SerializedName("passkey.popup.login.enabled")
    private Boolean showCreatePasskeyPopUpAfterLogin;

    /**
     * ABTest for showing passkey popup after sign up
     */
    @SerializedName("passkey.popup.signup.enabled")
    private Boolean showCreatePasskeyPopUpAfterSignUp;

    /**
     * ABTest for passenger unique id
     */
    @SerializedName("passenger.unique.id.enabled")
    private boolean uniqueIdEnabled;

    /**
     * ABTest for emulator detection
     */
    @SerializedName("client.passenger.emulatordetection.enabled")
    private boolean isEmulatorDetectionEnabled;

    /**
     * Disabling snack bar of snap to road feature
     */
    @SerializedName("client.passenger.sm.snaptoroad.snackbar.disable")
    private boolean isSnapToRoadSnackbarDisabled;

    /**
     * Disabling tooltips on smooth movement
     */
    @SerializedName("client.passenger.sm.tooltips.disable")
    private boolean isTooltipDisable;
    /**
     * Show/hide superapp badge on side menu
     */
    @SerializedName("client.retention.hpsidetouchpointbadges")
    private Boolean isUserBadgingEnabled;

    /**
     * Show/hide superapp referral
     */
    @SerializedName("retention.superappreferral.touchpointvisibility")
    private boolean isSuperAppReferralAvailable;
    /**
     * Secure call flag with a getter only, defaulting to false when the key is missing.
     */
    @SerializedName("client.setting.securecall")
    private boolean isSecureCallEnabled;
    /**
     * The short keys emq and eta are matched literally. Each has both a getter, isEmq and isEta,
     * and a setter.
     */
    @SerializedName("emq")
    private boolean emq;
    @SerializedName("eta")
    private boolean eta;

    /**
     * The four guide flags are all boxed, so each getter may return null. A caller testing several
     * of them needs a null check per flag.
     */
    @SerializedName("retention.guide.feature")
    private Boolean isTallanoGuideFeatureEnabled;
    @SerializedName("retention.guide.vct")
    private Boolean isTallanoGuidePromotionCenterEnabled;
    @SerializedName("retention.guide.reft")
    private Boolean isTallanoGuideReferralEnabled;
    @SerializedName("retention.guide.sidemenu")
    private Boolean isTallanoGuideSideMenuEnabled;
    /**
     * Boxed; its one-line getter isAchievementWithPassengerEnabled returns null when the key is
     * missing.
     */
    @SerializedName("retention.achievementwithpassenger")
    private Boolean isAchievementWithPassengerEnabled;

    /**
     * Read by isCorporatePromotionAvailable. The key speaks of a business banner and the field of
     * corporate promotion, but they are the same value.
     */
    @SerializedName("client.ridehistory.businessbanner")
    private boolean corporatePromotionAvailable;

    @SerializedName("client.retention.karoonbadge")
    private boolean isKaroonBadgeAvailable;

    @SerializedName("client.retention.damavandbadge")
    private boolean isDamavandBadgeAvailable;

    /**
     * new otp
     */
    @SerializedName("new.otp.disabled")
    private boolean isNewOtpDisabled;

    /**
     * firebase interceptor
     */
    @SerializedName("firebase.interceptor.enabled")
    private boolean isFirebaseInterceptorEnabled;

    /**
     * safety shield interaction
     */
    @SerializedName("client.safety.shieldinteraction")
    private boolean isSafetyShieldInteractionAvailable;

    /**
     * whether or not message center description is shown in two lines
     */
    @SerializedName("client.messagecenter.desc.doubleline")
    private Boolean isMessageCenterDescDoubleLine;

    /**
     * Key sits under inapp.call.passenger next to the in-app call key, yet it is a separate
     * boolean read by isSupportVpn.
     */
    @SerializedName("inapp.call.passenger.support.vpn")
    private boolean isSupportVpn;

    /**
     * delete account feature flag
     */
    @SerializedName("client.profiling.deleteaccount")
    private Boolean deleteAccountFeatureFlag;

    /**
     * Settable through setMapOptionalAreaGatewayAvailable, which writes the field the getter
     * isMapOptionalAreaGatewayAvailable reads.
     */
    @SerializedName("client.map.optionalareagateway")
    private boolean isMapOptionalAreaGatewayAvailable;

    /**
     * App check and its refresh use separate keys. Nothing here requires refresh to be false when
     * the main flag is false.
     */
    @SerializedName("android.appcheck.enable")
    private boolean isAppCheckEnabled;

    @SerializedName("android.appcheck.refresh.enable")
    private boolean isAppCheckRefreshEnabled;

    @SerializedName("client.passenger.newaddressanalytics")
    private boolean newAddressAnalyticsAvailable;

    /**
     * Logout reports to WebEngage Analytics
     */
    @SerializedName("client.passenger.webengage.logout.report")
    private Boolean isWebEngageLogoutEnabled;

    /**
     * Boxed; isPerformanceReportingEnabled returns null when the payload omits the key.
     */
    @SerializedName("client.passenger.performance.reporting.enabled")
    private Boolean isPerformanceReportingEnabled;

    /**
     * Boxed, with no setter; isPostUpdateDisable hands back null, true or false exactly as parsed.
     */
    @SerializedName("client.update.ispostupdatedisable")
    private Boolean isPostUpdateDisable;

    /**
     * Returns the boxed value unchanged. Null means the login-by-passkey key was absent, so
     * Boolean.TRUE.equals(getLoginByPasskeyEnabled()) treats null as false without risking an
     * unboxing exception.
     */
    public Boolean getLoginByPasskeyEnabled() {
        return loginByPasskeyEnabled;
    }

    /**
     * Same null rule as the getter above; setPasskeyEnabled can replace the value, including with
     * null.
     */
    public Boolean getPasskeyEnabled() {
        return passkeyEnabled;
    }

    public Boolean getClientLoyaltyRollout() {
        return clientLoyaltyRollout;
    }

    public Boolean getClientProRollout() {
        return clientProRollout;
    }

    public Boolean getBuzzingFlag() {
        return buzzingFlag;
    }

    public Boolean getBuzzingChatFlag() {
        return buzzingChatFlag;
    }

    /**
     * Named with an is prefix but returns Boolean, so the result can be null. The field it reads
     * is filled from the webengage logout report key.
     */
    public Boolean isWebEngageLogoutEnabled() {
        return isWebEngageLogoutEnabled;
    }

    /**
     * Refers to profileBadgeFlag, declared just below. Java resolves fields regardless of where
     * they sit in the class body, and Gson's mapping does not depend on field order either.
     */
    public Boolean getProfileBadgeFlag() {
        return profileBadgeFlag;
    }

    @SerializedName("client.profiling.badge")
    private Boolean profileBadgeFlag;

    /**
     * The classic-dialog and auto-update v2 flags are both boxed and read only through their
     * getters, each of which may return null.
     */
    @SerializedName("client.update.classicdialogenable")
    private Boolean isClassicDialogEnable;

    @SerializedName("client.update.autoupdate.v2flow")
    private Boolean isEnableAutoUpdateV2Flow;

    /**
     * Plain boolean getter: never null. It returns false until Gson finds the key set to true or
     * the setter changes it.
     */
    public boolean isAddToFavoriteSearchHistoryAvailable() {
        return isAddToFavoriteSearchHistoryAvailable;
    }

    public boolean isDeleteSearchHistoryAvailable() {
        return isDeleteSearchHistoryAvailable;
    }

    /**
     * Boxed getter; an unboxing caller must guard against null first.
     */
    public Boolean isDisableQueryParamToken() {
        return isDisableQueryParamToken;
    }

    public Boolean isDisableJSFO() {
        return isDisableJSFO;
    }

    public boolean isMapFeedbackAvailable() {
        return isMapFeedbackAvailable;
    }

    public boolean isCorporatePromotionAvailable() {
        return corporatePromotionAvailable;
    }

    public Boolean isMapPinguinZoomEnabled() {
        return isMapPinguinZoomEnabled;
    }

    public boolean isMapSearchHighlightEnabled() {
        return isMapSearchHighlightEnabled;
    }

    public boolean isMapSearchUserFeedbackAvailable() {
        return mapSearchUserFeedbackAvailable;
    }

    public boolean isMapTileErrorEventsAvailable() {
        return isMapTileErrorEventsAvailable;
    }

    public boolean isMapTileNoZoomLimitAvailable() {
        return isMapTileNoZoomLimitAvailable;
    }

    public boolean isMapTileMetricEventAvailable() {
        return isMapTileMetricEventAvailable;
    }

    public boolean isSearchMapFeedbackAvailable() {
        return searchMapFeedbackAvailable;
    }

    public boolean isCarIconColorAvailable() {
        return carIconColorAvailable;
    }

    public boolean isDriverInfoEnabled() {
        return driverInfoEnabled;
    }

    public boolean isMapReverseAddressDisabled() {
        return isMapReverseAddressDisabled;
    }

    public boolean isMapTrafficDisabled() {
        return mapIsTrafficDisabled;
    }

    /**
     * The getter name adds Available, but it reads appliedVoucherCancellationOption, which is
     * filled from client.ride.vouchercancellation.
     */
    public boolean isAppliedVoucherCancellationOptionAvailable() {
        return appliedVoucherCancellationOption;
    }

    /**
     * May return null when the pin change origin key is missing, because the field is boxed.
     */
    public Boolean isChangeOriginEnabled() { return isChangeOriginEnabled; }

    public boolean isChangeDestinationAvailable() {
        return isChangeDestinationAvailable;
    }

    public boolean isRideReorderEnabled() {
        return rideReorderEnabled;
    }

    public boolean isRideReverseEnabled() {
        return rideReverseEnabled;
    }

    public boolean isRideWaitingVisualizationEnabled() {
        return isRideWaitingVisualizationEnabled;
    }

    public boolean isWaitingDynamicMessageEnabled() {
        return waitingDynamicMessageEnabled;
    }

    public boolean isWaitingTimerEnabled() {
        return waitingTimerEnabled;
    }

    public boolean isWaitingTimerNotificationEnabled() {
        return waitingTimerNotificationEnabled;
    }

    public boolean isVoucherCenterRedirectToVentureAvailable() {
        return voucherCenterRedirectToVentureAvailable;
    }

    public boolean isVoucherPlatformAutoApplyAvailable() {
        return voucherPlatformAutoApply;
    }

    public boolean isVoucherCenterAutoApplyAvailable() {
        return voucherCenterAutoApply;
    }

    public boolean isInAppAboutToExpireMessageEnabled() {
        return isInAppAboutToExpireMessageEnabled;
    }

    public boolean isRideInHurryAvailableInWaitingPage() {
        return rideInHurryInWaitingPage;
    }

    public boolean isRideInHurryAvailableInOption() {
        return rideInHurryInOption;
    }

    /**
     * Returns null until the key is parsed or setDeleteAccountFeatureFlag is called with a value.
     */
    public Boolean getDeleteAccountFeatureFlag() {
        return deleteAccountFeatureFlag;
    }

    public boolean isMapOptionalAreaGatewayAvailable() {
        return isMapOptionalAreaGatewayAvailable;
    }

    public boolean isAppCheckEnabled() {
        return isAppCheckEnabled;
    }


    public boolean isAppCheckRefreshEnabled() {
        return isAppCheckRefreshEnabled;
    }

    public Boolean isMessageCenterDescDoubleLine() {
        return isMessageCenterDescDoubleLine;
    }

    public boolean isMapFrequentPinOnTileAvailable() {
        return mapFrequentPinOnTileAvailable;
    }

    public boolean isMapFavoriteLocationOnTileAvailable() {
        return mapFavoriteLocationOnTileAvailable;
    }

    public boolean isMapFrequentAddressLogAvailable() {
        return mapFrequentAddressLogAvailable;
    }

    public boolean isMapPickupSuggestionAvailable() {
        return mapPickupSuggestionAvailable;
    }

    public boolean isMapPickupSuggestionLogAvailable() {
        return mapPickupSuggestionLogAvailable;
    }

    public boolean isDynamicCarIconAvailable() {
        return dynamicCarIconAvailable;
    }

    public boolean isServiceTypeVehiclesAvailable() {
        return serviceTypeVehiclesAvailable;
    }

    public boolean isShouldCallRefreshTokenMqttUnauthorized() {
        return shouldCallRefreshTokenMqttUnauthorized;
    }

    public boolean isPromotionCenterAvailable() {
        return promotionCenterIsAvailable;
    }

    public boolean isPromotionCenterCategoryCounterAvailable() {
        return promotionCenterCategoryCounterIsAvailable;
    }

    public boolean isSuperappRideRecommenderV2MapApiEnable() {
        return superappRideRecommenderV2MapApiEnable;
    }

    public boolean isSuperappRideRecommenderV2OriginEnable() {
        return superappRideRecommenderV2OriginEnable;
    }

    /**
     * Returns chatReportMessageEnabled. Its setter is setChatReportMessage, whose parameter is
     * simply named value.
     */
    public boolean isChatReportMessage() {
        return chatReportMessageEnabled;
    }

    public boolean isLandmarkEventEnabled() {
        return landmarkEventEnabled;
    }

    public boolean isTipPaymentEnabled() {
        return tipPaymentEnabled;
    }

    public boolean isUserDiscountAvailable() {
        return userDiscountAvailable;
    }

    public boolean isUserRewardAvailable() {
        return userRewardAvailable;
    }

    public boolean isNumberMaskingTest() {
        return numberMaskingTest;
    }

    public boolean isSuperAppReferralAvailable() {
        return isSuperAppReferralAvailable;
    }

    public boolean isIncreaseZoomLevelForVehicleEnabled() {
        return isIncreaseZoomLevelForVehicleEnabled;
    }

    /**
     * Boxed getter for the side-menu badges key; null when the server omits it.
     */
    public Boolean isUserBadgingEnabled() {
        return isUserBadgingEnabled;
    }

    public boolean isNewAddressAnalyticsAvailable() {
        return newAddressAnalyticsAvailable;
    }

    public boolean isRideReceiptDisabled() {
        return isRideReceiptDisabled;
    }

    public boolean isShareRideDisabled() {
        return isShareRideDisabled;
    }

    public boolean isSupportSearchBoxAvailable() {
        return isSupportSearchBoxAvailable;
    }

    public boolean isMapPinEtaEnabled() {
        return isMapPinEtaEnabled;
    }

    public boolean isCallBookAvailableInNoInternetPage() {
        return isCallBookAvailableInNoInternetPage;
    }

    public boolean isInAppCallEnabled() {
        return isInAppCallEnabled;
    }

    public boolean isSnapToRoadSnackbarDisabled() {
        return isSnapToRoadSnackbarDisabled;
    }

    public boolean isSmoothMovementPathAvailable() {
        return smoothMovementPathAvailable;
    }

    /**
     * Returns null when the story key is missing, so a caller needing a plain boolean must pick
     * the fallback itself.
     */
    public Boolean isStoryDisable() {
        return storyDisable;
    }

    public Boolean isVpnNotificationEnabled() {
        return isVpnNotificationEnabled;
    }

    public Boolean isRahnamaDisable() {
        return rahnamaDisable;
    }

    public boolean isSmoothMovementAvailable() {
        return smoothMovementAvailable;
    }

    public Boolean getSuperAppSettingPrivacyEnable() {
        return superAppSettingPrivacyEnable;
    }

    public boolean isSuperAppLegacyOpenedViaEnabled() {
        return isSuperAppLegacyOpenedViaEnabled;
    }

    public boolean isTallanoProPaymentBannerEnabled() {
        return tallanoProPaymentBannerEnabled;
    }

    public boolean isScheduleRideAvailable() {
        return scheduleRideAvailable;
    }

    public Boolean isTileUserDataEnabled() {
        return isTileUserDataEnabled;
    }

    public Boolean isSuperAppSupportEnabled() {
        return isSuperAppSupportEnabled;
    }

    public boolean isTooltipDisable() {
        return isTooltipDisable;
    }

    public boolean isMessageCenterAvailable() {
        return isMessageCenterAvailable;
    }

    public boolean isSecureCallEnabled() {
        return isSecureCallEnabled;
    }

    public Boolean isTallanoGuideFeatureEnabled() {
        return isTallanoGuideFeatureEnabled;
    }

    public Boolean isTallanoGuideReferralEnabled() {
        return isTallanoGuideReferralEnabled;
    }

    public Boolean isTallanoGuideSideMenuEnabled() {
        return isTallanoGuideSideMenuEnabled;
    }

    public Boolean isTallanoGuidePromotionCenterEnabled() {
        return isTallanoGuidePromotionCenterEnabled;
    }

    public boolean isDamavandBadgeAvailable() {
        return isDamavandBadgeAvailable;
    }

    public boolean isHirkaniBadgeAvailable() {
        return isHirkaniBadgeAvailable;
    }

    public boolean isGossiperEnabled() {
        return isGossiperEnabled;
    }

    public boolean isGhasedakEnabled() {
        return isGhasedakEnabled;
    }

    public boolean isForegroundServiceEnabled() {
        return isForegroundServiceEnabled;
    }

    public boolean isNotificationsSoundEnabled() {
        return isNotificationsSoundEnabled;
    }

    public boolean isSearchDynamicIconEnabled() {
        return searchDynamicIconEnabled;
    }

    public boolean isFirebaseInterceptorEnabled() {
        return isFirebaseInterceptorEnabled;
    }

    public boolean isHodhodDisabled() {
        return hodhodDisabled;
    }

    public boolean isNewOtpDisabled() {
        return isNewOtpDisabled;
    }

    public boolean isSafetyShieldInteractionAvailable() {
        return isSafetyShieldInteractionAvailable;
    }

    public boolean isEmq() {
        return emq;
    }

    public boolean isEta() {
        return eta;
    }

    public boolean isSupportVpn() {
        return isSupportVpn;
    }

    public Boolean isEnableAutoUpdateV2Flow() {
        return isEnableAutoUpdateV2Flow;
    }

    public Boolean isClassicDialogEnable() {
        return isClassicDialogEnable;
    }

    public boolean isBoxCCAvailable() {
        return isBoxCCAvailable;
    }

    public boolean isCCAvailable() {
        return isCCAvailable;
    }

    public boolean isFAQAvailable() {
        return isFAQAvailable;
    }

    /**
     * Reads rideForFriend, whose key is ride_for_friend. The setter is setRideForFriend, without
     * the Enabled suffix.
     */
    public boolean isRideForFriendEnabled() {
        return rideForFriend;
    }


    public boolean isClubInfoBarEnable() {
        return isClubInfoBarEnable;
    }

    public boolean isClubProductSearchJustIconEnable() {
        return isClubProductSearchJustIconEnable;
    }

    public boolean isCreditWalletAvailable() {
        return creditWalletAvailable;
    }

    public boolean isDefaultCreditWalletAvailable() {
        return defaultCreditWalletAvailable;
    }

    public boolean isDirectDebitAvailable() {
        return directDebitAvailable;
    }

    public boolean isForceUpdateDriver() {
        return forceUpdateDriver;
    }

    public boolean isFakeDriverApps() {
        return fakeDriverApps;
    }

    public boolean isGolchin() {
        return golchin;
    }

    public boolean isMap() {
        return map;
    }

    public boolean isSilentSOSAvailable() {
        return silentSOSAvailable;
    }

    public boolean isCallEmsAvailable() {
        return callEmsAvailable;
    }

    public boolean isSafetyCenterAvailable() {
        return safetyCenterAvailable;
    }

    public boolean isCallSupportAvailable() {
        return callSupportAvailable;
    }

    public boolean isSafetyFromOrderCenterEnabled() {
        return safetyFromOrderCenterEnabled;
    }

    public boolean isSafetyEnabledForRideNotification() {
        return isSafetyEnabledForRideNotification;
    }

    public boolean isSupportChat() {
        return supportChat;
    }

    /**
     * One-line getter for the AI chat key; independent of isSupportChat, so AI can read true while
     * chat is false.
     */
    public boolean isSupportFreshChatAi() { return supportFreshChatAi; }

    public boolean isMapCampaignEnabled() {
        return mapCampaignEnabled;
    }

    public boolean isUniqueIdEnabled() {
        return uniqueIdEnabled;
    }

    public boolean isPassengerDebtsPaymentSideMenuTouchPointEnabled() {
        return passengerDebtsPaymentSideMenuTouchPointEnabled;
    }

    public boolean isPassengerDebtsPaymentModalsEnabled() {
        return passengerDebtsPaymentModalsEnabled;
    }

    public boolean isEmulatorDetectionEnabled() {
        return isEmulatorDetectionEnabled;
    }

    public boolean isUserCompoundVoucherAvailable() {
        return userCompoundVoucherAvailable;
    }

    public boolean isMapSearchHistoryAvailable() {
        return isMapSearchHistoryAvailable;
    }

    public boolean isPaymentInternalWebViewEnabled() {
        return isPaymentInternalWebViewEnabled;
    }

    /**
     * Boxed getter; pairs with setLiveLocationEnabled, which can store null.
     */
    public Boolean isLiveLocationEnabled() {
        return liveLocationEnabled;
    }

    public boolean isRideCancellationReasonsDisabledInBeforeAcceptState() {
        return isRideCancellationReasonsDisabledInBeforeAcceptState;
    }

    public boolean isRideCancellationReasonsDisabledInArrivedState() {
        return isRideCancellationReasonsDisabledInArrivedState;
    }

    public boolean isRideCancellationReasonsDisabledInAcceptState() {
        return isRideCancellationReasonsDisabledInAcceptState;
    }

    public Boolean isPerformanceReportingEnabled() {
        return isPerformanceReportingEnabled;
    }

    public Boolean isSuperAppSearchEnabled() {
        return isSuperAppSearchEnabled;
    }

    public Boolean isConstantRowCountIfNoSeeMoreEnabled() {
        return isConstantRowCountIfNoSeeMoreEnabled;
    }

    public Boolean isMapSearchDestinationResultPoiHighlighterDisabled() {
        return isMapSearchDestinationResultPoiHighlighterDisabled;
    }

    public Boolean isMapSearchOriginResultPoiHighlighterDisabled() {
        return isMapSearchOriginResultPoiHighlighterDisabled;
    }

    /**
     * May return null, as the post-update field is boxed and has no setter.
     */
    public Boolean isPostUpdateDisable() {
        return isPostUpdateDisable;
    }

    public Boolean getShowCreatePasskeyPopUpAfterLogin() {
        return showCreatePasskeyPopUpAfterLogin;
    }

    public Boolean getShowCreatePasskeyPopUpAfterSignUp() {
        return showCreatePasskeyPopUpAfterSignUp;
    }

    /**
     * Setters overwrite whatever Gson parsed, so a later call wins over the server value. Gson's
     * fromJson builds a new instance on each parse, so an override made here is not carried into a
     * newly parsed bean.
     */
    public void setAddToFavoriteSearchHistoryAvailable(boolean addToFavoriteSearchHistoryAvailable) {
        isAddToFavoriteSearchHistoryAvailable = addToFavoriteSearchHistoryAvailable;
    }

    public void setDeleteSearchHistoryAvailable(boolean deleteSearchHistoryAvailable) {
        isDeleteSearchHistoryAvailable = deleteSearchHistoryAvailable;
    }

    public void setDriverInfoEnabled(boolean driverInfoEnabled) {
        this.driverInfoEnabled = driverInfoEnabled;
    }

    public void setCarIconColorAvailable(boolean carIconColorAvailable) {
        this.carIconColorAvailable = carIconColorAvailable;
    }

    public void setUserDiscountAvailable(boolean userDiscountAvailable) {
        this.userDiscountAvailable = userDiscountAvailable;
    }

    public void setUserRewardAvailable(boolean userRewardAvailable) {
        this.userRewardAvailable = userRewardAvailable;
    }

    public void setUserCompoundVoucherAvailable(boolean userCompoundVoucherAvailable) {
        this.userCompoundVoucherAvailable = userCompoundVoucherAvailable;
    }

    public void setCreditWalletAvailable(boolean creditWalletAvailable) {
        this.creditWalletAvailable = creditWalletAvailable;
    }

    public void setDefaultCreditWalletAvailable(boolean defaultCreditWalletAvailable) {
        this.defaultCreditWalletAvailable = defaultCreditWalletAvailable;
    }

    public void setMapFeedbackAvailable(boolean mapFeedbackAvailable) {
        isMapFeedbackAvailable = mapFeedbackAvailable;
    }

    public void setSearchMapFeedbackAvailable(boolean searchMapFeedbackAvailable) {
        this.searchMapFeedbackAvailable = searchMapFeedbackAvailable;
    }

    /**
     * Writes the field read by isHodhodDisabled; passing true reports the flag as disabled.
     */
    public void setHodhodDisabled(boolean hodhodDisabled) {
        this.hodhodDisabled = hodhodDisabled;
    }

    public void setForceUpdateDriver(boolean forceUpdateDriver) {
        this.forceUpdateDriver = forceUpdateDriver;
    }

    public void setFakeDriverApps(boolean fakeDriverApps) {
        this.fakeDriverApps = fakeDriverApps;
    }

    public void setGolchin(boolean golchin) {
        this.golchin = golchin;
    }

    public void setMap(boolean map) {
        this.map = map;
    }

    public void setEmq(boolean emq) {
        this.emq = emq;
    }

    public void setEta(boolean eta) {
        this.eta = eta;
    }

    public void setServiceTypeVehiclesAvailable(boolean serviceTypeVehiclesAvailable) {
        this.serviceTypeVehiclesAvailable = serviceTypeVehiclesAvailable;
    }

    public void setShouldCallRefreshTokenMqttUnauthorized(boolean shouldCallRefreshTokenMqttUnauthorized) {
        this.shouldCallRefreshTokenMqttUnauthorized = shouldCallRefreshTokenMqttUnauthorized;
    }

    /**
     * Writes promotionCenterIsAvailable, which the getter isPromotionCenterAvailable reads,
     * although the setter's name keeps the Is in the middle.
     */
    public void setPromotionCenterIsAvailable(boolean promotionCenterIsAvailable) {
        this.promotionCenterIsAvailable = promotionCenterIsAvailable;
    }

    /**
     * Setter name lacks the Is that the field carries; it writes the value read by
     * isPromotionCenterCategoryCounterAvailable.
     */
    public void setPromotionCenterCategoryCounterAvailable(boolean promotionCenterCategoryCounterIsAvailable) {
        this.promotionCenterCategoryCounterIsAvailable = promotionCenterCategoryCounterIsAvailable;
    }

    public void setClubInfoBarEnable(boolean clubInfoBarEnable) {
        this.isClubInfoBarEnable = clubInfoBarEnable;
    }

    public void setClubProductSearchJustIconEnable(boolean clubProductSearchJustIconEnable) {
        this.isClubProductSearchJustIconEnable = clubProductSearchJustIconEnable;
    }

    /**
     * The parameter shares the field's name; it writes the value that isMapTrafficDisabled
     * returns.
     */
    public void setMapTrafficDisabled(boolean mapIsTrafficDisabled) {
        this.mapIsTrafficDisabled = mapIsTrafficDisabled;
    }

    public void setMapReverseAddressDisabled(boolean mapReverseAddressDisabled) {
        this.isMapReverseAddressDisabled = mapReverseAddressDisabled;
    }

    public void setMapSearchHighlightEnabled(boolean mapSearchHighlightEnabled) {
        this.isMapSearchHighlightEnabled = mapSearchHighlightEnabled;
    }

    public void setMapSearchUserFeedbackAvailable(boolean mapSearchUserFeedbackAvailable) {
        this.mapSearchUserFeedbackAvailable = mapSearchUserFeedbackAvailable;
    }

    /**
     * Writes chatReportMessageEnabled, the value parsed from report.message.passenger and returned
     * by isChatReportMessage.
     */
    public void setChatReportMessage(boolean value) {
        chatReportMessageEnabled = value;
    }

    public void setMapFavoriteLocationOnTileAvailable(boolean mapFavoriteLocationOnTileAvailable) {
        this.mapFavoriteLocationOnTileAvailable = mapFavoriteLocationOnTileAvailable;
    }

    public void setMapFrequentPinOnTileAvailable(boolean mapFrequentPinOnTileAvailable) {
        this.mapFrequentPinOnTileAvailable = mapFrequentPinOnTileAvailable;
    }

    public void setMapFrequentAddressLogAvailable(boolean mapFrequentAddressLogAvailable) {
        this.mapFrequentAddressLogAvailable = mapFrequentAddressLogAvailable;
    }

    public void setMapPickupSuggestionAvailable(boolean mapPickupSuggestionAvailable) {
        this.mapPickupSuggestionAvailable = mapPickupSuggestionAvailable;
    }

    public void setMapPickupSuggestionLogAvailable(boolean mapPickupSuggestionLogAvailable) {
        this.mapPickupSuggestionLogAvailable = mapPickupSuggestionLogAvailable;
    }

    public void setMapOptionalAreaGatewayAvailable(boolean mapOptionalAreaGatewayAvailable) {
        this.isMapOptionalAreaGatewayAvailable = mapOptionalAreaGatewayAvailable;
    }

    public void setMapCampaignEnabled(boolean mapCampaignEnabled) {
        this.mapCampaignEnabled = mapCampaignEnabled;
    }

    public void setScheduleRideAvailable(boolean scheduleRideAvailable) {
        this.scheduleRideAvailable = scheduleRideAvailable;
    }

    public void setMapSearchHistoryAvailable(boolean mapSearchHistoryAvailable) {
        this.isMapSearchHistoryAvailable = mapSearchHistoryAvailable;
    }

    public void setNewAddressAnalyticsAvailable(boolean newAddressAnalyticsAvailable) {
        this.newAddressAnalyticsAvailable = newAddressAnalyticsAvailable;
    }

    public void setIncreaseZoomLevelForVehicleEnabled(boolean increaseZoomLevelForVehicleEnabled) {
        this.isIncreaseZoomLevelForVehicleEnabled = increaseZoomLevelForVehicleEnabled;
    }

    public void setSmoothMovementAvailable(boolean smoothMovementAvailable) {
        this.smoothMovementAvailable = smoothMovementAvailable;
    }

    public void setSmoothMovementPathAvailable(boolean smoothMovementPathAvailable) {
        this.smoothMovementPathAvailable = smoothMovementPathAvailable;
    }

    public void setNumberMaskingTest(boolean maskingTest) {
        this.numberMaskingTest = maskingTest;
    }

    public void setCallEmsAvailable(boolean callEmsAvailable) {
        this.callEmsAvailable = callEmsAvailable;
    }

    public void setCallSupportAvailable(boolean callSupportAvailable) {
        this.callSupportAvailable = callSupportAvailable;
    }

    public void setSafetyCenterAvailable(boolean safetyCenterAvailable) {
        this.safetyCenterAvailable = safetyCenterAvailable;
    }

    public void setDynamicCarIconAvailable(boolean dynamicCarIconAvailable) {
        this.dynamicCarIconAvailable = dynamicCarIconAvailable;
    }

    /**
     * Accepts a boxed value, so null is allowed and makes getDeleteAccountFeatureFlag return null
     * again, just as when the key was absent.
     */
    public void setDeleteAccountFeatureFlag(Boolean isAvailable) {
        this.deleteAccountFeatureFlag = isAvailable;
    }

    /**
     * Getter for the karoon badge flag, placed among the setters. No setter in this class writes
     * that field.
     */
    public boolean isKaroonBadgeAvailable() {
        return this.isKaroonBadgeAvailable;
    }

    /**
     * Boxed setter: passing null returns the pro rollout flag to its unparsed state.
     */
    public void setClientProRollout(Boolean clientProRollout) {
        this.clientProRollout = clientProRollout;
    }

    public void setClientLoyaltyRollout(Boolean clientLoyaltyRollout) {
        this.clientLoyaltyRollout = clientLoyaltyRollout;
    }

    public void setPasskeyEnabled(Boolean passkeyEnabled) {
        this.passkeyEnabled = passkeyEnabled;
    }

    public void setLoginByPasskeyEnabled(Boolean loginByPasskeyEnabled) {
        this.loginByPasskeyEnabled = loginByPasskeyEnabled;
    }

    public void setShowCreatePasskeyPopUpAfterLogin(Boolean showCreatePasskeyPopUpAfterLogin) {
        this.showCreatePasskeyPopUpAfterLogin = showCreatePasskeyPopUpAfterLogin;
    }

    public void setShowCreatePasskeyPopUpAfterSignUp(Boolean showCreatePasskeyPopUpAfterSignUp) {
        this.showCreatePasskeyPopUpAfterSignUp = showCreatePasskeyPopUpAfterSignUp;
    }

    /**
     * The parameter is named isRideToolBarEnabled, but the value is stored in
     * isInRideBannerEnabled, which the getter just below reads and Gson fills from
     * client.passenger.inridebanner.
     */
    public void setInRideBannerEnabled(boolean isRideToolBarEnabled) {
        this.isInRideBannerEnabled = isRideToolBarEnabled;
    }

    public boolean isInRideBannerEnabled() {
        return isInRideBannerEnabled;
    }

    public boolean isCabCCAvailable() {
        return isCabCCAvailable;
    }

    /**
     * One-line boxed getter; null when the achievement key was not in the payload.
     */
    public Boolean isAchievementWithPassengerEnabled() { return isAchievementWithPassengerEnabled; }

    public void setCallBookAvailableInNoInternetPage(boolean callBookAvailableInNoInternetPage) {
        this.isCallBookAvailableInNoInternetPage = callBookAvailableInNoInternetPage;
    }

    public void setChangeDestinationAvailable(boolean changeDestinationAvailable) {
        this.isChangeDestinationAvailable = changeDestinationAvailable;
    }

    public void setLandmarkEventEnabled(boolean landmarkEventEnabled) {
        this.landmarkEventEnabled = landmarkEventEnabled;
    }

    /**
     * Stores the boxed value as given, so null is kept and later returned by
     * isLiveLocationEnabled.
     */
    public void setLiveLocationEnabled(Boolean liveLocationEnabled) {
        this.liveLocationEnabled = liveLocationEnabled;
    }

    public void setPassengerDebtsPaymentModalsEnabled(boolean passengerDebtsPaymentModalsEnabled) {
        this.passengerDebtsPaymentModalsEnabled = passengerDebtsPaymentModalsEnabled;
    }

    public void setPassengerDebtsPaymentSideMenuTouchPointEnabled(boolean passengerDebtsPaymentSideMenuTouchPointEnabled) {
        this.passengerDebtsPaymentSideMenuTouchPointEnabled = passengerDebtsPaymentSideMenuTouchPointEnabled;
    }

    public void setRideForFriend(boolean rideForFriend) {
        this.rideForFriend = rideForFriend;
    }

    public void setRideInHurryInOption(boolean rideInHurryInOption) {
        this.rideInHurryInOption = rideInHurryInOption;
    }

    public void setRideInHurryInWaitingPage(boolean rideInHurryInWaitingPage) {
        this.rideInHurryInWaitingPage = rideInHurryInWaitingPage;
    }

    public void setSearchDynamicIconEnabled(boolean searchDynamicIconEnabled) {
        this.searchDynamicIconEnabled = searchDynamicIconEnabled;
    }

    /**
     * This setter and the one after it update the two ride-recommender flags one at a time;
     * callers wanting both changed must call each.
     */
    public void setSuperappRideRecommenderV2MapApiEnable(boolean superappRideRecommenderV2MapApiEnable) {
        this.superappRideRecommenderV2MapApiEnable = superappRideRecommenderV2MapApiEnable;
    }

    public void setSuperappRideRecommenderV2OriginEnable(boolean superappRideRecommenderV2OriginEnable) {
        this.superappRideRecommenderV2OriginEnable = superappRideRecommenderV2OriginEnable;
    }
}
