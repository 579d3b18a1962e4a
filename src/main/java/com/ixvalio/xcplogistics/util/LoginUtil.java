/*
 * Keeps the logged-in driver's session in shared preferences through PreferenceUtils, using the
 * context from XcpApplication. saveUserInfo writes the login response fields and the getters read
 * them back. When that context is null the getters return an empty string, 0 or an empty map.
 * getUserInfo gathers the stored values into one map with fixed client tags and the screen width.
 * onLoginOut wipes the session keys, calls XcpApplication.onLogout and restarts MainActivity with
 * a logout action, ignoring repeats within three seconds.
 */
package com.ixvalio.xcplogistics.util;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import app.logging.LogUtil;

import app.constants.AppConstants;

import com.ixvalio.xcplogistics.XcpApplication;
import com.ixvalio.xcplogistics.ui.main.MainActivity;
import com.ixvalio.xcplogistics.vo.LoginVO;

import java.util.HashMap;
import java.util.Map;

public class LoginUtil {
    /**
     * Every getter follows this pattern: with no application context it returns the default
     * without touching storage. Otherwise the default's type, here String, picks the
     * SharedPreferences getter, and a missing key yields that default.
     */
    public static String getToken() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (String) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"Token","");
        }else{
            return "";
        }
    }

    public static void setToken(String token) {
        if(XcpApplication.getInstance().getContext()!=null){
            PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"Token",token);
        }
    }
    public static String getStatus() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (String) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"Status","");
        }else{
            return "";
        }
    }

    public static String getTimId() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (String) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"TimId","");
        }else{
            return "";
        }
    }

    /**
     * The default is written 0l so PreferenceUtils reads the key with getLong; a plain 0 would box
     * to Integer and select getInt instead.
     */
    public static long getUserId() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (long) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"UserId",0l);
        }else{
            return 0;
        }
    }

    public static String getMobile() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (String) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"Mobile","");
        }else{
            return "";
        }
    }

    public static String getUserName() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (String) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"UserName","");
        }else{
            return "";
        }
    }

    public static String getOnlineStatus() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (String) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"onlineStatus","");
        }else{
            return "";
        }
    }

    public static void setOnlineStatus(String onlineStatus) {
        if(XcpApplication.getInstance().getContext()!=null){
            PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"onlineStatus",onlineStatus);
        }
    }
    public static String getAuthType() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (String) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"AuthType","");
        }else{
            return "";
        }
    }

    public static void setAuthType(String authType) {
        if(XcpApplication.getInstance().getContext()!=null){
            PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"AuthType",authType);
        }
    }
    public static String getHeadImage() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (String) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"HeadImage","");
        }else{
            return "";
        }
    }

    /**
     * Logs the reason, then clears the session keys and opens MainActivity with action
     * "logoutaccount" and msg as extras, unless a logout already ran in the last three seconds.
     */
    public static void onLoginOut(String msg) {
        LogUtil.logInfo("退出登录"+msg);
        // Debounce on the shared AppConstants.lastUpdate timestamp: if the last logout set it to
        // T, a call at T+2000 ms is dropped and one at T+3001 ms proceeds, so a burst of calls
        // starts MainActivity once.
        if(System.currentTimeMillis()>(AppConstants.lastUpdate+3*1000)){
            if(XcpApplication.getInstance().getContext()!=null){
                LoginUtil.setToken("");
                PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"TimId","");
                // UserId is reset with a Long so the stored type stays long and getUserId's
                // getLong read keeps working.
                PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"UserId",0l);
                PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"UserName","");
                PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"Mobile","");
                PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"AuthType","");
                PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"HeadImage","");
                PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"onlineStatus","");
                // grabOrderFlag and shipOrderFlag are not among the cleared keys, so they keep
                // their stored values after logout.
                PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"Status","");
                XcpApplication.getInstance().onLogout();
                // The timestamp is recorded only when the wipe actually ran, so a call that found
                // no context opens no new three-second window.
                AppConstants.lastUpdate=System.currentTimeMillis();
                Intent intent = new Intent(XcpApplication.getInstance().getContext(), MainActivity.class);
                intent.putExtra("action","logoutaccount");
                intent.putExtra("msg",msg);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when this context is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                XcpApplication.getInstance().getContext().startActivity(intent);
            }
        }
     }

    /**
     * Returns 0 until setGrabOrderFlag has stored a value; saveUserInfo does not write this key.
     */
    public static int getGrabOrderFlag() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (int) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"grabOrderFlag",0);
        }else{
            return 0;
        }
    }

    public static void setGrabOrderFlag(int grabOrderFlag) {
        if(XcpApplication.getInstance().getContext()!=null){
            PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"grabOrderFlag",grabOrderFlag);
        }
    }
    public static int getShipOrderFlag() {
        if(XcpApplication.getInstance().getContext()!=null){
            return (int) PreferenceUtils.getParam(XcpApplication.getInstance().getContext(),"shipOrderFlag",0);
        }else{
            return 0;
        }
    }

    public static void setShipOrderFlag(int shipOrderFlag) {
        if(XcpApplication.getInstance().getContext()!=null){
            PreferenceUtils.setParam(XcpApplication.getInstance().getContext(),"shipOrderFlag",shipOrderFlag);
        }
    }


    /**
     * Returns an empty map when there is no application context. Otherwise each call rereads every
     * value from preferences into a new map, so the result is a snapshot that later writes do not
     * change.
     */
    public static Map<String,Object> getUserInfo() {
        Map<String,Object> userInfo=new HashMap<String,Object>();
        if(XcpApplication.getInstance().getContext()!=null){
            userInfo.put("headImage",LoginUtil.getHeadImage());
            userInfo.put("mobile",LoginUtil.getMobile());
            userInfo.put("onlineStatus",LoginUtil.getOnlineStatus());
            userInfo.put("authType",LoginUtil.getAuthType());
            // Map keys differ from preference keys: UserId appears as driverId (a Long) and
            // UserName as driverName.
            userInfo.put("driverId",LoginUtil.getUserId());
            userInfo.put("grabOrderFlag",LoginUtil.getGrabOrderFlag());
            userInfo.put("token",LoginUtil.getToken());
            // clienttype and systemtype are constants, not stored values.
            userInfo.put("clienttype","android");
            userInfo.put("driverName",LoginUtil.getUserName());
            userInfo.put("shipOrderFlag",LoginUtil.getShipOrderFlag());
            userInfo.put("status",LoginUtil.getStatus());
            userInfo.put("systemtype","driver");
            int widthDp = 0;
            if (XcpApplication.getInstance().getContext() != null) {
                WindowManager windowManager = (WindowManager) XcpApplication.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
                // This is the screen width in dp: a 1080 px wide display at density 3.0 gives 360.
                widthDp = (int) (windowManager.getDefaultDisplay().getWidth() / XcpApplication.getInstance().getContext().getResources().getDisplayMetrics().density);
            }
            userInfo.put("width",widthDp);
        }
        return userInfo;
    }
    /**
     * Uses the caller's context rather than XcpApplication's. setParam ignores nulls, so a null
     * field keeps the previously stored value instead of clearing it.
     */
    public static void saveUserInfo(Context context, LoginVO.DataBean data) {
        PreferenceUtils.setParam(context,"Token",data.getToken());
        PreferenceUtils.setParam(context,"Status",data.getStatus());
        PreferenceUtils.setParam(context,"TimId",data.getTim_id());
        PreferenceUtils.setParam(context,"UserId",data.getDriverId());
        PreferenceUtils.setParam(context,"UserName",data.getDriverName());
        PreferenceUtils.setParam(context,"Mobile",data.getMobile());
        PreferenceUtils.setParam(context,"AuthType",data.getAuthType());
        PreferenceUtils.setParam(context,"HeadImage",data.getHeadImage());
    }
}
