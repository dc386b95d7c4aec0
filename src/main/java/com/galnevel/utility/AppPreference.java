/*
 * Reads app settings from the default shared preferences. Where a resource default exists, it is
 * used when nothing is stored.
 */
package com.galnevel.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galnevel.R;

public class AppPreference {
    private Context context;
    private SharedPreferences preferences;

    public AppPreference(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getUserid() {
        // Null when no user id has been stored.
        return preferences.getString("user_id", null);
    }

    public boolean isConfigCustomerPrice() {
        // A stored value wins; otherwise the boolean from resources is returned.
        return preferences.getBoolean("config_customer_price", context.getResources().getBoolean(R.bool.config_customer_price));
    }

    public String getAllProductId() {
        // A stored id wins; otherwise the id from string resources is returned.
        return preferences.getString("all_product_id", context.getString(R.string.all_product_id));
    }
}
