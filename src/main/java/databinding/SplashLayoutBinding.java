/*
 * Wraps the splash screen, whose root is a SplashView, and exposes the centre image, version text,
 * retry message, retry button and its description. inflate builds the tree and hands it to bind,
 * so both paths share one construction; bind alone wraps a view that was already inflated
 * elsewhere. getRoot returns the SplashView type, so callers need no cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import cab.snapp.passenger.app_starter.units.splash.SplashView;
import cab.tallano.snappuikit.TallanoButton;
import starter.R;

/**
 * Binding of the splash layout (view_splash): the splash view and its logo, version, retry
 * message, retry button and button description.
 */
public final class SplashLayoutBinding implements ViewBinding {
    @NonNull
    private final SplashView rootView;
    @NonNull
    public final AppCompatImageView splashCenterImageView;
    @NonNull
    public final MaterialTextView splashVersionNameTv;
    @NonNull
    public final MaterialTextView splashTryAgainMessage;
    @NonNull
    public final TallanoButton splashTryAgainButton;
    @NonNull
    public final MaterialTextView splashTryAgainButtonDescription;

    /**
     * Each id is searched only under the SplashView passed in, so bind works on any tree that
     * carries these ids.
     */
    private SplashLayoutBinding(@NonNull SplashView rootView) {
        this.rootView = rootView;
        this.splashCenterImageView = rootView.findViewById(R.id.splashCenterImageView);
        this.splashVersionNameTv = rootView.findViewById(R.id.splashVersionNameTv);
        this.splashTryAgainMessage = rootView.findViewById(R.id.splashTryAgainMessage);
        this.splashTryAgainButton = rootView.findViewById(R.id.splashTryAgainButton);
        this.splashTryAgainButtonDescription = rootView.findViewById(R.id.splashTryAgainButtonDescription);
    }

    @NonNull
    @Override
    public SplashView getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_splash, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashLayoutBinding bind(@NonNull View root) {
        // Throws ClassCastException if root is not a SplashView; since inflate passes the layout's
        // own root, view_splash must have a SplashView as its root element.
        return new SplashLayoutBinding((SplashView) root);
    }
}
