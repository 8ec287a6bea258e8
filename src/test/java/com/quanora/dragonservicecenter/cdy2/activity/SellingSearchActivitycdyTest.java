/*
 * Checks that a goods search in SellingSearchActivitycdy keeps the org it was opened for. The
 * server is stubbed with one result, the activity is built with a goodsorgid extra, and a query is
 * typed and submitted the way the keyboard would. The first row is then tapped. The intent it
 * starts must target ZRealHomeGoodsDetailsActivity and carry that result's goods id and the same
 * org id.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goods search in one org: a tapped result opens its details in that same org. */
@RunWith(RobolectricTestRunner.class)
public class SellingSearchActivitycdyTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void aTappedResultOpensInTheSearchedOrg() {
        // The single stubbed good g1 becomes row 0, the row tapped below.
        server.put("dt/retailer/homePage", "{\"goodsList\":[{\"goodsid\":\"g1\",\"goodsname\":\"绿茶\",\"avflag\":\"0\",\"price\":\"9.5\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellingSearchActivitycdy.class).putExtra("goodsorgid", "1101000001");
        SellingSearchActivitycdy search = Robolectric.buildActivity(SellingSearchActivitycdy.class, intent).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("茶");
        // The search is fired through the editor's search action, with no button involved.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        HubSteps.tapRow(search.findViewById(R.id.rv_goods), 0);

        // HubSteps.next reads the intent the search screen started after the tap.
        Intent details = HubSteps.next(search);
        assertEquals(ZRealHomeGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("g1", details.getStringExtra("goodsId"));
        // The org given as the goodsorgid extra must come back under the key orgId, e.g.
        // 1101000001 in, 1101000001 out.
        assertEquals("1101000001", details.getStringExtra("orgId"));
    }
}
