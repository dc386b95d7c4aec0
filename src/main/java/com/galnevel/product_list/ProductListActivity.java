/*
 * Lists products from the server, optionally filtered by category. Each row shows a name and price
 * and opens ProductDetailsActivity when tapped. The URL is built once in onCreate from the Intent
 * extras and fetched with request id 20 on the first resume that finds a connection; an offline
 * resume opens InternetActivity. showProducts is public and static, so it can fill any
 * RecyclerView with the same rows and tap behaviour.
 */
package com.galnevel.product_list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.galnevel.InternetActivity;
import com.galnevel.R;
import com.galnevel.home.BestSellerResponse;
import com.galnevel.network_manager.NetworkListener;
import com.galnevel.network_manager.NetworkManager;
import com.galnevel.product_details.Product;
import com.galnevel.product_details.ProductDetailsActivity;
import com.galnevel.utility.TextListAdapter;
import com.galnevel.utility.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProductListActivity extends AppCompatActivity implements NetworkListener {

    private RecyclerView recyclerView;
    /**
     * Built in onCreate, so every resume uses the same query.
     */
    private String url;
    /**
     * Set when the fetch is sent. It stays false while offline, so the first connected resume
     * loads the list once.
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
        recyclerView = findViewById(R.id.recyclerview);
        String categoryName = getIntent().getStringExtra("categoryName");
        ((TextView) findViewById(R.id.title_textview)).setText(categoryName != null ? Utils.convertToAnd(categoryName) : getString(R.string.products));
        findViewById(R.id.back_imageview).setOnClickListener(view -> onBackPressed());

        url = NetworkManager.getInstance().getProductListUrl();
        String categoryId = getIntent().getStringExtra("categoryId");
        if (categoryId != null) {
            // The id is percent-encoded; for example, id "3 4" adds ?category_id=3%204.
            url += "?category_id=" + Uri.encode(categoryId);
        }
        // Registered before onResume sends, so the list reply has a receiver.
        NetworkManager.getInstance().registerListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!NetworkManager.isConnected(this)) {
            startActivity(new Intent(this, InternetActivity.class));
        } else if (!loaded) {
            loaded = true;
            NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.GET, url, null, 20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkManager.getInstance().deRegisterListener(this);
    }

    /**
     * Row i stands for products[i], and the tap handler indexes the array by adapter position, so
     * the rows and the array must keep the same order and length.
     */
    public static void showProducts(final RecyclerView recyclerView, final Product[] products) {
        ArrayList<String[]> rows = new ArrayList<>();
        for (Product product : products) {
            rows.add(new String[]{product.getName(), product.getPrice()});
        }
        // Each call installs a new layout manager and adapter, replacing any earlier ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new TextListAdapter(rows, position -> {
            Intent intent = new Intent(recyclerView.getContext(), ProductDetailsActivity.class);
            intent.putExtra("PRODUCT_ID", products[position].getProduct_id());
            recyclerView.getContext().startActivity(intent);
        }));
    }

    @Override
    public void onNetworkResponseReceived(String jsonResponse, int requestId) {
        if (requestId == 20) {
            // The reply is parsed with BestSellerResponse, which supplies a status flag, a message
            // and a Product array.
            BestSellerResponse response = new Gson().fromJson(jsonResponse, BestSellerResponse.class);
            if (response.isStatus()) {
                showProducts(recyclerView, response.getData());
            } else {
                // A false status shows the server's message and leaves the list as it was.
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(String errorMessage, int requestId) {
        if (requestId == 20) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
