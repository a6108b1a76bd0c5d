package qe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.map.recurring.impl.unit.favorite_add_address.FavoriteAddAddressPresenter
import databinding.FavoriteAddAddressBinding

/** The add-favorite screen: the map with its center pin, the search bar, name and detail fields, save. */
class FavoriteAddAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), BaseViewWithBinding<FavoriteAddAddressPresenter, FavoriteAddAddressBinding> {

    private var presenter: FavoriteAddAddressPresenter? = null
    private var binding: FavoriteAddAddressBinding? = null

    override fun setPresenter(presenter: FavoriteAddAddressPresenter) {
        this.presenter = presenter
    }

    override fun bind(binding: FavoriteAddAddressBinding) {
        this.binding = binding
        binding.favoriteAddAddressBack.setOnClickListener { presenter?.onBackClicked() }
        binding.favoriteAddAddressSearch.setOnClickListener { presenter?.onSearchClicked() }
        binding.favoriteAddAddressSave.setOnClickListener {
            presenter?.onSaveClicked(binding.favoriteAddAddressName.text.toString().trim(),
                binding.favoriteAddAddressDetail.text.toString().trim())
        }
    }

    override fun unBind() {
        binding = null
    }

    fun setName(name: String?) {
        binding?.favoriteAddAddressName?.setText(name)
    }

    fun setAddress(address: String?) {
        binding?.favoriteAddAddressSearch?.text = address ?: context.getString(R.string.search_hint)
    }

    fun showNameError(message: Int) {
        binding?.favoriteAddAddressName?.error = context.getString(message)
    }

    fun showLoading(loading: Boolean) {
        binding?.favoriteAddAddressSave?.isEnabled = !loading
    }

    fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
