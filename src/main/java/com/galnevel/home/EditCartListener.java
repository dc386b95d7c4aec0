/*
 * Callbacks that report an edit-cart result: success, failure, or a timeout with a message.
 */
package com.galnevel.home;

public interface EditCartListener {

    void onSuccessEditCart();

    void onFailedEditCart();

    void onTimeoutEditCart(String errorMessage);
}
