package com.quanora.dragonservicecenter.bean;

/**
 * Element type of EditAddressFragment's address list, which nothing fills or reads.
 */
public class Province {
}
