package com.galnevel.home;

import java.util.Map;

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
