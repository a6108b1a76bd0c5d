package faqcontent

/** A row of the Pro FAQ list: a section title or a question (faqmodel.FaqListItem). */
interface FaqContent

data class FaqTitle(val title: String) : FaqContent
