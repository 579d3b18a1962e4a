/*
 * Backs a RecyclerView with a list of delivery order rows, using one inflated item layout for
 * every row. `onCreateViewHolder` inflates the layout and binds its views, and `onBindViewHolder`
 * fills them from the list entry at that position. Taps are passed to the caller's `OnItemClick`
 * as a position plus a type code: 0 for the whole row, 1 for the dispatch button and 2 for the
 * confirm button. The list is held by reference, so the caller changes it and then notifies the
 * adapter.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.util.PriceToLowercaseUtil;
import com.ixvalio.xcplogistics.vo.DeliverySendListVO;

import java.util.List;

/**
 * 配送司机主界面  代办/配送中 数据适配器
 */

public class MainDeliveryDriverAdapter extends RecyclerView.Adapter<MainDeliveryDriverAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept as the caller's own list, not a copy; `getItemCount` and binding both read it live.
     */
    private List<DeliverySendListVO.DataBean.DataListBean> list;

    /**
     * The second argument tells which control was tapped: 0 for the row, 1 for the dispatch button
     * and 2 for the confirm button.
     */
    public interface OnItemClick{
        void onItemClick(int position,int type);
    }
    private OnItemClick onItemClick;

    public MainDeliveryDriverAdapter(Context context, List<DeliverySendListVO.DataBean.DataListBean> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DeliverySendListVO.DataBean.DataListBean dataListBean = list.get(position);
        // Listeners are set again on every bind because holders are recycled; each listener keeps
        // the position from the bind that set it.
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position,0);
            }
        });

        holder.tvOrderSn.setText(dataListBean.getSn());
        holder.tvCarNumber.setText(dataListBean.getPlateNumber());
        holder.tvSendStation.setText(dataListBean.getSourceSite());
        holder.tvArriveStation.setText(dataListBean.getDestSite());
        holder.tvOrderNumber.setText(String.valueOf(dataListBean.getOrderNum()));
        // Only a fee exactly equal to 0.0 hides the price row. For example, 0.0 hides it and 12.5
        // shows it. The text is still set below either way.
        if (dataListBean.getDriverFee() == 0.0){
            holder.llBusinessPrice.setVisibility(View.GONE);
        }else {
            holder.llBusinessPrice.setVisibility(View.VISIBLE);
        }
        // Formatted with the shared formatter from the price utility, so the shown decimals follow
        // that formatter.
        holder.tvBusinessPrice.setText(PriceToLowercaseUtil.df.format(dataListBean.getDriverFee()));
        holder.tvOrderDate.setText(dataListBean.getSkdName());
        // The send-car flag takes precedence. If both flags are true, only the dispatch button
        // shows; if neither is true, both buttons are hidden. Both branches set visibility on
        // every bind, so a recycled row never keeps an old state.
        if (dataListBean.isConfirmSendCarFlag()){
            holder.btnConfireDispatch.setVisibility(View.VISIBLE);
            holder.btnOrderConfire.setVisibility(View.GONE);
        }else {
            if (dataListBean.isConfirmArrivalFlag()){
                holder.btnConfireDispatch.setVisibility(View.GONE);
                holder.btnOrderConfire.setVisibility(View.VISIBLE);
            }else {
                holder.btnConfireDispatch.setVisibility(View.GONE);
                holder.btnOrderConfire.setVisibility(View.GONE);
            }
        }

        holder.btnConfireDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position,1);
            }
        });
        holder.btnOrderConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position,2);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToRoot` is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_delivery_driver,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }





    /**
     * Holds one row's views; the generated binding fills the annotated fields when the holder is
     * created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.ll_order_sn)
        LinearLayout llOrderSn;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.tv_car_number)
        TextView tvCarNumber;
        @BindView(R.id.ll_send_distance_show)
        LinearLayout llSendDistanceShow;
        @BindView(R.id.tv_send_station)
        TextView tvSendStation;
        @BindView(R.id.tv_send_address)
        TextView tvSendAddress;
        @BindView(R.id.tv_arrive_station)
        TextView tvArriveStation;
        @BindView(R.id.tv_arrive_address)
        TextView tvArriveAddress;
        @BindView(R.id.ll_arrive_address)
        LinearLayout llArriveAddress;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_business_price)
        TextView tvBusinessPrice;
        @BindView(R.id.ll_car_num)
        RelativeLayout llCarNum;
        @BindView(R.id.btn_confire_dispatch)
        TextView btnConfireDispatch;
        @BindView(R.id.btn_order_confire)
        TextView btnOrderConfire;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.ll_business_price)
        LinearLayout llBusinessPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so the fields are set before the first
            // `onBindViewHolder` uses them.
            ButterKnife.bind(this,itemView);

        }
    }
}
