/*
 * A single shared instance sends order-history and cancel-order requests through NetworkManager
 * and sends each reply to the screen that asked for it. Requests carry the ids 60 and 61. The
 * parsed reply is kept in a field that the listener reads back inside its callback. Listeners are
 * held weakly, so a screen that has been collected is not called. Only the latest listener of each
 * kind is kept, so a screen must register before it sends.
 */
package com.galnevel.order_history;

import com.android.volley.Request;
import com.galnevel.network_manager.NetworkListener;
import com.galnevel.network_manager.NetworkManager;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public class OrderHistoryManager implements NetworkListener {
    /**
     * Created on the first getInstance call.
     */
    private static OrderHistoryManager mInstance;
    private WeakReference<OrderHistoryListener> orderHistoryListener;
    private WeakReference<CancelOrderListener> cancelOrderListener;
    /**
     * The last parsed reply of each kind. Each new reply replaces it, and listeners read it during
     * their callback.
     */
    private OrderResponsePojo orderResponsePojo, cancelOrderResponsePojo;
    private Gson gson = new Gson();

    public static OrderHistoryManager getInstance() {
        if (mInstance == null) {
            mInstance = new OrderHistoryManager();
        }
        return mInstance;
    }

    /**
     * Replaces any earlier history listener and subscribes this manager to network results.
     */
    void registerOrderHistoryListener(OrderHistoryListener listener) {
        orderHistoryListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    void registerCancelOrderListener(CancelOrderListener listener) {
        cancelOrderListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    void sendOrderHistoryRequest(int page) {
        // Every @page in the URL template becomes the page number written in decimal; for example,
        // page 2 gives "2".
        String url = NetworkManager.getInstance().getOrderHistoryUrl().replace("@page", String.valueOf(page));
        NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.GET, url, null, 60);
    }

    void sendCancelOrderRequest(String orderId) {
        String url = NetworkManager.getInstance().getCancelOrderUrl().replace("@orderId", orderId);
        // The order id fills the @orderId placeholder, and id 61 marks the reply as a cancel.
        NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.DELETE, url, null, 61);
    }

    OrderResponsePojo getOrderResponsePojo() {
        return orderResponsePojo;
    }

    OrderResponsePojo getCancelOrderResponsePojo() {
        return cancelOrderResponsePojo;
    }

    @Override
    public void onNetworkResponseReceived(String jsonResponse, int requestId) {
        // The id picks out this manager's requests. A reply is dropped when its listener was never
        // registered or has been collected.
        if (requestId == 60 && orderHistoryListener != null && orderHistoryListener.get() != null) {
            orderResponsePojo = gson.fromJson(jsonResponse, OrderResponsePojo.class);
            // A false status in the body counts as a refusal, even though the network call
            // succeeded.
            if (orderResponsePojo.isStatus()) {
                orderHistoryListener.get().onSuccessOrderHistory();
            } else {
                orderHistoryListener.get().onFailedOrderHistory();
            }
        } else if (requestId == 61 && cancelOrderListener != null && cancelOrderListener.get() != null) {
            cancelOrderResponsePojo = gson.fromJson(jsonResponse, OrderResponsePojo.class);
            if (cancelOrderResponsePojo.isStatus()) {
                cancelOrderListener.get().onSuccessCancelOrder();
            } else {
                cancelOrderListener.get().onFailedCancelOrder();
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(String errorMessage, int requestId) {
        // Network errors pass their message straight through without any parsing.
        if (requestId == 60 && orderHistoryListener != null && orderHistoryListener.get() != null) {
            orderHistoryListener.get().onTimeoutOrderHistory(errorMessage);
        } else if (requestId == 61 && cancelOrderListener != null && cancelOrderListener.get() != null) {
            cancelOrderListener.get().onTimeoutCancelOrder(errorMessage);
        }
    }
}
