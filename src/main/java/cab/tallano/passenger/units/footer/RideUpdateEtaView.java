/*
 * Shows an ETA value next to either a clock icon (collapsed) or a message (expanded), and can hide
 * the whole ETA block. Each constructor inflates the footer layout into this view. The bound child
 * fields are set by ButterKnife only when onFinishInflate runs, so expand, collapse and both show
 * methods need it to have run first. expandedMode records the last expand or collapse call, while
 * isExpanded reads the message view's live visibility, so the two can disagree if etaMsg is shown
 * or hidden elsewhere.
 */
package cab.tallano.passenger.units.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.animation.ViewResourcesKt;
import app.ui.animation.ViewExtensions;

public class RideUpdateEtaView extends LinearLayout {

    @BindView(R.id.view_driver_assign_eta_root) public LinearLayout rootView;
    @BindView(R.id.view_driver_assigned_footer_eta_tv) public AppCompatTextView eta;
    @BindView(R.id.view_driver_assigned_footer_eta_ic) public AppCompatImageView timeIc;
    @BindView(R.id.view_driver_assigned_footer_eta_msg) public AppCompatTextView etaMsg;

    /**
     * Written only by collapseLayout and expandLayout. It is false until either one is called,
     * whatever the inflated layout shows.
     */
    public boolean expandedMode = false;

    public RideUpdateEtaView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public RideUpdateEtaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public RideUpdateEtaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public void inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as the root, the inflated children are attached under it rather than
        // returned separately.
        layoutInflater.inflate(R.layout.view_driver_assigned_footer_eta, this);
    }

    public void collapseLayout() {
        expandedMode = false;
        ViewExtensions.gone(etaMsg);
        ViewExtensions.visible(timeIc);
    }

    public void expandLayout() {
        expandedMode = true;
        ViewExtensions.gone(timeIc);
        ViewExtensions.visible(etaMsg);
    }

    public boolean isEtaViewOnExpandedMode() {
        return expandedMode;
    }

    public boolean isExpanded() {
        // Visibility GONE and INVISIBLE both count as not expanded here.
        return etaMsg.getVisibility() == VISIBLE;
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // Fills rootView, eta, timeIc and etaMsg through RideUpdateEtaView_ViewBinding. This
        // throws if any of those ids is missing from the inflated layout.
        ButterKnife.bind(this, this);
    }

    public void showEtaAfterBoardedView(String etaText, String etaMsgText) {
        // An exact string match, so "0" hides the block but "00" or " 0" keep it visible. A null
        // etaText throws here.
        if (etaText.equals("0")) {
            // INVISIBLE keeps the block's space in the layout. The texts below are still updated
            // while it is hidden.
            rootView.setVisibility(INVISIBLE);
        } else rootView.setVisibility(VISIBLE);
        eta.setText(etaText);
        etaMsg.setText(etaMsgText);
    }

    public void showEtaBeforeBoardedView(int etaVal, String etaMsgText) {
        if (getResources() != null) {
            if (etaVal == 0){
                rootView.setVisibility(INVISIBLE);
            } else   {
                rootView.setVisibility(VISIBLE);
            }
            // For etaVal 5 this sets "5 " followed by the R.string.min resource. The text is set
            // only inside the resources check, while etaMsg below is set either way.
            eta.setText(etaVal + " " + ViewResourcesKt.getString(this, R.string.min, ""));
        }
        etaMsg.setText(etaMsgText);
    }

}
