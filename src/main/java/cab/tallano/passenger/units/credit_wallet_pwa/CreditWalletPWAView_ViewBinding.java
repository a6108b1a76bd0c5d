/*
 * Fills the view's two public fields by id lookup when it is constructed and sets them back to
 * null in unbind. It keeps the target reference only between those two steps.
 */
package cab.tallano.passenger.units.credit_wallet_pwa;

import android.view.View;
import android.webkit.WebView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cab.tallano.snappuikit_old.TallanoLoading;

public class CreditWalletPWAView_ViewBinding implements Unbinder {
  private CreditWalletPWAView target;

  public CreditWalletPWAView_ViewBinding(CreditWalletPWAView target) {
    // Uses the view itself as the root that is searched for both ids.
    this(target, target);
  }

  public CreditWalletPWAView_ViewBinding(CreditWalletPWAView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted field name is used
    // in that error.
    target.tallanoLoading = Utils.findRequiredViewAsType(source, R.id.view_credit_wallet_progressbar, "field 'tallanoLoading'", TallanoLoading.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.view_credit_wallet_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CreditWalletPWAView target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tallanoLoading = null;
    target.webView = null;
  }
}
