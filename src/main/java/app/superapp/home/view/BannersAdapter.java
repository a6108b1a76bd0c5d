/*
 * RecyclerView adapter that shows the banners of one BannersItem as cards. Each view holder finds
 * its child views once and registers a BannerClickListener, which reports taps through the shared
 * HomeAdapterListener. On bind it sizes the card from the item's bannerWidth and sectionSize,
 * loads images with Picasso, shows or hides the bottom bar, and picks light or dark colors. The
 * recycler view captured on attach is used to stretch a single banner to the list's width.
 */
package app.superapp.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import app.syribex.model.BannersItem;
import app.syribex.model.ServiceBanner;

import app.ui.animation.ViewExtensions;


import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

public final class BannersAdapter extends RecyclerView.Adapter<BannersAdapter.BannerViewHolder> {

    public BannersAdapter(
        final BannersItem bannersItem,
        final HomeAdapter.HomeAdapterListener onClickItem
    ) {
        super();

        Intrinsics.checkNotNullParameter(bannersItem, "bannersItem");
        Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");

        this.banners = bannersItem;
        this.onClickItem = onClickItem;
    }

    @Override
    public int getItemCount() {
        // Reads the list from the BannersItem on each call, so the count always follows that list.
        return banners.getItems().size();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // RecyclerView calls this when the adapter is set, before any binding. bind relies on the
        // stored view when there is only one banner.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final BannerViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // bind looks up its own position through getAdapterPosition instead of taking it from
        // here.
        holder.bind();
    }

    @Override
    public BannerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View itemView =
            ViewExtensions.inflate(
                parent.getContext(),
                R.layout.super_app_item_home_banner,
                parent,
                false
            );
        return new BannerViewHolder(itemView);
    }

    /**
     * Holds the five child views of one banner card. They are looked up once in the constructor,
     * and bind reuses them each time the holder is recycled.
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(final View itemView) {
            super(itemView);

            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View findViewById = itemView.findViewById(R.id.bottom_bar_background);
            Intrinsics.checkNotNullExpressionValue(findViewById,
                "itemView.findViewById(R.id.bottom_bar_background)"
            );
            barBackground = findViewById;

            findViewById = itemView.findViewById(R.id.banner_image_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById,
                "itemView.findViewById(R.id.banner_image_iv)"
            );
            bannerImage = (ImageView) findViewById;

            findViewById = itemView.findViewById(R.id.banner_icon_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById,
                "itemView.findViewById(R.id.banner_icon_iv)"
            );
            iconImage = (ImageView) findViewById;

            findViewById = itemView.findViewById(R.id.banner_title_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById,
                "itemView.findViewById(R.id.banner_title_tv)"
            );
            titleText = (TextView) findViewById;

            findViewById = itemView.findViewById(R.id.banner_cta);
            Intrinsics.checkNotNullExpressionValue(findViewById,
                "itemView.findViewById(R.id.banner_cta)"
            );
            ctaText = (TextView) findViewById;

            // The listener keeps references to this holder and the adapter and resolves the
            // position only when clicked, so one listener serves whatever item the holder later
            // shows.
            itemView.setOnClickListener(new BannerClickListener(BannersAdapter.this, this));
        }

        public final void bind() {
            ServiceBanner banner =
                BannersAdapter.this.banners.getItems().get(getAdapterPosition());

            // With zero or one banner, the card takes the recycler view's layout width, so a lone
            // banner fills the row. With more banners, the width comes from bannerWidth.
            if (BannersAdapter.this.banners.getItems().size() <= 1) {
                itemView.getLayoutParams().width =
                    BannersAdapter.this.recyclerView.getLayoutParams().width;
            } else {
                int width;
                int bannerWidth = BannersAdapter.this.banners.getBannerWidth();
                // bannerWidth 1 picks the small width and 2 the medium. Any other value, including
                // 0 or 3, picks the large one.
                if (bannerWidth == 1) {
                    width =
                        (int) itemView.getResources().getDimension(
                            R.dimen.super_app_banner_small_width
                        );
                } else if (bannerWidth == 2) {
                    width =
                        (int) itemView.getResources().getDimension(
                            R.dimen.super_app_banner_medium_width
                        );
                } else {
                    width =
                        (int) itemView.getResources().getDimension(
                            R.dimen.super_app_banner_large_width
                        );
                }

                itemView.getLayoutParams().width = width;
            }

            int height;
            int sectionSize = BannersAdapter.this.banners.getSectionSize();
            // sectionSize 1 gives the small height and 3 the large. Anything else gives the
            // medium, so 2 yields medium.
            if (sectionSize == 1) {
                height =
                    (int) itemView.getResources().getDimension(
                        R.dimen.super_app_banner_small_height
                    );
            } else if (sectionSize == 3) {
                height =
                    (int) itemView.getResources().getDimension(
                        R.dimen.super_app_banner_large_height
                    );
            } else {
                height =
                    (int) itemView.getResources().getDimension(
                        R.dimen.super_app_banner_medium_height
                    );
            }
            itemView.getLayoutParams().height = height;

            String imageUrl = banner.getImageUrl();
            // Picasso scales the image to the view, center-crops it, and rounds its corners with
            // the banner corner radius and zero margin.
            if (imageUrl != null) {
                Picasso.get()
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .transform(
                        new RoundedCornersTransformation(
                            (int) itemView.getResources().getDimension(
                                R.dimen.super_app_banner_corner_radius
                            ),
                            0
                        )
                    )
                    .into(bannerImage);
            } else {
                // Cancelling and clearing keeps a recycled card from showing a previous banner's
                // image, or receiving it late.
                Picasso.get().cancelRequest(bannerImage);
                bannerImage.setImageDrawable(null);
            }

            // A section size of 1 hides the bottom bar even when the banner asks for one. The
            // title, call-to-action and icon are hidden with it.
            if (!banner.hasBottomBar() || BannersAdapter.this.banners.getSectionSize() == 1) {
                ViewExtensions.gone(barBackground);
                ViewExtensions.gone(titleText);
                ViewExtensions.gone(ctaText);
                ViewExtensions.gone(iconImage);
            } else {
                ViewExtensions.visible(barBackground);
                ViewExtensions.visible(titleText);
                titleText.setText(banner.getDescription());

                // The call-to-action appears only when the banner has one. Its text is set on
                // every bind, so a recycled card does not keep old text.
                if (banner.hasCta()) {
                    ViewExtensions.visible(ctaText);
                    ctaText.setText(banner.getActionTitle());
                } else {
                    ViewExtensions.gone(ctaText);
                }

                if (banner.getIcon() != null) {
                    ViewExtensions.visible(iconImage);
                    Picasso.get()
                        .load(banner.getIcon())
                        .fit()
                        .centerCrop()
                        .transform(
                            new RoundedCornersTransformation(
                                (int) itemView.getResources().getDimension(
                                    R.dimen.super_app_banner_icon_corner_radius
                                ),
                                0
                            )
                        )
                        .into(iconImage);
                } else {
                    ViewExtensions.gone(iconImage);
                }
            }

            // Light banners get the light surface with dark text, and dark banners the dark
            // surface with light text. The surface color fills the bar and, when the root view is
            // a CardView, the card itself.
            int surfaceColor =
                ContextCompat.getColor(
                    this.itemView.getContext(),
                    !banner.isDark() ? R.color.super_app_home_banner_surface_light :
                        R.color.super_app_home_banner_surface_dark
                );
            barBackground.setBackgroundColor(surfaceColor);
            View itemView = this.itemView;
            CardView cardView = (itemView instanceof CardView) ? (CardView) itemView : null;
            if (cardView != null) {
                cardView.setCardBackgroundColor(surfaceColor);
            }

            int textColor =
                ContextCompat.getColor(
                    this.itemView.getContext(),
                    banner.isDark() ? R.color.super_app_home_banner_text_color_light :
                        R.color.super_app_home_banner_text_color_dark
                );
            titleText.setTextColor(textColor);
            ctaText.setTextColor(textColor);
        }

        public static final int DEFAULT_INDEX = 0;

        public final View barBackground;
        public final ImageView bannerImage;
        public final ImageView iconImage;
        public final TextView titleText;
        public final TextView ctaText;
    }

    /**
     * Shared with BannerClickListener, which calls onClickBannerItem on it.
     */
    public final HomeAdapter.HomeAdapterListener onClickItem;
    /**
     * Set in onAttachedToRecyclerView; it stays null until the adapter is attached.
     */
    public RecyclerView recyclerView;
    public final BannersItem banners;
}
