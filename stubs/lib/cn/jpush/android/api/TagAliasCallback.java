// Stand-in for the JPush Android SDK's alias/tag callback (no registry serves the SDK).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
