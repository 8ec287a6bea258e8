/*
 * Response with a status, a message and a list of map POI entries.
 */
package com.quanora.dragonservicecenter.bean;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class AddressFromLongWeb {
    public int status;
    public String message;
    public List<PoiInfo> result;
}
