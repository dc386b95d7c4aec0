package com.galnevel.home;

public class AddCart {
}
