/*
 * Fills the chat in-app notification view with driver details, the message text and up to two
 * button labels, then runs the onShown callback. As a Runnable, it does all of this only when the
 * caller runs it, using the values fixed at construction. With a null driver, the plate and avatar
 * are skipped and the name and car-type texts are cleared. The message and buttons are still set
 * in that case. The button labels set here are what the first and second button click listeners
 * later read back from the same views.
 */
package cab.snapp.cheetah_module.chat.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import cab.tallano.cheetah_module.presentation.ChatInAppNotificationView;

import app.core.chat.R;
import app.event.user.PlateNumber;
import app.event.user.User;

import app.dialog.PlateView.PlateViewBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import kotlin.jvm.functions.Function0;

public final class NotificationUpdater implements Runnable {
    public final User driver;
    public final ChatInAppNotificationView view;
    public final String message;
    public final String firstButtonText;
    public final String secondButtonText;
    /**
     * Optional callback, run last once the view is filled.
     */
    public final Function0 onShown;

    public NotificationUpdater(User driver, ChatInAppNotificationView view, String message, String firstButtonText, String secondButtonText, Function0 onShown) {
        this.driver = driver;
        this.view = view;
        this.message = message;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.onShown = onShown;
    }

    @Override
    public final void run() {
        // The plate is drawn only when there is both a driver and a plate number; otherwise the
        // plate layout is left untouched.
        if (driver != null) {
            PlateNumber plateNumber = driver.getPlateNumber();
            if (plateNumber != null) {
                int type = plateNumber.getType();
                boolean motorcycle = plateNumber.isMotorcycle();
                String partA = plateNumber.getPartA();
                String partB = plateNumber.getPartB();
                String countryId = plateNumber.getCountryId();
                String cityName = plateNumber.getCityName();
                String character = plateNumber.getCharacter();
                PlateViewBuilder builder = new PlateViewBuilder();
                LinearLayout plateLayout = (LinearLayout) view.findViewById(R.id.cheetah_view_in_app_notification_number_plate);
                PlateViewBuilder frameBuilder = builder.viewFrame(plateLayout);
                // A motorcycle plate uses only partB as its main number. The zone type, partA,
                // country id, city name and character apply only to other plates.
                if (motorcycle) {
                    frameBuilder.bikeMainNumber(partB).isMotorcycle(true).build();
                } else {
                    frameBuilder.zoneType(type).mainNumberPartA(partA).mainNumberPartB(partB).countryId(countryId)
                            .cityName(cityName).mainCharacter(character).build();
                }
            }
        }
        Resources resources = view.getContext().getResources();
        Drawable placeholder = ResourcesCompat.getDrawable(resources, R.drawable.cheetah_ic_driver_placeholder_large, null);
        if (driver != null) {
            // Disk caching is off, and the request signature is keyed by the driver object's
            // equals and hashCode. A different driver value therefore triggers a fresh load even
            // for the same avatar URL. The placeholder shows while the image loads.
            Glide.with(view.getContext())
                    .load(driver.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(new ObjectKey(driver))
                    .fitCenter()
                    .circleCrop()
                    .placeholder(placeholder)
                    .into((AppCompatImageView) view.findViewById(R.id.cheetah_view_in_app_notification_driver_avatar));
        }
        TextView nameView = (AppCompatTextView) view.findViewById(R.id.cheetah_view_in_app_notification_driver_name_text_view);
        if (nameView != null) {
            // With no driver, null text is set, which the TextView shows as empty.
            nameView.setText(driver == null ? null : driver.getName());
        }
        TextView carTypeView = (AppCompatTextView) view.findViewById(R.id.cheetah_view_in_app_notification_car_type_text_view);
        if (carTypeView != null) {
            carTypeView.setText(driver == null ? null : driver.getCarName());
        }
        TextView messageView = (AppCompatTextView) view.findViewById(R.id.cheetah_view_in_app_notification_text);
        if (messageView != null) {
            messageView.setText(message);
        }
        // A button without text is hidden
        TextView firstButton = (AppCompatTextView) view.findViewById(R.id.cheetah_view_in_app_notification_first_message_button);
        if (firstButtonText != null) {
            if (firstButton != null) {
                firstButton.setText(firstButtonText);
            }
        } else if (firstButton != null) {
            // GONE rather than INVISIBLE, so a hidden button also gives up its space in the
            // layout.
            firstButton.setVisibility(View.GONE);
        }
        TextView secondButton = (AppCompatTextView) view.findViewById(R.id.cheetah_view_in_app_notification_second_message_button);
        if (secondButtonText != null) {
            if (secondButton != null) {
                secondButton.setText(secondButtonText);
            }
        } else if (secondButton != null) {
            secondButton.setVisibility(View.GONE);
        }
        if (onShown != null) {
            // Runs only after every field above is set, so the callback sees a fully filled view.
            onShown.invoke();
        }
    }
}
