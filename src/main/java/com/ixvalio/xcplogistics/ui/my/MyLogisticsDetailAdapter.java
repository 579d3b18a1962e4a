/*
 * Adapts a list of strings into the rows of a vertical timeline on the logistics detail screen.
 * onCreateViewHolder inflates the row layout, and the ViewHolder constructor fills its fields
 * through ButterKnife. onBindViewHolder then styles each row from its position and the list size
 * alone, without reading the string values. Because the list is held by reference, the owner's
 * edits followed by a notify call change what is shown.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;

import java.util.List;

public class MyLogisticsDetailAdapter extends RecyclerView.Adapter<MyLogisticsDetailAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private OnItemClick onItemClick;

    public MyLogisticsDetailAdapter(Context context, List<String>list, OnItemClick onItemClick) {
        this.context = context;
        this.list =list;
        this.onItemClick = onItemClick;
    }
    /**
     * Each branch sets visibility both ways because holders are recycled, and a row that was once
     * first or last keeps its old state unless it is reset here. For three items: position 0 has
     * no top line, the highlighted dot and the description; position 1 shows both lines; position
     * 2 hides its bottom line.
     */
    @Override
    public void onBindViewHolder(MyLogisticsDetailAdapter.ViewHolder holder, final int position) {
        //第一条不显示上线，显示描述
        if (position == 0) {
            // INVISIBLE rather than GONE keeps the line's space, so the dot stays aligned with the
            // dots in other rows.
            holder.viewLineTop.setVisibility(View.INVISIBLE);
            holder.ivDot.setImageResource(R.mipmap.wl_icon_chengdian);
            holder.tvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.viewLineTop.setVisibility(View.VISIBLE);
            holder.ivDot.setImageResource(R.mipmap.wl_icon_huidian);
            holder.tvDesc.setVisibility(View.GONE);
        }

        //最后一条没有下线
        if (position == list.size() - 1) {
            holder.viewLineBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLineBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MyLogisticsDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the row's layout params from the RecyclerView without
        // attaching the view yet; the RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_logistics_detail, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // Read live from the shared list, so it is zero when the list is empty and follows every
        // change the owner makes.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line_top)
        View viewLineTop;
        @BindView(R.id.iv_dot)
        ImageView ivDot;
        @BindView(R.id.tv_check_result)
        TextView tvCheckResult;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_check_date)
        TextView tvCheckDate;
        @BindView(R.id.view_line_bottom)
        View viewLineBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onItemClick(int index);
    }
}
