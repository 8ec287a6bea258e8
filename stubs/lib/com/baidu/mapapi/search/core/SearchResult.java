// Stand-in for the Baidu Map SDK's search result base (no registry serves the SDK). A result is
// RESULT_NOT_FOUND unless the search sets it: there is no map service to ask (only the POI search
// stand-in reports a place).
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
