/*
 * Toggles the dialog's positive button per selection pair: first -1 disables it, any other index
 * enables it, and a null pair or null index changes nothing.
 */
package app.dialog.sheet;

import androidx.core.util.Pair;

import io.reactivex.functions.Consumer;

public class ResultActionConsumer implements Consumer<Pair<Integer, String>> {
    public final TallanoDialog sheet;

    public ResultActionConsumer(TallanoDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void accept(Pair<Integer, String> pair) throws Exception {
        if (pair != null && pair.first != null) {
            if (pair.first == -1) {
                TallanoDialog.disablePositiveButton(sheet);
            } else {
                TallanoDialog.enablePositiveButton(sheet);
            }
        }
    }
}
