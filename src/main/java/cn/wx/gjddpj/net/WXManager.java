/*
 * Declares the server's REST endpoints for Retrofit, which generates the implementation that
 * WXClient calls. Each method returns an Observable of the raw ResponseBody and takes its inputs
 * as headers, query parameters or a prebuilt RequestBody, because no converter is registered.
 * Paths begin with "/", so Retrofit resolves them from the host root and any path part of the base
 * URL is dropped. Authenticated calls carry the token in Authorization and, for most, the school
 * id in tenant-id.
 */
package cn.wx.gjddpj.net;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only userLogin declares fixed headers, setting its Content-Type and a User-Agent of android.
 * userLogin, register, sendSms, checkSms, forgetPwd and checkAccountExits send no Authorization
 * header. refreshToken, getSchool, getSchoolInfoByCode and bindSchool send Authorization without
 * tenant-id. HTTP methods vary: offUser is a DELETE, commentDelete a GET, and bindSchool, joinPlan
 * and exitPlan are POSTs whose values travel as query parameters rather than a body.
 */
public interface WXManager {

    /**
     * 登陆
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: android"})
    @POST("/gateway/base/login/v1/do")
    Observable<ResponseBody> userLogin(@Body RequestBody requestBody);

    /**
     * 清空日志
     *
     * @return
     */
    @POST("/gateway/base/user/v1/delete/log/clear")
    Observable<ResponseBody> deleteLogClear(@Header("Authorization") String token,
                                            @Header("tenant-id") String tenantId, @Body RequestBody requestBody);

    /**
     * 注销
     *
     * @return
     */

    @DELETE("/gateway/base/system/user/log/off/user")
    Observable<ResponseBody> offUser(@Header("Authorization") String token,
                                     @Header("tenant-id") String tenantId);

    /**
     * 刷新Token
     *
     * @return
     */
    @GET("/gateway/base/login/v1/refresh/token")
    Observable<ResponseBody> refreshToken(@Header("Authorization") String token);

    /**
     * 查询学校信息
     */

    @GET("/gateway/base/system/school/user/hero/get/school/list/current/user")
    Observable<ResponseBody> getSchool(@Header("Authorization") String token, @Query("userId") String userId);

    /**
     * 注册用户时判断是否已存在：
     *
     * @param condition 要检查的账号
     */
    @GET("/gateway/base/system/user/hero/check/account/exits")
    Observable<ResponseBody> checkAccountExits(@Query("condition") String condition);

    /**
     * 获取短信验证码
     *
     * @param phone 手机号
     * @return
     */
    @GET("/gateway/base/login/v1/send/sms/code")
    Observable<ResponseBody> sendSms(@Query("phone") String phone);

    /**
     * 短信验证码校验
     *
     * @param phoneNumber 账号
     * @param code        验证码
     * @return
     */
    @GET("/gateway/base/login/hero/check/sms/code")
    Observable<ResponseBody> checkSms(@Query("phoneNumber") String phoneNumber, @Query("code") String code);

    /**
     * 忘记密码
     *
     * @param requestBody
     * @return
     */
    @POST("/gateway/base/login/hero/forgot/password")
    Observable<ResponseBody> forgetPwd(@Body RequestBody requestBody);

    /**
     * 注册
     *
     * @param requestBody
     * @return
     */
    @POST("/gateway/base/system/user/hero/user/phone/register")
    Observable<ResponseBody> register(@Body RequestBody requestBody);

    /**
     * 首页数据
     *
     * @return
     */
    @GET("/gateway/app/ddxk/WeChat/v1/home/page/stat")
    Observable<ResponseBody> getHomeData(@Header("Authorization") String token, @Header("tenant-id") String tenantId);

    /**
     * 验证码code获取学校信息
     *
     * @param token
     * @param code
     * @return
     */
    @GET("/gateway/base/system/tenant/school/hero/get/school/info/by/code")
    Observable<ResponseBody> getSchoolInfoByCode(@Header("Authorization") String token,
                                                 @Query("code") String code);

    /**
     * 绑定学校
     *
     * @return
     */

    @POST("/gateway/base/system/user/user/apply/bind/school")
    Observable<ResponseBody> bindSchool(@Header("Authorization") String token,
                                        @Query("schoolId") String schoolId, @Query("userId") String userId);


    /**
     * 课表查询
     *
     * @return
     */
    @POST("/gateway/app/ddxk/tour/v1/query/tour/list")
    Observable<ResponseBody> getSsxkList(@Header("Authorization") String token, @Header("tenant-id") String tenantId,
                                         @Body RequestBody requestBody);

    /**
     * 自由听课
     *
     * @return
     */
    @POST("/gateway/app/ddxk/tour/v1/query/fredoom/card/plan/app")
    Observable<ResponseBody> getZytkList(@Header("Authorization") String token, @Header("tenant-id") String tenantId,
                                         @Body RequestBody requestBody);

    /**
     * 评课计划列表
     *
     * @return
     */
    @POST("/gateway/app/ddxk/tour/v1/query/evaluate/course/plan/list")
    Observable<ResponseBody> getPkjhList(@Header("Authorization") String token, @Header("tenant-id") String tenantId,
                                         @Body RequestBody requestBody);
    /**
     * 加入计划
     *
     * @return
     */
    @POST("/gateway/app/ddxk/tour/v1/join/plan")
    Observable<ResponseBody> joinPlan(@Header("Authorization") String token, @Header("tenant-id") String tenantId,
                                      @Query("curriculumId")String curriculumId);

    /**
     * 退出计划
     *
     * @return
     */
    @POST("/gateway/app/ddxk/tour/v1/exit/plan")
    Observable<ResponseBody> exitPlan(@Header("Authorization") String token, @Header("tenant-id") String tenantId,
                                      @Query("planId")String planId);
    /**
     * 查询楼
     *
     * @param token
     * @return
     */
    @GET("/gateway/base/dict/data/v1/building/list")
    Observable<ResponseBody> getLouList(@Header("Authorization") String token, @Header("tenant-id") String tenantId);
    /**
     * 查询楼层
     *
     * @param token
     * @return
     */
    @GET("/gateway/base/dict/data/v1/building/floor/list")
    Observable<ResponseBody> getLouCengList(@Header("Authorization") String token, @Header("tenant-id") String tenantId,
                                            @Query("buildingId")String buildingId);
    /**
     * 查询教室
     *
     * @param token
     * @return
     */
    @GET("/gateway/base/dict/data/v1/classroom/list")
    Observable<ResponseBody> getRoomList(@Header("Authorization") String token, @Header("tenant-id") String tenantId,
                                            @Query("buildingFloorId")String buildingFloorId);

    /**
     * 获取教室列表树状结构
     *
     * @return
     */
    @GET("/gateway/app/ddxk/tour/v1/query/tour/room/tree")
    Observable<ResponseBody> getRoomTree(@Header("Authorization") String token, @Header("tenant-id") String tenantId
    );

    /**
     * 学院列表
     *
     * @return
     */
    @GET("/gateway/base/base/data/v1/college/dict")
    Observable<ResponseBody> getXueYuanList(@Header("Authorization") String token, @Header("tenant-id") String tenantId
    );
    /**
     * 第一个图表数据
     *
     * @return
     */
    @GET("/gateway/app/ddxk/WeChat/v1/home/page/trend")
    Observable<ResponseBody> homePageTrend(@Header("Authorization") String token, @Header("tenant-id") String tenantId
    );
    /**
     * 第二个图表数据
     *
     * @return
     */
    @GET("/gateway/app/ddxk/WeChat/v1/home/page/ranking")
    Observable<ResponseBody> homePageRanking(@Header("Authorization") String token, @Header("tenant-id") String tenantId
    );
    /**
     * 首页评课
     *
     * @return
     */
    @GET("/gateway/app/ddxk/tour/v1/my/tour/data")
    Observable<ResponseBody> tourData(@Header("Authorization") String token, @Header("tenant-id") String tenantId
    );

    /**
     * 评课报告
     *
     * @return
     */
    @POST("/gateway/app/ddxk/tour/v1/my/comment/list")
    Observable<ResponseBody> commentList(@Header("Authorization") String token, @Header("tenant-id") String tenantId,
                                         @Body RequestBody requestBody);

    /**
     * 评课删除
     *
     * @return
     */

    @GET("/gateway/app/ddxk/tour/v1/del/tour/comment")
    Observable<ResponseBody> commentDelete(@Header("Authorization") String token, @Header("tenant-id") String tenantId,
                                           @Query("commentId")String commentId);

    /**
     * 是否是管理员
     *
     * @return
     */
    @GET("/gateway/app/ddxk/role/v1/isAdmin")
    Observable<ResponseBody> isAdmin(@Header("Authorization") String token, @Header("tenant-id") String tenantId
    );
    /**
     * 评课得分分布
     *
     * @return
     */
    @GET("/gateway/app/ddxk/WeChat/v1/evaluation/distribution")
    Observable<ResponseBody> pingKeDeFen(@Header("Authorization") String token, @Header("tenant-id") String tenantId
    );
    /**
     * 评课表
     *
     * @return
     */
    @POST("/gateway/app/ddxk/WeChat/v1/evaluation/page")
    Observable<ResponseBody> pingKeBiao(@Header("Authorization") String token, @Header("tenant-id") String tenantId,
                                        @Body RequestBody requestBody);
    /**
     * 查询评价记录信息详情
     *
     * @return
     */
    @GET("/gateway/app/ddxk/tour/v1/query/evaluate/record/info")
    Observable<ResponseBody> recordInfo(@Header("Authorization") String token, @Header("tenant-id") String tenantId
            ,@Query("scoreRecordId")String scoreRecordId);
}
