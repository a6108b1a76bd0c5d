/*
 * Converts network responses for home items, services, cards, loyalty and the bottom bar into
 * presentation models, building rich card text as Android spannables. Each mapper copies fields
 * into a new model, and all of them share one web-app config converter. Service lists go through
 * two passes. First, each response of type 1 to 9 is mapped, and a type 9 group collects the
 * services it refers to. Then any service referred to by another is removed from the top level, so
 * it appears only inside its group.
 */
@file:JvmName("PresentationMapper")

package app.bundle

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import app.galdeto.passenger.R

import app.deeplink.RoundedBackgroundSpan
import app.syribex.model.Badge as Badge2
import app.syribex.model.BaseServicePresentation
import app.syribex.model.SyriBex
import app.syribex.model.PWA as Pwa
import app.syribex.model.ServiceBanner
import app.syribex.model.ServicePresentation
import app.superapp.syribex.CardItemResponse
import app.superapp.syribex.CardRichTextResponse
import app.superapp.syribex.HomeItem

import cab.tallano.superapp.data.network.home.BottomBarResponse
import cab.tallano.superapp.data.network.home.LoyaltyResponse
import cab.tallano.superapp.data.network.home.PWAResponse
import cab.tallano.superapp.data.network.home.ServiceResponse

/**
 * Copies the web-app flags one by one into a new config, without validating them or adding
 * defaults.
 */
private fun toPwaConfig(response: PWAResponse): Pwa = Pwa()
    .apply {
      needLocation = response.isLocation
      needAppVersion = response.isAppVersion
      isTopBarHidden = response.isTopBarHidden
      tokenType = response.tokenType
      needLocale = response.needLocale()
      needOsVersion = response.needOsVersion()
    }

/**
 * Concatenates the segments in order, each followed by one space that gets no span, so a style
 * never runs into the next segment. For a tag segment "New" and a plain segment "20 min", the
 * result is "New 20 min " with the tag span on 0..3 and the colour span on 4..10.
 */
private fun toInfoSpannable(list: List<CardRichTextResponse>, resources: Resources): Spannable {
  val spannable = SpannableStringBuilder()
  list.forEach { item ->
    val type = item.type
    val textColor = item.textColor
    val backgroundColor = item.backgroundColor
    val string = item.text.orEmpty() + " "
    val end = item.text.orEmpty().length
    val fontStyle = item.fontStyle.orEmpty()

    val strSpan = SpannableString(string)
    // Only "bold" gives a bold style; "normal", null or any other value gives a normal style.
    strSpan.setSpan(StyleSpan(if (fontStyle == "normal") Typeface.NORMAL else if (fontStyle == "bold") Typeface.BOLD else Typeface.NORMAL), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // A missing or unparseable colour string falls back to black instead of throwing.
    val textColorInt = textColor?.let {
      try {
        Color.parseColor(it)
      } catch (e: Exception) {
        Color.BLACK
      }
    } ?: Color.BLACK
    // Tag segments draw a rounded background and use the small font size dimension as the corner
    // radius; a bad background colour falls back to transparent.
    if ("tag" == type) {
      val backgroundColorInt = backgroundColor?.let {
        try {
          Color.parseColor(it)
        } catch (e: Exception) {
          Color.TRANSPARENT
        }
      } ?: Color.TRANSPARENT
      val cornerRadius = resources.getDimension(R.dimen.font_size_small)
      strSpan.setSpan(RoundedBackgroundSpan(backgroundColorInt, textColorInt, cornerRadius), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
      strSpan.setSpan(ForegroundColorSpan(textColorInt), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    spannable.append(strSpan)
  }
  return spannable
}

/**
 * Formats the text as "rate (count)" and makes only the rate part bold, large and black. For rate
 * 4.5 and 120 rates, the text is "4.5 (120)" with spans on 0..3. The float is printed as is, so
 * 4.0 shows as "4.0".
 */
fun createRatesSpannable(resources: Resources, rate: Float, rates: Int): Spannable {
  val rateString = rate.toString()
  val name = "$rateString (" + rates + ")"
  val ratesSpannable = SpannableString(name)
  ratesSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, rateString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

  val textSizeLarge = resources.getDimension(R.dimen.font_size_large).toInt()
  ratesSpannable.setSpan(AbsoluteSizeSpan(textSizeLarge), 0, rateString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

  val textColorInt = Color.BLACK
  ratesSpannable.setSpan(ForegroundColorSpan(textColorInt), 0, rateString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  return ratesSpannable
}

fun HomeItem.toPresentation(): ServiceBanner {
  val item = this
  return ServiceBanner().apply {
    type = item.type
    id = item.id
    trackId = item.trackId
    icon = item.iconUrl
    title = item.title
    referralLink = item.referralLink
    pwa = item.pwa?.let { toPwaConfig(it) }
    imageUrl = item.imageUrl
    description = item.description
    actionTitle = item.actionTitle
    isDark = item.isDark
  }
}

/**
 * A type 9 group with referred ids 2 and 3, plus services 2 and 3, yields a single entry: the
 * group holding both services. The referral check runs over the full input, including responses
 * filtered out by type.
 */
fun List<ServiceResponse>.toServicePresentation(): List<ServicePresentation> {
  // Inside the lambda, this is the whole response list, so a group can pick its members from every
  // response; a null result, meaning an empty group, is dropped.
  val servicesWithSubs = mapNotNull { if (it.type in 1..9) it.toPresentation(this) else null }
  // services referred to by another service are dropped from the top level
  val result = servicesWithSubs.mapNotNull { service ->
    if (any { it.referredIds?.contains(service.id) == true }) null else service
  }
  return result
}

fun List<HomeItem>.toBannerPresentation(): List<ServiceBanner> =
  mapNotNull { if (it.type in 1..9) it.toPresentation() else null }

/**
 * Returns null only for a type 9 group that ends up without members, for example when list is null
 * or none of its referred ids match.
 */
fun ServiceResponse.toPresentation(list: List<ServiceResponse>? = null): ServicePresentation? {
  val response = this
  val result = ServicePresentation().apply {
    type = response.type
    id = response.id
    trackId = response.trackId
    icon = response.iconUrl
    title = response.title
    referralLink = response.referralLink
    pwa = response.pwa?.let { toPwaConfig(it) }
    badge = response.badge?.let { badgeResponse ->
      Badge2().apply {
        text = badgeResponse.text
        backgroundColor = badgeResponse.backgroundColor
        textColor = badgeResponse.textColor
        type = badgeResponse.type
      }
    }
    isRegular = response.isRegular
    // type 9 groups the services listed in its referred ids
    if (type == 9) {
      // Members are mapped without a list, so a type 9 member gets no services and is itself
      // dropped; grouping is one level deep.
      services = list?.mapNotNull { if (response.referredIds?.contains(it.id) == true) it.toPresentation() else null }
      // A null or unparseable tint leaves tintColor null.
      tintColor = try {
        Color.parseColor(response.tintColor)
      } catch (e: Exception) {
        null
      }
    }
  }
  return if (result.type == 9 && result.services?.isNotEmpty() != true) null else result
}

/**
 * Each info list present becomes its own spannable; rates stay unset when the card has no rating.
 */
fun CardItemResponse.toPresentation(resources: Resources): SyriBex {
  val item = this
  val result = SyriBex()
  result.id = item.id
  result.type = item.type
  result.trackId = item.trackId
  result.icon = item.iconUrl
  result.title = item.title
  result.subtitle = item.subtitle
  result.referralLink = item.referralLink
  result.pwa = item.pwa?.let { toPwaConfig(it) }
  result.image = item.imageUrl
  result.topRightIcon = item.topRightIcon
  result.info1 = item.info1?.let { toInfoSpannable(it, resources) }
  result.info2 = item.info2?.let { toInfoSpannable(it, resources) }
  result.info3 = item.info3?.let { toInfoSpannable(it, resources) }
  result.info4 = item.info4?.let { toInfoSpannable(it, resources) }
  item.rating?.let { result.rates = createRatesSpannable(resources, it.rate, it.numberOfRates) }
  return result
}

/**
 * Only the link and web-app config are filled; other fields keep their defaults.
 */
fun LoyaltyResponse.toPresentation(): BaseServicePresentation {
  val response = this
  return ServicePresentation().apply {
    referralLink = response.referralLink
    pwa = response.pwa?.let { toPwaConfig(it) }
  }
}

fun BottomBarResponse.toPresentation(): BaseServicePresentation {
  val response = this
  return ServicePresentation().apply {
    referralLink = response.referralLink
    pwa = response.pwa?.let { toPwaConfig(it) }
  }
}
