/*
 * Shows a list of order entries in a RecyclerView, one card per entry. onCreateViewHolder inflates
 * the item layout, and the ViewHolder has ButterKnife fill its view fields. onBindViewHolder then
 * copies the entry at the given position into those views, building the sender and receiver lines,
 * a distance text that switches between m and km, and one label view per comma-separated label.
 * Taps are forwarded to the OnItemClick callback passed to the constructor, with type 0 for the
 * whole card and 1 for the rob button.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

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

public class MainRobHorsemanNewAdapter extends RecyclerView.Adapter<MainRobHorsemanNewAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept as the caller's own list, not a copy. Changes the caller makes show up only after the
     * caller notifies the adapter.
     */
    private List<RobNewListVO.DataBean.DataListBean> list;
    /**
     * Called without a null check on every tap, so the constructor must be given a non-null
     * callback.
     */
    private OnItemClick onItemClick;

    public MainRobHorsemanNewAdapter(Context context, List<RobNewListVO.DataBean.DataListBean> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position comes from RecyclerView and must lie within list, which getItemCount keeps in
        // step as long as the list is not changed behind the adapter's back.
        RobNewListVO.DataBean.DataListBean dataListBean = list.get(position);

        //预计发货时间
        holder.tvRequestDate.setText(dataListBean.getShipMinutesInfo());

        //物流公司
        holder.tvLogisticsName.setText(dataListBean.getLogistics_firm_name());
        holder.tvLogisticsName.setText(dataListBean.getLogistics_firm_name());
        //发货公司地址
        holder.tvSendAddress.setText(dataListBean.getSend_address());
        //骑手收益
        holder.tvBusinessPrice.setText(PriceToLowercaseUtil.df.format(dataListBean.getDriver_fee()));
        //目的地址
        holder.tvArriveAddress.setText(dataListBean.getTake_address());
        //备注
        holder.tvRemark.setText(dataListBean.getRemark());
        //发货时间
        holder.tvSendDate.setText(dataListBean.getShip_order_time());
        //物流单号
        holder.tvOrderSn.setText(dataListBean.getSn());
        //发货人
        String sendName = "";
        // The name is followed by two spaces only when present. For example, name "A" and contact
        // "123" gives "A  123", contact alone gives "123", and neither gives an empty text.
        if (!TextUtils.isEmpty(dataListBean.getSendName())) {
            sendName = dataListBean.getSendName() + "  ";
        }
        if (!TextUtils.isEmpty(dataListBean.getSend_contact())) {
            sendName = sendName + dataListBean.getSend_contact();
        }
        holder.tvSendUser.setText(sendName);
        //收货人
        String takeName = "";
        // The receiver line follows the same rule as the sender line: an optional name plus two
        // spaces, then an optional contact.
        if (!TextUtils.isEmpty(dataListBean.getTakeName())) {
            takeName = dataListBean.getTakeName() + "  ";
        }
        if (!TextUtils.isEmpty(dataListBean.getTake_contact())) {
            takeName = takeName + dataListBean.getTake_contact();
        }
        holder.tvArriveUser.setText(takeName);
        //运输距离
        holder.tvArriveDistance.setText(PriceToLowercaseUtil.df.format(dataListBean.getShip_distance()) + "km");

        //距离
        holder.llLabelLayout.removeAllViews();
        // Above 1000 the value is divided by 1000 and shown with a "km" suffix, e.g. 2500 shows as
        // 2.50km. Exactly 1000 or less is shown raw with "m", so 1000 shows as "1000m".
        if (dataListBean.getDistance() > 1000) {
            // Dividing by 1000.0 keeps the fraction even if getDistance returns an integer type;
            // dividing by 1000 would truncate 2500 to 2.
            holder.tvSendDistance.setText(PriceToLowercaseUtil.df.format(dataListBean.getDistance() / 1000.0) + "km");
        } else {
            holder.tvSendDistance.setText(dataListBean.getDistance() + "m");
        }

        //标签
        if (!TextUtils.isEmpty(dataListBean.getLabel_info())) {
            // String.split drops trailing empty strings. So "a,b" makes two labels, "a," makes
            // one, and "a,,b" makes three, with an empty one in the middle.
            String[] labelArray = dataListBean.getLabel_info().split(",");
            for (int i = 0; i < labelArray.length; i++) {
                // Inflated with no parent, so the layout_ attributes on the label layout's root
                // are ignored, and addView gives each label the container's default layout params.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_order_label_show, null);
                TextView textView = view.findViewById(R.id.tv_label);
                textView.setText(labelArray[i]);
                holder.llLabelLayout.addView(view);
            }
        }

        //点击条目
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 reports a tap anywhere on the card.
                onItemClick.onItemClick(position, 0);
            }
        });

        //点击抢单
        holder.btnRob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 reports a tap on the rob button. It is delivered separately from the card
                // tap, with the same position.
                onItemClick.onItemClick(position, 1);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing the parent
        // still lets the layout's root layout_ attributes take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_rob_horseman_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * MainRobHorsemanNewAdapter$ViewHolder_ViewBinding. Binding throws if the item layout lacks
     * any of these ids or has one with the wrong view type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_request_date)
        TextView tvRequestDate;
        @BindView(R.id.ll_request_date)
        LinearLayout llRequestDate;
        @BindView(R.id.tv_business_price)
        TextView tvBusinessPrice;
        @BindView(R.id.ll_price_layout)
        LinearLayout llPriceLayout;
        @BindView(R.id.tv_logistics_name)
        TextView tvLogisticsName;
        @BindView(R.id.tv_send_distance)
        TextView tvSendDistance;
        @BindView(R.id.ll_send_distance_show)
        LinearLayout llSendDistanceShow;
        @BindView(R.id.tv_send_address)
        TextView tvSendAddress;
        @BindView(R.id.tv_send_user)
        TextView tvSendUser;
        @BindView(R.id.tv_arrive_distance)
        TextView tvArriveDistance;
        @BindView(R.id.tv_arrive_address)
        TextView tvArriveAddress;
        @BindView(R.id.tv_arrive_user)
        TextView tvArriveUser;
        @BindView(R.id.ll_label_layout)
        LinearLayout llLabelLayout;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_send_date)
        TextView tvSendDate;
        @BindView(R.id.ll_arrive_address)
        LinearLayout llArriveAddress;
        @BindView(R.id.btn_rob)
        TextView btnRob;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position and a tap type. This adapter only sends type 0, a card tap, or
     * type 1, a rob-button tap.
     */
    public interface OnItemClick {
        void onItemClick(int position, int type);
    }
}
