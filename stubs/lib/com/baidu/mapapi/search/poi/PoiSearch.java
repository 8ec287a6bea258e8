// Stand-in for the Baidu Map SDK's PoiSearch (no registry serves the SDK). There is no map service
// to ask, so a search reports one place: the keyword, in the searched city, at the location the
// location stand-in reports (LocationClient: a set location), posted on the main thread as the
// SDK's answers are.
package com.baidu.mapapi.search.poi;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final LocationClient here = new LocationClient(null);
        here.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation fix) {
                here.stop();
                if (!destroyed && listener != null) {
                    PoiInfo place = new PoiInfo();
                    place.name = option.keyword;
                    place.address = option.city;
                    place.location = new LatLng(fix.getLatitude(), fix.getLongitude());
                    PoiResult result = new PoiResult();
                    result.getAllPoi().add(place);
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    listener.onGetPoiResult(result);
                }
            }
        });
        here.start();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
