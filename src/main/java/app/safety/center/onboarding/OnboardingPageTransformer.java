/*
 * Single shared page transformer for the onboarding pager. Each call checks that the page is
 * non-null and reads its width, leaving the page unchanged.
 */
package app.safety.center.onboarding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageTransformer implements ViewPager.PageTransformer {

  public static final OnboardingPageTransformer INSTANCE = new OnboardingPageTransformer();

  @Override
  public final void transformPage(final View page, final float position) {
    Intrinsics.checkNotNullParameter(page, "page");
    page.getWidth();
  }
}
