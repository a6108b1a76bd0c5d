package runnables

import cab.snapp.support.impl.units.support_main.SupportMainView

/** Reports the support screen's first page once it is laid out (the pager tells only of changes). */
class ReportFabShrinkTask(private val view: SupportMainView, private val task: Int) : Runnable {
    override fun run() {
        view.scheduleViewPagerSelection()
    }
}
