/*
 * Builds and shows the app's dialogs and toasts: tips, instructions, watch-a-video offers,
 * pro-only prompts, alerts, the Wi-Fi prompt and the agreement gate, plus a loading popup and
 * small view helpers. Most builders sit inside a catch of both Exception and Error, so a failed
 * show is logged or ignored instead of reaching the caller. Dialog buttons lead into ProManager
 * for purchases and opening items, and into AdManager for rewarded ads.
 */
package unnamed;

import logging.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalroro.mania.R;
import com.jalroro.mania.nmpro003.CommonUtils;
import com.jalroro.mania.nmpro003.nmpro002.DoDoShowAdsListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public abstract class DialogUtils {

    /**
     * Scales by the display density: 8 dp at density 2.0 gives 16 px. The result is a float and is
     * not rounded.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds, but does not show, a cancelable spinner popup with the app's loading layout and the
     * given string resource. Any failure while building returns null, so callers must check the
     * result before showing it.
     */
    public static BasePopupView createLoadingDialog(Context context, boolean borderEnabled, int textId) {
        try {
            return new XPopup.Builder(context)
                    .setCancelable(true)
                    .setBorderEnabled(borderEnabled)
                    .asLoading(context.getString(textId),
                            R.layout.popup_loading,
                            LoadingPopupView.Style.Spinner)
                    .build();
        } catch (Exception | Error e) {
            return null;
        }
    }

    /**
     * Same popup, labelled with the default loading text.
     */
    public static BasePopupView createDefaultLoadingDialog(Context context, boolean borderEnabled) {
        return createLoadingDialog(context, borderEnabled, R.string.loadingText);
    }

    /**
     * Its button opens the tip web page through CommonUtils.openUrl. A failure to build or show
     * the dialog is logged, not thrown.
     */
    public static void showTipDialog(final Activity activity) {
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.tipTitle)
                    .setMessage(R.string.tipMessage)
                    .setPositiveButton(R.string.tipLinkButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonUtils.openUrl(activity,
                                    "https://site.example/?p=583");
                        }
                    })
                    .create().show();
        } catch (Exception | Error e) {
            Logger.error("showTipAlertDialog Error %s", e.getMessage());
        }
    }

    /**
     * Shows the given tip text under the tip title, with an OK button that only dismisses.
     */
    public static void showTipMessageDialog(Context context, int tipRes) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.tipTitle)
                    .setMessage(tipRes)
                    .setPositiveButton(android.R.string.ok, null)
                    .create().show();
        } catch (Exception | Error e) {
            Logger.error("showTipAlertDialog Error %s", e.getMessage());
        }
    }

    /**
     * Offers a non-pro user a choice between upgrading and watching a rewarded video; the
     * interstitial flag only picks the message. The listener must not be null, because it is
     * called without a check. Upgrade opens the purchase page and does not call the listener.
     * Watching passes the listener on to AdManager, which reports the outcome.
     */
    public static void showWatchVideoDialog(
            final Activity activity, final DoDoShowAdsListener listener, boolean interstitial) {
        // Pro users and a null activity skip the dialog and get false at once.
        if (activity == null || ProStatus.isPro(activity)) {
            listener.onAction(false);
            return;
        }
        try {
            new AlertDialog.Builder(activity)
                    .setMessage(interstitial
                            ? R.string.watchVideoInterstitialMessage : R.string.watchVideoMessage)
                    .setNegativeButton(R.string.upgradeButton,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ProManager.openPurchasePage(activity);
                                }
                            })
                    .setPositiveButton(R.string.watchVideoButton,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AdManager.getInstance()
                                            .showRewardedAd(activity, listener);
                                }
                            }).create().show();
        } catch (Exception | Error e) {
            // A dialog that cannot be shown still answers the listener with false.
            listener.onAction(false);
            Logger.error("showWatchVideoDialog Error %s", e.getMessage());
        }
    }

    /**
     * A non-pro user whose item category is in ProManager.proOnlyTypes gets an unlock prompt that
     * leads to the purchase page; anyone else has the item opened at once. callback is
     * dereferenced here only for non-pro users, but ProManager.openItem receives it in either
     * case.
     */
    public static void showPurchaseDialog(
            final Activity activity, final GameItem callback) {
        if (!ProStatus.isPro(activity) && ProManager.proOnlyTypes.contains(callback.getCategory()))
            showMessageDialog(activity, R.string.unlockButton,
                    activity.getString(R.string.proOnlyMessage), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ProManager.openPurchasePage(activity);
                        }
                    });
        else
            ProManager.openItem(activity, callback);
    }

    /**
     * The link opens the instructions page in whatever app handles a view intent. If no app can,
     * the inner catch drops the error without logging it.
     */
    public static void showInstructionDialog(final Context context) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.tipTitle)
                    .setMessage(R.string.instructionMessage)
                    .setPositiveButton(R.string.instructionLinkButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://site.example/?p=622")));
                            } catch (Exception | Error e) {
                            }
                        }
                    }).create().show();
        } catch (Exception | Error e) {
            Logger.error("showTipAlertDialog Error %s", e.getMessage());
        }
    }

    /**
     * Posts a short toast through the main-thread executor, so it may be called from a background
     * thread. Errors inside the posted task are swallowed.
     */
    public static void showToastAsync(final Context context, final int msg) {
        AppExecutors.getInstance().mainThread()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        } catch (Exception | Error e) {
                        }
                    }
                });
    }

    /**
     * Shows a long toast directly on the calling thread, unlike showToastAsync. Errors are
     * swallowed.
     */
    public static void showToast(Context context, int msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } catch (Exception | Error e) {
        }
    }

    /**
     * The dialog uses the system alert title. Its positive button, labelled okMsg, runs the given
     * listener, and its cancel button only dismisses. msg is a string resource id.
     */
    public static void showAlertDialog(Context context, int okMsg, int msg, DialogInterface.OnClickListener onClickListener) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(msg)
                    .setPositiveButton(okMsg, onClickListener)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create().show();
        } catch (Exception | Error e) {
            Logger.error("showAlertDialog Error %s", e.getMessage());
        }
    }

    /**
     * Same alert, with the system OK label on the positive button.
     */
    public static void showOkDialog(Context context, int msg, DialogInterface.OnClickListener onClickListener) {
        showAlertDialog(context, android.R.string.ok, msg, onClickListener);
    }

    /**
     * showFlags picks which of the two Wi-Fi messages is shown. OK opens the system Wi-Fi
     * settings, and a failure to launch them is ignored.
     */
    public static void showWifiDialog(final Context context, boolean showFlags) {

        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    context.startActivity(
                            new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (Exception | Error e) {
                }
            }
        };
        showOkDialog(context, showFlags ? R.string.wifiMessageOn : R.string.wifiMessageOff, l);
    }

    /**
     * Gates a flow behind an agreement flag kept in the default shared preferences.
     * callback.onContinue also runs when reading the preferences throws, because the catch falls
     * through to it.
     */
    public static void showAgreementDialog(Context context, final AgreementCallback callback) {
        try {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            boolean status = prefs.getBoolean("com.jalroro.mania.proagreem", false);
            // The agreement dialog is switched off; the stored flag is read but never shown
            if (!status && false) {
                DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("com.jalroro.mania.proagreem", true).commit();
                        callback.onContinue();
                    }
                };
                new AlertDialog.Builder(context)
                        .setTitle(R.string.agreementTitle)
                        .setMessage(R.string.agreementMessage)
                        .setPositiveButton(R.string.agreementAccept, l)
                        .setNegativeButton(R.string.agreementDecline, null)
                        .create().show();
                return;
            }
        } catch (Exception | Error e) {
            Logger.error("showAgreementDialog Error %s", e.getMessage());
        }
        callback.onContinue();
    }

    /**
     * Same as showAlertDialog, but the message is a ready string instead of a resource id.
     */
    public static void showMessageDialog(Context context, int okMsg, String msg,
                                         DialogInterface.OnClickListener onClickListener) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(msg)
                    .setPositiveButton(okMsg, onClickListener)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create().show();
        } catch (Exception | Error e) {
            Logger.error("showAlertDialog Error %s", e.getMessage());
        }
    }

    /**
     * Stops the checked chip from being tapped again. Every chip is made clickable first, which
     * releases a chip that was locked earlier, and then only the checked chip is locked. If no
     * checked chip is found, no chip's clickability changes.
     */
    public static void disableCheckedChip(ChipGroup group) {
        Chip selectedView = group.findViewById(group.getCheckedChipId());
        if (selectedView != null) {
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setClickable(true);
            }
            selectedView.setClickable(false);
        }
    }

}
