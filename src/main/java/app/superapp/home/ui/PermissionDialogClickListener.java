package app.superapp.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The no-permission dialog's button: opens this app's system settings page, where the location
 * permission can be granted. Does nothing when the view has no context.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (v.getContext() != null) {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", v.getContext().getPackageName(), null));
            v.getContext().startActivity(intent);
        }
    }
}
