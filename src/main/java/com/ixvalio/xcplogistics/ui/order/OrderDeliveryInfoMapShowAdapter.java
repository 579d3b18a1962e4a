/*
 * Gives AMap a custom info window for a marker. getInfoWindow first copies the marker's position,
 * snippet and title into the adapter, then inflates a new bubble view that shows the title. For a
 * null or empty title, the text view and the iv_triangle image are both hidden. The copied state
 * is shared between the two steps, so initData must run before initView on each call.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.logging.LogUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ixvalio.xcplogistics.R;

public class OrderDeliveryInfoMapShowAdapter implements AMap.InfoWindowAdapter {
    private Context mContext;

    public OrderDeliveryInfoMapShowAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private String mSnippet;
    private String mTitle;
    private LatLng latLng;
    private TextView mTvMsg;

    private void initData(Marker marker) {
        latLng = marker.getPosition();
        mSnippet = marker.getSnippet();
        mTitle = marker.getTitle();
    }

    @NonNull
    private View initView() {
        // Inflated with no parent, so a new view is built on every call and the root element's
        // layout params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_delivery_info_map, null);
        mTvMsg = view.findViewById(R.id.tv_content);
        ImageView iv_triangle = view.findViewById(R.id.iv_triangle);
        mTvMsg.setText(mTitle);
        LogUtil.logInfo("title-----" + mTitle);
        // TextUtils.isEmpty treats null and "" alike, so a marker with no title at all also gets
        // the hidden state.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvMsg.setVisibility(View.VISIBLE);
            iv_triangle.setVisibility(View.VISIBLE);
        } else {
            mTvMsg.setVisibility(View.GONE);
            iv_triangle.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always returns a view, so this adapter supplies no separate contents view.
        return null;
    }
}
