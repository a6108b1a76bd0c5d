/*
 * Enables or disables a dialog action button from each emitted list of selected (index, text)
 * pairs. Without auto mode it simply disables the positive button on an empty list and enables it
 * otherwise. In auto mode it acts on the positive or negative button chosen by buttonOrientation
 * and, on an empty list, switches positiveBtnMode to 2009 while parking the previous mode in
 * reservedValue, which the next non-empty list restores.
 */
package app.dialog.sheet;

import androidx.core.util.Pair;

import java.util.List;

import io.reactivex.functions.Consumer;

public class SelectionListConsumer implements Consumer<List<Pair<Integer, String>>> {
    public final TallanoDialog sheet;
    public final boolean isAutoMode;

    public SelectionListConsumer(TallanoDialog sheet, boolean isAutoMode) {
        this.sheet = sheet;
        this.isAutoMode = isAutoMode;
    }

    @Override
    public void accept(List<Pair<Integer, String>> list) throws Exception {
        // A null list leaves the buttons as they are.
        if (list == null) {
            return;
        }

        if (list.isEmpty()) {
            if (isAutoMode) {
                // skip when the button for the current orientation is missing
                if (sheet.buttonOrientation == 10002 && sheet.positiveButton == null
                    || sheet.buttonOrientation == 10001 && sheet.negativeButton == null) {
                    return;
                }

                if (sheet.buttonOrientation == 10002) {
                    sheet.positiveButton.setEnabled(false);
                } else {
                    sheet.negativeButton.setEnabled(false);
                }

                // remember the current mode before switching
                if (sheet.positiveBtnMode != 2009) {
                    // The check above keeps a second empty list from parking 2009 itself and
                    // losing the earlier mode.
                    sheet.reservedValue = sheet.positiveBtnMode;
                }
                sheet.positiveBtnMode = 2009;
                sheet.updatePositiveButton();
            } else {
                TallanoDialog.disablePositiveButton(sheet);
            }
        } else {
            if (isAutoMode) {
                // skip when the button for the current orientation is missing
                if (sheet.buttonOrientation == 10002 && sheet.positiveButton == null
                    || sheet.buttonOrientation == 10001 && sheet.negativeButton == null) {
                    return;
                }

                if (sheet.buttonOrientation == 10002) {
                    sheet.positiveButton.setEnabled(true);
                } else {
                    sheet.negativeButton.setEnabled(true);
                }

                // Zero means no mode is parked; clearing it after restoring keeps later non-empty
                // lists from reapplying it.
                if (sheet.reservedValue != 0) {
                    sheet.positiveBtnMode = sheet.reservedValue;
                    sheet.reservedValue = 0;

                    sheet.updatePositiveButton();
                }
            } else {
                TallanoDialog.enablePositiveButton(sheet);
            }
        }
    }
}
