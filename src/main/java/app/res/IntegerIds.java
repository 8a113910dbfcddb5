/*
 * Lists twenty-five integer resource ID numbers as public static, non-final int fields. Any code
 * can reassign them, and they are read at run time rather than inlined by the compiler.
 */
package app.res;

/**
 * Resource IDs.
 */
public abstract class IntegerIds
{
	/**
	 * Values ascend strictly from integer1 to integer25, but with gaps. For example, integer5 is
	 * 2131558497 and integer6 is 2131558585, so an ID cannot be computed from its field number.
	 */
	public static int integer1 = 2131558483;
	public static int integer2 = 2131558484;
	public static int integer3 = 2131558495;
	public static int integer4 = 2131558496;
	public static int integer5 = 2131558497;
	public static int integer6 = 2131558585;
	public static int integer7 = 2131558586;
	public static int integer8 = 2131558593;
	public static int integer9 = 2131558594;
	public static int integer10 = 2131558595;
	public static int integer11 = 2131558597;
	public static int integer12 = 2131558598;
	public static int integer13 = 2131558599;
	public static int integer14 = 2131558600;
	public static int integer15 = 2131558625;
	public static int integer16 = 2131558626;
	public static int integer17 = 2131558627;
	public static int integer18 = 2131558629;
	public static int integer19 = 2131558631;
	public static int integer20 = 2131558634;
	public static int integer21 = 2131558635;
	public static int integer22 = 2131558640;
	public static int integer23 = 2131558641;
	public static int integer24 = 2131558647;
	public static int integer25 = 2131558648;
}
