/*
 * Names every stored login and profile value and reads or writes it through the app's single
 * preferences file. Each getter wraps one key, and get and set are the only string paths. The
 * first-launch flag is the one value kept as a boolean. Other code writes the public keys
 * directly, while the private ones are reached only through the accessors here.
 */
package com.quanora.dragonservicecenter.utils;

/**
 * Preference keys and the getters for the values the login and the other screens store under
 * them through SharedPreferencesUtil. A value never stored reads as "".
 */
public class SP {
    /**
     * Other screens pass these names to SharedPreferencesUtil when they store values. Renaming one
     * here means values already stored under the old name are no longer found.
     */
    public static final String ONLINESIGN = "onlineSign";
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    public static final String ROLE_TYPE = "roleType";
    public static final String ORGTYPE = "orgType";
    public static final String ORG_ID = "orgId";
    public static final String DEPT_CODE = "deptCode";
    public static final String EMPLOYID = "employId";
    public static final String EMPLOY_NAME = "employName";
    public static final String EMPLOYRLE_TYPE = "employRoleType";
    public static final String NETSHOT_NAME = "netShopName";
    public static final String NETSHOPTYPE = "netShopType";
    public static final String NETSHOPSTATE = "netShopState";
    public static final String SUPPLIERNAME = "supplierName";
    public static final String SUPPLIERTYPE = "supplierType";
    public static final String SUPPLIERSTATE = "supplierState";
    public static final String YHTX = "yhtx";
    public static final String DPMS = "dpms";
    public static final String DPLOG = "dplog";
    public static final String MEMBERID = "memberId";
    public static final String TUIGUANGID = "tuiguangId";
    public static final String HXMEMBERID = "hxMemberId";
    public static final String HUANXINGID = "huanxingId";
    public static final String ORDERNO = "orderNo";
    public static final String LXR = "lxr";
    public static final String LXDH = "lxdh";
    public static final String JTDZ = "jtdz";
    public static final String JJR = "jjr";
    public static final String JJDZ = "jjdz";
    public static final String JJDH = "jjdh";
    /** LoginActivity stores the OPC org id under this literal name. */
    private static final String SUB_ORG_ID = "SubOrgid";
    private static final String HAS_VIDEO_USER_INFO = "hasVideoUserInfo";
    private static final String STAR_TYPE = "starType";
    private static final String FIRST_LAUNCHED = "firstLaunched";

    /**
     * A missing key gives "" rather than null, so callers test for an empty string; storing null
     * through set removes the key, which then also reads as "".
     */
    private static String get(String key) {
        return SharedPreferencesUtil.getInstance().getPrefString(key, "");
    }

    /**
     * Writes through apply, so the next get sees the value at once while the disk write finishes
     * in the background.
     */
    private static void set(String key, String value) {
        SharedPreferencesUtil.getInstance().setPrefString(key, value);
    }

    public static String getOnlingeSign() {
        return get(ONLINESIGN);
    }

    public static String getUserId() {
        return get(USER_ID);
    }

    public static String getUserName() {
        return get(USER_NAME);
    }

    public static String getRoleType() {
        return get(ROLE_TYPE);
    }

    public static String getOrgtype() {
        return get(ORGTYPE);
    }

    public static String getOrgId() {
        return get(ORG_ID);
    }

    /**
     * Replaces the org id stored at login; every later getOrgId returns the new value.
     */
    public static void setOrgId(String orgId) {
        set(ORG_ID, orgId);
    }

    /**
     * Reads the key stored under its literal name, which the public constants do not expose.
     */
    public static String getSubOrgId() {
        return get(SUB_ORG_ID);
    }

    public static String getDeptCode() {
        return get(DEPT_CODE);
    }

    public static String getEMPLOYID() {
        return get(EMPLOYID);
    }

    public static String getEmployName() {
        return get(EMPLOY_NAME);
    }

    public static String getEmployrleType() {
        return get(EMPLOYRLE_TYPE);
    }

    public static String getNetshotName() {
        return get(NETSHOT_NAME);
    }

    public static String getNetshoptype() {
        return get(NETSHOPTYPE);
    }

    public static String getNetshopstate() {
        return get(NETSHOPSTATE);
    }

    public static String getSuppliertype() {
        return get(SUPPLIERTYPE);
    }

    public static String getSupplierstate() {
        return get(SUPPLIERSTATE);
    }

    public static String getYHTX() {
        return get(YHTX);
    }

    public static String getDPMS() {
        return get(DPMS);
    }

    public static String getDPLOG() {
        return get(DPLOG);
    }

    public static String getStarType() {
        return get(STAR_TYPE);
    }

    public static void setStarType(String starType) {
        set(STAR_TYPE, starType);
    }

    /**
     * The server's user flag; "1" means the video user info has been filled in.
     */
    public static void setHasVideoUserInfo(String userflag) {
        set(HAS_VIDEO_USER_INFO, userflag);
    }

    /**
     * Only the exact string "1" gives true; "0", any other flag and a never-stored value all give
     * false.
     */
    public static boolean getHasVideoUserInfo() {
        return "1".equals(get(HAS_VIDEO_USER_INFO));
    }

    /**
     * True once the user has accepted the terms on the first launch (setFirstLaunched).
     */
    public static boolean isFirstLaunched() {
        // Defaults to false, so a fresh install, or a file emptied by clearPreference, reads as
        // not yet launched.
        return SharedPreferencesUtil.getInstance().getPrefBoolean(FIRST_LAUNCHED, false);
    }

    /**
     * No setter turns this back to false; only clearing the whole preferences file resets the
     * flag.
     */
    public static void setFirstLaunched() {
        SharedPreferencesUtil.getInstance().setPrefBoolean(FIRST_LAUNCHED, true);
    }
}
