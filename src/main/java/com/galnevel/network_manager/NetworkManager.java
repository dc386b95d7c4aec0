package com.galnevel.network_manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.galnevel.ApplicationManager;
import com.galnevel.R;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class NetworkManager {
    private static NetworkManager mInstance;
    private ArrayList<NetworkListener> listeners = new ArrayList<>();
    private RequestQueue requestQueue;
    private String baseUrl;
    private Gson gson = new Gson();

    private NetworkManager() {
        requestQueue = Volley.newRequestQueue(ApplicationManager.getInstance());
        baseUrl = ApplicationManager.getInstance().getString(R.string.base_url);
    }

    public static NetworkManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkManager();
        }
        return mInstance;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void registerListener(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void deRegisterListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    public void sendRequest(int method, String url, Object body, int requestId) {
        try {
            sendJsonObjectRequest(method, url, new JSONObject(gson.toJson(body)), requestId);
        } catch (JSONException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    public void sendJsonObjectRequest(int method, String url, JSONObject body, final int requestId) {
        requestQueue.add(new JsonObjectRequest(method, url, body, response -> {
            for (NetworkListener listener : new ArrayList<>(listeners)) {
                listener.onNetworkResponseReceived(response.toString(), requestId);
            }
        }, error -> {
            String message = ApplicationManager.getInstance().getString(R.string.server_unreachable);
            for (NetworkListener listener : new ArrayList<>(listeners)) {
                listener.onNetworkResponseFailed(message, requestId);
            }
        }));
    }

    public String getAddressListUrl() {
        return baseUrl + "address";
    }

    public String getAddAddressUrl() {
        return baseUrl + "address";
    }

    public String getEditAddressUrl() {
        return baseUrl + "address/@addressId";
    }

    public String getBannerUrl() {
        return baseUrl + "banner";
    }

    public String getCategoryUrl() {
        return baseUrl + "category";
    }

    public String getNewLaunchesUrl() {
        return baseUrl + "newlaunches";
    }

    public String getBestSellerUrl() {
        return baseUrl + "bestseller";
    }

    public String getAddCartUrl() {
        return baseUrl + "cart";
    }

    public String getOrderFeedbackUrl() {
        return baseUrl + "feedback";
    }

    public String getPostOrderFeedbackUrl() {
        return baseUrl + "feedback";
    }

    public String getShippingAvailabilityUrl() {
        return baseUrl + "shipping?postcode=@postcode";
    }

    public String getProductListUrl() {
        return baseUrl + "product";
    }

    public String getProductUrl() {
        return baseUrl + "product/@productId";
    }

    public String getCartUrl() {
        return baseUrl + "cart";
    }

    public String getRemoveCartUrl() {
        return baseUrl + "cart/@cartId";
    }

    public String getCouponUrl() {
        return baseUrl + "coupon";
    }

    public String getRewardUrl() {
        return baseUrl + "reward";
    }

    public String getPlaceOrderUrl() {
        return baseUrl + "order";
    }

    public String getEditCartUrl() {
        return baseUrl + "cart";
    }

    public String getOrderHistoryUrl() {
        return baseUrl + "order?page=@page";
    }

    public String getCancelOrderUrl() {
        return baseUrl + "order/@orderId";
    }

    public String getReturnListUrl() {
        return baseUrl + "return";
    }
}
