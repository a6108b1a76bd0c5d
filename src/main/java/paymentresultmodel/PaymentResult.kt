package paymentresultmodel

/** What the Pro payment result shows: its texts, illustration name and button text (a string id). */
data class PaymentResultData(
    val title: String,
    val description: String,
    val illustration: String?,
    val ctaText: Int,
)

/** The payment result screen's states. */
sealed class PaymentResultUiState<out T> {
    object Loading : PaymentResultUiState<Nothing>()
    object Idle : PaymentResultUiState<Nothing>()
    /** The payment went through. */
    data class Success<T>(val data: T) : PaymentResultUiState<T>()
    /** The payment did not go through: the result explains it. */
    data class Content<T>(val data: T) : PaymentResultUiState<T>()
    object ConnectionError : PaymentResultUiState<Nothing>()
    object ServerError : PaymentResultUiState<Nothing>()
}
