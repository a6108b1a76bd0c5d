package cab.tallano.fintech.internet_package.old_internet_package.internet_package_list.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.tallano.passenger.data.models.charge.DorraToOperator;

/**
 * One internet package with its operator, as the old confirm-payment screen shows the chosen one:
 * a title (the number it is bought for), the operator, the package and its price.
 */
public class ZaltaRexViewWithOperator extends LinearLayout {
    public final TextView titleTextView;
    public final TextView operatorTextView;
    public final TextView descriptionTextView;
    public final TextView amountTextView;

    public ZaltaRexViewWithOperator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_internet_package_with_operator, this);
        titleTextView = findViewById(R.id.package_title_tv);
        operatorTextView = findViewById(R.id.package_operator_tv);
        descriptionTextView = findViewById(R.id.package_description_tv);
        amountTextView = findViewById(R.id.package_amount_tv);
    }

    /** A clickable cell takes taps; the confirm screen shows its package as not clickable. */
    public void fillData(String title, DorraToOperator operator, ZaltaRex zaltaRex, boolean clickable) {
        titleTextView.setText(title);
        operatorTextView.setText(operator == null ? null : operator.getName());
        descriptionTextView.setText(zaltaRex == null ? null : zaltaRex.getPackageDescription());
        amountTextView.setText(zaltaRex == null ? null : zaltaRex.getFormattedAmount());
        setClickable(clickable);
    }
}
