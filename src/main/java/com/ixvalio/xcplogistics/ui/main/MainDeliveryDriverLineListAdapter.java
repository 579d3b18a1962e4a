/*
 * Shows line entries as rows of one TextView each: binding sets the row's selected state from the
 * bean's isSelect flag and its text from getLogiLineName. A tap reports only the row position
 * through OnItemClick, so any change to isSelect is made by the caller, which then has to refresh
 * the adapter. The adapter keeps the caller's list reference rather than its own copy, and it
 * reads that list on every bind and count.
 */
package com.ixvalio.xcplogistics.ui.main;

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

/**
 * 我的铺货配送员线路选择
 */

public class MainDeliveryDriverLineListAdapter extends RecyclerView.Adapter<MainDeliveryDriverLineListAdapter.ViewHolder>{

    private Context context;
    private List<DeliverySendListVO.DataBean.LogiLineListBean> list;
    /**
     * Receives every row tap; it must be non-null or a tap throws.
     */
    private OnItemClick onItemClick;

    public MainDeliveryDriverLineListAdapter(Context context, List<DeliverySendListVO.DataBean.LogiLineListBean> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvNameShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the callback gets the index
                // the row had at its last bind.
                onItemClick.onItemClick(position);
            }
        });
        // setSelected runs on every bind, so a recycled row takes the current item's state and not
        // the one shown before.
        holder.tvNameShow.setSelected(list.get(position).isSelect());
        holder.tvNameShow.setText(list.get(position).getLogiLineName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the view;
        // RecyclerView attaches it later.
        View v = LayoutInflater.from(context).inflate(R.layout.item_my_account_income_history_logistics_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_show)
        TextView tvNameShow;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvNameShow from itemView by id tv_name_show.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick{
        void onItemClick(int position);
    }
}
