/*
 * Drives a ViewPager of cab service-type categories; each page holds a vertical RecyclerView of
 * that category's services, run by a ServiceTypeAdapter. updateItems replaces the category list,
 * and notifyDataSetChanged rebinds every page view cached by instantiateItem through bindCategory.
 * bindCategory keeps shimmer placeholders up until the outer listener reports prices for the
 * category. A selection on any page goes through the wrapping serviceTypeListener, which updates
 * the global selectedServiceTypeId and the per-category memory, rebinds all pages and then tells
 * the outer listener. updateSelectedCategory marks which page's list is the active one.
 */
package app.cab.servicetype;

import android.content.Context;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.galdeto.passenger.R;
import app.ui.animation.DimensionUtils;
import app.ui.animation.ViewExtensions;
import app.injection.ViewIds;
import app.deeplink.LocaleUtils;
import app.ui.handlers.decoration.SpaceItemDecoration;

import cab.tallano.passenger.data.cab.price.model.CabPriceItem;
import cab.tallano.passenger.data.cab.price.model.CabServiceTypeItem;
import cab.tallano.passenger.data.cab.price.model.CabServiceTypesCategory;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceTypeCategoryAdapter extends PagerAdapter {
    /**
     * Receives the value stored in a CategoryScrollListener, together with isScrollingForward,
     * when a service list starts settling.
     */
    public final Function2<Integer, Boolean, Unit> onScrollListener;
    /**
     * Handed to every ServiceTypeAdapter. It updates this adapter's selection state before
     * forwarding selections to listener; price queries pass straight through.
     */
    public final ServiceTypeAdapter.ServiceTypeListener serviceTypeListener;
    /**
     * Maps a category id to the service type last chosen in it, so each category keeps its own
     * choice across page switches. -1 is the read default and means nothing is stored.
     */
    public SparseIntArray categorySelectedServiceTypeIds;
    /**
     * Maps a page position to the list adapter bound on that page. bindCategory fills it and
     * updateSelectedCategory walks it; an entry holds null when the list has another adapter type.
     */
    public final ArrayMap<Integer, ServiceTypeAdapter> categoryAdapters;
    /**
     * Page order, already reversed for right-to-left locales by updateItems.
     */
    public final List<CabServiceTypesCategory> categories;
    /**
     * Maps a page position to its root view. Entries are added in instantiateItem and are not
     * removed in destroyItem, so notifyDataSetChanged also rebinds pages that have left the
     * container.
     */
    public final ArrayMap<Integer, View> categoryViews;
    public final ServiceTypeAdapter.ServiceTypeListener listener;
    /**
     * Written by CategoryScrollListener.onScrolled and read by the same listener when scrolling
     * settles.
     */
    public boolean isScrollingForward;
    /**
     * Starts at -1, so no page counts as selected until updateSelectedCategory runs.
     */
    public int selectedCategoryPosition;
    /**
     * Global selection; categories with no remembered choice resolve against it.
     */
    public int selectedServiceTypeId;

    public ServiceTypeCategoryAdapter(ViewPager viewPager, int selectedServiceTypeId, ServiceTypeAdapter.ServiceTypeListener listener, Function2<? super Integer, ? super Boolean, Unit> onScrollListener) {
        Intrinsics.checkNotNullParameter(viewPager, "categoryViewPager");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(onScrollListener, "onScrollListener");
        this.listener = listener;
        this.onScrollListener = (Function2<Integer, Boolean, Unit>) onScrollListener;
        this.selectedCategoryPosition = -1;
        this.categorySelectedServiceTypeIds = new SparseIntArray();
        this.categories = new ArrayList();
        this.categoryViews = new ArrayMap<>();
        this.categoryAdapters = new ArrayMap<>();
        this.selectedServiceTypeId = selectedServiceTypeId;
        this.serviceTypeListener = new ServiceTypeAdapter.ServiceTypeListener() {
            @Override
            public void onServiceTypeSelected(int serviceTypeId) {
                ServiceTypeCategoryAdapter.this.selectedServiceTypeId = serviceTypeId;
                ServiceTypeCategoryAdapter.this.cacheSelectedServiceOfCategory(serviceTypeId);
                ServiceTypeCategoryAdapter.this.notifyDataSetChanged();
                listener.onServiceTypeSelected(serviceTypeId);
            }

            @Override
            public CabPriceItem getServiceTypePrice(int serviceTypeId) {
                return listener.getServiceTypePrice(serviceTypeId);
            }

            @Override
            public Boolean categoryPricesAreAvailable(int categoryId) {
                return listener.categoryPricesAreAvailable(categoryId);
            }
        };
    }

    /**
     * Puts one page into its loading state or its list state from the price answer for its
     * category. A page that already has a list adapter only gets its selection, active flag and
     * cache entry refreshed. A fresh page gets its layout manager, 8dp spacing and adapter once,
     * so the decoration does not stack up over rebinds.
     */
    public final void bindCategory(int position, View view) {
        CabServiceTypesCategory itemCategory = getItemCategory(position);
        Boolean pricesAvailable = this.listener.categoryPricesAreAvailable(itemCategory.getCategoryId());
        // Unknown or unavailable prices keep the shimmer placeholders visible
        if (pricesAvailable == null || Intrinsics.areEqual(pricesAvailable, Boolean.FALSE)) {
            View shimmer1 = view.findViewById(ViewIds.category_item_service_type_shimmer1);
            // checkNotNullExpressionValue throws if the page layout lacks this shimmer view.
            Intrinsics.checkNotNullExpressionValue(shimmer1, "rootView.category_item_service_type_shimmer1");
            ViewExtensions.visible(shimmer1);
            View shimmer2 = view.findViewById(ViewIds.category_item_service_type_shimmer2);
            Intrinsics.checkNotNullExpressionValue(shimmer2, "rootView.category_item_service_type_shimmer2");
            ViewExtensions.visible(shimmer2);
            ((ShimmerFrameLayout) view.findViewById(ViewIds.view_cab_service_type_category_shimmer)).showShimmer(true);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.serviceTypes_recycler_view);
            if (recyclerView != null) {
                ViewExtensions.gone(recyclerView);
            }
        } else if (Intrinsics.areEqual(pricesAvailable, Boolean.TRUE)) {
            View shimmer1 = view.findViewById(ViewIds.category_item_service_type_shimmer1);
            Intrinsics.checkNotNullExpressionValue(shimmer1, "rootView.category_item_service_type_shimmer1");
            ViewExtensions.gone(shimmer1);
            View shimmer2 = view.findViewById(ViewIds.category_item_service_type_shimmer2);
            Intrinsics.checkNotNullExpressionValue(shimmer2, "rootView.category_item_service_type_shimmer2");
            ViewExtensions.gone(shimmer2);
            ((ShimmerFrameLayout) view.findViewById(ViewIds.view_cab_service_type_category_shimmer)).hideShimmer();
            RecyclerView serviceTypesRecyclerView = (RecyclerView) view.findViewById(ViewIds.serviceTypes_recycler_view);
            if (serviceTypesRecyclerView != null) {
                ViewExtensions.visible(serviceTypesRecyclerView);
                RecyclerView.Adapter<?> adapter = serviceTypesRecyclerView.getAdapter();
                ServiceTypeAdapter serviceTypeAdapter = null;
                if (adapter != null) {
                    RecyclerView.Adapter<?> currentAdapter = serviceTypesRecyclerView.getAdapter();
                    if (currentAdapter instanceof ServiceTypeAdapter) {
                        serviceTypeAdapter = (ServiceTypeAdapter) currentAdapter;
                    }
                    if (serviceTypeAdapter != null) {
                        // Applies this category's remembered or fallback service, not the raw
                        // global id.
                        serviceTypeAdapter.setSelectedServiceType(getCategorySelectedServiceTypeId(itemCategory.getCategoryId(), this.selectedServiceTypeId));
                    }
                    RecyclerView.Adapter<?> selectionAdapter = serviceTypesRecyclerView.getAdapter();
                    ServiceTypeAdapter selectedCategoryAdapter = selectionAdapter instanceof ServiceTypeAdapter ? (ServiceTypeAdapter) selectionAdapter : null;
                    if (selectedCategoryAdapter != null) {
                        selectedCategoryAdapter.setIsCategorySelected(position == this.selectedCategoryPosition);
                    }
                    Integer key = Integer.valueOf(position);
                    RecyclerView.Adapter<?> cachedAdapter = serviceTypesRecyclerView.getAdapter();
                    // Stored again on every bind so updateSelectedCategory reaches whichever
                    // adapter is on this page now.
                    categoryAdapters.put(key, cachedAdapter instanceof ServiceTypeAdapter ? (ServiceTypeAdapter) cachedAdapter : null);
                    RecyclerView.Adapter<?> refreshedAdapter = serviceTypesRecyclerView.getAdapter();
                    if (refreshedAdapter != null) {
                        refreshedAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                    serviceTypesRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
                    serviceTypesRecyclerView.addItemDecoration(new SpaceItemDecoration((int) DimensionUtils.convertDpToPixel(8.0f)));
                    // toMutableList gives the adapter its own list, separate from the category's.
                    serviceTypesRecyclerView.setAdapter(new ServiceTypeAdapter(CollectionsKt.toMutableList(itemCategory.getServices()), getCategorySelectedServiceTypeId(itemCategory.getCategoryId(), this.selectedServiceTypeId), this.serviceTypeListener));
                    RecyclerView.Adapter<?> newAdapter = serviceTypesRecyclerView.getAdapter();
                    ServiceTypeAdapter newServiceTypeAdapter = newAdapter instanceof ServiceTypeAdapter ? (ServiceTypeAdapter) newAdapter : null;
                    if (newServiceTypeAdapter != null) {
                        newServiceTypeAdapter.setIsCategorySelected(position == this.selectedCategoryPosition);
                    }
                    Integer key = Integer.valueOf(position);
                    RecyclerView.Adapter<?> cachedAdapter = serviceTypesRecyclerView.getAdapter();
                    categoryAdapters.put(key, cachedAdapter instanceof ServiceTypeAdapter ? (ServiceTypeAdapter) cachedAdapter : null);
                }
                int size = itemCategory.getServices().size();
                // Cleared first so repeated binds do not pile up scroll listeners.
                serviceTypesRecyclerView.clearOnScrollListeners();
                // Lists with fewer than two services get no scroll listener; the listener's
                // position argument is given the category's service count.
                if (size >= 2) {
                    serviceTypesRecyclerView.addOnScrollListener(new CategoryScrollListener(this, size));
                }
            }
        }
    }

    /**
     * Stores serviceTypeId under the id of the first category, in page order, whose services
     * contain it; if no category contains it, nothing is stored. Example: categories 5 with {1,2}
     * and 7 with {2,3}, given id 2, store 5→2 only.
     */
    public final void cacheSelectedServiceOfCategory(int serviceTypeId) {
        Object candidate;
        Iterator<CabServiceTypesCategory> categoryIterator = this.categories.iterator();
        while (true) {
            if (!categoryIterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = categoryIterator.next();
            Iterable<CabServiceTypeItem> services = ((CabServiceTypesCategory) candidate).getServices();
            boolean containsService = false;
            // Empty collections are skipped without iterating.
            if (!(services instanceof Collection) || !((Collection<?>) services).isEmpty()) {
                Iterator<CabServiceTypeItem> serviceIterator = services.iterator();
                while (true) {
                    if (!serviceIterator.hasNext()) {
                        break;
                    } else if (serviceIterator.next().getServiceTypeId() == serviceTypeId) {
                        containsService = true;
                        break;
                    }
                }
            }
            if (containsService) {
                break;
            }
        }
        CabServiceTypesCategory cabServiceTypesCategory = (CabServiceTypesCategory) candidate;
        Integer categoryId = cabServiceTypesCategory != null ? Integer.valueOf(cabServiceTypesCategory.getCategoryId()) : null;
        if (categoryId != null) {
            this.categorySelectedServiceTypeIds.put(categoryId.intValue(), serviceTypeId);
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        viewGroup.removeView((View) object);
    }

    /**
     * Picks the service to show as selected in a category. With no remembered choice it returns
     * serviceTypeId if the category holds it, else the category's first service, else
     * serviceTypeId unchanged. With a remembered choice it returns that id while the category
     * still lists it, otherwise serviceTypeId. Example: categories 10 with {1,2} and 20 with
     * {3,4}, global id 3, nothing cached: 10 gives 1 and 20 gives 3; after 10→2 is cached, 10
     * gives 2.
     */
    public final int getCategorySelectedServiceTypeId(int categoryId, int serviceTypeId) {
        List<CabServiceTypeItem> list;
        int cachedServiceTypeId = this.categorySelectedServiceTypeIds.get(categoryId, -1);
        Boolean containsService = null;
        Object candidate = null;
        if (cachedServiceTypeId == -1) {
            Iterator<CabServiceTypesCategory> categoryIterator = this.categories.iterator();
            while (true) {
                if (!categoryIterator.hasNext()) {
                    break;
                }
                CabServiceTypesCategory next = categoryIterator.next();
                if (next.getCategoryId() == categoryId) {
                    candidate = next;
                    break;
                }
            }
            CabServiceTypesCategory cabServiceTypesCategory = (CabServiceTypesCategory) candidate;
            if (!(cabServiceTypesCategory == null || (list = cabServiceTypesCategory.getServices()) == null)) {
                boolean found = false;
                if (!list.isEmpty()) {
                    for (CabServiceTypeItem item : list) {
                        // There is no break, so the whole list is scanned; only whether any item
                        // matches matters.
                        if (item.getServiceTypeId() == serviceTypeId) {
                            found = true;
                        }
                    }
                }
                containsService = Boolean.valueOf(found);
            }
            if (Intrinsics.areEqual(containsService, Boolean.TRUE)) {
                return serviceTypeId;
            }
            // Otherwise fall back to the first service of the category
            Iterator<CabServiceTypesCategory> fallbackIterator = this.categories.iterator();
            while (true) {
                if (!fallbackIterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = fallbackIterator.next();
                if (((CabServiceTypesCategory) candidate).getCategoryId() == categoryId) {
                    break;
                }
            }
            CabServiceTypesCategory fallbackCategory = (CabServiceTypesCategory) candidate;
            if (fallbackCategory == null) {
                // An unknown category id keeps the id that was passed in.
                return serviceTypeId;
            }
            List<CabServiceTypeItem> fallbackServices = fallbackCategory.getServices();
            if (fallbackServices == null || fallbackServices.isEmpty()) {
                return serviceTypeId;
            }
            CabServiceTypeItem firstItem = fallbackServices.get(0);
            if (firstItem == null) {
                return serviceTypeId;
            }
            return firstItem.getServiceTypeId();
        }
        Iterator<CabServiceTypesCategory> cachedCategoryIterator = this.categories.iterator();
        while (true) {
            if (!cachedCategoryIterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = cachedCategoryIterator.next();
            if (((CabServiceTypesCategory) candidate).getCategoryId() == categoryId) {
                break;
            }
        }
        CabServiceTypesCategory cachedCategory = (CabServiceTypesCategory) candidate;
        if (cachedCategory == null) {
            return serviceTypeId;
        }
        List<CabServiceTypeItem> cachedServices = cachedCategory.getServices();
        if (cachedServices == null) {
            return serviceTypeId;
        }
        Iterator<CabServiceTypeItem> serviceIterator = cachedServices.iterator();
        while (true) {
            if (!serviceIterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = serviceIterator.next();
            // The remembered id is checked against the current services, since updateItems may
            // have replaced the category's contents.
            if (((CabServiceTypeItem) candidate).getServiceTypeId() == cachedServiceTypeId) {
                break;
            }
        }
        CabServiceTypeItem cabServiceTypeItem = (CabServiceTypeItem) candidate;
        if (cabServiceTypeItem != null) {
            serviceTypeId = cabServiceTypeItem.getServiceTypeId();
        }
        return serviceTypeId;
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    public final CabServiceTypesCategory getItemCategory(int position) {
        return this.categories.get(position);
    }

    /**
     * Titles follow the order of categories, so they reverse along with the pages in right-to-left
     * locales.
     */
    @Override
    public String getPageTitle(int position) {
        return this.categories.get(position).getCategoryName();
    }

    /**
     * Returns the page index of the first category, in page order, that holds the service type.
     * Example: pages {1,2} and {3} give 1 for id 3, and 0 for a missing id 9, because the
     * not-found marker -1 maps to the default.
     */
    public final int getServiceTypePositionInCategories(int serviceTypeId) {
        boolean containsService;
        Iterator<CabServiceTypesCategory> categoryIterator = this.categories.iterator();
        // Falls back to the first category when no category holds the service type
        int defaultPosition = 0;
        int position = 0;
        while (true) {
            if (categoryIterator.hasNext()) {
                Iterable<CabServiceTypeItem> services = categoryIterator.next().getServices();
                containsService = false;
                if (!(services instanceof Collection) || !((Collection<?>) services).isEmpty()) {
                    for (CabServiceTypeItem item : services) {
                        if (item.getServiceTypeId() == serviceTypeId) {
                            containsService = true;
                            break;
                        }
                    }
                }
                if (!containsService) {
                    position++;
                } else {
                    break;
                }
            } else {
                position = -1;
                break;
            }
        }
        return position != -1 ? position : defaultPosition;
    }

    /**
     * Reuses a view already in the container that is tagged with this position, else inflates a
     * new one tagged with it. The view is cached before binding so later notifyDataSetChanged
     * calls reach it. It is then added and returned as the page key that isViewFromObject compares
     * by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // Tags are boxed Integer positions, and findViewWithTag matches them by equals.
        View rootView = viewGroup.findViewWithTag(Integer.valueOf(position));
        if (rootView == null) {
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "container.context");
            rootView = ViewExtensions.inflate(context, R.layout.item_view_cab_service_type_category, viewGroup, false);
            rootView.setTag(Integer.valueOf(position));
        }
        this.categoryViews.put(Integer.valueOf(position), rootView);
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        bindCategory(position, rootView);
        viewGroup.addView(rootView);
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return view == object;
    }

    /**
     * Rebinds cached page views directly before the base call. ViewPager's own refresh keeps
     * existing pages, because getItemPosition is not overridden here. Positions at or past the
     * current category count are skipped, so a shorter list is never indexed out of range.
     */
    @Override
    public void notifyDataSetChanged() {
        for (Map.Entry<Integer, View> entry : this.categoryViews.entrySet()) {
            Integer key = entry.getKey();
            View value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(key, "position");
            int intValue = key.intValue();
            if (intValue >= this.categories.size()) {
                continue;
            }
            Intrinsics.checkNotNullExpressionValue(value, "rootView");
            bindCategory(intValue, value);
        }
        super.notifyDataSetChanged();
    }

    /**
     * Refills the final categories list in place. For right-to-left locales it reverses the order
     * so the first category lands on the last page: [A,B,C] becomes pages C, B, A.
     */
    public final void updateItems(List<CabServiceTypesCategory> list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        this.categories.clear();
        if (LocaleUtils.isCurrentLocalRtl()) {
            this.categories.addAll(CollectionsKt.reversed(list));
        } else {
            this.categories.addAll(list);
        }
        // bindCategory only updates the selection of a page's existing list adapter, so such a
        // page gets an adapter of its new category's services.
        for (Map.Entry<Integer, View> entry : this.categoryViews.entrySet()) {
            RecyclerView recyclerView = (RecyclerView) entry.getValue().findViewById(ViewIds.serviceTypes_recycler_view);
            if (entry.getKey() < this.categories.size() && recyclerView != null && recyclerView.getAdapter() != null) {
                // Built with the global selectedServiceTypeId; the rebind below then applies each
                // category's own choice.
                recyclerView.setAdapter(new ServiceTypeAdapter(CollectionsKt.toMutableList(getItemCategory(entry.getKey()).getServices()), this.selectedServiceTypeId, this.serviceTypeListener));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Flags only the adapter at the given position as the selected category and clears the flag on
     * the rest. Each refresh is posted 250 ms later on a Handler tied to the calling thread's
     * Looper, so this must run on a thread that has one, normally the main thread.
     */
    public final void updateSelectedCategory(int position) {
        this.selectedCategoryPosition = position;
        for (Map.Entry<Integer, ServiceTypeAdapter> entry : this.categoryAdapters.entrySet()) {
            Integer key = entry.getKey();
            ServiceTypeAdapter value = entry.getValue();
            value.setIsCategorySelected(key != null && this.selectedCategoryPosition == key.intValue());
            // The lambda captures this entry's adapter, so each delayed refresh targets its own
            // list.
            new Handler().postDelayed(() -> value.notifyDataSetChanged(), 250);
        }
    }
}
