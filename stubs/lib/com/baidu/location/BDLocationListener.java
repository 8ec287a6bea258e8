// Stand-in for the Baidu Location SDK's location callback (no registry serves the SDK).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
