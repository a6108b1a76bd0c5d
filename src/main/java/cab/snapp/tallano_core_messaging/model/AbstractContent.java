/*
 * Base model that records its runtime class name as a content type tag, which the setter can
 * replace.
 */
package cab.snapp.tallano_core_messaging.model;

public class AbstractContent {
    public String contentType;

    public AbstractContent() {
        // getClass() returns the concrete subclass, so a subclass instance stores that subclass's
        // fully qualified name.
        String name = getClass().getName();
        this.contentType = name;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
