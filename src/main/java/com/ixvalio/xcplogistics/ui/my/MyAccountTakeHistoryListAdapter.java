/*
 * Shows one row per entry in a list of strings. Each row is inflated from the take-history item
 * layout, and a tap on a row is reported to a caller-supplied callback with its position. The row
 * count comes straight from the list's size, and onBindViewHolder writes no string into the row:
 * it only attaches the click listener to the row's root layout. ViewHolder fields are filled
 * through ButterKnife when each holder is created.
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

public class MyAccountTakeHistoryListAdapter extends RecyclerView.Adapter<MyAccountTakeHistoryListAdapter.ViewHolder> {

    private Context context;
    /**
     * Only the size of this list is read, so it must be non-null before the RecyclerView asks for
     * the item count.
     */
    private List<String> list;

    public MyAccountTakeHistoryListAdapter(Context context, List<String> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(MyAccountTakeHistoryListAdapter.ViewHolder holder, final int position) {
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. If items are inserted or
                // removed without rebinding, it can differ from the row's current index.
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public MyAccountTakeHistoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView, while the RecyclerView itself attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_account_take_history_list, parent, false);
        return new MyAccountTakeHistoryListAdapter.ViewHolder(view);
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    /**
     * onClick calls this without a check, so the constructor must be given a non-null callback.
     */
    private OnItemClick onItemClick;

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
            // Fills the annotated fields from itemView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
