package com.ixvalio.xcplogistics.ui.my;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;

/**
 * 我的-消息
 */
public class MyMessageHttpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_http);
        ((TextView) findViewById(R.id.titleNameText)).setText("我的消息");
        initBackBtn();
    }
}
