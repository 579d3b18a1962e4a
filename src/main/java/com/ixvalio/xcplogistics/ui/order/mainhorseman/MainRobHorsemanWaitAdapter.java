/*
 * Supplies a RecyclerView with one card per order in the given list, showing addresses, contacts,
 * dates and order number. It picks which action buttons appear from the order's ship status, its
 * payment data and the adapter's fixed mode. Each bind first hides the mode's buttons in initBtn
 * and then re-shows only those the current order allows, because recycled rows would otherwise
 * keep a previous order's buttons. Every tap, on the row, a button or a phone icon, goes to one
 * OnItemClick callback as the bound position plus a numeric action code, so the caller decides
 * what each action does.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

import app.constants.AppConstants;

import android.content.Context;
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
import com.ixvalio.xcplogistics.vo.RobNewListVO;

import java.util.List;

/**
 * des：马上抢适配器
 */
public class MainRobHorsemanWaitAdapter extends RecyclerView.Adapter<MainRobHorsemanWaitAdapter.ViewHolder> {


    /**
     * 获取上下文
     */
    private Context context;
    /**
     * Fixed at construction: 0 and 1 select two different sets of statuses and buttons, and any
     * other value skips both the reset in initBtn and the status handling in onBindViewHolder.
     */
    private int type;
    /**
     * 集合链表
     */
    private List<RobNewListVO.DataBean.DataListBean> list;
    /**
     * Called for every click with no null check, so it must be non-null.
     */
    private OnItemClick onItemClick;

    /**
     * The list is kept by reference, so changes the caller makes later appear only after the
     * matching notify call.
     */
    public MainRobHorsemanWaitAdapter(Context context, List<RobNewListVO.DataBean.DataListBean> list, int type, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
        this.type = type;
    }

    /**
     * The second argument is an action code, not the adapter's mode field.
     */
    public interface OnItemClick {
        /**
         * Codes sent: 0 row tap, 1 cancel rob, 2 cancel order, 3 confirm order, 4 collect money, 5
         * confirm goods, 6 submit, 7 call sender, 8 call receiver, 9 reject.
         */
        void onItemClick(int position, int type);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(context).inflate(R.layout.item_main_rob_horseman_wait, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes the list directly, so the list must not shrink without a notify call.
        RobNewListVO.DataBean.DataListBean dataListBean = list.get(position);


        // The reset has to come before the status checks below, which mostly only make buttons
        // visible.
        initBtn(holder);
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so the callback receives the index this
                // row had when it was last bound.
                onItemClick.onItemClick(position, 0);
            }
        });
        //物流名称
        holder.tvLogisticsName.setText(dataListBean.getLogistics_firm_name());
        //起始地址
        holder.tvSendAddress.setText(dataListBean.getSend_address());
        //目的地址
        holder.tvArriveAddress.setText(dataListBean.getTake_address());

        holder.tvSendDate.setText(dataListBean.getShip_order_time());

        holder.tvOrderSn.setText(dataListBean.getSn());

        // Builds name, two spaces, then contact; an empty part is skipped, e.g. name "Li" and
        // contact "138" give "Li  138", an empty name gives "138", and both empty give an empty
        // line.
        String sendUser = "";
        if (!TextUtils.isEmpty(dataListBean.getSendName())) {
            sendUser = sendUser + dataListBean.getSendName() + "  ";
        }
        if (!TextUtils.isEmpty(dataListBean.getSend_contact())) {
            sendUser = sendUser + dataListBean.getSend_contact();
        }
        holder.tvSendUser.setText(sendUser);

        // Same rule for the receiving side's name and contact.
        String takeUser = "";
        if (!TextUtils.isEmpty(dataListBean.getTakeName())) {
            takeUser = takeUser + dataListBean.getTakeName() + "  ";
        }
        if (!TextUtils.isEmpty(dataListBean.getTake_contact())) {
            takeUser = takeUser + dataListBean.getTake_contact();
        }
        holder.tvArriveUser.setText(takeUser);

        holder.tvRequestDate.setText(dataListBean.getShipMinutesInfo());

        //当前订单状态
        if (type == 0) {
            // A status matching neither constant leaves every mode-0 action button hidden.
            if (TextUtils.equals(AppConstants.unReceivedOrder, dataListBean.getShip_status())) {
                if (dataListBean.getLogistics_firm_id() == 0) {
                    holder.btnCancelRob.setVisibility(View.VISIBLE);
                    holder.btnOrderConfire.setVisibility(View.VISIBLE);
                } else {
                    holder.btnCancelRob.setVisibility(View.VISIBLE);
                    holder.btnOrderConfire.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals(AppConstants.confirmOrder, dataListBean.getShip_status())) {
                holder.btnCancelRob.setVisibility(View.VISIBLE);
                // Payment status 1 shows confirm goods; otherwise the method decides, e.g. status
                // 0 with the sendPay method shows collect money, and status 0 with any other
                // method shows confirm goods.
                if (dataListBean.getPayment_status() == 1) {
                    holder.btnGoodsConfire.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.equals(AppConstants.sendPay, dataListBean.getPayment_method())) {
                        holder.btnCollectMoney.setVisibility(View.VISIBLE);
                    } else {
                        holder.btnGoodsConfire.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Only mode 0 hides the receiver's call icon; in mode 1 it keeps its layout state, and
            // since the mode is fixed per adapter this holds for every row.
            holder.ivArrivePhoneCall.setVisibility(View.GONE);
        } else if (type == 1) {
            // A received order shows reject unless its order type is "reject", plus collect money
            // when isShowPayBtn is true or submit otherwise; an order waiting for signature shows
            // only the sign button.
            if (TextUtils.equals(AppConstants.receivedOrder, dataListBean.getShip_status())) {
                if (TextUtils.equals(dataListBean.getShipOrderType(), "reject")) {
                    holder.btnRejection.setVisibility(View.GONE);
                } else {
                    holder.btnRejection.setVisibility(View.VISIBLE);
                }
                if (dataListBean.isShowPayBtn()) {
                    holder.btnCollectMoney.setVisibility(View.VISIBLE);
                } else {
                    holder.btnOrderSubmit.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals(AppConstants.waitSign, dataListBean.getShip_status())) {
                holder.btnOrderSign.setVisibility(View.VISIBLE);
            }
        }


        // Listeners are set on every bind whether or not the button is visible, replacing those
        // from the row's previous order; a GONE button receives no taps.
        holder.btnCancelRob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 1);
            }
        });

        holder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 2);
            }
        });
        holder.btnOrderConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 3);
            }
        });

        holder.btnCollectMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 4);
            }
        });
        holder.btnGoodsConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 5);
            }
        });


        holder.btnOrderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 6);
            }
        });

        holder.ivSendPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 7);
            }
        });

        holder.ivArrivePhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 8);
            }
        });

        holder.btnRejection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position, 9);
            }
        });
    }

    /**
     * Hides exactly the buttons that the matching mode branch of onBindViewHolder may show, so
     * each bind starts from the same state; mode 0 also hides cancel order, which that branch
     * never shows.
     */
    private void initBtn(ViewHolder holder) {
        //当前订单状态
        if (type == 0) {
            holder.btnCancelOrder.setVisibility(View.GONE);
            holder.btnCancelRob.setVisibility(View.GONE);
            holder.btnCollectMoney.setVisibility(View.GONE);
            holder.btnGoodsConfire.setVisibility(View.GONE);
            holder.btnOrderConfire.setVisibility(View.GONE);
        } else if (type == 1) {

            holder.btnCollectMoney.setVisibility(View.GONE);
            holder.btnOrderSubmit.setVisibility(View.GONE);
            holder.btnRejection.setVisibility(View.GONE);
            holder.btnOrderSign.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list at call time, so the count follows its current size.
        return list.size();
    }

    /**
     * 自定义控件获取
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 起始地址
         */
        @BindView(R.id.tv_send_address)
        TextView tvSendAddress;
        /**
         * 起始地址发送人
         */
        @BindView(R.id.tv_send_user)
        TextView tvSendUser;
        /**
         * 拨打起始地址发送人电话
         */
        @BindView(R.id.iv_send_phone_call)
        ImageView ivSendPhoneCall;
        /**
         * 目的地址
         */
        @BindView(R.id.tv_arrive_address)
        TextView tvArriveAddress;
        /**
         * 目的地址收货人
         */
        @BindView(R.id.tv_arrive_user)
        TextView tvArriveUser;
        /**
         * 拨打目的地址收货人的电话
         */
        @BindView(R.id.iv_arrive_phone_call)
        ImageView ivArrivePhoneCall;
        @BindView(R.id.tv_request_date)
        TextView tvRequestDate;
        @BindView(R.id.ll_request_date)
        LinearLayout llRequestDate;
        @BindView(R.id.ll_send_distance_show)
        LinearLayout llSendDistanceShow;
        @BindView(R.id.ll_arrive_address)
        LinearLayout llArriveAddress;

        @BindView(R.id.btn_cancel_order)
        TextView btnCancelOrder;
        @BindView(R.id.btn_cancel_rob)
        TextView btnCancelRob;
        @BindView(R.id.btn_goods_confire)
        TextView btnGoodsConfire;
        @BindView(R.id.btn_order_confire)
        TextView btnOrderConfire;
        @BindView(R.id.btn_collect_money)
        TextView btnCollectMoney;

        @BindView(R.id.btn_order_submit)
        TextView btnOrderSubmit;

        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.tv_logistics_name)
        TextView tvLogisticsName;
        @BindView(R.id.btn_rejection)
        TextView btnRejection;
        @BindView(R.id.btn_order_sign)
        TextView btnOrderSign;
        @BindView(R.id.tv_send_date)
        TextView tvSendDate;
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
