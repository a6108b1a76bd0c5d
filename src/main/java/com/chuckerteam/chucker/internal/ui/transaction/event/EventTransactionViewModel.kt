@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.chuckerteam.chucker.internal.ui.transaction.event

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** An event as the event screen shows it: its title and its payload. */
internal data class EventTransaction(val title: String?, val payload: String?)

/**
 * Reads the transaction that the shared (activity) view model selected as an event: the recorded
 * path is its title and the response body its payload.
 */
internal class EventTransactionViewModel(sharedViewModel: TransactionViewModel) : ViewModel() {

    private val source = sharedViewModel.transaction
    private val mutableTransaction = MutableStateFlow<EventTransaction?>(null)
    val transaction: StateFlow<EventTransaction?> = mutableTransaction

    private val observer = Observer<HttpTransaction?> { recorded ->
        mutableTransaction.value = recorded?.let { EventTransaction(it.path, it.responseBody) }
    }

    init {
        source.observeForever(observer)
    }

    override fun onCleared() {
        source.removeObserver(observer)
    }
}

internal class EventTransactionViewModelFactory(
    private val sharedViewModel: TransactionViewModel
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == EventTransactionViewModel::class.java) { "Cannot create $modelClass" }
        return EventTransactionViewModel(sharedViewModel) as T
    }
}
