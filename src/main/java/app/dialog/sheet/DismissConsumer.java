/*
 * Rx consumer that dismisses and then cancels the dialog on every Unit emission, swallowing any
 * exception so it never reaches the stream's error handling.
 */
package app.dialog.sheet;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public class DismissConsumer implements Consumer<Unit> {
    public final TallanoDialog sheet;

    public DismissConsumer(TallanoDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void accept(Unit n) throws Exception {
        try {
            sheet.dismiss();
            sheet.cancel();
        } catch (Exception ignore) {
            // failures while closing are ignored
        }
    }
}
