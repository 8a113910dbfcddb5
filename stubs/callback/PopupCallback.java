// Stand-in for the popup library's callback interface, which no Maven repository serves.
package callback;

import com.lxj.xpopup.core.a;

public interface PopupCallback {
    void onCreated(a popupView);
    boolean onBackPressed(a popupView);
    void beforeShow(a popupView);
    void onShow(a popupView);
    void beforeDismiss(a popupView);
    void onKeyBoardStateChanged(a popupView, int height);
    void onDismiss(a popupView);
    void onClickOutside(a popupView);
}
