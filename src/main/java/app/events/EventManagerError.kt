/*
 * Holds an error's type, numeric code and parsed error body.
 */
package app.events

import app.common.http.model.ErrorInfo

data class EventManagerError(
    val type: String,
    val errorCode: Int,
    val errorBody: ErrorInfo
)
