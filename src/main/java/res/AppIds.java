package res;

import com.jalroro.mania.R;

/**
 * Resource IDs, read from the generated R.
 */
public abstract class AppIds
{
	public static int loadingLayout = R.layout.popup_loading;
}
