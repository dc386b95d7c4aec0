package com.galnevel.delivery_address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved delivery address, as the server sends it. Parcelable so a screen can return it.
 */
public class Address implements Parcelable {
    private String address_id, firstname, lastname, company, address_1, address_2, city, postcode, zone, country, telephone;

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            Address address = new Address();
            String[] values = in.createStringArray();
            address.address_id = values[0];
            address.firstname = values[1];
            address.lastname = values[2];
            address.company = values[3];
            address.address_1 = values[4];
            address.address_2 = values[5];
            address.city = values[6];
            address.postcode = values[7];
            address.zone = values[8];
            address.country = values[9];
            address.telephone = values[10];
            return address;
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{address_id, firstname, lastname, company, address_1, address_2, city, postcode, zone, country, telephone});
    }

    @Override
    public int describeContents() {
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
