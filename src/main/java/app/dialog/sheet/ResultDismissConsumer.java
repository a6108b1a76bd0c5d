/*
 * Closes the dialog, dismiss then cancel, as soon as a pair with a non-null first element arrives,
 * whatever its value including -1; errors while closing are swallowed.
 */
package app.dialog.sheet;

import androidx.core.util.Pair;

import io.reactivex.functions.Consumer;

public class ResultDismissConsumer implements Consumer<Pair<Integer, String>> {
    public final TallanoDialog sheet;

    public ResultDismissConsumer(TallanoDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void accept(Pair<Integer, String> pair) throws Exception {
        if (pair != null && pair.first != null) {
            try {
                sheet.dismiss();
                sheet.cancel();
            } catch (Exception ignore) {
                // failures while closing are ignored
            }
        }
    }
}
