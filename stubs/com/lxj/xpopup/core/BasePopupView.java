// Stand-in for the popup library's base popup view, which no Maven repository serves.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {
    public XPopupCallback popupCallback;
    public boolean cancelable = true;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    public int getImplLayoutId() {
        return 0;
    }

    public void onCreate() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    /** Shows the popup over the activity's decor view, which outlives setContentView. */
    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            }
            onCreate();
            if (popupCallback != null) {
                popupCallback.onCreated(this);
            }
        }
        if (popupCallback != null) {
            popupCallback.beforeShow(this);
        }
        // Showing and dismissing are synchronous and unanimated in this stub, so isShow changes at
        // once; XPopup animates both and calls onShow and onDismiss only after the animation.
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onShow();
        if (popupCallback != null) {
            popupCallback.onShow(this);
        }
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        if (popupCallback != null) {
            popupCallback.beforeDismiss(this);
        }
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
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
                dismiss();
            }
        }
        return true;
    }
}
