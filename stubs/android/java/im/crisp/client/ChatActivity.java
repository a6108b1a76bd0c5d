/* Stand-in for the chat SDK's chat screen (the SDK is not served by Maven Central): a plain
 * screen that names the user and the session data handed to Crisp; no messages are exchanged. */
package im.crisp.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Support chat");
        if (Crisp.getUserNickname() != null) {
            text.append("\n").append(Crisp.getUserNickname());
        }
        if (Crisp.getUserPhone() != null) {
            text.append("\n").append(Crisp.getUserPhone());
        }
        for (Map.Entry<String, String> entry : Crisp.getSessionStrings().entrySet()) {
            text.append("\n").append(entry.getKey()).append(": ").append(entry.getValue());
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
