/*
 * Stores sixty-three layout resource ID numbers as public static, non-final int fields with no
 * methods. Callers read them by class name, and any code can reassign them.
 */
package app.res;

/**
 * Resource IDs.
 */
public abstract class LayoutIds
{
	/**
	 * layout1 through layout26 continue the ascending run that starts at layout50. Numerically,
	 * layout63 (2130969571) is followed by layout1 (2130969576), so field numbering does not
	 * follow value order.
	 */
	public static int layout1 = 2130969576;
	public static int layout2 = 2130969578;
	public static int layout3 = 2130969581;
	public static int layout4 = 2130969591;
	public static int layout5 = 2130969598;
	public static int layout6 = 2130969599;
	public static int layout7 = 2130969600;
	public static int layout8 = 2130969623;
	public static int layout9 = 2130969637;
	public static int layout10 = 2130969640;
	public static int layout11 = 2130969641;
	public static int layout12 = 2130969643;
	public static int layout13 = 2130969644;
	public static int layout14 = 2130969645;
	public static int layout15 = 2130969646;
	public static int layout16 = 2130969647;
	public static int layout17 = 2130969651;
	public static int layout18 = 2130969652;
	public static int layout19 = 2130969653;
	public static int layout20 = 2130969655;
	public static int layout21 = 2130969656;
	public static int layout22 = 2130969659;
	public static int layout23 = 2130969675;
	public static int layout24 = 2130969694;
	public static int layout25 = 2130969893;
	public static int layout26 = 2130969904;
	/**
	 * From layout27 to layout48, odd- and even-numbered fields interleave two ascending runs. The
	 * odd ones climb from 2130968642 to 2130968913, and the even ones climb from 2130969945 to
	 * 2130970265, so adjacent fields are far apart in value.
	 */
	public static int layout27 = 2130968642;
	public static int layout28 = 2130969945;
	public static int layout29 = 2130968681;
	public static int layout30 = 2130969976;
	public static int layout31 = 2130968718;
	public static int layout32 = 2130969977;
	public static int layout33 = 2130968719;
	public static int layout34 = 2130969978;
	public static int layout35 = 2130968721;
	public static int layout36 = 2130969979;
	public static int layout37 = 2130968807;
	public static int layout38 = 2130969980;
	public static int layout39 = 2130968822;
	public static int layout40 = 2130969981;
	public static int layout41 = 2130968826;
	public static int layout42 = 2130969982;
	public static int layout43 = 2130968890;
	/**
	 * layout44 (2130970089) is the first value above 2130970000. layout48 holds the largest value
	 * in the class.
	 */
	public static int layout44 = 2130970089;
	public static int layout45 = 2130968892;
	public static int layout46 = 2130970123;
	public static int layout47 = 2130968906;
	public static int layout48 = 2130970265;
	public static int layout49 = 2130968913;
	/**
	 * layout50 resumes the low run at 2130968983, above layout49's 2130968913. From there it
	 * climbs without a break, in field order, through layout63.
	 */
	public static int layout50 = 2130968983;
	public static int layout51 = 2130969085;
	public static int layout52 = 2130969091;
	public static int layout53 = 2130969092;
	public static int layout54 = 2130969093;
	public static int layout55 = 2130969096;
	public static int layout56 = 2130969192;
	public static int layout57 = 2130969382;
	public static int layout58 = 2130969383;
	public static int layout59 = 2130969555;
	public static int layout60 = 2130969556;
	public static int layout61 = 2130969560;
	public static int layout62 = 2130969570;
	public static int layout63 = 2130969571;
}
