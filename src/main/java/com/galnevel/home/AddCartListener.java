/*
 * Callbacks that report an add-to-cart result: success, failure, or a timeout with a message.
 */
package com.galnevel.home;

public interface AddCartListener {

    void onSuccessAddCart();

    void onFailedAddCart();

    void onTimeoutAddCart(String errorMessage);
}
