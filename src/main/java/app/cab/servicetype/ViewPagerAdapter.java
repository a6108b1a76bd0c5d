/*
 * Feeds a fixed list of prebuilt views to a ViewPager. instantiateItem adds the view at a position
 * to the container and returns that same view as the page key. isViewFromObject then matches by
 * identity, and destroyItem removes the view again. The context argument is not stored.
 */
package app.cab.servicetype;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    public ArrayList<View> views;

    public ViewPagerAdapter(Context context, ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem uses the page view itself as the key
        // object.
        return view == object;
    }

    public View getItem(int position) {
        return views.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
