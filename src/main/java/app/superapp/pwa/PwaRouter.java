/*
 * Routes the PWA unit. navigateUp defers to the base router. startFileChooserIntent opens a system
 * chooser for any openable file type through the given controller, so the result comes back to
 * that controller under requestCode. Any exception while building or launching the chooser is
 * logged as non-fatal rather than thrown.
 */
package app.superapp.pwa;

import android.content.Context;
import android.content.Intent;

import app.galdeto.passenger.R;

import app.deeplink.CrashReporter;

import cab.tallano.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseRouter;

public class PwaRouter extends BaseRouter<PwaInteractor> {


    @Override
    public void navigateUp() {
        super.navigateUp();
    }


    public void startFileChooserIntent(Context context,BaseController<?, ?, ?, ?> controller,int requestCode){
        try {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            controller.startActivityForResult(Intent.createChooser(i, context.getString(R.string.super_app_pwa_file_chooser_title)), requestCode);
        } catch (Exception e){
            CrashReporter.getInstance().logNonfatalException(e);
        }
    }
}
