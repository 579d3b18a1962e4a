/*
 * Declares the Retrofit HTTP endpoints of the driver app. They cover login and profile, shipment
 * orders (rob, confirm, collect, send, reject, detail), messages, payment, rider authentication,
 * dispatch runs, app update, token refresh, splash ads and a second group of lms services. Each
 * method returns an unexecuted Call, which the caller runs with execute or enqueue and may pair
 * with an ApiCallback. Methods taking a RequestBody expect JSON built by
 * JsonRequestBody.toRequestBody. @Query arguments are appended to the URL instead.
 */
package driver.api;

import com.ixvalio.xcplogistics.vo.AreaCheckVO;
import com.ixvalio.xcplogistics.vo.AuthAreaVO;
import com.ixvalio.xcplogistics.vo.AuthSubmitInfoVO;
import com.ixvalio.xcplogistics.vo.BaseSZVO;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.CheckVersionVO;
import com.ixvalio.xcplogistics.vo.DeliverySendInfoVO;
import com.ixvalio.xcplogistics.vo.DeliverySendListVO;
import com.ixvalio.xcplogistics.vo.DictvaluesVO;
import com.ixvalio.xcplogistics.vo.LoginVO;
import com.ixvalio.xcplogistics.vo.MessageListVO;
import com.ixvalio.xcplogistics.vo.MessageUnVO;
import com.ixvalio.xcplogistics.vo.OrderDetailVO;
import com.ixvalio.xcplogistics.vo.OrderPayStrVO;
import com.ixvalio.xcplogistics.vo.OrderSignVO;
import com.ixvalio.xcplogistics.vo.PaymentStatusVO;
import com.ixvalio.xcplogistics.vo.RefreshTokenVO;
import com.ixvalio.xcplogistics.vo.RobNewListVO;
import com.ixvalio.xcplogistics.vo.SplashAdVO;
import com.ixvalio.xcplogistics.vo.TententPhoneCheckVO;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit.create builds the implementation. Paths starting with "/" resolve from the host root of
 * the base URL, so any path segment of that base URL is dropped for them.
 */
public interface DriverApi {
    /**
     * Login, getMyInfo and getHome all answer with LoginVO, so a single response model serves
     * login and profile data.
     */
    @POST("/api/driver/login/login.jhtml")
    Call<LoginVO> login(@Body RequestBody body);

    /**
     * Binding takes only a body, and the result is the generic BaseVO, which carries no profile
     * data.
     */
    @POST("/api/driver/info/bindWxInfo.jhtml")
    Call<BaseVO> bindWxInfo(@Body RequestBody body);

    @POST("/api/driver/info/myInfo.jhtml")
    Call<LoginVO> getMyInfo();

    @POST("/api/driver/info/home.jhtml")
    Call<LoginVO> getHome();

    /**
     * A long query value is written as its decimal string. For example, orderId 42 becomes
     * ?orderId=42.
     */
    @GET("/api/driver/shiporder/paymentStatus.jhtml")
    Call<PaymentStatusVO> getPaymentStatus(@Query("orderId") long orderId);

    @GET("/api/driver/info/onlineStatusModify.jhtml")
    Call<BaseVO> modifyOnlineStatus(@Query("status") String status);

    /**
     * Confirm, cancel-rob and rob each send only the order id and return BaseVO, so the caller
     * learns the outcome only from that generic result.
     */
    @GET("/api/driver/shiporder/confirmed.jhtml")
    Call<BaseVO> confirmOrder(@Query("orderId") long orderId);
    //取消接单
    @GET("/api/driver/shiporder/robCancel.jhtml")
    Call<BaseVO> cancelRob(@Query("orderId") long orderId);
    //抢单
    @GET("/api/driver/shiporder/rob.jhtml")
    Call<BaseVO> robOrder(@Query("orderId") long orderId);

    /**
     * Marking an order as sent takes a JSON body, while cancelling the delivery below passes only
     * orderId as a query parameter.
     */
    @POST("/api/driver/shiporder/sended.jhtml")
    Call<BaseVO> sendOrder(@Body RequestBody body);
    //取消配送
    @POST("api/driver/shiporder/reject/sended.jhtml")
    Call<BaseVO> rejectSendedOrder(@Query("orderId") long orderId);

    @GET("/api/driver/shiporder/collected.jhtml")
    Call<BaseVO> collectOrder(@Query("orderId") long orderId);
    //订单详情
    @GET("/api/driver/shiporder/details.jhtml")
    Call<OrderDetailVO> getOrderDetail(@Query("orderId") long orderId);

    /**
     * Rejection details go in the JSON body rather than as a bare orderId query. The path has no
     * .jhtml suffix and must be kept exactly as written.
     */
    @POST("/api/driver/shiporder/rejected")
    Call<BaseVO> rejectOrder(@Body RequestBody body);
    //接单页面的订单数据
    @POST("/api/driver/shiporder/page.jhtml")
    Call<RobNewListVO> getRobOrderPage(@Body RequestBody body);
    //首页可查看的订单数据
    @POST("/api/driver/shiporder/viewShiporderPage.jhtml")
    Call<RobNewListVO> getViewOrderPage(@Body RequestBody body);
    //上传位置
    @GET("/api/driver/info/uploadLocation.jhtml")
    Call<BaseVO> uploadLocation(@Query("coordinate") String coordinate);
    //获取区域开通状态
    @GET("/api/common/riderArea/openStatus.jhtml")
    Call<AreaCheckVO> getAreaOpenStatus(@Query("districtIdStr") String districtIdStr);

    //消息列表
    @POST("/api/admins/common/message/page")
    Call<MessageListVO> getMessagePage(@Body RequestBody body);
    //是否有未读的消息
    @GET("/api/admins/common/message/unReadCount")
    Call<MessageUnVO> getUnReadMessageCount();
    //将消息置为已读
    @GET("/api/admins/common/message/setReadFlag")
    Call<BaseVO> setMessageReadFlag();
    //退出登陆接口
    @GET("/api/driver/info/appLogOut.jhtml")
    Call<BaseVO> logOut();
    //支付接口
    @POST("/api/admins/payment/order/init.jhtml")
    Call<OrderPayStrVO> initOrderPayment(@Body RequestBody body);
    //审核状态相关接口
    //获取提交的审核信息
    @GET("/api/driver/info/authInfoDetail.jhtml")
    Call<AuthSubmitInfoVO> getAuthInfoDetail();
    //提交骑手认证信息
    @POST("/api/driver/info/authInfoSubmit.jhtml")
    Call<BaseVO> submitAuthInfo(@Body RequestBody body);
    //获取地区列表
    @POST("/api/common/areaList.jhtml")
    Call<AuthAreaVO> getAreaList(@Body RequestBody body);
    //获取基础数据
    @GET("/api/common/queryDictValues.jhtml")
    Call<DictvaluesVO> queryDictValues(@Query("dictTypes") String dictTypes);

    //发起配送订单列表
    @POST("/api/driver/shiporder/findDriverDispatchOrderPage.jhtml")
    Call<DeliverySendListVO> findDispatchOrderPage(@Body RequestBody body);

    //获取发起配送详情
    @POST("/api/driver/shiporder/dispatchOrderDetail.jhtml")
    Call<DeliverySendInfoVO> getDispatchOrderDetail(@Body RequestBody body);
    //配送车辆,标记骑手发起配送
    @GET("/api/driver/shiporder/dispatchOrderSendCar.jhtml")
    Call<BaseVO> sendDispatchCar(@Query("dispatchDriverId") long dispatchDriverId);
    //配送车辆到达站点,标记站点到达
    @GET("/api/driver/shiporder/dispatchOrderTransferArrival.jhtml")
    Call<BaseVO> arriveDispatchTransfer(@Query("dispatchDriverId") long dispatchDriverId);

    //获取新版本信息
    @POST("/api/common/appUpdate")
    Call<CheckVersionVO> checkAppUpdate(@Body RequestBody body);
    //刷新token
    @POST("/api/driver/info/app/refreshToken.jhtml")
    Call<RefreshTokenVO> refreshToken(@Body RequestBody body);

    //首页开屏广告位
    @GET("/api/common/sysAd/findAdDetail.jhtml")
    Call<SplashAdVO> findSplashAd(@Query("appName") String appName);

    //lms接口
    //TIM获取用户签名
    @POST("/lms/api/tim/createusersig")
    Call<BaseSZVO> createUserSig(@Body RequestBody body);

    //微信登录接口
    @POST("/lms/api/thirdlogin/wechatapploginuserinfo")
    Call<BaseSZVO> wechatAppLogin(@Body RequestBody body);
    //腾讯云号码校验接口
    @POST("v5/rapidauth/validate")
    Call<TententPhoneCheckVO> validateRapidAuth(@Query("sdkappid") String sdkappidStr,
                                                @Query("random") String randomStr,
                                                @Body RequestBody body);

    //上传图片
    @POST("/lms/api/common/uploadimage")
    Call<BaseSZVO> uploadImage(@Body RequestBody body);
    /**请求身份证OCR信息**/
    @POST("/lms/api/aicenter/getIdcardocr")
    Call<BaseSZVO> getIdCardOcr(@Body RequestBody body);

    /**
     * Like the other lms calls, this returns BaseSZVO rather than BaseVO, so it needs that
     * response model's checks.
     */
    @POST("/lms/api/common/sendmessages")
    Call<BaseSZVO> sendMessages(@Body RequestBody body);

    /**
     * Fetches the signing barcode for one order through a GET keyed by orderId and parsed into
     * OrderSignVO.
     */
    @GET("/api/driver/shiporder/signBarcode.jhtml")
    Call<OrderSignVO> getSignBarcode(@Query("orderId") long orderId);

}
