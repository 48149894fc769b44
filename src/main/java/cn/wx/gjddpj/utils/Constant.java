/*
 * Holds shared constants: class-status codes, string key names for school, server and login
 * values, the search screen's request and result codes, search-history keys, search type ids and
 * the cap on cached items. The status and key fields are not final, so they are not compile-time
 * constants and cannot be used as switch case labels.
 */
package cn.wx.gjddpj.utils;

/**
 * Description : 常量工具类
 */

public class Constant {
    /**
     * Status codes run from 0 to 3, with 0 meaning not started.
     */
    public static int STATUS_IN_CLASS = 1;  //上课中状态
    public static int STATUS_END_CLASS = 2; //已下课状态
    public static int STATUS_NOT_START = 0; //未开始上课
    public static int STATUS_SSXK = 3; //实时下课

    public static String SCHOOLID = "schoolId";
    public static String SCHOOLNAME = "schoolName";
    public static String SYHADDRESS = "syhAddress";
    public static String SYHPORT = "syhPort";

    public static String AVATAR = "avatar";
    public static String ISLOGIN = "isLogin";
    public static String LOGINACCOUNT = "loginAccount";
    public static String PASSWORD = "password";
    public static String NAME = "name";
    public static String TOKENVALUE = "tokenValue";
    public static String USERID = "userId";
    public static String USERNAME = "userName";

    /*请求码*/
    public static final int CODE_REQUEST_SEARCH = 1001;
    public static final int CODE_RESULT_SEARCH = 1002;

    /*搜索页*/
    public static final String SEARCH = "search";
    public static final String SEARCH_TYPE = "search_type";//搜索页面的类型
    public static final String SEARCH_HISTORY_SSXK = "search_history_ssxk";//搜索历史
    /**
     * There are five history keys but only three SEARCH_TYPE ids (1 to 3) below.
     */
    public static final String SEARCH_HISTORY_PKJH = "search_history_pkjh";
    public static final String SEARCH_HISTORY_PKB = "search_history_pkb";
    public static final String SEARCH_HISTORY_ZYTK = "search_history_zytk";
    public static final String SEARCH_HISTORY_DP = "search_history_dp";

    public static final int SEARCH_TYPE_SSXK = 1;//实时下课
    public static final int SEARCH_TYPE_PKJH = 2;//排课计划
    public static final int SEARCH_TYPE_ZYTK = 3;

    /**
     * At most 30 cached entries.
     */
    public static final int SEARCH_MAX_ITEM = 30;//缓存最大条数
}
