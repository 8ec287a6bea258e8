// Stand-in for the Easemob helpdesk SDK's operation callback (no registry serves the SDK).
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
