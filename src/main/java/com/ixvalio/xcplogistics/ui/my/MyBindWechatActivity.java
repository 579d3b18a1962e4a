/*
 * Shows a title and a next button. Tapping the button tries to open the app with package
 * com.tencent.mm at its launcher screen, then puts a fixed text on the clipboard and shows a toast
 * saying it was copied. If anything in that sequence throws, only the failure toast is shown. The
 * activity holds no state of its own beyond its bound views.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;

public class MyBindWechatActivity extends BaseActivity {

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
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind_wechat);
        ButterKnife.bind(this);
        initBackBtn();
        // initUI must follow ButterKnife.bind because it reads titleNameText and btnNext, which
        // are null until bound.
        initUI();
    }

    private void initUI() {
        titleNameText.setText("关注公众号");

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    // The explicit component plus the MAIN action and LAUNCHER category target the
                    // other app's entry screen. FLAG_ACTIVITY_NEW_TASK starts it in its own task
                    // instead of this app's.
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(comp);

                    // If that package or activity is absent, startActivity throws
                    // ActivityNotFoundException. The clipboard write and success toast are then
                    // skipped and control goes to the catch.
                    startActivity(intent);

                    // Replaces the current clipboard text. This runs only after the launch call
                    // has returned without throwing.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText("示例物流");
                    showToast("已复制公众号");
                }
                catch(Exception e)
                {
                    // Any exception in the block, not only a failed launch, ends here with this
                    // message.
                    showToast("微信未安装");
                }
            }
        });
    }
}
