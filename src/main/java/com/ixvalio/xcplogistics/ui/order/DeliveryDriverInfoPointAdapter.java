/*
 * Draws transfer points as RecyclerView rows, coloring each name and choosing a connector line by
 * the row's position relative to the index given to setIndex. The index is read only while
 * binding. It starts at 0, and a new value shows only after the adapter is notified.
 */
package com.ixvalio.xcplogistics.ui.order;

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
import com.ixvalio.xcplogistics.vo.DeliverySendInfoVO;

import java.util.List;

public class DeliveryDriverInfoPointAdapter extends RecyclerView.Adapter<DeliveryDriverInfoPointAdapter.ViewHolder> {
    private Context context;
    private List<DeliverySendInfoVO.DataBean.TransferNodeListBean> list;
    private OnItemClick onItemClick;

    /**
     * Position of the current point; 0 until setIndex is called.
     */
    private int index;//当前状态

    public interface OnItemClick {
        void onItemClick(int position, int type);
    }

    public DeliveryDriverInfoPointAdapter(Context context,
                                          List<DeliverySendInfoVO.DataBean.TransferNodeListBean> list,
                                          OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_delivery_driver_info_point, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        final DeliverySendInfoVO.DataBean.TransferNodeListBean dataListBean = list.get(i);
        holder.tvSend3.setText(dataListBean.getName());

        // All three lines are hidden first so a recycled row keeps none from an earlier position;
        // each branch below shows at most one.
        holder.llGoLine.setVisibility(View.GONE);
        holder.llSelectLine.setVisibility(View.GONE);
        holder.llUnSelectLine.setVisibility(View.GONE);

        // The last row never shows a line; only its name color depends on whether it is the
        // current point.
        if (i == list.size() - 1) {
            if (index == i) {
                holder.tvSend3.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.tvSend3.setTextColor(context.getResources().getColor(R.color.color_555555));
            }
        } else {
            // This local copy shadows the field, so the decrement below affects only this bind's
            // comparison and never the stored index.
            int index = this.index;
            if (i == index) {
                holder.llUnSelectLine.setVisibility(View.VISIBLE);
                holder.tvSend3.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else if (i < index) {
                // Tests whether this row sits just before the current one. With index 2, row 1
                // matches and gets the primary color and select line. Row 0 falls to the else
                // branch: grey name and go line.
                index--;
                if (i == index) {
                    holder.tvSend3.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.llSelectLine.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSend3.setTextColor(context.getResources().getColor(R.color.color_555555));
                    holder.llGoLine.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows after the current point show the unselect line like the current row, but
                // keep a grey name.
                holder.llUnSelectLine.setVisibility(View.VISIBLE);
                holder.tvSend3.setTextColor(context.getResources().getColor(R.color.color_555555));
            }
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Only stores the value; rows already on screen keep their look until they are rebound.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_go_line)
        LinearLayout llGoLine;
        @BindView(R.id.ll_un_select_line)
        LinearLayout llUnSelectLine;
        @BindView(R.id.ll_select_line)
        LinearLayout llSelectLine;
        @BindView(R.id.tv_send_3)
        TextView tvSend3;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
