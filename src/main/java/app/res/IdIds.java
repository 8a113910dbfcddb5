/*
 * Holds seventy-one resource ID numbers as public static, non-final int fields with no methods.
 * Callers read them by class name, and any code can reassign them.
 */
package app.res;

/**
 * Resource IDs.
 */
public abstract class IdIds
{
	/**
	 * id66 through id71, followed by id1 through id26, form one ascending run from 2131362369 up
	 * to 2131362439. The run has gaps, for example 2131362377 to 2131362393 between id2 and id3.
	 * Code searching these values cannot assume that field order matches numeric order.
	 */
	public static int id1 = 2131362376;
	public static int id2 = 2131362377;
	public static int id3 = 2131362393;
	public static int id4 = 2131362395;
	public static int id5 = 2131362396;
	public static int id6 = 2131362397;
	public static int id7 = 2131362398;
	public static int id8 = 2131362404;
	public static int id9 = 2131362405;
	public static int id10 = 2131362406;
	public static int id11 = 2131362407;
	public static int id12 = 2131362408;
	public static int id13 = 2131362411;
	public static int id14 = 2131362412;
	public static int id15 = 2131362413;
	public static int id16 = 2131362414;
	public static int id17 = 2131362418;
	public static int id18 = 2131362420;
	public static int id19 = 2131362421;
	public static int id20 = 2131362422;
	public static int id21 = 2131362423;
	public static int id22 = 2131362424;
	public static int id23 = 2131362436;
	public static int id24 = 2131362437;
	public static int id25 = 2131362438;
	public static int id26 = 2131362439;
	/**
	 * From id27 onward, odd- and even-numbered fields interleave two separate ascending runs.
	 * id27, id29 … id65 climb from 2131362028 to 2131362368, while id28, id30 … id64 climb from
	 * 2131362440 to 2131362729. As a result, neighboring fields are far apart in value.
	 */
	public static int id27 = 2131362028;
	public static int id28 = 2131362440;
	public static int id29 = 2131362042;
	public static int id30 = 2131362441;
	public static int id31 = 2131362046;
	public static int id32 = 2131362442;
	public static int id33 = 2131362058;
	public static int id34 = 2131362443;
	public static int id35 = 2131362076;
	public static int id36 = 2131362450;
	public static int id37 = 2131362098;
	public static int id38 = 2131362554;
	public static int id39 = 2131362100;
	public static int id40 = 2131362585;
	public static int id41 = 2131362101;
	public static int id42 = 2131362610;
	public static int id43 = 2131362198;
	public static int id44 = 2131362611;
	public static int id45 = 2131362247;
	public static int id46 = 2131362678;
	public static int id47 = 2131362272;
	public static int id48 = 2131362679;
	public static int id49 = 2131362360;
	public static int id50 = 2131362681;
	public static int id51 = 2131362361;
	public static int id52 = 2131362682;
	public static int id53 = 2131362362;
	public static int id54 = 2131362683;
	public static int id55 = 2131362363;
	public static int id56 = 2131362684;
	public static int id57 = 2131362364;
	public static int id58 = 2131362685;
	public static int id59 = 2131362365;
	public static int id60 = 2131362686;
	public static int id61 = 2131362366;
	public static int id62 = 2131362705;
	public static int id63 = 2131362367;
	public static int id64 = 2131362729;
	public static int id65 = 2131362368;
	/**
	 * id66 continues the odd run at 2131362369, directly after id65's 2131362368. The run then
	 * skips 2131362373 between id69 and id70.
	 */
	public static int id66 = 2131362369;
	public static int id67 = 2131362370;
	public static int id68 = 2131362371;
	public static int id69 = 2131362372;
	public static int id70 = 2131362374;
	public static int id71 = 2131362375;
}
