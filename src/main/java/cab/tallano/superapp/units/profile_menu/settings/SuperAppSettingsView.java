/*
 * Implements the settings screen view, which the presenter drives after setPresenter.
 * onFinishInflate must run first: it creates the loading dialog and toolbar helper and sets the
 * title and back button. The presenter then fills the list through setupAdapter, refreshes single
 * rows, shows wallet or language pickers, toggles loading, or shows an error toast. Row taps go
 * back to the presenter through the inner click handler, and picker selections and confirmations
 * go to listeners that are given this view. Nullable fields are checked before use, so calls made
 * before inflation or before a presenter is set do nothing.
 */
package cab.tallano.superapp.units.profile_menu.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.passenger.data.models.Wallet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.injection.ViewIds;
import app.deeplink.NoInternetDialog;
import shared.app.dialogs.AppDialog;
import shared.app.dialogs.content.list.ListDialogContent;
import app.superapp.settings.BackButtonListener;
import app.superapp.settings.LanguageConfirmListener;
import app.superapp.settings.LanguageSelectListener;
import app.superapp.settings.SuperAppSettingsPresenter;
import app.superapp.settings.WalletConfirmListener;
import app.superapp.settings.WalletSelectListener;
import app.superapp.settings.adapter.SettingsItemAdapter;
import app.settings.item.SettingsItem;
import app.ui.handlers.TallanoToast;
import app.ui.handlers.ToolbarHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuperAppSettingsView extends ConstraintLayout implements BaseView<SuperAppSettingsPresenter> {

    /**
     * Null until setPresenter runs; the click handler checks it, so taps before then are dropped.
     */
    @Nullable
    public SuperAppSettingsPresenter presenter;

    public static final int DEFAULT_VALUE = 0;

    @Nullable
    public ToolbarHolder toolbarHelper;

    /**
     * Holds only the most recently built language dialog; each showSelectLanguageDialog call
     * replaces it.
     */
    @Nullable
    public AppDialog languageDialog;

    @Nullable
    public AppDialog walletDialog;

    /**
     * Created in onFinishInflate; showLoading and hideLoading do nothing while it is still null.
     */
    @Nullable
    public NoInternetDialog loadingDialog;

    /**
     * Redraws a single row by position instead of the whole list; nothing happens if setupAdapter
     * has not attached an adapter yet.
     */
    public final void notifyAdapterPositionChange(final int position) {
        final RecyclerView.Adapter adapter = ((RecyclerView) findViewById(ViewIds.settings_recycler)).getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The constructors mirror ConstraintLayout's; inflation from XML uses the two-argument form,
     * and each one rejects a null context at once.
     */
    public SuperAppSettingsView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SuperAppSettingsView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SuperAppSettingsView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Children from the XML exist only from this point, so the view lookups and toolbar setup are
     * done here and not in the constructors.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        loadingDialog = new NoInternetDialog(getContext());
        toolbarHelper = new ToolbarHolder(this);

        ((CollapsingToolbarLayout) findViewById(ViewIds.topBarLayout).findViewById(R.id.collapsing_toolbar))
                .setTitle(getContext().getString(R.string.super_app_profile_menu_settings));
        // toolbarHelper was assigned just above, so this check always passes at this point.
        if (toolbarHelper != null) {
            toolbarHelper.setBackButton(
                    R.drawable.ic_header_back
                    , new BackButtonListener(this));
        }
    }

    @Override
    public void setPresenter(SuperAppSettingsPresenter superAppSettingsPresenter) {
        this.presenter = superAppSettingsPresenter;
    }

    public final void hideLoading() {
        final NoInternetDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.hideLoadingDialog();
        }
    }

    public final void showLoading() {
        final NoInternetDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.showLoadingDialog();
        }
    }

    /**
     * Resolves each wallet's name resource to text and shows a single-choice dialog with
     * selectedPosition pre-checked. For example, three wallets and selectedPosition 1 show three
     * names with the second one checked.
     */
    public final void showSelectWalletLanguage(List<? extends Wallet> wallets, int selectedPosition) {
        Intrinsics.checkNotNullParameter(wallets, "wallets");
        // Returns early without building or showing any dialog when there is no context.
        if (getContext() == null) {
            return;
        }
        // collectionSizeOrDefault gives the list's own size here, so the array is sized exactly;
        // 10 applies only to non-collection iterables.
        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wallets, 10));
        for (Wallet wallet : wallets) {
            list.add(getContext().getString(wallet.getName()));
        }

        ListDialogContent listDialogContent = new ListDialogContent.Builder()
                .setMessageList(list)
                .setDefaultCheckedItemPosition(selectedPosition)
                .setMessage(getContext().getString(R.string.default_wallet_dialog_description))
                .setSingleItemSelectedListener(new WalletSelectListener(this))
                .build();

        // A new dialog is built on every call and replaces the field, so the field always points
        // at the latest wallet dialog.
        walletDialog = new AppDialog.DialogBuilder(getContext())
                .setDialogTitle(R.string.default_wallet)
                .setIcon(R.drawable.ic_wallet)
                .setDialogViewType(listDialogContent)
                .setPositiveButton(R.string.default_wallet_confirmation, new WalletConfirmListener(this))
                .build();

        AppDialog appDialog = walletDialog;
        if (appDialog != null) {
            appDialog.show();
        }
    }

    /**
     * Replaces any earlier adapter with a new one over the given items. Call it before
     * notifyAdapterPositionChange, which acts on whichever adapter is attached.
     */
    public final void setupAdapter(List<? extends SettingsItem> settingsItems) {
        Intrinsics.checkNotNullParameter(settingsItems, "settingsItems");
        final RecyclerView settingsRecyclerView = findViewById(ViewIds.settings_recycler);
        final SettingsItemAdapter settingsItemAdapter = new SettingsItemAdapter(settingsItems);

        settingsItemAdapter.setOnAdapterItemClick(new SettingsItemClickHandler());

        settingsRecyclerView.setAdapter(settingsItemAdapter);
    }

    /**
     * Shows a generic error text in the cherry colour; no details of the failure are passed in.
     */
    public final void showErrorToast() {
        if (getContext() == null) {
            return;
        }
        TallanoToast.makeText(
                getContext(), getContext().getString(R.string.error)
        )
                .textColor(ContextCompat.getColor(getContext(), R.color.cherry))
                .show();
    }

    /**
     * languages holds string resource ids, one per language, and each id is resolved to text in
     * the current locale. Unlike the wallet dialog, this one has no description message and takes
     * its icon from a font glyph resource.
     */
    public final void showSelectLanguageDialog(List<Integer> languages, int selectedPosition) {
        Intrinsics.checkNotNullParameter(languages, "languages");
        if (getContext() == null) {
            return;
        }

        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
        for (Iterator<Integer> iterator = languages.iterator(); iterator.hasNext(); ) {
            // Unboxes each Integer through Number; a null element would fail here.
            int stringRes = ((Number) iterator.next()).intValue();
            list.add(getContext().getString(stringRes));
        }

        ListDialogContent listDialogContent = new ListDialogContent.Builder()
                .setMessageList(list)
                .setDefaultCheckedItemPosition(selectedPosition)
                .setSingleItemSelectedListener(new LanguageSelectListener(this))
                .build();
        languageDialog = new AppDialog.DialogBuilder(getContext())
                .setIconFont(R.string.ic_font_select_lang)
                .setTheme(0)
                .setDialogTitle(R.string.select_language)
                .setDialogViewType(listDialogContent)
                .setPositiveButtonText(R.string.select_this_language)
                .setPositiveButton(R.string.select_this_language, new LanguageConfirmListener(this))
                .build();

        AppDialog appDialog = languageDialog;
        if (appDialog != null) {
            appDialog.show();
        }

    }


    /**
     * Adapts the adapter's one-argument Kotlin callback. The generic invoke casts its argument to
     * SettingsItem and returns Unit, as Function1 requires, and the typed invoke forwards the item
     * to the presenter.
     */
    private final class SettingsItemClickHandler extends Lambda implements Function1 {
        @Override
        public Object invoke(Object item) {
            this.invoke((SettingsItem) item);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull SettingsItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The presenter is read at click time, so one set after setupAdapter is still used.
            SuperAppSettingsPresenter settingsPresenter = SuperAppSettingsView.this.presenter;
            if (settingsPresenter != null) {
                settingsPresenter.onSettingItemClick(it);
            }

        }

        SettingsItemClickHandler() {
            // The 1 is the lambda's arity and matches Function1.
            super(1);
        }
    }
}
