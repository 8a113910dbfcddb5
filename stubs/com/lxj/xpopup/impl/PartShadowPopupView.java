// Stand-in for the popup library's popup shown under an anchor view, which no Maven repository serves.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public View atView;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    /** Puts the content's top just under the anchor on each show. */
    @Override
    public void onShow() {
        super.onShow();
        // Always places the content below the anchor, while the library's version can also open
        // above the anchor when it sits low on the screen.
        if (atView != null && getChildCount() > 0) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            View content = getChildAt(0);
            ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin = location[1] + atView.getHeight();
            content.requestLayout();
        }
    }
}
