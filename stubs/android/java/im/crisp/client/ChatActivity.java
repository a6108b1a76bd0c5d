/* Our stand-in for the chat SDK's chat screen (the SDK is not served by Maven Central): it names the
 * user and the session data handed to Crisp, and hosts the SDK's own message list
 * (MessagesFragment) and smileys panel (MediaSelectionFragment) that the app holds, with a field
 * and a send button; messages go through the stand-in ChatManager. */
package im.crisp.client;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import im.crisp.client.internal.chat.ChatManager;
import im.crisp.client.internal.image.ImageCache;
import im.crisp.client.internal.image.MessageCache;
import im.crisp.client.internal.media.MediaSelectionFragment;
import im.crisp.client.internal.media.MessagesFragment;
import im.crisp.client.internal.ui.Emoticon;

import java.util.Map;

public class ChatActivity extends AppCompatActivity implements ChatManager.MediaSelectionListener {
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crisp.attach(this);
        MessageCache.create(this);
        ImageCache.getInstance(this);
        setContentView(R.layout.crisp_activity_chat);

        StringBuilder text = new StringBuilder(getString(R.string.crisp_chat_title));
        if (Crisp.getUserNickname() != null) {
            text.append("\n").append(Crisp.getUserNickname());
        }
        if (Crisp.getUserPhone() != null) {
            text.append("\n").append(Crisp.getUserPhone());
        }
        for (Map.Entry<String, String> entry : Crisp.getSessionStrings().entrySet()) {
            text.append("\n").append(entry.getKey()).append(": ").append(entry.getValue());
        }
        ((TextView) findViewById(R.id.crisp_chat_header)).setText(text);

        input = findViewById(R.id.crisp_input_message);
        findViewById(R.id.crisp_button_send).setOnClickListener(v -> send());
        findViewById(R.id.crisp_button_smileys).setOnClickListener(v -> ChatManager.getInstance().showMediaSelection(true));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.crisp_fragment_messages_placeholder, new MessagesFragment())
                    .commitNow();
        }
        ChatManager.getInstance().setMediaSelectionListener(this);
        ChatManager.getInstance().connect();
    }

    @Override
    protected void onDestroy() {
        ChatManager.getInstance().setMediaSelectionListener(null);
        super.onDestroy();
    }

    private void send() {
        String message = input.getText().toString().trim();
        if (message.isEmpty()) return;
        input.setText("");
        ChatManager.getInstance().sendTextMessage(message);
    }

    @Override
    public void onMediaSelection(boolean show) {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.crisp_fragment_media_selection_placeholder);
        if (show && shown == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.crisp_fragment_media_selection_placeholder, new MediaSelectionFragment()).commit();
        } else if (!show && shown != null) {
            getSupportFragmentManager().beginTransaction().remove(shown).commit();
        }
    }

    /** A smiley picked in the panel goes into the field, and the panel closes. */
    @Override
    public void onEmoticonPicked(@NonNull Emoticon emoticon) {
        input.append(emoticon.toText());
        onMediaSelection(false);
    }
}
