/*
 * A FrameLayout view for the no-internet screen that holds its presenter and binding and can show
 * a two-button dialog with a custom body. showDialog inflates the body and builds the dialog. It
 * then subscribes each button's click stream through a ButtonClickHandler. One CompositeDisposable
 * goes to both handlers and the dismiss listener, so all three share the dialog's subscriptions.
 */
package cab.tallano.passenger.impl.noInternet

import databinding.NoInternetBinding
import databinding.NoInternetDialogBinding
import io.reactivex.disposables.CompositeDisposable
import listeners.DismissListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import consumers.IndexedConsumer
import nointernet.ButtonClickHandler
import nointernet.NoInternetPresenter

internal class NoInternetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BaseViewWithBinding<NoInternetPresenter, NoInternetBinding> {

    private var presenter: NoInternetPresenter? = null
    private var binding: NoInternetBinding? = null

    override fun bind(binding: NoInternetBinding) {
        this.binding = binding
    }

    override fun unBind() {
        this.binding = null
    }

    private fun getBinding(): NoInternetBinding {
        // Throws NullPointerException when called before bind or after unBind.
        return binding!!
    }

    override fun setPresenter(presenter: NoInternetPresenter) {
        this.presenter = presenter
    }

    fun showDialog(
        title: String,
        desc: CharSequence,
        positiveBtnLabel: String,
        negativeBtnLabel: String,
        logo: Int,
        onPosBtnClick: () -> Unit,
        onNegBtnClick: () -> Unit
    ): TallanoDialog2 {
        // Created per call, so each dialog's subscriptions live in their own container.
        val compositeDisposable = CompositeDisposable()
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with this as parent for layout params but not attached, since the root goes
        // into the dialog as its custom view.
        val dialogLayout = NoInternetDialogBinding.inflate(layoutInflater, this, false)
        dialogLayout.tvDescription.text = desc
        dialogLayout.ivLogo.setImageResource(logo)
        val dialog = TallanoDialog2.Builder(context)
            .title(title)
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .positiveBtnText(positiveBtnLabel)
            .negativeBtnMode(TallanoDialog2.ButtonMode.SECONDARY_OUTLINED)
            .negativeBtnText(negativeBtnLabel)
            .withCustomView()
            .view(dialogLayout.root)
            .showOnBuild(true)
            .cancelable(true)
            .build()
        // positiveClick() may return null, in which case no handler is subscribed for that button.
        dialog.positiveClick()?.let {
            val posBtnClickHandler = ButtonClickHandler(onPosBtnClick, compositeDisposable, 0)
            // Adding the Disposable lets whatever holds compositeDisposable release this
            // subscription together with the negative one.
            compositeDisposable.add(it.subscribe(IndexedConsumer(11, posBtnClickHandler)))
        }
        dialog.negativeClick()?.let {
            val negBtnClickHandler = ButtonClickHandler(onNegBtnClick, compositeDisposable, 1)
            compositeDisposable.add(it.subscribe(IndexedConsumer(12, negBtnClickHandler)))
        }
        dialog.setOnDismissListener(DismissListener(compositeDisposable, this))
        return dialog
    }
}
