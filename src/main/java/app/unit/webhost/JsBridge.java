/*
 * Object exposed to page JavaScript. Its postMessage parses a JSON string, reads the type field
 * and passes it to the presenter.
 */
package app.unit.webhost;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

import app.deeplink.CrashReporter;
import org.json.JSONObject;

public class JsBridge implements WebHostPresenter.JsMessageListener {


    public final WebHostPresenter presenter;

    public JsBridge(WebHostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @JavascriptInterface
    public void postMessage(String message) {
        String type;
        try {
            JSONObject jsonObject = new JSONObject(message);
            // getString throws when the key is absent, so valid JSON without a type field also
            // goes to the catch.
            type = jsonObject.getString("type");
        } catch (JSONException exception) {
            CrashReporter.getInstance().logNonfatalException(exception);
            // After logging, malformed input still reaches the presenter, as an empty type.
            type = "";
        }

        presenter.handleTheReceivedMessageType(type);
    }

}
