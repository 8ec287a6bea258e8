// Stand-in for the Baidu Location SDK's LocationClient (no registry serves the SDK). There is no
// positioning service: start() reports one fix to the registered listeners, posted on the main
// thread. The fix is, in this order: the one a test gave with setTestLocation; else the
// system properties dragon.lat / dragon.lng (a network fix, no place names); else a fixed default
// (central Beijing).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static volatile BDLocation testLocation;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    /** For tests: the fix every client reports from now on; null returns to the properties/default. */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation fix = currentFix();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation currentFix() {
        BDLocation given = testLocation;
        if (given != null) {
            return given;
        }
        String lat = System.getProperty("dragon.lat");
        String lng = System.getProperty("dragon.lng");
        if (lat != null && lng != null) {
            try {
                return new BDLocation(BDLocation.TypeNetWorkLocation,
                        Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()),
                        null, null, null, null);
            } catch (NumberFormatException ignored) {
                // fall through to the default
            }
        }
        return new BDLocation(BDLocation.TypeNetWorkLocation, 39.915, 116.404,
                "北京市", "北京市", "东城区", "131");
    }
}
