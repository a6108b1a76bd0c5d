// Our stand-in for the media player library's ParserException (exoplayer-common is not served by Maven Central):
// only the factory app/util/CommonUtils calls. It carries the message and cause of a malformed container.
package com.google.android.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {
    public final boolean contentIsMalformed;

    private ParserException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static ParserException createForMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause, true);
    }
}
