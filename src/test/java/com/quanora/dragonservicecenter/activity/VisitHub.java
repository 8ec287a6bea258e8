package com.quanora.dragonservicecenter.activity;

import android.content.Intent;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.activity.LMoreActivity;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import org.robolectric.Robolectric;

/** Opens the platform video hub and the alliance hub as the app does. */
public final class VisitHub {

    private VisitHub() {
    }

    /** XptActivity's gwtfImg opens VisitActivity. */
    public static VisitActivity openVisit() {
        XptActivity home = Robolectric.buildActivity(XptActivity.class,
                new Intent().putExtra("starId", "S1")).setup().get();
        HubSteps.click(home, R.id.gwtfImg);
        return HubSteps.openNext(home, VisitActivity.class);
    }

    /** VisitActivity's tv_look opens LMoreActivity. */
    public static LMoreActivity openLMore() {
        VisitActivity visit = openVisit();
        HubSteps.click(visit, R.id.tv_look);
        return HubSteps.openNext(visit, LMoreActivity.class);
    }
}
