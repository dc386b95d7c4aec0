package com.galnevel.home;

/**
 * Data of an add-to-cart reply; no member of it is read.
 */
public class AddCart {
}
