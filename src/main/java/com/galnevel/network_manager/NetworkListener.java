package com.galnevel.network_manager;

/**
 * Receives every response that NetworkManager gets, tagged with the request id given at send
 * time; each listener keeps the ids it sent and ignores the rest.
 */
public interface NetworkListener {
    void onNetworkResponseReceived(String jsonResponse, int requestId);

    void onNetworkResponseFailed(String errorMessage, int requestId);
}
