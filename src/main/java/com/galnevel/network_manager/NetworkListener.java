package com.galnevel.network_manager;

public interface NetworkListener {
    void onNetworkResponseReceived(String jsonResponse, int requestId);

    void onNetworkResponseFailed(String errorMessage, int requestId);
}
