/*
 * Card view for one package that inflates its layout into itself, sets its width and card
 * background once inflated, and passes its benefit and price containers, together with itself, to
 * the shared setupBenefitItems and setupPrice helpers.
 */
package cab.snapp.superapp.pro.impl.common.presentation.component

import databinding.MultiPackageCardBinding
import extensions.getDimensionPixelSize
import models.CtaItem
import models.PackageBenefit
import pricing.PriceItem
import themeutils.applyCardBackground
import themeutils.getColorFromAttribute
import themeutils.getDimenFromAttribute
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import cab.snapp.snappuikit.utils.viewgroup.CardConstraintLayout
import resources.ResAttr
import resources.ResDimen

class MultiPackageCardComponent
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardConstraintLayout(context, attrs, defStyleAttr),
    PackageRenderer {
    val binding: MultiPackageCardBinding = MultiPackageCardBinding.inflate(LayoutInflater.from(context), this)

    // onFinishInflate runs only when the card is inflated from XML, so a card built in code keeps
    // whatever width and background it is given.
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Width is the screen width in pixels minus the end-offset dimension; for example, 1080 px
        // minus 120 px gives a 960 px card.
        layoutParams.width =
            binding.root.context.resources.displayMetrics.widthPixels -
                context.getDimensionPixelSize(ResDimen.pro_multi_package_end_offset_card)
        applyCardBackground(
            backgroundColor = getColorFromAttribute(context, ResAttr.colorSurface),
            radius = getDimenFromAttribute(context, ResAttr.cornerRadiusLarge),
            elevation = getDimenFromAttribute(context, ResAttr.elevationSmall),
        )
    }

    fun setBenefitItems(benefitItems: List<PackageBenefit>) {
        setupBenefitItems(binding.benefitContainer, this, benefitItems)
    }

    // subscribe is optional and defaults to null; it goes to setupPrice unchanged, together with
    // the duration text and the CTA item.
    fun setPrice(
        price: PriceItem,
        ctaItem: CtaItem,
        duration: String,
        subscribe: (() -> Unit)? = null,
    ) {
        setupPrice(
            binding.priceContainer,
            this@MultiPackageCardComponent,
            price,
            ctaItem,
            duration,
            subscribe,
        )
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
