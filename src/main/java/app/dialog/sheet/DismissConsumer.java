package app.dialog.sheet;

import n.b.w0.g_2;

import o.x;

/**
 * Closes the sheet whenever any value arrives.
 */
public class DismissConsumer implements g_2<x> {
    public final SheetDialog sheet;

    public DismissConsumer(SheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void accept(x n) throws Exception {
        // Exceptions are swallowed so accept never throws when closing fails.
        try {
            sheet.dismiss();
            sheet.cancel();
        } catch (Exception ignore) {
            // failures while closing are ignored
        }
    }
}
