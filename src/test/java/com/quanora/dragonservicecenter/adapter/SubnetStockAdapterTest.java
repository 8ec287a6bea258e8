/*
 * Checks that SubnetStockAdapter keeps counts typed into its rows and sends them through save.
 * Rows are parsed with Gson into WhGoodsLstBean, handed to setData, and each row view comes from
 * getView with its count field et_goodsCount. The first test types a count and saves twice; it
 * then checks both the request count and that the last request lists each row once. The second
 * test checks that text too large for an int leaves the row's count as it was.
 */
package com.quanora.dragonservicecenter.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.WhGoodsLstBean;
import com.quanora.dragonservicecenter.server.StandInServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Warehouse stock: the counts typed into the rows are saved in one request holding each row once. */
@RunWith(RobolectricTestRunner.class)
public class SubnetStockAdapterTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void savesEachRowOnceWithTheCountTyped() {
        HubSteps.signIn("u1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SubnetStockAdapter adapter = new SubnetStockAdapter(host);
        List<WhGoodsLstBean> rows = new Gson().fromJson("[{\"id\":\"r1\",\"goodsId\":\"g1\",\"goodsCount\":1},"
                + "{\"id\":\"r2\",\"goodsId\":\"g2\",\"goodsCount\":2}]", new TypeToken<List<WhGoodsLstBean>>() { }.getType());
        adapter.setData(rows);
        ListView list = new ListView(host);
        // Only the first row's view is built, yet the saved list still has both rows, so save
        // sends the data list, not only the views shown.
        EditText first = adapter.getView(0, null, list).findViewById(R.id.et_goodsCount);

        // The user types 5 in the first row, then moves on to the second row's field.
        first.getOnFocusChangeListener().onFocusChange(first, true);
        first.setText("5");
        first.getOnFocusChangeListener().onFocusChange(first, false);
        adapter.save("wh1");
        // Saving twice sends two requests; the last must still hold two rows, not four, so
        // repeated saves don't duplicate rows.
        adapter.save("wh1");

        JsonArray sent = server.last("dt/admin/saveWhGoodsLst").json().getAsJsonArray("goodsList");
        assertEquals(2, HubSteps.count(server, "dt/admin/saveWhGoodsLst"));
        assertEquals(2, sent.size());
        assertEquals("g1", sent.get(0).getAsJsonObject().get("goodsId").getAsString());
        // The typed "5" replaces the row's parsed count of 1.
        assertEquals(5, sent.get(0).getAsJsonObject().get("goodsCount").getAsInt());
        // The warehouse id passed to save is set on every row, including the second, which was
        // never edited.
        assertEquals("wh1", sent.get(1).getAsJsonObject().get("wareHouseId").getAsString());
    }

    /** A count too large for an int, typed into the only row, keeps the row's count instead of crashing. */
    @Test
    public void tooLargeCountKeepsTheCount() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SubnetStockAdapter adapter = new SubnetStockAdapter(host);
        List<WhGoodsLstBean> rows = new Gson().fromJson("[{\"id\":\"r1\",\"goodsCount\":3}]",
                new TypeToken<List<WhGoodsLstBean>>() { }.getType());
        adapter.setData(rows);
        EditText count = adapter.getView(0, null, new ListView(host)).findViewById(R.id.et_goodsCount);

        // 99999999999 is above the int maximum 2147483647, so it cannot be parsed as an int, and
        // the row keeps its count 3.
        count.setText("99999999999");
        assertEquals(3, rows.get(0).getGoodsCount());
    }
}
