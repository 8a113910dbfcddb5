package res;

import com.jalroro.mania.R;

/**
 * Resource IDs, read from the generated R.
 */
public abstract class Layouts
{
	public static int activity_billing = R.layout.activity_billing;
	public static int activity_downloading_list = R.layout.activity_downloading_list;
	public static int activity_favorite = R.layout.activity_favorite;
	public static int activity_nmpro_game_list = R.layout.activity_nmpro_game_list;
	public static int popup_game_filter = R.layout.popup_game_filter;
	public static int activity_nmpro_search = R.layout.activity_nmpro_search;
	public static int item_game = R.layout.item_game;
}
