package com.quanora.dragonservicecenter.view;

/**
 * Reports the SKU picker's choice. valueNames holds the chosen value of each attribute, in
 * attribute order. selectedAttribute comes when every attribute has a value, uncheckAttribute when
 * one is left without.
 */
public interface SKUInterface {
    void selectedAttribute(String[] valueNames);

    void uncheckAttribute(String[] valueNames);
}
