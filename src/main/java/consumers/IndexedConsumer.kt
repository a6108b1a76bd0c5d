package consumers

import io.reactivex.functions.Consumer
import nointernet.ButtonClickHandler

/** Click consumer of a dialog button: each emitted click is handed to its handler. id names the subscription. */
class IndexedConsumer(val id: Int, private val handler: ButtonClickHandler) : Consumer<Any> {
    override fun accept(value: Any) {
        handler.handle()
    }
}
