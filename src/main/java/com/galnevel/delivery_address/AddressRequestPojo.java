package com.galnevel.delivery_address;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

class AddressRequestPojo {

    private String firstname, lastname, address_1, address_2, city, zone, postcode, country, telephone;
    @SerializedName("default")
    private boolean isDefault;
    private JsonObject custom_field;

    AddressRequestPojo(String firstname, String lastname, String address_1, String address_2, String city, String zone,
                       String postcode, String country, String telephone, boolean isDefault, JsonObject custom_field) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.address_1 = address_1;
        this.address_2 = address_2;
        this.city = city;
        this.zone = zone;
        this.postcode = postcode;
        this.country = country;
        this.telephone = telephone;
        this.isDefault = isDefault;
        this.custom_field = custom_field;
    }
}
