package res;

import com.jalroro.mania.R;

/**
 * Resource IDs, read from the generated R.
 */
public abstract class Menus
{
	public static int billing = R.menu.billing;
	public static int downloading_list = R.menu.downloading_list;
	public static int menu_game_list = R.menu.menu_game_list;
}
