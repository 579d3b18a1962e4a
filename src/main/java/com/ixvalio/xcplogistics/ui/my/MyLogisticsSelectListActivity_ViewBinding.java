/*
 * Fills the view fields of MyLogisticsSelectListActivity by id from a root view and clears them
 * again on unbind. Each lookup is a required-view call that throws an exception naming the field
 * when the id is absent or the view has another type. For that reason the layout must contain all
 * thirteen ids. The target reference is the only state, and unbind nulls it first, so the object
 * can unbind once only.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;

public class MyLogisticsSelectListActivity_ViewBinding implements Unbinder {
  private MyLogisticsSelectListActivity target;

  @UiThread
  public MyLogisticsSelectListActivity_ViewBinding(MyLogisticsSelectListActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLogisticsSelectListActivity_ViewBinding(MyLogisticsSelectListActivity target,
      View source) {
    this.target = target;

    // statusBarView is taken as a plain View, so unlike the typed lookups below no type check
    // applies to it.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.btnText1 = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnText1'", TextView.class);
    target.btnText2 = Utils.findRequiredViewAsType(source, R.id.btnText2, "field 'btnText2'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleNameVtText = Utils.findRequiredViewAsType(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.etLogisticsSearch = Utils.findRequiredViewAsType(source, R.id.et_logistics_search, "field 'etLogisticsSearch'", EditText.class);
    target.ivLogisticsClose = Utils.findRequiredViewAsType(source, R.id.iv_logistics_close, "field 'ivLogisticsClose'", ImageView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogisticsSelectListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the bindings are
    // released.
    target.statusBarView = null;
    target.backBtn = null;
    target.btnText = null;
    target.btnText1 = null;
    target.btnText2 = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleNameText = null;
    target.titleNameVtText = null;
    target.titleLayout = null;
    target.etLogisticsSearch = null;
    target.ivLogisticsClose = null;
    target.xRecyclerView = null;
  }
}
