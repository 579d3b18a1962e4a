/*
 * Shows one splash ad page: a media URL ending in png, jpg, jpeg or gif is loaded as an image, and
 * anything else is played as a muted video in the same layout. A click view over the page opens
 * the link URL when one is given. Pager visibility hints pause and resume the video, and
 * onDestroyView releases the player before unbinding the views.
 */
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
 * One ad page: the media URL and the link opened on tap. Both are passed through arguments, so
 * they survive fragment recreation.
 */
public class SplashAdFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreate; changing one side alone loses the values.
     */
    private static final String ARG_MEDIA_URL = "param1";
    private static final String ARG_LINK_URL = "param2";

    private String mediaUrl;
    private String linkUrl;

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

    public static SplashAdFragment newInstance(String mediaUrl, String linkUrl) {
        SplashAdFragment fragment = new SplashAdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MEDIA_URL, mediaUrl);
        args.putString(ARG_LINK_URL, linkUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both URLs stay null; checkContent(null) is false, so initUI takes the
        // video branch with a null URL.
        if (getArguments() != null) {
            mediaUrl = getArguments().getString(ARG_MEDIA_URL);
            linkUrl = getArguments().getString(ARG_LINK_URL);
        }
    }

    /**
     * Set by initUI and read by the visibility hint and onDestroyView; it is false until the view
     * is built, so hints that arrive earlier do nothing.
     */
    boolean isVideo;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_ad, container,false);
        // The Unbinder is kept so onDestroyView can null the bound views once the view is gone.
        unbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    /**
     * Case-sensitive suffix check: banner.gif and a.jpeg count as images, while A.PNG or a URL
     * with a query string after the extension goes to the video branch.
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
        if (checkContent(mediaUrl)) {
            GlideUtil.displayImageBigAd(mediaUrl, ivAdImg);
            ivAdImg.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);
            isVideo = false;
        } else {
            ivAdImg.setVisibility(View.GONE);
            // Playback starts as soon as the view is created, whether or not this page is the one
            // currently shown.
            player.setVisibility(View.VISIBLE);

            player.setUrl(mediaUrl);
            StandardVideoController controller = new StandardVideoController(getActivity());
            player.setVideoController(controller);
            player.start();
            player.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
            player.setMute(true);
            isVideo = true;
            // The player ignores clicks, leaving taps to viewClick's listener.
            player.setClickable(false);
        }

        // Tapping opens the link in HtmlShowActivity. An empty or missing link makes the tap do
        // nothing.
        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logInfo("linkUrl----" + linkUrl);
                if (!TextUtils.isEmpty(linkUrl)) {
                    Intent intent = new Intent(getActivity(), HtmlShowActivity.class);
                    intent.putExtra("url", linkUrl);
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
        if (isVideo) {
            if (isVisibleToUser) {
                // The null checks cover hints that arrive after unbind has cleared player; a
                // visible page resumes only if not already playing, and a hidden one pauses only
                // if playing.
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
            // Release runs before unbind because unbind sets player to null.
            player.release();
        }
        unbinder.unbind();
    }
}
