/*
 * Binds the views of MyLogisticsJoinListActivity: the constructor looks up each id in the source
 * view and stores the view in the matching activity field, and unbind sets those fields back to
 * null. The one-argument form searches the window's decor view, so it needs the content layout to
 * be set already. A missing id, or a view of the wrong class, makes construction fail with a
 * message naming the field. unbind is allowed once; a second call throws.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;

public class MyLogisticsJoinListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null afterwards signals that the bindings are cleared.
   */
  private MyLogisticsJoinListActivity target;

  @UiThread
  public MyLogisticsJoinListActivity_ViewBinding(MyLogisticsJoinListActivity target) {
    // The decor view spans the whole window, so views from the content layout are reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLogisticsJoinListActivity_ViewBinding(MyLogisticsJoinListActivity target, View source) {
    this.target = target;

    // Only statusBarView is taken as a plain View; each of the other lookups checks the view
    // against its field's declared class.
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
    // The layout must hold an XRecyclerView under this id, since initUI calls methods that exist
    // only on that class.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.llRecycleviewLayout = Utils.findRequiredViewAsType(source, R.id.ll_recycleview_layout, "field 'llRecycleviewLayout'", LinearLayout.class);
    target.btnGotoJoin = Utils.findRequiredViewAsType(source, R.id.btn_goto_join, "field 'btnGotoJoin'", Button.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogisticsJoinListActivity target = this.target;
    // Rejects a repeated unbind with an exception rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard.
    this.target = null;

    // Releasing the view references lets the inflated views be collected even if the activity
    // object is still held.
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
    target.xRecyclerView = null;
    target.llRecycleviewLayout = null;
    target.btnGotoJoin = null;
    target.llEmptyLayout = null;
  }
}
