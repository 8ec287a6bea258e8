package com.quanora.dragonservicecenter.zi;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ui.fragment.ZHomeFragment;
import com.quanora.dragonservicecenter.zi.ui.fragment.ZRealHomeShoppingCarFragment;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;

import org.robolectric.Robolectric;

/** Test help for the store jobs: a signed-in user, the store hub as XptActivity opens it, the screens a user goes through. */
public final class ZStoreHub {

    public static final String SHOP = "SHOP1";

    private ZStoreHub() {
    }

    /**
     * What a login stores (the session sign and the user id), and what the server holds for this user
     * until a test says otherwise: an empty cart, a store without categories.
     */
    public static void signIn(StandInServer server) {
        HubSteps.signIn("U1");
        server.put("dt/appCart/getCartInfo", "[]");
        server.put("admin/opcmng/getSaleSublptZl", "[]");
    }

    /** ZMainActivity started by its own start() as XptActivity's tv_2 does (goodsorgid, tradecode). */
    public static ZMainActivity open(String tradecode) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ZMainActivity.start(caller, SHOP, tradecode);
        return HubSteps.openNext(caller, ZMainActivity.class);
    }

    /** The retail hub's home tab lists one goods (G1, no video) and a tap on it opens its details. */
    public static ZRealHomeGoodsDetailsActivity goodsFromHome(StandInServer server) {
        server.put("dt/retailer/homePage", "{\"distance\":\"1\",\"goodsList\":[{\"goodsid\":\"G1\",\"goodsname\":\"苹果\","
                + "\"price\":\"19.9\",\"avflag\":\"0\"}]}");
        ZMainActivity hub = open("100001");
        View home = tab(hub, ZHomeFragment.class);
        TextView distance = home.findViewById(R.id.tv_distance);
        Idle.until(() -> distance.length() > 0);
        HubSteps.tapRow(home.findViewById(R.id.rv_goods), 0);
        return HubSteps.openNext(hub, ZRealHomeGoodsDetailsActivity.class);
    }

    /** Through the hub's cart tab (the cart the server holds): select all, press a button (buy / dine-in / takeout). */
    public static <T extends Activity> T checkout(StandInServer server, String tradecode, int button, Class<T> screen) {
        ZMainActivity hub = open(tradecode);
        View cart = tab(hub, ZRealHomeShoppingCarFragment.class);
        RecyclerView list = cart.findViewById(R.id.goods_list);
        Idle.until(() -> list.getAdapter().getItemCount() > 0 && server.last("dt/appCart/getCartInfo") != null);
        cart.findViewById(R.id.all_selecter).performClick();
        HubSteps.click(cart.findViewById(button));
        return HubSteps.openNext(hub, screen);
    }

    /** A restaurant cart of one dish C1 for the button's kind (tv_wm takeout, tv_dc dine-in), placed as orderId. */
    public static <T extends Activity> T restaurantCheckout(StandInServer server, int price, int count, String orderId,
            int button, Class<T> screen) {
        int amount = price * count;
        String tag1 = button == R.id.tv_wm ? "1" : "2";
        server.put("dt/retailer/cateringHomePage", "{\"distance\":\"1\",\"goodsList\":[]}");
        server.put("dt/appCart/getCartInfo", "[{\"orgId\":\"SHOP1\",\"orgName\":\"面馆\",\"details\":"
                + "[{\"id\":\"C1\",\"goodsname\":\"牛肉面\",\"price\":" + price + ",\"goodscount\":" + count
                + ",\"tag1\":\"" + tag1 + "\"}]}]");
        server.put("dt/appCart/cartMerge", "{\"industryCode\":\"100002\",\"totalAmount\":" + amount + ",\"goodsAmount\":"
                + amount + ",\"lbRate\":100,\"orderList\":[]}");
        server.put("sublptOrder/addOrder", "{\"orderId\":\"" + orderId + "\",\"payFlag\":\"1\",\"realPayAmount\":" + amount + "}");
        server.put("sublptOrder/appOrder/pay", "\"alipay-order\"");
        return checkout(server, "100002", button, screen);
    }

    /** The view of the hub's tab fragment of this class. */
    public static View tab(ZMainActivity hub, Class<? extends Fragment> cls) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }
}
