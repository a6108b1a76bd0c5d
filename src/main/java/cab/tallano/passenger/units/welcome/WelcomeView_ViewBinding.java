/*
 * Binds WelcomeView's child views to its fields and adds two click listeners that reach the
 * presenter's WelcomeInteractor: one changes the locale to the presenter's first language, the
 * other starts sign-up. Every lookup is required and throws if its id is absent, and unbind clears
 * the fields and listeners and may run only once.
 */
package cab.tallano.passenger.units.welcome;

import android.view.View;
import android.widget.LinearLayout;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textview.MaterialTextView;

import dalvatro.WelcomeInteractor;
import dalvatro.WelcomePresenter;

public class WelcomeView_ViewBinding implements Unbinder {
  private WelcomeView target;

  private View firstLanguageButtonView;

  private View welcomeToLoginInputView;

  /**
   * Uses the WelcomeView itself as the root for all id lookups.
   */
  public WelcomeView_ViewBinding(WelcomeView target) {
    this(target, target);
  }

  public WelcomeView_ViewBinding(final WelcomeView target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.view_welcome_main_layout, "field 'mainLayout'", LinearLayout.class);
    // Looked up only so that a missing view fails early; the result is not kept.
    Utils.findRequiredViewAsType(source, R.id.view_welcome_main_buttons_layout, "field 'mainButtonsLayout'", LinearLayout.class);
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // remove that listener.
    view = Utils.findRequiredView(source, R.id.view_welcome_first_language_button, "field 'firstLanguageButton' and method 'onFirstLanguageClicked'");
    target.firstLanguageButton = Utils.castView(view, R.id.view_welcome_first_language_button, "field 'firstLanguageButton'", TallanoButton.class);
    firstLanguageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The presenter is read at click time, not at bind time, so one set after binding is still
        // used; every link in the chain is null-checked, and a click with any link missing does
        // nothing.
        BasePresenter presenter = target.presenter;
        if (presenter != null && presenter.getInteractor() != null) {
          WelcomeInteractor interactor = (WelcomeInteractor) presenter.getInteractor();
          if (interactor.getLocaleChanger() != null && interactor.getPresenter() != null) {
            interactor.getLocaleChanger().changeLocale(((WelcomePresenter) interactor.getPresenter()).firstLanguage);
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.view_welcome_to_log_in_input, "field 'welcomeToLoginInput' and method 'onLoginInputClicked'");
    // Only checks that the view is a MaterialTextView; no field on the target is assigned.
    Utils.castView(view, R.id.view_welcome_to_log_in_input, "field 'welcomeToLoginInput'", MaterialTextView.class);
    welcomeToLoginInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BasePresenter presenter = target.presenter;
        if (presenter != null && presenter.getInteractor() != null) {
          ((WelcomeInteractor) presenter.getInteractor()).proceedWithSignUp();
        }
      }
    });
    target.termsAndConditionsTv = Utils.findRequiredViewAsType(source, R.id.view_welcome_terms_and_conditions_tv, "field 'termsAndConditionsTv'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    WelcomeView target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.firstLanguageButton = null;
    target.termsAndConditionsTv = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping it
    // alive through the views.
    firstLanguageButtonView.setOnClickListener(null);
    firstLanguageButtonView = null;
    welcomeToLoginInputView.setOnClickListener(null);
    welcomeToLoginInputView = null;
  }
}
