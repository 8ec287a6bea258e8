/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit generates the implementation at
 * runtime, and each method becomes one request: the path comes from its annotation and the reply
 * is parsed into the declared type. Most methods POST a RequestBean, or another bean such as
 * YCSYBean, OpcNewInfo or KBBean, as the converted JSON body and get back a SimpleResponse
 * envelope around a typed payload. Form-encoded methods send single @Field values instead, and
 * upload methods pass prebuilt okhttp bodies through untouched. Relative paths resolve against the
 * base URL given when the Retrofit instance is built, while absolute URLs bypass it; nothing is
 * sent until the returned Flowable or Observable is subscribed.
 */
package com.quanora.dragonservicecenter.api;

import com.quanora.dragonservicecenter.bean.AddressFromLongWeb;
import com.quanora.dragonservicecenter.bean.AddressListBean;
import com.quanora.dragonservicecenter.bean.AdmIndexBean;
import com.quanora.dragonservicecenter.bean.AgentAcmStatistic;
import com.quanora.dragonservicecenter.bean.AgentDetailBean;
import com.quanora.dragonservicecenter.bean.AgentDetails;
import com.quanora.dragonservicecenter.bean.AgentProfit;
import com.quanora.dragonservicecenter.bean.AgentQueryBean;
import com.quanora.dragonservicecenter.bean.AllkdBean;
import com.quanora.dragonservicecenter.bean.AuthProcessInfoBean;
import com.quanora.dragonservicecenter.bean.BusiDeptDetailBean;
import com.quanora.dragonservicecenter.bean.BusiDeptSummaryBean;
import com.quanora.dragonservicecenter.bean.BusinessUserRole;
import com.quanora.dragonservicecenter.bean.CVBean;
import com.quanora.dragonservicecenter.bean.CVSurplus;
import com.quanora.dragonservicecenter.bean.CWPLLBBean;
import com.quanora.dragonservicecenter.bean.CXGGLBBean;
import com.quanora.dragonservicecenter.bean.CXGGLBBeanSm;
import com.quanora.dragonservicecenter.bean.CYBeanBig;
import com.quanora.dragonservicecenter.bean.CaptchaArea;
import com.quanora.dragonservicecenter.bean.CaptchaBean;
import com.quanora.dragonservicecenter.bean.CheckRegStarBean;
import com.quanora.dragonservicecenter.bean.CityManagerData;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.ClassificationOne;
import com.quanora.dragonservicecenter.bean.CommDetailList;
import com.quanora.dragonservicecenter.bean.DA_chaxunZR;
import com.quanora.dragonservicecenter.bean.DSBean;
import com.quanora.dragonservicecenter.bean.DeptCmsInfo;
import com.quanora.dragonservicecenter.bean.DueBean;
import com.quanora.dragonservicecenter.bean.Explorer;
import com.quanora.dragonservicecenter.bean.ExtendDetailsBean;
import com.quanora.dragonservicecenter.bean.ExtendSummaryBean;
import com.quanora.dragonservicecenter.bean.FBGGBean;
import com.quanora.dragonservicecenter.bean.FinanceInfoAssessBean;
import com.quanora.dragonservicecenter.bean.FinancialData;
import com.quanora.dragonservicecenter.bean.FindAncBean;
import com.quanora.dragonservicecenter.bean.FollowInfo;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.bean.GGBean;
import com.quanora.dragonservicecenter.bean.GGBeansmall;
import com.quanora.dragonservicecenter.bean.GGJGLBBean;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean2;
import com.quanora.dragonservicecenter.bean.GoodsAllCommend;
import com.quanora.dragonservicecenter.bean.GoodsBean;
import com.quanora.dragonservicecenter.bean.GoodsStatistics;
import com.quanora.dragonservicecenter.bean.HdxmmxBean;
import com.quanora.dragonservicecenter.bean.HdxmmxBeanBig;
import com.quanora.dragonservicecenter.bean.InsertBean;
import com.quanora.dragonservicecenter.bean.InvestmentPlatformBean;
import com.quanora.dragonservicecenter.bean.JobBean;
import com.quanora.dragonservicecenter.bean.JobSelector;
import com.quanora.dragonservicecenter.bean.LBList;
import com.quanora.dragonservicecenter.bean.LiveDays;
import com.quanora.dragonservicecenter.bean.LiveProgram;
import com.quanora.dragonservicecenter.bean.LiveUser;
import com.quanora.dragonservicecenter.bean.LiveVip;
import com.quanora.dragonservicecenter.bean.LoginForAdminOrgBean;
import com.quanora.dragonservicecenter.bean.LogisticsBean;
import com.quanora.dragonservicecenter.bean.MbByUserBean;
import com.quanora.dragonservicecenter.bean.MerchantsBean;
import com.quanora.dragonservicecenter.bean.Msg;
import com.quanora.dragonservicecenter.bean.MsgDetails;
import com.quanora.dragonservicecenter.bean.NetIndexBean;
import com.quanora.dragonservicecenter.bean.NetShopIndexBean;
import com.quanora.dragonservicecenter.bean.NetShopListBean;
import com.quanora.dragonservicecenter.bean.NetShopOrderLstBean;
import com.quanora.dragonservicecenter.bean.NewsListBean;
import com.quanora.dragonservicecenter.bean.OnSaleGoodsBean;
import com.quanora.dragonservicecenter.bean.OpcBean;
import com.quanora.dragonservicecenter.bean.OpcBeanBig;
import com.quanora.dragonservicecenter.bean.OpcIncome;
import com.quanora.dragonservicecenter.bean.OpcInfo;
import com.quanora.dragonservicecenter.bean.OpcIntroduce;
import com.quanora.dragonservicecenter.bean.OpcLevel;
import com.quanora.dragonservicecenter.bean.OpcReg;
import com.quanora.dragonservicecenter.bean.OpcShowerManager;
import com.quanora.dragonservicecenter.bean.OpcSpreadDetails;
import com.quanora.dragonservicecenter.bean.OpcStarInfo;
import com.quanora.dragonservicecenter.bean.OpcTotals;
import com.quanora.dragonservicecenter.bean.OrderDetailBean;
import com.quanora.dragonservicecenter.bean.OrderInfoAssessBean;
import com.quanora.dragonservicecenter.bean.OrderManagementBean;
import com.quanora.dragonservicecenter.bean.OrderStatistics;
import com.quanora.dragonservicecenter.bean.OrganizationBean;
import com.quanora.dragonservicecenter.bean.OriginDtIndexBean;
import com.quanora.dragonservicecenter.bean.Param;
import com.quanora.dragonservicecenter.bean.PassProtectBean;
import com.quanora.dragonservicecenter.bean.PlaceOrderDetailsBean;
import com.quanora.dragonservicecenter.bean.PlaceOrderResultBean;
import com.quanora.dragonservicecenter.bean.PresentList;
import com.quanora.dragonservicecenter.bean.PrintOrderBean;
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.QueryBean;
import com.quanora.dragonservicecenter.bean.RJ_chaxun;
import com.quanora.dragonservicecenter.bean.RealHomeGoodsDetails;
import com.quanora.dragonservicecenter.bean.RealHomeShopList;
import com.quanora.dragonservicecenter.bean.RealHomeShoppingCarBean;
import com.quanora.dragonservicecenter.bean.RealHomeShoppingCartNumberInfo;
import com.quanora.dragonservicecenter.bean.RegOrg;
import com.quanora.dragonservicecenter.bean.RegParam;
import com.quanora.dragonservicecenter.bean.RegRoleType;
import com.quanora.dragonservicecenter.bean.RegZSData;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.RetType;
import com.quanora.dragonservicecenter.bean.Reward;
import com.quanora.dragonservicecenter.bean.SaleSublptZl;
import com.quanora.dragonservicecenter.bean.SearchAgent;
import com.quanora.dragonservicecenter.bean.SearchSupplier;
import com.quanora.dragonservicecenter.bean.SelNetShopGoodsByIdBean;
import com.quanora.dragonservicecenter.bean.SellingColumnBean;
import com.quanora.dragonservicecenter.bean.SellingHomeBean;
import com.quanora.dragonservicecenter.bean.SellingInShopBean;
import com.quanora.dragonservicecenter.bean.SellingSearchBean;
import com.quanora.dragonservicecenter.bean.ServiceFee;
import com.quanora.dragonservicecenter.bean.ServiceFeeInfo;
import com.quanora.dragonservicecenter.bean.SfBean;
import com.quanora.dragonservicecenter.bean.ShopDetailsBean;
import com.quanora.dragonservicecenter.bean.ShopState;
import com.quanora.dragonservicecenter.bean.ShoppingCartGoods;
import com.quanora.dragonservicecenter.bean.ShoppingCartNumber;
import com.quanora.dragonservicecenter.bean.SimpleNotBodyResponse;
import com.quanora.dragonservicecenter.bean.SimpleNotBodyUserInfoResponse;
import com.quanora.dragonservicecenter.bean.SimpleResponse;
import com.quanora.dragonservicecenter.bean.SimpleString;
import com.quanora.dragonservicecenter.bean.SpreadData;
import com.quanora.dragonservicecenter.bean.SpreadNetShopList;
import com.quanora.dragonservicecenter.bean.StarAuditInfo;
import com.quanora.dragonservicecenter.bean.StarComm;
import com.quanora.dragonservicecenter.bean.StarFans;
import com.quanora.dragonservicecenter.bean.StarHeadBean;
import com.quanora.dragonservicecenter.bean.StarInfo;
import com.quanora.dragonservicecenter.bean.StarLiveData;
import com.quanora.dragonservicecenter.bean.StarSpaceBean;
import com.quanora.dragonservicecenter.bean.StarTypeState;
import com.quanora.dragonservicecenter.bean.StateBean;
import com.quanora.dragonservicecenter.bean.StatisticsLptArgBean;
import com.quanora.dragonservicecenter.bean.StatisticsOriginDtBean;
import com.quanora.dragonservicecenter.bean.StatisticsPromBean;
import com.quanora.dragonservicecenter.bean.StatisticsRebateBean;
import com.quanora.dragonservicecenter.bean.StatisticsSupplierBean;
import com.quanora.dragonservicecenter.bean.SupplierManagerBean;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.bean.TfdcqdBeanBig;
import com.quanora.dragonservicecenter.bean.TgStar;
import com.quanora.dragonservicecenter.bean.TgUser;
import com.quanora.dragonservicecenter.bean.TouSuBean;
import com.quanora.dragonservicecenter.bean.TradeBean;
import com.quanora.dragonservicecenter.bean.Tribe;
import com.quanora.dragonservicecenter.bean.UserBean;
import com.quanora.dragonservicecenter.bean.UserInfoAssessBean;
import com.quanora.dragonservicecenter.bean.UserSig;
import com.quanora.dragonservicecenter.bean.UserStatistics;
import com.quanora.dragonservicecenter.bean.UserType;
import com.quanora.dragonservicecenter.bean.VersionBean;
import com.quanora.dragonservicecenter.bean.VideoComment;
import com.quanora.dragonservicecenter.bean.VisitationClass;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.bean.WhAdmIndexBean;
import com.quanora.dragonservicecenter.bean.WhGoodsLstBean;
import com.quanora.dragonservicecenter.bean.WhLstBean;
import com.quanora.dragonservicecenter.bean.WhOrderLstBean;
import com.quanora.dragonservicecenter.bean.YHBeanBig;
import com.quanora.dragonservicecenter.bean.ZCount;
import com.quanora.dragonservicecenter.bean.ZPTContext;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.bean.ZhaoPinListBean;
import com.quanora.dragonservicecenter.cdy.HomePageBean2;
import com.quanora.dragonservicecenter.cdy2.DeptCdyInfo;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.WhGoodsLstBean2;
import com.quanora.dragonservicecenter.cdy2.bean.Beanthree;
import com.quanora.dragonservicecenter.cdy2.bean.CW120tradeBean;
import com.quanora.dragonservicecenter.cdy2.bean.ErJiBean;
import com.quanora.dragonservicecenter.cdy2.bean.GlspBean;
import com.quanora.dragonservicecenter.cdy2.bean.HomeBean;
import com.quanora.dragonservicecenter.cdy2.bean.KBBean;
import com.quanora.dragonservicecenter.cdy2.bean.LLMTRADEBean;
import com.quanora.dragonservicecenter.cdy2.bean.MemBean;
import com.quanora.dragonservicecenter.cdy2.bean.OneBean;
import com.quanora.dragonservicecenter.cdy2.bean.RedBean;
import com.quanora.dragonservicecenter.cdy2.bean.SellingColumnBean2;
import com.quanora.dragonservicecenter.cdy2.bean.SellingColumnBean3;
import com.quanora.dragonservicecenter.cdy2.bean.StringBean;
import com.quanora.dragonservicecenter.cdy2.bean.TixianBean;
import com.quanora.dragonservicecenter.cdy2.bean.YCSYBean;
import com.quanora.dragonservicecenter.zi.bean.CateringHomePageBean;
import com.quanora.dragonservicecenter.zi.bean.EvaluationBean;
import com.quanora.dragonservicecenter.zi.bean.GetHotelComplaintBean;
import com.quanora.dragonservicecenter.zi.bean.GetHotelCountByMonthBean;
import com.quanora.dragonservicecenter.zi.bean.GetInfoBean;
import com.quanora.dragonservicecenter.zi.bean.GetServiceFeeBean;
import com.quanora.dragonservicecenter.zi.bean.GetThsqListBean;
import com.quanora.dragonservicecenter.zi.bean.HomePageBean;
import com.quanora.dragonservicecenter.zi.bean.HotelBean;
import com.quanora.dragonservicecenter.zi.bean.HotelOrderDetailsBean;
import com.quanora.dragonservicecenter.zi.bean.HotelRoomListBean;
import com.quanora.dragonservicecenter.zi.bean.OrderDetailsBean;
import com.quanora.dragonservicecenter.zi.bean.SFSQBean;
import com.quanora.dragonservicecenter.zi.bean.SQLBBean;
import com.quanora.dragonservicecenter.zi.bean.SalesRetailerGoodsCategoryBean;
import com.quanora.dragonservicecenter.zi.bean.SaveRestaurantBean;
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;
import com.quanora.dragonservicecenter.zi.bean.YWSQBean;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The interface keeps no state, so session values such as onlineSign travel inside each call's
 * bean or fields and are kept by the caller. Several server paths are declared by more than one
 * method with different payload types. In those cases the caller picks the Java shape of one
 * server response by picking the method, and editing one declaration leaves its twins unchanged.
 */
public interface ApiService {

    /**
     * With the RxJava call adapter, the Flowable emits one SimpleResponse and then completes. A
     * non-2xx HTTP status arrives as an error signal rather than as an envelope, so callers must
     * handle both the payload and onError.
     */
    @POST("dt/admin/operationOrder")
    Flowable<SimpleResponse<String>> operationOrder(@Body RequestBean requestBean);

    /**
     * First of several sign-in calls, along with passLogin and loginByOnlineSign, that all emit
     * UserBean. The interface stores nothing from the reply, so anything later calls need must be
     * kept by the caller.
     */
    @POST("dt/admin/telLogin")
    Flowable<SimpleResponse<UserBean>> telLogin(@Body RequestBean requestBean);

    /**
     * The payload is parsed straight into PrintOrderBean. A field missing from the JSON simply
     * leaves the bean's default value, so callers should not treat defaults as server data.
     */
    @POST("dt/admin/printOrder")
    Flowable<SimpleResponse<PrintOrderBean>> printOrder(@Body RequestBean requestBean);

    /**
     * Like most calls here, the path carries no query parameters. What the server selects depends
     * only on the fields set in the posted RequestBean.
     */
    @POST("dt/admin/admIndex")
    Flowable<SimpleResponse<AdmIndexBean>> admIndex(@Body RequestBean requestBean);

    /**
     * Uses the dt/loong prefix rather than dt/admin. Both are relative, so they go to the same
     * base host and differ only in path.
     */
    @POST("dt/loong/getUserStatistics")
    Flowable<SimpleResponse<UserStatistics>> getUserStatistics(@Body RequestBean requestBean);

    /**
     * The Java method name and the server path end differently, so search by the path string when
     * matching this call to server logs.
     */
    @POST("dt/admin/merchantsIndex")
    Flowable<SimpleResponse<MerchantsBean>> merchantsIndext(@Body RequestBean requestBean);
    /**
     * The dt/admin/getNetShopList path is also declared as getSpreadData, which parses one
     * SpreadData object, and as spreadNetShopList, which parses a List of SpreadNetShopList. This
     * variant only parses when the payload is a JSON array of NetShopListBean-shaped items.
     */
    @POST("dt/admin/getNetShopList")
    Flowable<SimpleResponse<List<NetShopListBean>>> getNetShopList(@Body RequestBean requestBean);
    /**
     * The payload is typed as a concrete ArrayList rather than List, so callers can add to or
     * remove from the result in place. getLongGoodsList and getSubnetGoodsSKU share the same
     * GoodsBean element type on other paths.
     */
    @POST("dt/admin/getSubnetGoods")
    Flowable<SimpleResponse<ArrayList<GoodsBean>>> getSubnetGoodsList(@Body RequestBean requestBean);
    /**
     * Also typed as ArrayList. An empty server list yields an empty ArrayList rather than null
     * only if the envelope carries an empty array; a missing field leaves the payload null.
     */
    @POST("dt/admin/getOnSaleGoods")
    Flowable<SimpleResponse<ArrayList<OnSaleGoodsBean>>> getOnSaleGoods(@Body RequestBean requestBean);


    /**
     * Emits one SupplierManagerBean per call; searchSupplier, further down, returns a list of
     * SearchSupplier on a neighbouring dt/loong path.
     */
    @POST("dt/loong/supplierManagement")
    Flowable<SimpleResponse<SupplierManagerBean>> supplierManagement(@Body RequestBean requestBean);
    /**
     * Returns List<WhLstBean>. Callers that page through results must send the paging values
     * inside the RequestBean, because the interface adds none.
     */
    @POST("dt/admin/getWhLst")
    Flowable<SimpleResponse<List<WhLstBean>>> getWhLst(@Body RequestBean requestBean);


    /**
     * Index-style read on the dt/admin prefix; its result type WhAdmIndexBean is shared with no
     * other method here.
     */
    @POST("dt/admin/whAdmIndex")
    Flowable<SimpleResponse<WhAdmIndexBean>> whAdmIndex(@Body RequestBean requestBean);
    //获取商品分类
    @POST("dt/admin/getGoodsCate")
    Flowable<SimpleResponse<ArrayList<Classification>>> getGoodsClassification(@Body RequestBean requestBean);
    /**
     * Posts to the same dt/admin/getGoodsCate path as getGoodsClassification just above and
     * differs only in element type, ClassificationOne instead of Classification. Both classes must
     * match the one server response for either call to parse.
     */
    @POST("dt/admin/getGoodsCate")
    Flowable<SimpleResponse<ArrayList<ClassificationOne>>> getGoodsClassificationOne(@Body RequestBean requestBean);

    /**
     * Write call whose payload is a plain String. Each subscription sends the POST again, so a
     * retry operator around it repeats the save.
     */
    @POST("dt/admin/saveWhGoodsLst")
    Flowable<SimpleResponse<String>> saveWhGoodsLst(@Body RequestBean requestBean);
    /**
     * Reads the list that saveWhGoodsLst writes to. The two are separate requests with no ordering
     * enforced by the interface.
     */
    @POST("dt/admin/getWhGoodsLst")
    Flowable<SimpleResponse<List<WhGoodsLstBean>>> getWhGoodsLst(@Body RequestBean requestBean);
    /**
     * String-payload write; as with every method here, the request goes out only when the Flowable
     * is subscribed, not when the method is called.
     */
    @POST("dt/admin/upperGoods")
    Flowable<SimpleResponse<String>> upperGoods(@Body RequestBean requestBean);
    /**
     * Returns a list of WhOrderLstBean. getNetShopOrderLst returns a different bean type from a
     * separate path.
     */
    @POST("dt/admin/getWhOrderLst")
    Flowable<SimpleResponse<List<WhOrderLstBean>>> getWhOrderLst(@Body RequestBean requestBean);
    /**
     * Posts to dt/admin/sendOrder. ZsendOrder uses dt/retailer/sendOrder, a different endpoint, so
     * the two are not interchangeable despite the similar names.
     */
    @POST("dt/admin/sendOrder")
    Flowable<SimpleResponse<String>> sendOrder(@Body RequestBean requestBean);
    /**
     * One of several dt/admin statistics reads (statisticsLptArg, statisticsSupplier,
     * statisticsRebate, statisticsOriginDt), each with its own payload type.
     */
    @POST("dt/admin/statisticsProm")
    Flowable<SimpleResponse<StatisticsPromBean>> statisticsProm(@Body RequestBean requestBean);
    /**
     * Statistics read on the dt/loong prefix, parsed into AgentAcmStatistic.
     */
    @POST("dt/loong/agentAcmStatistic")
    Flowable<SimpleResponse<AgentAcmStatistic>> agentAcmStatistic(@Body RequestBean requestBean);

    /**
     * Search results arrive as a List. An empty result is an empty list only if the server sends
     * an empty array.
     */
    @POST("dt/loong/searchAgent")
    Flowable<SimpleResponse<List<SearchAgent>>> searchAgent(@Body RequestBean requestBean);
    /**
     * Sibling of searchAgent on the same prefix, with SearchSupplier elements instead.
     */
    @POST("dt/loong/searchSupplier")
    Flowable<SimpleResponse<List<SearchSupplier>>> searchSupplier(@Body RequestBean requestBean);

    /**
     * Java name and server path match here. Compare agentQuery, whose name hides the
     * agentPromotionSearch path on the same prefix.
     */
    @POST("dt/loong/agentPromotionBenefits")
    Flowable<SimpleResponse<AgentProfit>>agentPromotionBenefits(@Body RequestBean requestBean);

    /**
     * Posts to dt/loong/getAgentDetail and emits AgentDetails. getAgentDetail, without the
     * trailing s, posts to dt/admin/getAgentDetail and emits AgentDetailBean; the near-identical
     * names hide different paths and payload types.
     */
    @POST("dt/loong/getAgentDetail")
    Flowable<SimpleResponse<AgentDetails>> getAgentDetails(@Body RequestBean requestBean);

    /**
     * Absolute URL: Retrofit ignores the configured base URL for this call. Changing the base URL
     * therefore leaves this and every other absolute-URL method pointing at the same host.
     */
    @POST("http://platform.example/dt/appCart/addCart")
    Flowable<SimpleResponse<String>> addShoppingCart(@Body RequestBean requestBean);
    /**
     * Absolute cart read whose payload is List<RealHomeShoppingCarBean>. getCartOrg parses into
     * the same element type from the getCartOrg path.
     */
    @POST("http://platform.example/dt/appCart/getCartInfo")
    Flowable<SimpleResponse<List<RealHomeShoppingCarBean>>> getRealHomeShoppingCarInfo(@Body RequestBean requestBean);

    /**
     * See getAgentDetails: same final path segment, different prefix and payload type.
     */
    @POST("dt/admin/getAgentDetail")
    Flowable<SimpleResponse<AgentDetailBean>> getAgentDetail(@Body RequestBean requestBean);
    /**
     * The server path is cangshiHomePage while the method is named getSellingColumnGoods, so trace
     * it by path. The numbered getSellingColumnGoods variants go to unrelated retailer paths.
     */
    @POST("dt/admin/cangshiHomePage")
    Flowable<SimpleResponse<SellingColumnBean>> getSellingColumnGoods(@Body RequestBean requestBean);

    /**
     * dt/retailer/homePage is also declared as getHomePage, which parses into a HomePageBean from
     * another package. This variant uses HomePageBean2, so the chosen method decides the parsed
     * shape.
     */
    @POST("dt/retailer/homePage")
    Flowable<SimpleResponse<HomePageBean2>> getHomePage2(@Body RequestBean requestBean);
    /**
     * Posts a YCSYBean rather than a RequestBean, so the JSON body carries that bean's fields.
     * Variants 2 through 5 all take YCSYBean and differ in path and payload type.
     */
    @POST("dt/retailer/couldStore")
    Flowable<SimpleResponse<SellingColumnBean2>> getSellingColumnGoods2(@Body YCSYBean requestBean);
    /**
     * Same YCSYBean body as variant 2 but a different path and the SellingColumnBean3 payload.
     */
    @POST("dt/retailer/petStore")
    Flowable<SimpleResponse<SellingColumnBean3>> getSellingColumnGoods3(@Body YCSYBean requestBean);
    /**
     * Returns a List of ErJiBean. An empty category set arrives as an empty list only when the
     * server sends an empty array.
     */
    @POST("dt/retailer/getSecGoodsCate")
    Flowable<SimpleResponse<List<ErJiBean>>> getSellingColumnGoods4(@Body YCSYBean requestBean);
    /**
     * Category list typed as OneBean elements, sent to the getPetGoodsCate path.
     */
    @POST("dt/retailer/getPetGoodsCate")
    Flowable<SimpleResponse<List<OneBean>>> getSellingColumnGoods5(@Body YCSYBean requestBean);
    /**
     * Absolute URL with a YCSYBean body. Unlike the relative retailer calls above, it is
     * unaffected by the base URL.
     */
    @POST("http://platform.example/dt/suppler/addGoods4App")
    Flowable<SimpleResponse<String>> addGoodsCdy(@Body YCSYBean requestBean);
    /**
     * Absolute read whose single GlspBean payload holds whatever the server returns for the
     * getSelfGoods path.
     */
    @POST("http://platform.example/dt/suppler/getSelfGoods")
    Flowable<SimpleResponse<GlspBean>> getGoods(@Body YCSYBean requestBean);
    /**
     * String-payload write on an absolute URL. Resubscribing sends the POST again.
     */
    @POST("http://platform.example/dt/suppler/selfGoodsOpr")
    Flowable<SimpleResponse<String>> oprGOODS(@Body YCSYBean requestBean);
    /**
     * Absolute-URL write. Each subscription is a new POST, so a retry or a second subscriber
     * repeats the request.
     */
    @POST("http://platform.example/app/user/toUserCashOut")
    Flowable<SimpleResponse<String>> tiXian(@Body YCSYBean requestBean);
    /**
     * Same absolute user host and YCSYBean body as tiXian, with the same resubscription caveat.
     */
    @POST("http://platform.example/app/user/toUserOPAccInfo")
    Flowable<SimpleResponse<String>> weiHu(@Body YCSYBean requestBean);


    /**
     * Search by the fields in the RequestBean. The payload is one SellingSearchBean rather than a
     * list.
     */
    @POST("dt/admin/searchGoodsByName")
    Flowable<SimpleResponse<SellingSearchBean>> searchGoods(@Body RequestBean requestBean);
    /**
     * Write returning a String payload. The server's meaning of that string is not typed here.
     */
    @POST("dt/admin/pubGoods")
    Flowable<SimpleResponse<String>> pubGoods(@Body RequestBean requestBean);
    /**
     * Index read parsed into NetShopIndexBean. netIndex is a separate dt/admin path with its own
     * bean.
     */
    @POST("dt/admin/netShopIndex")
    Flowable<SimpleResponse<NetShopIndexBean>> netShopIndex(@Body RequestBean requestBean);
    //获取快递列表
    @POST("dt/admin/allKd")
    Flowable<SimpleResponse<List<AllkdBean>>> allKd(@Body RequestBean requestBean);

    /**
     * Server path shopHomePage, Java name sellingHome; trace by path when matching calls.
     */
    @POST("dt/admin/shopHomePage")
    Flowable<SimpleResponse<SellingHomeBean>> sellingHome(@Body RequestBean requestBean);
    /**
     * Server path netshopHomePage backs getSellingInShop, parsed into SellingInShopBean.
     */
    @POST("dt/admin/netshopHomePage")
    Flowable<SimpleResponse<SellingInShopBean>> getSellingInShop(@Body RequestBean requestBean);
    /**
     * Parsed into LogisticsBean. The allKd list above is a separate request, and the interface
     * does not link the two.
     */
    @POST("dt/admin/orderLogistics")
    Flowable<SimpleResponse<LogisticsBean>> orderLogistics(@Body RequestBean requestBean);
    /**
     * Single-object lookup; the id it looks up must be set in the RequestBean, since the path
     * carries none.
     */
    @POST("dt/admin/selNetShopGoodsById")
    Flowable<SimpleResponse<SelNetShopGoodsByIdBean>> selNetShopGoodsById(@Body RequestBean requestBean);

    /**
     * Write on dt/admin/upperSubnetGoodsSUK. getSubnetGoodsSKU reads from a separate path spelled
     * with SKU.
     */
    @POST("dt/admin/upperSubnetGoodsSUK")
    Flowable<SimpleResponse<String>> upperSubnetGoodsSUK(@Body RequestBean requestBean);

    /**
     * The payload is one FriendsBean, the same type getConcernRela and searchStarListByCon return
     * as list elements.
     */
    @POST("dt/star/concernUser")
    Flowable<SimpleResponse<FriendsBean>> concernUser(@Body RequestBean requestBean);

    /**
     * Sign-in variant on dt/admin that emits LoginForAdminOrgBean rather than UserBean.
     */
    @POST("dt/admin/loginForAdminOrg")
    Flowable<SimpleResponse<LoginForAdminOrgBean>> loginForAdminOrg(@Body RequestBean requestBean);
    /**
     * dt/admin/getServiceFee emits ServiceFee. getServiceFeeZ and getServiceFeeInfo both hit
     * dt/loong/getServiceFee instead, parsing it into GetServiceFeeBean and ServiceFeeInfo.
     */
    @POST("dt/admin/getServiceFee")
    Flowable<SimpleResponse<ServiceFee>> getServiceFee(@Body RequestBean requestBean);

    /**
     * The path segment is spelled complaitView and complaitSend, and must stay exactly so to match
     * the server.
     */
    @POST("dt/loong/complaitView")
    Flowable<SimpleResponse<List<TouSuBean>>> complaitView(@Body RequestBean requestBean);
    /**
     * The space before the parameter list is only formatting. The call posts a RequestBean and
     * emits a String payload.
     */
    @POST("dt/loong/complaitSend")
    Flowable<SimpleResponse<String>> complaitSend (@Body RequestBean requestBean);
    /**
     * List of NetShopOrderLstBean from the dt/admin prefix.
     */
    @POST("dt/admin/getNetShopOrderLst")
    Flowable<SimpleResponse<List<NetShopOrderLstBean>>> getNetShopOrderLst(@Body RequestBean requestBean);


    /**
     * The Java name agentQuery maps to the agentPromotionSearch path. The payload is a list of
     * AgentQueryBean.
     */
    @POST("dt/loong/agentPromotionSearch")
    Flowable<SimpleResponse<List<AgentQueryBean>>> agentQuery(@Body RequestBean requestBean);

    @GET
    @Streaming
    Observable<ResponseBody> downloadApk(@Url String url);

    /**
     * Absolute URL on an opcmng admin path, returning a list of OpcTotals. The odd spacing around
     * the generic brackets has no effect.
     */
    @POST("http://platform.example/admin/opcmng/getGeneralLedger")
    Flowable<SimpleResponse<List<OpcTotals>> >getOpcTotals(@Body RequestBean requestBean);


    /**
     * Posts to dt/loong/regOrg. regorg, differing only in letter case, posts to dt/admin/regOrg, a
     * separate endpoint, so check the case when calling.
     */
    @POST("dt/loong/regOrg")
    Flowable<SimpleResponse<String>> regOrg(@Body RequestBean requestBean);
    /**
     * Check call paired by name with regOrg. The interface does not enforce calling it first.
     */
    @POST("dt/loong/regOrgCheck")
    Flowable<SimpleResponse<String>> regOrgCheck(@Body RequestBean requestBean);
    /**
     * Single FinancialData payload on the dt/loong prefix.
     */
    @POST("dt/loong/financialData")
    Flowable<SimpleResponse<FinancialData> >financialData(@Body RequestBean requestBean);

    /**
     * Index read parsed into OriginDtIndexBean; statisticsOriginDt returns StatisticsOriginDtBean
     * from another path.
     */
    @POST("dt/admin/originDtIndex")
    Flowable<SimpleResponse<OriginDtIndexBean>> originDtIndex(@Body RequestBean requestBean);
    /**
     * Emits GetAuthInfoBean2, while getNotAuthList emits GetAuthInfoBean, so the two auth reads
     * use different classes.
     */
    @POST("dt/admin/getAuthInfo")
    Flowable<SimpleResponse<GetAuthInfoBean2>> getAuthInfo(@Body RequestBean requestBean);
    /**
     * Parsed into AuthProcessInfoBean, distinct from both GetAuthInfoBean types.
     */
    @POST("dt/admin/getAuthProcessInfo")
    Flowable<SimpleResponse<AuthProcessInfoBean>> getAuthProcessInfo(@Body RequestBean requestBean);

    /**
     * Emits one RetType object, not a list.
     */
    @POST("dt/retailer/getRetType")
    Flowable<SimpleResponse<RetType>> getRetType(@Body RequestBean requestBean);

    /**
     * Emits a ZPTContext object from the getRetContext path.
     */
    @POST("dt/retailer/getRetContext")
    Flowable<SimpleResponse<ZPTContext>> getRetContext(@Body RequestBean requestBean);


    /**
     * One of the *InfoAssess reads, alongside orderInfoAssess and userInfoAssess, each with its
     * own bean.
     */
    @POST("dt/admin/financeInfoAssess")
    Flowable<SimpleResponse<FinanceInfoAssessBean>> financeInfoAssess(@Body RequestBean requestBean);
    /**
     * Write whose payload is a String. A retry by resubscription posts the purchase again.
     */
    @POST("dt/admin/buyServiceFee")
    Flowable<SimpleResponse<String>> buyServiceFee(@Body RequestBean requestBean);
    //发送短信
    @FormUrlEncoded
    @POST("http://platform.example/app/user/captcha")
    Flowable<SimpleNotBodyResponse<SimpleString>> captcha(@Field("phone") String phone,@Field("onlineSign")String onlineSign,
                                                          @Field("areaCode") String areaCode);

    //发送短信 返回CaptchaBean
    @FormUrlEncoded
    @POST("http://platform.example/app/user/captcha")
    Flowable<CaptchaBean> captchaN(@Field("phone") String phone, @Field("onlineSign")String
            onlineSign, @Field("areaCode") String areaCode);

    /**
     * Overloads captcha by parameter type. This RequestBean version posts JSON to
     * dt/admin/captcha4Btc, while the three-String version posts form fields to an absolute user
     * captcha URL. Java picks by argument types, so a RequestBean argument never reaches the form
     * endpoint.
     */
    @POST("dt/admin/captcha4Btc")
    Flowable<SimpleResponse<String>> captcha(@Body RequestBean requestBean);


    /**
     * Parsed into OrderInfoAssessBean.
     */
    @POST("dt/admin/orderInfoAssess")
    Flowable<SimpleResponse<OrderInfoAssessBean>> orderInfoAssess(@Body RequestBean requestBean);
    /**
     * Emits GetAuthInfoBean. Compare getAuthInfo, which uses GetAuthInfoBean2.
     */
    @POST("dt/admin/getNotAuthList")
    Flowable<SimpleResponse<GetAuthInfoBean>> getNotAuthList(@Body RequestBean requestBean);
    /**
     * Update call that still parses its payload as SQLBBean, like the list read and the delete
     * call nearby.
     */
    @POST("dt/admin/updateUserAuthOrgByUserid")
    Flowable<SimpleResponse<SQLBBean>> updateUserAuthOrgByUserid(@Body RequestBean requestBean);
    /**
     * Delete call also typed as SQLBBean. Callers reading the result get the same shape as
     * getUserAuthOrgList.
     */
    @POST("dt/admin/deleteUserAuthOrgByUserid")
    Flowable<SimpleResponse<SQLBBean>> deleteUserAuthOrgByUserid(@Body RequestBean requestBean);


    /**
     * The list read whose SQLBBean type is shared with the update and delete calls above.
     */
    @POST("dt/admin/getUserAuthOrgList")
    Flowable<SimpleResponse<SQLBBean>> getUserAuthOrgList(@Body RequestBean requestBean);
    /**
     * String-payload write on dt/admin/authOrg.
     */
    @POST("dt/admin/authOrg")
    Flowable<SimpleResponse<String>> authOrg(@Body RequestBean requestBean);

    /**
     * The Java name says Long where the path says Longweb. The payload is an ArrayList of
     * GoodsBean, the same element type as getSubnetGoodsList.
     */
    @POST("dt/admin/getLongwebGoods")
    Flowable<SimpleResponse<ArrayList<GoodsBean>>> getLongGoodsList(@Body RequestBean requestBean);
    /**
     * Emits YWSQBean from the lowercase userauthorg path, which is distinct from
     * getUserAuthOrgList.
     */
    @POST("dt/admin/userauthorg")
    Flowable<SimpleResponse<YWSQBean>> userauthorg(@Body RequestBean requestBean);
    /**
     * Emits SFSQBean; the path is all lowercase.
     */
    @POST("dt/admin/isorgauthuser")
    Flowable<SimpleResponse<SFSQBean>> isorgauthuser(@Body RequestBean requestBean);

    /**
     * See regOrg: this one targets dt/admin/regOrg.
     */
    @POST("dt/admin/regOrg")
    Flowable<SimpleResponse<String>> regorg(@Body RequestBean requestBean);

    /**
     * Parsed into QueryBean from the dt/explive prefix.
     */
    @POST("dt/explive/querySelfUpDiv")
    Flowable<SimpleResponse<QueryBean>> querySelfUpDiv(@Body RequestBean requestBean);
    /**
     * Flag returned as a raw String payload. Callers parse its meaning themselves.
     */
    @POST("dt/admin/getRegOrgFlag")
    Flowable<SimpleResponse<String>> getRegOrgFlag(@Body RequestBean requestBean);
    /**
     * Emits UserType, not a boolean, despite the question-style name.
     */
    @POST("dt/star/getIfStar")
    Flowable<SimpleResponse<UserType>> getIfStar(@Body RequestBean requestBean);

    /**
     * Emits one RegOrg object from dt/loong.
     */
    @POST("dt/loong/getRegOrg")
    Flowable<SimpleResponse<RegOrg>> getRegOrg(@Body RequestBean requestBean);

    /**
     * Returns a list of CaptchaArea items.
     */
    @POST("dt/admin/getCaptchaArea")
    Flowable<SimpleResponse<List<CaptchaArea>>> getCaptchaArea(@Body RequestBean requestBean);

    /**
     * Parsed into TixianBean, a class from the cdy2 bean package.
     */
    @POST("dt/admin/getUserCashInfo")
    Flowable<SimpleResponse<TixianBean>>getUserCashInfo(@Body RequestBean requestBean);


    /**
     * busi/getRegZSData; getRegZSDataNew posts to busi/getRegZSDataByPost, and both parse into
     * RegZSData.
     */
    @POST("busi/getRegZSData")
    Flowable<SimpleResponse<RegZSData>> getRegZSData(@Body RequestBean requestBean);

    /**
     * See getRegZSData: same payload class, different path.
     */
    @POST("busi/getRegZSDataByPost")
    Flowable<SimpleResponse<RegZSData>> getRegZSDataNew(@Body RequestBean requestBean);

    /**
     * Relative lvb path that returns a list of Tribe.
     */
    @POST("lvb/starOp/getTribeByUser")
    Flowable<SimpleResponse<List<Tribe>>> getTribeByUser(@Body RequestBean requestBean);

    /**
     * CityManagerData from busi/getCityMngComm. getCityMng is a separate path returning ZSInfo.
     */
    @POST("busi/getCityMngComm")
    Flowable<SimpleResponse<CityManagerData>> getCityMngComm(@Body RequestBean requestBean);


    /**
     * List of VisitationClass from the dt/explive prefix.
     */
    @POST("dt/explive/getVisitTypeList")
    Flowable<SimpleResponse<List<VisitationClass>>> getVisitTypeList(@Body RequestBean requestBean);
    /**
     * Same dt/explive/insertDiv path as insertDiv2. This variant keeps the payload as String,
     * while insertDiv2 parses it into InsertBean.
     */
    @POST("dt/explive/insertDiv")
    Flowable<SimpleResponse<String>> insertDiv(@Body RequestBean requestBean);

    /**
     * The twin of insertDiv. Pick it when the caller needs the payload as an InsertBean object.
     */
    @POST("dt/explive/insertDiv")
    Flowable<SimpleResponse<InsertBean>> insertDiv2(@Body RequestBean requestBean);

    /**
     * Statistics read typed as StatisticsLptArgBean.
     */
    @POST("dt/admin/statisticsLptArg")
    Flowable<SimpleResponse<StatisticsLptArgBean>> statisticsLptArg(@Body RequestBean requestBean);
    /**
     * Statistics read typed as StatisticsSupplierBean.
     */
    @POST("dt/admin/statisticsSupplier")
    Flowable<SimpleResponse<StatisticsSupplierBean>> statisticsSupplier(@Body RequestBean requestBean);
    /**
     * Statistics read typed as StatisticsRebateBean.
     */
    @POST("dt/admin/statisticsRebate")
    Flowable<SimpleResponse<StatisticsRebateBean>> statisticsRebate(@Body RequestBean requestBean);
    /**
     * String-payload write on the dt/star prefix.
     */
    @POST("dt/star/tipUser")
    Flowable<SimpleResponse<String>> tipUser(@Body RequestBean requestBean);
    /**
     * Sign-in by the onlineSign held in the RequestBean; emits UserBean like telLogin and
     * passLogin.
     */
    @POST("dt/admin/loginByOnlineSign")
    Flowable<SimpleResponse<UserBean>> loginByOnlineSign(@Body RequestBean requestBean);
    /**
     * Also emits UserBean although the path is queryHomePage.
     */
    @POST("dt/admin/queryHomePage")
    Flowable<SimpleResponse<UserBean>> queryHomePage(@Body RequestBean requestBean);
    //手机号和密码登陆
    @POST("dt/admin/passLogin")
    Flowable<SimpleResponse<UserBean>> passLogin(@Body RequestBean requestBean);
    /**
     * Sends a logout request. The interface holds no session of its own, so any stored sign must
     * be cleared by the caller.
     */
    @POST("dt/admin/logout")
    Flowable<SimpleResponse<String>> logout(@Body RequestBean requestBean);


    /**
     * The Java name is senddeviceid while the path is usertodeviceid.
     */
    @POST("dt/admin/usertodeviceid")
    Flowable<SimpleResponse<String> >senddeviceid(@Body RequestBean requestBean);

    /**
     * Single ProgramFc payload from the lvb/tx prefix.
     */
    @POST("lvb/tx/selProgramFc")
    Flowable<SimpleResponse<ProgramFc> >selProgramFc(@Body RequestBean requestBean);

    /**
     * PresentList payload from lvb/tx.
     */
    @POST("lvb/tx/getPresentList")
    Flowable<SimpleResponse<PresentList>> getPresentList(@Body RequestBean requestBean);

    /**
     * The path says getUserAccount but the payload class is StarLiveData.
     */
    @POST("lvb/program/getUserAccount")
    Flowable<SimpleResponse<StarLiveData>> getUserAccount(@Body RequestBean requestBean);

    /**
     * Emits a Reward object. Each subscription posts again.
     */
    @POST("lvb/program/reward")
    Flowable<SimpleResponse<Reward>> reward(@Body RequestBean requestBean);

    /**
     * String-payload write on lvb/program.
     */
    @POST("lvb/program/exitlive")
    Flowable<SimpleResponse<String>> exitlive(@Body RequestBean requestBean);

    /**
     * Write counterpart of selProgramFc on the same lvb/tx prefix.
     */
    @POST("lvb/tx/addProgramFc")
    Flowable<SimpleResponse<String>> addProgramFc(@Body RequestBean requestBean);
    /**
     * The Java name saveLiveState maps to the path lvb/program/save.
     */
    @POST("lvb/program/save")
    Flowable<SimpleResponse<String>> saveLiveState(@Body RequestBean requestBean);

    /**
     * String-payload write on lvb/tx/videotape.
     */
    @POST("lvb/tx/videotape")
    Flowable<SimpleResponse<String>> videotape(@Body RequestBean requestBean);

    /**
     * Write on dt/star/regStar; checkRegStar, further down, reads from its own path.
     */
    @POST("dt/star/regStar")
    Flowable<SimpleResponse<String>> regStar(@Body RequestBean requestBean);
    /**
     * Absolute URL; the payload is a String. getUserQrcode4Zsorg and getSpreadQR use the same host
     * with other paths.
     */
    @POST("http://platform.example/app/user/getUserQrcode4Tgorg")
    Flowable<SimpleResponse<String>> getUserQrcode4Tgorg(@Body RequestBean requestBean);
    /**
     * Sibling of getUserQrcode4Tgorg on the same absolute host.
     */
    @POST("http://platform.example/app/user/getUserQrcode4Zsorg")
    Flowable<SimpleResponse<String>> getUserQrcode4Zsorg(@Body RequestBean requestBean);
    /**
     * getSpreadQR posts to the getUserQrcode4Manage path.
     */
    @POST("http://platform.example/app/user/getUserQrcode4Manage")
    Flowable<SimpleResponse<String>> getSpreadQR(@Body RequestBean requestBean);
    /**
     * Relative dt/appOrder/pay. placeOrderPayZ uses the sublptOrder prefix, a separate endpoint.
     */
    @POST("dt/appOrder/pay")
    Flowable<SimpleResponse<String>> placeOrderPay(@Body RequestBean requestBean);
    /**
     * sublptOrder variant of placeOrderPay. Resubscribing sends the payment request again.
     */
    @POST("sublptOrder/appOrder/pay")
    Flowable<SimpleResponse<String>> placeOrderPayZ(@Body RequestBean requestBean);
    /**
     * Lowercase getinfo path, returning a list of GetInfoBean.
     */
    @POST("sublptOrder/getinfo")
    Flowable<SimpleResponse<List<GetInfoBean>>> getinfo(@Body RequestBean requestBean);

    /**
     * The count arrives as a String payload; callers convert it if they need a number.
     */
    @POST("sublptOrder/getHotelCount")
    Flowable<SimpleResponse<String>> getHotelCount(@Body RequestBean requestBean);
    /**
     * Monthly counts as a list of GetHotelCountByMonthBean.
     */
    @POST("sublptOrder/getHotelCountByMonth")
    Flowable<SimpleResponse<List<GetHotelCountByMonthBean>>> getHotelCountByMonth(@Body RequestBean requestBean);
    /**
     * List of EvaluationBean for the getHotelEvaluation path.
     */
    @POST("sublptOrder/getHotelEvaluation")
    Flowable<SimpleResponse<List<EvaluationBean>>> getHotelEvaluation(@Body RequestBean requestBean);
    /**
     * List of GetHotelComplaintBean.
     */
    @POST("sublptOrder/getHotelComplaint")
    Flowable<SimpleResponse<List<GetHotelComplaintBean>>> getHotelComplaint(@Body RequestBean requestBean);

    /**
     * Shares dt/loong/getServiceFee with getServiceFeeInfo and parses into GetServiceFeeBean
     * instead.
     */
    @POST("dt/loong/getServiceFee")
    Flowable<SimpleResponse<GetServiceFeeBean>> getServiceFeeZ(@Body RequestBean requestBean);

    /**
     * CateringHomePageBean from the dt/retailer prefix.
     */
    @POST("dt/retailer/cateringHomePage")
    Flowable<SimpleResponse<CateringHomePageBean>> cateringHomePage(@Body RequestBean requestBean);
    /**
     * List of OrganizationBean.
     */
    @POST("dt/loong/sysOrganizationTypesByUserid")
    Flowable<SimpleResponse<List<OrganizationBean>>> sysOrganizationTypesByUserid(@Body RequestBean requestBean);
    /**
     * Write that returns a SaveRestaurantBean rather than a bare String.
     */
    @POST("sublptOrder/saveRestaurant")
    Flowable<SimpleResponse<SaveRestaurantBean>> saveRestaurant(@Body RequestBean requestBean);
    /**
     * Parsed into HotelRoomListBean, a single object despite List in the name.
     */
    @POST("dt/retailer/hotelRoomList")
    Flowable<SimpleResponse<HotelRoomListBean>> getHotelRoomList(@Body RequestBean requestBean);
    /**
     * HotelOrderDetailsBean from hotelOrderInfo.
     */
    @POST("dt/retailer/hotelOrderInfo")
    Flowable<SimpleResponse<HotelOrderDetailsBean>> getHotelOrderInfo(@Body RequestBean requestBean);
    /**
     * HotelBean from hotelPage.
     */
    @POST("dt/retailer/hotelPage")
    Flowable<SimpleResponse<HotelBean>> getHotelPage(@Body RequestBean requestBean);
    /**
     * String-payload write on hotelRefTxt.
     */
    @POST("dt/retailer/hotelRefTxt")
    Flowable<SimpleResponse<String>> hotelRefTxt(@Body RequestBean requestBean);
    /**
     * dt/retailer/orderList; orderListLptAndSub returns the same ZOrderManagementBean list from
     * its own path.
     */
    @POST("dt/retailer/orderList")
    Flowable<SimpleResponse<List<ZOrderManagementBean>>> getOrderList(@Body RequestBean requestBean);
    /**
     * sublptOrder/addOrder is relative and distinct from placeOrder, which posts to an absolute
     * dt/appOrder/addOrder. Both emit PlaceOrderResultBean, and resubscribing submits again.
     */
    @POST("sublptOrder/addOrder")
    Flowable<SimpleResponse<PlaceOrderResultBean>> addOrder(@Body RequestBean requestBean);
    /**
     * The New path variant of addOrder, with the same payload type.
     */
    @POST("sublptOrder/addOrderNew")
    Flowable<SimpleResponse<PlaceOrderResultBean>> addOrderNew(@Body RequestBean requestBean);
    /**
     * Emits a String payload, unlike the UserBean-returning sign-in calls.
     */
    @POST("dt/retailer/loginSublpt")
    Flowable<SimpleResponse<String>> loginSublpt(@Body RequestBean requestBean);
    /**
     * List of SelectsublptIndustryListBean.
     */
    @POST("dt/retailer/selectsublptIndustryList")
    Flowable<SimpleResponse<List<SelectsublptIndustryListBean>>> getSelectsublptIndustryList(@Body RequestBean requestBean);

    /**
     * List of SalesRetailerGoodsCategoryBean.
     */
    @POST("dt/retailer/salesRetailerGoodsCategory")
    Flowable<SimpleResponse<List<SalesRetailerGoodsCategoryBean>>> salesRetailerGoodsCategory(@Body RequestBean requestBean);
    /**
     * Absolute URL; parsed into ShopDetailsBean.
     */
    @POST("http://platform.example/dt/appNetShop/shopGoodsListByOrgid")
    Flowable<SimpleResponse<ShopDetailsBean>> getShopDetails(@Body RequestBean requestBean);

    /**
     * Absolute read returning ShoppingCartNumber.
     */
    @POST("http://platform.example/dt/appCart/getCartCountAndTotal")
    Flowable<SimpleResponse<ShoppingCartNumber>> shoppingCartNumber(@Body RequestBean requestBean);

    /**
     * Same absolute upCartCount path as realHomeShoppingCartUpData. This one parses the reply into
     * ShoppingCartNumber, the other into RealHomeShoppingCartNumberInfo.
     */
    @POST("http://platform.example/dt/appCart/upCartCount")
    Flowable<SimpleResponse<ShoppingCartNumber>> shoppingCartUpData(@Body RequestBean requestBean);

    //查看购物车
    @POST("http://platform.example/dt/appCart/getCartOrg")
    Flowable<SimpleResponse<List<ShoppingCartGoods>>> getShoppingCartInfo(@Body RequestBean requestBean);



    //查看购物车
    @POST("http://platform.example/dt/appCart/getCartOrg")
    Flowable<SimpleResponse<List<RealHomeShoppingCarBean>>> getCartOrg(@Body RequestBean requestBean);

    //清空购物车
    @POST("http://platform.example/dt/appCart/deleteOrgCart")
    Flowable<SimpleResponse<String>> clearShoppingCart(@Body RequestBean requestBean);
    /**
     * Absolute URL returning a list of OrderManagementBean.
     */
    @POST("http://platform.example/dt/appOrder/getUserOrder")
    Flowable<SimpleResponse<List<OrderManagementBean>>> getUserOrder(@Body RequestBean requestBean);
    //订单详情
    @POST("http://platform.example/dt/appOrder/getOrderDetail")
    Flowable<SimpleResponse<OrderDetailBean>> getOrderDetail(@Body RequestBean requestBean);
    //删除购物车单个商品
    @POST("http://platform.example/dt/appCart/deleteCartDetail")
    Flowable<SimpleResponse<String>> delShoppingCartGoods(@Body RequestBean requestBean);
    /**
     * The parameter is named user but is the same RequestBean type used everywhere else.
     */
    @POST("http://platform.example/dt/platform/findAncJoinSource")
    Flowable<SimpleResponse<FindAncBean>> get_GET_FINDANC(@Body RequestBean user);
    /**
     * Emits HdxmmxBean from addAnnounceJoin.
     */
    @POST("http://platform.example/dt/platform/addAnnounceJoin")
    Flowable<SimpleResponse<HdxmmxBean>> get_GET_HDBM(@Body RequestBean user);
    /**
     * Emits HdxmmxBeanBig. getHdxmmxList returns the same class from the relative opc/getOpcList
     * path.
     */
    @POST("http://platform.example/dt/platform/findAncPage")
    Flowable<SimpleResponse<HdxmmxBeanBig>> get_HDXMMX(@Body RequestBean user);

    /**
     * Absolute write; the Java name drops the final e of the path segment.
     */
    @POST("http://platform.example/dt/appGoods/insertGoodsAppraise")
    Flowable<SimpleResponse<String>> insertGoodsApprais(@Body RequestBean user);
    /**
     * Twin of shoppingCartUpData on the same upCartCount path, parsing into
     * RealHomeShoppingCartNumberInfo.
     */
    @POST("http://platform.example/dt/appCart/upCartCount")
    Flowable<SimpleResponse<RealHomeShoppingCartNumberInfo>> realHomeShoppingCartUpData(@Body RequestBean shoppingCartBean);
    //立即购买
    @POST("http://platform.example/dt/appCart/cartMergebuyNow")
    Flowable<SimpleResponse<PlaceOrderDetailsBean>> buyNow(@Body RequestBean shoppingCartBean);
    /**
     * Absolute dt/appOrder/upOrderState. ZupOrderState posts to the relative dt/retailer path
     * instead.
     */
    @POST("http://platform.example/dt/appOrder/upOrderState")
    Flowable<SimpleResponse<String>> upOrderState(@Body RequestBean shoppingCartBean);

    //提交订单
    @POST("http://platform.example/dt/appOrder/addOrder")
    Flowable<SimpleResponse<PlaceOrderResultBean>> placeOrder(@Body RequestBean placeOrderBean);

    /**
     * The cartMerge path emits PlaceOrderDetailsBean, the same type as buyNow from
     * cartMergebuyNow.
     */
    @POST("http://platform.example/dt/appCart/cartMerge")
    Flowable<SimpleResponse<PlaceOrderDetailsBean>> getPlaceOrderDetails(@Body RequestBean placeOrderBean);
    /**
     * Absolute addOrderBuyNow path, emitting PlaceOrderResultBean like placeOrder.
     */
    @POST("http://platform.example/dt/appOrder/addOrderBuyNow")
    Flowable<SimpleResponse<PlaceOrderResultBean>> placeOrderBuyNow(@Body RequestBean placeOrderBean);
    /**
     * Emits RealHomeShopList; realHomeShopQuery parses its reply into the same class.
     */
    @POST("http://platform.example/dt/appNetShop/shopList")
    Flowable<SimpleResponse<RealHomeShopList>> getShopList(@Body RequestBean recomBean);
    /**
     * Name-based shop query on the same host, sharing RealHomeShopList with getShopList.
     */
    @POST("http://platform.example/dt/appNetShop/queryShopByName")
    Flowable<SimpleResponse<RealHomeShopList>> realHomeShopQuery(@Body RequestBean recomBean);

    //用户申请退款
    @POST("http://platform.example/dt/appOrder/refunds")
    Flowable<SimpleResponse<String>> realHomerefunds(@Body RequestBean recomBean);

    /**
     * Relative message/list path; the payload is a list of MsgDetails.
     */
    @POST("message/list")
    Flowable<SimpleResponse<List<MsgDetails>>> getMsgDetails(@Body RequestBean requestBean);

    /**
     * List of Msg from message/getUserList; the missing space before the method name is only
     * formatting.
     */
    @POST("message/getUserList")
    Flowable<SimpleResponse<List<Msg>>>getMsgList(@Body RequestBean requestBean);

    //发送消息
    @POST("message/save")
    Flowable<SimpleResponse<String>> sendMsg(@Body RequestBean requestBean);

    /**
     * String-payload write on dt/retailer/takeOrder.
     */
    @POST("dt/retailer/takeOrder")
    Flowable<SimpleResponse<String>> takeOrder(@Body RequestBean recomBean);

    @FormUrlEncoded
    @POST("http://platform.example/app/version")
    Flowable<SimpleResponse<VersionBean>> getLastVersion(@Field("type") String type, @Field("appType") String appType);

    /**
     * No parameters, so Retrofit sends the POST with an empty body. The payload is a StringBean
     * rather than a bare String.
     */
    @POST("http://platform.example/app/user/getloongintroduce")
    Flowable<SimpleResponse<StringBean>> getLoongUrl();

    /**
     * vod/comment prefix; String payload.
     */
    @POST("vod/comment/rechargeLb")
    Flowable<SimpleResponse<String>>rechargeLb(@Body RequestBean requestBean);
    /**
     * Emits one LBList object.
     */
    @POST("vod/comment/selectLbGoods")
    Flowable<SimpleResponse<LBList>>selectLbGoods(@Body RequestBean requestBean);
    /**
     * The Java name sendComment maps to vod/comment/save.
     */
    @POST("vod/comment/save")
    Flowable<SimpleResponse<String>>sendComment(@Body RequestBean requestBean);
    /**
     * List of VideoComment from vod/comment/list.
     */
    @POST("vod/comment/list")
    Flowable<SimpleResponse<List<VideoComment>>>getVideoComment(@Body RequestBean requestBean);


    /**
     * The signature arrives as a String payload.
     */
    @POST("vod/tx/getSignature")
    Flowable<SimpleResponse<String>>getSignature(@Body RequestBean requestBean);
    /**
     * Emits StarSpaceBean from dt/star.
     */
    @POST("dt/star/getVodListByUser")
    Flowable<SimpleResponse<StarSpaceBean>>getVodListByUser(@Body RequestBean requestBean);

    //删除视频
    @POST("vod/tx/deleteVideos")
    Flowable<SimpleResponse<String>>deleteVideos(@Body RequestBean requestBean);

    /**
     * Takes and returns MemBean, so the same class serves as request and response.
     */
    @POST("member/getMemIntroduce")
    Flowable<SimpleResponse<MemBean>>getMemIntroduce(@Body MemBean memBean);

    /**
     * The body is OpcNewInfo, not RequestBean, so the JSON carries that bean's fields.
     */
    @POST("member/getLongMemberTrade")
    Flowable<SimpleResponse<LLMTRADEBean>>getLongMemberTrade(@Body OpcNewInfo opcBean);

    /**
     * The 120 variant of getLongMemberTrade, also posting OpcNewInfo.
     */
    @POST("member/get120MemberTrade")
    Flowable<SimpleResponse<CW120tradeBean>>get120MemberTrade(@Body OpcNewInfo opcBean);

    /**
     * Same member/getLongMemberList path as getLongMemberList, parsed here into HomeBean.
     */
    @POST("member/getLongMemberList")
    Flowable<SimpleResponse<HomeBean>>getLongMemberList2(@Body OpcNewInfo opcBean);

    /**
     * Twin of getLongMemberList2, parsed into CYBeanBig; get120List shares this payload class on
     * another path.
     */
    @POST("member/getLongMemberList")
    Flowable<SimpleResponse<CYBeanBig>>getLongMemberList(@Body OpcNewInfo opcBean);

    /**
     * CYBeanBig again, from member/getMember120List.
     */
    @POST("member/getMember120List")
    Flowable<SimpleResponse<CYBeanBig>>get120List(@Body OpcNewInfo opcBean);

    /**
     * Same adver/getLptAdverById path as CXGGBYID. This variant parses into GGBeansmall, the other
     * into CXGGLBBeanSm.
     */
    @POST("adver/getLptAdverById")
    Flowable<SimpleResponse<GGBeansmall>>CXGGBYID2(@Body OpcNewInfo opcBean);

    /**
     * String-payload write on adver/modiLptAdver.
     */
    @POST("adver/modiLptAdver")
    Flowable<SimpleResponse<String>>XGGG(@Body OpcNewInfo opcBean);

    /**
     * Twin of CXGGBYID2, typed as CXGGLBBeanSm.
     */
    @POST("adver/getLptAdverById")
    Flowable<SimpleResponse<CXGGLBBeanSm>>CXGGBYID(@Body OpcNewInfo opcBean);

    /**
     * GGJGLBBean from the price-list path.
     */
    @POST("adver/getLptAdverPriceList")
    Flowable<SimpleResponse<GGJGLBBean>>GGJGLB(@Body OpcNewInfo opcBean);

    /**
     * GGBean from adver/getLptAdverList.
     */
    @POST("adver/getLptAdverList")
    Flowable<SimpleResponse<GGBean>>CXGG(@Body OpcNewInfo opcBean);

    /**
     * Same adver/addLptAdver path as ADVER. This one parses the payload into FBGGBean, while ADVER
     * keeps it as String.
     */
    @POST("adver/addLptAdver")
    Flowable<SimpleResponse<FBGGBean>>FABUGG(@Body OpcNewInfo opcBean);

    /**
     * CXGGLBBean from the paged list path.
     */
    @POST("adver/getLptAdverByPage")
    Flowable<SimpleResponse<CXGGLBBean>>CXGGLB(@Body OpcNewInfo opcBean);


    /**
     * Emits ZCount from dt/star/zWorks.
     */
    @POST("dt/star/zWorks")
    Flowable<SimpleResponse<ZCount>>zWorks(@Body RequestBean requestBean);
    /**
     * The Java name dkForTB maps to dt/star/dkWorks and emits Beanthree.
     */
    @POST("dt/star/dkWorks")
    Flowable<SimpleResponse<Beanthree>>dkForTB(@Body RequestBean requestBean);
    /**
     * OpcNewInfo body; RJ_chaxun payload from the paged diary path.
     */
    @POST("petdiary/getPetDiaryByUseridByPage")
    Flowable<SimpleResponse<RJ_chaxun>>CXRJ(@Body OpcNewInfo opcBean);

    /**
     * String-payload write to petdiary/addPetDiary.
     */
    @POST("petdiary/addPetDiary")
    Flowable<SimpleResponse<String>>FABU(@Body OpcNewInfo opcBean);

    /**
     * String-payload write to petdiary/modiPetDiary.
     */
    @POST("petdiary/modiPetDiary")
    Flowable<SimpleResponse<String>>XGRJ(@Body OpcNewInfo opcBean);



    /**
     * Takes and returns KBBean: the body is one KBBean and the payload a list of them.
     */
    @POST("bussi/getLptbussiByPage")
    Flowable<SimpleResponse<List<KBBean>>> getBussiByPage(@Body KBBean bean);

    /**
     * KBBean body; String payload.
     */
    @POST("bussi/modiBussi")
    Flowable<SimpleResponse<String>> modiBussi(@Body KBBean bean);

    /**
     * KBBean body; String payload.
     */
    @POST("bussi/addBussi")
    Flowable<SimpleResponse<String>> addBussi(@Body KBBean bean);
    /**
     * Paged by user id, with the same KBBean list shape as getBussiByPage.
     */
    @POST("bussi/selectBussiListByUseridByPage")
    Flowable<SimpleResponse<List<KBBean>>> getBussiByPage2(@Body KBBean bean);


    /**
     * String-payload write on forum/modiForum.
     */
    @POST("forum/modiForum")
    Flowable<SimpleResponse<String>> modiForum(@Body RequestBean requestBean);
    /**
     * List of WhGoodsLstBean2 from forum/getLptforumByPage.
     */
    @POST("forum/getLptforumByPage")
    Flowable<SimpleResponse<List<WhGoodsLstBean2>>> getLptforumByPage(@Body RequestBean requestBean);

    /**
     * String-payload write on forum/addForum.
     */
    @POST("forum/addForum")
    Flowable<SimpleResponse<String>>addForum(@Body RequestBean requestBean);

    /**
     * One letter shorter than getLptforumByPage, but a different path, and the elements are the
     * nested WhGoodsLstBean2.FeedListBean type.
     */
    @POST("forum/selectForumListByPidByPage")
    Flowable<SimpleResponse<List<WhGoodsLstBean2.FeedListBean>>>getLptforumByPag(@Body RequestBean requestBean);

    /**
     * Same outer element type as getLptforumByPage, from the by-user path.
     */
    @POST("forum/selectForumListByUseridByPage")
    Flowable<SimpleResponse<List<WhGoodsLstBean2>>>getLptforumByPage2(@Body RequestBean requestBean);


    /**
     * Single FollowInfo from lvb/starOp.
     */
    @POST("lvb/starOp/getStarUsrR")
    Flowable<SimpleResponse<FollowInfo>>getStarUsrR(@Body RequestBean requestBean);


    /**
     * OpcNewInfo body; DA_chaxunZR payload.
     */
    @POST("petinfo/queryPetInfo")
    Flowable<SimpleResponse<DA_chaxunZR>> CXDA_ZR(@Body OpcNewInfo opcBean);

    /**
     * OpcNewInfo body; YHBeanBig payload.
     */
    @POST("petinfo/getPetInfoByPage")
    Flowable<SimpleResponse<YHBeanBig>> CXDA_YH(@Body OpcNewInfo opcBean);

    /**
     * Unlike its pet neighbours, this takes a RequestBean and emits DSBean.
     */
    @POST("petgiverecord/addPetGiveRecord")
    Flowable<SimpleResponse<DSBean>> DSCW(@Body RequestBean requestBean);
    /**
     * CWPLLBBean from the paged comment path.
     */
    @POST("petcomment/getPetCommentByPage")
    Flowable<SimpleResponse<CWPLLBBean>> CWPLLB(@Body OpcNewInfo opcBean);
    /**
     * String-payload write to petcomment/addPetComment.
     */
    @POST("petcomment/addPetComment")
    Flowable<SimpleResponse<String>> TJPL(@Body OpcNewInfo opcBean);
    //修改宠物信息
    @POST("petinfo/modiPetInfo")
    Flowable<SimpleResponse<String>> XIUGAI(@Body OpcNewInfo opcBean);

    //新增宠物
    @POST("petinfo/addPetInfo")
    Flowable<SimpleResponse<String>> ADDPETINFO(@Body OpcNewInfo opcBean);

    /**
     * Twin of FABUGG on adver/addLptAdver, keeping the payload as String.
     */
    @POST("adver/addLptAdver")
    Flowable<SimpleResponse<String>> ADVER(@Body OpcNewInfo opcBean);
    //取消订单
    @POST("dt/retailer/cancelOrder")
    Flowable<SimpleResponse<String>> CancelOrder(@Body RequestBean  requestBean);

    /**
     * Absolute URL; TfdcqdBeanBig payload.
     */
    @POST("http://platform.example/dt/vodinvite/getInviteUploadVodListApp")
    Flowable<SimpleResponse<TfdcqdBeanBig>>getTfdcqdList(@Body RequestBean requestBean);

    /**
     * Absolute write; the completion call is separate from any upload, and the interface sets no
     * order between them.
     */
    @POST("http://platform.example/dt/vodinvite/appUploadComplet")
    Flowable<SimpleResponse<String>>appUploadComplet(@Body RequestBean requestBean);

    //上传图片
    @POST("http://platform.example/appFileCtl/fileUpload")
    Flowable<SimpleResponse<String>> fileUpload(@Body MultipartBody body);

    /**
     * List of LiveUser; getCurFansList and selectFriendMap share the element type.
     */
    @POST("im/tx/getStarIncomeList")
    Flowable<SimpleResponse<List<LiveUser>>>getStarIncomeList(@Body RequestBean requestBean);

    /**
     * List of LiveUser from im/tx/getCurFansList.
     */
    @POST("im/tx/getCurFansList")
    Flowable<SimpleResponse<List<LiveUser>>>getCurFansList(@Body RequestBean requestBean);
    /**
     * List of LiveUser from im/tx/selectFriendMap.
     */
    @POST("im/tx/selectFriendMap")
    Flowable<SimpleResponse<List<LiveUser>>>selectFriendMap(@Body RequestBean requestBean);

    /**
     * List of LiveProgram; getStarProList shares the element type from dt/star.
     */
    @POST("lvb/program/getProgramList")
    Flowable<SimpleResponse<List<LiveProgram>>>getProgramList(@Body RequestBean requestBean);
    /**
     * List of TgUser.
     */
    @POST("lvb/starOp/getTgUser")
    Flowable<SimpleResponse<List<TgUser>>> getTgUser(@Body RequestBean requestBean);

    //上传图片
    @POST("http://platform.example/appFileCtl/fileUpload")
    Flowable<SimpleResponse<String>>commonUploadImg(@Body MultipartBody file);
    @POST("http://platform.example/admin/opcmng/introduceVideoOrImgUpload")
    Flowable<SimpleResponse<String>>fileUpload2(@Body MultipartBody file);

    /**
     * Form-encoded with an envelope type that differs from SimpleResponse, so callers unwrap a
     * different class here.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/userinfo")
    Flowable<SimpleNotBodyUserInfoResponse>userinfo(@Field("userId") String userId,@Field("onlineSign")String onlineSign);
    /**
     * Same path as userinfo plus an orgid field. A null orgid is omitted by Retrofit, which leaves
     * the request identical to userinfo.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/userinfo")
    Flowable<SimpleNotBodyUserInfoResponse>userinfoZ(@Field("userId") String userId,@Field("onlineSign")String onlineSign,@Field("orgid") String orgid);

    //修改头像
    @POST("http://platform.example/app/user/editYhtx")
    Flowable<SimpleResponse<String>> editUserLogo(@Body MultipartBody user);
    /**
     * StringBean payload from member/getAchievement.
     */
    @POST("member/getAchievement")
    Flowable<SimpleResponse<StringBean>> getAchievement(@Body RequestBean user);
    //修改手机号
    @FormUrlEncoded
    @POST("http://platform.example/app/user/updatePhone")
    Flowable<SimpleResponse<SimpleString>> updatePhone(@Field("phone") String phone, @Field("captchaStr") String captcha, @Field("onlineSign") String onlineSign);
    /**
     * Overload that sends only the username field to captchaByUser.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/captchaByUser")
    Flowable<SimpleResponse<String>> captchaByUser(@Field("username") String phone);

    /**
     * Same path with onlineSign added. Java picks the overload by argument count, and a null
     * onlineSign is dropped from the form.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/captchaByUser")
    Flowable<SimpleResponse<String>> captchaByUser(@Field("username") String phone,@Field("onlineSign")String onlineSign);

    //修改用户名
    @FormUrlEncoded
    @POST("http://platform.example/app/user/updateUserName")
    Flowable<SimpleResponse<String>> updateUserName(@Field("userName") String username, @Field("onlineSign") String onlineSign);

    /**
     * List of TgStar from lvb/starOp.
     */
    @POST("lvb/starOp/getTgStar")
    Flowable<SimpleResponse<List<TgStar>>> getTgStar(@Body RequestBean user);


    /**
     * DeptCmsInfo payload; getOpcMoney parses its own path into the same class.
     */
    @POST("dt/star/getDeptCmsInfo")
    Flowable<SimpleResponse<DeptCmsInfo>> getDeptCmsInfo(@Body RequestBean requestBean);
    /**
     * The Java name updateVideoTx maps to vod/tx/uploadCompletEvent.
     */
    @POST("vod/tx/uploadCompletEvent")
    Flowable<SimpleResponse<String>> updateVideoTx(@Body RequestBean requestBean);

    /**
     * StarFans payload from lvb/starOp.
     */
    @POST("lvb/starOp/getStarFans")
    Flowable<SimpleResponse<StarFans>> getStarFans(@Body RequestBean requestBean);


    /**
     * Shares dt/loong/getServiceFee with getServiceFeeZ, parsed here into ServiceFeeInfo.
     */
    @POST("dt/loong/getServiceFee")
    Flowable<SimpleResponse<ServiceFeeInfo>> getServiceFeeInfo(@Body RequestBean requestBean);

    /**
     * List of FriendsBean from dt/star/getConcernRela.
     */
    @POST("dt/star/getConcernRela")
    Flowable<SimpleResponse<List<FriendsBean>>> getConcernRela(@Body RequestBean user);
    /**
     * Same path and type as getVideoListTx, so the two declarations send identical requests.
     */
    @POST("dt/star/starVodListForKD")
    Flowable<SimpleResponse<List<TCVideoInfo>>> getVideoList(@Body RequestBean user);
    /**
     * ForPet path, with the same TCVideoInfo list type as the KD variants.
     */
    @POST("dt/star/starVodListForPet")
    Flowable<SimpleResponse<List<TCVideoInfo>>> getVideoListTxPet(@Body RequestBean user);
    /**
     * Identical in path and type to getVideoList.
     */
    @POST("dt/star/starVodListForKD")
    Flowable<SimpleResponse<List<TCVideoInfo>>> getVideoListTx(@Body RequestBean user);

    /**
     * List of FriendsBean from the search path.
     */
    @POST("dt/star/searchStarListByCon")
    Flowable<SimpleResponse<List<FriendsBean>>> searchStarListByCon(@Body RequestBean user);
    /**
     * List of TCVideoInfo from the search path.
     */
    @POST("dt/star/searchVodListByCon")
    Flowable<SimpleResponse<List<TCVideoInfo>>> searchVodListByCon(@Body RequestBean user);
    /**
     * String-payload write on vod/tx/deleteImages.
     */
    @POST("vod/tx/deleteImages")
    Flowable<SimpleResponse<String>> deleteImages(@Body RequestBean user);


    /**
     * Takes a raw okhttp RequestBody, which Retrofit sends without conversion; the caller chooses
     * its media type and content.
     */
    @POST("http://platform.example/appDdCtl/addAddr")
    Flowable<SimpleResponse<String>> addAddress(@Body RequestBody body);

    /**
     * Absolute dt/appOrder/cancelOrder. CancelOrder, capitalised, posts to relative
     * dt/retailer/cancelOrder, so letter case picks the endpoint.
     */
    @POST("http://platform.example/dt/appOrder/cancelOrder")
    Flowable<SimpleResponse<String>> cancelOrder(@Body RequestBean user);

    /**
     * Form fields userid and onlineSign; a null value is left out of the body.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/getmembercode")
    Flowable<SimpleResponse<String>> getMemberQrForm(@Field("userid")String userId,@Field("onlineSign") String onlineSign);
    /**
     * Same form shape as getMemberQrForm on the getplatformcode path.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/getplatformcode")
    Flowable<SimpleResponse<String>> getPlatQrForm(@Field("userid")String userId,@Field("onlineSign") String onlineSign);

    /**
     * Absolute URL; String payload.
     */
    @POST("http://platform.example/app/user/getOPCQrcode")
    Flowable<SimpleResponse<String>> getOpcQr(@Body RequestBean user);

    //删除地址
    @FormUrlEncoded
    @POST("http://platform.example/appDdCtl/delAddr")
    Flowable<SimpleResponse<String>> delAddr(@Field("psdzid") String psdzid, @Field("onlineSign") String onlineSign);

    //设置默认地址
    @FormUrlEncoded
    @POST("http://platform.example/appDdCtl/dftAddr")
    Flowable<SimpleResponse<String>> dftAddr(@Field("psdzid") String psdzid, @Field("onlineSign") String onlineSign);

    /**
     * Raw RequestBody like addAddress, so the caller is responsible for its encoding.
     */
    @POST("http://platform.example/appDdCtl/edtAddr")
    Flowable<SimpleResponse<String>> edtAddr(@Body RequestBody body);

    /**
     * The Java parameter userid is sent under the form name id. The fields time, thzt and suppler
     * go out in declaration order.
     */
    @FormUrlEncoded
    @POST("http://platform.example/admin/opcmng/thsq")
    Flowable<SimpleResponse<String>>getTHSQ(@Field("id")String userid,@Field("time")String time,@Field("thzt")String thzt,@Field("suppler")String suppler);

    /**
     * The parameter named userid is sent as the form field username.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/mbByUser")
    Flowable<SimpleResponse<MbByUserBean>>mbByUser(@Field("username")String userid,@Field("onlineSign")String onlineSign);

    //通过城市信息查询地址信息
    @FormUrlEncoded
    @POST("http://platform.example/app/sp/getAddress")
    Flowable<SimpleResponse<AddressFromLongWeb>> getAddsWithCity(@Field("city") String city, @Field("str") String seacherWithWhat,@Field("onlineSign") String onlineSign);
    /**
     * Sends a field literally named empty with whatever string is passed; a null value drops it.
     */
    @FormUrlEncoded
    @POST("http://platform.example/appDdCtl/getAddrs")
    Flowable<SimpleResponse<List<AddressListBean>>>getAddrs(@Field("empty")String emptyStr ,@Field("onlineSign")String onlineSign);
    /**
     * Same empty plus onlineSign form shape as getAddrs.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/getAllMb")
    Flowable<SimpleResponse<List<PassProtectBean>>>getAllMb(@Field("empty")String empty, @Field("onlineSign")String onlineSign);
    /**
     * onlineSign comes first in the argument order here, unlike most form calls, so match
     * arguments by position carefully.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/upZhifubao")
    Flowable<SimpleResponse<String>>setAlipay(@Field("onlineSign")String onlineSign, @Field("zhifubao")String zhifubao, @Field("zhifubaoname")String zhifubaoName);
    /**
     * The payload is a List of String rather than a single String.
     */
    @POST("http://platform.example/app/user/getCityUserQrcode")
    Flowable<SimpleResponse<List<String>>>getShowerManagerQr(@Body RequestBean requestBean);

    /**
     * The single form field is named id.
     */
    @FormUrlEncoded
    @POST("http://platform.example/appOrgCtl/getSfList")
    Flowable<SimpleResponse<List<SfBean>>>getSfList(@Field("id")String id);

    /**
     * Raw RequestBody again. The annotation sits above the existing comment, which does not affect
     * Retrofit.
     */
    @POST("http://platform.example/app/user/setMb")
    //设置密码保护
    Flowable<SimpleResponse<String>>setMb(@Body RequestBody body);

    /**
     * List of NewsListBean for one xxid.
     */
    @FormUrlEncoded
    @POST("http://platform.example/appXxCtl/viewXx")
    Flowable<SimpleResponse<List<NewsListBean>>>viewNews(@Field("xxid")String xxid,@Field("onlineSign") String onlineSign);

    //获取消息列表
    @FormUrlEncoded
    @POST("http://platform.example/appXxCtl/xxIndex")
    Flowable<SimpleResponse<List<NewsListBean>>> xxIndex(@Field("pageNo") String pageNo,@Field("pageSize") String pageSize,@Field("onlineSign") String onlineSign);

    /**
     * List of LiveProgram from dt/star.
     */
    @POST("dt/star/getStarProList")
    Flowable<SimpleResponse<List<LiveProgram>>> getStarProList(@Body RequestBean requestBean);
    /**
     * StarComm payload from lvb/starOp.
     */
    @POST("lvb/starOp/getStarComm")
    Flowable<SimpleResponse<StarComm>> getStarComm(@Body RequestBean requestBean);

    /**
     * Absolute URL; String payload.
     */
    @POST("http://platform.example/app/user/getCityMngQrcode")
    Flowable<SimpleResponse<String>>getCityMngQrcode(@Body RequestBean requestBean);

    /**
     * The Java name vertify maps to authCapByUser with captcha and onlineSign fields.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/authCapByUser")
    Flowable<SimpleResponse<String>> vertify(@Field("captcha")String captcha,@Field("onlineSign") String onlineSign);

    /**
     * Same path, field and type as getSpreadStar; the two send identical requests.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/getUserQrcode")
    Flowable<SimpleResponse<String>> getSpread(@Field("onlineSign") String onlineSign);

    /**
     * Identical to getSpread.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/getUserQrcode")
    Flowable<SimpleResponse<String>> getSpreadStar(@Field("onlineSign") String onlineSign);

    /**
     * Third declaration of dt/admin/getNetShopList, parsed into a single SpreadData object rather
     * than a list.
     */
    @POST("dt/admin/getNetShopList")
    Flowable<SimpleResponse<SpreadData>>getSpreadData(@Body RequestBean recomBean);

    /**
     * StarInfo from dt/star/getStarInfo.
     */
    @POST("dt/star/getStarInfo")
    Flowable<SimpleResponse<StarInfo>>getStarInfo(@Body RequestBean recomBean);
    /**
     * Twin of getHomePage2 on dt/retailer/homePage, parsed into the zi package's HomePageBean.
     */
    @POST("dt/retailer/homePage")
    Flowable<SimpleResponse<HomePageBean>>getHomePage(@Body RequestBean recomBean);

    /**
     * UserSig payload from im/tx.
     */
    @POST("im/tx/getUserSig")
    Flowable<SimpleResponse<UserSig>> getUserSig(@Body RequestBean user);

    /**
     * StarTypeState payload.
     */
    @POST("dt/star/getStarTypeState")
    Flowable<SimpleResponse<StarTypeState>>getStarTypeState(@Body RequestBean recomBean);

    /**
     * Retailer sendOrder, distinct from the dt/admin sendOrder.
     */
    @POST("dt/retailer/sendOrder")
    Flowable<SimpleResponse<String>> ZsendOrder(@Body RequestBean requestBean);

    /**
     * Retailer upOrderState, distinct from the absolute dt/appOrder variant.
     */
    @POST("dt/retailer/upOrderState")
    Flowable<SimpleResponse<String>> ZupOrderState(@Body RequestBean requestBean);

    /**
     * String-payload write on agreeRefund; resubscribing posts it again.
     */
    @POST("dt/retailer/agreeRefund")
    Flowable<SimpleResponse<String>> agreeRefund(@Body RequestBean requestBean);

    /**
     * String-payload write on dt/star/banUser.
     */
    @POST("dt/star/banUser")
    Flowable<SimpleResponse<String>> banUser(@Body RequestBean requestBean);

    /**
     * BusiDeptDetailBean.
     */
    @POST("dt/admin/busiDeptDetail")
    Flowable<SimpleResponse<BusiDeptDetailBean>> busiDeptDetail(@Body RequestBean requestBean);

    /**
     * BusiDeptSummaryBean.
     */
    @POST("dt/admin/busiDeptSummary")
    Flowable<SimpleResponse<BusiDeptSummaryBean>> busiDeptSummary(@Body RequestBean requestBean);

    /**
     * CheckRegStarBean payload.
     */
    @POST("dt/star/checkRegStar")
    Flowable<SimpleResponse<CheckRegStarBean>> checkRegStar(@Body RequestBean requestBean);

    /**
     * Relative ad/jobhunter path.
     */
    @POST("ad/jobhunter/deliverCV")
    Flowable<SimpleResponse<String>> deliverCV(@Body RequestBean requestBean);

    /**
     * String-payload write on dt/retailer/diningSendOrder.
     */
    @POST("dt/retailer/diningSendOrder")
    Flowable<SimpleResponse<String>> diningSendOrder(@Body RequestBean requestBean);

    /**
     * Returns a StarHeadBean rather than a String.
     */
    @POST("dt/star/editStarHead")
    Flowable<SimpleResponse<StarHeadBean>> editStarHead(@Body RequestBean requestBean);

    /**
     * String-payload write on im/tx/forbidUser.
     */
    @POST("im/tx/forbidUser")
    Flowable<SimpleResponse<String>> forbidUser(@Body RequestBean requestBean);

    /**
     * Shares the RegParam class with getRegParam on another ad/comp path.
     */
    @POST("ad/comp/getAmtParam")
    Flowable<SimpleResponse<RegParam>> getAmtParam(@Body RequestBean requestBean);

    /**
     * OpcShowerManager payload.
     */
    @POST("opc/getAuditOpcList")
    Flowable<SimpleResponse<OpcShowerManager>> getAuditOpcList(@Body RequestBean requestBean);

    /**
     * OpcStarInfo payload.
     */
    @POST("opc/getAuditOpcStarInfo")
    Flowable<SimpleResponse<OpcStarInfo>> getAuditOpcStarInfo(@Body RequestBean requestBean);

    /**
     * Same ad/comp/getCVList path and type as searchCV.
     */
    @POST("ad/comp/getCVList")
    Flowable<SimpleResponse<List<CVBean>>> getCVList(@Body RequestBean requestBean);

    /**
     * List of CVBean filtered by whatever job fields the RequestBean carries.
     */
    @POST("ad/comp/getCVListByJob")
    Flowable<SimpleResponse<List<CVBean>>> getCVListByJob(@Body RequestBean requestBean);

    /**
     * ZSInfo, the same class as getZSInfo and getZSInfoNew.
     */
    @POST("busi/getCityMng")
    Flowable<SimpleResponse<ZSInfo>> getCityMng(@Body RequestBean requestBean);

    /**
     * CommDetailList payload.
     */
    @POST("busi/getCommDetail")
    Flowable<SimpleResponse<CommDetailList>> getCommDetail(@Body RequestBean requestBean);

    /**
     * One GetThsqListBean; getThsqList returns a list of the same class.
     */
    @POST("dt/retailer/getComplaitInfo")
    Flowable<SimpleResponse<GetThsqListBean>> getComplaitInfo(@Body RequestBean requestBean);

    /**
     * List of Explorer.
     */
    @POST("dt/explive/getExplorerList")
    Flowable<SimpleResponse<List<Explorer>>> getExplorerList(@Body RequestBean requestBean);

    /**
     * Absolute URL; RealHomeGoodsDetails payload.
     */
    @POST("http://platform.example/dt/appGoods/goodsDetail")
    Flowable<SimpleResponse<RealHomeGoodsDetails>> getGoodsDetails(@Body RequestBean requestBean);

    /**
     * Shares opc/getOpcList with getOpcList and getOpcList2, parsed here into HdxmmxBeanBig.
     */
    @POST("opc/getOpcList")
    Flowable<SimpleResponse<HdxmmxBeanBig>> getHdxmmxList(@Body RequestBean requestBean);

    /**
     * OpcReg payload.
     */
    @POST("opc/getIsOpcReg")
    Flowable<SimpleResponse<OpcReg>> getIsOpcReg(@Body RequestBean requestBean);

    /**
     * List of ZhaoPinListBean; getJobListByOrg and searchJob share the type.
     */
    @POST("ad/jobhunter/getJobList")
    Flowable<SimpleResponse<List<ZhaoPinListBean>>> getJobList(@Body RequestBean requestBean);

    /**
     * List of ZhaoPinListBean from ad/comp.
     */
    @POST("ad/comp/getJobListByOrg")
    Flowable<SimpleResponse<List<ZhaoPinListBean>>> getJobListByOrg(@Body RequestBean requestBean);

    /**
     * List of JobSelector.
     */
    @POST("ad/jobhunter/getJobType")
    Flowable<SimpleResponse<List<JobSelector>>> getJobType(@Body RequestBean requestBean);

    /**
     * BusinessUserRole payload.
     */
    @POST("ad/comp/getLoginUserRole")
    Flowable<SimpleResponse<BusinessUserRole>> getLoginUserRole(@Body RequestBean requestBean);

    /**
     * List of TCVideoInfo from lvb/tx.
     */
    @POST("lvb/tx/getLvbVodList")
    Flowable<SimpleResponse<List<TCVideoInfo>>> getLvbVodList(@Body RequestBean requestBean);

    /**
     * DeptCdyInfo payload.
     */
    @POST("member/getMemberMoney")
    Flowable<SimpleResponse<DeptCdyInfo>> getMemberMoney(@Body RequestBean requestBean);

    /**
     * RedBean payload.
     */
    @POST("member/getMemberRedEnveList")
    Flowable<SimpleResponse<RedBean>> getMemberRedEnveList(@Body RequestBean requestBean);

    /**
     * The audit state arrives as a raw String.
     */
    @POST("opc/getOpcAudit")
    Flowable<SimpleResponse<String>> getOpcAudit(@Body RequestBean requestBean);

    /**
     * OpcIntroduce payload.
     */
    @POST("opc/getOpcIntroduce")
    Flowable<SimpleResponse<OpcIntroduce>> getOpcIntroduce(@Body RequestBean requestBean);

    /**
     * opcparam prefix; OpcLevel payload.
     */
    @POST("opcparam/getOpcLevel")
    Flowable<SimpleResponse<OpcLevel>> getOpcLevel(@Body RequestBean requestBean);

    /**
     * Same path as getOpcList2 and getHdxmmxList; this variant expects a JSON array of OpcBean.
     */
    @POST("opc/getOpcList")
    Flowable<SimpleResponse<List<OpcBean>>> getOpcList(@Body RequestBean requestBean);

    /**
     * Same path, but expects a single OpcBeanBig object.
     */
    @POST("opc/getOpcList")
    Flowable<SimpleResponse<OpcBeanBig>> getOpcList2(@Body RequestBean requestBean);

    /**
     * DeptCmsInfo, the same class as getDeptCmsInfo.
     */
    @POST("opc/getOpcMoney")
    Flowable<SimpleResponse<DeptCmsInfo>> getOpcMoney(@Body RequestBean requestBean);

    /**
     * OpcIncome payload.
     */
    @POST("opc/getOpcTgDetail")
    Flowable<SimpleResponse<OpcIncome>> getOpcTgDetail(@Body RequestBean requestBean);

    /**
     * Retailer orderDetail typed as the zi package's OrderDetailsBean, distinct from
     * getOrderDetail's OrderDetailBean.
     */
    @POST("dt/retailer/orderDetail")
    Flowable<SimpleResponse<OrderDetailsBean>> getOrderDetailZ(@Body RequestBean requestBean);

    /**
     * StringBean payload.
     */
    @POST("member/getPreMember")
    Flowable<SimpleResponse<StringBean>> getPreMember(@Body RequestBean requestBean);

    /**
     * Emits OpcNewInfo, the same class many calls post as their body.
     */
    @POST("member/getRegMemberInfo")
    Flowable<SimpleResponse<OpcNewInfo>> getRegMemberInfo(@Body RequestBean requestBean);

    /**
     * OpcInfo, also emitted by regOpc.
     */
    @POST("opc/getRegOpcInfo")
    Flowable<SimpleResponse<OpcInfo>> getRegOpcInfo(@Body RequestBean requestBean);

    /**
     * RegParam, shared with getAmtParam.
     */
    @POST("ad/comp/getRegParam")
    Flowable<SimpleResponse<RegParam>> getRegParam(@Body RequestBean requestBean);

    /**
     * List of RegRoleType.
     */
    @POST("dt/loong/getRoleType")
    Flowable<SimpleResponse<List<RegRoleType>>> getRoleType(@Body RequestBean requestBean);

    /**
     * Same RegRoleType list from the by-user path.
     */
    @POST("dt/loong/getRoleTypeByuserId")
    Flowable<SimpleResponse<List<RegRoleType>>> getRoleTypeByuserId(@Body RequestBean requestBean);

    /**
     * Absolute URL; ArrayList of SaleSublptZl.
     */
    @POST("http://platform.example/admin/opcmng/getSaleSublptZl")
    Flowable<SimpleResponse<ArrayList<SaleSublptZl>>> getSaleSublptZl(@Body RequestBean requestBean);

    /**
     * ShopState payload.
     */
    @POST("dt/loong/getShopStateByUserId")
    Flowable<SimpleResponse<ShopState>> getShopStateByUserId(@Body RequestBean requestBean);

    /**
     * StarAuditInfo payload.
     */
    @POST("dt/star/getStarAuditInfo")
    Flowable<SimpleResponse<StarAuditInfo>> getStarAuditInfo(@Body RequestBean requestBean);

    /**
     * DueBean payload.
     */
    @POST("dt/star/getStarDueCount")
    Flowable<SimpleResponse<DueBean>> getStarDueCount(@Body RequestBean requestBean);

    /**
     * Absolute URL; String payload.
     */
    @POST("http://platform.example/app/user/getStarQrcode")
    Flowable<SimpleResponse<String>> getStarQr(@Body RequestBean requestBean);

    /**
     * Absolute URL; list of StateBean.
     */
    @POST("http://platform.example/dt/appGoods/getCountryList")
    Flowable<SimpleResponse<List<StateBean>>> getStateList(@Body RequestBean requestBean);

    /**
     * Form field code; returns the SfBean list type shared with getSfList and getXzName.
     */
    @FormUrlEncoded
    @POST("http://platform.example/appOrgCtl/getSubXzList")
    Flowable<SimpleResponse<List<SfBean>>> getSubXzList(@Field("code") String code);

    /**
     * ArrayList of Classification, the same element type as getGoodsClassification.
     */
    @POST("dt/admin/getSublptGoodsCate")
    Flowable<SimpleResponse<ArrayList<Classification>>> getSublptGoodsCate(@Body RequestBean requestBean);

    /**
     * The org id arrives as a String.
     */
    @POST("dt/admin/getSublptOrgid")
    Flowable<SimpleResponse<String>> getSublptOrgid(@Body RequestBean requestBean);

    /**
     * ArrayList of GoodsBean.
     */
    @POST("dt/admin/getSubnetGoodsSKU")
    Flowable<SimpleResponse<ArrayList<GoodsBean>>> getSubnetGoodsSKU(@Body RequestBean requestBean);

    /**
     * OpcSpreadDetails payload.
     */
    @POST("opc/getTgOpcList")
    Flowable<SimpleResponse<OpcSpreadDetails>> getTgOpcList(@Body RequestBean requestBean);

    /**
     * List of GetThsqListBean.
     */
    @POST("dt/retailer/getThsqList")
    Flowable<SimpleResponse<List<GetThsqListBean>>> getThsqList(@Body RequestBean requestBean);

    /**
     * The Java name getTradeList maps to dt/star/selectWorkCateid.
     */
    @POST("dt/star/selectWorkCateid")
    Flowable<SimpleResponse<List<TradeBean>>> getTradeList(@Body RequestBean requestBean);

    /**
     * The id arrives as a String payload.
     */
    @POST("dt/admin/getUUID")
    Flowable<SimpleResponse<String>> getUuid(@Body RequestBean requestBean);

    /**
     * Form field code; SfBean list.
     */
    @FormUrlEncoded
    @POST("http://platform.example/appOrgCtl/getXzqName")
    Flowable<SimpleResponse<List<SfBean>>> getXzName(@Field("code") String code);

    /**
     * ZSInfo from busi/getZSInfo.
     */
    @POST("busi/getZSInfo")
    Flowable<SimpleResponse<ZSInfo>> getZSInfo(@Body RequestBean requestBean);

    /**
     * ZSInfo from the New path.
     */
    @POST("busi/getZSInfoNew")
    Flowable<SimpleResponse<ZSInfo>> getZSInfoNew(@Body RequestBean requestBean);

    /**
     * List of Param.
     */
    @POST("busi/getZSdeptlev2")
    Flowable<SimpleResponse<List<Param>>> getZSdeptlev2(@Body RequestBean requestBean);

    /**
     * LiveVip payload.
     */
    @POST("lvb/starOp/ifVipUser")
    Flowable<SimpleResponse<LiveVip>> ifVipUser(@Body RequestBean requestBean);

    /**
     * String payload; callers interpret its value.
     */
    @POST("dt/explive/isOpcOrLive")
    Flowable<SimpleResponse<String>> isOpcOrLive(@Body RequestBean requestBean);

    /**
     * Single CVBean.
     */
    @POST("ad/comp/lookUpCV")
    Flowable<SimpleResponse<CVBean>> lookUpCV(@Body RequestBean requestBean);

    /**
     * CVSurplus payload.
     */
    @POST("ad/comp/lookUpCVSurplus")
    Flowable<SimpleResponse<CVSurplus>> lookUpCVSurplus(@Body RequestBean requestBean);

    /**
     * Single ZhaoPinListBean.
     */
    @POST("ad/jobhunter/lookUpJob")
    Flowable<SimpleResponse<ZhaoPinListBean>> lookUpJob(@Body RequestBean requestBean);

    /**
     * NetIndexBean payload.
     */
    @POST("dt/admin/netIndex")
    Flowable<SimpleResponse<NetIndexBean>> netIndex(@Body RequestBean requestBean);

    /**
     * String-payload write.
     */
    @POST("ad/comp/opJobCV")
    Flowable<SimpleResponse<String>> opJobCV(@Body RequestBean requestBean);

    /**
     * ZOrderManagementBean list, as with getOrderList.
     */
    @POST("dt/retailer/orderListLptAndSub")
    Flowable<SimpleResponse<List<ZOrderManagementBean>>> orderListLptAndSub(@Body RequestBean requestBean);

    /**
     * Returns the CVBean rather than a String.
     */
    @POST("ad/jobhunter/pubCV")
    Flowable<SimpleResponse<CVBean>> pubCV(@Body RequestBean requestBean);

    /**
     * Returns a JobBean.
     */
    @POST("ad/comp/pubJob")
    Flowable<SimpleResponse<JobBean>> pubJob(@Body RequestBean requestBean);

    /**
     * Absolute URL; GoodsAllCommend payload.
     */
    @POST("http://platform.example/dt/appGoods/goodsAppraiseList")
    Flowable<SimpleResponse<GoodsAllCommend>> realHomeGoodsCommendList(@Body RequestBean requestBean);

    /**
     * String-payload write.
     */
    @POST("ad/jobhunter/refreshCV")
    Flowable<SimpleResponse<String>> refreshCV(@Body RequestBean requestBean);

    /**
     * String-payload write; resubscribing repeats it.
     */
    @POST("dt/retailer/refusedOrder")
    Flowable<SimpleResponse<String>> refusedOrder(@Body RequestBean requestBean);

    /**
     * String-payload write on refusedRefund.
     */
    @POST("dt/retailer/refusedRefund")
    Flowable<SimpleResponse<String>> refusedRefund(@Body RequestBean requestBean);

    /**
     * String-payload write on busi/regCityMng.
     */
    @POST("busi/regCityMng")
    Flowable<SimpleResponse<String>> regCityMng(@Body RequestBean requestBean);

    /**
     * Check call paired by name with regCityMng, not ordered by the interface.
     */
    @POST("busi/regCityMngCheck")
    Flowable<SimpleResponse<String>> regCityMngCheck(@Body RequestBean requestBean);

    /**
     * String-payload write.
     */
    @POST("dt/star/regLiveShop")
    Flowable<SimpleResponse<String>> regLiveShop(@Body RequestBean requestBean);

    /**
     * String-payload write.
     */
    @POST("dt/star/regLiver")
    Flowable<SimpleResponse<String>> regLiver(@Body RequestBean requestBean);

    /**
     * OpcNewInfo is both body and payload type here.
     */
    @POST("member/regMember")
    Flowable<SimpleResponse<OpcNewInfo>> regMember(@Body OpcNewInfo opcBean);

    /**
     * opc/regOPCUser emits a String; regOpc posts to opc/register and emits OpcInfo.
     */
    @POST("opc/regOPCUser")
    Flowable<SimpleResponse<String>> regOPCUser(@Body RequestBean requestBean);

    /**
     * See regOPCUser: different path and payload type.
     */
    @POST("opc/register")
    Flowable<SimpleResponse<OpcInfo>> regOpc(@Body RequestBean requestBean);

    /**
     * String-payload write.
     */
    @POST("dt/retailer/regRetailer")
    Flowable<SimpleResponse<String>> regRetailer(@Body RequestBean requestBean);

    /**
     * String-payload write.
     */
    @POST("dt/retailer/regShop")
    Flowable<SimpleResponse<String>> regShop(@Body RequestBean requestBean);

    /**
     * String-payload write on busi/regZS.
     */
    @POST("busi/regZS")
    Flowable<SimpleResponse<String>> regZS(@Body RequestBean requestBean);

    /**
     * New path variant of regZS.
     */
    @POST("busi/regZSNew")
    Flowable<SimpleResponse<String>> regZSNew(@Body RequestBean requestBean);

    /**
     * Same path and type as getCVList.
     */
    @POST("ad/comp/getCVList")
    Flowable<SimpleResponse<List<CVBean>>> searchCV(@Body RequestBean requestBean);

    /**
     * List of ZhaoPinListBean.
     */
    @POST("ad/jobhunter/searchJob")
    Flowable<SimpleResponse<List<ZhaoPinListBean>>> searchJob(@Body RequestBean requestBean);

    /**
     * GoodsStatistics payload.
     */
    @POST("dt/loong/selectGoodsStatistics")
    Flowable<SimpleResponse<GoodsStatistics>> selectGoodsStatistics(@Body RequestBean requestBean);

    /**
     * LiveDays payload.
     */
    @POST("lvb/tx/selectLiveDays")
    Flowable<SimpleResponse<LiveDays>> selectLiveDays(@Body RequestBean requestBean);

    /**
     * OrderStatistics payload.
     */
    @POST("dt/loong/selectOrderStatistics")
    Flowable<SimpleResponse<OrderStatistics>> selectOrderStatistics(@Body RequestBean requestBean);

    /**
     * String-payload write.
     */
    @POST("lvb/starOp/setPkInfo")
    Flowable<SimpleResponse<String>> setPkInfo(@Body RequestBean requestBean);

    /**
     * Form fields userPassword and onlineSign.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/updateUserPassword")
    Flowable<SimpleResponse<String>> setPwd(@Field("userPassword") String userPassword, @Field("onlineSign") String onlineSign);

    /**
     * String-payload write.
     */
    @POST("lvb/starOp/setVipUser")
    Flowable<SimpleResponse<String>> setVipUser(@Body RequestBean requestBean);

    /**
     * ExtendDetailsBean payload.
     */
    @POST("dt/admin/extendDetail")
    Flowable<SimpleResponse<ExtendDetailsBean>> spreadExtendDetails(@Body RequestBean requestBean);

    /**
     * ExtendSummaryBean payload.
     */
    @POST("dt/admin/extendSummary")
    Flowable<SimpleResponse<ExtendSummaryBean>> spreadExtendSummary(@Body RequestBean requestBean);

    /**
     * Third view of dt/admin/getNetShopList, as a list of SpreadNetShopList.
     */
    @POST("dt/admin/getNetShopList")
    Flowable<SimpleResponse<List<SpreadNetShopList>>> spreadNetShopList(@Body RequestBean requestBean);

    /**
     * VodLimitBean payload.
     */
    @POST("dt/star/starVodLimit")
    Flowable<SimpleResponse<VodLimitBean>> starVodLimit(@Body RequestBean requestBean);

    /**
     * List of TCVideoInfo from the ForTB path.
     */
    @POST("dt/star/starVodListForTB")
    Flowable<SimpleResponse<List<TCVideoInfo>>> starVodListForTB(@Body RequestBean requestBean);

    /**
     * List of TCVideoInfo from the ForXK path.
     */
    @POST("dt/star/starVodListForXK")
    Flowable<SimpleResponse<List<TCVideoInfo>>> starVodListForXK(@Body RequestBean requestBean);

    /**
     * StatisticsOriginDtBean payload.
     */
    @POST("dt/admin/statisticsOriginDt")
    Flowable<SimpleResponse<StatisticsOriginDtBean>> statisticsOriginDt(@Body RequestBean requestBean);

    /**
     * String-payload write.
     */
    @POST("dt/retailer/upSublptPass")
    Flowable<SimpleResponse<String>> upSublptPass(@Body RequestBean requestBean);

    /**
     * Form fields password, passwordPre and onlineSign, sent under those exact names.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/updatePassword")
    Flowable<SimpleResponse<String>> updatePassword(@Field("password") String password, @Field("passwordPre") String passwordPre,
                                                    @Field("onlineSign") String onlineSign);

    /**
     * The payload is typed as Object, so the converter picks a generic shape and the caller must
     * inspect it at runtime.
     */
    @POST("http://platform.example/app/user/uppassByMb")
    Flowable<SimpleResponse<Object>> uppassByMb(@Body RequestBody body);

    /**
     * Form fields username, password and captcha.
     */
    @FormUrlEncoded
    @POST("http://platform.example/app/user/uppassByTel")
    Flowable<SimpleResponse<String>> uppassByTel(@Field("username") String username, @Field("password") String password,
                                                 @Field("captcha") String captcha);

    /**
     * UserInfoAssessBean payload.
     */
    @POST("dt/admin/userInfoAssess")
    Flowable<SimpleResponse<UserInfoAssessBean>> userInfoAssess(@Body RequestBean requestBean);

    /**
     * Single CVBean.
     */
    @POST("ad/jobhunter/viewSelfCV")
    Flowable<SimpleResponse<CVBean>> viewSelfCV(@Body RequestBean requestBean);

    /**
     * InvestmentPlatformBean payload.
     */
    @POST("busi/zsStatistic")
    Flowable<SimpleResponse<InvestmentPlatformBean>> zsStatistic(@Body RequestBean requestBean);


}
