/*
 * Static network settings: a changeable base URL, the login fields pfId and tokenType, and two
 * HTTP status codes.
 */
package cn.wx.gjddpj.net;

public class NetConfig {
        public static String URL_BASE = "https://service.example";
        public static String DEFAULT = "https://service.example";
    public final static String tokenType = "app";

    /**
     * Takes effect only when WXClient next builds its Retrofit instance.
     */
    public static void setUrlBase(String urlBase) {
        URL_BASE = urlBase;
    }


    public final static long pfId = 1;

    /***
     * token失效
     */
    public static int HTTP_CODE_TOKEN_LOSE = 401;

    /***
     * 444 密码错误次数超过设定值
     */
    public static int HTTP_CODE_PWD_ERROR = 444;


}
