/*
 * Binds one slide per pager page into a single centered TextView, title and description on
 * separate lines.
 */
package onboardingadapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import onboardingmodel.OnboardingSlide

/** The onboarding's pages: each slide's title over its description, filling the pager. */
class OnboardingSlidesAdapter(private val slides: List<OnboardingSlide>) : RecyclerView.Adapter<OnboardingSlidesAdapter.Page>() {
    class Page(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = slides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Page(TextView(parent.context).apply {
        // ViewPager2 requires pages that fill it in both directions; other layout params make it
        // throw.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
    })

    override fun onBindViewHolder(holder: Page, position: Int) {
        // Positions come from ViewPager2 within 0 until slides.size, since getItemCount returns
        // that size.
        val slide = slides[position]
        holder.text.text = "${slide.title}\n${slide.description}"
    }
}
