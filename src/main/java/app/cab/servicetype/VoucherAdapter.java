/*
 * Lists vouchers in a RecyclerView, each row showing a title, a body and a usable-time line, with
 * a copy button and a tappable area that report back through two settable listeners.
 * onBindViewHolder splits the usable-time string on '#' into two halves. It then styles each half
 * with its extracted number and joins the halves with '|' when both are non-blank.
 * stripTitlePrefix drops the part of a title before a single ':'. The click handlers in
 * VoucherViewHolder look up the voucher by current adapter position at click time, reading the
 * same items list as binding.
 */
package app.cab.servicetype;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.deeplink.LocaleUtils;
import app.deeplink.NoInternetDialog;
import app.ui.animation.LocaleTextKt;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import cab.tallano.passenger.data.models.Voucher;

import java.util.ArrayList;

public class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Voucher> items;

    public CopyActionListener copyAction;

    public MoreInfoTapListener moreInfoTapAction;

    public CopyActionListener getCopyAction() {
        return copyAction;
    }

    public void setCopyAction(CopyActionListener copyAction) {
        this.copyAction = copyAction;
    }

    public MoreInfoTapListener getMoreInfoTapAction() {
        return moreInfoTapAction;
    }

    public void setMoreInfoTapAction(MoreInfoTapListener moreInfoTapAction) {
        this.moreInfoTapAction = moreInfoTapAction;
    }

    public VoucherAdapter(ArrayList<Voucher> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewExtensions.inflate(parent.getContext(), R.layout.voucher_item, parent, false);
        return new VoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderRaw, int position) {
        Voucher voucher = items.get(position);
        Context context = holderRaw.itemView.getContext();
        // With no context the holder is left as it was, since the font and color lookups below
        // need it.
        if (context == null)
            return;


        VoucherViewHolder holder = (VoucherViewHolder) holderRaw;
        boolean rtl = LocaleUtils.isCurrentLocalRtl();
        if (voucher.getUseAbleTime() != null) {
            // A limit of -1 keeps trailing empty parts: "10#" gives ["10", ""], while a string
            // with no '#' gives one part and from becomes "". Parts after the second are ignored.
            String[] useTime = voucher.getUseAbleTime().split("#", -1);
            String to = useTime[0];
            String from = useTime.length > 1 ? useTime[1] : "";
            if (rtl) {
                // The conversion runs before extractNumber, so the number extracted matches the
                // digits actually shown in the text.
                to = LocaleTextKt.convertToArabicNumber(to);
                from = LocaleTextKt.convertToArabicNumber(from);
            }
            String toNum = NoInternetDialog.extractNumber(to);
            String fromNum = NoInternetDialog.extractNumber(from);
            Typeface tf = ViewResourcesKt.getFont(context, R.font.cairo_semi_bold);
            Spannable toS = NoInternetDialog.changeColorAndFont(to, toNum, context.getResources().getColor(R.color.deep_green), tf);
            Spannable fromS = NoInternetDialog.changeColorAndFont(from, fromNum, context.getResources().getColor(R.color.deep_green), tf);
            // Blank checks run on the converted halves. For example "Sat#" gives to "Sat" and from
            // "", shown alone; "Sat#Sun" shows "Sat|Sun".
            if (to.trim().isEmpty() || from.trim().isEmpty()) {
                // TextUtils.concat keeps the spans of its Spannable parts, and trimKeepingSpans
                // then cuts edge whitespace without dropping them.
                holder.useAbleTimeView.setText(trimKeepingSpans(TextUtils.concat(toS, "", fromS)));
            } else {
                holder.useAbleTimeView.setText(trimKeepingSpans(TextUtils.concat(toS, "|", fromS)));
            }
        }
        if (voucher.getTitle() != null) {
            holder.titleView.setText(stripTitlePrefix(voucher.getTitle()));
        }
        if (voucher.getContent() != null) {
            // Only the body goes through locale digit conversion here; the title is shown as
            // split.
            holder.bodyView.setText(LocaleUtils.changeNumbersBasedOnCurrentLocale(voucher.getContent()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<Voucher> getItems() {
        return items;
    }

    /**
     * Cuts leading and trailing characters at or below ' ' (space and control characters) by
     * taking a subSequence, which keeps spans where String.trim on toString would lose them. Input
     * that is all whitespace returns an empty sequence.
     */
    private static CharSequence trimKeepingSpans(CharSequence s) {
        int start = 0;
        int end = s.length();
        while (start < end && s.charAt(start) <= ' ') start++;
        while (end > start && s.charAt(end - 1) <= ' ') end--;
        return s.subSequence(start, end);
    }

    public final Spannable stripTitlePrefix(String text) {
        // The default split drops trailing empty parts. "Gift:10% off" gives 2 parts and returns
        // "10% off"; "a:b:c" gives 3 parts, and "Gift:" gives 1, so both return the whole text. A
        // space after the colon is kept, as in " 10% off".
        String[] result = text.split(":");
        SpannableString spannableString;
        if (result.length == 2) {
            spannableString = new SpannableString(result[1]);
        } else {
            spannableString = new SpannableString(text);
        }
        return spannableString;
    }

    /**
     * A non-static inner class, so the click lambdas can reach the adapter's listeners and items.
     */
    public class VoucherViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView bodyView;
        public TextView useAbleTimeView;
        public LinearLayout copyArea;
        public AppCompatTextView copyButton;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_voucher_title_text_view);
            bodyView = itemView.findViewById(R.id.item_voucher_body_text_view);
            useAbleTimeView = itemView.findViewById(R.id.item_voucher_use_able_text_view);
            copyArea = itemView.findViewById(R.id.item_voucher_copy_area);
            copyButton = itemView.findViewById(R.id.item_copy_tv);
            // getAdapterPosition is read at click time and is NO_POSITION while the row is being
            // removed or awaiting layout; the check stops items.get(-1) from being called.
            copyButton.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                if (getCopyAction() != null && pos != RecyclerView.NO_POSITION) {
                    getCopyAction().onClick(getItems().get(pos).getVoucherCode());
                }
            });
            // A tap on the copy area passes the whole Voucher to moreInfoTapAction, while the copy
            // button passes only its code.
            copyArea.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                if (getMoreInfoTapAction() != null && pos != RecyclerView.NO_POSITION) {
                    getMoreInfoTapAction().onClick(getItems().get(pos));
                }
            });
        }
    }

    public interface MoreInfoTapListener {
        void onClick(Voucher voucher);
    }

    public interface CopyActionListener {
        void onClick(String voucherCode);
    }
}
