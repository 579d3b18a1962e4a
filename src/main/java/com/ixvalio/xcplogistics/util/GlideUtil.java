/*
 * Loads a URL into an ImageView with Glide. The three variants differ only in the local drawable
 * shown while loading, when the URL is null and when the load fails: a general image placeholder,
 * the splash ad image and the account avatar.
 */
package com.ixvalio.xcplogistics.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvalio.xcplogistics.R;

public class GlideUtil {

    //网络图片
    public static void displayImageBig(String url, ImageView target) {
        // One resource serves as placeholder (shown during the load), fallback (shown when url is
        // null) and error (shown when the request fails), so the view always shows something.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.pic_zhanweitu_ldf)
                .fallback(R.mipmap.pic_zhanweitu_ldf)
                .error(R.mipmap.pic_zhanweitu_ldf);
        Glide.with(target.getContext())
                .load(url)
                .apply(options)
                .into(target);
    }

    //广告开屏图片
    public static void displayImageBigAd(String url, ImageView target) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.splash_ad)
                .fallback(R.mipmap.splash_ad)
                .error(R.mipmap.splash_ad);
        Glide.with(target.getContext())
                .load(url)
                .apply(options)
                .into(target);
    }

    public static void displayImageHead(String url, ImageView target) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.me_zhanghao_tx)
                .fallback(R.mipmap.me_zhanghao_tx)
                .error(R.mipmap.me_zhanghao_tx);
        Glide.with(target.getContext())
                .load(url)
                .apply(options)
                .into(target);
    }

}
