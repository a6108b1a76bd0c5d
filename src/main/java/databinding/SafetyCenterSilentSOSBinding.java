/*
 * Inflates the silent SOS layout and resolves its toolbar, description, request state text, GPS
 * and ride info cells, text and edit-text groups, agent chip, and edit and cancel buttons by id.
 * Three loading placeholders are wrapped in small nested bindings that each hold one shimmer
 * layout found by id. inflate creates the tree against parent, adds it only when asked and hands
 * it to the private constructor, which runs every lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.cell.ButtonCell;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of layout/view_safety_center_silent_s_o_s. */
public final class SafetyCenterSilentSOSBinding implements ViewBinding {
    private final View rootView;
    public final TallanoToolbar toolbar;
    public final TextView silentSosDescription;
    public final LargeTextShimmerBinding largeTextShimmer;
    public final LargeTextShimmerBinding largeTextShimmer2;
    public final SmallTextShimmerBinding smallTextShimmer;
    public final ButtonCell silentSOSGPS;
    public final ButtonCell silentSOSRideInfo;
    public final TextView silentSOSRequestState;
    /**
     * The Group fields are constraint layout groups, so setting visibility on one applies it to
     * all the views it references.
     */
    public final Group silentSOSTextGroup;
    public final TextView silentSOSTextTitle;
    public final Chip silentSOSTextToAgentChip;
    public final Group silentSOSEditTextGroup;
    public final TextView silentSOSYourTextContent;
    public final View silentSOSEditYourTextButton;
    public final TallanoButton silentSOSCancelButton;

    private SafetyCenterSilentSOSBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        silentSosDescription = rootView.findViewById(R.id.silentSosDescription);
        // Each placeholder id is looked up on the outer root and the result is wrapped, so the
        // nested binding keeps only the shimmer layout itself. largeTextShimmer and
        // largeTextShimmer2 share one type but point at different views.
        largeTextShimmer = new LargeTextShimmerBinding(rootView.findViewById(R.id.largeTextShimmer));
        largeTextShimmer2 = new LargeTextShimmerBinding(rootView.findViewById(R.id.largeTextShimmer2));
        smallTextShimmer = new SmallTextShimmerBinding(rootView.findViewById(R.id.smallTextShimmer));
        silentSOSGPS = rootView.findViewById(R.id.silentSOSGPS);
        silentSOSRideInfo = rootView.findViewById(R.id.silentSOSRideInfo);
        silentSOSRequestState = rootView.findViewById(R.id.silentSOSRequestState);
        silentSOSTextGroup = rootView.findViewById(R.id.silentSOSTextGroup);
        silentSOSTextTitle = rootView.findViewById(R.id.silentSOSTextTitle);
        silentSOSTextToAgentChip = rootView.findViewById(R.id.silentSOSTextToAgentChip);
        silentSOSEditTextGroup = rootView.findViewById(R.id.silentSOSEditTextGroup);
        silentSOSYourTextContent = rootView.findViewById(R.id.silentSOSYourTextContent);
        silentSOSEditYourTextButton = rootView.findViewById(R.id.silentSOSEditYourTextButton);
        silentSOSCancelButton = rootView.findViewById(R.id.silentSOSCancelButton);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static SafetyCenterSilentSOSBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_safety_center_silent_s_o_s, parent, false);
        // With attachToParent true, parent must be non-null, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return new SafetyCenterSilentSOSBinding(root);
    }

    /** A placeholder of a long line of text while the SOS loads. */
    public static final class LargeTextShimmerBinding {
        public final ShimmerFrameLayout largeTextShimmer;

        /**
         * Package-private, so only code in this package can create one; the argument is the
         * shimmer layout itself, not a parent to search.
         */
        LargeTextShimmerBinding(ShimmerFrameLayout root) {
            largeTextShimmer = root;
        }
    }

    /** A placeholder of a short line of text while the SOS loads. */
    public static final class SmallTextShimmerBinding {
        public final ShimmerFrameLayout smallTextShimmer;

        /**
         * Same shape as the large placeholder: the passed shimmer layout is stored as is.
         */
        SmallTextShimmerBinding(ShimmerFrameLayout root) {
            smallTextShimmer = root;
        }
    }
}
