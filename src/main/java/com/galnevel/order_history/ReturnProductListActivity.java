/*
 * Shows the user's product returns as a two-line list fetched from the server. It subscribes to
 * NetworkManager in onCreate and unsubscribes in onDestroy. It sends request 62 on the first
 * resume that finds a connection, then parses the JSON by hand into rows. When offline it opens
 * InternetActivity instead and tries again on a later resume.
 */
package com.galnevel.order_history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.galnevel.InternetActivity;
import com.galnevel.R;
import com.galnevel.network_manager.NetworkListener;
import com.galnevel.network_manager.NetworkManager;
import com.galnevel.utility.TextListAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ReturnProductListActivity extends AppCompatActivity implements NetworkListener {

    /**
     * Set when the request is sent, so later resumes do not fetch again. It stays false while
     * offline, so coming back from InternetActivity starts the fetch.
     */
    private boolean loaded;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.title_textview)).setText(R.string.return_details);
        findViewById(R.id.back_imageview).setOnClickListener(view -> onBackPressed());
        // Registered in onCreate, before onResume sends anything, so the reply always has a
        // receiver.
        NetworkManager.getInstance().registerListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!NetworkManager.isConnected(this)) {
            startActivity(new Intent(this, InternetActivity.class));
        } else if (!loaded) {
            loaded = true;
            NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.GET, NetworkManager.getInstance().getReturnListUrl(), null, 62);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkManager.getInstance().deRegisterListener(this);
    }

    @Override
    public void onNetworkResponseReceived(String jsonResponse, int requestId) {
        // Every registered listener receives every reply, so replies to other requests are
        // ignored.
        if (requestId != 62) {
            return;
        }
        JsonObject response = JsonParser.parseString(jsonResponse).getAsJsonObject();
        // A false status shows the server's message and leaves the list without an adapter.
        if (!response.get("status").getAsBoolean()) {
            Toast.makeText(this, response.get("message").getAsString(), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String[]> rows = new ArrayList<>();
        for (JsonElement element : response.getAsJsonArray("data")) {
            JsonObject item = element.getAsJsonObject();
            // The top line is the formatted return id and product. The bottom line joins the
            // status and date_added with two spaces.
            rows.add(new String[]{getString(R.string.return_row, item.get("return_id").getAsString(), item.get("product").getAsString()),
                    item.get("status").getAsString() + "  " + item.get("date_added").getAsString()});
        }
        // The adapter is installed only after a successful reply, and its rows have no click
        // action.
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TextListAdapter(rows, null));
    }

    @Override
    public void onNetworkResponseFailed(String errorMessage, int requestId) {
        if (requestId == 62) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
