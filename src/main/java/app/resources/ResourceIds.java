/*
 * Holds static int index fields and static int arrays of attribute ids, set when the class is
 * initialized and read through the class name. A caller picks one array and one index field and
 * reads array[index]. The code does not tie any index field to any array, so a pairing works only
 * when the index is below that array's length. Nothing is final or private, so any code can
 * reassign an index or an array, or overwrite an element, and every later reader sees the change.
 * The class declares no methods; its behaviour lies solely in these values.
 */
package app.resources;

/**
 * Attribute id arrays for styled views and the indices of single attributes within them.
 */
public abstract class ResourceIds {
   /**
    * None of these int fields is final, so none is a constant expression. They cannot be used as
    * switch case labels, and each use reads the field's current value at run time, so a
    * reassignment anywhere shows up in every later read. The assignments run once, in textual
    * order, when the class is first initialized.
    */
   public static int attrValueUpperA0 = 27;
   /**
    * This field and the next both hold 4 but are separate variables. Assigning a new value to one
    * leaves the other at 4, so code must read the field it means rather than one that happens to
    * share a value.
    */
   public static int attrValueUpperA2 = 4;
   public static int attrValueUpperA4 = 4;
   /**
    * Three distinct fields hold 14: this one, attrValueB5 and attrValueUpperS5. Finding a field by
    * its value is therefore ambiguous.
    */
   public static int attrValueUpperA5 = 14;
   public static int attrValueUpperA6 = 48;
   public static int attrValueUpperB0 = 28;
   public static int attrValueUpperB2 = 6;
   public static int attrValueUpperB4 = 5;
   public static int attrValueUpperB6 = 49;
   public static int attrValueUpperC0 = 29;
   public static int attrValueUpperC2 = 7;
   public static int attrValueUpperC4 = 6;
   /**
    * A field with no initializer gets Java's default 0, which is the first slot of an array. That
    * is valid for any non-empty array but throws ArrayIndexOutOfBoundsException when used on
    * emptyIdArray.
    */
   public static int attrValueUpperC5;
   public static int attrValueUpperC6 = 50;
   /**
    * A value of 0 set by default cannot be told apart from an explicit 0. Code that reads this
    * field cannot detect whether it was ever assigned.
    */
   public static int attrValueUpperD;
   public static int attrValueUpperD0 = 30;
   public static int attrValueUpperD1;
   public static int attrValueUpperD2 = 8;
   public static int attrValueUpperD4 = 7;
   public static int attrValueUpperD6 = 51;
   public static int attrValueUpperE0 = 31;
   public static int attrValueUpperE1 = 1;
   public static int attrValueUpperE2 = 9;
   public static int attrValueUpperE5;
   public static int attrValueUpperE6 = 52;
   /**
    * Defaults to 0, like attrValueUpperD above, so both of these fields currently pick the same
    * first slot of whatever array they are applied to.
    */
   public static int attrValueUpperF;
   public static int attrValueUpperF0 = 32;
   public static int attrValueUpperF1 = 2;
   public static int attrValueUpperF5 = 1;
   public static int attrValueUpperF6 = 53;
   /**
    * From here, the single-letter Upper fields rise by one per letter, from attrValueUpperG = 1
    * through attrValueUpperV = 16, while attrValueUpperD and attrValueUpperF stay 0.
    */
   public static int attrValueUpperG = 1;
   public static int attrValueUpperG0 = 33;
   public static int attrValueUpperG2;
   public static int attrValueUpperG3;
   public static int attrValueUpperG5 = 2;
   public static int attrValueUpperG6 = 54;
   public static int attrValueUpperH = 2;
   public static int attrValueUpperH0 = 34;
   public static int attrValueUpperH2 = 1;
   public static int attrValueUpperH3 = 1;
   public static int attrValueUpperH5 = 3;
   /**
    * The ..6 series is not consecutive: attrValueUpperG6 is 54 and this one is 57, so no field in
    * this series holds 55 or 56. Computing a neighbour's index by adding 1 would give a value no
    * field holds.
    */
   public static int attrValueUpperH6 = 57;
   public static int attrValueUpperI = 3;
   public static int attrValueUpperI0 = 35;
   public static int attrValueUpperI2 = 2;
   public static int attrValueUpperI3 = 2;
   public static int attrValueUpperI5 = 4;
   public static int attrValueUpperI6 = 58;
   public static int attrValueUpperJ = 4;
   public static int attrValueUpperJ0 = 36;
   public static int attrValueUpperJ2 = 3;
   public static int attrValueUpperJ3 = 3;
   public static int attrValueUpperJ5 = 5;
   public static int attrValueUpperJ6 = 59;
   public static int attrValueUpperK = 5;
   public static int attrValueUpperK0 = 37;
   public static int attrValueUpperK2 = 4;
   public static int attrValueUpperK3 = 4;
   public static int attrValueUpperK5 = 6;
   public static int attrValueUpperK6 = 60;
   public static int attrValueUpperL = 6;
   /**
    * Another gap: attrValueUpperK0 is 37 and this one is 39, so no Upper..0 field holds 38,
    * although attrValueQ6 does. The position of a name in this list does not predict its value.
    */
   public static int attrValueUpperL0 = 39;
   public static int attrValueUpperL2 = 5;
   public static int attrValueUpperL3 = 5;
   public static int attrValueUpperL5 = 7;
   public static int attrValueUpperL6 = 61;
   public static int attrValueUpperM = 7;
   public static int attrValueUpperM0 = 40;
   public static int attrValueUpperM2 = 6;
   public static int attrValueUpperM3 = 6;
   public static int attrValueUpperM5 = 8;
   public static int attrValueUpperM6 = 62;
   public static int attrValueUpperN = 8;
   public static int attrValueUpperN0 = 41;
   public static int attrValueUpperN2 = 7;
   public static int attrValueUpperN3 = 7;
   public static int attrValueUpperN4;
   public static int attrValueUpperN5 = 9;
   public static int attrValueUpperN6 = 63;
   public static int attrValueUpperO = 9;
   public static int attrValueUpperO2 = 8;
   public static int attrValueUpperO3 = 8;
   public static int attrValueUpperO4 = 1;
   public static int attrValueUpperO5 = 10;
   public static int attrValueUpperO6 = 64;
   public static int attrValueUpperP = 10;
   /**
    * Defaults to 0. The Upper..0 series restarts below this line: attrValueUpperN0 is 41, then
    * attrValueUpperQ0 is 1, attrValueUpperR0 is 2, and so on, so sorting by name does not sort by
    * value.
    */
   public static int attrValueUpperP0;
   public static int attrValueUpperP2 = 9;
   public static int attrValueUpperP3 = 9;
   public static int attrValueUpperP4 = 2;
   public static int attrValueUpperP5 = 11;
   public static int attrValueUpperQ = 11;
   /**
    * 1 here, after 41 two fields above. The series restarts, so a value cannot be inferred from
    * alphabetical order.
    */
   public static int attrValueUpperQ0 = 1;
   public static int attrValueUpperQ3 = 10;
   public static int attrValueUpperQ4 = 3;
   public static int attrValueUpperQ5 = 12;
   public static int attrValueUpperQ6;
   public static int attrValueUpperR = 12;
   public static int attrValueUpperR0 = 2;
   public static int attrValueUpperR2;
   public static int attrValueUpperR4 = 4;
   public static int attrValueUpperR5 = 13;
   /**
    * attrValueUpperO6 is 64, the largest index held by any field in the class, and this field
    * drops back to 1. Any array read with 64 needs at least 65 entries.
    */
   public static int attrValueUpperR6 = 1;
   public static int attrValueUpperS = 13;
   public static int attrValueUpperS0 = 3;
   public static int attrValueUpperS2 = 1;
   public static int attrValueUpperS4 = 5;
   public static int attrValueUpperS5 = 14;
   public static int attrValueUpperS6 = 2;
   public static int attrValueUpperT = 14;
   public static int attrValueUpperT0 = 4;
   public static int attrValueUpperT2 = 2;
   public static int attrValueUpperT4 = 6;
   public static int attrValueUpperT5 = 15;
   public static int attrValueUpperU = 15;
   public static int attrValueUpperU0 = 5;
   public static int attrValueUpperU2 = 3;
   public static int attrValueUpperU4 = 7;
   public static int attrValueUpperU5 = 16;
   public static int attrValueUpperV = 16;
   public static int attrValueUpperV0 = 6;
   public static int attrValueUpperV2 = 4;
   public static int attrValueUpperV4 = 8;
   public static int attrValueUpperV5 = 17;
   public static int attrValueUpperW2 = 5;
   public static int attrValueUpperW4 = 9;
   public static int attrValueUpperW5 = 18;
   public static int attrValueUpperX1;
   public static int attrValueUpperX2 = 6;
   public static int attrValueUpperX4 = 10;
   public static int attrValueUpperX5 = 19;
   /**
    * 3 here, although the Upper single-letter run above reached 16 at attrValueUpperV. The run
    * does not continue past that letter.
    */
   public static int attrValueUpperY = 3;
   public static int attrValueUpperY0;
   /**
    * attrValueUpperX2 is 6 and this one is 10, so 7 to 9 are skipped in the Upper..2 series.
    * attrValueUpperZ2 then continues at 11.
    */
   public static int attrValueUpperY2 = 10;
   public static int attrValueUpperY4 = 11;
   public static int attrValueUpperY5 = 20;
   public static int attrValueUpperZ0 = 1;
   public static int attrValueUpperZ1;
   public static int attrValueUpperZ2 = 11;
   public static int attrValueUpperZ3;
   public static int attrValueUpperZ4 = 12;
   public static int attrValueUpperZ5 = 21;
   /**
    * Defaults to 0. In the lowercase ..0 series, attrValueB0 is 1 and attrValueC0 is 3, so 2 is
    * skipped there, though attrValueUpperR0 holds 2.
    */
   public static int attrValueA0;
   public static int attrValueA2 = 1;
   /**
    * 13 here, while attrValueUpperZ5 just above is 21. This series then runs from B5 = 14 up to M5
    * = 25 before restarting at attrValueO5 (0) and attrValueP5 (1).
    */
   public static int attrValueA5 = 13;
   public static int attrValueA6 = 22;
   public static int attrValueB0 = 1;
   public static int attrValueB1;
   public static int attrValueB2 = 2;
   public static int attrValueB3;
   public static int attrValueB5 = 14;
   public static int attrValueB6 = 23;
   /**
    * 3 after attrValueB0 = 1. From here on, each lowercase ..0 field rises by one per letter up to
    * attrValueZ0 = 26.
    */
   public static int attrValueC0 = 3;
   public static int attrValueC1 = 1;
   public static int attrValueC2 = 3;
   public static int attrValueC3 = 1;
   public static int attrValueC5 = 15;
   public static int attrValueC6 = 24;
   public static int attrValueD0 = 4;
   public static int attrValueD1 = 2;
   public static int attrValueD2 = 4;
   public static int attrValueD5 = 16;
   public static int attrValueD6 = 25;
   public static int attrValueE0 = 5;
   public static int attrValueE2 = 5;
   public static int attrValueE3;
   public static int attrValueE5 = 17;
   public static int attrValueE6 = 26;
   public static int attrValueF0 = 6;
   public static int attrValueF2 = 6;
   public static int attrValueF3 = 1;
   public static int attrValueF4;
   public static int attrValueF5 = 18;
   public static int attrValueF6 = 27;
   public static int attrValueG0 = 7;
   public static int attrValueG2 = 7;
   public static int attrValueG5 = 19;
   public static int attrValueG6 = 28;
   public static int attrValueH0 = 8;
   public static int attrValueH2 = 8;
   public static int attrValueH3;
   public static int attrValueH5 = 20;
   public static int attrValueH6 = 29;
   public static int attrValueI0 = 9;
   public static int attrValueI2 = 9;
   public static int attrValueI3 = 1;
   public static int attrValueI4;
   public static int attrValueI5 = 21;
   public static int attrValueI6 = 30;
   public static int attrValueJ0 = 10;
   public static int attrValueJ2 = 10;
   public static int attrValueJ4 = 1;
   public static int attrValueJ5 = 22;
   public static int attrValueJ6 = 31;
   public static int attrValueK0 = 11;
   public static int attrValueK2 = 11;
   public static int attrValueK3;
   public static int attrValueK4 = 2;
   public static int attrValueK5 = 23;
   public static int attrValueK6 = 32;
   public static int attrValueL0 = 12;
   public static int attrValueL2 = 12;
   public static int attrValueL3 = 1;
   public static int attrValueL4 = 3;
   public static int attrValueL5 = 24;
   public static int attrValueL6 = 33;
   public static int attrValueM0 = 13;
   public static int attrValueM2 = 13;
   public static int attrValueM3 = 2;
   public static int attrValueM4 = 4;
   public static int attrValueM5 = 25;
   public static int attrValueM6 = 34;
   public static int attrValueN0 = 14;
   public static int attrValueN2 = 14;
   public static int attrValueN4 = 5;
   public static int attrValueN6 = 35;
   public static int attrValueO0 = 15;
   public static int attrValueO2 = 15;
   public static int attrValueO3;
   public static int attrValueO4 = 6;
   public static int attrValueO5;
   public static int attrValueO6 = 36;
   public static int attrValueP0 = 16;
   public static int attrValueP2 = 16;
   public static int attrValueP3 = 1;
   public static int attrValueP4 = 7;
   /**
    * 1 here after 25 at attrValueM5. attrValueO5 has no initializer and so is 0, which makes O5
    * and P5 the start of a new run going up to attrValueZ5.
    */
   public static int attrValueP5 = 1;
   public static int attrValueP6 = 37;
   public static int attrValueQ0 = 17;
   /**
    * 19 after attrValueP2 = 16, so no lowercase ..2 field holds 17 or 18. attrValueR2 then
    * continues at 20.
    */
   public static int attrValueQ2 = 19;
   public static int attrValueQ3 = 2;
   public static int attrValueQ4 = 8;
   public static int attrValueQ5 = 2;
   public static int attrValueQ6 = 38;
   public static int attrValueR0 = 18;
   public static int attrValueR2 = 20;
   public static int attrValueR4 = 9;
   public static int attrValueR5 = 3;
   public static int attrValueR6 = 39;
   public static int attrValueS0 = 19;
   public static int attrValueS1;
   public static int attrValueS5 = 4;
   public static int attrValueS6 = 40;
   /**
    * Defaults to 0 and starts a run of single-letter fields: attrValueU through attrValueZ hold 1
    * to 6. This overlaps the Upper single-letter values 1 to 6, so equal numbers appear under
    * unrelated names.
    */
   public static int attrValueT;
   public static int attrValueT0 = 20;
   public static int attrValueT1 = 1;
   public static int attrValueT2;
   public static int attrValueT3;
   public static int attrValueT5 = 5;
   public static int attrValueT6 = 41;
   public static int attrValueU = 1;
   public static int attrValueU0 = 21;
   public static int attrValueU2 = 1;
   public static int attrValueU3 = 1;
   public static int attrValueU5 = 6;
   public static int attrValueU6 = 42;
   public static int attrValueV = 2;
   public static int attrValueV0 = 22;
   public static int attrValueV2 = 2;
   public static int attrValueV3 = 2;
   public static int attrValueV5 = 7;
   public static int attrValueV6 = 43;
   public static int attrValueW = 3;
   public static int attrValueW0 = 23;
   public static int attrValueW1;
   public static int attrValueW4;
   public static int attrValueW5 = 8;
   public static int attrValueW6 = 44;
   public static int attrValueX = 4;
   public static int attrValueX0 = 24;
   public static int attrValueX2 = 1;
   public static int attrValueX4 = 1;
   public static int attrValueX5 = 9;
   public static int attrValueX6 = 45;
   public static int attrValueY = 5;
   public static int attrValueY0 = 25;
   public static int attrValueY1;
   public static int attrValueY2 = 2;
   public static int attrValueY4 = 2;
   public static int attrValueY5 = 10;
   public static int attrValueY6 = 46;
   public static int attrValueZ = 6;
   public static int attrValueZ0 = 26;
   public static int attrValueZ1 = 1;
   public static int attrValueZ2 = 3;
   public static int attrValueZ4 = 3;
   /**
    * 12 after attrValueY5 = 10, so no lowercase ..5 field holds 11. attrValueUpperY2 holds 10 and
    * attrValueUpperZ2 holds 11, showing that equal values recur across series.
    */
   public static int attrValueZ5 = 12;
   public static int attrValueZ6 = 47;
   /**
    * Has length 0, so a loop over it runs zero times, and any index, including the 0 that
    * unassigned fields default to, throws ArrayIndexOutOfBoundsException. Because the field is not
    * final, reassigning it changes what every reader gets from then on.
    */
   public static int[] emptyIdArray= new int[0];
   /**
    * A single element, so only index 0 is valid. Reading it with attrValueUpperA0 = 27, for
    * example, would throw. The same value is the first element of styleableGroupN1 and
    * styleableGroupUpperR1, but those are separate arrays with their own storage.
    */
   public static int[] styleableGroupB={16842931};
   /**
    * One element, readable only at index 0. Its value is also the first element of
    * styleableGroupUpperX, yet writing here does not change that array.
    */
   public static int[] styleableGroupC={16843071};
   /**
    * Has 29 entries, so valid indices are 0 to 28. For example, index 27 reads 2130969517 and
    * index 28 reads the last value, 2130969529, while 29 or above throws. Its first two values
    * also open styleableGroupE and styleableGroupUpperT6 is built from many of the same ids.
    */
   public static int[] styleableGroupA={2130968643,2130968650,2130968651,2130968795,2130968796,2130968797,2130968798,2130968799,2130968800,2130968838,2130968866,2130968867,2130968894,2130968991,2130968998,2130969004,2130969005,2130969008,2130969020,2130969040,2130969152,2130969233,2130969290,2130969309,2130969310,2130969415,2130969419,2130969517,2130969529};
   /**
    * Six entries, valid indices 0 to 5. Index 4 reads 2130969419, and index 6 would throw. It
    * shares its first two values with styleableGroupA but sits at different positions for the
    * others, so an index that fits one array does not pick the same id in the other.
    */
   public static int[] styleableGroupE={2130968643,2130968650,2130968758,2130968991,2130969419,2130969529};
   /**
    * Two entries, so only 0 and 1 are valid indices. Most index fields in the class hold larger
    * numbers.
    */
   public static int[] styleableGroupF={2130968920,2130969026};
   /**
    * Eight entries, indices 0 to 7. The one smaller id comes first, followed by the larger ids.
    */
   public static int[] styleableGroupG={16842994,2130968697,2130968698,2130969141,2130969142,2130969228,2130969363,2130969365};
   /**
    * Holds the same six values in the same order as styleableGroupUpperG4, but the two are
    * distinct array objects. A reference comparison between them is false while
    * java.util.Arrays.equals is true, and writing an element of one leaves the other unchanged.
    */
   public static int[] styleableGroupH={16843036,16843156,16843157,16843158,16843532,16843533};
   /**
    * Two entries. Its second value, 16843161, is also the first element of styleableGroupJ and the
    * only element of styleableGroupUpperH4, each held in its own array.
    */
   public static int[] styleableGroupI={16842960,16843161};
   public static int[] styleableGroupJ={16843161,16843849,16843850,16843851};
   /**
    * Eight entries, indices 0 to 7. It starts with the same first id as styleableGroupUpperS3 and
    * styleableGroupUpperY1.
    */
   public static int[] styleableGroupK={16842964,16843919,16844096,2130968894,2130968921,2130969131,2130969132,2130969409};
   public static int[] styleableGroupL={2130969403,2130969404,2130969406,2130969407};
   public static int[] styleableGroupM={2130969129,2130969130};
   public static int[] styleableGroupN={16843033,2130969384,2130969515,2130969516};
   public static int[] styleableGroupO={16843074,2130969511,2130969512,2130969513};
   /**
    * Seven entries. Its first value, 16842804, also opens styleableGroupQ, styleableGroupUpperZ,
    * styleableGroupN3, styleableGroupUpperP6 and styleableGroupUpperU6, always at index 0. In most
    * of those arrays, though, the ids after it differ.
    */
   public static int[] styleableGroupP={16842804,16843117,16843118,16843119,16843120,16843666,16843667};
   public static int[] styleableGroupQ={16842804,2130968637,2130968638,2130968639,2130968640,2130968641,2130968875,2130968876,2130968877,2130968878,2130968880,2130968881,2130968882,2130968883,2130968947,2130968969,2130968978,2130969064,2130969134,2130969467,2130969495};
   /**
    * Has well over 65 entries, so every index value held by a field in this class, which range
    * from 0 to 64, is in bounds here. A read can still return an id unrelated to what the caller
    * expects.
    */
   public static int[] styleableGroupR={16842839,16842926,2130968577,2130968578,2130968579,2130968580,2130968581,2130968582,2130968583,2130968584,2130968585,2130968586,2130968587,2130968588,2130968589,2130968591,2130968592,2130968593,2130968594,2130968595,2130968596,2130968597,2130968598,2130968599,2130968600,2130968601,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968612,2130968615,2130968616,2130968617,2130968618,2130968636,2130968673,2130968690,2130968691,2130968692,2130968693,2130968694,2130968699,2130968700,2130968713,2130968722,2130968766,2130968767,2130968768,2130968769,2130968770,2130968771,2130968772,2130968779,2130968780,2130968786,2130968810,2130968857,2130968862,2130968863,2130968868,2130968870,2130968886,2130968887,2130968890,2130968891,2130968893,2130969004,2130969018,2130969137,2130969138,2130969139,2130969140,2130969143,2130969144,2130969145,2130969146,2130969147,2130969148,2130969149,2130969150,2130969151,2130969261,2130969262,2130969263,2130969289,2130969291,2130969314,2130969316,2130969317,2130969318,2130969336,2130969341,2130969343,2130969344,2130969376,2130969377,2130969431,2130969478,2130969480,2130969481,2130969482,2130969484,2130969485,2130969486,2130969487,2130969490,2130969491,2130969531,2130969532,2130969533,2130969534,2130969565,2130969575,2130969576,2130969577,2130969578,2130969579,2130969580,2130969581,2130969582,2130969583,2130969584};
   public static int[] styleableGroupS={2130968644,2130968654,2130968656,2130969006,2130969185,2130969241,2130969564};
   public static int[] styleableGroupUpperA={16843065,2130968996,2130969021,2130969197,2130969355,2130969357,2130969541,2130969544,2130969546};
   public static int[] styleableGroupUpperB={2130968652,2130968894,2130968933,2130968934,2130968935,2130968936,2130968937,2130968999,2130969254,2130969256,2130969257};
   /**
    * A single-element array, so only index 0 reads from it.
    */
   public static int[] styleableGroupUpperC={2130969035};
   public static int[] styleableGroupUpperE={16843039,16843840,2130968652,2130968663,2130968664,2130968665,2130968666,2130968667,2130968669,2130968670,2130968671,2130968985,2130969254,2130969256,2130969257,2130969260,2130969348,2130969351};
   /**
    * Only index 0 is valid; any of the many fields holding 1 or more would throw here.
    */
   public static int[] styleableGroupUpperW={2130968622};
   public static int[] styleableGroupUpperX={16843071,16843072,2130968703,2130968704,2130968705,2130968707,2130968708,2130968709,2130968801,2130968802,2130968804,2130968805,2130968807};
   /**
    * Its ids include the adjacent pair 2130969348, 2130969351 that styleableGroupG3 holds alone.
    * Here the pair sits deep in the array, so the index that finds it differs from G3's 0 and 1.
    */
   public static int[] styleableGroupUpperZ={16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968716,2130968717,2130968720,2130968721,2130968723,2130968724,2130968725,2130968727,2130968728,2130968729,2130968730,2130968731,2130968732,2130968733,2130968738,2130968739,2130968740,2130968742,2130968751,2130968752,2130968753,2130968754,2130968755,2130968756,2130968757,2130968908,2130968997,2130969009,2130969014,2130969326,2130969348,2130969351,2130969359,2130969492,2130969496};
   public static int[] styleableGroupUpperO0={2130968715,2130968734,2130968735,2130968736,2130969346,2130969366,2130969368};
   public static int[] styleableGroupUpperW0={2130969022,2130969024,2130969025};
   public static int[] styleableGroupUpperX0={2130968747,2130968750};
   /**
    * Three entries, indices 0 to 2.
    */
   public static int[] styleableGroupA1={2130968748,2130969177,2130969347};
   public static int[] styleableGroupE1={2130968762,2130968763,2130968808,2130968923,2130968924,2130968925,2130968926,2130968927,2130968928,2130968929,2130968932,2130968980,2130969188,2130969331,2130969333,2130969410,2130969517,2130969519,2130969520,2130969530};
   public static int[] styleableGroupF1={2130969073,2130969074};
   public static int[] styleableGroupG1={16843173,16843551,16844359,2130968623,2130969060};
   public static int[] styleableGroupH1={16843015,2130968695,2130968701,2130968702};
   /**
    * One of the longest arrays. Its first id, 16842948, is the only element of styleableGroupA7
    * and also opens styleableGroupJ1, styleableGroupL1, styleableGroupUpperP1 and
    * styleableGroupC4.
    */
   public static int[] styleableGroupI1={16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968627,2130968658,2130968659,2130968660,2130968711,2130968791,2130968874,2130968949,2130968950,2130968951,2130968952,2130968953,2130968954,2130968955,2130968956,2130968957,2130968958,2130968959,2130968960,2130968961,2130968963,2130968964,2130968965,2130968966,2130968967,2130969075,2130969076,2130969077,2130969078,2130969079,2130969080,2130969081,2130969082,2130969083,2130969084,2130969085,2130969086,2130969087,2130969088,2130969089,2130969090,2130969091,2130969092,2130969093,2130969094,2130969095,2130969096,2130969097,2130969098,2130969099,2130969100,2130969101,2130969102,2130969103,2130969104,2130969105,2130969106,2130969107,2130969108,2130969109,2130969110,2130969111,2130969112,2130969113,2130969114,2130969115,2130969116,2130969118,2130969119,2130969120,2130969121,2130969122,2130969123,2130969124,2130969125,2130969222,2130969223,2130969269,2130969277,2130969550,2130969552,2130969566};
   /**
    * Overlaps heavily with styleableGroupI1 and styleableGroupL1, but the three differ in places,
    * so the same id can sit at a different index in each. An index must be checked against the
    * array it is used with.
    */
   public static int[] styleableGroupJ1={16842948,16842965,16842966,16842967,16842968,16842969,16842972,16843039,16843040,16843071,16843072,16843699,16843700,16843840,2130968658,2130968659,2130968660,2130968711,2130968788,2130968791,2130968949,2130968950,2130968951,2130968952,2130968953,2130968954,2130968955,2130968956,2130968957,2130968958,2130968959,2130968960,2130968961,2130968963,2130968964,2130968965,2130968966,2130968967,2130969067,2130969075,2130969076,2130969077,2130969078,2130969079,2130969080,2130969081,2130969082,2130969083,2130969084,2130969085,2130969086,2130969087,2130969088,2130969089,2130969090,2130969091,2130969092,2130969093,2130969094,2130969095,2130969096,2130969097,2130969098,2130969099,2130969100,2130969101,2130969102,2130969103,2130969104,2130969105,2130969106,2130969107,2130969108,2130969109,2130969110,2130969111,2130969112,2130969113,2130969114,2130969115,2130969116,2130969118,2130969119,2130969120,2130969121,2130969122,2130969123,2130969124,2130969125,2130969128};
   public static int[] styleableGroupK1={2130968793,2130969282};
   public static int[] styleableGroupL1={16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843189,16843190,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968627,2130968658,2130968659,2130968660,2130968711,2130968791,2130968855,2130968874,2130968949,2130968950,2130968951,2130968952,2130968953,2130968954,2130968955,2130968956,2130968957,2130968958,2130968959,2130968960,2130968961,2130968963,2130968964,2130968965,2130968966,2130968967,2130969075,2130969076,2130969077,2130969078,2130969079,2130969080,2130969081,2130969082,2130969083,2130969084,2130969085,2130969086,2130969087,2130969088,2130969089,2130969090,2130969091,2130969092,2130969093,2130969094,2130969095,2130969096,2130969097,2130969098,2130969099,2130969100,2130969101,2130969102,2130969103,2130969104,2130969105,2130969106,2130969107,2130969108,2130969109,2130969110,2130969111,2130969112,2130969113,2130969114,2130969115,2130969116,2130969118,2130969119,2130969120,2130969121,2130969122,2130969123,2130969124,2130969125,2130969222,2130969223,2130969269,2130969277,2130969550,2130969552};
   public static int[] styleableGroupM1={2130969059,2130969408};
   public static int[] styleableGroupN1={16842931,2130969070,2130969071,2130969072,2130969117,2130969126,2130969127};
   public static int[] styleableGroupO1={2130968635,2130968832,2130968833,2130968834,2130968835,2130968836,2130968837,2130968839,2130968840};
   public static int[] styleableGroupP1={2130968633,2130968634,2130968657,2130968765,2130968879,2130968984,2130969375,2130969499};
   public static int[] styleableGroupQ1={2130968761,2130968894,2130968930,2130968997,2130969359,2130969364};
   public static int[] styleableGroupR1={2130968661,2130968662};
   public static int[] styleableGroupU1={16842766,2130968652,2130968653,2130968672,2130968894,2130968908,2130968938,2130968939,2130968997,2130969007,2130969187,2130969307,2130969326,2130969348,2130969351,2130969359,2130969560};
   /**
    * One element, 2130968661, which is also the first of styleableGroupR1's two entries. Index 0
    * reads the same id from either array, but index 1 is valid only in styleableGroupR1.
    */
   public static int[] styleableGroupV1={2130968661};
   public static int[] styleableGroupX1={2130969049,2130969135};
   /**
    * Its seven values run from 2130968970 to 2130968976 without gaps, so element i equals
    * 2130968970 + i. The same formula does not hold elsewhere: styleableGroupUpperM4 skips
    * 2130969458 after 23 consecutive ids.
    */
   public static int[] styleableGroupUpperA1={2130968970,2130968971,2130968972,2130968973,2130968974,2130968975,2130968976};
   public static int[] styleableGroupUpperB1={16844082,16844083,16844095,16844143,16844144,2130968968,2130968977,2130968978,2130968979,2130969557};
   public static int[] styleableGroupUpperC1={16843017,16843264,2130968981};
   public static int[] styleableGroupUpperG1={16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
   public static int[] styleableGroupUpperH1={16843173,16844052};
   public static int[] styleableGroupUpperI1={2130968625,2130968689,2130968809,2130968829,2130969252,2130969327,2130969328,2130969330,2130969568};
   public static int[] styleableGroupUpperJ1={2130969254,2130969256,2130969257,2130969260};
   public static int[] styleableGroupUpperK1={16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968831,2130968983,2130969222,2130969224,2130969550,2130969552};
   public static int[] styleableGroupUpperL1={16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968831,2130968983,2130969222,2130969224,2130969550,2130969552,2130969570,2130969571,2130969572,2130969573};
   public static int[] styleableGroupUpperM1={2130968831,2130968874,2130968983,2130969057,2130969224,2130969269,2130969271,2130969272,2130969273,2130969274,2130969369,2130969550};
   public static int[] styleableGroupUpperN1={16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968831,2130968983,2130969222,2130969224,2130969550,2130969552,2130969569,2130969570,2130969571,2130969572};
   public static int[] styleableGroupUpperO1={2130968983,2130969224,2130969225,2130969226,2130969243,2130969245,2130969246,2130969554,2130969555,2130969556};
   public static int[] styleableGroupUpperP1={16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,16843702,2130968658,2130968659,2130968660,2130968711,2130968791,2130969075,2130969076,2130969077,2130969078,2130969079,2130969080,2130969081,2130969082,2130969083,2130969084,2130969085,2130969086,2130969087,2130969088,2130969089,2130969090,2130969091,2130969092,2130969093,2130969094,2130969095,2130969096,2130969097,2130969098,2130969099,2130969100,2130969101,2130969102,2130969103,2130969104,2130969105,2130969107,2130969108,2130969109,2130969110,2130969111,2130969112,2130969113,2130969114,2130969115,2130969116,2130969118,2130969119,2130969120,2130969121,2130969122,2130969123,2130969124,2130969125,2130969186,2130969190,2130969196,2130969200};
   public static int[] styleableGroupUpperQ1={16842927,16842948,16843046,16843047,16843048,2130968867,2130968869,2130969191,2130969358};
   public static int[] styleableGroupUpperR1={16842931,16842996,16842997,16843137};
   public static int[] styleableGroupUpperS1={2130969019,2130969023};
   public static int[] styleableGroupUpperT1={16843436,16843437};
   public static int[] styleableGroupUpperU1={2130968645,2130968646,2130968647,2130968648};
   public static int[] styleableGroupUpperV1={2130969154,2130969155,2130969156,2130969157,2130969158};
   /**
    * Holds a single id that also appears at index 2 of styleableGroupG4.
    */
   public static int[] styleableGroupUpperW1={16843296};
   public static int[] styleableGroupUpperY1={16842964,16843191,16843192,16843193,16843194,16843237,2130968652,2130968653,2130968817,2130968894,2130969008,2130969010,2130969011,2130969012,2130969015,2130969016,2130969326,2130969348,2130969351,2130969411,2130969412};
   public static int[] styleableGroupS2={2130968714,2130969346,2130969368};
   public static int[] styleableGroupW2={16843277,2130968843,2130968844,2130968845,2130968846,2130969239,2130969315,2130969585,2130969586,2130969587};
   public static int[] styleableGroupUpperF2={16843191,16843192,16843193,16843194,2130969033,2130969042,2130969043,2130969050,2130969051,2130969055};
   public static int[] styleableGroupUpperQ2={16843237,2130968706,2130968716,2130968718,2130968719,2130968720,2130969326,2130969348,2130969351,2130969405,2130969411,2130969412};
   /**
    * Holds the same two values, in the same order, as styleableGroupD3 on the next line. These are
    * two arrays, so modifying an element of one does not modify the other.
    */
   public static int[] styleableGroupA3={2130968701,2130969561};
   public static int[] styleableGroupD3={2130968701,2130969561};
   /**
    * Holds only the pair 2130969348, 2130969351, at indices 0 and 1. In styleableGroupUpperQ2, the
    * same pair sits at indices 7 and 8, so an index valid for one array picks a different id in
    * the other.
    */
   public static int[] styleableGroupG3={2130969348,2130969351};
   public static int[] styleableGroupJ3={16843958,16844159,2130969134};
   /**
    * Differs from styleableGroupJ3 only in its first element; indices 1 and 2 read the same ids
    * from both.
    */
   public static int[] styleableGroupN3={16842804,16844159,2130969134};
   public static int[] styleableGroupR3={2130968749,2130969058};
   public static int[] styleableGroupS3={2130969232,2130969416,2130969518};
   public static int[] styleableGroupW3={16842766,16842960,16843156,16843230,16843231,16843232};
   public static int[] styleableGroupX3={16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130968590,2130968608,2130968610,2130968624,2130968794,2130969015,2130969016,2130969242,2130969356,2130969536};
   public static int[] styleableGroupY3={16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969306,2130969413};
   public static int[] styleableGroupZ3={2130969201,2130969202,2130969203,2130969204,2130969205,2130969206};
   public static int[] styleableGroupUpperA3={2130968627,2130968874,2130969221,2130969223,2130969269,2130969550};
   public static int[] styleableGroupUpperB3={2130969244,2130969247};
   public static int[] styleableGroupUpperC3={2130968630,2130968830,2130969067,2130969207,2130969222,2130969360};
   public static int[] styleableGroupUpperD3={2130968847,2130969068};
   public static int[] styleableGroupUpperE3={2130969464,2130969465,2130969466};
   public static int[] styleableGroupUpperF3={2130968652,2130968894,2130969032,2130969037,2130969038,2130969041,2130969053,2130969054,2130969055,2130969063,2130969192};
   public static int[] styleableGroupUpperR3={2130968990,2130969193};
   public static int[] styleableGroupUpperS3={16842964,16842973,16843039,2130968894,2130968990,2130969032,2130969034,2130969036,2130969037,2130969038,2130969039,2130969042,2130969043,2130969044,2130969045,2130969046,2130969047,2130969048,2130969052,2130969055,2130969192,2130969348,2130969351};
   public static int[] styleableGroupUpperT3={2130968746,2130969462};
   public static int[] styleableGroupUpperU3={2130968871,2130968872,2130968873,2130969133,2130969182,2130969189,2130969227,2130969237,2130969248,2130969537,2130969538,2130969539};
   public static int[] styleableGroupUpperV3={16843126,16843465,2130969251};
   /**
    * Single entry; only index 0 reads from it.
    */
   public static int[] styleableGroupUpperW3={2130969402};
   public static int[] styleableGroupUpperX3={16842972,16843551,2130969106,2130969222,2130969566};
   public static int[] styleableGroupUpperY3={2130969177};
   public static int[] styleableGroupA4={2130969198,2130969563};
   public static int[] styleableGroupB4={2130969253,2130969259};
   public static int[] styleableGroupC4={16842948,16842987,16842993,2130968940,2130968941,2130968942,2130968943,2130968944,2130969069,2130969325,2130969374,2130969394};
   /**
    * Single entry; only index 0 is valid.
    */
   public static int[] styleableGroupD4={2130969028};
   public static int[] styleableGroupE4={2130968668};
   public static int[] styleableGroupG4={16842970,16843039,16843296,16843364,2130968751,2130968787,2130968849,2130968986,2130969017,2130969066,2130969311,2130969312,2130969334,2130969335,2130969414,2130969423,2130969567};
   public static int[] styleableGroupH4={2130968812,2130968813,2130968814,2130968815,2130968816,2130968818,2130968819,2130968820,2130968821,2130968822};
   public static int[] styleableGroupS4={2130968801,2130968802,2130968803,2130968804,2130968805,2130968806,2130968807,2130969348,2130969351,2130969411,2130969412};
   public static int[] styleableGroupT4={16842766,16842788,16843078,16843486,16843487,2130968988,2130968989,2130969061,2130969062,2130969500,2130969501,2130969502,2130969503,2130969504,2130969508,2130969509,2130969510,2130969514,2130969541,2130969542,2130969543,2130969545};
   public static int[] styleableGroupU4={2130969371,2130969372,2130969373};
   public static int[] styleableGroupV4={16843039,2130968609,2130968628,2130968649,2130968652,2130968653,2130968894,2130969183};
   public static int[] styleableGroupUpperE4={16842930,16843126,16843131,16843362,2130969290};
   public static int[] styleableGroupUpperF4={16842960,2130968792};
   public static int[] styleableGroupUpperG4={16843036,16843156,16843157,16843158,16843532,16843533};
   /**
    * Single entry, the same id that sits at index 1 of styleableGroupI.
    */
   public static int[] styleableGroupUpperH4={16843161};
   public static int[] styleableGroupUpperI4={2130968850};
   public static int[] styleableGroupUpperJ4={16843044,16843045,16843074,2130969362,2130969382,2130969427,2130969428,2130969432,2130969505,2130969506,2130969507,2130969540,2130969547,2130969548};
   /**
    * Single entry; its id also ends styleableGroupA3 and styleableGroupD3, at index 1.
    */
   public static int[] styleableGroupUpperK4={2130969561};
   public static int[] styleableGroupUpperL4={16842754,16842994,16843087};
   /**
    * 26 entries, indices 0 to 25. The values rise by one except for a skip after the 23rd entry,
    * so positions past that point are one less than the value's offset from the first id.
    */
   public static int[] styleableGroupUpperM4={2130969435,2130969436,2130969437,2130969438,2130969439,2130969440,2130969441,2130969442,2130969443,2130969444,2130969445,2130969446,2130969447,2130969448,2130969449,2130969450,2130969451,2130969452,2130969453,2130969454,2130969455,2130969456,2130969457,2130969459,2130969460,2130969461};
   public static int[] styleableGroupN5={16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130968969,2130968978,2130969467,2130969495};
   /**
    * Single entry; only index 0 is valid.
    */
   public static int[] styleableGroupUpperB5={2130969493};
   public static int[] styleableGroupUpperD5={16842766,16842906,16843039,16843071,16843088,2130968678,2130968679,2130968680,2130968681,2130968682,2130968683,2130968684,2130968685,2130968686,2130968687,2130968688,2130968823,2130968824,2130968825,2130968826,2130968827,2130968828,2130968900,2130968901,2130968902,2130968903,2130968904,2130968905,2130968912,2130968913,2130968914,2130968915,2130968916,2130968917,2130968918,2130968922,2130968992,2130968993,2130968994,2130968995,2130969000,2130969001,2130969002,2130969003,2130969264,2130969265,2130969266,2130969267,2130969268,2130969279,2130969280,2130969281,2130969303,2130969304,2130969305,2130969348,2130969351,2130969397,2130969398,2130969399,2130969400,2130969401,2130969420,2130969421,2130969422};
   public static int[] styleableGroupUpperP6={16842804,2130968906,2130968907};
   public static int[] styleableGroupUpperT6={16842927,16843072,2130968696,2130968759,2130968760,2130968795,2130968796,2130968797,2130968798,2130968799,2130968800,2130969152,2130969153,2130969184,2130969192,2130969230,2130969231,2130969290,2130969415,2130969417,2130969418,2130969517,2130969521,2130969522,2130969523,2130969524,2130969525,2130969526,2130969527,2130969528};
   public static int[] styleableGroupUpperU6={16842804,16842965,16842998,16843071,16843072,16843087,2130968652};
   public static int[] styleableGroupUpperV6={16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840};
   public static int[] styleableGroupUpperW6={16842960,2130968642,2130968789,2130968790,2130968889,2130969068,2130969219,2130969269,2130969395,2130969549,2130969551};
   public static int[] styleableGroupUpperX6={2130968792,2130969320,2130969321,2130969322,2130969323};
   public static int[] styleableGroupUpperY6={16842752,16842970,2130969255,2130969258,2130969497};
   public static int[] styleableGroupUpperZ6={16842964,2130968652,2130968653};
   /**
    * One element, valid only at index 0. Its id opens several longer arrays, so index 0 of those
    * arrays reads the same id.
    */
   public static int[] styleableGroupA7={16842948};
   /**
    * Three entries, indices 0 to 2. An index of 3 or more, which most fields in this class hold,
    * throws ArrayIndexOutOfBoundsException.
    */
   public static int[] styleableGroupB7={16842960,16842994,16842995};
}
