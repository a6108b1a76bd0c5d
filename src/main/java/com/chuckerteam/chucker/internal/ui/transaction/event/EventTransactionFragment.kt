/*
 * Shows one event transaction's title and payload, and lets the user search the payload and share
 * it as text or as a file. The activity-scoped TransactionViewModel is handed to the factory of a
 * fragment-scoped EventTransactionViewModel, whose transaction value drives everything here.
 * onViewCreated collects that value into the toolbar and payload views. Search changes and share
 * menu actions read its current value. The view binding is assigned in onCreateView, so callbacks
 * that touch it rely on the view already existing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.chuckerteam.chucker.internal.ui.transaction.event

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.databinding.EventTransactionBinding
import com.chuckerteam.chucker.internal.support.PayloadHighlighter
import com.chuckerteam.chucker.internal.support.TransactionSharer
import com.chuckerteam.chucker.internal.support.share.TransactionDisplayItemImpl
import com.chuckerteam.chucker.internal.ui.BaseChuckerActivity
import com.chuckerteam.chucker.internal.ui.transaction.TransactionViewModel
import com.chuckerteam.chucker.internal.ui.transaction.TransactionViewModelFactory
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class EventTransactionFragment : Fragment(), SearchView.OnQueryTextListener {

    /**
     * Assigned in onCreateView; reading it earlier, for example from a search callback before the
     * view exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: EventTransactionBinding

    // Scoped to the hosting activity so it is shared with the other transaction screens
    private val sharedViewModel by activityViewModels<TransactionViewModel>(
        factoryProducer = { TransactionViewModelFactory() }
    )

    /**
     * Scoped to this fragment, so it is recreated per fragment instance. The factory receives
     * sharedViewModel, which is resolved only when this factory first runs.
     */
    private val viewModel by viewModels<EventTransactionViewModel>(
        ownerProducer = { this },
        factoryProducer = { EventTransactionViewModelFactory(sharedViewModel) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, Android never invokes onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds no menu resource of its own. It expects share_curl and search to already be in the
        // menu, inflated elsewhere.
        menu.findItem(R.id.share_curl).isVisible = false
        menu.findItem(R.id.search).apply {
            isVisible = true
            (actionView as SearchView).apply {
                // Routes every query change from the search field to onQueryTextChange below.
                setOnQueryTextListener(this@EventTransactionFragment)
                setIconifiedByDefault(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = EventTransactionBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toast shows only when no transaction is loaded yet. Otherwise let returns the
            // launched Job, which is non-null.
            R.id.share_text ->
                viewModel.transaction.value?.let {
                    val transactionDisplay = TransactionDisplayItemImpl(it)
                    lifecycleScope.launch {
                        startActivity(
                            TransactionSharer.shareAsUtf8Text(
                                event = transactionDisplay,
                                activity = requireActivity(),
                                title = getString(R.string.chucker_share_transaction_title),
                                subject = getString(R.string.chucker_share_transaction_subject)
                            )
                        )
                    }
                } ?: (activity as BaseChuckerActivity).showToast(getString(R.string.chucker_request_not_ready))

            // The null check runs inside the coroutine, so the toast is shown from there too.
            // shareAsFile may return null, in which case no activity is started.
            R.id.share_file ->
                lifecycleScope.launch {
                    viewModel.transaction.value?.let {
                        val transactionDisplay = TransactionDisplayItemImpl(it)
                        lifecycleScope.launch {
                            TransactionSharer.shareAsFile(
                                context = requireActivity(),
                                transactionDisplay = transactionDisplay,
                                fileName = "transaction.txt",
                                title = getString(R.string.chucker_share_transaction_title),
                                subject = getString(R.string.chucker_share_transaction_subject),
                                message = "transaction"
                            )?.let {
                                startActivity(it)
                            }
                        }
                    } ?: (activity as BaseChuckerActivity).showToast(getString(R.string.chucker_request_not_ready))
                }

            else ->
                return super.onOptionsItemSelected(item)
        }

        // Both share items report the event as handled, even when only the toast appeared.
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit to SearchView's default handling, because filtering
        // already happens as the user types.
        return false
    }

    /**
     * Returns false when there is no transaction or no payload. An empty query restores the plain
     * payload. For example, typing "id" highlights each match using Color.YELLOW and Color.RED,
     * and clearing the field shows the raw text again.
     */
    override fun onQueryTextChange(newText: String): Boolean = viewModel.transaction.value?.payload?.let {
        if (newText.isNotEmpty()) {
            viewBinding.payloadText.text = PayloadHighlighter.highlightWithDefinedColors(
                it,
                newText,
                Color.YELLOW,
                Color.RED
            )
        } else {
            viewBinding.payloadText.text = it
        }
        true
    } ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(viewBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true);

        // Tied to the view lifecycle, so collection stops when the view is destroyed. Each
        // emission rewrites the payload text, which drops any search highlighting until the query
        // changes again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.transaction.collect { transaction ->
                viewBinding.toolbarTitle.text = transaction?.title ?: "No Title"
                viewBinding.payloadText.text = transaction?.payload ?: "No Payload"
            }
        }
    }
}
