/*
 * Runs the account settings screen: it fills the title and version labels, then attaches one click
 * listener per row for the two protocol web pages, the version check, the sign-out confirmation,
 * the account cancellation screen and the customer-service dialer. checkUpdate is the single path
 * to the update request and serves two callers: onCreate runs it silently to decide whether the
 * new-version tip is shown, and the version row runs it again with dialogs and toasts enabled. All
 * state lives in the bound view fields, so they must be bound before initUI or checkUpdate touch
 * them.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.ui.html.HtmlShowActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.VersionUtil;
import com.ixvalio.xcplogistics.vo.CheckVersionVO;
import com.ixvalio.xcplogistics.widget.CheckVersionDialog;
import com.ixvalio.xcplogistics.widget.NormalShowDialog;

import java.util.HashMap;

import callback.ApiCallback;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class MySettingActivity extends BaseActivity {
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.btnText1)
    TextView btnText1;
    @BindView(R.id.btnText2)
    TextView btnText2;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.rl_zhucexieyi)
    RelativeLayout rlZhucexieyi;
    @BindView(R.id.rl_yisixieyi)
    RelativeLayout rlYisixieyi;
    @BindView(R.id.iv_auth_status_arrow)
    ImageView ivAuthStatusArrow;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_new_version_tip)
    TextView tvNewVersionTip;
    @BindView(R.id.rl_setting_check_version)
    RelativeLayout rlSettingCheckVersion;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    @BindView(R.id.iv_logoff_arrow)
    ImageView ivLogoffArrow;
    @BindView(R.id.rl_logoff)
    RelativeLayout rlLogoff;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        // Binding has to come after setContentView, because the binder looks the views up in the
        // window's decor view; every field used by initUI and checkUpdate is null until this line
        // runs.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        // Passing false keeps the check on open quiet, so it only shows or hides the new-version
        // tip and never opens the update dialog or the "no new version" toast.
        checkUpdate(false);
    }

    private void initUI() {
        titleNameText.setText("设置");
        tvVersionName.setText(VersionUtil.getVersionNameApp(this));

        rlZhucexieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySettingActivity.this, HtmlShowActivity.class);
                // The page address and the screen title travel to HtmlShowActivity as string
                // extras under the keys "url" and "title"; the privacy row below uses the same
                // keys.
                intent.putExtra("url","https://www.app.example//mobile/protocol/senderAgreement.html");
                intent.putExtra("title","注册协议");
                startActivity(intent);
            }
        });

        rlYisixieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySettingActivity.this, HtmlShowActivity.class);
                intent.putExtra("url","https://www.app.example//mobile/protocol/senderPrivacy.html");
                intent.putExtra("title","隐私权限");
                startActivity(intent);
            }
        });

        rlSettingCheckVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sends the same request as on open, but with isShowDialog set to true.
                checkVersion();
            }
        });

        btnLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableStringBuilder builder = new SpannableStringBuilder("确定要退出登录吗?");
                // Only the first listener does anything: it calls LoginUtil.onLoginOut with null.
                // The second listener has an empty body.
                NormalShowDialog dialog = new NormalShowDialog(MySettingActivity.this, builder, "",
                        "确定", "取消", false, new callback.ItemClickListener() {
                    @Override
                    public void onitemclick(int position, int type) {
                        LoginUtil.onLoginOut(null);
                    }
                }, new callback.ItemClickListener() {
                    @Override
                    public void onitemclick(int position, int type) {

                    }
                });
                // With cancelable set to false, the back key cannot close the confirmation, so it
                // only goes away through one of its buttons.
                dialog.setCancelable(false);
                dialog.show();
            }
        });

        rlLogoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyLogoutActivity.class);
            }
        });

        rlKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number already filled in and leaves the
                // call to the user, so no call permission is needed.
                Intent dail = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
                startActivity(dail);
            }
        });
    }

    /**
     * 检测版本
     */
    private void checkVersion() {
        checkUpdate(true);
    }


    /**
     * Sends the installed version name under the key "version" as a JSON body. For example, a
     * silent call whose reply has updateFlag true only makes the tip visible, while the same reply
     * with isShowDialog true also opens CheckVersionDialog.
     */
    private void checkUpdate(final boolean isShowDialog) {
        //检测版本
        HashMap<String, Object> hmap = new HashMap<>();
        hmap.put("version", VersionUtil.getVersionNameApp(MySettingActivity.this));
        requestEnqueue(initApi(DriverApi.class).checkAppUpdate(JsonRequestBody.toRequestBody(hmap)),
                new ApiCallback<CheckVersionVO>() {
                    @Override
                    public void onResponse(Call<CheckVersionVO> call,
                                           Response<CheckVersionVO> response) {
                        // A reply that is not successful shows the server's message as a toast
                        // even during the silent check on open, and leaves the tip's visibility
                        // unchanged.
                        if (response.body().isSuccess()) {
                            // Null data is handled the same way as updateFlag false: the tip is
                            // hidden, and there is a toast only for a user-started check.
                            if (response.body().getData() != null && response.body().getData().isUpdateFlag()) {
                                if (isShowDialog) {
                                    CheckVersionDialog checkVersionDialog = new CheckVersionDialog(MySettingActivity.this,
                                            response.body().getData().getNewVersion(),
                                            response.body().getData().getUpdateInfo(),
                                            response.body().getData().getDownloadUrl(),
                                            response.body().getData().isForceUpdate(), type -> {
                                    });
                                    checkVersionDialog.show();
                                }

                                // The tip is shown whether or not the dialog was opened, so it
                                // stays visible after the user dismisses the dialog.
                                tvNewVersionTip.setVisibility(View.VISIBLE);
                            } else {
                                tvNewVersionTip.setVisibility(View.GONE);
                                if (isShowDialog) {
                                    showToast("暂无新版本");
                                }
                            }

                        } else {
                            showToast(response.body().getMsg());
                        }
                    }

                    // A network failure does nothing, so the tip keeps whatever visibility it had
                    // before the request.
                    @Override
                    public void onFailure(Call<CheckVersionVO> call, Throwable throwable) {

                    }

                    @Override
                    public void onFinal() {

                    }
                });
    }
}
