// Stand-in for the Baidu Map SDK's ReverseGeoCodeResult (no registry serves the SDK): this
// stand-in's answers found nothing (error RESULT_NOT_FOUND, no address detail).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private AddressComponent addressDetail;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }
}
