/*
 * Singleton that turns cart actions into HTTP calls through NetworkManager and routes the replies
 * to the registered screen. Each send method tags its request with a numeric id. Ids 30 to 34
 * cover load, remove item, coupon, reward and place order; they are all parsed as a full cart and
 * go to the CartListener. Id 35, the quantity edit, goes to the EditCartListener. The parsed reply
 * is stored in a field that the listener reads back inside its callback, so a listener must be
 * registered before sending, and each getter holds only the latest reply of its kind.
 */
package com.galnevel.cart;

import com.android.volley.Request;
import com.galnevel.home.EditCartListener;
import com.galnevel.home.EditCartRequestPojo;
import com.galnevel.network_manager.NetworkListener;
import com.galnevel.network_manager.NetworkManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class CartManager implements NetworkListener {
    private static CartManager mInstance;
    /**
     * Held weakly so this static singleton does not keep a finished activity alive; once the
     * reference is cleared, replies for it are dropped.
     */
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

    /**
     * Replaces any earlier listener, so only the most recently registered screen gets cart
     * replies. Every call also registers this manager with NetworkManager.
     */
    public void registerCartListener(CartListener listener) {
        cartListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    public void registerEditCartListener(EditCartListener listener) {
        editCartListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    public void sendCartRequest() {
        NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.GET, NetworkManager.getInstance().getCartUrl(), null, 30);
    }

    public void sendRemoveCartRequest(String cartId) {
        // Every occurrence of @cartId in the endpoint template is replaced by the given id.
        String url = NetworkManager.getInstance().getRemoveCartUrl().replace("@cartId", cartId);
        NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.DELETE, url, null, 31);
    }

    public void sendApplyCouponRequest(String coupon) {
        NetworkManager.getInstance().sendRequest(Request.Method.POST, NetworkManager.getInstance().getCouponUrl(), Collections.singletonMap("coupon", coupon), 32);
    }

    public void sendRemoveCouponRequest() {
        // Shares id 32 with applying a coupon, and the reward removal below shares 33 with
        // applying a reward. The response handler treats each pair alike.
        NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.DELETE, NetworkManager.getInstance().getCouponUrl(), null, 32);
    }

    public void sendApplyRewardRequest(String points) {
        NetworkManager.getInstance().sendRequest(Request.Method.POST, NetworkManager.getInstance().getRewardUrl(), Collections.singletonMap("reward", points), 33);
    }

    public void sendRemoveRewardRequest() {
        NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.DELETE, NetworkManager.getInstance().getRewardUrl(), null, 33);
    }

    public void sendPlaceOrderRequest(String addressId, String deliveryDate, String deliverySlot, String deliveryType) {
        JsonObject body = new JsonObject();
        body.addProperty("address_id", addressId);
        body.addProperty("delivery_date", deliveryDate);
        body.addProperty("delivery_slot", deliverySlot);
        body.addProperty("delivery_type", deliveryType);
        NetworkManager.getInstance().sendRequest(Request.Method.POST, NetworkManager.getInstance().getPlaceOrderUrl(), body, 34);
    }

    public void sendEditCartRequest(String cartId, String quantity) {
        NetworkManager.getInstance().sendRequest(Request.Method.PUT, NetworkManager.getInstance().getEditCartUrl(), new EditCartRequestPojo(cartId, quantity), 35);
    }

    public CartResponse getCartResponse() {
        return cartResponse;
    }

    public CartResponse getEditCartResponse() {
        return editCartResponse;
    }

    @Override
    public void onNetworkResponseReceived(String jsonResponse, int requestId) {
        // Ids 30 to 34 are parsed into cartResponse and branch on its status flag; id 35 is parsed
        // into editCartResponse. A reply that arrives with no listener, or after the listener's
        // activity has been collected, is dropped without parsing, so the stored response keeps
        // its previous value.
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
        // Failures carry only a message, so they skip parsing and go straight to the timeout
        // callbacks. The stored responses are left unchanged.
        if (requestId >= 30 && requestId <= 34 && cartListener != null && cartListener.get() != null) {
            cartListener.get().onTimeout(errorMessage);
        } else if (requestId == 35 && editCartListener != null && editCartListener.get() != null) {
            editCartListener.get().onTimeoutEditCart(errorMessage);
        }
    }
}
