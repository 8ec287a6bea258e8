/*
 * Wraps a Retrofit ApiService in one shared instance so callers can reach server endpoints with
 * plain arguments instead of building request bodies. Most public methods fill a fresh RequestBean
 * and hand it to the matching ApiService method, returning that Flowable unchanged. A few methods
 * use a YCSYBean, a hand-built JSON body, a multipart body or plain arguments instead. No request
 * goes out until the returned Flowable is subscribed, but values read from SP (online sign, user
 * id) are read when the wrapper itself is called. Callers reach every method through getInstance,
 * which builds the HTTP client and service once.
 */
package com.quanora.dragonservicecenter.api;

import com.quanora.dragonservicecenter.bean.AddressFromLongWeb;
import com.quanora.dragonservicecenter.bean.AddressListBean;
import com.quanora.dragonservicecenter.bean.AdmIndexBean;
import com.quanora.dragonservicecenter.bean.AgentDetailBean;
import com.quanora.dragonservicecenter.bean.AllkdBean;
import com.quanora.dragonservicecenter.bean.AuthProcessInfoBean;
import com.quanora.dragonservicecenter.bean.BusiDeptDetailBean;
import com.quanora.dragonservicecenter.bean.BusiDeptSummaryBean;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.ClassificationOne;
import com.quanora.dragonservicecenter.bean.FinanceInfoAssessBean;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean2;
import com.quanora.dragonservicecenter.bean.GoodsBean;
import com.quanora.dragonservicecenter.bean.LoginForAdminOrgBean;
import com.quanora.dragonservicecenter.bean.MerchantsBean;
import com.quanora.dragonservicecenter.bean.NetIndexBean;
import com.quanora.dragonservicecenter.bean.NetShopIndexBean;
import com.quanora.dragonservicecenter.bean.NetShopListBean;
import com.quanora.dragonservicecenter.bean.NetShopOrderLstBean;
import com.quanora.dragonservicecenter.bean.OnSaleGoodsBean;
import com.quanora.dragonservicecenter.bean.OrderDetailBean;
import com.quanora.dragonservicecenter.bean.OrderInfoAssessBean;
import com.quanora.dragonservicecenter.bean.OrderManagementBean;
import com.quanora.dragonservicecenter.bean.OriginDtIndexBean;
import com.quanora.dragonservicecenter.bean.PlaceOrderDetailsBean;
import com.quanora.dragonservicecenter.bean.PlaceOrderResultBean;
import com.quanora.dragonservicecenter.bean.PrintOrderBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SelNetShopGoodsByIdBean;
import com.quanora.dragonservicecenter.bean.SellingColumnBean;
import com.quanora.dragonservicecenter.bean.SellingHomeBean;
import com.quanora.dragonservicecenter.bean.SellingInShopBean;
import com.quanora.dragonservicecenter.bean.SellingSearchBean;
import com.quanora.dragonservicecenter.bean.ServiceFee;
import com.quanora.dragonservicecenter.bean.SfBean;
import com.quanora.dragonservicecenter.bean.ShoppingCartGoods;
import com.quanora.dragonservicecenter.bean.ShoppingCartNumber;
import com.quanora.dragonservicecenter.bean.SimpleNotBodyResponse;
import com.quanora.dragonservicecenter.bean.SimpleNotBodyUserInfoResponse;
import com.quanora.dragonservicecenter.bean.SimpleResponse;
import com.quanora.dragonservicecenter.bean.SimpleString;
import com.quanora.dragonservicecenter.bean.StatisticsLptArgBean;
import com.quanora.dragonservicecenter.bean.StatisticsOriginDtBean;
import com.quanora.dragonservicecenter.bean.StatisticsPromBean;
import com.quanora.dragonservicecenter.bean.StatisticsRebateBean;
import com.quanora.dragonservicecenter.bean.StatisticsSupplierBean;
import com.quanora.dragonservicecenter.bean.UserBean;
import com.quanora.dragonservicecenter.bean.UserInfoAssessBean;
import com.quanora.dragonservicecenter.bean.WhAdmIndexBean;
import com.quanora.dragonservicecenter.bean.WhGoodsLstBean;
import com.quanora.dragonservicecenter.bean.WhLstBean;
import com.quanora.dragonservicecenter.bean.WhOrderLstBean;
import com.quanora.dragonservicecenter.cdy.HomePageBean2;
import com.quanora.dragonservicecenter.cdy2.WhGoodsLstBean2;
import com.quanora.dragonservicecenter.cdy2.bean.GlspBean;
import com.quanora.dragonservicecenter.cdy2.bean.SellingColumnBean2;
import com.quanora.dragonservicecenter.cdy2.bean.SellingColumnBean3;
import com.quanora.dragonservicecenter.cdy2.bean.YCSYBean;
import com.quanora.dragonservicecenter.utils.GsonUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.zi.bean.CateringHomePageBean;
import com.quanora.dragonservicecenter.zi.bean.EvaluationBean;
import com.quanora.dragonservicecenter.zi.bean.GetHotelComplaintBean;
import com.quanora.dragonservicecenter.zi.bean.GetInfoBean;
import com.quanora.dragonservicecenter.zi.bean.GetThsqListBean;
import com.quanora.dragonservicecenter.zi.bean.HomePageBean;
import com.quanora.dragonservicecenter.zi.bean.HotelBean;
import com.quanora.dragonservicecenter.zi.bean.HotelRoomListBean;
import com.quanora.dragonservicecenter.zi.bean.SalesRetailerGoodsCategoryBean;
import com.quanora.dragonservicecenter.zi.bean.SaveRestaurantBean;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;

/**
 * Apart from the static instance, the only field is the service built in the constructor. Each
 * wrapper otherwise works only on a local bean, so two calls never share request state through
 * this class.
 */
public class Api {

    /**
     * Retrofit-generated implementation of ApiService. It is assigned once in the private
     * constructor and afterwards only read, by the wrappers and by getApiService.
     */
    private ApiService service;

    /**
     * volatile means a thread that sees a non-null INSTANCE also sees a fully constructed Api. The
     * unsynchronized first check in getInstance relies on this.
     */
    private static volatile Api INSTANCE = null;

    /**
     * Double-checked locking. The outer check lets every call after the first skip the lock. The
     * inner check, made under the class lock, stops two threads that both saw null from each
     * building its own Api, each with a separate OkHttpClient and connection pool.
     */
    public static Api getInstance() {
        if (INSTANCE == null) {
            synchronized (Api.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Api();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance. The whole HTTP stack is built
     * here once, so a change to timeouts, interceptors or converters affects every endpoint below.
     */
    private Api() {

        // At Level.NONE the logging interceptor passes requests through without writing anything.
        // Raising it to BODY would print full request and response bodies, including login fields
        // and the online sign carried by several calls.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request before ApiConstant.TO_SERVER does. The connect, read and write timeouts are each
        // 120 seconds and apply separately. A stalled call can therefore run for several minutes
        // before the Flowable reports an error.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                // With the system property dragon.server set, every call goes to that server instead.
                .addInterceptor(ApiConstant.TO_SERVER)
                .retryOnConnectionFailure(true)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();

        // Paths declared in ApiService resolve against this base URL, which Retrofit requires to
        // end with a slash. The Gson converter turns request beans and response wrappers into and
        // out of JSON. The RxJava2 adapter lets ApiService methods return Flowable. Because it is
        // built with create(), each call runs synchronously on whichever thread subscribes, so
        // callers must pick the scheduler themselves.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://shop.example/api/")
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Retrofit reads each ApiService method's annotations the first time that method is
        // invoked. A badly declared endpoint therefore fails on its first use, not while this
        // constructor runs.
        service = retrofit.create(ApiService.class);
    }

    //登录
    public Flowable<SimpleResponse<UserBean>> telLogin(String tel,
                                                       String verifyCode,
                                                       String registrationId,
                                                       String areaCode,
                                                       String tguserphone,
                                                       String tguserid,
                                                       String memberid) {
        // Copies all seven arguments into one bean. GsonConverterFactory.create() uses a default
        // Gson, which leaves null fields out of the JSON. So an argument passed as null, such as
        // an absent tguserid, is simply not sent, rather than being sent as null.
        RequestBean requestBean = new RequestBean();
        requestBean.tel = tel;
        requestBean.verifyCode = verifyCode;
        requestBean.registrationId = registrationId;
        requestBean.areaCode = areaCode;
        requestBean.tguserphone = tguserphone;
        requestBean.tguserid = tguserid;
        requestBean.memberid = memberid;

        return service.telLogin(requestBean);
    }

    //获取验证码
    public Flowable<SimpleResponse<String>> captcha(String phone, String areaCode) {
        // Sends only phone and areaCode. Unlike captchaByUser and captchaF further down, it passes
        // no online sign from SP.
        RequestBean requestBean = new RequestBean();
        requestBean.phone = phone;
        requestBean.areaCode = areaCode;

        return service.captcha(requestBean);
    }

    /**
     * The sign to end is passed in by the caller rather than read from SP. Clearing the locally
     * stored sign after a successful logout is not done here.
     */
    public Flowable<SimpleResponse<String>> logout(String onlineSign) {
        RequestBean requestBean = new RequestBean();
        requestBean.onlineSign = onlineSign;

        return service.logout(requestBean);
    }


    //用户是商家身份-我的界面数据
    public Flowable<SimpleResponse<MerchantsBean>> merchantsIndext() {
        // Sends a RequestBean with no field set in this method. The same pattern recurs in
        // busiDeptSummary, getAgentDetail, getRegOrgFlag, getUuid, admIndex, whAdmIndex and other
        // no-argument wrappers. Any content in those bodies comes only from RequestBean's own
        // initialisation.
        RequestBean requestBean = new RequestBean();

        return service.merchantsIndext(requestBean);
    }

    public Flowable<SimpleResponse<LoginForAdminOrgBean>> loginForAdminOrg(String deptCode,
                                                                           String passWord,
                                                                           String employName) {
        // The capitalised passWord field is a different bean field from the password used by
        // passLogin. The two logins therefore cannot share a bean without also setting the right
        // spelling.
        RequestBean requestBean = new RequestBean();
        requestBean.deptCode = deptCode;
        requestBean.passWord = passWord;
        requestBean.employName = employName;

        return service.loginForAdminOrg(requestBean);
    }

    /**
     * The page size is fixed at 10 no matter what the caller wants. pageNo is the only paging
     * input, so pageNo 3 asks for the third block of ten. Whether pages count from 0 or 1 is up to
     * the server.
     */
    public Flowable<SimpleResponse<BusiDeptDetailBean>> busiDeptDetail(int pageNo) {
        RequestBean requestBean = new RequestBean();
        requestBean.pageNo = pageNo;
        requestBean.pageSize = 10;

        return service.busiDeptDetail(requestBean);
    }

    public Flowable<SimpleResponse<BusiDeptSummaryBean>> busiDeptSummary() {
        RequestBean requestBean = new RequestBean();

        return service.busiDeptSummary(requestBean);
    }

    public Flowable<SimpleResponse<AgentDetailBean>> getAgentDetail() {
        RequestBean requestBean = new RequestBean();

        return service.getAgentDetail(requestBean);
    }

    /**
     * userInfoAssess, orderInfoAssess and financeInfoAssess all send the same single employid
     * field. They differ only in the endpoint called and the bean type the response is parsed
     * into.
     */
    public Flowable<SimpleResponse<UserInfoAssessBean>> userInfoAssess(String employid) {
        RequestBean requestBean = new RequestBean();
        requestBean.employid = employid;

        return service.userInfoAssess(requestBean);
    }

    public Flowable<SimpleResponse<OrderInfoAssessBean>> orderInfoAssess(String employid) {
        RequestBean requestBean = new RequestBean();
        requestBean.employid = employid;

        return service.orderInfoAssess(requestBean);
    }

    public Flowable<SimpleResponse<FinanceInfoAssessBean>> financeInfoAssess(String employid) {
        RequestBean requestBean = new RequestBean();
        requestBean.employid = employid;

        return service.financeInfoAssess(requestBean);
    }


    public Flowable<SimpleResponse<String>> getRegOrgFlag() {
        RequestBean requestBean = new RequestBean();

        return service.getRegOrgFlag(requestBean);
    }

    //获取店铺信息
    public Flowable<SimpleResponse<List<NetShopListBean>>> getNetShopList(String orgName,
                                                                          int pageNo) {
        // An orgName filter plus the same fixed page size of 10 used by busiDeptDetail and
        // getNotAuthList. A null orgName is left out of the body rather than sent as an empty
        // filter.
        RequestBean requestBean = new RequestBean();
        requestBean.orgName = orgName;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = 10;

        return service.getNetShopList(requestBean);
    }

    /**
     * Username and password login. It returns the same UserBean wrapper as telLogin, so both login
     * paths can feed one response handler.
     */
    public Flowable<SimpleResponse<UserBean>> passLogin(String username, String password, String registrationId) {
        RequestBean requestBean = new RequestBean();
        requestBean.username = username;
        requestBean.password = password;
        requestBean.registrationId = registrationId;

        return service.passLogin(requestBean);
    }

    public Flowable<SimpleResponse<String>> regorg(String onlineSign,
                                                   String orgId,
                                                   String orgType,
                                                   String supplierType,
                                                   String name,
                                                   String sex,
                                                   int number,
                                                   String phone,
                                                   String provCode,
                                                   String cityCode,
                                                   String distCode,
                                                   String netShopName,
                                                   String dpms,
                                                   String address,
                                                   String message,
                                                   String businessLicence,
                                                   String identityCard,
                                                   String zhifubao,
                                                   String productAptitude1,
                                                   String productAptitude2,
                                                   String productAptitude3,
                                                   String productAptitude4,
                                                   String productAptitude5,
                                                   double lon,
                                                   double lat,
                                                   String ebccode,
                                                   String ebcname) {
        // Copies the whole registration form field by field into one bean. Coordinates and age are
        // the only values converted or typed as non-strings.
        RequestBean requestBean = new RequestBean();
        requestBean.onlineSign = onlineSign;
        requestBean.orgId = orgId;
        // The org id goes into both the orgId and orgid spellings. The same double assignment
        // recurs in many wrappers below, and a new wrapper for an org-scoped endpoint that follows
        // it should set both.
        requestBean.orgid = orgId;
        requestBean.orgType = orgType;
        requestBean.supplierType = supplierType;
        requestBean.name = name;
        requestBean.sex = sex;
        // The int parameter becomes the string age field, for example 35 becomes "35". There is no
        // range check, so 0 or -1 go through as "0" or "-1".
        requestBean.age = String.valueOf(number);
        requestBean.phone = phone;
        requestBean.provCode = provCode;
        requestBean.cityCode = cityCode;
        requestBean.distCode = distCode;
        requestBean.netShopName = netShopName;
        requestBean.dpms = dpms;
        requestBean.address = address;
        requestBean.message = message;
        requestBean.businessLicence = businessLicence;
        requestBean.identityCard = identityCard;
        requestBean.zhifubao = zhifubao;
        requestBean.productAptitude1 = productAptitude1;
        requestBean.productAptitude2 = productAptitude2;
        requestBean.productAptitude3 = productAptitude3;
        requestBean.productAptitude4 = productAptitude4;
        requestBean.productAptitude5 = productAptitude5;
        // lon and lat are primitive doubles. Unlike null strings, they are always present in the
        // JSON, even when the caller has no real position to give.
        requestBean.lon = lon;
        requestBean.lat = lat;
        requestBean.ebccode = ebccode;
        requestBean.ebcname = ebcname;

        return service.regorg(requestBean);
    }

    public Flowable<SimpleResponse<String>> regOrg(String name,
                                                   String shopName,
                                                   String sex,
                                                   String age,
                                                   String phone,
                                                   String provCode,
                                                   String cityCode,
                                                   String distCode,
                                                   String statecode,
                                                   String address,
                                                   String identityCard,
                                                   String identityCards,
                                                   String zhifubao,
                                                   String yingyezhao,
                                                   String goodFrom,
                                                   String productAptitude1,
                                                   String productAptitude2,
                                                   String productAptitude3,
                                                   String productAptitude4,
                                                   String productAptitude5,
                                                   String agenttype,
                                                   String skus,
                                                   String suplertype,
                                                   String orgtype,
                                                   String ebcname,
                                                   String ebccode,
                                                   String qsje,
                                                   String freight,
                                                   String identityCards1) {
        // A separate registration path from regorg, sent to the service.regOrg endpoint. Here age
        // already arrives as a string, there are no coordinates, and extra fields such as
        // statecode, goodFrom, agenttype, skus, qsje and freight are carried.
        RequestBean requestBean = new RequestBean();
        requestBean.name = name;//名字
        requestBean.shopName = shopName;//店铺名字
        requestBean.sex = sex;//性别
        requestBean.age = age;//年龄
        requestBean.phone = phone;//电话号码
        requestBean.provCode = provCode;
        requestBean.cityCode = cityCode;
        requestBean.distCode = distCode;
        requestBean.statecode = statecode;
        requestBean.address = address;
        requestBean.identityCard = identityCard;//身份证
        requestBean.identityCards = identityCards;//身份证
        requestBean.zhifubao = zhifubao;//支付宝
        requestBean.yingyezhao = yingyezhao;//营业执照
        requestBean.goodFrom = goodFrom;//商品来源
        requestBean.productAptitude1 = productAptitude1;
        requestBean.productAptitude2 = productAptitude2;
        requestBean.productAptitude3 = productAptitude3;
        requestBean.productAptitude4 = productAptitude4;
        requestBean.productAptitude5 = productAptitude5;
        requestBean.agenttype = agenttype;
        requestBean.skus = skus;
        requestBean.suplertype = suplertype;
        requestBean.orgtype = orgtype;
        requestBean.ebcname = ebcname;
        requestBean.ebccode = ebccode;
        requestBean.qsje = qsje;
        requestBean.freight = freight;
        requestBean.identityCards1 = identityCards1;

        return service.regOrg(requestBean);
    }

    /**
     * Sends a caller-built bean to the same regOrg endpoint used above. The caller is responsible
     * for every field, including any org id spelling the endpoint reads.
     */
    public Flowable<SimpleResponse<String>> regOrgTwo(RequestBean requestBean) {
        return service.regOrg(requestBean);
    }

    public Flowable<SimpleResponse<String>> commonUploadImg(@Body MultipartBody file) {
        return service.commonUploadImg(file);
    }

    public Flowable<SimpleResponse<String>> getUuid() {
        RequestBean requestBean = new RequestBean();

        return service.getUuid(requestBean);
    }

    /**
     * Unlike the fixed-size lists, the caller controls pageSize here. orderby is passed through as
     * an opaque string, so its accepted values are defined by the server.
     */
    public Flowable<SimpleResponse<ArrayList<GoodsBean>>> getLongGoodsList(int pageNo,
                                                                           int pageSize,
                                                                           String cateCode,
                                                                           String goodsName,
                                                                           String orderby) {
        RequestBean requestBean = new RequestBean();
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.cateCode = cateCode;
        requestBean.goodsName = goodsName;
        requestBean.orderby = orderby;

        return service.getLongGoodsList(requestBean);
    }

    public Flowable<SimpleResponse<ArrayList<GoodsBean>>> getSubnetGoodsList(int pageNo,
                                                                             int pageSize,
                                                                             String cateCode,
                                                                             String goodsName,
                                                                             String subShopFlag,
                                                                             String orderby,
                                                                             String isSales) {
        // Builds exactly the same seven fields as getSubnetGoodsSKU below. Only the endpoint
        // differs, so a change to one body does not carry over to the other.
        RequestBean requestBean = new RequestBean();
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.cateCode = cateCode;
        requestBean.goodsName = goodsName;
        requestBean.subShopFlag = subShopFlag;
        requestBean.orderby = orderby;
        requestBean.isSales = isSales;

        return service.getSubnetGoodsList(requestBean);
    }

    public Flowable<SimpleResponse<ArrayList<GoodsBean>>> getSubnetGoodsSKU(int pageNo,
                                                                            int pageSize,
                                                                            String cateCode,
                                                                            String goodsName,
                                                                            String subShopFlag,
                                                                            String orderby,
                                                                            String isSales) {
        // Same body as getSubnetGoodsList. The only difference is that it is sent to the
        // getSubnetGoodsSKU endpoint.
        RequestBean requestBean = new RequestBean();
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.cateCode = cateCode;
        requestBean.goodsName = goodsName;
        requestBean.subShopFlag = subShopFlag;
        requestBean.orderby = orderby;
        requestBean.isSales = isSales;

        return service.getSubnetGoodsSKU(requestBean);
    }

    /**
     * getGoodsClassification sends an empty bean, while getGoodsClassification2 sends a
     * caller-built bean to the same endpoint. Filtering by category level or org therefore needs
     * the second form.
     */
    public Flowable<SimpleResponse<ArrayList<Classification>>> getGoodsClassification() {
        RequestBean requestBean = new RequestBean();
        return service.getGoodsClassification(requestBean);
    }

    public Flowable<SimpleResponse<ArrayList<Classification>>> getGoodsClassification2(RequestBean requestBean) {
        return service.getGoodsClassification(requestBean);
    }

    /**
     * The caller builds the whole bean. The result is parsed as ClassificationOne rather than
     * Classification.
     */
    public Flowable<SimpleResponse<ArrayList<ClassificationOne>>> getGoodsClassificationOne(RequestBean requestBean) {
        return service.getGoodsClassificationOne(requestBean);
    }

    public Flowable<SimpleResponse<AdmIndexBean>> admIndex() {
        RequestBean requestBean = new RequestBean();
        return service.admIndex(requestBean);
    }

    /**
     * The time bounds are passed as strings with no parsing or ordering check. A start after the
     * end, or an unexpected date format, reaches the server unchanged.
     */
    public Flowable<SimpleResponse<StatisticsPromBean>> statisticsProm(String startTime, String endTime) {
        RequestBean requestBean = new RequestBean();
        requestBean.startTime = startTime;
        requestBean.endTime = endTime;

        return service.statisticsProm(requestBean);
    }

    public Flowable<SimpleResponse<StatisticsOriginDtBean>> statisticsOriginDt(String startTime,
                                                                               String endTime,
                                                                               int pageNo,
                                                                               int pageSize) {
        // Same time range as statisticsProm, plus paging whose size the caller chooses.
        // statisticsRebate below builds an identical body for a different endpoint.
        RequestBean requestBean = new RequestBean();
        requestBean.startTime = startTime;
        requestBean.endTime = endTime;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;

        return service.statisticsOriginDt(requestBean);
    }

    public Flowable<SimpleResponse<StatisticsRebateBean>> statisticsRebate(String startTime,
                                                                           String endTime,
                                                                           int pageNo,
                                                                           int pageSize) {
        RequestBean requestBean = new RequestBean();
        requestBean.startTime = startTime;
        requestBean.endTime = endTime;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;

        return service.statisticsRebate(requestBean);
    }

    /**
     * Takes one org id and fills both spellings. It is the only org-scoped statistics call; the
     * others rely on the time range alone.
     */
    public Flowable<SimpleResponse<StatisticsSupplierBean>> statisticsSupplier(String orgId) {
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = orgId;
        requestBean.orgid = orgId;

        return service.statisticsSupplier(requestBean);
    }

    public Flowable<SimpleResponse<StatisticsLptArgBean>> statisticsLptArg() {
        RequestBean requestBean = new RequestBean();

        return service.statisticsLptArg(requestBean);
    }

    public Flowable<SimpleResponse<GetAuthInfoBean>> getNotAuthList(String orgName,
                                                                    String authFlag,
                                                                    int pageNo,
                                                                    String employid,
                                                                    String deptCode) {
        // The page size is fixed at 10. Besides the name and authFlag filters, it also carries
        // employid and deptCode.
        RequestBean requestBean = new RequestBean();
        requestBean.orgName = orgName;
        requestBean.authFlag = authFlag;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = 10;
        requestBean.employid = employid;
        requestBean.deptCode = deptCode;

        return service.getNotAuthList(requestBean);
    }

    public Flowable<SimpleResponse<GetAuthInfoBean2>> getAuthInfo(String orgId, String orgType) {
        // Both org id spellings plus orgType. getAuthProcessInfo below sends the same three values
        // to a different endpoint.
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = orgId;
        requestBean.orgid = orgId;
        requestBean.orgType = orgType;

        return service.getAuthInfo(requestBean);
    }

    public Flowable<SimpleResponse<String>> authOrg(String orgId,
                                                    String auditFlag,
                                                    String failReason,
                                                    String orgType,
                                                    String employid) {
        // Records an audit decision. When failReason is null it is left out of the JSON, so a
        // rejection sent without a reason carries no failReason key at all.
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = orgId;
        requestBean.orgid = orgId;
        requestBean.auditFlag = auditFlag;
        requestBean.failReason = failReason;
        requestBean.orgType = orgType;
        requestBean.employid = employid;

        return service.authOrg(requestBean);
    }

    /**
     * Sends no fields set here. queryHomePage below builds the same empty body for a different
     * endpoint and parses the reply into the same UserBean type.
     */
    public Flowable<SimpleResponse<UserBean>> loginByOnlineSign() {
        RequestBean requestBean = new RequestBean();

        return service.loginByOnlineSign(requestBean);
    }

    public Flowable<SimpleResponse<UserBean>> queryHomePage() {
        RequestBean requestBean = new RequestBean();

        return service.queryHomePage(requestBean);
    }

    public Flowable<SimpleResponse<AuthProcessInfoBean>> getAuthProcessInfo(String orgType, String orgId) {
        RequestBean requestBean = new RequestBean();
        requestBean.orgType = orgType;
        requestBean.orgId = orgId;
        requestBean.orgid = orgId;

        return service.getAuthProcessInfo(requestBean);
    }

    public Flowable<SimpleResponse<WhAdmIndexBean>> whAdmIndex() {
        RequestBean requestBean = new RequestBean();

        return service.whAdmIndex(requestBean);
    }

    public Flowable<SimpleResponse<List<WhOrderLstBean>>> getWhOrderLst(String orderState,
                                                                        int pageNo,
                                                                        int pageSize) {
        // orderState is a string passed unchanged. getNetShopOrderLst builds an identical body for
        // a different endpoint, and getUserOrder does the same for the user's own orders.
        RequestBean requestBean = new RequestBean();
        requestBean.orderState = orderState;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;

        return service.getWhOrderLst(requestBean);
    }

    public Flowable<SimpleResponse<String>> operationOrder(String orderId,
                                                           String flag) {
        // Uses the camel-case orderId field. sendOrder uses the lowercase orderid field, so ids
        // for different endpoints must go into the spelling each wrapper sets.
        RequestBean requestBean = new RequestBean();
        requestBean.orderId = orderId;
        requestBean.flag = flag;

        return service.operationOrder(requestBean);
    }

    public Flowable<SimpleResponse<String>> sendOrder(String orderid,
                                                      String psy,
                                                      String psysj,
                                                      String pssjStr,
                                                      String kdgs,
                                                      String kddh,
                                                      Double sjyf,
                                                      String kdcomcode) {
        // sjyf is a boxed Double, so a caller can pass null. kdgs, kddh and kdcomcode are copied
        // as separate strings, with no check that they agree with each other.
        RequestBean requestBean = new RequestBean();
        requestBean.orderid = orderid;
        requestBean.psy = psy;
        requestBean.psysj = psysj;
        requestBean.pssjStr = pssjStr;
        requestBean.kdgs = kdgs;
        requestBean.kddh = kddh;
        requestBean.sjyf = sjyf;
        requestBean.kdcomcode = kdcomcode;

        return service.sendOrder(requestBean);
    }

    /**
     * Sends only orderId. The PrintOrderBean response carries whatever the print layout needs.
     */
    public Flowable<SimpleResponse<PrintOrderBean>> printOrder(String orderId) {
        RequestBean requestBean = new RequestBean();
        requestBean.orderId = orderId;

        return service.printOrder(requestBean);
    }

    public Flowable<SimpleResponse<NetShopIndexBean>> netShopIndex() {
        RequestBean requestBean = new RequestBean();

        return service.netShopIndex(requestBean);
    }

    public Flowable<SimpleResponse<List<NetShopOrderLstBean>>> getNetShopOrderLst(String orderState,
                                                                                  int pageNo,
                                                                                  int pageSize) {
        RequestBean requestBean = new RequestBean();
        requestBean.orderState = orderState;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;

        return service.getNetShopOrderLst(requestBean);
    }

    public Flowable<SimpleResponse<String>> placeOrderPay(String orderId,
                                                          int payType) {
        // busiType is always 1 here. placeOrderPayZ builds the identical body, with the same fixed
        // busiType, for a different endpoint.
        RequestBean requestBean = new RequestBean();
        requestBean.orderId = orderId;
        requestBean.payType = payType;
        requestBean.busiType = 1;

        return service.placeOrderPay(requestBean);
    }

    public Flowable<SimpleResponse<ArrayList<OnSaleGoodsBean>>> getOnSaleGoods(int pageNo,
                                                                               int pageSize,
                                                                               String cateCode,
                                                                               String goodsName,
                                                                               String onSaleFlag) {
        // Caller-controlled paging. onSaleFlag is an opaque string filter passed as given.
        RequestBean requestBean = new RequestBean();
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.cateCode = cateCode;
        requestBean.goodsName = goodsName;
        requestBean.onSaleFlag = onSaleFlag;

        return service.getOnSaleGoods(requestBean);
    }

    public Flowable<SimpleResponse<String>> upperGoods(String[] goodsIdList,
                                                       String issales,
                                                       String orgid,
                                                       String subShopFlag) {
        // The array is stored by reference and serialized only when Retrofit builds the request on
        // subscription. Changes the caller makes to it in between are what gets sent. One issales
        // value applies to every id in the list.
        RequestBean requestBean = new RequestBean();
        requestBean.goodsIdList = goodsIdList;
        requestBean.issales = issales;
        requestBean.orgid = orgid;
        requestBean.orgId = orgid;
        requestBean.subShopFlag = subShopFlag;

        return service.upperGoods(requestBean);
    }

    public Flowable<SimpleResponse<String>> upperSubnetGoodsSUK(String skuId,
                                                                 String issales) {
        // The single-SKU counterpart of upperGoods. It carries only skuId and issales, with no org
        // id.
        RequestBean requestBean = new RequestBean();
        requestBean.skuId = skuId;
        requestBean.issales = issales;

        return service.upperSubnetGoodsSUK(requestBean);
    }

    public Flowable<SimpleResponse<String>> pubGoods(String goodsname,
                                                     String brecode,
                                                     String firtypecode,
                                                     String firtypename,
                                                     String sectypecode,
                                                     String sectypename,
                                                     String price,
                                                     String weight,
                                                     String mfrs,
                                                     String goodsspec,
                                                     int wcount,
                                                     String remark,
                                                     String issales,
                                                     String barcode,
                                                     String goodsPic1,
                                                     String goodsPic2,
                                                     String goodsPic3,
                                                     String goodsCompany,
                                                     String goodsTel,
                                                     String operatorid,
                                                     String levelPic,
                                                     double profitrate,
                                                     String detailPic1,
                                                     String detailPic2,
                                                     String detailPic3,
                                                     String detailPic4,
                                                     String detailPic5,
                                                     String detailPic6) {
        // Copies the full product form, with no validation. An empty goodsname, a negative wcount
        // or a malformed price string all reach the server as given. Unused image slots that are
        // null are left out of the JSON.
        RequestBean requestBean = new RequestBean();
        requestBean.goodsname = goodsname;
        requestBean.brecode = brecode;
        requestBean.firtypecode = firtypecode;
        requestBean.firtypename = firtypename;
        requestBean.sectypecode = sectypecode;
        requestBean.sectypename = sectypename;
        requestBean.price = price;
        requestBean.weight = weight;
        requestBean.mfrs = mfrs;
        requestBean.goodsspec = goodsspec;
        requestBean.wcount = wcount;
        requestBean.remark = remark;
        requestBean.issales = issales;
        requestBean.barcode = barcode;
        requestBean.goodsPic1 = goodsPic1;
        requestBean.goodsPic2 = goodsPic2;
        requestBean.goodsPic3 = goodsPic3;
        requestBean.goodsCompany = goodsCompany;
        requestBean.goodsTel = goodsTel;
        requestBean.operatorid = operatorid;
        requestBean.levelPic = levelPic;
        requestBean.profitrate = profitrate;
        requestBean.detailPic1 = detailPic1;
        requestBean.detailPic2 = detailPic2;
        requestBean.detailPic3 = detailPic3;
        requestBean.detailPic4 = detailPic4;
        requestBean.detailPic5 = detailPic5;
        requestBean.detailPic6 = detailPic6;

        return service.pubGoods(requestBean);
    }

    public Flowable<SimpleResponse<String>> buyServiceFee(String orgid,
                                                          double amount,
                                                          String orgtype,
                                                          String buytype,
                                                          int payType) {
        // Fills both spellings of the org id and of the org type. The amount is a double, so a
        // value such as 99.9 is sent as a JSON number with ordinary binary-floating-point
        // precision.
        RequestBean requestBean = new RequestBean();
        requestBean.orgid = orgid;
        requestBean.orgId = orgid;
        requestBean.amount = amount;
        requestBean.orgtype = orgtype;
        requestBean.orgType = orgtype;
        requestBean.buytype = buytype;
        requestBean.payType = payType;

        return service.buyServiceFee(requestBean);
    }

    public Flowable<SimpleResponse<NetIndexBean>> netIndex() {
        RequestBean requestBean = new RequestBean();

        return service.netIndex(requestBean);
    }

    public Flowable<SimpleResponse<OriginDtIndexBean>> originDtIndex() {
        RequestBean requestBean = new RequestBean();

        return service.originDtIndex(requestBean);
    }

    public Flowable<SimpleResponse<ServiceFee>> getServiceFee() {
        RequestBean requestBean = new RequestBean();

        return service.getServiceFee(requestBean);
    }

    /**
     * Each map in the list is serialized with its keys exactly as the caller named them, so the
     * server's field names must be used. Like upperGoods' array, the list is serialized only when
     * the request is built on subscription.
     */
    public Flowable<SimpleResponse<String>> saveWhGoodsLst(List<Map<String, Object>> goodsList) {
        RequestBean requestBean = new RequestBean();
        requestBean.goodsList = goodsList;

        return service.saveWhGoodsLst(requestBean);
    }

    public Flowable<SimpleResponse<List<WhGoodsLstBean>>> getWhGoodsLst(String goodsName,
                                                                        String brecode,
                                                                        int goodsCountS,
                                                                        int goodsCountE,
                                                                        String wareHouseid,
                                                                        int pageNo,
                                                                        int pageSize) {
        // goodsCountS and goodsCountE are primitive ints, so both bounds are always sent. For
        // example, 0 and 100 would ask for stock counts from 0 to 100; there is no check that the
        // start is not greater than the end.
        RequestBean requestBean = new RequestBean();
        requestBean.goodsName = goodsName;
        requestBean.brecode = brecode;
        requestBean.goodsCountS = goodsCountS;
        requestBean.goodsCountE = goodsCountE;
        requestBean.wareHouseid = wareHouseid;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;

        return service.getWhGoodsLst(requestBean);
    }

    /**
     * Sends both org id spellings and parses a list of warehouses.
     */
    public Flowable<SimpleResponse<List<WhLstBean>>> getWhLst(String orgid) {
        RequestBean requestBean = new RequestBean();
        requestBean.orgid = orgid;
        requestBean.orgId = orgid;

        return service.getWhLst(requestBean);
    }

    /**
     * No fields set here. The response is a list of AllkdBean entries.
     */
    public Flowable<SimpleResponse<List<AllkdBean>>> allKd() {
        RequestBean requestBean = new RequestBean();

        return service.allKd(requestBean);
    }

    /**
     * The caller passes the online sign, unlike getAddrs and similar calls that read it from SP.
     */
    public Flowable<SimpleResponse<SelNetShopGoodsByIdBean>> selNetShopGoodsById(String goodsid, String onlineSign) {
        RequestBean requestBean = new RequestBean();
        requestBean.goodsid = goodsid;
        requestBean.onlineSign = onlineSign;

        return service.selNetShopGoodsById(requestBean);
    }

    public Flowable<SimpleResponse<SellingHomeBean>> sellingHome() {
        RequestBean requestBean = new RequestBean();

        return service.sellingHome(requestBean);
    }

    /**
     * Org-scoped search with both id spellings and caller-controlled paging. orderby is passed as
     * an opaque string.
     */
    public Flowable<SimpleResponse<SellingSearchBean>> searchGoods(String orgId,
                                                                   String goodsName,
                                                                   int pageNo,
                                                                   int pageSize,
                                                                   String orderby) {
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = orgId;
        requestBean.orgid = orgId;
        requestBean.goodsName = goodsName;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.orderby = orderby;

        return service.searchGoods(requestBean);
    }

    public Flowable<SimpleResponse<SellingColumnBean>> getSellingColumnGoods(String orgId,
                                                                             String csFlag,
                                                                             int pageNo,
                                                                             int pageSize,
                                                                             String firTypeCode,
                                                                             String secTypeCode,
                                                                             String orderby) {
        // Builds the same seven fields as getSellingInShop. The two differ only in the endpoint
        // and in the response type the reply is parsed into.
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = orgId;
        requestBean.orgid = orgId;
        requestBean.csFlag = csFlag;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.firTypeCode = firTypeCode;
        requestBean.secTypeCode = secTypeCode;
        requestBean.orderby = orderby;

        return service.getSellingColumnGoods(requestBean);
    }

    public Flowable<SimpleResponse<SellingColumnBean2>> getSellingColumnGoods2(String salesorgid,
                                                                               int pageNo,
                                                                               int pageSize,
                                                                               String firtypecode,
                                                                               String sectypecode,
                                                                               String orderby,
                                                                               String goodsname,
                                                                               String goodfrom,
                                                                               String userid,
                                                                               String isoncart) {
        // Uses YCSYBean instead of RequestBean, and its field names are lowercase (firtypecode
        // rather than firTypeCode). So a RequestBean cannot be swapped in for it. isoncart travels
        // as a string.
        YCSYBean requestBean = new YCSYBean();

        requestBean.salesorgid = salesorgid;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.firtypecode = firtypecode;
        requestBean.sectypecode = sectypecode;
        requestBean.orderby = orderby;
        requestBean.goodsname = goodsname;
        requestBean.goodfrom = goodfrom;
        requestBean.userid = userid;
        requestBean.isoncart = isoncart;

        return service.getSellingColumnGoods2(requestBean);
    }

    public Flowable<SimpleResponse<SellingColumnBean3>> getSellingColumnGoods3(String salesorgid,
                                                                               int pageNo,
                                                                               int pageSize,
                                                                               String firtypecode,
                                                                               String sectypecode,
                                                                               String orderby,
                                                                               String goodsname,
                                                                               String goodfrom,
                                                                               String userid,
                                                                               double lon,
                                                                               double lat,
                                                                               String isoncart) {
        // Same as getSellingColumnGoods2 plus the primitive lon and lat, which are always sent.
        // The reply is parsed into SellingColumnBean3.
        YCSYBean requestBean = new YCSYBean();

        requestBean.salesorgid = salesorgid;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.firtypecode = firtypecode;
        requestBean.sectypecode = sectypecode;
        requestBean.orderby = orderby;
        requestBean.goodsname = goodsname;
        requestBean.goodfrom = goodfrom;
        requestBean.userid = userid;
        requestBean.lon = lon;
        requestBean.lat = lat;
        requestBean.isoncart = isoncart;

        return service.getSellingColumnGoods3(requestBean);

    }


    /**
     * Same body as getSellingColumnGoods, but sent to the getSellingInShop endpoint and parsed
     * into SellingInShopBean.
     */
    public Flowable<SimpleResponse<SellingInShopBean>> getSellingInShop(String orgId,
                                                                        String csFlag,
                                                                        int pageNo,
                                                                        int pageSize,
                                                                        String firTypeCode,
                                                                        String secTypeCode,
                                                                        String orderby) {
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = orgId;
        requestBean.orgid = orgId;
        requestBean.csFlag = csFlag;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.firTypeCode = firTypeCode;
        requestBean.secTypeCode = secTypeCode;
        requestBean.orderby = orderby;

        return service.getSellingInShop(requestBean);
    }

    /**
     * Like commonUploadImg, it passes the caller's multipart body straight through. fileUpload2
     * below does the same for a second upload endpoint.
     */
    public Flowable<SimpleResponse<String>> fileUpload(@Body MultipartBody file) {
        return service.fileUpload(file);
    }

    public Flowable<SimpleResponse<String>> fileUpload2(@Body MultipartBody file) {
        return service.fileUpload2(file);
    }

    public Flowable<SimpleResponse<String>> insertGoodsApprais(String orderId,
                                                               String goodsid,
                                                               String goodsname,
                                                               int score,
                                                               String remark,
                                                               String goodsapprpicurl1,
                                                               String goodsapprpicurl2,
                                                               String goodsapprpicurl3,
                                                               String goodsapprpicurl4) {
        // score is an int with no range check. The four picture fields are optional in practice,
        // because null ones are left out of the JSON.
        RequestBean requestBean = new RequestBean();
        requestBean.orderId = orderId;
        requestBean.goodsid = goodsid;
        requestBean.goodsname = goodsname;
        requestBean.score = score;
        requestBean.remark = remark;
        requestBean.goodsapprpicurl1 = goodsapprpicurl1;
        requestBean.goodsapprpicurl2 = goodsapprpicurl2;
        requestBean.goodsapprpicurl3 = goodsapprpicurl3;
        requestBean.goodsapprpicurl4 = goodsapprpicurl4;

        return service.insertGoodsApprais(requestBean);
    }

    /**
     * Sends only the orderId. CancelOrder further down takes a caller-built bean for a different
     * endpoint.
     */
    public Flowable<SimpleResponse<String>> cancelOrder(String orderId) {
        RequestBean requestBean = new RequestBean();
        requestBean.orderId = orderId;

        return service.cancelOrder(requestBean);
    }

    public Flowable<SimpleResponse<String>> upOrderState(String orderId,
                                                         String orderstate) {
        // Uses the lowercase orderstate field, a different field from orderState used by the
        // order-list queries. ZupOrderState builds the same body for a different endpoint.
        RequestBean requestBean = new RequestBean();
        requestBean.orderId = orderId;
        requestBean.orderstate = orderstate;

        return service.upOrderState(requestBean);
    }

    /**
     * Sends only orderId and parses an OrderDetailBean.
     */
    public Flowable<SimpleResponse<OrderDetailBean>> getOrderDetail(String orderId) {
        RequestBean requestBean = new RequestBean();
        requestBean.orderId = orderId;

        return service.getOrderDetail(requestBean);
    }

    public Flowable<SimpleResponse<List<OrderManagementBean>>> getUserOrder(String orderState,
                                                                            int pageNo,
                                                                            int pageSize) {
        RequestBean requestBean = new RequestBean();
        requestBean.orderState = orderState;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;

        return service.getUserOrder(requestBean);
    }

    /**
     * Sends an empty bean. shoppingCartNumber1 below uses the same endpoint but adds both org id
     * spellings and retailer, scoping the count.
     */
    public Flowable<SimpleResponse<ShoppingCartNumber>> shoppingCartNumber() {
        RequestBean requestBean = new RequestBean();

        return service.shoppingCartNumber(requestBean);
    }

    public Flowable<SimpleResponse<ShoppingCartNumber>> shoppingCartNumber1(String orgId,
                                                                            String retailer) {
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = orgId;
        requestBean.orgid = orgId;
        requestBean.retailer = retailer;

        return service.shoppingCartNumber(requestBean);
    }

    /**
     * Sends an empty bean. clearShoppingCart1 below scopes the same endpoint with both org id
     * spellings and retailer.
     */
    public Flowable<SimpleResponse<String>> clearShoppingCart() {
        RequestBean requestBean = new RequestBean();

        return service.clearShoppingCart(requestBean);
    }

    public Flowable<SimpleResponse<String>> clearShoppingCart1(String orgId,
                                                               String retailer) {
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = orgId;
        requestBean.orgid = orgId;
        requestBean.retailer = retailer;

        return service.clearShoppingCart(requestBean);
    }

    public Flowable<SimpleResponse<String>> addShoppingCart(String goodsId,
                                                            String goodsName,
                                                            String isPlatform,
                                                            String goodsOrgId) {
        // goodsCount is always 1 and orgId is always the same literal, whatever the caller's
        // context, so each call asks for exactly one unit. Only orgId is set here, not orgid.
        RequestBean requestBean = new RequestBean();
        requestBean.goodsId = goodsId;
        requestBean.goodsName = goodsName;
        requestBean.goodsCount = 1;
        requestBean.isPlatform = isPlatform;
        requestBean.goodsOrgId = goodsOrgId;
        requestBean.orgId = "1101";

        return service.addShoppingCart(requestBean);
    }


    public Flowable<SimpleResponse<String>> addShoppingCart1(String orgId,
                                                             String goodsId,
                                                             String goodsName,
                                                             String isPlatform,
                                                             String goodsOrgId,
                                                             String skuId,
                                                             String csId,
                                                             int goodsCount,
                                                             String retailer) {
        // The caller supplies the org, quantity, SKU and retailer, and goodsCount is sent as given
        // with no lower bound. Only the camel-case orgId is set.
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = orgId;
        requestBean.goodsId = goodsId;
        requestBean.goodsName = goodsName;
        requestBean.goodsCount = goodsCount;
        requestBean.isPlatform = isPlatform;
        requestBean.goodsOrgId = goodsOrgId;
        requestBean.csId = csId;
        requestBean.skuId = skuId;
        requestBean.retailer = retailer;

        return service.addShoppingCart(requestBean);
    }


    /**
     * The caller builds the whole bean. The reply is the pre-order summary parsed into
     * PlaceOrderDetailsBean.
     */
    public Flowable<SimpleResponse<PlaceOrderDetailsBean>> getPlaceOrderDetails(RequestBean requestBean) {
        return service.getPlaceOrderDetails(requestBean);
    }

    public Flowable<SimpleResponse<PlaceOrderResultBean>> placeOrder(String psdzid,
                                                                     double totalGoodsAmount,
                                                                     String ids,
                                                                     String isFlag,
                                                                     String remark,
                                                                     String deliveryType) {
        // Checks out cart entries listed in the ids string. totalGoodsAmount is the client's
        // figure, sent as a double.
        RequestBean requestBean = new RequestBean();
        requestBean.psdzid = psdzid;
        requestBean.totalGoodsAmount = totalGoodsAmount;
        requestBean.ids = ids;
        requestBean.isFlag = isFlag;
        requestBean.remark = remark;
        requestBean.deliveryType = deliveryType;

        return service.placeOrder(requestBean);
    }

    public Flowable<SimpleResponse<PlaceOrderResultBean>> placeOrderForBuyNow(String psdzid,
                                                                              String isFlag,
                                                                              String remark,
                                                                              String spid,
                                                                              String skuid,
                                                                              String cangshiid,
                                                                              String orgid,
                                                                              int cnt,
                                                                              String deliveryType) {
        // Buy-now path: a single item identified by spid, skuid and cangshiid with quantity cnt.
        // It goes to the placeOrderBuyNow endpoint rather than placeOrder, with both org id
        // spellings set.
        RequestBean requestBean = new RequestBean();
        requestBean.psdzid = psdzid;
        requestBean.spid = spid;
        requestBean.skuid = skuid;
        requestBean.isFlag = isFlag;
        requestBean.remark = remark;
        requestBean.cangshiid = cangshiid;
        requestBean.orgid = orgid;
        requestBean.orgId = orgid;
        requestBean.cnt = cnt;
        requestBean.deliveryType = deliveryType;

        return service.placeOrderBuyNow(requestBean);
    }

    public Flowable<SimpleResponse<List<AddressListBean>>> getAddrs() {
        // The first argument is passed as null. The sign is read from SP when this wrapper runs,
        // not when the Flowable is later subscribed. So a Flowable created before a re-login still
        // carries the old sign.
        return service.getAddrs(null, SP.getOnlingeSign());
    }

    /**
     * Passes the address id and the current SP sign as separate arguments. delAddr below follows
     * the same pattern.
     */
    public Flowable<SimpleResponse<String>> dftAddr(String addressId) {
        return service.dftAddr(addressId, SP.getOnlingeSign());
    }


    /**
     * These YCSYBean pass-throughs leave every field to the caller. Each sends the given bean
     * unchanged to its endpoint.
     */
    public Flowable<SimpleResponse<String>> addGoodsCdy(YCSYBean requestBean) {
        return service.addGoodsCdy(requestBean);
    }


    public Flowable<SimpleResponse<GlspBean>> getGoods(YCSYBean requestBean) {
        return service.getGoods(requestBean);
    }


    public Flowable<SimpleResponse<String>> oprGOODS(YCSYBean requestBean) {
        return service.oprGOODS(requestBean);
    }


    public Flowable<SimpleResponse<String>> tiXian(YCSYBean requestBean) {
        return service.tiXian(requestBean);
    }

    public Flowable<SimpleResponse<String>> weiHu(YCSYBean requestBean) {
        return service.weiHu(requestBean);
    }

    public Flowable<SimpleResponse<String>> delAddr(String addressId) {
        return service.delAddr(addressId, SP.getOnlingeSign());
    }

    /**
     * Coordinates travel as strings here. In the addAddress body they are joined into one "coor"
     * value instead.
     */
    public Flowable<SimpleResponse<AddressFromLongWeb>> getAddsWithCity(String lon, String lat) {
        return service.getAddsWithCity(lon, lat, SP.getOnlingeSign());
    }

    public Flowable<SimpleResponse<String>> addAddress(String lon, String lat, String address, String contactName, String contactPhone, String contactIdCard, String realName, String postCode) {
        // Builds the body by hand instead of through a bean. Coordinates are joined as "lon,lat",
        // for example "116.4" and "39.9" give "116.4,39.9". A null lon or lat would appear
        // literally as "null" in that string. The sign is read from SP now.
        Map map = new HashMap();
        map.put("coor", lon + "," + lat);
        map.put("jtdz", address);
        map.put("lxr", contactName);
        map.put("lxdh", contactPhone);
        map.put("lxrcardid", contactIdCard);
        map.put("onlineSign", SP.getOnlingeSign());
        map.put("realname", realName);
        map.put("postcode", postCode);
        // Because a finished RequestBody is passed to the service, Retrofit sends it unchanged.
        // This JSON is produced by GsonUtil, not by the GsonConverterFactory used for bean bodies.
        String s = GsonUtil.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        return service.addAddress(requestBody);
    }

    public Flowable<SimpleResponse<String>> edtAddr(String lon, String lat, String address, String contactName, String contactPhone, String addressId, String contactIdCard, String realName, String postCode) {
        // The same hand-built JSON as addAddress, plus psdzid carrying the id of the address being
        // edited.
        Map map = new HashMap();
        map.put("coor", lon + "," + lat);
        map.put("jtdz", address);
        map.put("psdzid", addressId);
        map.put("lxr", contactName);
        map.put("lxdh", contactPhone);
        map.put("lxrcardid", contactIdCard);
        map.put("onlineSign", SP.getOnlingeSign());
        map.put("realname", realName);
        map.put("postcode", postCode);
        String s = GsonUtil.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        return service.edtAddr(requestBody);
    }

    /**
     * Sends the cart entry id with its new goodsCount. shoppingCartUpData1 hits the same endpoint
     * with both org id spellings and retailer added.
     */
    public Flowable<SimpleResponse<ShoppingCartNumber>> shoppingCartUpData(int goodsCount,
                                                                           String id) {
        RequestBean requestBean = new RequestBean();
        requestBean.goodsCount = goodsCount;
        requestBean.id = id;

        return service.shoppingCartUpData(requestBean);
    }


    public Flowable<SimpleResponse<ShoppingCartNumber>> shoppingCartUpData1(int goodsCount,
                                                                            String id,
                                                                            String orgId,
                                                                            String retailer) {
        RequestBean requestBean = new RequestBean();
        requestBean.goodsCount = goodsCount;
        requestBean.id = id;
        requestBean.orgId = orgId;
        requestBean.retailer = retailer;
        requestBean.orgid = orgId;

        return service.shoppingCartUpData(requestBean);
    }


    public Flowable<SimpleResponse<List<ShoppingCartGoods>>> getShoppingCartInfo() {
        // Always asks for the cart under the same literal org id, in both spellings.
        // getShoppingCartInfo1 lets the caller choose instead.
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = "1101";
        requestBean.orgid = "1101";

        return service.getShoppingCartInfo(requestBean);
    }

    public Flowable<SimpleResponse<List<ShoppingCartGoods>>> getShoppingCartInfo1(RequestBean requestBean) {
        return service.getShoppingCartInfo(requestBean);
    }

    /**
     * The single argument is null. getSubXzList and getXzName below pass a code string instead.
     */
    public Flowable<SimpleResponse<List<SfBean>>> getSfList() {
        return service.getSfList(null);
    }


    /**
     * A return request built from four plain strings. pics is one string, so several pictures must
     * already be combined by the caller.
     */
    public Flowable<SimpleResponse<String>> getTHSQ(String orderId, String reason, String remark, String pics) {
        return service.getTHSQ(orderId, reason, remark, pics);
    }


    public Flowable<SimpleResponse<List<SfBean>>> getSubXzList(String parentCode) {
        return service.getSubXzList(parentCode);
    }

    public Flowable<SimpleResponse<List<SfBean>>> getXzName(String code) {
        return service.getXzName(code);
    }

    //获取用户数据
    public Flowable<SimpleNotBodyUserInfoResponse> getUserInfo() {

        // Both the user id and the sign are read from SP at call time. The reply is a
        // SimpleNotBodyUserInfoResponse rather than the SimpleResponse wrapper used elsewhere.
        return service.userinfo(SP.getUserId(), SP.getOnlingeSign());
    }

    public Flowable<SimpleNotBodyUserInfoResponse> getUserInfoZ(String userType) {

        // Same as getUserInfo plus a userType string, sent to the userinfoZ endpoint.
        return service.userinfoZ(SP.getUserId(), SP.getOnlingeSign(), userType);
    }


    //修改用户姓名
    public Flowable<SimpleResponse<String>> updateUserName(String userName) {
        // Sends the new name as a plain argument together with the SP sign.
        return service.updateUserName(userName, SP.getOnlingeSign());
    }

    //修改logo
    public Flowable<SimpleResponse<String>> editUserLogo(MultipartBody file) {
        // Passes the multipart image body unchanged. The caller must include whatever identifies
        // the user in that body, since nothing is added here.
        return service.editUserLogo(file);
    }

    /**
     * vertify and captchaByUser each pair their single argument with the current SP sign.
     */
    public Flowable<SimpleResponse<String>> vertify(String code) {
        return service.vertify(code, SP.getOnlingeSign());
    }

    public Flowable<SimpleResponse<String>> captchaByUser(String phone) {
        return service.captchaByUser(phone, SP.getOnlingeSign());
    }

    /**
     * Calls a three-argument captcha overload, distinct from the RequestBean one used by captcha
     * above. Its reply is parsed as SimpleNotBodyResponse wrapping SimpleString.
     */
    public Flowable<SimpleNotBodyResponse<SimpleString>> captchaF(String phone, String type) {
        return service.captcha(phone, SP.getOnlingeSign(),type);
    }
    /**
     * Exposes the raw service for endpoints without a wrapper. Calls made through it skip the
     * wrappers' defaults, such as fixed page sizes, duplicated org ids and the SP sign.
     */
    public ApiService getApiService() {
        return service;
    }

    //首页
    public Flowable<SimpleResponse<HomePageBean>> getZIndex(String goodsorgid,
                                                            int pageNo,
                                                            int pageSize,
                                                            String firtypecode,
                                                            String sectypecode,
                                                            String orderby,
                                                            String goodsname,
                                                            String tradecode,
                                                            double lon,
                                                            double lat) {
        // Home page query. It uses RequestBean's lowercase firtypecode and sectypecode fields, not
        // firTypeCode, and includes the always-present lon and lat.
        RequestBean requestBean = new RequestBean();

        requestBean.goodsorgid = goodsorgid;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.firtypecode = firtypecode;
        requestBean.sectypecode = sectypecode;
        requestBean.orderby = orderby;
        requestBean.goodsname = goodsname;
        requestBean.tradecode = tradecode;
        requestBean.lon = lon;
        requestBean.lat = lat;

        return service.getHomePage(requestBean);
    }
    //社区
    public Flowable<SimpleResponse<List<WhGoodsLstBean2>>> getZIndex3(int pageNo,
                                                                     int pageSize,
                                                                     String context) {
        // Paged list filtered by the context string, from the getLptforumByPage endpoint.
        // getZIndex4 below omits the filter and calls getLptforumByPage2.
        RequestBean requestBean = new RequestBean();

        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.context = context;

        return service.getLptforumByPage(requestBean);
    }
    //话题
    public Flowable<SimpleResponse<List<WhGoodsLstBean2>>> getZIndex4(int pageNo,
                                                                      int pageSize) {
        RequestBean requestBean = new RequestBean();

        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;

        return service.getLptforumByPage2(requestBean);
    }
    //详情评论
    public Flowable<SimpleResponse<List<WhGoodsLstBean2.FeedListBean>>> getZIndex5(int pageNo,
                                                                      int pageSize,
                                                                      String id) {
        // Pages through the entries for one item identified by id. The reply is parsed as
        // FeedListBean elements rather than WhGoodsLstBean2.
        RequestBean requestBean = new RequestBean();

        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.id = id;

        return service.getLptforumByPag(requestBean);
    }

    public Flowable<SimpleResponse<HomePageBean2>> getZIndex2(String goodsorgid,
                                                            int pageNo,
                                                            int pageSize,
                                                            String firtypecode,
                                                            String sectypecode,
                                                            String orderby,
                                                            String goodsname,
                                                            String tradecode,
                                                            double lon,
                                                            double lat,
                                                            String isoncart) {
        // Same query as getZIndex plus isoncart. It is sent to getHomePage2 and parsed into
        // HomePageBean2.
        RequestBean requestBean = new RequestBean();

        requestBean.goodsorgid = goodsorgid;
        requestBean.goodsorgid = goodsorgid;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.firtypecode = firtypecode;
        requestBean.sectypecode = sectypecode;
        requestBean.orderby = orderby;
        requestBean.goodsname = goodsname;
        requestBean.tradecode = tradecode;
        requestBean.lon = lon;
        requestBean.lat = lat;
        requestBean.isoncart = isoncart;

        return service.getHomePage2(requestBean);
    }


    //商家注册
    public Flowable<SimpleResponse<String>> regRetailer(RequestBean requestBean){
        // This pass-through and the ones below send a caller-built RequestBean unchanged. The
        // caller must set every field the endpoint reads.
        return service.regRetailer(requestBean);
    }

    //后台订单查询
    public Flowable<SimpleResponse<List<ZOrderManagementBean>>> getOrderList(RequestBean requestBean){
        return service.getOrderList(requestBean);
    }

    public Flowable<SimpleResponse<String>> CancelOrder(RequestBean requestBean){
        return service.CancelOrder(requestBean);
    }



    //支付方式
    public Flowable<SimpleResponse<String>> placeOrderPayZ(String orderId,
                                                          int payType) {
        // Same body as placeOrderPay, with busiType again always 1, but sent to placeOrderPayZ.
        RequestBean requestBean = new RequestBean();
        requestBean.orderId = orderId;
        requestBean.payType = payType;
        requestBean.busiType = 1;

        return service.placeOrderPayZ(requestBean);
    }

    //下单
    public Flowable<SimpleResponse<PlaceOrderResultBean>> addOrderNew(RequestBean requestBean) {
        // addOrderNew and addOrder both take caller-built beans and parse PlaceOrderResultBean.
        // They differ only in the endpoint.
        return service.addOrderNew(requestBean);
    }

    //下单
    public Flowable<SimpleResponse<PlaceOrderResultBean>> addOrder(RequestBean requestBean) {
        return service.addOrder(requestBean);
    }

    //商品分类
    public Flowable<SimpleResponse<ArrayList<Classification>>> getSublptGoodsCate(RequestBean requestBean){
        return service.getSublptGoodsCate(requestBean);
    }

    //获取orgid
    public Flowable<SimpleResponse<String>> getSublptOrgid(){
        // Sends an empty bean. The reply wraps a plain string.
        RequestBean requestBean = new RequestBean();

        return service.getSublptOrgid(requestBean);
    }

    public Flowable<SimpleResponse<List<SalesRetailerGoodsCategoryBean>>> salesRetailerGoodsCategory(RequestBean requestBean){
        return service.salesRetailerGoodsCategory(requestBean);
    }

    //后台订单状态修改
    public Flowable<SimpleResponse<String>> ZupOrderState(String orderId,
                                                         String orderstate){
        // Same two fields as upOrderState, sent to the ZupOrderState endpoint instead.
        RequestBean requestBean = new RequestBean();
        requestBean.orderId = orderId;
        requestBean.orderstate = orderstate;

        return service.ZupOrderState(requestBean);
    }

    /**
     * Caller-built bean; the count comes back as a string inside SimpleResponse.
     */
    public Flowable<SimpleResponse<String>> getHotelCount(RequestBean requestBean){
        return service.getHotelCount(requestBean);
    }

    public Flowable<SimpleResponse<CateringHomePageBean>> cateringHomePage(RequestBean requestBean){
        return service.cateringHomePage(requestBean);
    }

    //保存餐厅信息
    public Flowable<SimpleResponse<SaveRestaurantBean>> saveRestaurant(RequestBean requestBean){
        // Caller-built bean; the reply is parsed into SaveRestaurantBean.
        return service.saveRestaurant(requestBean);
    }

    public Flowable<SimpleResponse<List<GetInfoBean>>> getinfo(RequestBean requestBean){
        return service.getinfo(requestBean);
    }

    //酒店页面
    public Flowable<SimpleResponse<HotelBean>> getHotelPage(RequestBean requestBean){
        // getHotelPage and getHotelRoomList each take a caller-built bean and parse different
        // response types.
        return service.getHotelPage(requestBean);
    }
    //客房
    public Flowable<SimpleResponse<HotelRoomListBean>> getHotelRoomList(RequestBean requestBean){
        return service.getHotelRoomList(requestBean);
    }

    public Flowable<SimpleResponse<List<GetHotelComplaintBean>>> getHotelComplaint(RequestBean requestBean){
        return service.getHotelComplaint(requestBean);
    }

    //pingjia
    public Flowable<SimpleResponse<List<EvaluationBean>>> getHotelEvaluation(RequestBean requestBean){
        return service.getHotelEvaluation(requestBean);
    }

    public Flowable<SimpleResponse<String>> upSublptPass(RequestBean requestBean){
        return service.upSublptPass(requestBean);
    }
    /**
     * takeOrder, refusedOrder and ZsendOrder are plain pass-throughs. Any order-state sequence
     * between them is enforced by the server, not here.
     */
    public Flowable<SimpleResponse<String>> takeOrder(RequestBean requestBean){
        return service.takeOrder(requestBean);
    }
    public Flowable<SimpleResponse<String>> refusedOrder(RequestBean requestBean){
        return service.refusedOrder(requestBean);
    }

    public Flowable<SimpleResponse<String>> ZsendOrder(RequestBean requestBean){
        return service.ZsendOrder(requestBean);
    }


    public Flowable<SimpleResponse<List<GetThsqListBean>>>  getThsqList(RequestBean requestBean){
        return service.getThsqList(requestBean);
    }

    /**
     * agreeRefund and refusedRefund each send the caller's bean to their own endpoint. Nothing
     * here stops both being called for the same request.
     */
    public Flowable<SimpleResponse<String>>  agreeRefund(RequestBean requestBean){
        return service.agreeRefund(requestBean);
    }
    public Flowable<SimpleResponse<String>>  refusedRefund(RequestBean requestBean){
        return service.refusedRefund(requestBean);
    }


    /**
     * Login pass-through whose reply wraps a plain string. Storing any sign it returns is left to
     * the caller.
     */
    public Flowable<SimpleResponse<String>>  loginSublpt(RequestBean requestBean){
        return service.loginSublpt(requestBean);
    }

    //餐厅派送
    public Flowable<SimpleResponse<String>>  diningSendOrder(RequestBean requestBean){
        return service.diningSendOrder(requestBean);
    }





}
