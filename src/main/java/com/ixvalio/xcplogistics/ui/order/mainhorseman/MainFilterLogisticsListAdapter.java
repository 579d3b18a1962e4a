/*
 * Shows logistics firm entries as selectable name labels and reports taps to the owner by
 * position. onCreateViewHolder inflates each row and ButterKnife fills its tvNameShow field;
 * onBindViewHolder then sets the label's text and selected state and installs a click listener.
 * Since the adapter reads the caller's list directly, a selection change shows only after the
 * caller updates an entry's isSelect flag and notifies the adapter.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.vo.DeliverySendListVO;

import java.util.List;

public class MainFilterLogisticsListAdapter extends RecyclerView.Adapter<MainFilterLogisticsListAdapter.ViewHolder> {
    private Context context;
    private List<DeliverySendListVO.DataBean.LogisticsFirmListBean> list;
    private OnItemClick onItemClick;

    /**
     * Keeps the given list itself, not a copy; mData and onItemClick must be non-null, because the
     * item count and clicks dereference them.
     */
    public MainFilterLogisticsListAdapter(Context mContext, List<DeliverySendListVO.DataBean.LogisticsFirmListBean> mData, OnItemClick onItemClick) {
        this.context = mContext;
        this.list = mData;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvNameShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is passed on; the owner looks the entry up in its own list.
                onItemClick.onItemClick(position);
            }
        });

        // Selected state drives the label's state-based drawables, so an entry with isSelect true
        // renders as chosen.
        holder.tvNameShow.setSelected(list.get(position).isSelect());
        holder.tvNameShow.setText(list.get(position).getLogisticsFirmName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row layout is shared with the order type adapter, and both expect a tv_name_show
        // TextView in it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_account_income_history_logistics_list, viewGroup, false);
        return new MainFilterLogisticsListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_show)
        TextView tvNameShow;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvNameShow through the matching ViewHolder binding; the returned Unbinder is
            // not kept.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClick {
        void onItemClick(int position);
    }
}
