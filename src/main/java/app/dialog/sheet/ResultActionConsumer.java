package app.dialog.sheet;

import e.h.s.d_2;

import n.b.w0.g_2;

/**
 * Toggles the positive button from a selection result. Null pairs are ignored.
 */
public class ResultActionConsumer implements g_2<d_2<Integer, String>> {
    public final SheetDialog sheet;

    public ResultActionConsumer(SheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void accept(d_2<Integer, String> pair) throws Exception {
        if (pair != null && pair.first != null) {
            // -1 means nothing is selected. The radio list emits (-1, "") on its first bind, so
            // the button starts disabled.
            if (pair.first == -1) {
                SheetDialog.disablePositiveButton(sheet);
            } else {
                SheetDialog.enablePositiveButton(sheet);
            }
        }
    }
}
