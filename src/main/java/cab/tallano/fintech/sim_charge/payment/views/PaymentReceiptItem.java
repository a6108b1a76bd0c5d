/*
 * Receipt line view with a title, an amount and a currency label. Every constructor inflates its
 * layout and looks up the three text views by id. It starts in the regular style; makeViewBold and
 * makeViewRegular switch fonts and sizes, and setData fills the title and the amount, formatted
 * for the active locale.
 */
package cab.tallano.fintech.sim_charge.payment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewResourcesKt;
import app.deeplink.LocaleUtils;

import java.util.Locale;

/**
 * <i>sim_charge_receipt_item_compound_view.xml</i> compound
 */
public class PaymentReceiptItem extends RelativeLayout {

    /**
     * Set in initViews; each stays null if the inflated layout lacks its id. setData never writes
     * the currency label.
     */
    public AppCompatTextView titleTextView;
    public AppCompatTextView amountTextView;
    public AppCompatTextView currencyTextView;

    /*-------------------------------- Constructor(s) --------------------------------*/
    public PaymentReceiptItem(Context context) {
        super(context);
        initViews(context);
    }

    public PaymentReceiptItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PaymentReceiptItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public PaymentReceiptItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /*-------------------------------- Initializer(s) --------------------------------*/
    public final void initViews(@NonNull Context context) {
        // Inflating into this view puts the three ids under this layout, so the lookups below must
        // come after it.
        inflate(context, R.layout.sim_charge_receipt_item_compound_view, this);

        titleTextView = findViewById(R.id.receipt_title_tv);
        amountTextView = findViewById(R.id.receipt_amount_tv);
        currencyTextView = findViewById(R.id.receipt_currency_tv);

        // Applies the regular style at construction, so each item starts light until makeViewBold
        // is called.
        makeViewRegular();
    }

    /*-------------------------------- Public Method(s) --------------------------------*/
    public void makeViewBold() {
        LocaleUtils.getSavedLocale();

        titleTextView.setTypeface(ViewResourcesKt.getFont(this, R.font.cairo_regular));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_large));

        amountTextView.setTypeface(ViewResourcesKt.getFont(this, R.font.cairo_bold));
        amountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_large));
        // Only the amount gets a colour here, the accent colour, on top of its bold font.
        amountTextView.setTextColor(ViewResourcesKt.getColor(this, R.color.colorAccentDeep));

        currencyTextView.setTypeface(ViewResourcesKt.getFont(this, R.font.cairo_regular));
        currencyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_large));
    }

    public void makeViewRegular() {
        LocaleUtils.getSavedLocale();

        titleTextView.setTypeface(ViewResourcesKt.getFont(this, R.font.cairo_light));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_large));

        amountTextView.setTypeface(ViewResourcesKt.getFont(this, R.font.cairo_light));
        amountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_large));

        currencyTextView.setTypeface(ViewResourcesKt.getFont(this, R.font.cairo_light));
        // In the regular style the currency label is the only text at medium size; in the bold
        // style it is large like the others.
        currencyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_medium));
    }

    public void setData(@NonNull String title, long amount) {
        // The active locale string is used as the language of a new Locale, which is handed to
        // formatLong for the amount.
        Locale currentLocale = new Locale(LocaleUtils.getRealCurrentActiveLocaleString());

        titleTextView.setText(title);
        amountTextView.setText(TextFormatKt.formatLong(amount, currentLocale));
    }
}
