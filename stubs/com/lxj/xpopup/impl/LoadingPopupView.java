// Stand-in for the popup library's loading popup, which no Maven repository serves.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    public enum Style { Spinner }

    public final int layoutId;
    public String text;
    public boolean borderEnabled;

    public LoadingPopupView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    public int getImplLayoutId() {
        // A layoutId of 0 is returned as is in this stub, while XPopup falls back to its own
        // built-in loading layout when no layout id is given.
        return layoutId;
    }

    /** Centres the given layout, sets the text on its first TextView and draws the border if asked. */
    @Override
    public void onCreate() {
        super.onCreate();
        View content = getChildAt(0);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
        TextView textView = firstTextView(content);
        if (textView != null) {
            textView.setText(text);
        }
        if (borderEnabled) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(2, Color.GRAY);
            content.setBackground(border);
        }
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
