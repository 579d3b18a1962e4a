/*
 * Connects MainRobHorsemanWaitFragment's view fields to the views of its inflated layout and
 * releases them again, under the ButterKnife Unbinder contract. The constructor searches the given
 * source view for each id and writes the typed view straight into the matching fragment field, so
 * those fields are usable as soon as it returns. unbind nulls the same fields and succeeds only
 * once; a second call throws.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

/**
 * Sits in the fragment's package because it assigns the fragment's fields from another class, so
 * those fields cannot be private.
 */
public class MainRobHorsemanWaitFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on it being null to refuse a second
     * call.
     */
    private MainRobHorsemanWaitFragment target;

    /**
     * Must be called on the main thread with the fragment's inflated root; an id missing from that
     * view tree raises an exception.
     */
    @UiThread
    public MainRobHorsemanWaitFragment_ViewBinding(MainRobHorsemanWaitFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the id is missing or its
        // view is not of the given class.
        target.tvConditionNormal = Utils.findRequiredViewAsType(source, R.id.tv_condition_normal, "field 'tvConditionNormal'", TextView.class);
        target.llConditionNormal = Utils.findRequiredViewAsType(source, R.id.ll_condition_normal, "field 'llConditionNormal'", LinearLayout.class);
        target.tvConditionIncome = Utils.findRequiredViewAsType(source, R.id.tv_condition_income, "field 'tvConditionIncome'", TextView.class);
        target.ivConditionIncome = Utils.findRequiredViewAsType(source, R.id.iv_condition_income, "field 'ivConditionIncome'", ImageView.class);
        target.llConditionIncome = Utils.findRequiredViewAsType(source, R.id.ll_condition_income, "field 'llConditionIncome'", LinearLayout.class);
        target.tvConditionDistance = Utils.findRequiredViewAsType(source, R.id.tv_condition_distance, "field 'tvConditionDistance'", TextView.class);
        target.ivConditionDistance = Utils.findRequiredViewAsType(source, R.id.iv_condition_distance, "field 'ivConditionDistance'", ImageView.class);
        target.llConditionDistance = Utils.findRequiredViewAsType(source, R.id.ll_condition_distance, "field 'llConditionDistance'", LinearLayout.class);
        target.tvFilterShow = Utils.findRequiredViewAsType(source, R.id.tv_filter_show, "field 'tvFilterShow'", TextView.class);
        target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
        target.llConditionLayout = Utils.findRequiredViewAsType(source, R.id.ll_condition_layout, "field 'llConditionLayout'", LinearLayout.class);
        // Looked up without a class, so any view type is accepted here and nothing is cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
        target.llFilterLayoutShowEmpty = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show_empty, "field 'llFilterLayoutShowEmpty'", LinearLayout.class);
        // Both lookups require a NoSRecycleView with this id; a view of another class fails the
        // type check here.
        target.recycleviewLogistics = Utils.findRequiredViewAsType(source, R.id.recycleview_logistics, "field 'recycleviewLogistics'", NoSRecycleView.class);
        target.recycleviewOrderType = Utils.findRequiredViewAsType(source, R.id.recycleview_order_type, "field 'recycleviewOrderType'", NoSRecycleView.class);
        target.llFilterLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_content, "field 'llFilterLayoutContent'", LinearLayout.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.llFilterLayoutShow = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show, "field 'llFilterLayoutShow'", LinearLayout.class);
        target.rlWorkLayout = Utils.findRequiredViewAsType(source, R.id.rl_work_layout, "field 'rlWorkLayout'", RelativeLayout.class);
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared first, so any later call meets the null guard
        // below.
        MainRobHorsemanWaitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, fragment code that reads them after unbind gets a
        // NullPointerException rather than a view from the old layout.
        target.tvConditionNormal = null;
        target.llConditionNormal = null;
        target.tvConditionIncome = null;
        target.ivConditionIncome = null;
        target.llConditionIncome = null;
        target.tvConditionDistance = null;
        target.ivConditionDistance = null;
        target.llConditionDistance = null;
        target.tvFilterShow = null;
        target.llFilterLayout = null;
        target.llConditionLayout = null;
        target.viewLine = null;
        target.xRecyclerView = null;
        target.llFilterLayoutShowEmpty = null;
        target.recycleviewLogistics = null;
        target.recycleviewOrderType = null;
        target.llFilterLayoutContent = null;
        target.tvReset = null;
        target.tvSubmit = null;
        target.llFilterLayoutShow = null;
        target.rlWorkLayout = null;
        target.llEmptyLayout = null;
    }
}
