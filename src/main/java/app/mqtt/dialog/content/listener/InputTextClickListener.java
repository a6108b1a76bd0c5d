package app.mqtt.dialog.content.listener;

import android.view.View;

import cab.snapp.snappdialog.dialogViews.view.TallanoInputTextDialogView;

/**
 * A tap on the check box's title toggles the check box.
 */
public class InputTextClickListener implements View.OnClickListener {
    public final TallanoInputTextDialogView view;

    public InputTextClickListener(TallanoInputTextDialogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.checkBox.toggle();
    }
}
