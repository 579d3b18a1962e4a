/*
 * Renders driver order rows and reports taps. Each bind copies the order number, status name,
 * addresses, goods, order time and driver fee into the row, with the fee formatted by
 * PriceToLowercaseUtil.df. It builds combined name-and-contact lines for both ends and colours the
 * status text by comparing the ship status with AppConstants values. The sign button is shown only
 * for the waitSign status. Row taps reach OnItemClick with type 0 and sign-button taps with type
 * 1, together with the position at bind time.
 */
package com.ixvalio.xcplogistics.ui.main;

import app.constants.AppConstants;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.util.PriceToLowercaseUtil;
import com.ixvalio.xcplogistics.vo.RobNewListVO;

import java.util.List;

/**
 * 配送员订单
 */

public class MainOrderHorsemanAdapter extends RecyclerView.Adapter<MainOrderHorsemanAdapter.ViewHolder>{

    private Context context;
    /**
     * The caller's list, stored as given; every bind and count reads it directly.
     */
    private List<RobNewListVO.DataBean.DataListBean> list;
    private OnItemClick onItemClick;

    public MainOrderHorsemanAdapter(Context context, List<RobNewListVO.DataBean.DataListBean> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The bean is read once and then used for every field of this row.
        RobNewListVO.DataBean.DataListBean bean = list.get(position);
        holder.tvOrderSn.setText(bean.getSn());
        holder.tvOrderStatus.setText(bean.getShip_status_name());
        holder.tvSendAddress.setText(bean.getSend_address());
        // Joins name and contact with two spaces between them: name A and contact B give "A  B",
        // only B gives "B", only A gives "A  ", and neither gives an empty string.
        // TextUtils.isEmpty treats null as empty, so a null part is skipped and never shown as
        // "null".
        String sendName = "";
        if (!TextUtils.isEmpty(bean.getSendName())) {
            sendName = bean.getSendName() + "  ";
        }
        if (!TextUtils.isEmpty(bean.getSend_contact())) {//发货人
            sendName = sendName + bean.getSend_contact();
        }
        holder.tvSendUserName.setText(sendName);
        holder.tvArriveAddress.setText(bean.getTake_address());
        // The receiving side uses the same joining rule as the sending side, with take name and
        // take contact.
        String takeName = "";
        if (!TextUtils.isEmpty(bean.getTakeName())) {
            takeName = bean.getTakeName() + "  ";
        }
        if (!TextUtils.isEmpty(bean.getTake_contact())) {
            takeName = takeName + bean.getTake_contact();
        }
        holder.tvArriveUserName.setText(takeName);
        holder.tvOrderGoods.setText(bean.getGoods_prd_info());
        holder.tvOrderDate.setText(bean.getShip_order_time());
        // The fee is passed straight to the shared formatter, so how the fee text looks depends
        // entirely on that formatter's pattern.
        holder.tvBusinessPrice.setText(PriceToLowercaseUtil.df.format(bean.getDriver_fee()));
        // The row is reset to hidden on every bind because holders are recycled; without this, a
        // row that once showed the sign button would keep it for orders in other states.
        holder.tvSignOrder.setVisibility(View.GONE);
        // TextUtils.equals is null-safe, and the first matching constant decides the colour:
        // waitShip, waitDelivery and unReceivedOrder use colorPrimary, delivering uses
        // color_ffb42a, waitSign, delivered and signOrder use color_31e8b4, and orderRejected uses
        // color_ff4d4f.
        if (TextUtils.equals(AppConstants.waitShip, bean.getShip_status())) {//待发货
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else if (TextUtils.equals(AppConstants.waitDelivery, bean.getShip_status())) {//待配送
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else if (TextUtils.equals(AppConstants.delivering, bean.getShip_status())) {//配送中
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_ffb42a));
        } else if (TextUtils.equals(AppConstants.waitSign, bean.getShip_status())) {//待签收
            // This branch is the only place the sign button becomes visible.
            holder.tvSignOrder.setVisibility(View.VISIBLE);
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_31e8b4));
        } else if (TextUtils.equals(AppConstants.delivered, bean.getShip_status())) {//配送完成
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_31e8b4));
        } else if (TextUtils.equals(AppConstants.signOrder, bean.getShip_status())) {//已签收
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_31e8b4));
        } else if (TextUtils.equals(AppConstants.orderRejected, bean.getShip_status())) {//拒收
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_ff4d4f));
        } else if (TextUtils.equals(AppConstants.unReceivedOrder, bean.getShip_status())) {//待取货
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // Type 0 means the whole row was tapped; the position is fixed at this bind.
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 0);
            }
        });
        // The listener is set on every bind, but a GONE view receives no taps, so type 1 in
        // practice comes only from rows in the waitSign status.
        holder.tvSignOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 1);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but left unattached, because
        // RecyclerView adds it.
        View v = LayoutInflater.from(context).inflate(R.layout.item_main_order_horseman, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; if it is empty, the adapter shows no rows.
        return list.size();
    }

    /**
     * Each annotated field is filled by id when the constructor calls ButterKnife.bind, and every
     * id must be present in item_main_order_horseman.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.ll_order_sn)
        LinearLayout llOrderSn;
        @BindView(R.id.tv_sign_order)
        TextView tvSignOrder;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.ll_send_distance_show)
        LinearLayout llSendDistanceShow;
        @BindView(R.id.tv_send_address)
        TextView tvSendAddress;
        @BindView(R.id.tv_send_user_name)
        TextView tvSendUserName;
        @BindView(R.id.tv_arrive_address)
        TextView tvArriveAddress;
        @BindView(R.id.tv_arrive_user_name)
        TextView tvArriveUserName;
        @BindView(R.id.tv_order_goods)
        TextView tvOrderGoods;
        @BindView(R.id.ll_arrive_address)
        LinearLayout llArriveAddress;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.tv_business_price)
        TextView tvBusinessPrice;
        @BindView(R.id.ll_price_layout)
        LinearLayout llPriceLayout;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so all fields are set before the first
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick{
        //type 0 每个点击 1 签收按钮
        void onItemClick(int position, int type);
    }
}
