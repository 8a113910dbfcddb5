package res;

import com.jalroro.mania.R;

/**
 * Resource IDs, read from the generated R.
 */
public abstract class Strings
{
	public static int pro_activated = R.string.pro_activated;
	public static int billing_tip = R.string.billing_tip;
	public static int downloading_tip = R.string.downloading_tip;
	public static int no_games_found = R.string.no_games_found;
	public static int game_list_hint = R.string.game_list_hint;
	public static int all = R.string.all;
	public static int loadingText = R.string.loadingText;
	public static int tipTitle = R.string.tipTitle;
	public static int tipMessage = R.string.tipMessage;
	public static int tipLinkButton = R.string.tipLinkButton;
	public static int watchVideoInterstitialMessage = R.string.watchVideoInterstitialMessage;
	public static int watchVideoMessage = R.string.watchVideoMessage;
	public static int upgradeButton = R.string.upgradeButton;
	public static int watchVideoButton = R.string.watchVideoButton;
	public static int unlockButton = R.string.unlockButton;
	public static int proOnlyMessage = R.string.proOnlyMessage;
	public static int instructionMessage = R.string.instructionMessage;
	public static int instructionLinkButton = R.string.instructionLinkButton;
	public static int wifiMessageOn = R.string.wifiMessageOn;
	public static int wifiMessageOff = R.string.wifiMessageOff;
	public static int agreementTitle = R.string.agreementTitle;
	public static int agreementMessage = R.string.agreementMessage;
	public static int agreementAccept = R.string.agreementAccept;
	public static int agreementDecline = R.string.agreementDecline;
	public static int download_location = R.string.download_location;
	public static int state_queued = R.string.state_queued;
	public static int state_progress = R.string.state_progress;
	public static int state_completed = R.string.state_completed;
	public static int state_error = R.string.state_error;
	public static int game_info = R.string.game_info;
}
