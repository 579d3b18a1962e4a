/*
 * Row wrapper for CommonAdapter. The private constructor inflates the layout and stores itself as
 * the view's tag, and get returns that tag for a recycled view, so each row view keeps one holder
 * for its whole life.
 */
package com.ixvalio.xcplogistics.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of CommonAdapter: inflates the row once and keeps itself as the row's tag.
 */
public class Viewholder {
    private final View mConvertView;

    private Viewholder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static Viewholder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new Viewholder(context, parent, layoutId);
        }
        // This assumes convertView was made here. A view without a tag gives null, and a view
        // tagged with something else throws ClassCastException.
        return (Viewholder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Looks the view up by id on every call and returns this so setText calls can be chained.
     */
    public Viewholder setText(int viewId, String text) {
        ((TextView) mConvertView.findViewById(viewId)).setText(text);
        return this;
    }
}
