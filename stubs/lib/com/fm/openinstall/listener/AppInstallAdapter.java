// Stand-in for the OpenInstall SDK's install callback (no registry serves the SDK).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
