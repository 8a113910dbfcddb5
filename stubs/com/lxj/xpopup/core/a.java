// Stand-in for the popup library's base popup view, which no Maven repository serves.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import callback.PopupCallback;

public class a extends FrameLayout {
    public PopupCallback popupCallback;
    public boolean cancelable = true;
    private boolean created;

    public a(Context context) {
        super(context);
    }

    public int getImplLayoutId() {
        return 0;
    }

    public void C() {
    }

    public void J() {
    }

    public void F() {
    }

    /** Shows the popup over the activity's decor view, which outlives setContentView. */
    public a M() {
        if (A()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            }
            C();
            if (popupCallback != null) {
                popupCallback.onCreated(this);
            }
        }
        if (popupCallback != null) {
            popupCallback.beforeShow(this);
        }
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        J();
        if (popupCallback != null) {
            popupCallback.onShow(this);
        }
        return this;
    }

    public boolean A() {
        return getParent() != null;
    }

    public void l() {
        if (!A()) {
            return;
        }
        if (popupCallback != null) {
            popupCallback.beforeDismiss(this);
        }
        ((ViewGroup) getParent()).removeView(this);
        F();
        if (popupCallback != null) {
            popupCallback.onDismiss(this);
        }
    }

    /** Takes every touch that the content leaves; a tap outside the content may dismiss. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN && (content == null
                || x < content.getLeft() || x >= content.getRight()
                || y < content.getTop() || y >= content.getBottom())) {
            if (popupCallback != null) {
                popupCallback.onClickOutside(this);
            }
            if (cancelable) {
                l();
            }
        }
        return true;
    }
}
