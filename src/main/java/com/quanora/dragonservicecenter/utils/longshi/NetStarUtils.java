/*
 * Gates features that need both a signed-in user and stored video profile info. Each check reads
 * both values from SP, opens the screen for the first one missing, and returns true so the caller
 * can stop. It returns false only when both are present.
 */
package com.quanora.dragonservicecenter.utils.longshi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.longshi.SetStarUserInfoActivity;
import com.quanora.dragonservicecenter.utils.SP;

public class NetStarUtils {


    /**
     * An empty sign is checked first, so the user signs in before being asked to fill the profile.
     */
    public static boolean shouldLogin(Context context) {
        if (TextUtils.isEmpty(SP.getOnlingeSign())) {
            LoginActivity.startForBack(context);
            return true;
        }
        if (!SP.getHasVideoUserInfo()) {
            context.startActivity(new Intent(context, SetStarUserInfoActivity.class));
            return true;
        }

        return false;
    }

    public static boolean shouldLogin2(Context context) {
        if (TextUtils.isEmpty(SP.getOnlingeSign())) {
            LoginActivity.startForBack2(context);
            return true;
        }
        if (!SP.getHasVideoUserInfo()) {
            // The new-task flag lets this start the screen from a Context that is not an Activity,
            // which Android otherwise rejects.
            context.startActivity(new Intent(context, SetStarUserInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        return false;
    }

}
