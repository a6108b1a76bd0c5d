/*
 * Renders one service tile: it loads the icon through Glide with a placeholder drawable, shows or
 * hides a colored badge, adds or clears a tinted group marker for two grouped icon types, sets the
 * title and sends clicks back with the bound item. Badge margin and marker side follow the current
 * layout direction. Child views are looked up on every bind, so bind must only run on an inflated
 * view that holds service_iv and service_tv.
 */
package cab.snapp.superapp.homenew.presentation.adapter.sections.service

import reporting.CrashlyticsProvider
import uiutils.ThemeUtils
import groupservices.ServiceIconTypeA
import groupservices.ServiceIconTypeB
import drawables.GroupBadgeDrawable
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cab.snapp.common.helper.glide.glideLoad
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import cab.snapp.snappuikit.badgedImageButton.BadgedImageButton
import resources.R
import services.ServiceIcon

@Suppress("MagicNumber")
class NewServiceIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var serviceImage: BadgedImageButton
    private lateinit var serviceTv: TextView

    fun bind(
        serviceIcon: ServiceIcon,
        onClickService: (ServiceIcon) -> Unit,
        onServiceIconLoadFailed: ((iconUrl: String?, type: String?, subType: String?) -> Unit)? = null
    ) {
        serviceImage = findViewById(R.id.service_iv)
        serviceTv = findViewById(R.id.service_tv)

        serviceImage.glideLoad(
            serviceIcon.icon,
            R.drawable.super_app_bg_home_service_icon,
            loadFailed = {
                onServiceIconLoadFailed?.invoke(serviceIcon.icon, serviceIcon.type, serviceIcon.serviceSubType)
            }
        )

        // handle badge
        serviceIcon.badge?.let {
            serviceImage.setBadgeVisible(true)
            val badgeDefaultEdgeMargin = if (ThemeUtils.isCurrentLocalRtl(context)) {
                ServiceIcons.R2L_HORIZONTAL_BADGE_MARGIN
            } else {
                ServiceIcons.L2R_HORIZONTAL_BADGE_MARGIN
            }
            val horizontalMargin =
                ThemeUtils.getDimenFromAttribute(context, R.attr.spaceSmall)
            // Badge type 2 draws no text and gets spaceSmall padding on both sides; every other
            // type shows its text with zero padding.
            if (it.type == 2) {
                serviceImage.setBadge(badgeDefaultEdgeMargin, null)
                serviceImage.setBadgePadding(horizontalMargin, horizontalMargin)
            } else {
                serviceImage.setBadge(badgeDefaultEdgeMargin, it.text)
                serviceImage.setBadgePadding(0, 0)
            }
            // An unparsable color string is logged as a non-fatal error instead of crashing; if
            // the background color fails, the text color is left unset too.
            try {
                serviceImage.setBadgeBackgroundColor(Color.parseColor(it.backgroundColor))
                serviceImage.setBadgeTextColor(Color.parseColor(it.textColor))
            } catch (e: Exception) {
                CrashlyticsProvider.getProviderCrashlytics().logNonFatalException(CrashlyticsLevel.ERROR, e)
            }
        } ?: run {
            // Hiding the badge when there is none keeps a rebound view from showing an earlier
            // item's badge.
            serviceImage.setBadgeVisible(false)
        }

        if (serviceIcon is ServiceIconTypeB || serviceIcon is ServiceIconTypeA) {
            // handle multi service
            serviceIcon.tintColor?.let { tintColor ->
                if (ThemeUtils.isCurrentLocalRtl(context = context)) {
                    serviceImage.setBottomEndDrawable(GroupBadgeDrawable.getGroupBottomBadge(context, tintColor))
                } else {
                    serviceImage.setBottomStartDrawable(GroupBadgeDrawable.getGroupBottomBadge(context, tintColor))
                }
            }
        } else {
            // hide multi service
            if (ThemeUtils.isCurrentLocalRtl(context = context)) serviceImage.setBottomEndDrawable(
                null
            ) else serviceImage.setBottomStartDrawable(
                null
            )
        }

        serviceTv.text = serviceIcon.title

        // Replaces any earlier listener, so clicks report the item from the latest bind.
        setOnClickListener {
            onClickService.invoke(serviceIcon)
        }
    }

    companion object {
        private object ServiceIcons {
            const val L2R_HORIZONTAL_BADGE_MARGIN = 100
            const val R2L_HORIZONTAL_BADGE_MARGIN = 200
        }
    }
}
