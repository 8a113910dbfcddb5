// Stand-in for the popup library's popup shown under an anchor view, which no Maven repository serves.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class a extends com.lxj.xpopup.core.a {
    public View atView;

    public a(Context context) {
        super(context);
    }

    /** Puts the content's top just under the anchor on each show. */
    @Override
    public void J() {
        super.J();
        if (atView != null && getChildCount() > 0) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            View content = getChildAt(0);
            ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin = location[1] + atView.getHeight();
            content.requestLayout();
        }
    }
}
