/*
 * Shows a driver's delivery orders as RecyclerView rows built from ShipOrderListBean entries. Each
 * bind fills in the labels, creation date, order number, driver fee, sender and receiver addresses
 * and names, and the remark. It then uses the order's flags to decide which of the collect money,
 * confirm arrival and reject buttons appear. Row and button taps go to the OnItemClick callback
 * with the row position and an action code, while the two phone icons open the dialer themselves.
 * The list is stored by reference, so changes to it appear only after the adapter is notified.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.util.PriceToLowercaseUtil;
import com.ixvalio.xcplogistics.vo.DeliverySendInfoVO;

import java.util.List;

/**
 * Describe ：司机端配送订单状态适配器
 */
public class DeliveryDriverInfoAdapter extends RecyclerView.Adapter<DeliveryDriverInfoAdapter.ViewHolder> {
    /**
     * Used to inflate rows and label views and to start the dialer activity.
     */
    private Context context;
    /**
     * Backs the rows: onBindViewHolder indexes it directly by adapter position, and getItemCount
     * returns its size.
     */
    private List<DeliverySendInfoVO.DataBean.ShipOrderListBean> list;

    /**
     * Receives every row and button tap and is never null-checked, so it must be non-null before
     * any tap.
     */
    private OnItemClick onItemClick;

    /**
     * The position passed here is the adapter position captured when the row was last bound.
     */
    public interface OnItemClick {
        /*
            type 0 = 查看详情
            1 = 代收款
            2 = 确认送达
            3 = 拒收
         */
        void onItemClick(int position, int type);
    }

    /**
     * Stores the three arguments as given, without copying or checking them.
     */
    public DeliveryDriverInfoAdapter(Context context,
                                     List<DeliverySendInfoVO.DataBean.ShipOrderListBean> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    /**
     * Inflates against the parent with attachToRoot false, so the item gets the parent's layout
     * params while RecyclerView attaches it itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_delivery_driver_info, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Rows are recycled, so this runs again whenever a row shows a different order. Every view
        // state below is therefore set on each path; a skipped visibility or listener would keep
        // the previous order's value.
        final DeliverySendInfoVO.DataBean.ShipOrderListBean dataListBean = list.get(i);

        // Listeners are replaced on every bind and capture i, so a tap reports the position from
        // the last bind.
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(i, 0);
            }
        });

        //订单标签
        holder.llLabelLayout.removeAllViews();
        // The row's old labels were removed just above. The label string is split on commas, and
        // each piece gets its own inflated grey label view; for example "A,B" adds two. A null
        // label string would throw here.
        String labels[] = dataListBean.getLabelInfo().split(",");
        for (int k = 0; k < labels.length; k++) {
            //添加标签
            View view = LayoutInflater.from(context).inflate(R.layout.layout_order_label_grey_show, null);
            TextView tvLabel = view.findViewById(R.id.tv_label);
            tvLabel.setText(labels[k]);
            holder.llLabelLayout.addView(view);
        }
        holder.tvSendDate.setText(dataListBean.getCreateDateStr());  //下单时间
        holder.tvOrderSn.setText(dataListBean.getSn());              //订单编号
        //配送费
        if (dataListBean.getDriverFee() == 0) {
            // The fee row is hidden only when the fee is exactly zero; the fee text below is set
            // either way.
            holder.llBusinessPrice.setVisibility(View.GONE);
        } else {
            holder.llBusinessPrice.setVisibility(View.VISIBLE);
        }
        // Formatted with the shared format object held by PriceToLowercaseUtil.
        holder.tvBusinessPrice.setText(PriceToLowercaseUtil.df.format(dataListBean.getDriverFee()));
        holder.tvSendAddress.setText(dataListBean.getSendFullAddress());

        //寄件人信息
        String sendName = TextUtils.isEmpty(dataListBean.getSendName()) ? "" : dataListBean.getSendName() + "  ";
        // Sender line: the name plus two spaces if the name is non-empty, then the contact if that
        // is non-empty. For example, name "A" and contact "B" give "A  B", an empty name gives
        // just "B", and both empty give an empty line.
        sendName = TextUtils.isEmpty(dataListBean.getSendContact()) ? sendName : sendName + dataListBean.getSendContact();
        holder.tvSendName.setText(sendName);

        //收件人信息
        holder.tvArriveAddress.setText(dataListBean.getTakeFullAddress());

        // Builds the receiver's name and contact line with the same joining rule.
        String takeName = TextUtils.isEmpty(dataListBean.getTakeName()) ? "" : dataListBean.getTakeName() + "  ";
        takeName = TextUtils.isEmpty(dataListBean.getTakeContact()) ? takeName : takeName + dataListBean.getTakeContact();
        holder.tvArriveName.setText(takeName);

        //备注
        holder.tvRemark.setText(dataListBean.getRemark());

        //点击调起拨打电话
        holder.ivSendPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty mobile makes the tap do nothing. ACTION_DIAL only opens the
                // dialer with the number filled in and does not place the call.
                if (!TextUtils.isEmpty(dataListBean.getSendMobile())) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataListBean.getSendMobile()));
                    context.startActivity(dialIntent);
                }
            }
        });

        holder.ivArrivePhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same behavior as the sender icon, but with the receiver's mobile number.
                if (!TextUtils.isEmpty(dataListBean.getTakeMobile())) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataListBean.getTakeMobile()));
                    context.startActivity(dialIntent);
                }
            }
        });

        // The payment flag is checked first, so when both flags are true only collect money shows,
        // not confirm arrival. With neither flag set, all three buttons are hidden.
        if (dataListBean.isShipOrderPaymentFlag()) {
            // TextUtils.equals is null-safe: a null type does not equal "reject", so the reject
            // button shows in that case.
            if (TextUtils.equals(dataListBean.getShipOrderType(), "reject")) {
                holder.btnRejection.setVisibility(View.GONE);     //拒收
            } else {
                holder.btnRejection.setVisibility(View.VISIBLE);     //拒收
            }
            holder.btnCollectMoney.setVisibility(View.VISIBLE);    //代收款
            holder.btnOrderConfire.setVisibility(View.GONE);       //确认送达
        } else if (dataListBean.isConfirmArrivalFlag()) {
            if (TextUtils.equals(dataListBean.getShipOrderType(), "reject")) {
                holder.btnRejection.setVisibility(View.GONE);     //拒收
            } else {
                holder.btnRejection.setVisibility(View.VISIBLE);     //拒收
            }
            holder.btnCollectMoney.setVisibility(View.GONE);       //代收款
            holder.btnOrderConfire.setVisibility(View.VISIBLE);    //确认送达
        } else {
            holder.btnRejection.setVisibility(View.GONE);          //拒收
            holder.btnCollectMoney.setVisibility(View.GONE);       //代收款
            holder.btnOrderConfire.setVisibility(View.GONE);       //确认送达
        }

        // Listeners are set on hidden buttons too; a GONE view receives no taps, so only visible
        // buttons report codes 1 to 3.
        holder.btnCollectMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(i, 1);
            }
        });

        holder.btnOrderConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(i, 2);
            }
        });

        holder.btnRejection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(i, 3);
            }
        });


    }

    /**
     * One row per list entry; a null list would throw here.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-visible rather than private so the generated binding class in this
     * package can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.ll_order_sn)
        LinearLayout llOrderSn;          //订单编号
        @BindView(R.id.tv_business_price)
        TextView tvBusinessPrice;
        @BindView(R.id.ll_send_distance_show)
        LinearLayout llSendDistanceShow;
        @BindView(R.id.tv_send_address)
        TextView tvSendAddress;
        @BindView(R.id.tv_send_name)
        TextView tvSendName;
        @BindView(R.id.iv_send_phone_call)
        ImageView ivSendPhoneCall;
        @BindView(R.id.tv_arrive_address)
        TextView tvArriveAddress;
        @BindView(R.id.tv_arrive_name)
        TextView tvArriveName;
        @BindView(R.id.iv_arrive_phone_call)
        ImageView ivArrivePhoneCall;
        @BindView(R.id.ll_label_layout)
        LinearLayout llLabelLayout;     //标签布局
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.ll_arrive_address)
        LinearLayout llArriveAddress;
        @BindView(R.id.btn_collect_money)
        TextView btnCollectMoney;        //代收款
        @BindView(R.id.btn_order_confire)
        TextView btnOrderConfire;        //确认送达
        @BindView(R.id.tv_send_type)
        TextView tvSendType;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.btn_rejection)
        TextView btnRejection;           //拒收
        @BindView(R.id.ll_business_price)
        LinearLayout llBusinessPrice;    //配送费
        @BindView(R.id.tv_send_date)
        TextView tvSendDate;


        public ViewHolder(View view) {
            super(view);
            // Fills the fields through the generated ViewBinding; the returned Unbinder is not
            // kept.
            ButterKnife.bind(this, view);
        }
    }
}
