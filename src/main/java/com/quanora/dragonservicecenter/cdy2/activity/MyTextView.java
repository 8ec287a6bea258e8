/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

public class MyTextView {}
