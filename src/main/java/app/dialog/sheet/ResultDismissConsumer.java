package app.dialog.sheet;

import e.h.s.d_2;

import n.b.w0.g_2;

/**
 * Closes the sheet only for a non-null pair with a non-null first value.
 */
public class ResultDismissConsumer implements g_2<d_2<Integer, String>> {
    public final SheetDialog sheet;

    public ResultDismissConsumer(SheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void accept(d_2<Integer, String> pair) throws Exception {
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
