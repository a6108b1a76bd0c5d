package app.di.cabprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.galdeto.passenger.R;
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;

/**
 * The credit top-up sheet, opened for a place (CreditRequest.PLACE) that names where the top-up
 * was asked for. The top-up payment screen is not in this build: the sheet shows its title only.
 */
public class TopUpBottomSheet extends BottomSheetDialogFragment {
    private static final String PLACE_KEY = "TOP_UP_PLACE";

    public static TopUpBottomSheet newInstance(CreditRequest.PLACE place) {
        TopUpBottomSheet sheet = new TopUpBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putSerializable(PLACE_KEY, place);
        sheet.setArguments(arguments);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.home_top_up_title);
        title.setPadding(48, 48, 48, 48);
        return title;
    }
}
