/*
 * Inflates the cab settings layout and resolves its toolbar, six switch cells, four text cells,
 * the payment section, a loading view and the scroll view by id. inflate creates the tree against
 * parent and attaches it when asked. It then passes the root as a plain View to the private
 * constructor, which runs all fourteen lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.cell.SwitchCell;
import cab.snapp.snappuikit.cell.TextCell;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of layout/view_setting (the cab settings). */
public final class SettingBinding implements ViewBinding {
    /**
     * The root is kept as View with no cast, so the layout's root element may be of any class.
     */
    private final View rootView;
    public final TallanoToolbar toolbar;
    public final SwitchCell secureCallSwitchCell;
    public final SwitchCell newsletterSwitchCell;
    public final SwitchCell rideInfoEmailSwitchCell;
    public final SwitchCell statisticSwitchCell;
    public final SwitchCell trafficInfoSwitchCell;
    public final SwitchCell snapToRoadSwitchCell;
    public final TextCell languageTextCell;
    public final TextCell defaultWalletTextCell;
    public final TextCell accountSecurityCell;
    public final TextCell passkeyCell;
    /**
     * The payment section and loading view are plain View, so only View methods such as visibility
     * are available without a cast.
     */
    public final View paymentSectionContainer;
    public final View loadingView;
    public final NestedScrollView contentScrollView;

    private SettingBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        // Ids are snake_case and field names are their camelCase forms, so an id renamed in the
        // layout must be renamed here too.
        secureCallSwitchCell = rootView.findViewById(R.id.secure_call_switch_cell);
        newsletterSwitchCell = rootView.findViewById(R.id.newsletter_switch_cell);
        rideInfoEmailSwitchCell = rootView.findViewById(R.id.ride_info_email_switch_cell);
        statisticSwitchCell = rootView.findViewById(R.id.statistic_switch_cell);
        trafficInfoSwitchCell = rootView.findViewById(R.id.traffic_info_switch_cell);
        snapToRoadSwitchCell = rootView.findViewById(R.id.snap_to_road_switch_cell);
        languageTextCell = rootView.findViewById(R.id.language_text_cell);
        defaultWalletTextCell = rootView.findViewById(R.id.default_wallet_text_cell);
        accountSecurityCell = rootView.findViewById(R.id.account_security_cell);
        passkeyCell = rootView.findViewById(R.id.passkey_cell);
        paymentSectionContainer = rootView.findViewById(R.id.payment_section_container);
        loadingView = rootView.findViewById(R.id.loading_view);
        contentScrollView = rootView.findViewById(R.id.content_scroll_view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_setting, parent, false);
        // addView runs on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new SettingBinding(root);
    }
}
