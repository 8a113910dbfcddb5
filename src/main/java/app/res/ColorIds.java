/*
 * Groups fifty-two color resource ID numbers as public static int fields. Callers read them
 * directly by class name; there are no methods and no lookup logic.
 */
package app.res;

/**
 * Resource IDs.
 */
public abstract class ColorIds
{
	/**
	 * These fields are not final, so they are not compile-time constants. The compiler reads them
	 * at run time instead of inlining them, and they cannot serve as switch case labels. Any code
	 * may reassign one, which changes it for every later reader.
	 */
	public static int color1 = 2131100610;
	/**
	 * The values are not evenly spaced: color1 to color2 steps by one, while color2 to color3
	 * (2131100614) steps by three. No ID can be derived from a neighboring field by adding an
	 * offset.
	 */
	public static int color2 = 2131100611;
	public static int color3 = 2131100614;
	public static int color4 = 2131100615;
	public static int color5 = 2131100618;
	public static int color6 = 2131100619;
	public static int color7 = 2131100620;
	public static int color8 = 2131100621;
	public static int color9 = 2131100622;
	public static int color10 = 2131100623;
	public static int color11 = 2131100624;
	public static int color12 = 2131100625;
	public static int color13 = 2131100626;
	public static int color14 = 2131100627;
	public static int color15 = 2131100628;
	public static int color16 = 2131100629;
	public static int color17 = 2131100630;
	public static int color18 = 2131100631;
	public static int color19 = 2131100632;
	public static int color20 = 2131100633;
	public static int color21 = 2131100634;
	public static int color22 = 2131100648;
	public static int color23 = 2131100729;
	public static int color24 = 2131100756;
	public static int color25 = 2131100757;
	public static int color26 = 2131100760;
	/**
	 * color27 through color31 hold values below every other field here, so field numbering does
	 * not follow numeric order. The remaining fields ascend from color32 through color52 and then
	 * on through color1 to color26.
	 */
	public static int color27 = 2131099794;
	public static int color28 = 2131099798;
	public static int color29 = 2131099799;
	public static int color30 = 2131099800;
	public static int color31 = 2131099801;
	public static int color32 = 2131100589;
	public static int color33 = 2131100590;
	public static int color34 = 2131100591;
	public static int color35 = 2131100592;
	public static int color36 = 2131100593;
	public static int color37 = 2131100594;
	public static int color38 = 2131100595;
	public static int color39 = 2131100596;
	public static int color40 = 2131100597;
	public static int color41 = 2131100598;
	public static int color42 = 2131100599;
	public static int color43 = 2131100600;
	public static int color44 = 2131100601;
	public static int color45 = 2131100602;
	public static int color46 = 2131100603;
	public static int color47 = 2131100604;
	public static int color48 = 2131100605;
	public static int color49 = 2131100606;
	public static int color50 = 2131100607;
	public static int color51 = 2131100608;
	public static int color52 = 2131100609;
}
