package app.unit.webhost;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

import app.deeplink2.CrashReporter;
import s.b.b;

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
            b jsonObject = new b(message);
            type = jsonObject.getString("type");
        } catch (JSONException exception) {
            CrashReporter.getInstance().logNonfatalException(exception);
            type = "";
        }

        presenter.handleTheReceivedMessageType(type);
    }

}
