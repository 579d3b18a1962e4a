/*
 * Shows a list of selectable labels. Each Boolean in list becomes one row whose tv_name_show is
 * selected when the value is true, and a tap on that label reports the row position through
 * OnItemClick. The adapter keeps the caller's list reference, so after changing a value the caller
 * must notify the adapter for setSelected to run again.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;

import java.util.List;

/**
 * description:收入记录
 */
public class MyAccountIncomeHistoryListLogisticsAdapter extends RecyclerView.Adapter<MyAccountIncomeHistoryListLogisticsAdapter.ViewHolder> {

  private Context context;
  /**
   * One entry per row. The list's size is the row count, and each value sets that row's selected
   * state.
   */
  private List<Boolean> list;
  private OnItemClick onItemClick;

  public MyAccountIncomeHistoryListLogisticsAdapter(Context context,
      List<Boolean> list, OnItemClick onItemClick) {
    this.context = context;
    this.list = list;
    this.onItemClick = onItemClick;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_my_account_income_history_logistics_list, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    holder.tvNameShow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemClick.onItemClick(position);
      }
    });
    // Unboxes the Boolean, so a null entry throws NullPointerException. For a list of [true,
    // false], row 0 shows selected and row 1 does not.
    holder.tvNameShow.setSelected(list.get(position));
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
