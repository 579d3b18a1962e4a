/*
 * Lists order type dictionary entries as selectable labels and passes taps to the owner by
 * position. Each row is inflated in onCreateViewHolder with tvNameShow bound by ButterKnife;
 * onBindViewHolder writes the entry's dict label, marks the label selected from isSelect and sets
 * a click listener. The list is read in place, so a changed selection appears only after the
 * caller edits the entry's isSelect flag and notifies the adapter.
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
import com.ixvalio.xcplogistics.vo.DictvaluesVO;

import java.util.List;

public class MainFilterOrderTypeListAdapter extends RecyclerView.Adapter<MainFilterOrderTypeListAdapter.ViewHolder> {
    private Context context;
    private List<DictvaluesVO.DataBean> list;
    private OnItemClick onItemClick;

    /**
     * Stores the caller's list reference as given; both it and onItemClick must be non-null, since
     * the item count and taps use them.
     */
    public MainFilterOrderTypeListAdapter(Context mContext, List<DictvaluesVO.DataBean> mData, OnItemClick onItemClick) {
        this.context = mContext;
        this.list = mData;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvNameShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap hands back only the row index; the owner maps it to an entry.
                onItemClick.onItemClick(position);
            }
        });

        // A true isSelect puts the label in selected state so its state-based drawables show the
        // choice.
        holder.tvNameShow.setSelected(list.get(position).isSelect());
        holder.tvNameShow.setText(list.get(position).getDict_label());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the logistics list row layout, so tv_name_show must exist there for the holder
        // binding.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_account_income_history_logistics_list, viewGroup, false);
        return new MainFilterOrderTypeListAdapter.ViewHolder(view);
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
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClick {
        void onItemClick(int position);
    }
}
