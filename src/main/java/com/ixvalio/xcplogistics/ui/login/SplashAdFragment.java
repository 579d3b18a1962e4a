package com.ixvalio.xcplogistics.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseFragment;
import com.ixvalio.xcplogistics.ui.html.HtmlShowActivity;
import com.ixvalio.xcplogistics.util.GlideUtil;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * One ad page. Param1 is the media URL and param2 is the link opened on tap. Both are passed
 * through arguments, so they survive fragment recreation.
 */
public class SplashAdFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.player)
    VideoView player;

    @BindView(R.id.iv_ad_img)
    ImageView ivAdImg;
    @BindView(R.id.ll_root_view)
    RelativeLayout llRootView;
    @BindView(R.id.view_click)
    View viewClick;

    public SplashAdFragment() {
        // Required empty public constructor
    }

    public static SplashAdFragment newInstance(String param1, String param2) {
        SplashAdFragment fragment = new SplashAdFragment();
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

    boolean isVideo;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_ad, container,false);
        unbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    /**
     * Suffix check for images, including gif. Anything else, even an empty string, is played as
     * video.
     */
    private boolean checkContent(String checkStr) {
        if (!TextUtils.isEmpty(checkStr)) {
            if (checkStr.endsWith("png")) {
                return true;
            } else if (checkStr.endsWith("jpg")) {
                return true;
            } else if(checkStr.endsWith("jpeg")){
                return true;
            }else if(checkStr.endsWith("gif")){
                return true;
            }
        }
        return false;
    }

    private void initUI() {
        if (checkContent(mParam1)) {
            GlideUtil.displayImageBigAd(mParam1, ivAdImg);
            ivAdImg.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);
            isVideo = false;
        } else {
            ivAdImg.setVisibility(View.GONE);
            player.setVisibility(View.VISIBLE);

            player.setUrl(mParam1);
            StandardVideoController controller = new StandardVideoController(getActivity());
            player.setVideoController(controller);
            player.start();
            player.setScreenScaleType(3);
            player.setMute(true);
            isVideo = true;
            player.setClickable(false);
        }

        // Tapping opens param2 in HtmlShowActivity. An empty or missing link makes the tap do
        // nothing.
        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logInfo("mParam2----" + mParam2);
                if (!TextUtils.isEmpty(mParam2)) {
                    Intent intent = new Intent(getActivity(), HtmlShowActivity.class);
                    intent.putExtra("url", mParam2);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 给 viewPager 加上如下判断：
     * isVisibleToUser，表示页面可见，这时候就可以开始播放了；
     * 页面不可见的时候，就释放资源（暂停或停止，视需求调用）。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only video pages react to visibility: playback resumes when the page becomes visible and
        // pauses when it leaves. The null checks cover calls made before the views are bound.
        if (isVideo) {
            if (isVisibleToUser) {
                if (player != null && !player.isPlaying()) {
                    player.resume();
                }

            } else {
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isVideo) {
            player.release();
        }
        unbinder.unbind();
    }
}
