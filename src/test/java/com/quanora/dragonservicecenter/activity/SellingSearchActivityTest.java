/*
 * Robolectric test for SellingSearchActivity opened with an orgId extra. Typing a goods name and
 * pressing the keyboard's search action posts dt/admin/searchGoodsByName with that org, the name
 * and page 1. The one item in the reply's allList becomes the single row of the goods list.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mall search: the typed name is searched in the org the caller names, and the goods are listed. */
@RunWith(RobolectricTestRunner.class)
public class SellingSearchActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void searchesTheOrgGoodsByName() {
        server.put("dt/admin/searchGoodsByName", "{\"allList\":[{\"goodsId\":\"g1\",\"goodsName\":\"绿茶\",\"price\":9.5}]}");
        // The org is given only through this launch extra, and the request must echo it unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellingSearchActivity.class).putExtra("orgId", "1101000001");
        SellingSearchActivity activity = Robolectric.buildActivity(SellingSearchActivity.class, intent).setup().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("茶");
        // The search is fired by the keyboard's search action, not by a button, so the activity
        // must handle IME_ACTION_SEARCH.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        JsonObject sent = server.last("dt/admin/searchGoodsByName").json();
        assertEquals("1101000001", sent.get("orgId").getAsString());
        assertEquals("茶", sent.get("goodsName").getAsString());
        // A fresh search starts at page 1.
        assertEquals(1, sent.get("pageNo").getAsInt());
        // The goods come from the allList array of the reply, and its one entry fills the adapter.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_goods)).getAdapter()).getData().size());
    }
}
