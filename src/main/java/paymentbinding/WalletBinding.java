/*
 * Binds the wallet management layout. The private constructor looks up every part of the screen by
 * id once: toolbar, scrolling content, balance card, add-fund entry, walletBaly card, payment card
 * cell and list, shimmer and error layout with its retry button. inflate is the only way to create
 * a binding.
 */
package paymentbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.toolbar.SnappToolbar;

/** View binding of layout/payment_management_wallet. */
public final class WalletBinding implements ViewBinding {
    @NonNull private final View rootView;
    public final SnappToolbar walletToolbar;
    /**
     * Only the scroll view's View methods are reachable here; the wallet's content sits inside it.
     */
    public final View walletContentScrollview;
    /**
     * The balance card and its title, amount and currency texts form one group.
     */
    public final View walletBalanceCard;
    public final TextView walletBalanceTitle;
    public final TextView walletBalance;
    public final TextView walletBalanceCurrency;
    public final View walletAddFund;
    /**
     * The walletBaly card with its own title and description texts.
     */
    public final View walletBalyCard;
    public final TextView walletBalyCardTitle;
    public final TextView walletBalyCardDescription;
    public final View walletPaymentCardCell;
    /**
     * The list of payment cards under walletPaymentCardCell.
     */
    public final RecyclerView walletPaymentCardList;
    /**
     * The shimmer and the error layout are separate views, each with its own field, apart from the
     * content.
     */
    public final View walletShimmer;
    public final View walletErrorLayout;
    public final View walletErrorRetryButton;

    private WalletBinding(@NonNull View root) {
        rootView = root;
        walletToolbar = root.findViewById(R.id.wallet_toolbar);
        walletContentScrollview = root.findViewById(R.id.wallet_content_scrollview);
        walletBalanceCard = root.findViewById(R.id.wallet_balance_card);
        walletBalanceTitle = root.findViewById(R.id.wallet_balance_title);
        walletBalance = root.findViewById(R.id.wallet_balance);
        walletBalanceCurrency = root.findViewById(R.id.wallet_balance_currency);
        walletAddFund = root.findViewById(R.id.wallet_add_fund);
        walletBalyCard = root.findViewById(R.id.wallet_baly_card);
        walletBalyCardTitle = root.findViewById(R.id.wallet_baly_card_title);
        walletBalyCardDescription = root.findViewById(R.id.wallet_baly_card_description);
        walletPaymentCardCell = root.findViewById(R.id.wallet_payment_card_cell);
        walletPaymentCardList = root.findViewById(R.id.wallet_payment_card_list);
        walletShimmer = root.findViewById(R.id.wallet_shimmer);
        walletErrorLayout = root.findViewById(R.id.wallet_error_layout);
        walletErrorRetryButton = root.findViewById(R.id.wallet_error_retry_button);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which is added to the parent
        // only when attachToParent is set and a parent exists.
        View root = inflater.inflate(R.layout.payment_management_wallet, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new WalletBinding(root);
    }
}
