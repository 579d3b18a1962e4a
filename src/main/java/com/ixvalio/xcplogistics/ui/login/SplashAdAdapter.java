/*
 * Supplies splash ad pages to a ViewPager as plain inflated views, one per ad item: URLs ending in
 * png, jpg or jpeg are loaded as images through GlideUtil, and any other URL is played as a muted
 * video. Each page view is its own key object, and destroyItem releases a page's player before
 * removing it.
 */
package com.ixvalio.xcplogistics.ui.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.util.GlideUtil;
import com.ixvalio.xcplogistics.vo.SplashAdVO;

import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class SplashAdAdapter extends PagerAdapter {

    private List<SplashAdVO.DataBean> list;
    private Context context;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(int parentIndex, int itemIndex);
    }

    public SplashAdAdapter(Context context, List<SplashAdVO.DataBean> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    /**
     * Suffix test is case-sensitive and ignores query strings: ad.jpg passes, while ad.JPG or
     * ad.jpg?v=1 fails and is treated as video; gif is not listed here, unlike SplashAdFragment.
     */
    private boolean checkContent(String checkStr) {
        if (!TextUtils.isEmpty(checkStr)) {
            if (checkStr.endsWith("png")) {
                return true;
            } else if (checkStr.endsWith("jpg")) {
                return true;
            } else if(checkStr.endsWith("jpeg")){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the inflated page view itself as the key.
        return view == object;
    }

    /** A dropped page leaves the pager, and its video player, if any, is released. */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // When the page has no player view, the lookup returns null and only removal happens.
        VideoView player = ((View) object).findViewById(R.id.player);
        if (player != null) {
            player.release();
        }
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View inflate;
        if (checkContent(list.get(position).getUrl())) {
            inflate = View.inflate(context, R.layout.layout_splash_ad_img, null);
            ImageView ivImg = inflate.findViewById(R.id.iv_ad_img);
            GlideUtil.displayImageBigAd(list.get(position).getUrl(), ivImg);

        } else {
            inflate = View.inflate(context, R.layout.layout_splash_ad_video, null);
            VideoView player = inflate.findViewById(R.id.player);
            // Video pages start playing as soon as the pager instantiates them, including
            // neighbouring offscreen pages.
            player.setUrl(list.get(position).getUrl());
            StandardVideoController controller = new StandardVideoController(context);
            player.setVideoController(controller);
            player.start();
            player.setEnabled(false);
            // Playback starts muted and the view is disabled so it takes no touches.
            player.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
            player.setMute(true);
        }

        // The page is added to the container before returning, as PagerAdapter expects.
        container.addView(inflate);
        return inflate;
    }

}
