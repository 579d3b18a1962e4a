/*
 * Shows a screen saying that rider registration is not open in the user's district, and names the
 * district the caller passed in. onCreate sets the layout, binds the annotated view fields, sets
 * up the back button and then fills in the title and the tip text.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;

public class AuthenticationUnOpenActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.btnText)
    TextView btnText;

    @BindView(R.id.btnText1)
    TextView btnText1;

    @BindView(R.id.btnText2)
    TextView btnText2;

    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;

    @BindView(R.id.shdz_add)
    ImageView shdzAdd;

    @BindView(R.id.statusBarView)
    View statusBarView;

    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    @BindView(R.id.titleNameText)
    TextView titleNameText;

    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;

    @BindView(R.id.tv_tip_show)
    TextView tvTipShow;

    private void initUI() {
        this.titleNameText.setText("身份认证");
        // The caller must supply the district under the "districtName" extra. If the extra is
        // absent the value is null, and string concatenation puts the word null into the tip.
        String districtName = getIntent().getStringExtra("districtName");
        this.tvTipShow.setText("您当前所在区域『" + districtName + "』未开通骑手业务,无法注册成为骑手");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_authentication_un_open);
        // Binding must come after setContentView and before initUI, because initUI writes to
        // titleNameText and tvTipShow, which stay null until they are bound.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }
}
