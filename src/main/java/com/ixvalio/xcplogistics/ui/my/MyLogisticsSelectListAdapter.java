/*
 * Adapts a shared list of strings to row views for the logistics selection list. Only the list's
 * size is used: each row's join button is styled and enabled from its position alone. A tap on an
 * enabled button reports the position to the OnItemClick callback given at construction. Holders
 * are reused across positions, so onBindViewHolder sets both background and enabled state in every
 * case.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;

import java.util.List;

public class MyLogisticsSelectListAdapter extends RecyclerView.Adapter<MyLogisticsSelectListAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    private MyLogisticsSelectListAdapter.OnItemClick onItemClick;

    public MyLogisticsSelectListAdapter(Context context, List<String> list, OnItemClick onItemClick) {
        this.context = context;
        // Kept by reference, so the owner's later clear and add calls show up once it calls a
        // notify method.
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public MyLogisticsSelectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves attaching the row to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_logistics_select_list, parent, false);
        MyLogisticsSelectListAdapter.ViewHolder viewHolder = new MyLogisticsSelectListAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyLogisticsSelectListAdapter.ViewHolder holder, final int position) {
        // Rows cycle in threes. Position 4 gives 4 % 3 = 1, the first disabled style; 5 gives 2,
        // the second disabled style; 6 gives 0, the enabled style. A position is never negative,
        // so these three branches cover every row.
        int yu = position % 3;
        if (yu == 1) {
            holder.tvJoin.setBackgroundResource(R.drawable.btn_main_login_ffc694_5dp);
            holder.tvJoin.setEnabled(false);
        } else if (yu == 2) {
            holder.tvJoin.setBackgroundResource(R.drawable.bg_d9d9d9_5dp);
            holder.tvJoin.setEnabled(false);
        } else if (yu == 0) {
            holder.tvJoin.setBackgroundResource(R.drawable.btn_main_primary_5dp);
            holder.tvJoin.setEnabled(true);
        }


        // A disabled view does not perform clicks, so only positions divisible by three reach the
        // callback.
        holder.tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list on each call.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_logistics_name)
        TextView tvLogisticsName;
        @BindView(R.id.tv_logistics_address)
        TextView tvLogisticsAddress;
        @BindView(R.id.tv_logistics_contacts_man)
        TextView tvLogisticsContactsMan;
        @BindView(R.id.tv_logistics_contacts_phone)
        TextView tvLogisticsContactsPhone;
        @BindView(R.id.tv_join)
        TextView tvJoin;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
