/*
 * Binds the scheduled ride's price info dialog: a title, subtitle, illustration and close icon.
 * The only entry, inflate, inflates the layout with no parent and without attaching, then the
 * private constructor looks up each view by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;

/** View binding of layout/view_schedule_ride_price_info_dialog. */
public final class PriceInfoDialogBinding implements ViewBinding {
    private final View rootView;
    public final TextView viewScheduleRidePriceInfoTitleTv;
    public final TextView viewScheduleRidePriceInfoSubTitleTv;
    public final ImageView viewScheduleRidePriceInfoImg;
    public final ImageView viewScheduleRidePriceInfoCloseImg;

    private PriceInfoDialogBinding(View rootView) {
        this.rootView = rootView;
        viewScheduleRidePriceInfoTitleTv = rootView.findViewById(R.id.view_schedule_ride_price_info_title_tv);
        viewScheduleRidePriceInfoSubTitleTv = rootView.findViewById(R.id.view_schedule_ride_price_info_sub_title_tv);
        viewScheduleRidePriceInfoImg = rootView.findViewById(R.id.view_schedule_ride_price_info_img);
        viewScheduleRidePriceInfoCloseImg = rootView.findViewById(R.id.view_schedule_ride_price_info_close_img);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static PriceInfoDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_ attributes, so whoever shows
        // the view decides its size.
        return new PriceInfoDialogBinding(inflater.inflate(R.layout.view_schedule_ride_price_info_dialog, null, false));
    }
}
