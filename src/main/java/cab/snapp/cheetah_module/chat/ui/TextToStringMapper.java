/*
 * RxJava mapping function that turns each CharSequence item into a String through toString; other
 * input types throw ClassCastException.
 */
package cab.snapp.cheetah_module.chat.ui;

import io.reactivex.functions.Function;

public final class TextToStringMapper implements Function {

    /**
     * One shared instance; the function keeps no state.
     */
    public static final TextToStringMapper instance;

    static {
        instance = new TextToStringMapper();
    }

    @Override
    public final Object apply(Object p0) {
        CharSequence it = (CharSequence) p0;
        final String value = it.toString();
        return value;
    }

}
