/*
 * Shows one product, given by the PRODUCT_ID extra, and lets the user add a single unit to the
 * cart. The product is fetched with request id 21 on the first resume that finds a connection; an
 * offline resume opens InternetActivity instead. The activity listens to NetworkManager for its
 * own fetch. It is also the add-cart listener on HomeManager, which reports back through the three
 * AddCart callbacks.
 */
package com.galnevel.product_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.galnevel.InternetActivity;
import com.galnevel.R;
import com.galnevel.home.AddCartListener;
import com.galnevel.home.HomeManager;
import com.galnevel.network_manager.NetworkListener;
import com.galnevel.network_manager.NetworkManager;
import com.galnevel.utility.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProductDetailsActivity extends AppCompatActivity implements NetworkListener, AddCartListener {

    /**
     * Read once in onCreate and used both in the fetch URL and in the add-cart request.
     */
    private String productId;
    /**
     * Stays false until a connected resume sends the fetch, so resuming after InternetActivity
     * loads the product exactly once.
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
        setContentView(R.layout.activity_product_details);
        productId = getIntent().getStringExtra("PRODUCT_ID");
        findViewById(R.id.back_imageview).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.add_cart_button).setOnClickListener(view -> {
            // Registers again before each send so HomeManager sends the reply here. The quantity
            // is always "1".
            HomeManager.getInstance().registerAddCartListener(this);
            HomeManager.getInstance().sendAddCartRequest(productId, "1");
        });
        // Registered before onResume can send, so the product reply has a receiver.
        NetworkManager.getInstance().registerListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!NetworkManager.isConnected(this)) {
            startActivity(new Intent(this, InternetActivity.class));
        } else if (!loaded) {
            loaded = true;
            // Every @productId in the URL template is replaced with the id from the Intent.
            NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.GET,
                    NetworkManager.getInstance().getProductUrl().replace("@productId", productId), null, 21);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkManager.getInstance().deRegisterListener(this);
    }

    @Override
    public void onNetworkResponseReceived(String jsonResponse, int requestId) {
        if (requestId == 21) {
            // The reply is first parsed as generic JSON to check status and message, and only then
            // is its data object mapped to Product.
            JsonObject response = JsonParser.parseString(jsonResponse).getAsJsonObject();
            if (!response.get("status").getAsBoolean()) {
                Toast.makeText(this, response.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                return;
            }
            Product product = new Gson().fromJson(response.get("data"), Product.class);
            ((TextView) findViewById(R.id.title_textview)).setText(product.getName());
            ((TextView) findViewById(R.id.product_name_textview)).setText(product.getName());
            ((TextView) findViewById(R.id.price_textview)).setText(product.getPrice());
            ((TextView) findViewById(R.id.weight_textview)).setText(product.getWeight() + " " + product.getUnit());
            // Spaces in the image URL are percent-encoded before loading, and the placeholder
            // shows until the image arrives.
            Picasso.get().load(Utils.replaceSpaceInUrl(product.getImage())).placeholder(R.drawable.ic_placeholder)
                    .into((ImageView) findViewById(R.id.product_imageview));
        }
    }

    @Override
    public void onNetworkResponseFailed(String errorMessage, int requestId) {
        if (requestId == 21) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccessAddCart() {
        // The message is read back from the reply HomeManager stored before making this call.
        Toast.makeText(this, HomeManager.getInstance().getAddCartResponsePojo().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailedAddCart() {
        // A refusal shows the error text from the same stored reply.
        Toast.makeText(this, HomeManager.getInstance().getAddCartResponsePojo().getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeoutAddCart(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
