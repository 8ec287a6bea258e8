/*
 * Drives the HotelFragment of a hub opened with tradecode 100006. The first test follows the home
 * page, a room-type tab's list, a room's details with its photo viewer, and the booking intent of
 * a spec. The second checks that going back to the first tab asks hotelPage again from page 1.
 * Both tests wait on shown text or recorded requests instead of on fixed delays.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelOrderXdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hotel home, a room type's list, a room's details and the booking of one of its specs. */
@RunWith(RobolectricTestRunner.class)
public class HotelFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The shared server is reset so earlier answers and requests are gone before signIn primes
        // the session.
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @Test
    public void browsesRoomTypesAndOpensARoom() {
        server.put("dt/retailer/hotelPage", "{\"distance\":\"2.5\",\"introList\":[{\"content\":\"欢迎\",\"vtype\":\"0\"}]}");
        server.put("dt/retailer/hotelRoomList", "{\"goodsList\":[{\"goodsid\":\"R1\",\"goodsname\":\"单人间\",\"price\":\"128.5\","
                + "\"seatCnt\":\"1\",\"area\":\"20\",\"pc\":\"1\",\"wifi\":\"1\"}]}");
        server.put("dt/appGoods/goodsDetail", "{\"goodsId\":\"R1\",\"goodsName\":\"单人间\",\"tradecode\":\"100006\",\"price\":128.5,"
                + "\"goodsPicList\":[\"/g1.png\",\"/g2.png\"],\"detailPicList\":[],\"goodsVideoList\":[],\"appraiseList\":[{\"goodsapprpicurl1\":\"/a.png\"}],"
                + "\"skuList\":[{\"skuid\":\"K1\",\"valueNames\":\"含早\",\"price\":138,\"csid\":\"CS1\"}]}");
        ZMainActivity hub = ZStoreHub.open("100006");
        View hotel = ZStoreHub.tab(hub, HotelFragment.class);
        TextView distance = hotel.findViewById(R.id.tv_distance);
        Idle.until(() -> distance.length() > 0);
        // The raw distance 2.5 is shown between the label and km.
        assertEquals("距您  2.5 km", distance.getText().toString());
        assertEquals("SHOP1", server.last("dt/retailer/hotelPage").json().get("goodsorgid").getAsString());

        ((TabLayout) hotel.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Tab 3 of the hotel tabs is sent as hotelRoomList type 2.
        Idle.until(() -> server.last("hotelRoomList") != null);
        assertEquals("2", server.last("hotelRoomList").json().get("type").getAsString());
        View room = HubSteps.rowChild(hotel.findViewById(R.id.rv_goods), 0, View.NO_ID);
        // The row text joins seat count and area, then lists each facility flagged 1 (pc as 电脑,
        // then wifi), each followed by a comma.
        assertEquals(" 可入住人数：1 | 房间面积：20㎡ 电脑,wifi,", ((TextView) room.findViewById(R.id.tv_content)).getText().toString());
        room.performClick();

        HotelGoodsDetailsActivity details = HubSteps.openNext(hub, HotelGoodsDetailsActivity.class);
        TextView price = details.findViewById(R.id.tv_price);
        Idle.until(() -> price.length() > 0);
        // price 128.5 is shown with two decimals as ¥128.50.
        assertEquals("¥128.50", price.getText().toString());
        // A goods photo opens the viewer with its count, also after a tab or Back closed it.
        ViewPager goodsPhotos = details.findViewById(R.id.vp_goods);
        // Two entries in goodsPicList give two pages, and the clicks below need both pages
        // present.
        Idle.until(() -> goodsPhotos.getChildCount() == 2);
        View viewer = details.findViewById(R.id.m_photoViewPager);
        TextView count = details.findViewById(R.id.tv_indicator);
        // Clicking the second photo opens the viewer on it, so the indicator reads 2/2.
        HubSteps.click(goodsPhotos.getChildAt(1));
        assertEquals("2/2", count.getText().toString());
        TabLayout.Tab reviews = ((TabLayout) details.findViewById(R.id.m_tab_layout)).getTabAt(0);
        assertEquals("评价", reviews.getText().toString());
        reviews.select();
        // Selecting the reviews tab hides the viewer.
        assertEquals(View.GONE, viewer.getVisibility());
        // After the tab closed it, a photo click must show the viewer and its count again, now at
        // 1/2.
        HubSteps.click(goodsPhotos.getChildAt(0));
        assertEquals(View.VISIBLE, viewer.getVisibility());
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1/2", count.getText().toString());
        // Tapping 返回 hides rl_picture; the next click checks the viewer opens again after that, at
        // 2/2.
        HubSteps.tapWord(details, "返回");
        assertEquals(View.GONE, details.findViewById(R.id.rl_picture).getVisibility());
        HubSteps.click(goodsPhotos.getChildAt(1));
        assertEquals(View.VISIBLE, viewer.getVisibility());
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2/2", count.getText().toString());
        // The iv_1 image of the first review also shows rl_picture.
        HubSteps.rowChild(details.findViewById(R.id.rv_commend), 0, R.id.iv_1).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_picture).getVisibility());
        // Submitting spec row 0 starts HotelOrderXdActivity with sku K1, room R1 as spid and the
        // trade code as code.
        HubSteps.rowChild(details.findViewById(R.id.rl_spec), 0, R.id.tv_submit).performClick();
        Intent book = shadowOf(details).getNextStartedActivity();
        assertEquals(HotelOrderXdActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("K1", book.getStringExtra("skuid"));
        assertEquals("R1", book.getStringExtra("spid"));
        assertEquals("100006", book.getStringExtra("code"));
    }

    @Test
    public void theHotelTabReloadsFromItsFirstPageOnReturn() {
        server.put("dt/retailer/hotelPage", "{\"distance\":\"1\",\"introList\":[{\"content\":\"欢迎\",\"vtype\":\"0\"}]}");
        server.put("dt/retailer/hotelRoomList", "{\"goodsList\":[]}");
        ZMainActivity hub = ZStoreHub.open("100006");
        View hotel = ZStoreHub.tab(hub, HotelFragment.class);
        TextView distance = hotel.findViewById(R.id.tv_distance);
        Idle.until(() -> distance.length() > 0);
        TabLayout tabs = hotel.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        Idle.until(() -> server.last("hotelRoomList") != null);

        // Counts hotelPage requests so far; selecting tab 0 again must add one.
        int asked = HubSteps.count(server, "dt/retailer/hotelPage");
        tabs.getTabAt(0).select();
        Idle.until(() -> HubSteps.count(server, "dt/retailer/hotelPage") > asked);
        // The request after the tab change asks for page 1.
        assertEquals(1, server.last("dt/retailer/hotelPage").json().get("pageNo").getAsInt());
    }
}
