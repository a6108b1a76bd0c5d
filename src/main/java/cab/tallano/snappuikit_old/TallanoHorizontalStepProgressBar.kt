/*
 * Builds a horizontal step indicator: a ProgressBar from an inflated layout, one image laid over
 * it per step, and a title under each image. Construction inflates the layout and reads styled
 * attributes for the active and inactive drawables, the title appearances and an optional progress
 * drawable. setValue rebuilds the step images, fills the shared ConstraintSet through
 * setConstraint and setStepTitle, and applies it to the root layout in one pass. Steps at or below
 * the current step get the active drawable and title style; later steps get the inactive ones.
 */
package cab.tallano.snappuikit_old

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.handlers.DrawableRes
import app.ui.handlers.LayoutRes
import app.ui.handlers.StyleRes
import app.ui.handlers.StyleableRes
import app.ui.handlers.ViewIdRes

class TallanoHorizontalStepProgressBar : FrameLayout {

    /**
     * Inflated ConstraintLayout holding the layout's progress bar at child index 0, followed by
     * the images and titles that setValue adds.
     */
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var progressBar: ProgressBar
    /**
     * Holds the most recently created image and title; setTitleAppearance styles whatever
     * titleView points to, so setStepTitle assigns it before calling it.
     */
    private lateinit var stepImage: AppCompatImageView
    private lateinit var titleView: AppCompatTextView

    /**
     * Step from the last setValue call; step indices up to and including it count as active.
     */
    private var currentProgress = 0
    private var backgroundDrawable: Drawable? = null
    private var activeStepDrawable: Int = 0
    private var inactiveStepDrawable: Int = 0
    private var activeStepTitleAppearance = 0
    private var inactiveStepTitleAppearance = 0
    /**
     * Reused across setValue calls and cloned again from rootLayout each time before new
     * connections are added.
     */
    private val constraintSet = ConstraintSet()
    /**
     * Maps a step index to its image; setValue overwrites entries 0 until maxStep, and
     * setConstraint and setStepTitle read them.
     */
    private val stepImageMap: HashMap<Int, AppCompatImageView> = HashMap()

    constructor(context: Context) : super(context) {
        // initView must run first because readStyleAttributes may set a drawable on progressBar.
        initView()
        readStyleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        readStyleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readStyleAttributes(attrs)
    }

    // Pins the first and last step images to the progress bar ends and chains the middle ones between their neighbours.
    private fun setConstraint(maxStep: Int) {

        // Needs images at keys 0 and maxStep - 1, or the !! throws; with maxStep 1 both blocks pin
        // the same image to both ends of the bar, and the range 1..-1 is empty.
        stepImageMap[0]!!.let {
            connectViews(it, ConstraintSet.TOP, progressBar, ConstraintSet.TOP, 0)
            connectViews(it, ConstraintSet.BOTTOM, progressBar, ConstraintSet.BOTTOM, 0)
            connectViews(it, ConstraintSet.START, progressBar, ConstraintSet.START, 0)
        }
        stepImageMap[maxStep - 1]!!.let {
            connectViews(it, ConstraintSet.TOP, progressBar, ConstraintSet.TOP, 0)
            connectViews(it, ConstraintSet.BOTTOM, progressBar, ConstraintSet.BOTTOM, 0)
            connectViews(it, ConstraintSet.END, progressBar, ConstraintSet.END, 0)
        }

        (1..maxStep - 2).forEach {
            // Example for maxStep 4: images 1 and 2 run here, image 1 starting at image 0's end
            // and image 2 ending at image 3's start, so together with the pinned ends they chain
            // across the bar.
            stepImageMap[it]!!.let { view ->
                connectViews(view, ConstraintSet.TOP, progressBar, ConstraintSet.TOP, 0)
                connectViews(view, ConstraintSet.BOTTOM, progressBar, ConstraintSet.BOTTOM, 0)
                stepImageMap[it - 1]!!.let { previous ->
                    connectViews(view, ConstraintSet.START, previous, ConstraintSet.END, 0)
                }
                stepImageMap[it]!!.let { current ->
                    stepImageMap[it + 1]!!.let { next ->
                        connectViews(current, ConstraintSet.END, next, ConstraintSet.START, 0)
                    }
                }
            }
        }
    }

    /**
     * Adds one title per list entry, 8 below the image with the same index and centred by tying
     * its start and end to that image's edges; each index needs an image in stepImageMap, and the
     * constraints take effect only when setValue applies the set.
     */
    private fun setStepTitle(list: List<String>) {

        (list.indices).forEach {

            titleView = AppCompatTextView(context)
            titleView.id = View.generateViewId()
            titleView.text = list[it]
            setTitleAppearance(it)
            rootLayout.addView(titleView)

            val titleViewParams = titleView.layoutParams
            titleView.layoutParams = titleViewParams

            connectViews(titleView, ConstraintSet.TOP, stepImageMap[it]!!, ConstraintSet.BOTTOM, 8)
            connectViews(titleView, ConstraintSet.START, stepImageMap[it]!!, ConstraintSet.START, 0)
            connectViews(titleView, ConstraintSet.END, stepImageMap[it]!!, ConstraintSet.END, 0)
            constraintSet.constrainWidth(titleView.id, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * After setValue(1, 3, ...), titles 0 and 1 get the active style and title 2 the inactive one;
     * API 23 and later take only the style id, while older levels use the overload that also takes
     * a Context.
     */
    private fun setTitleAppearance(it: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (it <= currentProgress) {
                titleView.setTextAppearance(activeStepTitleAppearance)
            } else {
                titleView.setTextAppearance(inactiveStepTitleAppearance)
            }
        } else {
            if (it <= currentProgress) {
                titleView.setTextAppearance(context, activeStepTitleAppearance)
            } else {
                titleView.setTextAppearance(context, inactiveStepTitleAppearance)
            }
        }
    }

    fun initView() {
        val inflater = LayoutInflater.from(context)
        // With a null parent, the inflated root is returned unattached and is added to this
        // FrameLayout on the next line.
        rootLayout = inflater.inflate(LayoutRes.view_horizontal_step_progress_bar, null, true) as ConstraintLayout
        addView(rootLayout)
        // findViewById searches this view's children, so it only finds the bar after rootLayout
        // has been added.
        progressBar = findViewById(ViewIdRes.step_progressbar)
        rootLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun readStyleAttributes(attrs: AttributeSet?) {
        // Attributes absent from attrs, or all of them when attrs is null, fall back to the
        // defaults passed to each getter.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, StyleableRes.horizontalStepProgressBarOptions)
        activeStepDrawable = typedArray.getResourceId(StyleableRes.horizontalStepProgressBarOptions_hspbActiveStepDrawable, DrawableRes.ic_step_progress_active_step)
        inactiveStepDrawable = typedArray.getResourceId(
            StyleableRes.horizontalStepProgressBarOptions_hspbInActiveStepDrawable,
            DrawableRes.ic_step_progress_inactive_step
        )
        backgroundDrawable = typedArray.getDrawable(StyleableRes.horizontalStepProgressBarOptions_hspbBackgroundDrawable)
        activeStepTitleAppearance =
            typedArray.getResourceId(StyleableRes.horizontalStepProgressBarOptions_hspbActiveStepTitleAppearance, StyleRes.hsbpActiveStepTitleStyle)
        inactiveStepTitleAppearance = typedArray.getResourceId(
            StyleableRes.horizontalStepProgressBarOptions_hspbInActiveStepTitleAppearance,
            StyleRes.hsbpInActiveStepTitleStyle
        )
        typedArray.recycle()
        // Without the attribute the progress bar keeps its own track.
        backgroundDrawable?.let { progressBar.progressDrawable = it }
    }

    /**
     * Records one constraint in the shared set by view id, so both views need ids; nothing changes
     * on screen until setValue calls applyTo.
     */
    fun connectViews(
        fromView: View,
        fromSide: Int,
        toView: View,
        toSide: Int,
        marginDp: Int
    ) {
        constraintSet.connect(
            fromView.id,
            fromSide,
            toView.id,
            toSide,
            marginDp
        )
    }

    /**
     * Example: currentStep 2 and maxStep 5 give the bar max 4 and progress 2, with images 0 to 2
     * active and 3 to 4 inactive.
     */
    fun setValue(currentStep: Int, maxStep: Int, titlesList: List<String>) {

        progressBar.max = maxStep - 1
        progressBar.progress = currentStep
        currentProgress = currentStep
        // Index 0 is the layout's progress bar; the step images and titles of an earlier call follow it.
        rootLayout.removeViews(1, rootLayout.childCount - 1)

        (0 until maxStep).forEach {
            stepImage = AppCompatImageView(context)
            stepImage.id = View.generateViewId()

            if (it <= currentProgress) {
                stepImage.setImageResource(activeStepDrawable)
            } else {
                stepImage.setImageResource(inactiveStepDrawable)
            }
            rootLayout.addView(stepImage)

            val stepParams = stepImage.layoutParams
            stepImage.layoutParams = stepParams
            stepImageMap[it] = stepImage
        }
        // Cloning after the images are added copies the current children, new images included,
        // into the set; the set is applied only once every image and title is connected.
        constraintSet.clone(rootLayout)
        setConstraint(maxStep)
        setStepTitle(titlesList)

        constraintSet.applyTo(rootLayout)
    }
}
