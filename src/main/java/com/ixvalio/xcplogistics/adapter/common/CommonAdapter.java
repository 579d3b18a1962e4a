/*
 * Generic ListView adapter that keeps the data list by reference and one row layout id. getView
 * gets a Viewholder for the row, inflated on first use or taken from the recycled view. It then
 * passes the holder, the item and the position to the subclass's convert and returns the holder's
 * view.
 */
package com.ixvalio.xcplogistics.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list of T with one item layout; subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This works because every row here comes from the same layoutId, so a recycled view
        // always carries a Viewholder of the right layout as its tag.
        Viewholder holder = Viewholder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Called for every row shown, new or recycled, so it must set each view it uses; otherwise a
     * reused row keeps values from an earlier item.
     */
    public abstract void convert(Viewholder helper, T item, int position);
}
