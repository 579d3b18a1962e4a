/*
 * Application object that stores itself in a static field and keeps the application context. One
 * lifecycle callback, registered in onCreate, tracks the current activity and counts started
 * activities. When that count climbs back to 1 after having reached 0, it posts an AppFrontEvent
 * on the shared otto bus. onCreate runs initSdks only when the stored epcPrivacy flag reads false;
 * the default of true keeps the SDKs off on a fresh install.
 */
package com.ixvalio.xcplogistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.ixvalio.xcplogistics.util.PreferenceUtils;
import com.ixvalio.xcplogistics.util.PushUtil;

import bus.EventBus;

import event.AppFrontEvent;

/**
 * 应用入口：保存全局上下文，记录当前界面，隐私协议同意后初始化SDK，回到前台时发出AppFrontEvent。
 */
public class XcpApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    public static XcpApplication instance;
    private Context context;
    /**
     * Updated when any activity is created or resumed. It is cleared only if the destroyed
     * activity is still the stored one, so destroying an activity in the background keeps the
     * current one.
     */
    private Activity currentActivity;
    /**
     * Number of started activities; 0 means the app is in the background.
     */
    private int startedCount;
    /**
     * Set when the count reaches 0 and reset on the next return to the foreground. It keeps the
     * very first activity start, where the count also becomes 1, from posting AppFrontEvent.
     */
    private boolean wasInBackground;

    public static XcpApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // 从后台回到前台
                if (startedCount == 1 && wasInBackground) {
                    wasInBackground = false;
                    EventBus.getInstance().post(new AppFrontEvent());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Example: going from activity A to B starts B (count 2) before A stops (count 1),
                // so the count never reaches 0 and no event is posted.
                startedCount--;
                if (startedCount == 0) {
                    wasInBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the stored activity is cleared, so the field never points at an activity
                // that has already been destroyed.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        // 隐私协议同意后（SplashActivity 把 epcPrivacy 置为 false）才初始化SDK
        if (!(boolean) PreferenceUtils.getParam(this, "epcPrivacy", true)) {
            initSdks();
        }
    }

    /**
     * SDKs that may only start after the privacy terms were accepted.
     */
    public void initSdks() {
        // An exception is printed and swallowed so the app keeps starting. An exception thrown by
        // the IM init also skips PushUtil.init.
        try {
            V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(4);
            V2TIMManager.getInstance().initSDK(this, 1400812145, config, null);
            PushUtil.getInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by LoginUtil.onLoginOut after the session is cleared: the IM session of the old user ends.
     */
    public void onLogout() {
        // Passing null as the callback means the logout result is not reported back here.
        V2TIMManager.getInstance().logout(null);
    }

    public Context getContext() {
        return context;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
