/*
 * Plain-text message body, one concrete kind of AbstractContent.
 */
package cab.tallano.tallano_core_messaging.model

import cab.snapp.tallano_core_messaging.model.AbstractContent

data class TextContent(val text: String) : AbstractContent()
