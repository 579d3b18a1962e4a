/*
 * Lists logistics firms as rows of one selectable TextView, using the same row layout as the line
 * adapter. Each bind sets the selected state from the bean's isSelect and the text from
 * getLogisticsFirmName. A tap sends only the position to OnItemClick, so the caller flips isSelect
 * in the shared list and then refreshes the adapter. The list reference is stored as given and is
 * read again on every bind and count.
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
 * 物流商家列表
 */
public class MainDeliveryDriverLogisticsListAdapter extends RecyclerView.Adapter<MainDeliveryDriverLogisticsListAdapter.ViewHolder>{

    private Context context;
    private List<DeliverySendListVO.DataBean.LogisticsFirmListBean> list;
    /**
     * Must be non-null, since every row tap calls it.
     */
    private OnItemClick onItemClick;

    public MainDeliveryDriverLogisticsListAdapter(Context context, List<DeliverySendListVO.DataBean.LogisticsFirmListBean> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvNameShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the last bind, so it is the row's index at that time.
                onItemClick.onItemClick(position);
            }
        });
        // Selection is reapplied on every bind, so recycled rows never keep a previous item's
        // highlight.
        holder.tvNameShow.setSelected(list.get(position).isSelect());
        holder.tvNameShow.setText(list.get(position).getLogisticsFirmName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against parent for its layout params but not attached; RecyclerView
        // adds it itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_my_account_income_history_logistics_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null; an empty list gives zero rows.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_show)
        TextView tvNameShow;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds tvNameShow by id tv_name_show.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick{
        void onItemClick(int position);
    }
}
