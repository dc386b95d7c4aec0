package com.galnevel.cart;

/**
 * Callbacks for a cart request outcome; onTimeout receives the error message.
 */
public interface CartListener {
    void onSuccess();

    void onFailed();

    void onTimeout(String errorMessage);
}
