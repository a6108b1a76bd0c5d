/*
 * Declares the content type for chat messages and a single shared converter, reachable as
 * Companion, that maps either app message content or a server response content into the core
 * messaging library's text content. Each conversion checks its argument for null first and always
 * returns a text content, using a fixed placeholder string when there is no text to keep.
 */
package cab.tallano.cheetah_module.data.model;

import app.event.message.model.TextContent;
import cab.snapp.cheetah_module.data.model.ResponseContent;

import kotlin.jvm.internal.Intrinsics;

public interface AbstractContent {

    final class ContentConverter {
        /**
         * The one shared instance; the private constructor keeps other code from making more, and
         * Companion on the interface points here.
         */
        public static final ContentConverter instance = new ContentConverter();

        private ContentConverter() {
            // Do Nothing
        }

        public final cab.snapp.tallano_core_messaging.model.AbstractContent convertToCoreModels(AbstractContent content) {
            Intrinsics.checkNotNullParameter(content, "content");
            // Only TextContent keeps its text. Every other content type is shown as the fixed
            // placeholder.
            if (content instanceof TextContent) {
                return new cab.tallano.tallano_core_messaging.model.TextContent(((TextContent) content).getText());
            } else {
                return new cab.tallano.tallano_core_messaging.model.TextContent("Not Supported Message");
            }
        }

        /**
         * A response with non-null text keeps that text, and a null text gets the same placeholder
         * used for unsupported content types, so callers never receive null.
         */
        public final cab.snapp.tallano_core_messaging.model.AbstractContent convertToCoreModels(ResponseContent content) {
            Intrinsics.checkNotNullParameter(content, "content");
            if (content.getText() != null) {
                return new cab.tallano.tallano_core_messaging.model.TextContent(content.getText());
            } else {
                return new cab.tallano.tallano_core_messaging.model.TextContent("Not Supported Message");
            }
        }
    }

    ContentConverter Companion = ContentConverter.instance;

}
