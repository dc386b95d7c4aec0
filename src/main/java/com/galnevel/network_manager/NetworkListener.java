package com.galnevel.network_manager;

/**
 * Gets every reply, tagged with the request id given at send time.
 */
public interface NetworkListener {
    void onNetworkResponseReceived(String jsonResponse, int requestId);

    void onNetworkResponseFailed(String errorMessage, int requestId);
}
