/*
 * Adapter for an image-only banner pager that loops endlessly when it has more than one banner. It
 * reports Integer.MAX_VALUE items and folds every adapter position back onto the banner list with
 * a modulo. The fold happens both when binding an image and when a PagerBannerClickListener
 * reports a tap through the onClick function. With zero or one banner, the count equals the list
 * size and positions are used as they are.
 */
package app.superapp.home.view;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.syribex.model.ServiceBanner;

import app.ui.animation.ViewExtensions;

import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PagerBannersAdapter extends RecyclerView.Adapter<PagerBannersAdapter.PagerBannerViewHolder> {

    public PagerBannersAdapter(
        final List<ServiceBanner> banners,
        final Function1<? super ServiceBanner, Unit> onClick
    ) {
        super();

        Intrinsics.checkNotNullParameter(banners, "banners");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        this.banners = banners;
        this.onClick = (Function1<ServiceBanner, Unit>) onClick;
    }

    public final int getRealPosition(final int position) {
        // With 4 banners, position 10 maps to 10 % 4 = 2. With one banner, the position (only 0)
        // is returned unchanged, which also avoids a modulo by zero on an empty list.
        return banners.size() > 1 ? position % banners.size() : position;
    }

    @Override
    public int getItemCount() {
        // Reporting Integer.MAX_VALUE lets the pager keep scrolling forward; getRealPosition keeps
        // such positions inside the list.
        return banners.size() <= 1 ? banners.size() : INFINITE_PAGER_ADAPTER_MAX_SIZE;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so other code can reach the attached list through getRecyclerView; setRecyclerView
        // can replace it.
        this.recyclerView = recyclerView;
    }

    public final void setRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override public void onBindViewHolder(
        final PagerBannerViewHolder holder,
        final int position
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // bindView resolves its own position through getAdapterPosition and getRealPosition.
        holder.bindView();
    }

    @Override public PagerBannerViewHolder onCreateViewHolder(
        final ViewGroup parent,
        final int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflated layout's root is cast to AppCompatImageView, so that layout's root must be
        // of that type.
        return new
            PagerBannerViewHolder((AppCompatImageView)
                ViewExtensions.inflate(
                    parent.getContext(),
                    R.layout.super_app_item_home_pager_banner,
                    parent,
                    false
                )
            );
    }

    public final class PagerBannerViewHolder
        extends RecyclerView.ViewHolder {

        public PagerBannerViewHolder(final AppCompatImageView imageView) {
            super(imageView);
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            this.imageView = imageView;
            imageView.setOnClickListener(new PagerBannerClickListener(PagerBannersAdapter.this, this)
            );
        }

        public final void bindView() {
            String imageUrl =
                PagerBannersAdapter.this.banners
                    .get(PagerBannersAdapter.this.getRealPosition(getAdapterPosition()))
                    .getImageUrl();
            // A null URL cancels any pending load and clears the image, so a recycled page does
            // not show an earlier banner.
            if (imageUrl != null) {
                Picasso.get().load(imageUrl).fit().centerCrop().into(imageView);
            } else {
                Picasso.get().cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
        }

        public static final int DEFAULT_INDEX = 0;

        public final AppCompatImageView imageView;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final List<ServiceBanner> banners;
    public RecyclerView recyclerView;
    public final Function1<ServiceBanner, Unit> onClick;

    public static final Companion Companion = new Companion(null);
    /**
     * Item count reported whenever more than one banner is present.
     */
    public static final int INFINITE_PAGER_ADAPTER_MAX_SIZE = Integer.MAX_VALUE;
}
