/*
 * Shows one service tile: an icon button loaded from a URL, an optional corner badge, an optional
 * group bottom badge and a title, and it forwards clicks. bind looks up its two child views on
 * every call, so the layout's children must exist before it runs. Icon load failures go through a
 * local adapter that adds the service title before reaching the caller's optional callback. Badge
 * colors arrive as strings and are parsed; a parse failure is logged as non-fatal rather than
 * thrown.
 */
package cab.snapp.superapp.home.impl.presentation.adapter.sections.service

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import badges.GroupBadgeHelper
import cab.snapp.common.helper.glide.glideLoad
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import cab.snapp.snappuikit.badgedImageButton.BadgedImageButton
import crashreport.CrashlyticsProvider
import extensions.getDimenFromAttribute
import extensions.isCurrentLocalRtl
import models.GroupServiceIcon
import models.ServiceIcon
import models.SuperAppServiceIcon
import resources.R

internal class ServiceIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only inside bind via findViewById; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceImage: BadgedImageButton
    private lateinit var serviceTv: TextView

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Binds [serviceIcon] to this view.
     * - Loads the icon via Glide; a failed load is reported to [onServiceIconLoadFailed] with the
     *   service title, the icon URL and the failure reason.
     * - Shows the badge and, for group icons with a tint color, the group bottom badge.
     * - Forwards clicks to [onClickService].
     */
    fun bind(
        serviceIcon: ServiceIcon,
        onClickService: ((ServiceIcon) -> Unit),
        onServiceIconLoadFailed: ((serviceTitle: String?, iconUrl: String?, reason: String?) -> Unit)? = null,
    ) {
        serviceImage = findViewById(R.id.service_iv)
        serviceTv = findViewById(R.id.service_tv)

        val icon = serviceIcon.icon
        // Adapts the two-argument failure callback passed to glideLoad to the caller's
        // three-argument one by prepending serviceIcon.title; when onServiceIconLoadFailed is
        // null, the failure is dropped.
        val onIconLoadFailed: (String?, String?) -> Unit = { iconUrl, reason ->
            onServiceIconLoadFailed?.invoke(serviceIcon.title, iconUrl, reason)
        }
        serviceImage.glideLoad(
            imageUrl = icon,
            placeholder = R.drawable.super_app_bg_home_service_icon,
            preLoadListener = { error -> onIconLoadFailed(icon, error?.message) },
        )

        if (serviceIcon.badge != null) {
            serviceImage.isBadgeVisible = true
            val badge = serviceIcon.badge!!
            // The first argument to setBadge depends only on layout direction: 200 under RTL and
            // 100 otherwise.
            val paddingSize =
                if (context.isCurrentLocalRtl()) {
                    200
                } else {
                    100
                }
            val padding = context.getDimenFromAttribute(R.attr.spaceSmall)

            // Type 2 passes null text and spaceSmall padding on both sides; every other type,
            // including unknown ones, shows badge.text with zero padding.
            when (badge.type) {
                // Badge type 2 is shown without text.
                2 -> {
                    serviceImage.setBadge(paddingSize, null)
                    serviceImage.setBadgePadding(padding, padding)
                }

                else -> {
                    serviceImage.setBadge(paddingSize, badge.text)
                    serviceImage.setBadgePadding(0, 0)
                }
            }

            @Suppress("SwallowedException")
            try {
                // Both colors share one try block, so if backgroundColor fails to parse, the text
                // color is not set either.
                serviceImage.setBadgeBackgroundColor(Color.parseColor(badge.backgroundColor))
                serviceImage.setBadgeTextColor(Color.parseColor(badge.textColor))
            } catch (exception: Exception) {
                CrashlyticsProvider.providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, exception)
            }
        } else {
            serviceImage.isBadgeVisible = false
        }

        // Only the bottom corner that matches the current direction is touched: end under RTL,
        // start otherwise. A group or super-app icon with a null tintColor leaves that corner's
        // existing drawable unchanged.
        when (serviceIcon) {
            is GroupServiceIcon, is SuperAppServiceIcon -> {
                if (serviceIcon.tintColor != null) {
                    if (context.isCurrentLocalRtl()) {
                        serviceImage.setBottomEndDrawable(
                            GroupBadgeHelper.getGroupBottomBadge(context, serviceIcon.tintColor!!),
                        )
                    } else {
                        serviceImage.setBottomStartDrawable(
                            GroupBadgeHelper.getGroupBottomBadge(context, serviceIcon.tintColor!!),
                        )
                    }
                }
            }

            else -> {
                if (context.isCurrentLocalRtl()) {
                    serviceImage.setBottomEndDrawable(null)
                } else {
                    serviceImage.setBottomStartDrawable(null)
                }
            }
        }

        serviceTv.text = serviceIcon.title
        // Replaces any earlier listener, so a rebound view reports clicks only for its latest
        // serviceIcon.
        setOnClickListener { onClickService.invoke(serviceIcon) }
    }
}
