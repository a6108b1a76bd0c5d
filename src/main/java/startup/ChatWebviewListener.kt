package startup

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.freshchat.consumer.sdk.FreshchatWebViewListener

/**
 * Opens the links tapped in the support chat in the user's browser.
 */
class ChatWebviewListener(private val context: Context) : FreshchatWebViewListener {
    override fun onLinkClicked(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
