/*
 * Receives the Pro home's taps: a question, the whole-FAQ link, a card's action or a package's
 * subscribe.
 */
package homelistener

import homecontent.ContentItem
import homecontent.FaqListItem
import homepackage.PackageItem

interface ContentListener {
    fun onClickViewAll()

    fun onClickFaqItem(faqListItem: FaqListItem)

    fun onClickContentCtaItem(contentItem: ContentItem)

    fun subscribe(packageItem: PackageItem)
}
