/*
 * Delivery address model read from JSON, with every field a string, made Parcelable so it can
 * travel as an Intent extra. Instead of writing fields one by one, writeToParcel stores the whole
 * object as a single Gson JSON string, and CREATOR parses it back. As a result, fields added to
 * the class are carried without changing the parcel code.
 */
package com.galnevel.delivery_address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class Address implements Parcelable {
    private String address_id, firstname, lastname, company, address_1, address_2, city, postcode, zone, country, telephone;

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Address.class);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay paired with createFromParcel: exactly one string is written here and exactly
        // one is read there.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress_1() {
        return address_1;
    }

    public String getAddress_2() {
        return address_2;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getZone() {
        return zone;
    }

    public String getCountry() {
        return country;
    }

    public String getTelephone() {
        return telephone;
    }
}
