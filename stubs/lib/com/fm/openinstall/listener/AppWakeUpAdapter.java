// Stand-in for the OpenInstall SDK's wake-up callback (no registry serves the SDK).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
