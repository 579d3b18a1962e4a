/*
 * Provides static soft-keyboard helpers and a hook that hands an activity to the application as
 * its current one. hideKeyboard reads the application's current activity for both the input
 * service and the focused view.
 */
package com.ixvalio.xcplogistics.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixvalio.xcplogistics.XcpApplication;

public final class UI {

	/**
	 * 隐藏键盘
	 */
	public static void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) XcpApplication.getInstance().getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = XcpApplication.getInstance().getCurrentActivity().getCurrentFocus();
		// With no focused view there is no window token to hide against, so nothing happens.
		if(view != null)
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 显示键盘
	 */
	public static void showKeyboard(EditText et) {
		et.setFocusable(true);
		et.setFocusableInTouchMode(true);
		et.requestFocus();
		InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(et, 0);
	}

	/**
	 * 切换到界面
	 */
	public static void enter(Activity activity){
		XcpApplication.getInstance().setCurrentActivity(activity);
	}
}
