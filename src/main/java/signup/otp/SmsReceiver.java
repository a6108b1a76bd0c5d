/*
 * Receives SMS Retriever broadcasts and forwards the message text to a listener. onReceive ignores
 * other actions and reads the status extra. It passes the message extra on only when that extra is
 * a Status with code 0; a missing status or any other code drops the broadcast.
 */
package signup.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;

public final class SmsReceiver extends BroadcastReceiver {
    public final SmsListener listener;

    /**
     * SignupOtpInteractor implements this through a method reference to onReceiveSms.
     */
    public interface SmsListener {
        void onReceiveSms(String message);
    }

    public SmsReceiver(SmsListener smsListener) {
        // A null listener is rejected here, at construction, rather than at the first broadcast.
        Intrinsics.checkNotNullParameter(smsListener, "listener");
        this.listener = smsListener;
    }

    public final SmsListener getListener() {
        return this.listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
            Bundle extras = intent.getExtras();
            Object message = null;
            Object statusExtra = extras == null ? null : extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            boolean isSuccess = true;
            // A status extra of any other type is treated as absent.
            if (!(statusExtra instanceof Status)) {
                statusExtra = null;
            }
            Status status = (Status) statusExtra;
            // Status code 0 is the only code this receiver treats as success; any other code
            // leaves isSuccess false, so nothing is forwarded.
            if (!(status != null && status.getStatusCode() == 0)) {
                isSuccess = false;
            }
            if (isSuccess) {
                Bundle extras2 = intent.getExtras();
                if (extras2 != null) {
                    // When the extras lack the message, message stays null and the listener
                    // receives null.
                    message = extras2.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                }
                this.listener.onReceiveSms((String) message);
            }
        }
    }
}
