package com.ixvalio.xcplogistics.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that measures at the full height of its items, so it does not scroll by itself
 * and its parent scrolls instead.
 */
public class NoSRecycleView extends RecyclerView {

    public NoSRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A huge AT_MOST lets items take their full height; the shift by 2 keeps the size clear of
        // the two mode bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
