/*
 * Binds the onboarding slides screen: a ViewPager2 holding the slides, a page indicator, and next
 * and skip buttons. inflate inflates the layout detached, attaches it to a non-null parent only
 * when asked, and the private constructor resolves each view once; there is no bind entry for
 * views inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import onboarding.OnboardingIndicatorView;
import resources.R;

/** View binding of tallano_pro_view_onboarding.xml (the Pro onboarding's slides). */
public final class OnboardingBinding implements ViewBinding {
    @NonNull private final View rootView;
    /**
     * ViewPager2 draws its pages through an adapter set by the caller; the binding only exposes
     * the pager.
     */
    @NonNull public final ViewPager2 viewPagerOnboarding;
    @NonNull public final OnboardingIndicatorView onboardingIndicatorView;
    @NonNull public final Button btnOnboardingNext;
    @NonNull public final Button btnOnboardingSkip;

    private OnboardingBinding(@NonNull View rootView) {
        this.rootView = rootView;
        viewPagerOnboarding = rootView.findViewById(R.id.view_pager_onboarding);
        onboardingIndicatorView = rootView.findViewById(R.id.onboarding_indicator_view);
        btnOnboardingNext = rootView.findViewById(R.id.btn_onboarding_next);
        btnOnboardingSkip = rootView.findViewById(R.id.btn_onboarding_skip);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params; adding it is left to the next line.
        View root = inflater.inflate(R.layout.tallano_pro_view_onboarding, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new OnboardingBinding(root);
    }
}
