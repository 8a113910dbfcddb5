/*
 * Keeps four drawable resource ID numbers, consecutive from drawable1 to drawable4.
 */
package app.res;

/**
 * Resource IDs.
 */
public abstract class DrawableIds
{
	public static int drawable1 = 2130837561;
	public static int drawable2 = 2130837562;
	public static int drawable3 = 2130837563;
	public static int drawable4 = 2130837564;
}
