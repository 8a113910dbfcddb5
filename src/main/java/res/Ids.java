package res;

import com.jalroro.mania.R;

/**
 * Resource IDs, read from the generated R.
 */
public abstract class Ids
{
	public static int toolbar = R.id.toolbar;
	public static int action_tip = R.id.action_tip;
	public static int action_filter = R.id.action_filter;
	public static int action_search = R.id.action_search;
	public static int filter_close = R.id.filter_close;
	public static int sort_group = R.id.sort_group;
	public static int sort_ascending = R.id.sort_ascending;
	public static int sort_descending = R.id.sort_descending;
	public static int platform_group = R.id.platform_group;
	public static int year_group = R.id.year_group;
	public static int genre_group = R.id.genre_group;
	public static int recycler_view = R.id.recycler_view;
	public static int status_text = R.id.status_text;
	public static int empty_view = R.id.empty_view;
	public static int anchor_view = R.id.anchor_view;
	public static int notice_view = R.id.notice_view;
	public static int pro_layout = R.id.pro_layout;
	public static int purchase_layout = R.id.purchase_layout;
	public static int week_button = R.id.week_button;
	public static int month_button = R.id.month_button;
	public static int year_button = R.id.year_button;
	public static int lifetime_button = R.id.lifetime_button;
	public static int search_query = R.id.search_query;
	public static int game_name = R.id.game_name;
	public static int game_info = R.id.game_info;
	public static int game_state = R.id.game_state;
	public static int game_favorite = R.id.game_favorite;
}
