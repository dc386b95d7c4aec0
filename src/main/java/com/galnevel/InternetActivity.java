/*
 * Screen that other screens open when they find no connection. Its retry button closes it once a
 * connection is back, which uncovers the screen beneath it.
 */
package com.galnevel;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galnevel.network_manager.NetworkManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class InternetActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet);
        final TextView messageTextView = findViewById(R.id.message_textview);
        findViewById(R.id.retry_button).setOnClickListener(view -> {
            // Finishing resumes the screen underneath, and the screens shown here recheck the
            // connection in their onResume. While still offline, the message text changes and this
            // screen stays open.
            if (NetworkManager.isConnected(this)) {
                finish();
            } else {
                messageTextView.setText(R.string.still_offline);
            }
        });
    }
}
