/*
 * Wraps each server endpoint declared in WXManager as a static method that builds the request,
 * sends it through one lazily created Retrofit client and returns the raw response text. The
 * singleton's constructor sets up OkHttp with ten-second timeouts and reads NetConfig.URL_BASE
 * once, so a changed base URL applies only after reSetBaseUrl clears the instance. Most methods
 * read the token, and often the school id, from WXApp.instance at the moment they are called. JSON
 * bodies are assembled with org.json and wrapped as application/json. Every method maps the
 * ResponseBody to a String, leaving parsing to the caller.
 */
package cn.wx.gjddpj.net;

import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.utils.AesEcbUtils;
import cn.wx.gjddpj.utils.EmptyUtil;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class WXClient {

    /**
     * Volatile so that a thread which sees a non-null value outside the lock also sees a fully
     * constructed client; reSetBaseUrl sets it back to null.
     */
    private static volatile WXClient mInstance = null;

    /**
     * Double-checked locking: the first check skips the lock once the client exists, and the
     * second check inside the lock stops two threads that both saw null from each constructing a
     * client.
     */
    public static WXClient getInstance() {
        if (mInstance == null) {
            synchronized (WXClient.class) {
                if (mInstance == null) {
                    mInstance = new WXClient();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only drops the reference; the next getInstance call runs the constructor again and picks up
     * the current NetConfig.URL_BASE. Observables already returned still use the previous client's
     * Retrofit service.
     */
    public void reSetBaseUrl(){
        if (mInstance != null){
            mInstance = null;
        }
    }

    private OkHttpClient mOkHttpClient;

    /**
     * Retrofit-generated implementation of WXManager; every static method of this class reaches
     * the server through it via getInstance().
     */
    private WXManager wxManager;

    /**
     * Builds the whole network stack once per instance, in order: logging, a network interceptor,
     * OkHttp with timeouts, then Retrofit bound to the base URL as it is at this moment.
     */
    private WXClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // 只记录请求行和状态，不记录包含令牌和账号信息的请求头与请求体
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Rebuilds each request from a fresh builder and proceeds with it unchanged; as a network
        // interceptor it runs once per network attempt rather than once per call.
        Interceptor baseInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                return chain.proceed(requestBuilder.build());
            }
        };
        // Read, connect and write timeouts each use HTTP_CONNECTION_TIMEOUT, 10 * 1000 = 10000 ms,
        // so each phase may take up to ten seconds on its own.
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(HTTP_CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(HTTP_CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(HTTP_CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(baseInterceptor)
                .retryOnConnectionFailure(true)
                .build();

        // Retrofit requires a base URL ending in "/", hence the appended slash. With no converter
        // factory only RequestBody and ResponseBody work as body types, which is why every
        // WXManager method uses them. RxJava2CallAdapterFactory.create() runs the call on the
        // subscribing thread, so subscribers choose the thread with subscribeOn.
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(NetConfig.URL_BASE + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        wxManager = mRetrofit.create(WXManager.class);
    }

    /**
     * Used by all three OkHttp timeouts, in milliseconds; as a compile-time constant it can be
     * used in the constructor even though it is declared after it.
     */
    private static final int HTTP_CONNECTION_TIMEOUT = 10 * 1000;

    /**
     * 登陆
     *
     * @param loginType
     * @param username
     * @param password
     * @return
     */
    public static Observable<String> userLogin(String loginType, String username, String password) {
        // Builds an object with loginType, username, password, pfId and tokenType; pfId and
        // tokenType come from NetConfig, so every login carries the same pair.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginType", loginType);
            // Only the two credentials go through AesEcbUtils.encryptSaas; loginType and the
            // NetConfig fields are sent as plain JSON values.
            jsonObject.put("username", AesEcbUtils.encryptSaas(username));
            jsonObject.put("password", AesEcbUtils.encryptSaas(password));
            jsonObject.put("pfId", NetConfig.pfId);
            jsonObject.put("tokenType", NetConfig.tokenType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<ResponseBody> observable = getInstance().wxManager.userLogin(requestBody);
        // The Observable is cold: nothing is sent until it is subscribed, but the JSON above is
        // already built, so the values are fixed at call time. string() reads the whole body into
        // memory and closes it.
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 清空日志
     */
    public static Observable<String> deleteLogClear() {
        // The body is a one-element JSON array holding the current WXApp.instance.userId, not an
        // object.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(WXApp.instance.userId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());
        // The token goes in the Authorization header and the school id in the tenant-id header,
        // the same pattern most requests below follow.
        Observable<ResponseBody> observable = getInstance().wxManager.deleteLogClear(WXApp.instance.tokenValue, WXApp.instance.schoolId, requestBody);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 注销
     *
     * @return
     */
    public static Observable<String> offUser() {
        // No body: this DELETE request is identified only by the Authorization and tenant-id
        // headers.
        Observable<ResponseBody> observable = getInstance().wxManager.offUser(WXApp.instance.tokenValue, WXApp.instance.schoolId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 刷新Token
     *
     * @return
     */
    public static Observable<String> refreshToken() {
        // Sends the token currently stored in WXApp.instance. This method does not store the token
        // returned in the response; requests built before the subscriber stores it keep the old
        // value.
        Observable<ResponseBody> observable = getInstance().wxManager.refreshToken(WXApp.instance.tokenValue);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 注册用户时判断是否已存在：
     *
     * @param condition 要检查的账号
     */
    public static Observable<String> checkAccountExits(String condition) {
        // condition is forwarded unchanged as the condition query parameter, and no token header
        // is attached.
        Observable<ResponseBody> observable = getInstance().wxManager.checkAccountExits(condition);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 查询学校信息
     */
    public static Observable<String> getSchool() {
        // Unlike most methods, this one sends the user id as a userId query parameter and no
        // tenant-id header.
        Observable<ResponseBody> observable = WXClient.getInstance().wxManager.getSchool(WXApp.instance.tokenValue, WXApp.instance.userId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 获取短信验证码
     *
     * @param account 手机号
     * @return
     */
    public static Observable<String> sendSms(String account) {
        // The account argument becomes the phone query parameter; no token is attached.
        Observable<ResponseBody> observable = getInstance().wxManager.sendSms(account);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 短信验证码校验
     *
     * @param phone 账号
     * @param code  验证码
     * @return
     */

    public static Observable<String> checkSms(String phone, String code) {
        // phone is sent under the query name phoneNumber and code under code; no token is
        // attached.
        Observable<ResponseBody> observable = getInstance().wxManager.checkSms(phone, code);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 忘记密码
     *
     * @param code        验证码
     * @param password    密码
     * @param phoneNumber 手机号码
     * @return
     */
    public static Observable<String> forgetPwd(String code, String password, String phoneNumber) {
        // Keys are code, password and phoneNumber, each added as passed; no token header is
        // attached.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("password", password);
            jsonObject.put("phoneNumber", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<ResponseBody> observable = getInstance().wxManager.forgetPwd(requestBody);
        return observable.map(responseBody -> responseBody.string());
    }

    public static Observable<String> register(String phone, String code, String pwd) {
        // Keys are phone, code, pwd and pwdCheck; no token header is attached.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
            jsonObject.put("pwd", pwd);
            // pwdCheck is filled from the same pwd argument, so the two values sent always match.
            jsonObject.put("pwdCheck", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<ResponseBody> observable = getInstance().wxManager.register(requestBody);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 验证码code获取学校信息
     *
     * @return
     */
    public static Observable<String> getSchoolInfoByCode(String token, String code) {
        // Takes the token as an argument rather than from WXApp.instance, so it works with a token
        // that has not been stored there.
        Observable<ResponseBody> observable = getInstance().wxManager.getSchoolInfoByCode(token, code);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 绑定学校
     *
     * @return
     */
    public static Observable<String> bindSchool(String tokenValue, String schoolId, String userId) {

        // All three values are explicit arguments: the token goes in the Authorization header,
        // while schoolId and userId travel as query parameters of a POST with no body.
        Observable<ResponseBody> observable = getInstance().wxManager.bindSchool(tokenValue, schoolId, userId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 首页数据
     *
     * @return
     */
    public static Observable<String> getHomeData() {
        Observable<ResponseBody> observable = getInstance().wxManager.getHomeData(WXApp.instance.tokenValue, WXApp.instance.schoolId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 课表查询
     *
     * @return
     */
    public static Observable<String> getSsxkList(int pageNum, int pageSize, String queryName, String filterFieldOne,
                                                 String filterFieldFour, String filterFieldTwo, String filterFieldThree) {
        // pageNum and pageSize are always sent; every other key is optional. For example, with
        // filters "0", "3", "0", "0" only "filterFieldFour":"3" joins the paging keys, plus
        // queryName when EmptyUtil.isNotEmpty accepts it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            if (EmptyUtil.isNotEmpty(queryName))
                jsonObject.put("queryName", queryName);
            // "0" leaves a key out. equals is called on each filter, so none of them may be null.
            // The parameters come in the order One, Four, Two, Three, so callers must follow that
            // order rather than the numbering.
            if (!filterFieldOne.equals("0")) {
                jsonObject.put("filterFieldOne", filterFieldOne);
            }
            if (!filterFieldFour.equals("0")) {
                jsonObject.put("filterFieldFour", filterFieldFour);
            }
            if (!filterFieldTwo.equals("0")) {
                jsonObject.put("filterFieldTwo", filterFieldTwo);
            }
            if (!filterFieldThree.equals("0")) {
                jsonObject.put("filterFieldThree", filterFieldThree);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<ResponseBody> observable = getInstance().wxManager.getSsxkList(WXApp.instance.tokenValue,
                WXApp.instance.schoolId, requestBody);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 自由听课
     *
     * @return
     */
    public static Observable<String> getZytkList(int pageNum, int pageSize, String queryName, String filterFieldOne,
                                                 String filterFieldTwo) {
        // Uses the same paging scheme as getSsxkList, but only filterFieldOne is dropped on "0";
        // filterFieldTwo is always put, even when it is "0".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            if (EmptyUtil.isNotEmpty(queryName))
                jsonObject.put("queryName", queryName);
            if (!filterFieldOne.equals("0")) {
                jsonObject.put("filterFieldOne", filterFieldOne);
            }
            jsonObject.put("filterFieldTwo", filterFieldTwo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<ResponseBody> observable = getInstance().wxManager.getZytkList(WXApp.instance.tokenValue,
                WXApp.instance.schoolId, requestBody);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 评课计划列表
     *
     * @return
     */
    public static Observable<String> getPkjhList(int pageNum, int pageSize, String queryName, String filterFieldOne,
                                                 String filterFieldTwo, String filterFieldThree) {
        // filterFieldOne is dropped on "0" and filterFieldTwo is always put. filterFieldThree uses
        // "-1" as its omit value, so "0" is sent for it. For example, ("0", "2", "-1") adds only
        // "filterFieldTwo":"2" beside the paging keys and optional queryName.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            if (EmptyUtil.isNotEmpty(queryName))
                jsonObject.put("queryName", queryName);
            if (!filterFieldOne.equals("0")) {
                jsonObject.put("filterFieldOne", filterFieldOne);
            }
            jsonObject.put("filterFieldTwo", filterFieldTwo);
            if (!filterFieldThree.equals("-1")) {
                jsonObject.put("filterFieldThree", filterFieldThree);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<ResponseBody> observable = getInstance().wxManager.getPkjhList(WXApp.instance.tokenValue,
                WXApp.instance.schoolId, requestBody);
        return observable.map(responseBody -> responseBody.string());
    }
    /**
     * 加入计划
     *
     * @return
     */
    public static Observable<String> joinPlan(String curriculumId) {
        // The curriculum id goes as a query parameter on a POST with no body.
        Observable<ResponseBody> observable = getInstance().wxManager.joinPlan(WXApp.instance.tokenValue,
                WXApp.instance.schoolId, curriculumId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 退出计划
     *
     * @return
     */
    public static Observable<String> exitPlan(String planId) {
        // Takes a plan id, not the curriculum id that joinPlan uses, and also sends it as a query
        // parameter on a body-less POST.
        Observable<ResponseBody> observable = getInstance().wxManager.exitPlan(WXApp.instance.tokenValue,
                WXApp.instance.schoolId, planId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 楼
     *
     * @return
     */
    public static Observable<String> getLouList() {
        // Takes only the two standard headers; the response text is handed on unparsed.
        Observable<ResponseBody> observable = getInstance().wxManager.getLouList(WXApp.instance.tokenValue, WXApp.instance.schoolId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 楼层
     *
     * @param buildingId 楼id
     * @return
     */
    public static Observable<String> getLouCengList(String buildingId) {
        // buildingId is sent as a query parameter along with the token and tenant-id headers.
        Observable<ResponseBody> observable = getInstance().wxManager.getLouCengList(WXApp.instance.tokenValue, WXApp.instance.schoolId, buildingId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 教室
     *
     * @param buildingFloorId 楼层id
     * @return
     */
    public static Observable<String> getRoomList(String buildingFloorId) {
        // buildingFloorId is sent as a query parameter; the method is otherwise the same as
        // getLouCengList.
        Observable<ResponseBody> observable = getInstance().wxManager.getRoomList(WXApp.instance.tokenValue, WXApp.instance.schoolId, buildingFloorId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 获取教室列表树状结构
     *
     * @return
     */
    public static Observable<String> getRoomTree() {
        Observable<ResponseBody> observable = getInstance().wxManager.getRoomTree(WXApp.instance.tokenValue, WXApp.instance.schoolId);
        return observable.map(responseBody -> responseBody.string());
    }
    /**
     * 学院列表
     *
     * @return
     */
    public static Observable<String> getXueYuanList() {
        Observable<ResponseBody> observable = getInstance().wxManager.getXueYuanList(WXApp.instance.tokenValue, WXApp.instance.schoolId);
        return observable.map(responseBody -> responseBody.string());
    }
    /**
     * 第一个图表数据
     *
     * @return
     */
    public static Observable<String> homePageTrend() {
        // homePageTrend and homePageRanking each take only the two standard headers, and their
        // responses are returned as raw text.
        Observable<ResponseBody> observable = getInstance().wxManager.homePageTrend(WXApp.instance.tokenValue, WXApp.instance.schoolId);
        return observable.map(responseBody -> responseBody.string());
    }
    /**
     * 第二个图表数据
     *
     * @return
     */
    public static Observable<String> homePageRanking() {
        Observable<ResponseBody> observable = getInstance().wxManager.homePageRanking(WXApp.instance.tokenValue, WXApp.instance.schoolId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 首页评课
     *
     * @return
     */
    public static Observable<String> tourData() {
        // Uses the same two headers as the other home page calls, with no parameters.
        Observable<ResponseBody> observable = WXClient.getInstance().wxManager.tourData(WXApp.instance.tokenValue,
                WXApp.instance.schoolId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 评课报告
     *
     * @return
     */
    public static Observable<String> commentList(int pageNum, int pageSize, String queryName) {
        // The paging keys are always sent and queryName only when EmptyUtil.isNotEmpty accepts it;
        // this request has no filter fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            if (EmptyUtil.isNotEmpty(queryName))
                jsonObject.put("queryName", queryName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<ResponseBody> observable = getInstance().wxManager.commentList(WXApp.instance.tokenValue,
                WXApp.instance.schoolId, requestBody);
        return observable.map(responseBody -> responseBody.string());
    }
    /**
     * 评课删除
     *
     * @return
     */
    public static Observable<String> commentDelete(String commentId) {
        // Deletion is requested with a GET that carries the comment id as a query parameter, as
        // WXManager declares it.
        Observable<ResponseBody> observable = getInstance().wxManager.commentDelete(WXApp.instance.tokenValue,
                WXApp.instance.schoolId,commentId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 是否是管理员
     *
     * @return
     */
    public static Observable<String> isAdmin() {

        // Returns the raw response text; deciding admin status from it is left to the subscriber.
        Observable<ResponseBody> observable = WXClient.getInstance().wxManager.isAdmin(WXApp.instance.tokenValue,
                WXApp.instance.schoolId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 评课得分分布
     *
     * @return
     */
    public static Observable<String> pingKeDeFen() {
        Observable<ResponseBody> observable = getInstance().wxManager.pingKeDeFen(WXApp.instance.tokenValue,
                WXApp.instance.schoolId);
        return observable.map(responseBody -> responseBody.string());
    }

    /**
     * 评课表
     *
     * @return
     */
    public static Observable<String> pingKeBiao(int pageNum, int pageSize, String queryName, int field, int sort) {
        // field and sort are always sent as numbers, alongside pageNum and pageSize; queryName is
        // optional as in the other list requests.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("field", field);
            jsonObject.put("sort", sort);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            if (EmptyUtil.isNotEmpty(queryName))
                jsonObject.put("queryName", queryName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<ResponseBody> observable = getInstance().wxManager.pingKeBiao(WXApp.instance.tokenValue,
                WXApp.instance.schoolId, requestBody);
        return observable.map(responseBody -> responseBody.string());
    }
    /**
     * 查询评价记录信息详情
     *
     * @return
     */
    public static Observable<String> recordInfo(String scoreRecordId) {
        // scoreRecordId is a query parameter of a GET sent with the usual token and tenant-id
        // headers.
        Observable<ResponseBody> observable = getInstance().wxManager.recordInfo(WXApp.instance.tokenValue,
                WXApp.instance.schoolId,scoreRecordId);
        return observable.map(responseBody -> responseBody.string());
    }


}
