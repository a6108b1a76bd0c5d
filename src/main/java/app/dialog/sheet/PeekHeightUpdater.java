package app.dialog.sheet;

import android.view.View;
import android.view.ViewGroup;

import app.dialog.Dimen;

/**
 * Sets the sheet's peek height from measured sizes, so it has to run after layout, when measured
 * heights are non-zero.
 */
public class PeekHeightUpdater implements Runnable {
    public final TallanoDialog sheet;

    public PeekHeightUpdater(TallanoDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        int measuredHeight;
        if (sheet.getWindow() != null) {
            measuredHeight = sheet.getWindow().getDecorView().getMeasuredHeight();
        } else {
            measuredHeight = 0;
        }

        // Falls back to the display height when the window is missing or the decor view is not yet
        // measured.
        if (measuredHeight == 0 && sheet.getContext().getResources() != null) {
            measuredHeight = sheet.getContext().getResources().getDisplayMetrics().heightPixels;
        }

        // With no height known, the peek height and margins are left unchanged.
        if (measuredHeight == 0) {
            return;
        }

        // Remove status bar height from the whole screen height
        int statusBarHeight = TallanoDialog.getStatusBarHeight(sheet);
        // For example, 2000 px measured with a 60 px status bar leaves 1940 px.
        int screenHeightExceptStatusBar = measuredHeight - statusBarHeight;
        // Compare the bottom sheet height and the remaining height after removing status bar
        if (sheet.rootLayout.getMeasuredHeight() >= screenHeightExceptStatusBar) {
            // Full Sheet Mode
            // Update peek height to screen height minus status bar height
            sheet.getBehavior().setPeekHeight(screenHeightExceptStatusBar);

            // Offset the button area by the status bar height
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sheet.buttonArea.getLayoutParams();
            // The cast requires the button area's parent to use margin layout params.
            params.setMargins(0, 0, 0, TallanoDialog.getStatusBarHeight(sheet));
            sheet.buttonArea.requestLayout();
        } else if (sheet.buttonArea.getVisibility() == View.VISIBLE) {
            // Add the medium margin to the root view height and use it as peek height
            int buttonAreaHeight = 0;
            if (sheet.getContext().getResources() != null) {
                buttonAreaHeight = sheet.getContext().getResources().getDimensionPixelSize(Dimen.dialog_base_margin_medium);
            }
            sheet.getBehavior().setPeekHeight(sheet.rootLayout.getMeasuredHeight() + buttonAreaHeight);

            // Use the medium margin as bottom margin of the button area
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sheet.buttonArea.getLayoutParams();
            // The same medium margin is added to the peek height and used as the bottom margin, so
            // the button area stays fully in the peek.
            params.setMargins(0, 0, 0, buttonAreaHeight);
            sheet.buttonArea.requestLayout();
        } else {
            // Append nothing
            sheet.getBehavior().setPeekHeight(sheet.rootLayout.getMeasuredHeight());
        }
    }
}
