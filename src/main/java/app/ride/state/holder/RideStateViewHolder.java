/*
 * Shows one ride-state card on the home list, choosing which of its views are visible and what
 * they say from the item's numeric ride state. The constructor looks up every child view once and
 * sends whole-card clicks to an ItemClickListener. bind() hides every view, then turns on only the
 * ones that the current state needs. The driver states call bindDriverInfo() to fill in the
 * avatar, the vehicle text and the plate. Action button taps go through an
 * ActionButtonClickListener built for the bound item. handleActionClick() may hide the button
 * before it reports the tap to the shared HomeAdapterListener.
 */
package app.ride.state.holder;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.deeplink.CircleImageTransformation;
import app.deeplink.LocaleUtils;
import app.dialog.PlateView.PlateAttributeHolder;
import app.dialog.PlateView.PlateAttributes;
import app.dialog.PlateView.PlateViewBuilder;
import app.syribex.model.CabRideStateItem;
import app.superapp.home.view.HomeAdapter;
import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewResourcesKt;

import cab.tallano.passenger.data.cab.ride.model.RideSummaryEntity;
import cab.snapp.passenger.data.models.PlateNumber;

import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Picasso;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.Locale;

public final class RideStateViewHolder extends RecyclerView.ViewHolder {


    public static final int INITIAL_VALUE = 0;
    public final View arrivedStateBackgroundLayout;
    public final AppCompatTextView rideStatusTextView;
    public final AppCompatTextView driverStatusTextView;
    public final AppCompatTextView ridePriceTextView;
    public final AppCompatTextView ridePriceCurrencyTextView;
    public final MaterialButton actionButton;
    public final ImageView callDriverIcon;
    public final AppCompatTextView driverVehicleTextView;
    public final ImageView driverAvatarImageView;
    public final View driverInfoDivider;
    public final TextView ridePriceTitleTextView;
    public final ImageView chevronIconImageView;
    public final ProgressBar circleProgress;
    public final View actionButtonLoading;
    public final FrameLayout plateLayout;
    /**
     * Shared callback that receives the ride-state action tap from handleActionClick().
     */
    public final HomeAdapter.HomeAdapterListener listener;

    /**
     * Each view is looked up once here, so bind() can reuse the fields each time the holder is
     * recycled.
     */
    public RideStateViewHolder(View itemView, HomeAdapter.HomeAdapterListener onClickItem) {
        super(itemView);
        listener = onClickItem;
        arrivedStateBackgroundLayout = itemView.findViewById(R.id.arrived_state_background_layout);
        rideStatusTextView = itemView.findViewById(R.id.ride_status_text_view);
        driverStatusTextView = itemView.findViewById(R.id.driver_status_text_view);
        ridePriceTextView = itemView.findViewById(R.id.ride_price_text_view);
        ridePriceCurrencyTextView = itemView.findViewById(R.id.ride_price_currency_text_view);
        actionButton = itemView.findViewById(R.id.action_button);
        callDriverIcon = itemView.findViewById(R.id.ic_call_driver);
        driverVehicleTextView = itemView.findViewById(R.id.tv_driver_vehicle);
        driverAvatarImageView = itemView.findViewById(R.id.iv_assigned_driver_avatar);
        driverInfoDivider = itemView.findViewById(R.id.view_driver_info_divider);
        ridePriceTitleTextView = itemView.findViewById(R.id.ride_price_title_text_view);
        chevronIconImageView = itemView.findViewById(R.id.chevron_icon_image_view);
        circleProgress = itemView.findViewById(R.id.circle_progress);
        actionButtonLoading = itemView.findViewById(R.id.action_button_loading);
        plateLayout = itemView.findViewById(R.id.plate_layout);
        itemView.setOnClickListener(new ItemClickListener(this));
    }

    /**
     * Does nothing when the summary is null. Otherwise it sets the vehicle text, loads the avatar
     * and builds the plate view inside plateLayout. Visibility is left to the caller, so bind()
     * must show these views itself.
     */
    public final void bindDriverInfo(RideSummaryEntity rideSummary) {
        if (rideSummary != null) {
            // Motorcycles get an empty vehicle line rather than a model name. The text is cleared,
            // not left alone, so a recycled card cannot keep the previous car's model.
            if (rideSummary.isVehicleMotorCycle()) {
                driverVehicleTextView.setText("");
            } else {
                driverVehicleTextView.setText(rideSummary.getDriverVehicleModel());
            }
            // A null or empty image URL loads the bundled placeholder directly. A real URL uses
            // the same placeholder while it loads. Both paths crop the image to a circle.
            if (rideSummary.getDriverImage() == null || rideSummary.getDriverImage().length() == 0) {
                Picasso.get().load(R.drawable.ph_profile_picture)
                        .transform(new CircleImageTransformation())
                        .into(driverAvatarImageView);
            } else {
                Picasso.get().load(rideSummary.getDriverImage())
                        .placeholder(R.drawable.ph_profile_picture)
                        .transform(new CircleImageTransformation())
                        .into(driverAvatarImageView);
            }
            if (rideSummary.getDriverVehiclePlate() != null) {
                final PlateNumber driverVehiclePlate = rideSummary.getDriverVehiclePlate();
                if (driverVehiclePlate != null) {
                    String defaultString = "";
                    // The builder draws into plateLayout. For a motorcycle, part A becomes the
                    // side number and part B the main number. For a car, the type, both number
                    // parts, the country id, the city name and the character are used, together
                    // with the normal plate width, font size and four equal paddings.
                    PlateViewBuilder plateViewBuilder = new PlateViewBuilder().viewFrame(plateLayout);
                    if (rideSummary.isVehicleMotorCycle()) {
                        plateViewBuilder.bikeSideNumber(driverVehiclePlate.getPartA())
                                .bikeMainNumber(driverVehiclePlate.getPartB())
                                .isMotorcycle(true)
                                .build();
                    } else {
                        plateViewBuilder.zoneType(driverVehiclePlate.getType())
                                .mainNumberPartA(driverVehiclePlate.getPartA())
                                .mainNumberPartB(driverVehiclePlate.getPartB())
                                .countryId(driverVehiclePlate.getIranId())
                                .cityName(driverVehiclePlate.getCityName() != null ? driverVehiclePlate.getCityName() : defaultString)
                                .mainCharacter(driverVehiclePlate.getCharacter())
                                .plateViewAttribute(new PlateAttributeHolder(new PlateAttributes(
                                        R.dimen.normal_plate_number_width,
                                        null,
                                        R.dimen.normal_plate_number_main_number_font_size,
                                        null,
                                        null,
                                        CollectionsKt.listOf(
                                                R.dimen.normal_plate_number_padding,
                                                R.dimen.normal_plate_number_padding,
                                                R.dimen.normal_plate_number_padding,
                                                R.dimen.normal_plate_number_padding))
                                ))
                                .build();
                    }
                }
            }
        }
    }

    // In the price state, hides the action button when credit is insufficient for a paid ride
    public final void handleActionClick(CabRideStateItem cabRideStateItem) {
        // State 4 is the price/payment state that bind() handles.
        if (cabRideStateItem.getRideState() == 4) {
            RideSummaryEntity rideSummary = cabRideStateItem.getRideSummary();
            // A null summary counts as insufficient credit.
            boolean creditSufficientForRide = rideSummary != null && rideSummary.getCreditSufficientForRide();
            RideSummaryEntity rideSummary2 = cabRideStateItem.getRideSummary();
            if (!creditSufficientForRide) {
                // The price is compared as a boxed value against 0.0, and a null summary gives
                // null, which also counts as not equal. Example: credit false and price 12000.0
                // hides the button, while price 0.0 keeps it. The listener is notified in every
                // case after this check.
                if (!Intrinsics.areEqual(rideSummary2 == null ? null : rideSummary2.getRidePrice(), 0.0d)) {
                    actionButton.setVisibility(View.GONE);
                }
            }
        }
        listener.onRideStateActionButtonClicked();
    }

    /**
     * Entry point for each (re)bind of a ride-state item.
     */
    public void bind(CabRideStateItem cabRideStateItem) {
        CabRideStateItem cabRideStateItem1 = cabRideStateItem;
        Intrinsics.checkNotNullParameter(cabRideStateItem1, "cabRideStateItem");
        // Every view is hidden first because the holder is reused across items. Without this, a
        // driver avatar or price from an earlier state would stay visible under the new one.
        arrivedStateBackgroundLayout.setVisibility(View.GONE);
        rideStatusTextView.setVisibility(View.GONE);
        driverStatusTextView.setVisibility(View.GONE);
        ridePriceTextView.setVisibility(View.GONE);
        ridePriceCurrencyTextView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        callDriverIcon.setVisibility(View.GONE);
        driverVehicleTextView.setVisibility(View.GONE);
        driverAvatarImageView.setVisibility(View.GONE);
        driverInfoDivider.setVisibility(View.GONE);
        ridePriceTitleTextView.setVisibility(View.GONE);
        chevronIconImageView.setVisibility(View.GONE);
        circleProgress.setVisibility(View.GONE);
        actionButtonLoading.setVisibility(View.GONE);
        plateLayout.setVisibility(View.GONE);
        // With a null summary the card stays fully hidden. The action button and call icon also
        // keep whatever click listeners an earlier bind gave them.
        RideSummaryEntity rideSummary = cabRideStateItem1.getRideSummary();
        if (rideSummary != null) {
            // New listeners are created on each bind, so taps act on the item bound now and not on
            // a recycled one.
            actionButton.setOnClickListener(new ActionButtonClickListener(this, cabRideStateItem1));
            callDriverIcon.setOnClickListener(new CallDriverClickListener(this, cabRideStateItem1));
            Resources resources = itemView.getContext().getResources();
            // States other than 1 to 6 fall through to default and leave every view hidden.
            switch (cabRideStateItem1.getRideState()) {
                default:
                    break;
                case 1: { // searching for a driver
                    circleProgress.setVisibility(View.VISIBLE);
                    rideStatusTextView.setVisibility(View.VISIBLE);
                    String serviceTypeText = rideSummary.getServiceTypeText();
                    if (serviceTypeText != null) {
                        // blank service type text falls back to the default name
                        if (serviceTypeText.trim().length() == 0) {
                            serviceTypeText = resources.getString(R.string.tallano);
                        }
                    } else {
                        serviceTypeText = resources.getString(R.string.tallano);
                    }
                    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                    String rideStateText = resources.getString(R.string.super_app_home_ride_state_searching_baly_for_you);
                    Intrinsics.checkNotNullExpressionValue(rideStateText,
                            "resources.getString(R.st\u2026e_searching_baly_for_you)");
                    // The resource string is a format pattern with one argument, the service type
                    // text. String.format without a locale uses the default locale.
                    rideStateText = String.format(rideStateText, Arrays.copyOf(new Object[]{serviceTypeText}, 1));
                    Intrinsics.checkNotNullExpressionValue(rideStateText, "format(format, *args)");
                    rideStatusTextView.setText(rideStateText);
                    break;
                }
                case 2: { // driver is coming
                    // States 2 and 3 show the same driver views. They differ in text, text colour,
                    // font, call icon tint and divider. State 3 also shows the arrived background
                    // behind white text.
                    actionButton.setVisibility(View.GONE);
                    driverStatusTextView.setVisibility(View.VISIBLE);
                    callDriverIcon.setVisibility(View.VISIBLE);
                    plateLayout.setVisibility(View.VISIBLE);
                    driverAvatarImageView.setVisibility(View.VISIBLE);
                    driverVehicleTextView.setVisibility(View.VISIBLE);
                    driverInfoDivider.setVisibility(View.VISIBLE);
                    driverStatusTextView.setText(resources.getString(R.string.super_app_home_ride_state_driver_is_coming));
                    driverStatusTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.carbon_gray, null));
                    driverStatusTextView.setTypeface(ViewResourcesKt.getFont(driverStatusTextView, R.font.cairo_regular));
                    callDriverIcon.setImageResource(R.drawable.super_app_ic_call_green);
                    bindDriverInfo(rideSummary);
                    break;
                }
                case 3: { // driver arrived
                    actionButton.setVisibility(View.GONE);
                    // The arrived state uses INVISIBLE rather than GONE for the divider, so the
                    // divider keeps its space in the layout but is not drawn.
                    driverInfoDivider.setVisibility(View.INVISIBLE);
                    driverStatusTextView.setVisibility(View.VISIBLE);
                    callDriverIcon.setVisibility(View.VISIBLE);
                    plateLayout.setVisibility(View.VISIBLE);
                    driverAvatarImageView.setVisibility(View.VISIBLE);
                    driverVehicleTextView.setVisibility(View.VISIBLE);
                    arrivedStateBackgroundLayout.setVisibility(View.VISIBLE);
                    driverStatusTextView.setText(resources.getString(R.string.tallano_arrived));
                    driverStatusTextView.setTextColor(Color.WHITE);
                    driverStatusTextView.setTypeface(ViewResourcesKt.getFont(driverStatusTextView, R.font.cairo_semi_bold));
                    callDriverIcon.setImageResource(R.drawable.super_app_ic_call_white);
                    bindDriverInfo(rideSummary);
                    break;
                }
                case 5: { // no ride was found
                    chevronIconImageView.setVisibility(View.VISIBLE);
                    // The chevron is turned 180 degrees only for left-to-right locales, and the
                    // rotation is not changed here otherwise.
                    if (!LocaleUtils.isCurrentLocalRtl()) {
                        chevronIconImageView.setRotation(180.0f);
                    }
                    rideStatusTextView.setVisibility(View.VISIBLE);
                    rideStatusTextView.setText(resources.getString(R.string.super_app_home_ride_state_no_ride_was_found));
                    break;
                }
                case 6: { // ride canceled by driver
                    chevronIconImageView.setVisibility(View.VISIBLE);
                    if (!LocaleUtils.isCurrentLocalRtl()) {
                        chevronIconImageView.setRotation(180.0f);
                    }
                    rideStatusTextView.setVisibility(View.VISIBLE);
                    rideStatusTextView.setText(resources.getString(R.string.super_app_home_ride_state_ride_canceled_by_driver));
                    break;
                }
                case 4: { // ride price and payment state
                    // The loading view starts visible in the price state and is swapped for the
                    // action button only when payment text is available.
                    ridePriceTitleTextView.setVisibility(View.VISIBLE);
                    ridePriceTextView.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.GONE);
                    actionButtonLoading.setVisibility(View.VISIBLE);
                    // An exact price of 0.0 shows the free-ride text and hides the currency, the
                    // button and the loading view.
                    if (rideSummary.getRidePrice() == 0.0) {
                        ridePriceCurrencyTextView.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);
                        actionButtonLoading.setVisibility(View.GONE);
                        ridePriceTextView.setText(resources.getString(R.string.free_ride));
                    } else {
                        double ridePrice = rideSummary.getRidePrice();
                        ridePriceCurrencyTextView.setVisibility(View.VISIBLE);
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        // The price is formatted with the default locale, and its digits are then
                        // converted by LocaleUtils before display.
                        String changeDoubleToStringFormat = TextFormatKt.formatDouble(ridePrice, locale);
                        ridePriceTextView.setText(LocaleUtils.changeNumbersBasedOnCurrentLocale(changeDoubleToStringFormat));
                        String ridePaymentStateText = rideSummary.getRidePaymentStateText();
                        boolean creditSufficientForRide = rideSummary.getCreditSufficientForRide();
                        boolean isNullOrBlank;
                        // Payment text counts as missing when it is null or only whitespace. In
                        // that case the loading view stays visible and the button stays hidden.
                        if (ridePaymentStateText != null && !StringsKt.isBlank(ridePaymentStateText)) {
                            isNullOrBlank = false;
                        } else {
                            isNullOrBlank = true;
                        }
                        if (!isNullOrBlank) {
                            actionButton.setVisibility(View.VISIBLE);
                            actionButtonLoading.setVisibility(View.GONE);
                            actionButton.setText(ridePaymentStateText);
                            // Sufficient credit draws the button text and stroke in the accent
                            // colour, and insufficient credit draws them in the error red.
                            // Example: price 5000.0, text present, credit false gives a
                            // red-outlined button. A tap on it then runs handleActionClick(),
                            // which hides the button.
                            if (creditSufficientForRide) {
                                actionButton.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorAccentDeep));
                                actionButton.setStrokeColorResource(R.color.colorAccentDeep);
                            } else {
                                actionButton.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.error_red));
                                actionButton.setStrokeColorResource(R.color.error_red);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }
}
