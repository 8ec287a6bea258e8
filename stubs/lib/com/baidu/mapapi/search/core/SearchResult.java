// Stand-in for the Baidu Map SDK's search result base (no registry serves the SDK). Every search
// of this stand-in answers RESULT_NOT_FOUND: there is no map service to ask.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
