/*
 * Maps small integer codes to IconSpec singletons and turns a code into the resource id that
 * singleton reports. A static initializer fills one shared HashMap with 114 entries when the class
 * is first initialized, so the table is complete before mapCode or any reader of handlersByCode
 * can run. mapCode is the only lookup: it finds the IconSpec for a code and asks it for its id,
 * yielding null for codes outside the table. The class is abstract and holds only static members,
 * so it is used without instances.
 */
package app.codes;

import java.util.HashMap;
import java.util.Map;

import app.ui.icons.RotatedIconRes2131231221;
import app.ui.icons.RotatedIconRes2131231207;
import app.ui.icons.IconRes2131231168;
import app.ui.icons.IconRes2131231211;
import app.ui.icons.IconRes2131231225;
import app.ui.icons.IconRes2131231212;
import app.ui.icons.RotatedIconRes2131231199;
import app.ui.icons.RotatedIconRes2131231255;
import app.ui.icons.IconRes2131231268;
import app.ui.icons.IconRes2131231226;
import app.ui.icons.IconRes2131231213;
import app.ui.icons.IconRes2131231170;
import app.ui.icons.RotatedIconRes2131231256;
import app.ui.icons.IconRes2131231269;
import app.ui.icons.IconRes2131231227;
import app.ui.icons.IconRes2131231214;
import app.ui.icons.IconRes2131231171;
import app.ui.icons.RotatedIconRes2131231257;
import app.ui.icons.IconRes2131231264;
import app.ui.icons.RotatedIconRes2131231231;
import app.ui.icons.IconRes2131231215;
import app.ui.icons.RotatedIconRes2131231265;
import app.ui.icons.RotatedIconRes2131231209;
import app.ui.icons.RotatedIconRes2131231172;
import app.ui.icons.IconRes2131231236;
import app.ui.icons.IconRes2131231216;
import app.ui.icons.RotatedIconRes2131231174;
import app.ui.icons.RotatedIconRes2131231208;
import app.ui.icons.RotatedIconRes2131231173;
import app.ui.icons.IconRes2131231252;
import app.ui.icons.IconRes2131231217;
import app.ui.icons.RotatedIconRes2131231163;
import app.ui.icons.IconRes2131231177;
import app.ui.icons.RotatedIconRes2131231228;
import app.ui.icons.RotatedIconRes2131231238;
import app.ui.icons.IconRes2131231218;
import app.ui.icons.RotatedIconRes2131231180;
import app.ui.icons.IconRes2131231178;
import app.ui.icons.RotatedIconRes2131231230;
import app.ui.icons.RotatedIconRes2131231240;
import app.ui.icons.IconRes2131231273;
import app.ui.icons.RotatedIconRes2131231182;
import app.ui.icons.RotatedIconRes2131231204;
import app.ui.icons.RotatedIconRes2131231229;
import app.ui.icons.RotatedIconRes2131231239;
import app.ui.icons.IconRes2131231274;
import app.ui.icons.RotatedIconRes2131231181;
import app.ui.icons.RotatedIconRes2131231206;
import app.ui.icons.IconRes2131231242;
import app.ui.icons.RotatedIconRes2131231241;
import app.ui.icons.RotatedIconRes2131231201;
import app.ui.icons.RotatedIconRes2131231183;
import app.ui.icons.RotatedIconRes2131231205;
import app.ui.icons.IconRes2131231244;
import app.ui.icons.IconRes2131231186;
import app.ui.icons.RotatedIconRes2131231203;
import app.ui.icons.RotatedIconRes2131231185;
import app.ui.icons.IconRes2131231272;
import app.ui.icons.IconRes2131231245;
import app.ui.icons.RotatedIconRes2131231202;
import app.ui.icons.RotatedIconRes2131231184;
import app.ui.icons.IconRes2131231187;
import app.ui.icons.IconRes2131231237;
import app.ui.icons.RotatedIconRes2131231162;
import app.ui.icons.IconRes2131231249;
import app.ui.icons.IconRes2131231190;
import app.ui.icons.IconRes2131231261;
import app.ui.icons.IconRes2131231194;
import app.ui.icons.IconRes2131231196;
import app.ui.icons.IconRes2131231191;
import app.ui.icons.IconRes2131231262;
import app.ui.icons.IconRes2131231195;
import app.ui.icons.IconRes2131231197;
import app.ui.icons.IconRes2131231192;
import app.ui.icons.IconRes2131231263;
import app.ui.icons.RotatedIconRes2131231258;
import app.ui.icons.IconRes2131231253;
import app.ui.icons.IconRes2131231193;
import app.ui.icons.IconRes2131231165;
import app.ui.icons.RotatedIconRes2131231259;
import app.ui.icons.IconRes2131231248;
import app.ui.icons.IconRes2131231189;
import app.ui.icons.IconRes2131231166;
import app.ui.icons.RotatedIconRes2131231260;
import app.ui.icons.IconSpec;
import app.ui.icons.IconRes2131231198;
import app.ui.icons.RotatedIconRes2131231233;
import app.ui.icons.RotatedIconRes2131231232;
import app.ui.icons.RotatedIconRes2131231246;
import app.ui.icons.Icon2131231200;
import app.ui.icons.Icon2131231234;
import app.ui.icons.Icon2131231254;
import app.ui.icons.Icon2131231243;
import app.ui.icons.Icon2131231266;
import app.ui.icons.Icon2131231247;
import app.ui.icons.Icon2131231250;
import app.ui.icons.Icon2131231175;
import app.ui.icons.Icon2131231267;
import app.ui.icons.Icon2131231219;
import app.ui.icons.Icon2131231251;
import app.ui.icons.Icon2131231176;
import app.ui.icons.Icon2131231169;
import app.ui.icons.Icon2131231220;
import app.ui.icons.Icon2131231210;
import app.ui.icons.Icon2131231235;
import app.ui.icons.Icon2131231167;
import app.ui.icons.Icon2131231222;
import app.ui.icons.Icon2131231179;
import app.ui.icons.Icon2131231275;
import app.ui.icons.Icon2131231270;
import app.ui.icons.Icon2131231223;
import app.ui.icons.Icon2131231188;
import app.ui.icons.Icon2131231164;
import app.ui.icons.Icon2131231271;
import app.ui.icons.Icon2131231224;

public abstract class CodeRegistry {
    /**
     * Always null, because it is final and initialised to null; comparing a CodeRegistry against
     * it is the same as comparing against null.
     */
    public static final CodeRegistry NULL_HANDLER = null;

    // Mapa: code -> izvedena klasa koja zna resID
    public static final Map<Integer, IconSpec> handlersByCode = new HashMap<>();

    static {
        // Keys run from 33 to 165 and no code appears twice, so every put adds a new entry and the
        // order of these statements does not change the final table; HashMap iteration does not
        // follow this order either. Codes with no line here (78, 88, 89, 98, 118 to 120, 124 to
        // 129, 135 to 139, 160, and anything below 33 or above 165) make mapCode return null.
        handlersByCode.put(80, IconRes2131231211.INSTANCE);
        handlersByCode.put(81, IconRes2131231212.INSTANCE);
        handlersByCode.put(82, IconRes2131231213.INSTANCE);
        handlersByCode.put(83, IconRes2131231214.INSTANCE);
        handlersByCode.put(84, IconRes2131231215.INSTANCE);
        handlersByCode.put(85, IconRes2131231216.INSTANCE);
        handlersByCode.put(86, IconRes2131231217.INSTANCE);
        handlersByCode.put(87, IconRes2131231218.INSTANCE);
        // 147 and 148 sit beside 80 to 87 although the block is not sorted; their position changes
        // nothing, since lookups go by key alone.
        handlersByCode.put(147, IconRes2131231273.INSTANCE);
        handlersByCode.put(148, IconRes2131231274.INSTANCE);
        // 62 to 64, together with 65 to 67 and 68 to 70 further down, give an unbroken run from 62
        // to 70 that uses only RotatedIconRes classes.
        handlersByCode.put(62, RotatedIconRes2131231201.INSTANCE);
        handlersByCode.put(63, RotatedIconRes2131231202.INSTANCE);
        handlersByCode.put(64, RotatedIconRes2131231203.INSTANCE);
        // 33, 34 and 35 map to three different families of IconSpec classes; the map's value type
        // accepts all of them, so a lookup never needs to know which family it got back.
        handlersByCode.put(33, RotatedIconRes2131231162.INSTANCE);
        handlersByCode.put(34, Icon2131231179.INSTANCE);
        handlersByCode.put(35, RotatedIconRes2131231199.INSTANCE);
        handlersByCode.put(56, IconRes2131231194.INSTANCE);
        handlersByCode.put(57, IconRes2131231195.INSTANCE);
        // 72 to 74 continue, with 71 and 75 to 77 elsewhere in the block, the unbroken run that
        // starts at 33; 78 is absent, so that run ends at 77.
        handlersByCode.put(72, RotatedIconRes2131231258.INSTANCE);
        handlersByCode.put(73, RotatedIconRes2131231259.INSTANCE);
        handlersByCode.put(74, RotatedIconRes2131231260.INSTANCE);
        handlersByCode.put(38, RotatedIconRes2131231232.INSTANCE);
        handlersByCode.put(130, Icon2131231250.INSTANCE);
        handlersByCode.put(131, Icon2131231251.INSTANCE);
        handlersByCode.put(39, Icon2131231210.INSTANCE);
        handlersByCode.put(40, Icon2131231254.INSTANCE);
        handlersByCode.put(36, Icon2131231188.INSTANCE);
        handlersByCode.put(37, RotatedIconRes2131231221.INSTANCE);
        handlersByCode.put(156, IconRes2131231170.INSTANCE);
        handlersByCode.put(157, IconRes2131231171.INSTANCE);
        // 41 to 49 form one nine-code run of RotatedIconRes entries; each code has its own
        // singleton, so remapping one code means replacing only that line.
        handlersByCode.put(41, RotatedIconRes2131231265.INSTANCE);
        handlersByCode.put(42, RotatedIconRes2131231163.INSTANCE);
        handlersByCode.put(43, RotatedIconRes2131231174.INSTANCE);
        handlersByCode.put(44, RotatedIconRes2131231180.INSTANCE);
        handlersByCode.put(45, RotatedIconRes2131231181.INSTANCE);
        handlersByCode.put(46, RotatedIconRes2131231182.INSTANCE);
        handlersByCode.put(47, RotatedIconRes2131231183.INSTANCE);
        handlersByCode.put(48, RotatedIconRes2131231184.INSTANCE);
        handlersByCode.put(49, RotatedIconRes2131231185.INSTANCE);
        handlersByCode.put(71, IconRes2131231249.INSTANCE);
        handlersByCode.put(58, IconRes2131231196.INSTANCE);
        handlersByCode.put(59, IconRes2131231197.INSTANCE);
        handlersByCode.put(134, IconRes2131231253.INSTANCE);
        handlersByCode.put(100, IconRes2131231248.INSTANCE);
        handlersByCode.put(115, RotatedIconRes2131231246.INSTANCE);
        handlersByCode.put(107, Icon2131231235.INSTANCE);
        handlersByCode.put(149, Icon2131231275.INSTANCE);
        handlersByCode.put(150, Icon2131231164.INSTANCE);
        handlersByCode.put(68, RotatedIconRes2131231207.INSTANCE);
        handlersByCode.put(69, RotatedIconRes2131231208.INSTANCE);
        handlersByCode.put(70, RotatedIconRes2131231209.INSTANCE);
        // 163 to 165 are the highest codes in the table; any code above 165 has no entry.
        handlersByCode.put(163, RotatedIconRes2131231255.INSTANCE);
        handlersByCode.put(164, RotatedIconRes2131231256.INSTANCE);
        handlersByCode.put(165, RotatedIconRes2131231257.INSTANCE);
        handlersByCode.put(65, RotatedIconRes2131231204.INSTANCE);
        handlersByCode.put(66, RotatedIconRes2131231205.INSTANCE);
        handlersByCode.put(67, RotatedIconRes2131231206.INSTANCE);
        handlersByCode.put(146, IconRes2131231272.INSTANCE);
        handlersByCode.put(50, IconRes2131231187.INSTANCE);
        handlersByCode.put(51, IconRes2131231189.INSTANCE);
        handlersByCode.put(52, IconRes2131231190.INSTANCE);
        handlersByCode.put(53, IconRes2131231191.INSTANCE);
        handlersByCode.put(54, IconRes2131231192.INSTANCE);
        handlersByCode.put(55, IconRes2131231193.INSTANCE);
        handlersByCode.put(60, IconRes2131231198.INSTANCE);
        handlersByCode.put(61, Icon2131231200.INSTANCE);
        // 140 to 159 are all present but spread over several places in this block; 160 is the only
        // gap before 161 to 165.
        handlersByCode.put(140, Icon2131231266.INSTANCE);
        handlersByCode.put(141, Icon2131231267.INSTANCE);
        handlersByCode.put(155, Icon2131231169.INSTANCE);
        handlersByCode.put(153, Icon2131231167.INSTANCE);
        handlersByCode.put(154, IconRes2131231168.INSTANCE);
        handlersByCode.put(144, Icon2131231270.INSTANCE);
        handlersByCode.put(145, Icon2131231271.INSTANCE);
        handlersByCode.put(142, IconRes2131231268.INSTANCE);
        handlersByCode.put(143, IconRes2131231269.INSTANCE);
        handlersByCode.put(79, IconRes2131231264.INSTANCE);
        handlersByCode.put(101, RotatedIconRes2131231228.INSTANCE);
        handlersByCode.put(102, RotatedIconRes2131231229.INSTANCE);
        handlersByCode.put(103, RotatedIconRes2131231230.INSTANCE);
        handlersByCode.put(121, IconRes2131231242.INSTANCE);
        handlersByCode.put(122, IconRes2131231244.INSTANCE);
        handlersByCode.put(123, IconRes2131231245.INSTANCE);
        handlersByCode.put(109, IconRes2131231237.INSTANCE);
        handlersByCode.put(75, IconRes2131231261.INSTANCE);
        handlersByCode.put(76, IconRes2131231262.INSTANCE);
        handlersByCode.put(77, IconRes2131231263.INSTANCE);
        handlersByCode.put(151, IconRes2131231165.INSTANCE);
        handlersByCode.put(152, IconRes2131231166.INSTANCE);
        handlersByCode.put(105, RotatedIconRes2131231233.INSTANCE);
        handlersByCode.put(106, Icon2131231234.INSTANCE);
        handlersByCode.put(99, Icon2131231247.INSTANCE);
        // 90 to 97 are consecutive; 88, 89 and 98 have no entry, so the neighbouring runs 80 to 87
        // and 99 to 117 stay separate.
        handlersByCode.put(90, Icon2131231219.INSTANCE);
        handlersByCode.put(91, Icon2131231220.INSTANCE);
        handlersByCode.put(92, Icon2131231222.INSTANCE);
        handlersByCode.put(93, Icon2131231223.INSTANCE);
        handlersByCode.put(94, Icon2131231224.INSTANCE);
        handlersByCode.put(95, IconRes2131231225.INSTANCE);
        handlersByCode.put(96, IconRes2131231226.INSTANCE);
        handlersByCode.put(97, IconRes2131231227.INSTANCE);
        handlersByCode.put(104, RotatedIconRes2131231231.INSTANCE);
        handlersByCode.put(108, IconRes2131231236.INSTANCE);
        handlersByCode.put(133, IconRes2131231252.INSTANCE);
        // The lines for 112 and 111 are out of numeric order; because the keys are distinct this
        // has no effect on lookups.
        handlersByCode.put(110, RotatedIconRes2131231238.INSTANCE);
        handlersByCode.put(112, RotatedIconRes2131231240.INSTANCE);
        handlersByCode.put(111, RotatedIconRes2131231239.INSTANCE);
        handlersByCode.put(113, RotatedIconRes2131231241.INSTANCE);
        handlersByCode.put(132, IconRes2131231186.INSTANCE);
        handlersByCode.put(158, RotatedIconRes2131231172.INSTANCE);
        handlersByCode.put(159, RotatedIconRes2131231173.INSTANCE);
        handlersByCode.put(161, Icon2131231175.INSTANCE);
        handlersByCode.put(162, Icon2131231176.INSTANCE);
        handlersByCode.put(116, IconRes2131231177.INSTANCE);
        handlersByCode.put(117, IconRes2131231178.INSTANCE);
        // 114 completes the 99 to 117 run; 118 to 120 are absent and the table resumes at 121.
        handlersByCode.put(114, Icon2131231243.INSTANCE);
    }

    // Resource id registered for the code, or null when the code is unknown.
    public static final Integer mapCode(int code) {
        // The int argument is autoboxed to Integer, and HashMap matches Integer keys by equals, so
        // 80 finds the entry stored under 80 whichever Integer instance was used to store it.
        IconSpec h = handlersByCode.get(code);
        // Example: mapCode(80) finds IconRes2131231211.INSTANCE and returns its getIconResId();
        // mapCode(78) finds no entry and returns null, which throws NullPointerException if the
        // caller unboxes it into an int.
        return (h != null) ? h.getIconResId() : null;
    }
}
