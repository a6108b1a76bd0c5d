/*
 * Builds an in-app chat notification widget that inflates its layout into itself, gives each
 * clickable part a listener object holding this view, and styles its children from XML attributes
 * with fallback resources. New data is not applied at once: setData posts a NotificationUpdater to
 * run later on the UI thread. Callers set the ride id and the close and message callbacks, which
 * sit in public fields that the listener and updater objects handed this view can reach. The
 * secondary flag shows or hides a side indicator.
 */
package cab.tallano.cheetah_module.presentation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.chat.R;
import cab.snapp.cheetah_module.chat.ui.ActionClickListener;
import cab.snapp.cheetah_module.chat.ui.DismissClickListener;
import cab.snapp.cheetah_module.chat.ui.FirstButtonClickListener;
import cab.snapp.cheetah_module.chat.ui.FullDismissClickListener;
import cab.snapp.cheetah_module.chat.ui.InAppNotificationView;
import cab.snapp.cheetah_module.chat.ui.NotificationUpdater;
import cab.snapp.cheetah_module.chat.ui.SecondButtonClickListener;
import app.event.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ChatInAppNotificationView extends FrameLayout implements InAppNotificationView {

    /**
     * Holds what inflate returned; with a parent given and attachToRoot true that is this view
     * itself, not the layout's top child.
     */
    public View rootView;
    /**
     * Takes a string and an integer; it stays null until setOnMessageClickListener is called.
     */
    public Function2<? super String, ? super Integer, Unit> onMessageClickListener;
    /**
     * Close callback; null until setOnCLoseClickListener is called.
     */
    public Function0<Unit> onCloseClickListener;
    /**
     * Mirrors the last value passed to setSecondary, including the one applied from XML during
     * construction.
     */
    public boolean secondary;
    /**
     * Starts as an empty string rather than null, and setRideId throws on null, so the setter
     * never makes it null.
     */
    public String rideId = "";

    /**
     * The companion has no members besides its constructors; this field is its single instance.
     */
    public static final ChatInAppNotificationView.Companion Companion = new ChatInAppNotificationView.Companion((DefaultConstructorMarker)null);

    @Override
    public String getRideId() {
        return this.rideId;
    }

    @Override
    public void setData(User user, String rideId, String firstBtnMsg, String secondBtnMsg, Function0<Unit> onShown) {
        // View.post queues the update to run later on the UI thread, so the new user, ride id and
        // button texts are not on screen when setData returns.
        this.post(new NotificationUpdater(user, this, rideId, firstBtnMsg, secondBtnMsg, onShown));
    }

    @Override
    public void setOnCLoseClickListener(Function0<Unit> listener) {
        // Replaces any earlier listener; a null argument is stored as is and clears it.
        this.onCloseClickListener = listener;
    }

    @Override
    public void setOnMessageClickListener(Function2<? super String, ? super Integer, Unit> listener) {
        this.onMessageClickListener = listener;
    }

    @Override
    public void setRideId(String rideId) {
        // Throws on null so that getRideId keeps returning a non-null string.
        Intrinsics.checkNotNullParameter(rideId, "<set-?>");
        this.rideId = rideId;
    }

    @Override
    public void setSecondary(boolean secondary) {
        // The flag is stored even when the indicator view is missing. GONE means a non-secondary
        // notification takes no space for it.
        this.secondary = secondary;
        View indicator = this.findViewById(R.id.cheetah_view_in_app_notification_secondary_indicator);
        if (indicator != null) {
            indicator.setVisibility(secondary ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Chains to the three-argument constructor with no attributes, so the null check here runs
     * only after inflation and styling have finished.
     */
    public ChatInAppNotificationView(Context context) {
        this(context, (AttributeSet)null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * A defStyleAttr of 0 means no default style attribute is looked up; values come from
     * attributeSet and the theme.
     */
    public ChatInAppNotificationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ChatInAppNotificationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this view as parent and attachToRoot true adds the layout's views as
        // children, so every findViewById below searches them; the five click listeners are then
        // set on views found by id and cast to fixed types, so a layout without one of those ids
        // would throw a NullPointerException here.
        this.rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_chat_in_app_notification, this, true);
        ((ConstraintLayout)this.findViewById(R.id.cheetah_view_in_app_notification_root)).setOnClickListener((OnClickListener)(new FullDismissClickListener(this)));
        ((AppCompatImageButton)this.findViewById(R.id.cheetah_view_in_app_notification_edit_button)).setOnClickListener((OnClickListener)(new DismissClickListener(this)));
        ((AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_first_message_button)).setOnClickListener((OnClickListener)(new FirstButtonClickListener(this)));
        ((AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_second_message_button)).setOnClickListener((OnClickListener)(new SecondButtonClickListener(this)));
        ((AppCompatImageButton)this.findViewById(R.id.cheetah_view_in_app_notification_close_button)).setOnClickListener((OnClickListener)(new ActionClickListener(this)));
        // Reads this view's styleable attributes; with a null attributeSet, as from the
        // one-argument constructor, values come only from the theme and unset ones fall back to
        // the defaults passed below.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.ChatInAppNotificationView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026hatInAppNotificationView)");
        Context currentContext = this.getContext();
        // All of the styling, the setSecondary call and the recycle of the typed array sit inside
        // this check.
        if (currentContext != null) {
            // The background attribute styles both the secondary indicator and the background
            // image, each falling back to the same notification background drawable.
            View indicator = this.findViewById(R.id.cheetah_view_in_app_notification_secondary_indicator);
            if (indicator != null) {
                indicator.setBackgroundResource(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_background, R.drawable.cheetah_bg_in_app_notification));
            }

            AppCompatImageView backgroundImage = (AppCompatImageView)this.findViewById(R.id.cheetah_view_in_app_notification_background);
            if (backgroundImage != null) {
                backgroundImage.setBackgroundResource(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_background, R.drawable.cheetah_bg_in_app_notification));
            }

            // closeIcon is applied as the close button's background, not as its image.
            AppCompatImageButton closeButton = (AppCompatImageButton)this.findViewById(R.id.cheetah_view_in_app_notification_close_button);
            if (closeButton != null) {
                closeButton.setBackgroundResource(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_closeIcon, R.drawable.cheetah_ic_close));
            }

            // message_background is applied to the edit button and both message buttons, falling
            // back to the light green rectangle drawable.
            AppCompatImageButton editButton = (AppCompatImageButton)this.findViewById(R.id.cheetah_view_in_app_notification_edit_button);
            if (editButton != null) {
                editButton.setBackgroundResource(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_message_background, R.drawable.cheetah_bg_rectangle_very_light_green));
            }

            AppCompatTextView firstMessageButton = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_first_message_button);
            if (firstMessageButton != null) {
                firstMessageButton.setBackgroundResource(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_message_background, R.drawable.cheetah_bg_rectangle_very_light_green));
            }

            AppCompatTextView secondMessageButton = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_second_message_button);
            if (secondMessageButton != null) {
                secondMessageButton.setBackgroundResource(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_message_background, R.drawable.cheetah_bg_rectangle_very_light_green));
            }

            AppCompatImageButton editButtonAgain = (AppCompatImageButton)this.findViewById(R.id.cheetah_view_in_app_notification_edit_button);
            if (editButtonAgain != null) {
                editButtonAgain.setBackgroundResource(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_message_background, R.drawable.cheetah_bg_rectangle_very_light_green));
            }

            AppCompatTextView firstMessageButtonAgain = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_first_message_button);
            if (firstMessageButtonAgain != null) {
                firstMessageButtonAgain.setBackgroundResource(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_message_background, R.drawable.cheetah_bg_rectangle_very_light_green));
            }

            AppCompatTextView secondMessageButtonAgain = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_second_message_button);
            if (secondMessageButtonAgain != null) {
                secondMessageButtonAgain.setBackgroundResource(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_message_background, R.drawable.cheetah_bg_rectangle_very_light_green));
            }

            // TextView.setTextAppearance(int) exists from API 23 (M); older devices take the
            // overload that also needs a Context, and both branches map the same attributes to the
            // same default styles.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Each of the five text views has its own text-appearance attribute; the two
                // message buttons share one default style.
                TextView cabTypeTextView = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_car_type_text_view);
                if (cabTypeTextView != null) {
                    cabTypeTextView.setTextAppearance(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_cabTypeTextAppearance, R.style.cheetah_in_app_notification_cab_type));
                }

                TextView driverNameTextView = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_driver_name_text_view);
                if (driverNameTextView != null) {
                    driverNameTextView.setTextAppearance(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_driverNameTextAppearance, R.style.cheetah_in_app_notification_driver_name));
                }

                TextView messageTextView = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_text);
                if (messageTextView != null) {
                    messageTextView.setTextAppearance(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_messageTextAppearance, R.style.cheetah_in_app_notification_message));
                }

                TextView firstMessageTextView = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_first_message_button);
                if (firstMessageTextView != null) {
                    firstMessageTextView.setTextAppearance(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_firstMessageButtonTextAppearance, R.style.cheetah_in_app_notification_messages));
                }

                TextView secondMessageTextView = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_second_message_button);
                if (secondMessageTextView != null) {
                    secondMessageTextView.setTextAppearance(typedArray.getResourceId(R.styleable.ChatInAppNotificationView_secondMessageButtonTextAppearance, R.style.cheetah_in_app_notification_messages));
                }
            } else {
                // The same five lookups as the branch above, passing currentContext as the older
                // overload requires.
                TextView cabTypeTextViewAgain = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_car_type_text_view);
                if (cabTypeTextViewAgain != null) {
                    cabTypeTextViewAgain.setTextAppearance(currentContext, typedArray.getResourceId(R.styleable.ChatInAppNotificationView_cabTypeTextAppearance, R.style.cheetah_in_app_notification_cab_type));
                }

                TextView driverNameTextViewAgain = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_driver_name_text_view);
                if (driverNameTextViewAgain != null) {
                    driverNameTextViewAgain.setTextAppearance(currentContext, typedArray.getResourceId(R.styleable.ChatInAppNotificationView_driverNameTextAppearance, R.style.cheetah_in_app_notification_driver_name));
                }

                TextView messageTextViewAgain = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_text);
                if (messageTextViewAgain != null) {
                    messageTextViewAgain.setTextAppearance(currentContext, typedArray.getResourceId(R.styleable.ChatInAppNotificationView_messageTextAppearance, R.style.cheetah_in_app_notification_message));
                }

                TextView firstMessageTextViewAgain = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_first_message_button);
                if (firstMessageTextViewAgain != null) {
                    firstMessageTextViewAgain.setTextAppearance(currentContext, typedArray.getResourceId(R.styleable.ChatInAppNotificationView_firstMessageButtonTextAppearance, R.style.cheetah_in_app_notification_messages));
                }

                TextView secondMessageTextViewAgain = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_second_message_button);
                if (secondMessageTextViewAgain != null) {
                    secondMessageTextViewAgain.setTextAppearance(currentContext, typedArray.getResourceId(R.styleable.ChatInAppNotificationView_secondMessageButtonTextAppearance, R.style.cheetah_in_app_notification_messages));
                }
            }

            // An editButtonImage drawable, when one is set, becomes the edit button's image;
            // editImageApplied is Unit when that happened and null otherwise.
            Drawable editImage = typedArray.getDrawable(R.styleable.ChatInAppNotificationView_editButtonImage);
            Unit editImageApplied;
            if (editImage != null) {
                Drawable image = editImage;
                AppCompatImageButton btnOrNull = (AppCompatImageButton)this.findViewById(R.id.cheetah_view_in_app_notification_edit_button);
                if (btnOrNull != null) {
                    btnOrNull.setImageDrawable(image);
                    editImageApplied = Unit.INSTANCE;
                } else {
                    editImageApplied = null;
                }
            } else {
                editImageApplied = null;
            }

            // Fall back to the default edit icon when no custom image was applied
            int editImageResult = editImageApplied == null ? 1 : 0;
            // editImageResult is 1 whenever no custom image was applied, which covers both an
            // unset attribute and a missing button; in the second case the lookup below finds
            // nothing, so no image is set.
            if (editImageResult != 0) {
                AppCompatImageButton btnOrNull = (AppCompatImageButton)this.findViewById(R.id.cheetah_view_in_app_notification_edit_button);
                if (btnOrNull != null) {
                    btnOrNull.setImageResource(R.drawable.cheetah_ic_edit);
                }
            }

            // Without a firstMessageButtonLabel attribute the first button shows the fixed string
            // literal instead.
            String firstMessageButtonLabel = typedArray.getString(R.styleable.ChatInAppNotificationView_firstMessageButtonLabel);
            TextView firstMessageLabelView = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_first_message_button);
            if (firstMessageLabelView != null) {
                firstMessageLabelView.setText(firstMessageButtonLabel == null ? "\ud83d\udc4d" : firstMessageButtonLabel);
            }

            TextView secondMessageLabelView = (AppCompatTextView)this.findViewById(R.id.cheetah_view_in_app_notification_second_message_button);
            if (secondMessageLabelView != null) {
                // The second label has no fallback: getString returns null when the attribute is
                // unset, and setText(null) leaves the button with empty text.
                secondMessageLabelView.setText(typedArray.getString(R.styleable.ChatInAppNotificationView_secondMessageButtonLabel));
            }

            // Applies the XML flag through setSecondary so the indicator's visibility matches it;
            // with the attribute unset the view is not secondary and the indicator is GONE.
            this.setSecondary(typedArray.getBoolean(R.styleable.ChatInAppNotificationView_secondary, false));
            Unit done = Unit.INSTANCE;
            // Returns the typed array to the system; nothing may be read from it after this call.
            typedArray.recycle();
        }
    }

    /**
     * Has no state; the public constructor that takes a DefaultConstructorMarker builds the static
     * Companion instance by delegating to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
