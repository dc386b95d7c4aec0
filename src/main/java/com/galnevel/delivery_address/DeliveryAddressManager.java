/*
 * Sends delivery address list, add, edit and delete requests through NetworkManager and passes
 * each outcome to the listener registered for that kind. Every request carries a numeric id, and
 * both network callbacks branch on it: 54 for list, 24 for delete, 55 for add and 25 for edit.
 * Each parsed reply is kept in a field that screens read through the getters inside their success
 * or failure callbacks. One lazily created instance is shared, so each listener slot holds only
 * the most recently registered listener.
 */
package com.galnevel.delivery_address;

import com.android.volley.Request;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galnevel.network_manager.NetworkListener;
import com.galnevel.network_manager.NetworkManager;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryAddressManager implements NetworkListener {
    /**
     * Created on the first getInstance call and kept in a static field, so cached replies outlive
     * the screens that read them.
     */
    private static DeliveryAddressManager mInstance;
    /**
     * Held weakly so the manager does not keep a closed activity alive; once the reference is
     * cleared, the callbacks skip that kind of reply.
     */
    private WeakReference<AddressListListener> addressListListener;
    private WeakReference<DeleteAddressListener> deleteAddressListener;
    private WeakReference<AddAddressListener> addAddressListener;
    private WeakReference<EditAddressListener> editAddressListener;
    /**
     * Latest parsed bodies; each is replaced when a reply of its kind arrives while its listener
     * is alive, and stays null until then.
     */
    private AddressResponsePojo addressResponsePojo, deleteAddressResponsePojo, editAddressResponsePojo;
    private AddAddressResponsePojo addAddressResponsePojo;
    private Gson gson = new Gson();

    public static DeliveryAddressManager getInstance() {
        if (mInstance == null) {
            mInstance = new DeliveryAddressManager();
        }
        return mInstance;
    }

    public void registerAddressListListener(AddressListListener listener) {
        // Replaces any earlier list listener, then registers the manager with NetworkManager so
        // replies come back here.
        addressListListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    public void deregisterAddressListListener() {
        // An empty reference rather than null keeps the get() checks in the callbacks from
        // throwing.
        addressListListener = new WeakReference<>(null);
        NetworkManager.getInstance().deRegisterListener(this);
    }

    public void registerDeleteAddressListener(DeleteAddressListener listener) {
        deleteAddressListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    public void deregisterDeleteAddressListener() {
        deleteAddressListener = new WeakReference<>(null);
        NetworkManager.getInstance().deRegisterListener(this);
    }

    public void registerAddAddressListener(AddAddressListener listener) {
        addAddressListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    public void deregisterAddAddressListener() {
        addAddressListener = new WeakReference<>(null);
        NetworkManager.getInstance().deRegisterListener(this);
    }

    public void registerEditAddressListener(EditAddressListener listener) {
        editAddressListener = new WeakReference<>(listener);
        NetworkManager.getInstance().registerListener(this);
    }

    public void deregisterEditAddressListener() {
        editAddressListener = new WeakReference<>(null);
        NetworkManager.getInstance().deRegisterListener(this);
    }

    public void sendAddressListRequest() {
        // GET with no body; id 54 routes the reply to the list branch of the callbacks.
        NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.GET, NetworkManager.getInstance().getAddressListUrl(), null, 54);
    }

    public void sendDeleteAddressRequest(final String addressId) {
        // Delete reuses the edit URL with its @addressId placeholder replaced by the id, sent with
        // DELETE instead of PUT under id 24.
        String url = NetworkManager.getInstance().getEditAddressUrl().replace("@addressId", addressId);
        NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.DELETE, url, null, 24);
    }

    public void sendAddAddressRequest(final String firstName,
                                      final String lastName,
                                      final String address_l1,
                                      final String address_l2,
                                      final String address_city,
                                      final String address_state,
                                      final String address_postcode,
                                      final String address_country,
                                      final String mobile,
                                      boolean isDefaultAddress,
                                      final JsonObject additional) {
        // The request object is built from the form values, turned into a JSON string by Gson and
        // parsed again into the org.json object that NetworkManager accepts.
        AddressRequestPojo addressRequestPojo = new AddressRequestPojo(firstName,
                lastName,
                address_l1,
                address_l2,
                address_city,
                address_state,
                address_postcode,
                address_country,
                mobile,
                isDefaultAddress,
                additional);

        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(addressRequestPojo));
            NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.POST, NetworkManager.getInstance().getAddAddressUrl(), jsonObject, 55);
        } catch (JSONException e) {
            // If that parse fails the error is printed and reported to Crashlytics, no request is
            // sent, and no listener callback follows.
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    public void sendEditAddressRequest(final String address_id, final String firstName,
                                       final String lastName,
                                       final String address_l1,
                                       final String address_l2,
                                       final String address_city,
                                       final String address_state,
                                       final String address_postcode,
                                       final String address_country,
                                       final String mobile,
                                       boolean isDefaultAddress,
                                       final JsonObject additional) {

        AddressRequestPojo addressRequestPojo = new AddressRequestPojo(firstName,
                lastName,
                address_l1,
                address_l2,
                address_city,
                address_state,
                address_postcode,
                address_country,
                mobile,
                isDefaultAddress,
                additional);

        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(addressRequestPojo));
            // Same substitution as delete, e.g. an id of 17 takes the place of @addressId in the
            // edit URL, sent with PUT under id 25.
            String url = NetworkManager.getInstance().getEditAddressUrl().replace("@addressId", address_id);
            NetworkManager.getInstance().sendJsonObjectRequest(Request.Method.PUT, url, jsonObject, 25);
        } catch (JSONException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }

    //region GETTER METHODS START
    public AddressResponsePojo getAddressResponsePojo() {
        // Null until a list reply has been parsed; the activity reads it inside its list
        // callbacks, after it is set.
        return addressResponsePojo;
    }

    public AddAddressResponsePojo getAddAddressResponsePojo() {
        return addAddressResponsePojo;
    }

    public AddressResponsePojo getDeleteAddressResponsePojo() {
        return deleteAddressResponsePojo;
    }

    public AddressResponsePojo getEditAddressResponsePojo() {
        return editAddressResponsePojo;
    }
    //endregion

    @Override
    public void onNetworkResponseReceived(String jsonResponse, int requestId) {
        // Each branch parses only while its listener is alive, then picks success or failure from
        // the body's status flag; the matching register method must have run first, or its
        // reference field is still null.
        if (requestId == 54) {
            if (addressListListener.get() != null) {
                // Stored before the callback so the listener can read it through the getter.
                addressResponsePojo = gson.fromJson(jsonResponse, AddressResponsePojo.class);
                if (addressResponsePojo.isStatus()) {
                    addressListListener.get().onSuccessAddressList();
                } else {
                    addressListListener.get().onFailedAddressList();
                }
            }

        } else if (requestId == 24) {
            if (deleteAddressListener.get() != null) {
                deleteAddressResponsePojo = gson.fromJson(jsonResponse, AddressResponsePojo.class);
                if (deleteAddressResponsePojo.isStatus()) {
                    deleteAddressListener.get().onSuccessDeleteAddress();
                } else {
                    deleteAddressListener.get().onFailedDeleteAddress();
                }
            }
        } else if (requestId == 55) {
            if (addAddressListener.get() != null) {
                // Add replies use their own response type; list, delete and edit share
                // AddressResponsePojo.
                addAddressResponsePojo = gson.fromJson(jsonResponse, AddAddressResponsePojo.class);
                if (addAddressResponsePojo.isStatus()) {
                    addAddressListener.get().onSuccessAddAddress();
                } else {
                    addAddressListener.get().onFailedAddAddress();
                }
            }
        } else if (requestId == 25) {
            if (editAddressListener.get() != null) {
                editAddressResponsePojo = gson.fromJson(jsonResponse, AddressResponsePojo.class);
                if (editAddressResponsePojo.isStatus()) {
                    editAddressListener.get().onSuccessEditAddress();
                } else {
                    editAddressListener.get().onFailedEditAddress();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(String errorMessage, int requestId) {
        // Transport failures skip parsing and pass the network layer's message to the timeout
        // callback of the matching kind.
        if (requestId == 54) {
            if (addressListListener.get() != null) {
                addressListListener.get().onTimeoutAddressList(errorMessage);
            }
        } else if (requestId == 24) {
            if (deleteAddressListener.get() != null) {
                deleteAddressListener.get().onTimeoutDeleteAddress(errorMessage);
            }
        } else if (requestId == 55) {
            if (addAddressListener.get() != null) {
                addAddressListener.get().onTimeoutAddAddress(errorMessage);
            }
        } else if (requestId == 25) {
            if (editAddressListener.get() != null) {
                editAddressListener.get().onTimeoutEditAddress(errorMessage);
            }
        }
    }
}
