// Stand-in for the Easemob helpdesk UI kit's IntentBuilder (no registry serves the SDK). The kit's
// chat screen is not part of the build, so the Intent carries the settings but names no screen;
// the app only builds it after a chat login, which the stand-in ChatClient never grants.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {
    private String serviceIMNumber;
    private boolean showUserNick;
    private String titleName;

    public IntentBuilder(Context context) {
    }

    public IntentBuilder setServiceIMNumber(String number) {
        this.serviceIMNumber = number;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean show) {
        this.showUserNick = show;
        return this;
    }

    public IntentBuilder setTitleName(String title) {
        this.titleName = title;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent();
        intent.putExtra("serviceIMNumber", serviceIMNumber);
        intent.putExtra("showUserNick", showUserNick);
        intent.putExtra("titleName", titleName);
        return intent;
    }
}
