/*
 * Loads the Pro history for Paging through RxJava. Each load runs the suspending API call inside
 * rxSingle and turns its result into either a page of history items or an error.
 */
package history

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.rxjava2.RxPagingSource
import app.galdeto.network.model.NetworkResult
import cab.tallano.superapp.pro.impl.core.network.TallanoProApiService
import historylist.HistoryItem
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import prosection.TallanoProHistorySection

/** Pages of the Pro history from the first (1); a page whose section says it has more leads to the next. */
internal class HistoryPagingSource(private val api: TallanoProApiService) : RxPagingSource<Int, HistoryItem>() {
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, HistoryItem>> = rxSingle {
        // The initial load has no key, so it starts at page 1.
        val page = params.key ?: 1
        when (val result = api.getHistory(page)) {
            is NetworkResult.Success -> {
                // Sections of any other type are dropped, and the items of the rest are flattened
                // into one page in section order.
                val sections = result.value.sections.orEmpty().filterIsInstance<TallanoProHistorySection>()
                // Page 1 has no previous key; page 3, for example, gives a previous key of 2 and,
                // if any section has more, a next key of 4; otherwise the next key is null and
                // loading stops there.
                LoadResult.Page(
                    sections.flatMap { it.items.orEmpty() },
                    if (page == 1) null else page - 1,
                    if (sections.any { it.hasMore }) page + 1 else null,
                )
            }
            is NetworkResult.Failure -> LoadResult.Error(result.error)
        }
    }
}
