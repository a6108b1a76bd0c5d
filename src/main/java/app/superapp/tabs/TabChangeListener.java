/*
 * Tab selection listener contract that redeclares TabLayout's three callbacks. The nested class
 * offers a static body for each callback that only checks the listener for null and does nothing
 * else, so an implementer can forward the callbacks it ignores to them.
 */
package app.superapp.tabs;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public interface TabChangeListener extends TabLayout.OnTabSelectedListener {
    @Override
    void onTabReselected(TabLayout.Tab tab);

    @Override
    void onTabSelected(TabLayout.Tab tab);

    @Override
    void onTabUnselected(TabLayout.Tab tab);

    final class TabChangeListenerDefaults {
        public static void onTabSelected(TabChangeListener tabChangeListener, TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tabChangeListener, "this");
        }

        public static void onTabUnselected(TabChangeListener tabChangeListener, TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tabChangeListener, "this");
        }

        public static void onTabReselected(TabChangeListener tabChangeListener, TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tabChangeListener, "this");
        }
    }
}
