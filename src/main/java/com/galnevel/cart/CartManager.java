package com.galnevel.cart;

import com.android.volley.Request;
import com.crashlytics.android.Crashlytics;
import com.galnevel.home.EditCartListener;
import com.galnevel.home.EditCartRequestPojo;
import com.galnevel.network_manager.NetworkListener;
import com.galnevel.network_manager.NetworkManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Process-wide holder for the cart requests: the cart (30) and its changes (31 to 34) answer
 * with the cart to the CartListener; a quantity edit (35) goes to the EditCartListener.
 */
public class CartManager implements NetworkListener {
    private static CartManager mInstance;
    private WeakReference<CartListener> cartListener;
    private WeakReference<EditCartListener> editCartListener;
    private CartResponse cartResponse, editCartResponse;
    private Gson gson = new Gson();

    public static CartManager getInstance() {
        if (mInstance == null) {
            mInstance = new CartManager();
        }
        return mInstance;
    }

    public void registerCartListener(CartListener listener) {
        cartListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    public void registerEditCartListener(EditCartListener listener) {
        editCartListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    public void sendCartRequest() {
        send(Request.Method.GET, NetworkManager.getInstance().getCartUrl(), null, 30);
    }

    public void sendRemoveCartRequest(String cartId) {
        send(Request.Method.DELETE, NetworkManager.getInstance().getRemoveCartUrl().replace("@cartId", cartId), null, 31);
    }

    public void sendApplyCouponRequest(String coupon) {
        send(Request.Method.POST, NetworkManager.getInstance().getCouponUrl(), new String[]{"coupon", coupon}, 32);
    }

    public void sendRemoveCouponRequest() {
        send(Request.Method.DELETE, NetworkManager.getInstance().getCouponUrl(), null, 32);
    }

    public void sendApplyRewardRequest(String points) {
        send(Request.Method.POST, NetworkManager.getInstance().getRewardUrl(), new String[]{"reward", points}, 33);
    }

    public void sendRemoveRewardRequest() {
        send(Request.Method.DELETE, NetworkManager.getInstance().getRewardUrl(), null, 33);
    }

    public void sendPlaceOrderRequest(String addressId, String deliveryDate, String deliverySlot, String deliveryType) {
        send(Request.Method.POST, NetworkManager.getInstance().getPlaceOrderUrl(), new String[]{"address_id", addressId,
                "delivery_date", deliveryDate, "delivery_slot", deliverySlot, "delivery_type", deliveryType}, 34);
    }

    public void sendEditCartRequest(String cartId, String quantity) {
        try {
            JSONObject body = new JSONObject(gson.toJson(new EditCartRequestPojo(cartId, quantity)));
            NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.PUT, NetworkManager.getInstance().getEditCartUrl(), body, 35);
        } catch (JSONException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * keyValues holds the body's keys and values in turn; a null value leaves its key out.
     */
    private void send(int method, String url, String[] keyValues, int requestId) {
        JSONObject body = null;
        try {
            if (keyValues != null) {
                body = new JSONObject();
                for (int i = 0; i < keyValues.length; i += 2) {
                    body.put(keyValues[i], keyValues[i + 1]);
                }
            }
            NetworkManager.getInstance().sendJsonObjectRequest(method, url, body, requestId);
        } catch (JSONException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    public CartResponse getCartResponse() {
        return cartResponse;
    }

    public CartResponse getEditCartResponse() {
        return editCartResponse;
    }

    @Override
    public void onNetworkResponseReceived(String jsonResponse, int requestId) {
        if (requestId >= 30 && requestId <= 34 && cartListener != null && cartListener.get() != null) {
            cartResponse = gson.fromJson(jsonResponse, CartResponse.class);
            if (cartResponse.isStatus()) {
                cartListener.get().onSuccess();
            } else {
                cartListener.get().onFailed();
            }
        } else if (requestId == 35 && editCartListener != null && editCartListener.get() != null) {
            editCartResponse = gson.fromJson(jsonResponse, CartResponse.class);
            if (editCartResponse.isStatus()) {
                editCartListener.get().onSuccessEditCart();
            } else {
                editCartListener.get().onFailedEditCart();
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(String errorMessage, int requestId) {
        if (requestId >= 30 && requestId <= 34 && cartListener != null && cartListener.get() != null) {
            cartListener.get().onTimeout(errorMessage);
        } else if (requestId == 35 && editCartListener != null && editCartListener.get() != null) {
            editCartListener.get().onTimeoutEditCart(errorMessage);
        }
    }
}
