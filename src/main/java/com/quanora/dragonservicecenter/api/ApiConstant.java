/*
 * Central table of server addresses plus two helpers that adjust them. Most members are string
 * constants. Some are complete URLs, and others are relative paths such as "dt/admin/..." that
 * carry no host. The share and contract entries are URL prefixes that callers finish by appending
 * ids and further pieces. getImageUrl completes image paths against IMAGE_PATH, and the TO_SERVER
 * interceptor retargets the scheme, host and port of each request passed through it. Both consult
 * the system property dragon.server, but IMAGE_PATH reads it once at class initialisation while
 * toServer reads it on every request, so setting the property later moves requests but not image
 * addresses.
 */
package com.quanora.dragonservicecenter.api;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Every member is static, so the constants and helpers are used through the class name and no
 * instance is needed.
 */
public class ApiConstant {
    /**
     * Mutable shared state: a public, non-final field that starts as the empty string, so any code
     * in the process can read or overwrite it, and nothing in this class resets it.
     */
    public static String orgtype = "";
    public static final boolean kg = true;

    /**
     * Complete URL including host, so unlike the relative entries it does not depend on any base
     * address; a request through TO_SERVER still has its scheme, host and port swapped.
     */
    public final static String XXINDEX = "http://shop-api.example/appXxCtl/xxIndex";
    public final static String VIEWNEWS = "http://shop-api.example/appXxCtl/viewXx";//查看消息
    public final static String USER_INFO = "http://shop-api.example/app/user/userinfo";
    public final static String HOTELPAGE = "dt/retailer/hotelPage";
    public final static String CAPTCHA = "dt/admin/captcha4Btc";
    public final static String CAPTCHA_AREA = "dt/admin/getCaptchaArea";
    //获取用户信息接口----IS
    public final static String USER_INFO_ASSESS = "dt/admin/userInfoAssess";
    public final static String ONSALEGOODS = "dt/admin/getOnSaleGoods";
    public final static String AUTHORG = "dt/admin/authOrg";
    public final static String GETAUTH_PROCESS_INFO = "dt/admin/getAuthProcessInfo";
    //live预览分享URL
    public static final String SHARE_LIVE_PREVIEW_1 = "http://shop-api.example/webStore/html/subscribe.html?starid=";
    /**
     * Pieces 2 to 4 each start with "&", so the preview link is built in order:
     * SHARE_LIVE_PREVIEW_1, star id, this piece, time, SHARE_LIVE_PREVIEW_3, description,
     * SHARE_LIVE_PREVIEW_4, video source. For id 7 and time 1200 it begins
     * ...subscribe.html?starid=7&livetime=1200.
     */
    public static final String SHARE_LIVE_PREVIEW_2 = "&livetime=";
    public static final String SHARE_LIVE_PREVIEW_3 = "&liveDes=";
    public static final String SHARE_LIVE_PREVIEW_4 = "&videoSrc=";
    //live回放分享URL
    public static final String SHARE_LIVE = "http://shop-api.example/webStore/html/liveplayer.html?starid=";
    //主页分享
    public static final String SHARE_SHOP_SPLIT_1 = "http://shop-api.example/webStore/html/main.html?orgId=";
    /**
     * Same text as SHARE_GOODS_SPLIT_2; appended after SHARE_SHOP_SPLIT_1 and an org id, so org 12
     * and goods 34 give ...main.html?orgId=12&goodsId=34.
     */
    public static final String SHARE_SHOP_SPLIT_2 = "&goodsId=";
    //商品分享
    public static final String SHARE_GOODS_SPLIT_1 = "http://shop-api.example/webStore/html/add_detail.html?orgId=";
    public static final String SHARE_GOODS_SPLIT_2 = "&goodsId=";
    /**
     * Third piece of the goods share link, appended after the goods id: ids 12, 34 and 56 give
     * ...add_detail.html?orgId=12&goodsId=34&csId=56.
     */
    public static final String SHARE_GOODS_SPLIT_3 = "&csId=";
    //明星分享
    public static final String SHARE_STAR_URL = "http://shop-api.example/webStore/son_platform/html/user_vid.html?userId=";
    //视频分享
    public static final String SHARE_VIDEO_URL = "http://shop-api.example/webStore/son_platform/html/video_sdk.html?vid=";

    /**
     * Roots for relative paths: this one adds the longShop segment, while C_BASE_URL and WEB_URL
     * hold the identical bare host. Each ends in "/", so plain concatenation with a path like
     * "dt/admin/logout" needs no extra separator, and standard URL resolution against it keeps the
     * last segment instead of replacing it.
     */
    public final static String BASE_URL = "http://shop-api.example/longShop/";
    public final static String C_BASE_URL = "http://shop-api.example/";
    public final static String WEB_URL = "http://shop-api.example/";
    // The system property dragon.server, where set, takes the place of the image server.
    public final static String IMAGE_PATH = System.getProperty("dragon.server") == null
            ? "http://203.0.113.10:8080" : System.getProperty("dragon.server").replaceAll("/$", "");
    public static final String FILE_UPLOAD = "http://shop-api.example/appFileCtl/fileUpload"; //龙王圈图片上传路径
    public final static String GET_APP_LAST_VERSION = "http://shop-api.example/app/version" ; //检查App最新版本

    public static final String FILE_UPLOAD2 = "http://shop-api.example/admin/opcmng/introduceVideoOrImgUpload";
    /**
     * Relative like most dt/admin entries, so it resolves under whichever base the caller uses,
     * whereas FILE_UPLOAD and FILE_UPLOAD2 already name their host.
     */
    public static final String COMMON_UPLOADIMG = "dt/admin/commonUploadImg";//通用图片上传

    // 相对路径补全为图片服务器地址，已是完整地址则原样返回
    public static String getImageUrl(String image) {
        // TextUtils.isEmpty is true for both null and "", so a missing image yields "" rather than
        // IMAGE_PATH alone or a NullPointerException.
        if (TextUtils.isEmpty(image)) {
            return "";
        } else if (image.startsWith("http")) {
            return image;
        }
        return IMAGE_PATH + image;
    }

    // With the system property dragon.server set, a request keeps its path and goes to that server.
    public static final Interceptor TO_SERVER = chain -> chain.proceed(chain.request().newBuilder()
            .url(toServer(chain.request().url())).build());

    private static HttpUrl toServer(HttpUrl url) {
        // String.valueOf turns an unset property into the text "null", which is not an http or
        // https URL, so parse returns null and the next line passes the request URL through
        // untouched. Any other unparsable value behaves the same. The property is read anew on
        // each call.
        HttpUrl server = HttpUrl.parse(String.valueOf(System.getProperty("dragon.server")));
        return server == null ? url : url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    public static final String LOG_OUT = "dt/admin/logout";//退出登录
    public final static String GOODS_CLASSIFICATION = "dt/admin/getGoodsCate";
    //网小店主页
    public final static String SELLING_IN_SHOP = "dt/admin/netshopHomePage";
    public final static String SEARCH_GOODS = "dt/admin/searchGoodsByName";
    //手机号登录
    public final static String TEL_LOGIN = "dt/admin/telLogin";
    //老板账号登录
    public final static String LOGIN_FOR_ADMINORG = "dt/admin/loginForAdminOrg";
    //个人网小店信息
    public final static String SELLING_COLUMN = "dt/admin/cangshiHomePage";
    //零售商商品馆
    public final static String SELLING_COLUMN2 = "dt/retailer/couldStore";
    //个人宠物店商品馆
    public final static String SELLING_COLUMN3 = "dt/retailer/petStore";
    //个人宠物店 二级商品分类
    public final static String SELLING_COLUMN4 = "dt/retailer/getSecGoodsCate";
    //个人宠物店商品分类
    public final static String SELLING_COLUMN5 = "dt/retailer/getPetGoodsCate";
    //网小店主页
    public static final String SELLING_HOME = "dt/admin/shopHomePage";
    public static final String QUERY_HOME_PAGE = "dt/admin/queryHomePage";
    public static final String MERCHANTS_INDEXT = "dt/admin/merchantsIndex";
    //商品详情
    public static final String GOODS_DETAILS = "http://shop-api.example/dt/appGoods/goodsDetail";  // 商品详情
    public final static String GET_STATE_LIST = "http://shop-api.example/dt/appGoods/getCountryList";

    //U盾登录
    public static final String LOGIN_ONLINE_SIGN = "dt/admin/loginByOnlineSign";
    public static final String GET_REGORG_FLAG = "dt/admin/getRegOrgFlag";
    public static final String REG_ORG = "dt/admin/regOrg";
    public final static String WHADMINDEX = "dt/admin/whAdmIndex";//仓库主页
    public final static String WHLST = "dt/admin/getWhLst";//仓库列表
    public final static String WHGOODSLST = "dt/admin/getWhGoodsLst";//获取商品列表
    public final static String SAVE_WHGOODSLST = "dt/admin/saveWhGoodsLst";//保存备货单
    public final static String WHORDERLST = "dt/admin/getWhOrderLst";//仓库订单列表
    public final static String GET_USER_ORDER = "http://shop-api.example/dt/appOrder/getUserOrder";
    public static final String REAL_HOME_SHOP_QUERY = "http://shop-api.example/dt/appNetShop/queryShopByName";//查询线上店铺
    public static final String GET_GOODS = "http://shop-api.example/dt/suppler/getSelfGoods"; //获取自营商品
    /**
     * Field names here do not all follow constant case, for example Opr_GOODS and
     * appUploadComplet. They are referenced by their exact spelling, so renaming one means
     * updating every use.
     */
    public static final String Opr_GOODS= "http://shop-api.example/dt/suppler/selfGoodsOpr";  //商品操作管理
    public static final String ADD_GOODS= "http://shop-api.example/dt/suppler/addGoods4App"; //新增商品
    public static final String LONG_GOODS_LIST = "dt/admin/getLongwebGoods";
    public static final String PUBGOODS = "dt/admin/pubGoods";//发布商品
    public static final String UPPERGOODS = "dt/admin/upperGoods";
    public static final String SELNET_SHOPGOODSBYID = "dt/admin/selNetShopGoodsById";

    //我的（SA2）
    //探花申请接口
    public static final String THSQ = "http://shop-api.example/admin/opcmng/thsq";
    //新建宠物信息
    public static final String ADDPETINFO = "petinfo/addPetInfo";
    public final static String ADMINDEX = "dt/admin/admIndex";//管理员主页

    /**
     * Holds the same path as SPREAD_NET_SHOP_LIST; both constants reach one endpoint, so moving it
     * means changing both.
     */
    public final static String GET_NET_SJOPLOST = "dt/admin/getNetShopList";//获取网小店列表(关联机构贴按理)

    public final static String GET_AUTHINFO = "dt/admin/getAuthInfo";//管理员认证/判断是否认证(关联机构贴按理)

    public final static String GET_NOTAUTHLIST = "dt/admin/getNotAuthList";//待认证列表(关联机构贴按理)

    public final static String GET_AGENT_DETAIL = "dt/admin/getAgentDetail";//获取代理商详情(关联机构贴按理)

    public final static String BUSI_DEPT_SUMMARY = "dt/admin/busiDeptSummary";
    public final static String BUSI_DEPTDETAIL = "dt/admin/busiDeptDetail";

    /**
     * Same URL as GET_SPREAD_STAR; the two names must be kept in step if the address changes.
     */
    public final static String GET_SPREAD = "http://shop-api.example/app/user/getUserQrcode";//获取个人二维码  信息
    public final static String GET_OPC_QR = "http://shop-api.example/app/user/getOPCQrcode"; //获取OPC二维码信息
    public final static String GET_PLAT_QR_CODE = "http://shop-api.example/app/user/getplatformcode"; //分享平台码
    //分享会员码
    public final static String GET_MEMBER_QR_CODE = "http://shop-api.example/app/user/getmembercode";
    public final static String GET_OPC_TOTALS = "http://shop-api.example/admin/opcmng/getGeneralLedger";
    public final static String GET_SHOP_LIST= "http://shop-api.example/dt/appNetShop/shopList";
    public final static String GET_LOONGINTRODUCE = "http://shop-api.example/app/user/getloongintroduce"; //龙王简介
    
    public final static String GET_SF_LIST= "http://shop-api.example/appOrgCtl/getSfList"; //龙王圈-获取省份列表
    public final static String GET_SUB_XZ_LIST= "http://shop-api.example/appOrgCtl/getSubXzList"; //龙王圈-获取县/地市/区列表
    public static final String ADD_SHOPPING_CART = "http://shop-api.example/dt/appCart/addCart";  //龙王圈-添加商品到购物车
    public static final String GET_XZQ_NAME = "http://shop-api.example/appOrgCtl/getXzqName"; //龙王圈-获取区城名称
    public static final String PLACE_ORDER = "http://shop-api.example/dt/appOrder/addOrder"; //龙王圈-下单
    public static final String PLACE_ORDER_PAY = "dt/appOrder/pay";//订单支付
    public static final String GET_SPREAD_STAR = "http://shop-api.example/app/user/getUserQrcode"; //龙王圈-获取个人二维码
    public final static String EDIT_ADDR = "http://shop-api.example/appDdCtl/edtAddr";//编辑收货地址
    public final static String GET_ADDR = "http://shop-api.example/app/sp/getAddress";//获取收货地址
    public final static String GET_ADDRS = "http://shop-api.example/appDdCtl/getAddrs";//获取收货地址列表
    public static final String ALLKD = "dt/admin/allKd"; // 物流信息接口
    public static final String BUY_SERVICE_FEE = "dt/admin/buyServiceFee"; // 购买服务费--
    public static final String GET_SERVICE_FEE = "dt/admin/getServiceFee"; // 获取服务费--

    public final static String MBBYUSER = "http://shop-api.example/app/user/mbByUser";//修改个人用户身份
    public final static String SETMB = "http://shop-api.example/app/user/setMb";//用户选择身份
    public static final String CANCEL_ORDER = "http://shop-api.example/dt/appOrder/cancelOrder"; // 取消订单
    public static final String GET_DETAIL = "http://shop-api.example/dt/appOrder/getOrderDetail"; // 订单详情
    public static final String UP_ORDER_STATE = "http://shop-api.example/dt/appOrder/upOrderState"; // 确认收货

    public static final   String STATISTICSPROM     ="dt/admin/statisticsProm";//总营业额
    public final static String SPREAD_EXTEND_SUMMARY = "dt/admin/extendSummary";//获取机构推广统计
    public final static String SPREAD_EXTEND_DETAILS = "dt/admin/extendDetail";//统计账号推广明细
    public final static String SPREAD_NET_SHOP_LIST = "dt/admin/getNetShopList"; //获取网小店列表

    public final static String  STATISTICS_LPTARG="dt/admin/statisticsLptArg";//金额统计公用接口
    public final static String  STATISTICS_REBATE="dt/admin/statisticsRebate";//获取返利收入
    public final static String  STATISTICS_SUPPLIER ="dt/admin/statisticsSupplier";//获取供应商收入
    public final static String SUBNET_GOODS_LIST="dt/admin/getSubnetGoods";//下级网小店商品列表
    public final static String SUBNET_GOODS_SKU="dt/admin/getSubnetGoodsSKU";//下级网小店商品SKU列表
    public final static String UPPER_SUBNET_GOODS_SKU="dt/admin/upperSubnetGoodsSUK";//上级网小店商品SKU列表
    public final static String STATISSTICS_ORIGINTDT="dt/admin/statisticsOriginDt";//原点统计
    public final static String NETSHOPINDEX="dt/admin/netShopIndex";//网小店总览
    public final static String NETSHOPORDERLST="dt/admin/getNetShopOrderLst";//网小店订单
    public final static String SENDORDER="dt/admin/sendOrder";//网小店发货
    public final static String NETINDDEX="dt/admin/netIndex";//上级总账
    public final static String ORIGIN_DTINDEX="dt/admin/originDtIndex";//原点
    public final static String OPERATIONORDER="dt/admin/operationOrder";//订单运营
    public final static String PRINTORDER="dt/admin/printOrder";//打印订单
    public final static String  LOGISTICS="dt/admin/orderLogistics";//物流

    public final static String GGJGLB = "adver/getLptAdverPriceList";//广告及价格列表
    public final static String CXGGLB = "adver/getLptAdverByPage";//广告列表
    public final static String CXGG = "adver/getLptAdverList";//查询广告
    public final static String CXGGBYID = "adver/getLptAdverById";//单个广告
    /**
     * FABUGG and ADVER hold the identical path adver/addLptAdver.
     */
    public final static String FABUGG = "adver/addLptAdver";//发布广告
    public final static String XGGG = "adver/modiLptAdver";//修改/下架
    public final static String ADVER = "adver/addLptAdver";//新建广告
    public static final String GET_UUID = "dt/admin/getUUID";//获取UUID
    public final static String CHAXUN_YH = "petinfo/getPetInfoByPage";//用户查询自己的宠物信息
    public final static String XIUGAI = "petinfo/modiPetInfo";//修改宠物信息
    public static final String ADD_ADDR = "http://shop-api.example/appDdCtl/addAddr";//添加收货地址
    public static final String DEL_ADDR = "http://shop-api.example/appDdCtl/delAddr";//删除收货地址
    public static final String DFT_ADDR = "http://shop-api.example/appDdCtl/dftAddr";//设置默认收货地址

    public static final String SHOP_DETAILS="http://shop-api.example/dt/appNetShop/shopGoodsListByOrgid"; //查询线上店铺下的所有商品列表

    public final static String FABU = "petdiary/addPetDiary";//发布日记
    public final static String CHAXUNRJ = "petdiary/getPetDiaryByUseridByPage";//根据用户id分页查询宠物日记
    public final static String XIUGAIRJ = "petdiary/modiPetDiary";//修改宠物日记
    public final static String CWPLLB = "petcomment/getPetCommentByPage";//获取宠物评论列表
    public final static String TJPL = "petcomment/addPetComment";//新增评论
    public final static String XGPL = "petcomment/modiPetComment";//修改评论
    public final static String DSCW = "petgiverecord/addPetGiveRecord";//添加给宠物记录
    public final static String CHAXUN_ZR = "petinfo/queryPetInfo";//通过宠物id查询宠物信息
    public static final String ORDER_INFO_ASSESS = "dt/admin/orderInfoAssess";//获取订单信息统计API
    public static final String FINANCE_INFO_ASSESS = "dt/admin/financeInfoAssess";//获取财务信息统计API
    public static final String GET_TFDCQD = "http://shop-api.example/dt/vodinvite/getInviteUploadVodListApp";//投放点查询接口
    public static final String appUploadComplet = "http://shop-api.example/dt/vodinvite/appUploadComplet";//压缩包上传完成后,调用此接口
    public static final String GET_HDXMMX = "http://shop-api.example/dt/platform/findAncPage";//活动项目明细
    public static final String GET_HDBM = "http://shop-api.example/dt/platform/addAnnounceJoin";//活动报名
    public static final String GET_FINDANC = "http://shop-api.example/dt/platform/findAncJoinSource";
    public static final String PASS_LOGIN = "dt/admin/passLogin";//密码登录
    public static final String  GET_SPREAD_QR="http://shop-api.example/app/user/getUserQrcode4Manage";//获取机构二维码   信息
    public static final String  GET_USER_QRCODE_4_ZSORG="http://shop-api.example/app/user/getUserQrcode4Zsorg";//招商大使二维码
    public static final String  GET_CITY_MANAGER_QR="http://shop-api.example/app/user/getCityMngQrcode";//城市经理分享二维码
    public static final String  GET_SHOWER_MANAGER_RQ="http://shop-api.example/app/user/getCityUserQrcode";//晒维尊享人分享二维码
    public static final String  GET_STAR_QR_CODE="http://shop-api.example/app/user/getStarQrcode";//明星二维码
    public static final String  GETUSERQRCODE4TGORG="http://shop-api.example/app/user/getUserQrcode4Tgorg";//获取推广机构分享二维

    //----------------------------------------------------------------- 用户协议
    public static final String ANCHOR_CONTRACT = "http://shop-api.example/dist/#/transfercontract?userid=";//晒维尊享会员协议
    /**
     * Same URL as ANCHOR_CONTRACT. Everything appended after "userid=" follows the "#", so the
     * user id lands in the fragment. The fragment is not sent to the server in the HTTP request
     * and is available only to the loaded page.
     */
    public static final String OPC_CONTRACT = "http://shop-api.example/dist/#/transfercontract?userid=";//OPC合作协议
    public static final String LPTHY_CONTRACT = "http://shop-api.example/dist/#/membercontract?userid=";//会员协议
    public static final String  INVITATION_CONTRACT = "http://shop-api.example/dist/#/interviewContract?userid=";//探花协议
    public static final String  ANGENCY_CONTRACT = "http://shop-api.example/dist/#/angencycontract?userid=";//招商大使协议
    /**
     * Absolute app/user captcha address, distinct from the relative dt/admin CAPTCHA path declared
     * near the top.
     */
    public static final String CAPTCHA_C = "http://shop-api.example/app/user/captcha";//验证码
    public static final String CAPTCHABUUSER = "http://shop-api.example/app/user/captchaByUser";//修改信息验证码
    public static final String UPPASSBYMB = "http://shop-api.example/app/user/uppassByMb";//修改支付密码
    public static final String UPPASSBYTEL = "http://shop-api.example/app/user/uppassByTel";//修改登陆密码
    public static final String SET_PWD = "http://shop-api.example/app/user/updateUserPassword";//修改/设置密码
    public static final String UPDATEPASSWORD ="http://shop-api.example/app/user/updatePassword"; //修改登录密码
    public static final String UPDATEPHONE = "http://shop-api.example/app/user/updatePhone"; //设置/修改手机
    public static final String UPDATE_USER_NAME ="http://shop-api.example/app/user/updateUserName";// 设置昵称
    public static final String SET_ALIPAY = "http://shop-api.example/app/user/upZhifubao";//设置/修改支付宝信息
    public static final String EDITYHTX = "http://shop-api.example/app/user/editYhtx";//编辑头像
    public static final String VERTIFY = "http://shop-api.example/app/user/authCapByUser";//验证码验证支付密码
    public static final String TO_USEROPACCINFO = "http://shop-api.example/app/user/toUserOPAccInfo";//提现：获取支付宝信息
    public static final String BUY_NOW = "http://shop-api.example/dt/appCart/cartMergebuyNow";//立即购买接口
    public static final String PLACE_ORDER_BUY_NOW = "http://shop-api.example/dt/appOrder/addOrderBuyNow";//立即购买下单
    /**
     * Same URL as SHOPPING_CART_INFO in the cart block below.
     */
    public static final String GETCARTORG = "http://shop-api.example/dt/appCart/getCartOrg";//一个提货点下的立即购买单
    public static final  String TO_USERCASHOUT = "http://shop-api.example/app/user/toUserCashOut";
    public static final  String GETALLMB = "http://shop-api.example/app/user/getAllMb";
    public static final String GET_SALE_SUB_LPT_ZL = "http://shop-api.example/admin/opcmng/getSaleSublptZl";
    /**
     * 晒维尊享人--开始
     */
    //查看购物车
    public static final String REAL_HOME_SHOPPING_CAR_INFO = "http://shop-api.example/dt/appCart/getCartInfo";
    //修改购物车商品数量
    public static final String REAL_HOME_SHOPPING_CART_UP_DATA ="http://shop-api.example/dt/appCart/upCartCount";
    //删除购物车里的商品
    public static final String DELETE_SHOPPING_CART_GOODS ="http://shop-api.example/dt/appCart/deleteCartDetail";
    //订单评价接口
    public static final String GOODS_APPRAIS = "http://shop-api.example/dt/appGoods/insertGoodsAppraise";
    //根据商品 id 获取 商品评论列表
    public static final String REAL_HOME_GOODS_COMMEND_LIST = "http://shop-api.example/dt/appGoods/goodsAppraiseList";
    //退款退货
    public static final String REAL_HOME_REFUNDS = "http://shop-api.example/dt/appOrder/refunds";
    /**
     * 晒维尊享 --结束
     */

    /**
     * 购物车--开始
     */
    //    (查看购物车)------------------------------
    public static final String  SHOPPING_CART_INFO ="http://shop-api.example/dt/appCart/getCartOrg";
    /**
     * Same URL as REAL_HOME_SHOPPING_CART_UP_DATA above; both names reach the one upCartCount
     * endpoint.
     */
    public static final String  SHOPPING_CART_UP_DATA = "http://shop-api.example/dt/appCart/upCartCount";//修改购物车商品数量
    public static final String  SHOPPING_CART_NUMBER = "http://shop-api.example/dt/appCart/getCartCountAndTotal";//获取购物车数量及合价
    public static final String SHOPPING_ORDER_DETAILS = "http://shop-api.example/dt/appCart/cartMerge";//获取购物车信息（生成订单）
    /**
     * Like the other dt/appCart entries it carries the full host, so it bypasses any base URL, and
     * only a pass through TO_SERVER can redirect it.
     */
    public static final String CLEAR_SHOPPING_CART = "http://shop-api.example/dt/appCart/deleteOrgCart"; //根据提货点id删除一个下面的所有购物车数据
    /**
     * 购物车--结束
     */
}
