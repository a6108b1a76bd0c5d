/*
 * Holds the views of a guide page's feedback block: the title, the reply text and the yes and no
 * views, each found by id under the root given to bind. bind wraps a view that is already inflated
 * and does no inflating of its own, so the block's view belongs to whoever inflated it, such as
 * GuideDetailsBinding.
 */
package guidebinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import guideresources.R;

/** View binding of the guide page's "was this helpful" block. */
public final class GuideFeedbackBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView guideFeedbackTitle;
    @NonNull public final TextView guideFeedbackReply;
    @NonNull public final View guideFeedbackYes;
    @NonNull public final View guideFeedbackNo;

    private GuideFeedbackBinding(@NonNull View rootView) {
        this.rootView = rootView;
        guideFeedbackTitle = rootView.findViewById(R.id.guide_feedback_title);
        guideFeedbackReply = rootView.findViewById(R.id.guide_feedback_reply);
        guideFeedbackYes = rootView.findViewById(R.id.guide_feedback_yes);
        guideFeedbackNo = rootView.findViewById(R.id.guide_feedback_no);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideFeedbackBinding bind(@NonNull View rootView) {
        return new GuideFeedbackBinding(rootView);
    }
}
