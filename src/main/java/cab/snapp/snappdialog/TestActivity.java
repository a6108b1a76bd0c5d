/*
 * Activity that only inflates the activity_test layout when it is created; it holds no state and
 * no other logic.
 */
package cab.snapp.snappdialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.mqtt.dialog.R;

public class TestActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
