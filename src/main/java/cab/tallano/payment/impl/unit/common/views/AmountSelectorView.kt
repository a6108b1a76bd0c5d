package cab.tallano.payment.impl.unit.common.views

import extensions.formatLong
import app.ui.animation.convertToEnglishNumber
import app.galdeto.passenger.R
import config.CurrencyConfig
import watcher.CurrencyTextWatcher
import listener.AmountChipClickListener
import longclick.FixedAmountLongClickListener
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.snappuikit.TallanoButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * This view is used to select/enter charge amount.
 */
@Suppress("MagicNumber")
class AmountSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The suggestions start at the companion defaults until setSuggestionsAmount replaces them.
     * The minimum starts at 0.
     */
    private var firstSuggestedAmount = FIRST_SUGGESTION
    private var secondSuggestedAmount = SECOND_SUGGESTION
    private var thirdSuggestedAmount = THIRD_SUGGESTION
    private var minimumAmount = 0L
    var selectedChipMetricValue: String? = null
        private set

    private val firstChip: Chip?
    private val secondChip: Chip?
    private val thirdChip: Chip?
    private val incrementButton: TallanoButton?
    private val decrementButton: TallanoButton?
    private val amountEditText: EditText?
    private val predefinedAmountsGroup: ChipGroup?
    private var callback: AmountSelectorListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.payment_amount_selector, this)

        // Views are nullable because findViewById returns null when the layout lacks the id, and
        // every later use is null-safe.
        thirdChip = findViewById(R.id.view_amount_selector_third_button)
        secondChip = findViewById(R.id.view_amount_selector_second_button)
        firstChip = findViewById(R.id.view_amount_selector_first_button)
        incrementButton = findViewById(R.id.view_amount_selector_increase_fixed_amount_button)
        decrementButton = findViewById(R.id.view_amount_selector_decrease_fixed_amount_button_layout)
        amountEditText = findViewById(R.id.view_amount_selector_amount_to_charge_app_compat_edit_text)
        predefinedAmountsGroup = findViewById(R.id.view_amount_selector_chip_group)

        // This watcher is added before the one below, and watchers run in the order they were
        // added, so it sees each edit first.
        val currencyTextWatcher = CurrencyTextWatcher(amountEditText, CurrencyConfig.getCurrency())
        amountEditText?.addTextChangedListener(currencyTextWatcher)

        // The cap counts separators and the currency as well as digits.
        val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(getMaximumAllowedLength()))
        amountEditText?.filters = inputFilters

        // The chips map to indices in reverse: the third chip gets 0 and the first chip gets 2.
        // The increment and decrement buttons get 3 and 4.
        thirdChip?.setOnClickListener(AmountChipClickListener(this, 0))
        secondChip?.setOnClickListener(AmountChipClickListener(this, 1))
        firstChip?.setOnClickListener(AmountChipClickListener(this, 2))
        incrementButton?.setOnClickListener(AmountChipClickListener(this, 3))
        decrementButton?.setOnClickListener(AmountChipClickListener(this, 4))
        decrementButton?.setOnLongClickListener(FixedAmountLongClickListener(1, this))
        amountEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onAmountTextChanged(s)
            }
        })

        // These descriptions are computed once here, from whatever amount is in the field at
        // construction.
        decrementButton?.contentDescription =
            context.getString(
                R.string.payment_amount_selector_minus,
                formatAmount(getSelectedAmount() + FIXED_INCREASE_OR_DECREASE_AMOUNT.toLong())
            )
        incrementButton?.contentDescription =
            context.getString(
                R.string.payment_amount_selector_action_plus,
                formatAmount(getSelectedAmount() - FIXED_INCREASE_OR_DECREASE_AMOUNT.toLong())
            )

        setSuggestionsAmount(Triple(firstSuggestedAmount, secondSuggestedAmount, thirdSuggestedAmount))
    }

    /**
     * set suggestions amounts in this method. smaller amount must set as first variable.
     * @param amounts three suggested amounts respectively smaller amount to higher
     */
    internal fun setSuggestionsAmount(amounts: Triple<Long, Long, Long>) {
        // The stored values are what onAmountTextChanged compares against to decide whether a chip
        // may stay checked.
        firstSuggestedAmount = amounts.first
        secondSuggestedAmount = amounts.second
        thirdSuggestedAmount = amounts.third

        thirdChip?.text = formatAmount(thirdSuggestedAmount)
        secondChip?.text = formatAmount(secondSuggestedAmount)
        firstChip?.text = formatAmount(firstSuggestedAmount)
    }

    /**
     * Handles a change of the entered amount: moves the cursor, notifies the callback,
     * updates the decrement button and clears the predefined selection if the amount matches none of them.
     */
    private fun onAmountTextChanged(editable: Editable?) {
        // A zero suggestion would match the empty amount, so the chip selection is kept in that
        // case.
        if (editable.isNullOrEmpty()) {
            amountEditText?.setSelection(0)
            decrementButton?.isEnabled = false
            callback?.onAmountEntered(0L)
            if (0L != thirdSuggestedAmount && 0L != secondSuggestedAmount && 0L != firstSuggestedAmount) {
                clearPredefinedSelection()
            }
            return
        }
        // Text with no digits parses to null and is treated as 0.
        val amount = parseAmount(editable.toString()) ?: 0L
        // Keeps the cursor at the end, never past the maximum length.
        amountEditText?.setSelection(editable.toString().length.coerceAtMost(getMaximumAllowedLength()))
        callback?.onAmountEntered(amount)
        // The comparison is strict. With a minimum of 5000, an amount of 5000 disables the button
        // and 6000 enables it.
        decrementButton?.isEnabled = amount > minimumAmount
        // A chip stays checked only while the amount equals one of the three suggestions.
        if (amount != thirdSuggestedAmount && amount != secondSuggestedAmount && amount != firstSuggestedAmount) {
            clearPredefinedSelection()
        }
    }

    /**
     * The maximum allowed text length.
     */
    private fun getMaximumAllowedLength(): Int {
        // Room for the formatted digits and separators, plus the currency.
        return CurrencyConfig.getCurrency().length + 14
    }

    /**
     * This method clear check the predefined amounts.
     */
    fun clearPredefinedSelection() {
        predefinedAmountsGroup?.clearCheck()
    }

    /**
     * This method set visibility of predefined amounts layout.
     * @param visibility int value of enum value of View.INVISIBLE, View.VISIBLE or View.GONE.
     */
    fun setPredefinedAmountsVisibility(visibility: Int) {
        predefinedAmountsGroup?.visibility = visibility
    }

    /**
     * This method set the amount shown in the amount input.
     * @param amount amount to show.
     */
    fun setAmount(amount: Long) {
        // setText runs both watchers, so the callback gets onAmountEntered and the chip selection
        // is re-checked.
        amountEditText?.setText(amount.toString())
    }

    /**
     * This method set the minimum amount; the decrement button is enabled only above it.
     * @param amount minimum amount.
     */
    fun setMinimumAmount(amount: Long) {
        // This does not update the decrement button now. It takes effect on the next text change.
        minimumAmount = amount
    }

    /**
     * Only one listener is held, and a later call replaces it.
     */
    fun setCallBack(callback: AmountSelectorListener) {
        this.callback = callback
    }

    /**
     * This method disable decrement fixed amount button.
     */
    fun setDecrementButtonEnabled(enabled: Boolean) {
        // The next text change overrides this, because onAmountTextChanged sets the decrement
        // state on every edit.
        decrementButton?.isEnabled = enabled
    }

    /**
     * This method disable increment fixed amount button.
     */
    fun setIncrementButtonEnabled(enabled: Boolean) {
        incrementButton?.isEnabled = enabled
    }

    /**
     * This method return the amount that entered by the user.
     * @return amount as Long. If the user not enter any amount, the parseAmount(amount) will be null.
     * In this case, we will consider zero, so we can handle the conversion easily.
     */
    fun getSelectedAmount(): Long {
        val amount = amountEditText?.text?.toString()
        // 0 is returned both for an empty field and for text with no digits.
        return if (amount.isNullOrEmpty()) {
            0L
        } else {
            parseAmount(amount) ?: 0L
        }
    }

    fun enableEnterCustomAmount() {
        // Only the cursor and the on-focus keyboard are affected, so setText still changes the
        // amount.
        amountEditText?.let {
            it.isCursorVisible = true
            it.showSoftInputOnFocus = true
        }
    }

    fun disableEnterCustomAmount() {
        amountEditText?.let {
            it.isCursorVisible = false
            it.showSoftInputOnFocus = false
        }
    }

    fun setOnAmountFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
        // This replaces any focus listener set earlier.
        amountEditText?.onFocusChangeListener = onFocusChangeListener
    }

    /**
     * Callback for changing the amount in this view.
     */
    interface AmountSelectorListener {
        /**
         * when the predefined amount button selected this method call with the amount of button used
         * @param amount being used
         */
        fun onPredefinedAmountSelected(amount: Long) {}

        /**
         * This method notify a listener to the fixed amount has been increased
         */
        fun onIncreaseByFixedAmountButtonClicked() {}

        /**
         * This method notify a listener to the fixed amount has been decreased
         */
        fun onDecreaseByFixedAmountButtonClicked() {}

        /**
         * when amount enter by user using keyboard this method call with the amount
         * @param amount amount set by user as an enter amount
         */
        fun onAmountEntered(amount: Long) {}
    }

    companion object {
        /**
         * Default suggestions are 5000, 10000 and 20000. The step of 1000 is used here only in the
         * button descriptions.
         */
        private const val FIRST_SUGGESTION = 5000L
        private const val SECOND_SUGGESTION = 10000L
        private const val THIRD_SUGGESTION = 20000L
        private const val FIXED_INCREASE_OR_DECREASE_AMOUNT = 1000

        fun formatAmount(amount: Long): String? =
            CurrencyConfig.getAmountWithCurrency(amount.formatLong())

        /**
         * parse the amount string to Long value.
         */
        fun parseAmount(amount: String): Long? {
            // Converts the digits first, then keeps only characters that Character.isDigit
            // accepts. This strips separators and the currency, so "12,500" gives 12500.
            val convertedAmount = amount.toString().convertToEnglishNumber()
            var sb = StringBuilder(convertedAmount.length)
            var c: Char
            for (i in convertedAmount.indices) {
                c = convertedAmount[i]
                if (Character.isDigit(c)) sb = sb.append(c)
            }
            val output = sb.toString()
            // Returns null when no digits remain, for example on an empty string.
            if (output.isEmpty()) return null
            // toLong throws NumberFormatException when the digits exceed the range of Long.
            return sb.toString().toLong()
        }
    }
}
