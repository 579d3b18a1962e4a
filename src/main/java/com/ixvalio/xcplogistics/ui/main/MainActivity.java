/*
 * Hosts the main tabbed screen after login and drives its startup chain. onCreate sets up the
 * V2TIM SDK, then refreshToken renews the session token, and only a successful renewal reaches
 * refreshMain, whose home data decides which bottom tabs exist and then starts the IM signature
 * request and the update check. The tab state lives in index, currentTabIndex, buts and fragments,
 * all indexed by the TAB_ constants. Location work runs on two paths: a permission check that ends
 * in starting AddressGetService through mHandler, and a single AMap fix taken on each
 * AppFrontEvent and uploaded as "longitude,latitude". Otto bus events keep the header and
 * work-status bar in step with other screens and can close the activity.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import bus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ApiCallback;
import callback.ItemClickListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.core.RichAuth;
import com.squareup.otto.Subscribe;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.XcpApplication;
import com.ixvalio.xcplogistics.http.CarRestProvider;
import com.ixvalio.xcplogistics.http.HttpClientUtil;
import com.ixvalio.xcplogistics.service.AddressGetService;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.ui.login.LoginAutoActivity;
import com.ixvalio.xcplogistics.ui.login.LoginEmptyActivity;
import com.ixvalio.xcplogistics.util.BarHeightUtil;
import com.ixvalio.xcplogistics.util.HarmonyOsCheckUtil;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.PermissionCheckUtil;
import com.ixvalio.xcplogistics.util.PreferenceUtils;
import com.ixvalio.xcplogistics.util.PushUtil;
import com.ixvalio.xcplogistics.util.ToastUtils;
import com.ixvalio.xcplogistics.util.VersionUtil;
import com.ixvalio.xcplogistics.util.VoiceNoticeManager;
import com.ixvalio.xcplogistics.vo.BaseSZVO;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.CheckVersionVO;
import com.ixvalio.xcplogistics.vo.LoginVO;
import com.ixvalio.xcplogistics.vo.RefreshTokenVO;
import com.ixvalio.xcplogistics.widget.CheckVersionDialog;
import com.ixvalio.xcplogistics.widget.NormalShowDialog;
import com.ixvalio.xcplogistics.widget.NormalShowNoneButtonDialog;

import app.constants.AppConstants;

import event.AppFrontEvent;
import event.AuthSuccessEvent;
import event.MyHiddenEvent;
import event.WorkStatusEditEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

  /**
   * Each tab id doubles as its position in buts and fragments, and is the value saved under
   * "index" in the instance state.
   */
  public static final int TAB_ROB_HORSEMAN = 0;
  public static final int TAB_DELIVERY_DRIVER = 1;
  public static final int TAB_ORDER_HORSEMAN = 2;
  public static final int TAB_MY = 3;
  @BindView(R.id.statusBarView) View statusBarView;
  @BindView(R.id.fragment_container) FrameLayout fragmentContainer;
  @BindView(R.id.btn_main_rob_horseman) TextView btnMainRobHorseman;
  @BindView(R.id.btn_main_delivery_driver) TextView btnMainDeliveryDriver;
  @BindView(R.id.btn_main_order_driver) TextView btnMainOrderDriver;
  @BindView(R.id.btn_main_order_horseman) TextView btnMainOrderHorseman;
  @BindView(R.id.btn_main_my) TextView btnMainMy;
  @BindView(R.id.btn_container_main_rob_horseman) RelativeLayout btnContainerMainRobHorseman;
  @BindView(R.id.btn_container_main_delivery_driver)
  RelativeLayout btnContainerMainDeliveryDriver;
  @BindView(R.id.btn_container_main_order_driver) RelativeLayout btnContainerMainOrderDriver;
  @BindView(R.id.btn_container_main_order_horseman)
  RelativeLayout btnContainerMainOrderHorseman;
  @BindView(R.id.btn_container_main_my) RelativeLayout btnContainerMainMy;
  @BindView(R.id.ll_bottom_view) LinearLayout llBottomView;
  @BindView(R.id.tv_offline) TextView tvOffline;
  @BindView(R.id.ll_head_view) LinearLayout llHeadView;
  @BindView(R.id.ll_work_layout) LinearLayout llWorkLayout;
  /**
   * Tab buttons indexed by the TAB_ constants, filled by initBtn each time initMainBottom runs.
   */
  private TextView[] buts;
  private MainRobHorsemanFragment mainRobHorsemanFragment;
  private MainDeliveryDriverFragment mainDeliveryDriverFragment;
  /**
   * Holds four slots in TAB_ order once initMainBottom has picked a branch; slots for tabs the
   * account lacks hold null, which clickTab checks before showing.
   */
  private Fragment[] fragments;

  private MyFragment myFragment;
  /**
   * Last tab requested by a click or set as the starting tab; onSaveInstanceState writes it and
   * onRestoreInstanceState reads it back.
   */
  private int index;
  // 当前fragment的index
  private int currentTabIndex = -1;
  private MainOrderHorsemanFragment mainOrderHorsemanFragment;
  /**
   * Button-less hint shown while the system location prompt is open; onRequestPermissionsResult
   * dismisses it.
   */
  private NormalShowNoneButtonDialog normalShowDialog;
  /**
   * Kept so that onDestroy can remove the listener that onMessageUpdate registered.
   */
  private V2TIMAdvancedMsgListener msgListener;
  /**
   * Built on the main thread, so a message sent from initAddressToken's worker thread is handled
   * on the main thread. Only what == 1 is acted on: it starts AddressGetService.
   */
  private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          Intent intent = new Intent(MainActivity.this, AddressGetService.class);
          startService(intent);
          break;
      }
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The tab fragments are not restored: initMainBottom adds a fresh set once refreshMain answers.
    super.onCreate(null);
    setContentView(R.layout.activity_main);
    // Views are bound before the bus registration and before initUI, because the subscribers and
    // the startup callbacks touch the bound views.
    ButterKnife.bind(this);
    EventBus.getInstance().register(this);
    //透明状态栏
    fullScreen(this);
    // The SDK is set up before initUI starts the request chain that ends in an IM login.
    initImsdk();
    initUI();
    // The location permission check runs alongside the network chain that initUI started, not
    // after it.
    checkGetLocation();
  }

  /**
   * Undoes what onCreate and the later callbacks set up: the bus registration, the IM message
   * listener if login got that far, and the AMap client if a fix was ever requested.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getInstance().unregister(this);
    if (msgListener != null) {
      V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }
    if (mLocationClient != null) {
      mLocationClient.onDestroy();
    }
  }

  private void initUI() {
    // Sizes the placeholder view to the status bar height so content starts below the bar that
    // fullScreen made transparent.
    ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
    layoutParams.height = BarHeightUtil.getStatusBarHeight(this);
    // Starts the chain refreshToken → refreshMain → initMainBottom; the bottom tabs do not exist
    // until it succeeds.
    refreshToken();
    // This button only ever sends "offline"; no code in this class sends any other status.
    tvOffline.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setWorkStatus("offline");
      }
    });
  }

  /**
   * Static and wrapped in try/catch, so a failing SDK setup is only printed and onCreate carries
   * on. It passes the application context, not the activity.
   */
  private static void initImsdk() {
    try {
      V2TIMSDKConfig config = new V2TIMSDKConfig();
      // 指定 log 输出级别
      config.setLogLevel(4);
      // 初始化 SDK
      V2TIMManager.getInstance()
          .initSDK(XcpApplication.getInstance(), 1400812145, config,
              null);
      // 初始化消息推送到通知栏
      PushUtil.getInstance().init(XcpApplication.getInstance());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //主页底部栏相关
  private void initMainBottom() {
    // Rebuilds buts and their listeners before any branch below selects a button in it.
    initBtn();
    myFragment = new MyFragment();
    // Flags come from the home data that refreshMain just stored. Both flags give four tabs
    // starting on rob; grab only gives rob, order and my, starting on rob; ship only gives
    // delivery, order and my, starting on delivery. If neither flag is 1, no branch runs,
    // fragments stays unset and no fragment is added.
    if (LoginUtil.getGrabOrderFlag() == 1 && LoginUtil.getShipOrderFlag() == 1) {
      btnContainerMainRobHorseman.setVisibility(View.VISIBLE);
      btnContainerMainDeliveryDriver.setVisibility(View.VISIBLE);
      btnContainerMainOrderHorseman.setVisibility(View.VISIBLE);
      btnContainerMainMy.setVisibility(View.VISIBLE);
      mainRobHorsemanFragment = new MainRobHorsemanFragment();
      mainDeliveryDriverFragment = new MainDeliveryDriverFragment();
      mainOrderHorsemanFragment = new MainOrderHorsemanFragment();
      // The array always keeps the TAB_ order even where a slot is null, so a tab id can be used
      // directly as the array index.
      fragments =
          new Fragment[] { mainRobHorsemanFragment, mainDeliveryDriverFragment, mainOrderHorsemanFragment,
              myFragment };
      // Only the starting fragment is added here; the others are added by clickTab the first time
      // their tab is chosen.
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, mainRobHorsemanFragment)
          .hide(mainDeliveryDriverFragment)
          .commit();
      // index and currentTabIndex are set to the same value, so the first click compares against
      // the tab shown here.
      index = TAB_ROB_HORSEMAN;
      buts[TAB_ROB_HORSEMAN].setSelected(true);
      currentTabIndex = index;
    } else if (LoginUtil.getGrabOrderFlag() == 1) {
      btnContainerMainRobHorseman.setVisibility(View.VISIBLE);
      btnContainerMainOrderHorseman.setVisibility(View.VISIBLE);
      btnContainerMainMy.setVisibility(View.VISIBLE);
      mainRobHorsemanFragment = new MainRobHorsemanFragment();
      mainOrderHorsemanFragment = new MainOrderHorsemanFragment();
      fragments =
          new Fragment[] { mainRobHorsemanFragment, mainDeliveryDriverFragment, mainOrderHorsemanFragment,
              myFragment };
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, mainRobHorsemanFragment)
          .hide(mainOrderHorsemanFragment)
          .commit();
      index = TAB_ROB_HORSEMAN;
      buts[TAB_ROB_HORSEMAN].setSelected(true);
      currentTabIndex = index;
    } else if (LoginUtil.getShipOrderFlag() == 1) {
      btnContainerMainDeliveryDriver.setVisibility(View.VISIBLE);
      btnContainerMainOrderHorseman.setVisibility(View.VISIBLE);
      btnContainerMainMy.setVisibility(View.VISIBLE);
      mainDeliveryDriverFragment = new MainDeliveryDriverFragment();
      mainOrderHorsemanFragment = new MainOrderHorsemanFragment();
      fragments =
          new Fragment[] { mainRobHorsemanFragment, mainDeliveryDriverFragment, mainOrderHorsemanFragment,
              myFragment };
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, mainDeliveryDriverFragment)
          .hide(mainOrderHorsemanFragment)
          .commit();
      index = TAB_DELIVERY_DRIVER;
      buts[TAB_DELIVERY_DRIVER].setSelected(true);
      currentTabIndex = index;
    }
    // The starting tab shows the header, whatever tab a restored state had hidden it for.
    llHeadView.setVisibility(View.VISIBLE);
    // The work bar depends on the grab flag and online status that were just stored, so it is
    // evaluated after them.
    workStatus();
  }

  /**
   * Each button gets its own listener instance; they all behave the same, since onClick works only
   * from the view id.
   */
  private void initBtn() {
    buts = new TextView[4];
    buts[TAB_ROB_HORSEMAN] = findViewById(R.id.btn_main_rob_horseman);
    buts[TAB_ROB_HORSEMAN].setOnClickListener(new MainOnClickListener());
    buts[TAB_DELIVERY_DRIVER] = findViewById(R.id.btn_main_delivery_driver);
    buts[TAB_DELIVERY_DRIVER].setOnClickListener(new MainOnClickListener());
    buts[TAB_ORDER_HORSEMAN] = findViewById(R.id.btn_main_order_horseman);
    buts[TAB_ORDER_HORSEMAN].setOnClickListener(new MainOnClickListener());
    buts[TAB_MY] = findViewById(R.id.btn_main_my);
    buts[TAB_MY].setOnClickListener(new MainOnClickListener());
  }

  class MainOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      // An id that matches no case leaves index at its previous value, and the code below then
      // runs with that tab again.
      switch (v.getId()) {
        case R.id.btn_main_rob_horseman:
          index = TAB_ROB_HORSEMAN;
          break;
        case R.id.btn_main_delivery_driver:
          index = TAB_DELIVERY_DRIVER;
          break;
        case R.id.btn_main_order_horseman:
          index = TAB_ORDER_HORSEMAN;
          break;
        case R.id.btn_main_my:
          index = TAB_MY;
          break;
      }
      // clickTab must run before currentTabIndex changes, because it hides the fragment at the old
      // index. Example: on tab 0, tapping My calls clickTab(3), which hides fragments[0] and adds
      // and shows myFragment; then buts[0] is deselected, buts[3] selected, and currentTabIndex
      // becomes 3.
      clickTab(index);
      buts[currentTabIndex].setSelected(false);
      buts[index].setSelected(true);
      currentTabIndex = index;
    }
  }

  /**
   * Back is always consumed here and routed to exitBy2Click, so it never takes the default finish
   * path.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      exitBy2Click();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  /**
   * 点击Tab项
   *
   * @param index 点击的Tab
   */
  private void clickTab(int index) {
    // Tapping the tab already shown does nothing.
    if (currentTabIndex != index) {
      FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
      // With no tab shown yet there is nothing to hide.
      if (currentTabIndex != -1) {
        trx.hide(fragments[currentTabIndex]);
      }
      // A null slot means the account has no such tab. The transaction is then never committed, so
      // the hide above does not take effect either.
      if (fragments[index] != null) {
        if (!fragments[index].isAdded()) {
          trx.add(R.id.fragment_container, fragments[index]);
        }
        trx.show(fragments[index]).commit();
      }
    }
  }

  /**
   * Time of the last back press that armed the exit, in milliseconds; 0 makes the first press
   * always arm it.
   */
  private long firstTime = 0;

  private void exitBy2Click() {
    //如果不是第一次点击就不用进入if{}里面
    if (System.currentTimeMillis() - firstTime > 2000) {
      firstTime = System.currentTimeMillis();
      showToast("再按一次退出程序");
    } else {
      finish();
      System.exit(0);
    }
  }

  /**
   * Another screen reports whether the My area is visible; the header is hidden exactly while it
   * is not, and the work bar is evaluated again.
   */
  @Subscribe public void onMyHidden(MyHiddenEvent event) {
    if (!event.isVisible()) {
      llHeadView.setVisibility(View.GONE);
    } else {
      llHeadView.setVisibility(View.VISIBLE);
    }
    workStatus();
  }

  /**
   * Also fires for this activity's own post in setWorkStatus, so workStatus can run twice for one
   * change.
   */
  @Subscribe public void onWorkStatusEdit(WorkStatusEditEvent event) {
    workStatus();
  }
  /**
   * 刷新main界面
   */
  private void refreshMain() {
    // The loading dialog that refreshToken showed is dismissed in both callbacks here.
    requestEnqueue(initApi(DriverApi.class).getHome(), new ApiCallback<LoginVO>() {

      @Override public void onResponse(Call<LoginVO> call, Response<LoginVO> response) {
        dialog.dismiss();
        // An answer with no body or with a false success flag only closes the dialog; the bottom
        // bar and tabs are set up only on the success path.
        if (response.body() != null && response.body().isSuccess()) {
          LoginUtil.saveUserInfo(MainActivity.this, response.body().getData());
          LoginUtil.setGrabOrderFlag(response.body().getData().getGrabOrderFlag());
          LoginUtil.setShipOrderFlag(response.body().getData().getShipOrderFlag());
          LoginUtil.setOnlineStatus(response.body().getData().getOnlineStatus());
          //如果用户被停用,或者delFlag==1，则退出登录
          if (TextUtils.equals(AppConstants.disabled, response.body().getData().getStatus())
              || response.body().getData().getDelFlag() == 1) {
            LoginUtil.onLoginOut("");
            finish();
          } else {
            // The bottom bar, tabs, IM login and update check all wait until the home data has
            // been stored by the calls above.
            llBottomView.setVisibility(View.VISIBLE);
            initMainBottom();
            //get用户标识，然后初始化腾讯IM
            getIMUserSign(LoginUtil.getTimId());
            checkUpdate();
          }
        }
      }

      @Override public void onFailure(Call<LoginVO> call, Throwable t) {
        dialog.dismiss();
      }

      @Override public void onFinal() {

      }
    }, false);
  }

  /**
   * A successful authentication elsewhere closes this screen.
   */
  @Subscribe public void onAuthSuccess(AuthSuccessEvent event) {
    finish();
  }

  /**
   * 刷新token
   */
  private void refreshToken() {
    // The dialog stays up across both requests; refreshMain's callbacks dismiss it on the success
    // path, and the logout paths below dismiss it here.
    dialog.show();
    Map<String, Object> map = new HashMap<>();
    map.put("mobile", LoginUtil.getMobile());
    // osInfo is "Harmony " plus the Harmony version on HarmonyOS, otherwise "ANDROID " plus the
    // platform release string.
    if(HarmonyOsCheckUtil.isHarmonyOs()){
      map.put("osInfo", "Harmony "+HarmonyOsCheckUtil.getHarmonyVersion());
    }else{
      map.put("osInfo", "ANDROID "+Build.VERSION.RELEASE);
    }
    map.put("driverId", LoginUtil.getUserId());
    requestEnqueue(initApi(DriverApi.class).refreshToken(JsonRequestBody.toRequestBody(map)),
        new ApiCallback<RefreshTokenVO>() {
          @Override
          public void onResponse(Call<RefreshTokenVO> call, Response<RefreshTokenVO> response) {
            // A false success flag, an answer with no body or a network failure all log the user
            // out. A success with no data or an empty token keeps the token already stored and
            // still goes on to refreshMain.
            if (response.body() != null && response.body().isSuccess()) {
              if (response.body().getData() != null) {
                if (!TextUtils.isEmpty(response.body().getData().getToken())) {
                  //更新token
                  LoginUtil.setToken(response.body().getData().getToken());
                }
              }
              //接下来更新用户信息
              refreshMain();
            } else {
              LoginUtil.onLoginOut("");
              dialog.dismiss();
            }
          }

          @Override public void onFailure(Call<RefreshTokenVO> call, Throwable t) {
            LoginUtil.onLoginOut("");
            dialog.dismiss();
          }

          @Override public void onFinal() {

          }
        }, false);
  }

  /**
   * The work bar shows only when the grab flag is 1 and the stored status is exactly "online"; any
   * other flag or status, including null, hides it.
   */
  private void workStatus() {
    if (LoginUtil.getGrabOrderFlag() == 1 && TextUtils.equals("online", LoginUtil.getOnlineStatus())) {
      llWorkLayout.setVisibility(View.VISIBLE);
    } else {
      llWorkLayout.setVisibility(View.GONE);
    }
  }

  /**
   * 设置接单状态
   */
  private void setWorkStatus(String onlineStatus) {
    // The status is stored locally only after the server accepts the change, so a failed request
    // leaves the bar as it was.
    requestEnqueue(initApi(DriverApi.class).modifyOnlineStatus(onlineStatus),
        new ApiCallback<BaseVO>() {
          @Override
          public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
            if (response.body() != null && response.body().isSuccess()) {
              LoginUtil.setOnlineStatus(onlineStatus);
              workStatus();
              // The post also reaches this activity's onWorkStatusEdit, besides any other
              // subscriber.
              EventBus.getInstance().post(new WorkStatusEditEvent());
            }
          }

          @Override public void onFailure(Call<BaseVO> call, Throwable t) {
            dialog.dismiss();
          }

          @Override public void onFinal() {

          }
        });
  }

  /**
   * get腾讯云用户sign，成功后登录腾讯IM
   */
  private void getIMUserSign(String userId) {
    // Without an IM id there is no signature request and no IM login.
    if (TextUtils.isEmpty(userId)) {
      return;
    }
    String identifier = userId;
    Map<String, Object> map = new HashMap<>();
    map.put("identifier", identifier);

    requestEnqueue(initApiSz(DriverApi.class).createUserSig(JsonRequestBody.toRequestBody(map)),
        new ApiCallback<BaseSZVO>() {
          @Override
          public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
            // Login needs three things: an HTTP success, a result code equal to "10001" and a
            // non-empty signature in resultContent.
            if (response.isSuccessful()) {
              BaseSZVO baseSZVO = response.body();
              if (baseSZVO != null && baseSZVO.getResultCode().equals("10001")) {
                String userSign = baseSZVO.getResultContent();
                if (!TextUtils.isEmpty(userSign)) {
                  loginTencentIm(identifier, userSign);
                } else {
                  // With the expected code but an empty signature, the server's message is shown
                  // instead of logging in.
                  showToast(baseSZVO.getResultMsg());
                }
              }
            }
          }

          @Override public void onFailure(Call<BaseSZVO> call, Throwable t) {
            t.printStackTrace();
          }

          @Override public void onFinal() {

          }
        }, false);
  }

  /**
   * 登录腾讯IM
   */
  private void loginTencentIm(final String userId, String userSign) {
    String imId = userId;
    LogUtil.logInfo("消息imId----" + imId);
    // The identifier sent for the signature is the same one used to log in, so the two must match.
    V2TIMManager.getInstance().login(imId, userSign, new V2TIMCallback() {
      @Override public void onSuccess() {
        LogUtil.logInfo("消息登录成功");
        //获取之前保存的token，更新到腾讯云
        onMessageUpdate();
        {
          // Each of the four blocks below reads one stored device push token and sends it only if
          // it is non-empty. Each block has its own braces so the local name config can be reused.
          String miRegId = (String) PreferenceUtils.getParam(MainActivity.this, "miRegId", "");
          if (!TextUtils.isEmpty(miRegId)) {
            V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(0, //业务数据，设备收到推送消息后会回调
                miRegId);      //小米 token
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
              @Override public void onSuccess() {
                LogUtil.logInfo("setOfflinePushToken success");
              }

              @Override public void onError(int code, String desc) {
                LogUtil.logInfo("setOfflinePushToken err code = " + code);
              }
            });
          }
        }
        {
          String huaweiRegId = (String) PreferenceUtils.getParam(MainActivity.this, "huaweiRegId", "");
          if (!TextUtils.isEmpty(huaweiRegId)) {
            V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(0, //业务数据，设备收到推送消息后会回调
                huaweiRegId);    //华为 token
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
              @Override public void onSuccess() {
                LogUtil.logInfo("setOfflinePushToken success");
              }

              @Override public void onError(int code, String desc) {
                LogUtil.logInfo("setOfflinePushToken err code = " + code);
              }
            });
          }
        }
        {
          String vivoRegId = (String) PreferenceUtils.getParam(MainActivity.this, "vivoRegId", "");
          if (!TextUtils.isEmpty(vivoRegId)) {
            V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(0, //业务数据，设备收到推送消息后会回调
                vivoRegId);      //vivo token
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
              @Override public void onSuccess() {
                LogUtil.logInfo("setOfflinePushToken success");
              }

              @Override public void onError(int code, String desc) {
                LogUtil.logInfo("setOfflinePushToken err code = " + code);
              }
            });
          }
        }

        {
          String oppoRegId = (String) PreferenceUtils.getParam(MainActivity.this, "oppoRegId", "");
          if (!TextUtils.isEmpty(oppoRegId)) {
            V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(0, //busiId
                oppoRegId);                 //oppoToken
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
              @Override public void onSuccess() {
                LogUtil.logInfo("setOfflinePushToken success");
              }

              @Override public void onError(int code, String desc) {
                LogUtil.logInfo("setOfflinePushToken err code = " + code);
              }
            });
          }
        }
      }

      @Override public void onError(int code, String desc) {
        LogUtil.logInfo("消息登录失败" + "loginonError failed. code: " + code + " errmsg: " + desc);
      }
    });
  }

  private void onMessageUpdate() {
    // The listener is kept in msgListener so onDestroy can remove it.
    V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener = new V2TIMAdvancedMsgListener() {
      @Override public void onRecvNewMessage(V2TIMMessage msg) {
        //消息推送到通知栏
        LogUtil.logInfo("有新消息-------");
        LogUtil.logInfo(new Gson().toJson(msg));

        // A message without a group id is a one-to-one chat and is notified under the sender's
        // nickname with a voice alert; a group message is notified under the group name instead,
        // with no voice alert.
        if (TextUtils.isEmpty(msg.getGroupID())) {
          PushUtil.getInstance().onNewMsg(msg, msg.getNickName());
          //消息推送音频
          VoiceNoticeManager.getInstance().playVoice(msg, MainActivity.this);
        } else {
          List<String> groupIDList = new ArrayList<>();
          groupIDList.add(msg.getGroupID());
          V2TIMManager.getGroupManager()
              .getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                // A group whose name is empty produces no notification.
                @Override public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                  for (V2TIMGroupInfoResult result : v2TIMGroupInfoResults) {
                    LogUtil.logInfo("对方信息获取成功---" + result.getGroupInfo().getGroupName());
                    if (!TextUtils.isEmpty(result.getGroupInfo().getGroupName())) {
                      PushUtil.getInstance().onNewMsg(msg, result.getGroupInfo().getGroupName());
                    }
                  }
                }

                @Override public void onError(int code, String desc) {
                  LogUtil.logInfo("获取群组消息失败" + desc + code);
                }
              });
        }
      }

      // These two overrides only call the defaults, so receipts and revoked messages cause nothing
      // on this screen.
      @Override public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
        super.onRecvC2CReadReceipt(receiptList);
      }

      @Override public void onRecvMessageRevoked(String msgID) {
        super.onRecvMessageRevoked(msgID);
      }
    });
  }

  private void checkUpdate() {
    Map<String, Object> map = new HashMap<>();
    // The installed version name is sent, and the server decides from it whether an update exists.
    map.put("version", VersionUtil.getVersionNameApp(this));
    requestEnqueue(initApi(DriverApi.class).checkAppUpdate(JsonRequestBody.toRequestBody(map)),
        new ApiCallback<CheckVersionVO>() {
          @Override
          public void onResponse(Call<CheckVersionVO> call, Response<CheckVersionVO> response) {
            if (response.body() != null && response.body().isSuccess()) {
              if (response.body().getData() != null) {
                // The dialog receives the force flag as passed; its button callback here is empty,
                // so any update action is up to CheckVersionDialog.
                if (response.body().getData().isUpdateFlag()) {
                  new CheckVersionDialog(MainActivity.this, response.body().getData().getNewVersion(),
                      response.body().getData().getUpdateInfo(),
                      response.body().getData().getDownloadUrl(),
                      response.body().getData().isForceUpdate(),
                      new CheckVersionDialog.DialogCallBack() {
                        @Override public void onitemclick(String content) {

                        }
                      }).show();
                }
              }
            } else if (response.body() != null) {
              showToast(response.body().getMsg());
            }
          }

          @Override public void onFailure(Call<CheckVersionVO> call, Throwable t) {

          }

          @Override public void onFinal() {

          }
        });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The hint opened next to the system prompt is closed whatever the result.
    if (normalShowDialog != null && normalShowDialog.isShowing()) {
      normalShowDialog.dismiss();
    }
    // Code 1 is the code checkGetLocation uses when it asks for both location permissions.
    if (requestCode == 1) {
      LogUtil.logInfo("首页的onRequestPermissionsResult");
      //用户授予了定位权限
      if (grantResults != null
          && grantResults.length == 2
          && grantResults[0] == PackageManager.PERMISSION_GRANTED
          && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        LogUtil.logInfo("首页获取定位权限");
        initAddressToken();
      } else {
        showToast("权限被禁用");
        // Storing true for the fine permission makes the next checkGetLocation show only a toast
        // rather than the explanation dialog.
        PermissionCheckUtil.setPermissionStatus(this, Manifest.permission.ACCESS_FINE_LOCATION,
            true);
      }
    }
  }

  /**
   * 判断是否有定位权限
   */
  private void checkGetLocation() {
    // With both permissions already granted, the service is started without any dialog.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      initAddressToken();
    } else {
      //只有询问过了才会返回为true，第一次申请返回为false
      if (PermissionCheckUtil.getPermissionStatus(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
        showToast("请手动打开位置权限");
      } else {
        SpannableStringBuilder stringBuilder =
            new SpannableStringBuilder("需要获取定位权限来上报司机/骑手位置，确定要打开位置权限吗?");
        // The explanation dialog cannot be cancelled; choosing cancel does nothing, so the service
        // is not started on this run.
        NormalShowDialog dialog =
            new NormalShowDialog(this, stringBuilder, "", "确定", "取消", false,
                new ItemClickListener() {
                  @Override public void onitemclick(int position, int type) {
                    // The system prompt and the button-less hint open together; the result
                    // callback closes the hint.
                    ActivityCompat.requestPermissions(MainActivity.this, new String[] {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    }, 1);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("需要获取定位权限，来上报位置信息");
                    normalShowDialog = new NormalShowNoneButtonDialog(MainActivity.this, builder);
                    normalShowDialog.show();
                  }
                }, new ItemClickListener() {
              @Override public void onitemclick(int position, int type) {

              }
            });
        dialog.setCancelable(false);
        dialog.show();
      }
    }
  }

  private void initAddressToken() {
    // The worker thread only sends message 1; mHandler then starts AddressGetService on the main
    // thread.
    new Thread(new Runnable() {
      @Override public void run() {
        mHandler.sendEmptyMessage(1);
      }
    }).start();
  }

  private void uploadAddress(String address) {
    // The return value of this call is not used.
    HttpClientUtil.getBaseProvider();
    CarRestProvider.getInstance()
        .create(DriverApi.class)
        .uploadLocation(address)
        .enqueue(new Callback<BaseVO>() {
          @Override public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {

          }

          @Override public void onFailure(Call<BaseVO> call, Throwable t) {

          }
        });
  }

  public AMapLocationClientOption mLocationOption = null;
  public AMapLocationClient mLocationClient = null;

  /**
   * Any exception thrown while setting up the client is printed and the fix is skipped.
   */
  private void uploadLocation() {
    try {
      // A user id of 0 skips the location request.
      if (LoginUtil.getUserId()!=0) {
        // An existing client is stopped and started again to ask for a fresh single fix, reusing
        // its option and listener.
        if (mLocationClient != null) {
          mLocationClient.stopLocation();
          mLocationClient.startLocation();
        } else {
          // First use builds a one-shot, high-accuracy request without address lookup; the
          // listener below receives the result.
          mLocationOption = new AMapLocationClientOption();
          //设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
          mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
          mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
          mLocationOption.setOnceLocation(true);
          mLocationOption.setNeedAddress(false);
          mLocationOption.setOnceLocationLatest(false);
          mLocationClient = new AMapLocationClient(this);
          mLocationClient.setLocationListener(mAMapLocationListener);
          mLocationClient.setLocationOption(mLocationOption);
          mLocationClient.startLocation();
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  // 定位监听
  AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
    // Called with each fix the client delivers.
    @Override public void onLocationChanged(AMapLocation amapLocation) {
      LogUtil.logInfo(amapLocation.getLatitude() + "------" + amapLocation.getLongitude()+"------"+amapLocation.getErrorCode());
      // A latitude or longitude of exactly 0 is taken as a failed fix and the request is started
      // again; the upload waits for a non-zero pair.
      if (amapLocation.getLatitude() == 0 || amapLocation.getLongitude() == 0) {
        if (mLocationClient != null) {
          mLocationClient.stopLocation();
          mLocationClient.startLocation();
        }
      } else {
        // Longitude comes first. Example: latitude 31.2 and longitude 121.5 give "121.5,31.2".
        uploadAddress(amapLocation.getLongitude() + "," + amapLocation.getLatitude());
      }
    }
  };

  @Override protected void onSaveInstanceState(Bundle outState) {
    // Saves the last requested tab; the fragments themselves are not restored, because onCreate
    // passes null to super.
    outState.putInt("index", index);
    super.onSaveInstanceState(outState);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    // The restored index lasts only until initMainBottom sets the starting tab again.
    index = savedInstanceState.getInt("index");
    super.onRestoreInstanceState(savedInstanceState);
    // The header is hidden only when the saved tab was My.
    if (index == TAB_MY){
      llHeadView.setVisibility(View.GONE);
    }else{
      llHeadView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Each front event asks for one fix and upload, but only while both location permissions are
   * granted; otherwise nothing is requested.
   */
  @Subscribe public void onAppFrontShow(AppFrontEvent event) {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      uploadLocation();
    }
    LogUtil.logInfo("EventOnAppFront-----------");
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only the "logoutaccount" action is handled; any other intent is ignored.
    String action = intent.getStringExtra("action");
    if (TextUtils.equals("logoutaccount", action)) {
      String msg = intent.getStringExtra("msg");
      if (!TextUtils.isEmpty(msg)) {
        ToastUtils.show(this, msg);
      }
      // The dialog stays up during preLogin and is dismissed in either callback.
      dialog.show();
      RichAuth.getInstance()
          .preLogin(MainActivity.this, new PreLoginCallback() {
            // On preLogin success the screen opens LoginEmptyActivity and closes at once.
            @Override public void onPreLoginSuccess() {
              LogUtil.logInfo("预登录成功");
              Intent intent = new Intent(MainActivity.this, LoginEmptyActivity.class);
              startActivity(intent);
              finish();
              if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
              }
            }

            // On failure the screen opens LoginAutoActivity and closes after a 1000 ms delay,
            // while the dialog is closed straight away.
            @Override public void onPreLoginFailure(String errCode) {
              LogUtil.logInfo("预登录失败：" + errCode);
              Intent intent = new Intent(MainActivity.this, LoginAutoActivity.class);
              startActivity(intent);
              new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                  finish();
                }
              }, 1000);
              dialog.dismiss();
            }
          });
    }
  }

  /**
   * Adds nothing to the base class behaviour.
   */
  @Override protected void onResume() {
    super.onResume();
  }
}
