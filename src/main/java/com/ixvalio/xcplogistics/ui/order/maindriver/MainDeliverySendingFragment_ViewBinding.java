/*
 * Looks up the child views of a MainDeliverySendingFragment layout by resource id and stores them
 * in the fragment's fields, then sets those fields back to null on unbind. The constructor must
 * run with the inflated root view as source. Each lookup fails at once with an exception naming
 * the field if the id is missing or the view has another type. The target field links the two
 * phases: the constructor sets it and unbind clears it, so unbind can succeed only once per
 * binding.
 */
package com.ixvalio.xcplogistics.ui.order.maindriver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

/**
 * Implementing Unbinder lets the owner keep this object and call unbind when its views go away,
 * without knowing the concrete binding class.
 */
public class MainDeliverySendingFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bindings are live and is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private MainDeliverySendingFragment target;

    /**
     * The lookups walk the view tree, so the constructor must run on the main thread after the
     * layout has been inflated.
     */
    @UiThread
    public MainDeliverySendingFragment_ViewBinding(MainDeliverySendingFragment target, View source) {
        this.target = target;

        // findRequiredView returns a plain View with no cast, so this field needs only to be a
        // View; an id absent from source raises IllegalStateException quoting the field
        // description.
        target.viewLineLayout = Utils.findRequiredView(source, R.id.view_line_layout, "field 'viewLineLayout'");
        // findRequiredViewAsType also casts the found view to the given class, so a view of
        // another type fails here instead of with a ClassCastException later in fragment code.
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
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
        target.llFilterLayoutShowEmpty = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show_empty, "field 'llFilterLayoutShowEmpty'", LinearLayout.class);
        // Both filter lists are cast to NoSRecycleView, so these two ids must map to that class in
        // the layout, not to XRecyclerView.
        target.recycleviewLogistics = Utils.findRequiredViewAsType(source, R.id.recycleview_logistics, "field 'recycleviewLogistics'", NoSRecycleView.class);
        target.recycleviewOrderType = Utils.findRequiredViewAsType(source, R.id.recycleview_order_type, "field 'recycleviewOrderType'", NoSRecycleView.class);
        target.llFilterLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_content, "field 'llFilterLayoutContent'", LinearLayout.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.llFilterLayoutShow = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show, "field 'llFilterLayoutShow'", LinearLayout.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, so these fields
     * are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before clearing means a second call
        // fails on the check below instead of assigning nulls again.
        MainDeliverySendingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each bound field drops the fragment's references to these views, so the old
        // view tree can be garbage collected; fragment code must not use these fields after
        // unbind.
        target.viewLineLayout = null;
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
        target.llEmptyLayout = null;
        target.llFilterLayoutShowEmpty = null;
        target.recycleviewLogistics = null;
        target.recycleviewOrderType = null;
        target.llFilterLayoutContent = null;
        target.tvReset = null;
        target.tvSubmit = null;
        target.llFilterLayoutShow = null;
    }
}
