/*
 * Collects shared status codes for authorization review, order and shipment stages, plus paging,
 * retry and WeChat login settings. Every field is public static and not final, so any code can
 * reassign it at runtime.
 */
package app.constants;

public class AppConstants {

    public static String noAuthInfo = "noAuthInfo";//无授权信息
    public static String auditing = "auditing";//审核中
    public static String audited = "audited";//已通过
    /**
     * Holds the same string, "rejected", as orderRejected, so a stored value alone cannot tell a
     * rejected review from a rejected order; the surrounding context must.
     */
    public static String auditRejected = "rejected";//已驳回
    public static String disabled = "disabled";//已禁用
    public static String waitRob = "waitRob";//待抢单
    public static String unReceivedOrder = "unReceivedOrder";//待接货
    public static String receivedOrder = "receivedOrder";//已接货
    public static String confirmOrder = "confirmOrder";//已确认物流单
    public static String unVehicle = "unVehicle";//未调度车辆
    public static String waitShip = "waitShip";//待发货
    public static String waitDelivery = "waitDelivery";//待配送
    public static String delivering = "delivering";//运输中
    public static String delivered = "delivered";//已送达
    public static String waitSign = "waitSign";//待签收
    public static String signOrder = "signOrder";//已签收
    public static String transferArrival = "transferArrival";//转运到达
    /**
     * Equal to auditRejected's value; see there.
     */
    public static String orderRejected = "rejected";//已拒收
    public static String cancelled = "cancelled";//已作废
    public static String platform = "platform";//平台
    public static String sendPay = "send_pay";
    public static int maxRetries = 20;
    public static int pageSize = 10;//每页条数
    public static String wxAppId = "YOUR_WECHAT_APP_ID";
    public static String wxAuthState = "xcp_wx_login";//微信授权state
    /**
     * Holds 0 until some code assigns it.
     */
    public static long lastUpdate;
}
