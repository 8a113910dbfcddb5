package styles;

import com.jalroro.mania.R;

/**
 * Resource IDs, read from the generated R.
 */
public abstract class Style
{
	public static int chip_style = R.style.chip_style;
}
