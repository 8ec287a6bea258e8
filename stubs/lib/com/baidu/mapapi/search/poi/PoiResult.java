// Stand-in for the Baidu Map SDK's PoiResult (no registry serves the SDK): a result that found
// nothing (error RESULT_NOT_FOUND, empty lists).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois = new ArrayList<>();
    private final List<PoiInfo> addrs = new ArrayList<>();

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public List<PoiInfo> getAllAddr() {
        return addrs;
    }
}
