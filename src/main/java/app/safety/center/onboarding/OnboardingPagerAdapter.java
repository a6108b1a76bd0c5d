/*
 * Pager adapter that turns a list of onboarding pages into views. instantiateItem inflates a
 * page's layout into the container and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 * The page count is the list size.
 */
package app.safety.center.onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.animation.ViewExtensions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends PagerAdapter {
  public List<OnboardingPage> onboardingItemList;

  public OnboardingPagerAdapter(List<OnboardingPage> list) {
    Intrinsics.checkNotNullParameter(list, "onboardingItemList");
    this.onboardingItemList = list;
  }

  public final List<OnboardingPage> getOnboardingItemList() {
    return this.onboardingItemList;
  }

  public final void setOnboardingItemList(List<OnboardingPage> list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    this.onboardingItemList = list;
  }

  @Override // androidx.viewpager.widget.PagerAdapter
  public int getCount() {
    return this.onboardingItemList.size();
  }

  @Override // androidx.viewpager.widget.PagerAdapter
  public boolean isViewFromObject(View view, Object object) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(object, "object");
    return view == object;
  }

  @Override // androidx.viewpager.widget.PagerAdapter
  public Object instantiateItem(ViewGroup viewGroup, int position) {
    Intrinsics.checkNotNullParameter(viewGroup, "container");
    // position must lie within the list, and an index past the end throws
    // IndexOutOfBoundsException.
    OnboardingPage onboardingPage = this.onboardingItemList.get(position);
    Context context = viewGroup.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "container.context");
    // Inflated without attaching so the view can be added explicitly below. The returned View is
    // the key the pager later passes to isViewFromObject and destroyItem.
    View inflate =
        ViewExtensions.inflate(context, onboardingPage.getLayoutResId(), viewGroup, false);
    // Tags the view with its boxed index, for example Integer 2 for the third page.
    inflate.setTag(Integer.valueOf(position));
    viewGroup.addView(inflate);
    return inflate;
  }

  @Override // androidx.viewpager.widget.PagerAdapter
  public void destroyItem(ViewGroup viewGroup, int position, Object object) {
    Intrinsics.checkNotNullParameter(viewGroup, "container");
    Intrinsics.checkNotNullParameter(object, "object");
    viewGroup.removeView((View) object);
  }
}
