/*
 * Immutable description of one onboarding page: a title, rejected with an exception if null, and
 * the layout resource the pager adapter inflates for it.
 */
package app.safety.center.onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPage {
  public final String title;
  public final int layoutResId;

  public OnboardingPage(String title, int layoutResId) {
    Intrinsics.checkNotNullParameter(title, "title");
    this.title = title;
    this.layoutResId = layoutResId;
  }

  public final String getTitle() {
    return this.title;
  }

  public final int getLayoutResId() {
    return this.layoutResId;
  }
}
