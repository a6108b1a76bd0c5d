/*
 * Pages of a ViewPager, one per PagerItem, each inflated from that item's layout resource. The
 * list is kept by reference, so later changes to it change the page count.
 */
package app.superapp.map;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.animation.ViewExtensions;

import java.util.List;

public class MapPagerAdapter extends PagerAdapter {
    public List<PagerItem> items;

    public MapPagerAdapter(List<PagerItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PagerItem pagerItem = items.get(position);
        // The view is inflated with attachToRoot false and then added by hand. That same view is
        // returned as the page key, which is why isViewFromObject compares by identity and
        // destroyItem can cast the key back to a View. The tag records the position, for example 2
        // for the third item.
        View layout = ViewExtensions.inflate(container.getContext(), pagerItem.getLayoutResId(), container, false);
        layout.setTag(position);
        container.addView(layout);
        return layout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
