/*
 * Shows the signed-in user's profile page: name, role icon, audit status, avatar and the
 * withdrawable and unsettled amounts, with rows that open wallet, settings, messages, logistics
 * and WeChat screens. The layout is inflated and wired once; the profile is first drawn from
 * values held by LoginUtil and then refreshed from the server when the view is first built and
 * each time the fragment is shown again. The WeChat row runs a chain: checkWechat fetches the
 * profile, and if no WeChat account is bound it starts authorization, getWechatInfo trades the
 * returned code for the WeChat identity, bindWechat sends that to the server, and on success
 * checkWechat runs again. Visibility changes are announced on the event bus as MyHiddenEvent.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.logging.LogUtil;

import bus.EventBus;

import callback.ApiCallback;
import callback.OnCallListener;

import com.google.gson.Gson;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseFragment;
import com.ixvalio.xcplogistics.ui.html.HtmlCurrencyActivity;
import com.ixvalio.xcplogistics.ui.my.MyBindWechatActivity;
import com.ixvalio.xcplogistics.ui.my.MyBindWechatSuccessActivity;
import com.ixvalio.xcplogistics.ui.my.MyInfoActivity;
import com.ixvalio.xcplogistics.ui.my.MyMessageHttpActivity;
import com.ixvalio.xcplogistics.ui.my.MySettingActivity;
import com.ixvalio.xcplogistics.util.GlideUtil;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.PriceToLowercaseUtil;
import com.ixvalio.xcplogistics.vo.BaseSZVO;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.LoginVO;
import com.ixvalio.xcplogistics.vo.WechatAnalysisVO;
import com.ixvalio.xcplogistics.wxapi.WXEntryActivity;

import app.constants.AppConstants;

import event.MyHiddenEvent;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_check_status)
    ImageView ivCheckStatus;
    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_can_take)
    TextView tvCanTake;
    @BindView(R.id.tv_wait_settlement)
    TextView tvWaitSettlement;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @BindView(R.id.iv_user_type)
    ImageView ivUserType;
    @BindView(R.id.rl_my_account)
    RelativeLayout rlMyAccount;
    @BindView(R.id.iv_my_account)
    ImageView ivMyAccount;
    @BindView(R.id.tv_my_account)
    TextView tvMyAccount;
    @BindView(R.id.rl_my_setting)
    RelativeLayout rlMySetting;
    @BindView(R.id.iv_my_setting)
    ImageView ivMySetting;
    @BindView(R.id.tv_my_setting)
    TextView tvMySetting;
    @BindView(R.id.rl_my_logistics)
    RelativeLayout rlMyLogistics;
    @BindView(R.id.iv_my_logistics)
    ImageView ivMyLogistics;
    @BindView(R.id.tv_my_logistics)
    TextView tvMyLogistics;
    @BindView(R.id.rl_my_message)
    RelativeLayout rlMyMessage;
    @BindView(R.id.iv_my_message)
    ImageView ivMyMessage;
    @BindView(R.id.tv_my_message)
    TextView tvMyMessage;
    @BindView(R.id.rl_my_wechat)
    RelativeLayout rlMyWechat;
    @BindView(R.id.iv_my_wechat)
    ImageView ivMyWechat;
    @BindView(R.id.tv_my_wechat)
    TextView tvMyWechat;
    @BindView(R.id.iv_my_wechat_arrow)
    ImageView ivMyWechatArrow;
    private String mParam1;
    private String mParam2;

    /**
     * Root view cached so that binding, listeners and the first fetch happen only once per
     * fragment instance.
     */
    private View view;
    Unbinder unbinder;

    public MyFragment() {
        // Required empty public constructor
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        llMyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyInfoActivity.class);
            }
        });

        // The wallet opens as a web page: a relative path and the page title are passed to
        // HtmlCurrencyActivity as extras.
        rlMyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextActivity = new Intent(getActivity(), HtmlCurrencyActivity.class);
                nextActivity.putExtra("url", "senders/user/myaccuntinfo");
                nextActivity.putExtra("nextTitle", "我的钱包");
                startActivity(nextActivity);
            }
        });


        rlMySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MySettingActivity.class);
            }
        });

        rlMyLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextActivity = new Intent(getActivity(), HtmlCurrencyActivity.class);
                nextActivity.putExtra("url", "senders/user/mylogisticslist");
                nextActivity.putExtra("nextTitle", "物流公司");
                // Passed as a JSON string describing one text item, labelled 关联, for the opened
                // page's right-hand items.
                nextActivity.putExtra("nextPageRightItems", "[{\"type\":\"text\",\"content\":\"关联\",\"level\":\"normal\"}]");
                startActivity(nextActivity);
            }
        });

        rlMyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyMessageHttpActivity.class);
            }
        });

        rlMyWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Binding state is fetched from the server on every tap instead of read from
                // stored values, so the chosen screen follows the current state.
                checkWechat();
            }
        });
    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyFragment.
     */
    public static MyFragment newInstance(String param1, String param2) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        // First creation only: setUserInfo(false) draws the stored values with the logistics row
        // hidden until getMyInfo returns the real flag.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my, container, false);
            ButterKnife.bind(this, view);
            initUI();
            setUserInfo(false);
            getMyInfo();
        }
        // Posted on every onCreateView, including when the cached view is returned, so listeners
        // learn this page is visible.
        EventBus.getInstance().post(new MyHiddenEvent(false));

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.logInfo("onHiddenChanged----" + hidden);
        // Becoming visible again triggers a fresh profile fetch, so amounts and status reflect
        // changes made on other screens.
        if (!hidden) {
            getMyInfo();
        }
        // Posted for both hiding and showing, carrying the new hidden state.
        EventBus.getInstance().post(new MyHiddenEvent(hidden));
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(boolean payOnCredit) {
        // Every displayed value is read from LoginUtil, so callers have to save new data there
        // first, as getMyInfo does.
        tvUserName.setText(LoginUtil.getUserName());

        // Auth type "vehicle" selects the driver head icon; any other value, including null, gets
        // the rider icon.
        if (TextUtils.equals("vehicle", LoginUtil.getAuthType())) {
            ivUserType.setImageResource(R.mipmap.me_icon_touxiang_siji);
        } else {
            ivUserType.setImageResource(R.mipmap.me_icon_touxiang_qishou);
        }

        // Both conditions are needed: "vehicle" with the flag true shows the row, while "vehicle"
        // with false or any other type hides it.
        if (TextUtils.equals("vehicle", LoginUtil.getAuthType()) && payOnCredit) {
            rlMyLogistics.setVisibility(View.VISIBLE);
        } else {
            rlMyLogistics.setVisibility(View.GONE);
        }

        // Each of the four known status values sets an icon and label; a status matching none of
        // them leaves the previous icon and text in place.
        if (TextUtils.equals(AppConstants.auditing, LoginUtil.getStatus())) {
            ivCheckStatus.setImageResource(R.mipmap.me_icon_shz);
            tvCheckStatus.setText("审核中");
        } else if (TextUtils.equals(AppConstants.audited, LoginUtil.getStatus())) {
            ivCheckStatus.setImageResource(R.mipmap.me_icon_yrz);
            tvCheckStatus.setText("已认证");
        } else if (TextUtils.equals(AppConstants.auditRejected, LoginUtil.getStatus())) {
            ivCheckStatus.setImageResource(R.mipmap.me_icon_btg);
            tvCheckStatus.setText("不通过");
        } else if (TextUtils.equals(AppConstants.disabled, LoginUtil.getStatus())) {
            ivCheckStatus.setImageResource(R.mipmap.me_icon_btg);
            tvCheckStatus.setText("已停用");
        }

        GlideUtil.displayImageHead(LoginUtil.getHeadImage(), ivHead);
    }

    /**
     * 获取个人信息
     */
    private void getMyInfo() {
        // Failed calls and unsuccessful bodies are ignored, so the screen keeps the values drawn
        // from LoginUtil.
        requestEnqueue(initApi(DriverApi.class).getMyInfo(), new ApiCallback<LoginVO>() {
            @Override
            public void onResponse(Call<LoginVO> call, Response<LoginVO> response) {
                if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                    // Saved before setUserInfo runs, because setUserInfo reads from LoginUtil
                    // rather than from this response.
                    LoginUtil.saveUserInfo(getActivity(), response.body().getData());
                    // isPlatDriver is passed as setUserInfo's payOnCredit flag, which together
                    // with the auth type decides whether the logistics row shows.
                    setUserInfo(response.body().getData().isPlatDriver());
                    // Both amounts go through the shared formatter df, so they appear in one
                    // number format.
                    tvCanTake.setText(PriceToLowercaseUtil.df.format(response.body().getData().getCanDrawAmount()));
                    tvWaitSettlement.setText(PriceToLowercaseUtil.df.format(response.body().getData().getUnsettleAmount()));
                }
            }

            @Override
            public void onFailure(Call<LoginVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        }, false);
    }

    /**
     * 检查微信绑定状态
     */
    private void checkWechat() {
        requestEnqueue(initApi(DriverApi.class).getMyInfo(), new ApiCallback<LoginVO>() {
            @Override
            public void onResponse(Call<LoginVO> call, Response<LoginVO> response) {
                if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                    // Three outcomes: bound with the GzhSpot flag set opens the success screen,
                    // bound without it opens the bind screen, and not bound starts WeChat
                    // authorization.
                    if (response.body().getData().isBindWxFlag() && response.body().getData().isGzhSpotFlag()) {
                        startActivity(MyBindWechatSuccessActivity.class);
                    } else if (response.body().getData().isBindWxFlag()) {
                        startActivity(MyBindWechatActivity.class);
                    } else if (!response.body().getData().isBindWxFlag()) {
                        // The state value from AppConstants goes into the auth request; the
                        // listener below receives the resulting code.
                        WXEntryActivity.startAuth(getActivity(),
                                WXEntryActivity.buildAuthParams(getActivity(),
                                        AppConstants.wxAuthState),
                                new OnCallListener() {
                                    @Override
                                    public void onCall(String code) {
                                        // An empty or null code ends the chain without any further
                                        // request.
                                        if (!TextUtils.isEmpty(code)) {
                                            getWechatInfo(code);
                                        }
                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    /**
     * 获取微信信息
     *
     * @param code 微信code
     */
    private void getWechatInfo(String code) {
        // The body holds the authorization code and type "0", turned into a JSON request body by
        // JsonRequestBody.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("type", "0");
        // Goes through initApiSz and BaseSZVO, whose success is signalled by result code "10001"
        // rather than by isSuccess().
        requestEnqueue(initApiSz(DriverApi.class).wechatAppLogin(JsonRequestBody.toRequestBody(map)), new ApiCallback<BaseSZVO>() {
            @Override
            public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
                // All three must hold: HTTP success, result code "10001" and non-empty content;
                // otherwise the server message is shown when a body exists.
                if (response.isSuccessful() && response.body() != null && TextUtils.equals("10001", response.body().getResultCode())
                        && !TextUtils.isEmpty(response.body().getResultContent())) {
                    // The content is a JSON string parsed into WechatAnalysisVO for openid and
                    // unionid; the unparsed string is passed on as well.
                    WechatAnalysisVO data = new Gson().fromJson(response.body().getResultContent(), WechatAnalysisVO.class);
                    if (data != null) {
                        bindWechat(data.getOpenid(), data.getUnionid(), response.body().getResultContent());
                    }
                } else {
                    if (response.body() != null) showToast(response.body().getResultMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseSZVO> call, Throwable t) {
            }

            @Override
            public void onFinal() {
            }
        }, true);
    }

    /**
     * 绑定微信
     *
     * @param openId    微信id
     * @param unionId   微信unionId
     * @param wxContent 微信返回的所有内容，原样传给业务
     */
    private void bindWechat(String openId, String unionId, String wxContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("wxContent", wxContent);
        requestEnqueue(initApi(DriverApi.class).bindWxInfo(JsonRequestBody.toRequestBody(map)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // On success checkWechat runs again and fetches the updated profile, so the user
                // is routed by the new binding flags.
                if (response.body() != null && response.body().isSuccess()) {
                    checkWechat();
                } else {
                    // A failed bind only shows the server's message; nothing is retried.
                    if (response.body() != null) showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
            }

            @Override
            public void onFinal() {
            }
        }, true);
    }
}
