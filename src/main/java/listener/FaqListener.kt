/*
 * Callbacks for a list of questions: one item clicked, or view all.
 */
package listener

import faqmodel.FaqListItem

interface FaqListener {
    fun onClickFaqItem(faqListItem: FaqListItem)

    fun onClickViewAll()
}
