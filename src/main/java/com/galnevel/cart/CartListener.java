package com.galnevel.cart;

/**
 * Callbacks for a cart request outcome; onTimeout receives a token string.
 */
public interface CartListener {
    void onSuccess();

    void onFailed();

    void onTimeout(String token);
}
