/*
 * Binds the eleven @BindView fields of MyAccountTakeHistoryListActivity: the same ten header
 * fields the detail screen binds, plus the XRecyclerView. unbind clears them. The one-argument
 * constructor takes the window decor view as lookup root; the two-argument one searches any view
 * passed to it.
 */
package com.ixvalio.xcplogistics.ui.my;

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

public class MyAccountTakeHistoryListActivity_ViewBinding implements Unbinder {
  private MyAccountTakeHistoryListActivity target;

  @UiThread
  public MyAccountTakeHistoryListActivity_ViewBinding(MyAccountTakeHistoryListActivity target) {
    // Only valid after setContentView, because the layout's ids are searched from the decor view
    // down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountTakeHistoryListActivity_ViewBinding(MyAccountTakeHistoryListActivity target,
      View source) {
    this.target = target;

    // No cast for the plain View field. A missing id throws IllegalStateException quoting 'field
    // statusBarView'.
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
    // A missing or wrongly typed x_recycler_view throws here, before initUI would call any method
    // on the list.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountTakeHistoryListActivity target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    // After unbind this field is null, which is the case the null check around the xRecyclerView
    // calls in initData covers.
    target.xRecyclerView = null;
  }
}
