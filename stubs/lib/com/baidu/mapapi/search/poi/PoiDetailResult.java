// Stand-in for the Baidu Map SDK's PoiDetailResult (no registry serves the SDK); this stand-in never
// delivers one, the type is there for the listener's signature.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
