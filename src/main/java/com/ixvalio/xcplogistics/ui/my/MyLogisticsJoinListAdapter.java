/*
 * Adapts a list of strings into clickable rows separated by divider lines. onCreateViewHolder
 * inflates the row layout, and the holder fills its fields through ButterKnife. onBindViewHolder
 * sets a click listener that reports the row position to the OnItemClick callback given at
 * construction, and hides the divider under the last row. The row views do not read the string
 * values; the shared list only sets the row count.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;

import java.util.List;

public class MyLogisticsJoinListAdapter extends RecyclerView.Adapter<MyLogisticsJoinListAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Called without a null check on each row tap, so the callback passed in must not be null.
     */
    private OnItemClick onItemClick;

    public MyLogisticsJoinListAdapter(Context context, List<String>list, OnItemClick onItemClick) {
        this.context = context;
        this.list =list;
        this.onItemClick = onItemClick;
    }
    @Override
    public void onBindViewHolder(MyLogisticsJoinListAdapter.ViewHolder holder, final int position) {
        // A new listener is set on every bind, replacing the old one, so a recycled holder reports
        // the position it was last bound to.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, for example 1 for the second row.
                onItemClick.onItemClick(position);
            }
        });
        // GONE removes the divider's space under the last row. For two items, position 0 shows its
        // divider and position 1 does not.
        if (position == list.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MyLogisticsJoinListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the RecyclerView's layout params without
        // attaching it; the RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_logistics_join_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // Read live from the shared list, so an empty list gives zero rows.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_status_layout)
        LinearLayout llStatusLayout;
        @BindView(R.id.tv_take_business_num)
        TextView tvTakeBusinessNum;
        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onItemClick(int index);
    }
}
