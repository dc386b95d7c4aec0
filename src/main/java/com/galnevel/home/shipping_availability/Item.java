/*
 * Declares an empty class with no fields or methods.
 */
package com.galnevel.home.shipping_availability;

public class Item {

}
