// Stand-in for the Baidu Map SDK's GeoCodeResult (no registry serves the SDK): this stand-in's
// answers found nothing (error RESULT_NOT_FOUND, no address, no location).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private String address;
    private LatLng location;

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
