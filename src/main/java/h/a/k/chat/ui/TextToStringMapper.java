package h.a.k.chat.ui;

import n.b.w0.o_2;

public final class TextToStringMapper implements o_2 {

    public static final TextToStringMapper instance;

    static {
        instance = new TextToStringMapper();
    }

    @Override
    public final Object apply(Object p0) {
        CharSequence it = (CharSequence) p0;
        // Produces a String, which later edits to an editable source cannot change.
        final String value = it.toString();
        return value;
    }

}
