/*
 * Loads remote or resource images into an ImageView through Picasso, cropped to a circle by
 * default, and renders a view offscreen into a bitmap. A null or empty URL, or a null resource ID,
 * starts no load at all. The view then keeps whatever image it already shows, and no placeholder
 * appears.
 */
@file:JvmName("ImageLoaderKt")

package app.ui.animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.common.reference.CircleCropTransformation
import com.squareup.picasso.Picasso

/**
 * JvmOverloads gives Java callers a version without isCircleImage, which then defaults to true.
 */
@JvmOverloads
fun ImageView.loadImageUrl(url: String?, placeHolder: Drawable, isCircleImage: Boolean = true) {
	if (!url.isNullOrEmpty()) {
		if (isCircleImage) {
			Picasso.get().load(url)
					.placeholder(placeHolder)
					.transform(CircleCropTransformation())
					.into(this)
		} else {
			Picasso.get().load(url).placeholder(placeHolder).into(this)
		}
	}
}

/**
 * Same flow as the Drawable version, with a drawable resource ID as the placeholder.
 */
@JvmOverloads
fun ImageView.loadImageUrl(url: String?, placeHolder: Int, isCircleImage: Boolean = true) {

	if (!url.isNullOrEmpty()) {
		if (isCircleImage) {
			Picasso.get().load(url)
					.placeholder(placeHolder)
					.transform(CircleCropTransformation())
					.into(this)
		} else {
			Picasso.get().load(url).placeholder(placeHolder).into(this)
		}
	}
}

@JvmOverloads
fun ImageView.loadImageUrl(url: String?, isCircleImage: Boolean = true) {

	if (!url.isNullOrEmpty()) {
		if (isCircleImage) {
			Picasso.get().load(url)
					.transform(CircleCropTransformation())
					.into(this)
		} else {
			Picasso.get().load(url).into(this)
		}
	}
}

@JvmOverloads
fun ImageView.loadImage(resID: Int?, isCircleImage: Boolean = true) {
	if (resID != null) {
		if (isCircleImage) {
			Picasso.get().load(resID).transform(CircleCropTransformation()).into(this)
		} else {
			Picasso.get().load(resID).into(this)
		}
	}
}
/**
 * Returns null whenever the view already has a positive measured height. A bitmap is drawn only
 * for an unmeasured view.
 */
fun View.loadBitmapFrom(dpSize: Int, dpHeight: Int): Bitmap? {
	context ?: return null
	var bitmap: Bitmap? = null
	if (this.measuredHeight <= 0) {
		val maxWidth = convertDpToPixel(dpSize.toFloat()).toInt()
		val maxHeight =	convertDpToPixel(dpHeight.toFloat()).toInt()
		// EXACTLY measures the view at the dp-derived size, so the bitmap and the layout bounds
		// are that same size.
		val specW = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY)
		val specH = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
		this.measure(specW, specH)
		bitmap = Bitmap.createBitmap(this.measuredWidth,
				this.measuredHeight, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap!!)
		// Layout uses the same size that EXACTLY measured, so the drawing fills the bitmap.
		this.layout(0, 0, maxWidth, maxHeight)
		this.draw(canvas)
	}
	return bitmap
}
