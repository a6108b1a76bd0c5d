/*
 * Wires SettingView to its layout: the constructor looks up each required child view in source and
 * stores the switches, summary labels, divider and collapsing toolbar into SettingView's fields.
 * It also attaches a debouncing click listener to eleven title and summary views, and every one of
 * them forwards the clicked view to settingView.onItemsTitleClick. Views that only receive a
 * listener are held in private fields, so unbind can later detach every listener. unbind then
 * clears the stored fields and the target, and it may run only once.
 */
package cab.tallano.passenger.units.setting;

import android.view.View;
import android.widget.TextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.snappuikit_old.TallanoSwitch;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class SettingView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
     * second call.
     */
    private SettingView target;

    /**
     * These eleven views each carry a listener that captures settingView; they are kept only so
     * unbind can call setOnClickListener(null) on each.
     */
    private View defaultWalletSummaryView;
    private View trafficShowItemTitleView;
    private View languageSelectTitleView;
    private View languageSelectSummaryView;
    private View newsLetterTitleView;
    private View rideInfoEmailTitleView;
    private View rideInfoSmsTitleView;
    private View rideTransactionSmsTitleView;
    private View statisticDataTitleView;
    private View defaultWalletTitleView;
    private View aboutUsTitleView;

    /**
     * Binds against the view's own hierarchy: target doubles as source, so every id is searched
     * within SettingView itself.
     */
    public SettingView_ViewBinding(SettingView target) {
        this(target, target);
    }

    /**
     * Every lookup is required: if an id is missing from source, or castView finds a view of
     * another class, the lookup throws and binding stops partway, leaving any fields already
     * assigned in place.
     */
    public SettingView_ViewBinding(final SettingView settingView, View source) {
        this.target = settingView;
        View view;
        // This view is both a stored field and a click target, so it is found once with
        // findRequiredView, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.view_setting_select_default_wallet_summary_textView, "field 'defaultWalletTextView' and method 'onItemsTitleClick'");
        settingView.defaultWalletTextView = Utils.castView(view, R.id.view_setting_select_default_wallet_summary_textView, "field 'defaultWalletTextView'", TextView.class);
        defaultWalletSummaryView = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double
        // tap reaches onItemsTitleClick once; p0 is passed through unchanged, as it is the only
        // argument that differs between the eleven listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
        // Switches are bound as fields only; this class attaches no listener to them.
        settingView.newsLetterSwitch = Utils.findRequiredViewAsType(source, R.id.view_setting_add_to_news_letter_switch, "field 'newsLetterSwitch'", TallanoSwitch.class);
        settingView.rideInfoEmailSwitch = Utils.findRequiredViewAsType(source, R.id.view_setting_receive_ride_emails_switch, "field 'rideInfoEmailSwitch'", TallanoSwitch.class);
        settingView.rideInfoSMSSwitch = Utils.findRequiredViewAsType(source, R.id.view_setting_receive_ride_sms_switch, "field 'rideInfoSMSSwitch'", TallanoSwitch.class);
        settingView.rideTransactionSMSSwitch = Utils.findRequiredViewAsType(source, R.id.view_setting_ride_transaction_sms_switch, "field 'rideTransactionSMSSwitch'", TallanoSwitch.class);
        settingView.statisticInfoSwitch = Utils.findRequiredViewAsType(source, R.id.view_setting_access_to_statistic_info_switch, "field 'statisticInfoSwitch'", TallanoSwitch.class);
        settingView.trafficMapSwitch = Utils.findRequiredViewAsType(source, R.id.view_setting_show_traffic_switch, "field 'trafficMapSwitch'", TallanoSwitch.class);
        Utils.findRequiredViewAsType(source, R.id.view_setting_map_section_textView, "field 'trafficSectionTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_setting_show_traffic_title_textView, "field 'trafficShowItemTitle' and method 'onItemsTitleClick'");
        // The cast result is not stored; the cast only checks that the title is a TextView before
        // it becomes a click target.
        Utils.castView(view, R.id.view_setting_show_traffic_title_textView, "field 'trafficShowItemTitle'", TextView.class);
        trafficShowItemTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
        // Bound as a plain View with no cast, so any view class with this id is accepted.
        settingView.trafficDivider = Utils.findRequiredView(source, R.id.view_setting_show_traffic_divider, "field 'trafficDivider'");
        view = Utils.findRequiredView(source, R.id.view_setting_select_language_title_textView, "field 'languageSelectTitleTextView' and method 'onItemsTitleClick'");
        Utils.castView(view, R.id.view_setting_select_language_title_textView, "field 'languageSelectTitleTextView'", TextView.class);
        languageSelectTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_setting_select_language_summary_textView, "field 'languageSelectSummaryTextView' and method 'onItemsTitleClick'");
        // Unlike the language title above, the summary is both stored on settingView and
        // clickable, so tapping either the title or the summary reaches onItemsTitleClick.
        settingView.languageSelectSummaryTextView = Utils.castView(view, R.id.view_setting_select_language_summary_textView, "field 'languageSelectSummaryTextView'", TextView.class);
        languageSelectSummaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
        settingView.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        // From here on each view is only a click target: nothing is written to settingView, and
        // the private field is the sole reference this object keeps.
        view = Utils.findRequiredView(source, R.id.view_setting_add_to_news_letter_title_textView, "method 'onItemsTitleClick'");
        newsLetterTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_setting_receive_ride_emails_title_textView, "method 'onItemsTitleClick'");
        rideInfoEmailTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_setting_receive_ride_sms_title_textView, "method 'onItemsTitleClick'");
        rideInfoSmsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_setting_ride_transaction_sms_title_textView, "method 'onItemsTitleClick'");
        rideTransactionSmsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_setting_access_to_statistic_data_title_textView, "method 'onItemsTitleClick'");
        statisticDataTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_setting_select_default_wallet_title_textView, "method 'onItemsTitleClick'");
        defaultWalletTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
        // Last of the eleven listeners; unbind clears each clickable view one by one, so a new
        // clickable id needs both a private field and matching lines there.
        view = Utils.findRequiredView(source, R.id.view_setting_about_us_title_textView, "method 'onItemsTitleClick'");
        aboutUsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                settingView.onItemsTitleClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before nulling the field, so the rest of the method can still
        // clear its fields after this binder is marked spent.
        SettingView target = this.target;
        // A second unbind on the same binder throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field nulled here reads as null in SettingView after unbind, so code there that
        // runs later cannot rely on it.
        target.defaultWalletTextView = null;
        target.newsLetterSwitch = null;
        target.rideInfoEmailSwitch = null;
        target.rideInfoSMSSwitch = null;
        target.rideTransactionSMSSwitch = null;
        target.statisticInfoSwitch = null;
        target.trafficMapSwitch = null;
        target.languageSelectSummaryTextView = null;
        target.collapsingToolbar = null;

        // Each listener is removed before its reference is dropped, since the view is reached only
        // through that field; removing it also releases the settingView the anonymous listener
        // captured.
        defaultWalletSummaryView.setOnClickListener(null);
        defaultWalletSummaryView = null;
        trafficShowItemTitleView.setOnClickListener(null);
        trafficShowItemTitleView = null;
        languageSelectTitleView.setOnClickListener(null);
        languageSelectTitleView = null;
        languageSelectSummaryView.setOnClickListener(null);
        languageSelectSummaryView = null;
        newsLetterTitleView.setOnClickListener(null);
        newsLetterTitleView = null;
        rideInfoEmailTitleView.setOnClickListener(null);
        rideInfoEmailTitleView = null;
        rideInfoSmsTitleView.setOnClickListener(null);
        rideInfoSmsTitleView = null;
        rideTransactionSmsTitleView.setOnClickListener(null);
        rideTransactionSmsTitleView = null;
        statisticDataTitleView.setOnClickListener(null);
        statisticDataTitleView = null;
        defaultWalletTitleView.setOnClickListener(null);
        defaultWalletTitleView = null;
        aboutUsTitleView.setOnClickListener(null);
        aboutUsTitleView = null;
    }
}
