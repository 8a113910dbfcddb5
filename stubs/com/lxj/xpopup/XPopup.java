// Stand-in for the popup library's builder, which no Maven repository serves.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private final Context context;
        private View atView;
        private XPopupCallback popupCallback;
        private boolean cancelable = true;
        private boolean borderEnabled;
        private LoadingPopupView loading;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupCallback = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBorderEnabled(boolean borderEnabled) {
            this.borderEnabled = borderEnabled;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupCallback = popupCallback;
            popup.cancelable = cancelable;
            if (popup instanceof PartShadowPopupView) {
                ((PartShadowPopupView) popup).atView = atView;
            }
            return popup;
        }

        /**
         * The style argument is ignored in this stub, unlike XPopup, where it picks how the
         * loading indicator looks.
         */
        public Builder asLoading(String text, int layoutId, LoadingPopupView.Style style) {
            loading = new LoadingPopupView(context, layoutId);
            loading.text = text;
            loading.borderEnabled = borderEnabled;
            asCustom(loading);
            return this;
        }

        /** Returns the loading popup already showing. */
        public LoadingPopupView build() {
            loading.show();
            return loading;
        }
    }
}
