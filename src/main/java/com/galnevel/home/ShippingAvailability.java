package com.galnevel.home;

import java.util.Map;

/**
 * The delivery dates for a served postcode, and each date's delivery slots.
 */
public class ShippingAvailability {
    private String[] dates;
    private Map<String, String[]> slots;

    public String[] getDates() {
        return dates;
    }

    public Map<String, String[]> getSlots() {
        return slots;
    }
}
