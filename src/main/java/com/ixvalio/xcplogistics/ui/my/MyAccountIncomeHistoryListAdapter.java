/*
 * Feeds rows of an income history list to a RecyclerView. onCreateViewHolder inflates
 * item_my_account_take_history_list with the stored context, and ViewHolder fills its fields
 * through ButterKnife. onBindViewHolder wires a tap on the row root to the OnItemClick callback
 * with that row's position. The list supplies only the row count; its strings are not written into
 * any row view.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;

import java.util.List;

/**
 * description:收入记录
 */
public class MyAccountIncomeHistoryListAdapter extends RecyclerView.Adapter<MyAccountIncomeHistoryListAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Receives row taps. It must be non-null, since onClick calls it without a check.
     */
    private OnItemClick onItemClick;

    public MyAccountIncomeHistoryListAdapter(Context context,
                                             List<String> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent only
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_account_take_history_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener is set on every bind, so a recycled holder drops the listener from its
        // previous position. It reports the position passed to this bind, which the final
        // parameter lets the inner class capture.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_take_business_num)
        TextView tvTakeBusinessNum;
        @BindView(R.id.tv_take_date)
        TextView tvTakeDate;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_take_price)
        TextView tvTakePrice;
        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
