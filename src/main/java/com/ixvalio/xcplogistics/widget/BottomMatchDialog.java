package com.ixvalio.xcplogistics.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that sits at the bottom of the screen and spans its full width (camera/album sheet).
 */
public class BottomMatchDialog extends Dialog {

    /**
     * The theme gives the style; gravity and width are forced later in onStart.
     */
    public BottomMatchDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Set on start, after setContentView, because a floating theme resets the window size to
     * wrap_content when the content is attached.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width, but only as tall as the content; a MATCH_PARENT height would cover the whole
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
