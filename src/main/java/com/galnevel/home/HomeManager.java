package com.galnevel.home;

import android.net.Uri;

import com.android.volley.Request;
import com.galnevel.network_manager.NetworkListener;
import com.galnevel.network_manager.NetworkManager;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public class HomeManager implements NetworkListener {
    private static HomeManager mInstance;
    private WeakReference<HomeListener> homeListener;
    private WeakReference<AddCartListener> addCartListener;
    private WeakReference<OrderFeedBackListener> orderFeedBackListener;
    private WeakReference<OrderFeedbackPostListener> orderFeedbackPostListener;
    private WeakReference<ShippingAvailabilityListener> shippingAvailabilityListener;
    private BannerResponse bannerResponse;
    private HomeResponse homeResponse;
    private NewLaunchesResponsePojo newLaunchesResponse;
    private BestSellerResponse bestSellerResponse;
    private AddCartResponsePojo addCartResponsePojo;
    private OrderFeedbackResponse orderFeedbackResponse, orderFeedbackPostResponse;
    private ShippingAvailabilityResponse shippingAvailabilityResponse;
    private Gson gson = new Gson();

    public static HomeManager getInstance() {
        if (mInstance == null) {
            mInstance = new HomeManager();
        }
        return mInstance;
    }

    void registerHomeListener(HomeListener listener) {
        homeListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    public void registerAddCartListener(AddCartListener listener) {
        addCartListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    void registerOrderFeedBackListener(OrderFeedBackListener listener) {
        orderFeedBackListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    void registerOrderFeedbackPostListener(OrderFeedbackPostListener listener) {
        orderFeedbackPostListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    public void registerShippingAvailabilityListener(ShippingAvailabilityListener listener) {
        shippingAvailabilityListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    void sendHomeRequests() {
        NetworkManager networkManager = NetworkManager.getInstance();
        networkManager.sendJsonObjectRequest(Request.Method.GET, networkManager.getBannerUrl(), null, 10);
        networkManager.sendJsonObjectRequest(Request.Method.GET, networkManager.getCategoryUrl(), null, 11);
        networkManager.sendJsonObjectRequest(Request.Method.GET, networkManager.getNewLaunchesUrl(), null, 12);
        networkManager.sendJsonObjectRequest(Request.Method.GET, networkManager.getBestSellerUrl(), null, 13);
    }

    public void sendAddCartRequest(String productId, String quantity) {
        NetworkManager.getInstance().sendRequest(Request.Method.POST, NetworkManager.getInstance().getAddCartUrl(), new AddCartRequestPojo(productId, quantity), 14);
    }

    void sendOrderFeedbackRequest() {
        NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.GET, NetworkManager.getInstance().getOrderFeedbackUrl(), null, 16);
    }

    void sendOrderFeedbackPostRequest(String orderId, String overall, String delivery, String comment) {
        NetworkManager.getInstance().sendRequest(Request.Method.POST, NetworkManager.getInstance().getPostOrderFeedbackUrl(),
                new OrderFeedbackRequestPojo(orderId, overall, delivery, comment), 17);
    }

    public void sendShippingAvailabilityRequest(String postcode) {
        String url = NetworkManager.getInstance().getShippingAvailabilityUrl().replace("@postcode", Uri.encode(postcode));
        NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.GET, url, null, 18);
    }

    public BannerResponse getBannerResponse() {
        return bannerResponse;
    }

    public HomeResponse getHomeResponse() {
        return homeResponse;
    }

    public NewLaunchesResponsePojo getNewLaunchesResponse() {
        return newLaunchesResponse;
    }

    public BestSellerResponse getBestSellerResponse() {
        return bestSellerResponse;
    }

    public AddCartResponsePojo getAddCartResponsePojo() {
        return addCartResponsePojo;
    }

    public OrderFeedbackResponse getOrderFeedbackResponse() {
        return orderFeedbackResponse;
    }

    public OrderFeedbackResponse getOrderFeedbackPostResponse() {
        return orderFeedbackPostResponse;
    }

    public ShippingAvailabilityResponse getShippingAvailabilityResponse() {
        return shippingAvailabilityResponse;
    }

    private static <T> T alive(WeakReference<T> reference) {
        return reference == null ? null : reference.get();
    }

    @Override
    public void onNetworkResponseReceived(String jsonResponse, int requestId) {
        HomeListener home = alive(homeListener);
        if (requestId == 10 && home != null) {
            bannerResponse = gson.fromJson(jsonResponse, BannerResponse.class);
            if (bannerResponse.isStatus()) home.onSuccessBanner(); else home.onFailedBanner();
        } else if (requestId == 11 && home != null) {
            homeResponse = gson.fromJson(jsonResponse, HomeResponse.class);
            if (homeResponse.isStatus()) home.onSuccessCategory(); else home.onFailedCategory();
        } else if (requestId == 12 && home != null) {
            newLaunchesResponse = gson.fromJson(jsonResponse, NewLaunchesResponsePojo.class);
            if (newLaunchesResponse.isStatus()) home.onSuccessNewLaunches(); else home.onFailedNewLaunches();
        } else if (requestId == 13 && home != null) {
            bestSellerResponse = gson.fromJson(jsonResponse, BestSellerResponse.class);
            if (bestSellerResponse.isStatus()) home.onSuccessBestSeller(); else home.onFailedBestSeller();
        } else if (requestId == 14 && alive(addCartListener) != null) {
            addCartResponsePojo = gson.fromJson(jsonResponse, AddCartResponsePojo.class);
            if (addCartResponsePojo.isStatus()) addCartListener.get().onSuccessAddCart();
            else addCartListener.get().onFailedAddCart();
        } else if (requestId == 16 && alive(orderFeedBackListener) != null) {
            orderFeedbackResponse = gson.fromJson(jsonResponse, OrderFeedbackResponse.class);
            if (orderFeedbackResponse.isStatus()) orderFeedBackListener.get().onSuccessOrderFeedBack();
            else orderFeedBackListener.get().onFailedOrderFeedBack();
        } else if (requestId == 17 && alive(orderFeedbackPostListener) != null) {
            orderFeedbackPostResponse = gson.fromJson(jsonResponse, OrderFeedbackResponse.class);
            if (orderFeedbackPostResponse.isStatus()) orderFeedbackPostListener.get().onSuccessOrderFeedbackPost();
            else orderFeedbackPostListener.get().onFailedOrderFeedbackPost();
        } else if (requestId == 18 && alive(shippingAvailabilityListener) != null) {
            shippingAvailabilityResponse = gson.fromJson(jsonResponse, ShippingAvailabilityResponse.class);
            if (shippingAvailabilityResponse.isStatus()) shippingAvailabilityListener.get().onSuccessShippingAvailability();
            else shippingAvailabilityListener.get().onFailedShippingAvailability();
        }
    }

    @Override
    public void onNetworkResponseFailed(String errorMessage, int requestId) {
        HomeListener home = alive(homeListener);
        if (requestId == 10 && home != null) {
            home.onTimeoutBanner(errorMessage);
        } else if (requestId == 11 && home != null) {
            home.onTimeoutCategory(errorMessage);
        } else if (requestId == 12 && home != null) {
            home.onTimeoutNewLaunches(errorMessage);
        } else if (requestId == 13 && home != null) {
            home.onTimeoutBestSeller(errorMessage);
        } else if (requestId == 14 && alive(addCartListener) != null) {
            addCartListener.get().onTimeoutAddCart(errorMessage);
        } else if (requestId == 16 && alive(orderFeedBackListener) != null) {
            orderFeedBackListener.get().onTimeoutOrderFeedBack(errorMessage);
        } else if (requestId == 17 && alive(orderFeedbackPostListener) != null) {
            orderFeedbackPostListener.get().onTimeoutOrderFeedbackPost(errorMessage);
        } else if (requestId == 18 && alive(shippingAvailabilityListener) != null) {
            shippingAvailabilityListener.get().onTimeoutShippingAvailability(errorMessage);
        }
    }
}
