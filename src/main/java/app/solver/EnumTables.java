/*
 * Maps enum constants, stored as plain ints that count from 1, to labels, resource ids, icon
 * prefixes and numbers through switch tables. Any value outside a table's range reaches `throw
 * null`, which raises NullPointerException. The `*Values` methods return copies of ordinal arrays
 * 1..n that the synchronized `*Ordinals` methods build once with createOrdinalArray and then
 * share. parseHttpMethod turns an HTTP method name into an ordinal from 1 to 16, and
 * parseHttpMethodOrDefault wraps it so that null or unknown names give 0.
 */
package app.solver;

import java.util.Objects;

import lib.vendor.common.settings.data.model.modes.ModeConfig;
import com.zenvezo.discovermobile.R;

public abstract class EnumTables {
   /**
    * Null until styleTabsStyleOrdinals first runs, then holds [1, 2, 3] for every later caller;
    * the caches below fill the same way through their own accessors.
    */
   public static int[] styleTabsStyleCache;
   public static int[] pointSymbolCategoryCache;
   public static int[] polygonFillPatternCache;
   public static int[] speedUnitCache;
   public static int[] itemDataEntryTypeCache;
   public static int[] jsonFeatureCache;
   public static int[] firstOrdinalCache;
   public static int[] secondOrdinalCache;
   public static int[] thirdOrdinalCache;
   public static int[] fourthOrdinalCache;
   public static int[] fifthOrdinalCache;
   public static int[] sixthOrdinalCache;
   public static int[] seventhOrdinalCache;
   public static int[] eighthOrdinalCache;
   public static int[] ninthOrdinalCache;
   public static int[] tenthOrdinalCache;
   public static int[] eleventhOrdinalCache;
   public static int[] twelfthOrdinalCache;
   public static int[] thirteenthOrdinalCache;
   public static int[] fourteenthOrdinalCache;
   public static int[] fifteenthOrdinalCache;
   public static int[] sixteenthOrdinalCache;
   public static int[] seventeenthOrdinalCache;
   public static int[] eighteenthOrdinalCache;
   public static int[] nineteenthOrdinalCache;
   public static int[] twentiethOrdinalCache;
   public static int[] twentyFirstOrdinalCache;
   public static int[] twentySecondOrdinalCache;
   public static int[] twentyThirdOrdinalCache;
   public static int[] twentyFourthOrdinalCache;
   public static int[] twentyFifthOrdinalCache;
   public static int[] twentySixthOrdinalCache;
   public static int[] twentySeventhOrdinalCache;
   public static int[] twentyEighthOrdinalCache;
   public static int[] twentyNinthOrdinalCache;
   public static int[] thirtiethOrdinalCache;
   public static int[] thirtyFirstOrdinalCache;
   public static int[] thirtySecondOrdinalCache;
   public static int[] thirtyThirdOrdinalCache;
   public static int[] thirtyFourthOrdinalCache;
   public static int[] thirtyFifthOrdinalCache;
   public static int[] thirtySixthOrdinalCache;
   public static int[] thirtySeventhOrdinalCache;
   public static int[] thirtyEighthOrdinalCache;
   public static int[] thirtyNinthOrdinalCache;

   public static int[] pointSymbolCategoryValues() {
      // The clone lets a caller change its copy of [1..6] without touching the shared cache.
      return pointSymbolCategoryOrdinals().clone();
   }

   public static int[] polygonFillPatternCategoryValues() {
      return polygonFillPatternOrdinals().clone();
   }

   public static int[] speedUnitValues() {
      return speedUnitOrdinals().clone();
   }

   public static int[] itemDataEntryTypeValues() {
      return itemDataEntryTypeOrdinals().clone();
   }

   public static int[] jsonFactoryFeatureValues() {
      return jsonFeatureOrdinals().clone();
   }

   public static int httpMethodValueOf(String name) {
      // Throws NullPointerException for null and IllegalArgumentException for an unknown name;
      // "PATCH", for example, gives 9.
      return parseHttpMethod(name);
   }

   public static int[] styleTabsStyleValues() {
      return styleTabsStyleOrdinals().clone();
   }

   // Ordinals are 1-based, so ordinal n tests bit n - 1.
   public static boolean hasFlag(int ordinal, int flags) {
      // Shift binds tighter than &. Ordinal 3 with flags 4 gives index 2, 1 << 2 = 4, and 4 & 4 is
      // nonzero, so the result is true. Ordinal 0 throws in ordinalToIndex.
      return (1 << ordinalToIndex(ordinal) & flags) != 0;
   }

   public static boolean isFlagEnabled(int ordinal) {
      // Only ordinal 1 is true; 2 to 6 are false and anything else throws.
      switch(ordinal) {
      case 1:
         return true;
      case 2:
         return false;
      case 3:
         return false;
      case 4:
         return false;
      case 5:
         return false;
      case 6:
         return false;
      default:
         throw null;
      }
   }

   public static int directionSign(int ordinal) {
      // Ordinal 1 gives -1 and ordinal 2 gives +1, so multiplying by the result flips or keeps a
      // sign.
      switch(ordinal) {
      case 1:
         return -1;
      case 2:
         return 1;
      default:
         throw null;
      }
   }

   /**
    * Only the value 2 counts as set for either field. If primaryMode is not 2 the result is 1
    * whatever secondaryMode holds; both at 2 give 3; primary 2 with any other secondary gives 2.
    */
   public static int resolveMode(ModeConfig config) {
      boolean primarySet = config.primaryMode == 2;
      boolean secondarySet = config.secondaryMode == 2;
      // The starting value 2 is kept for the case where primary is set and secondary is not.
      byte mode = 2;
      if (!primarySet) {
         mode = 1;
      } else if (secondarySet) {
         mode = 3;
      }

      return mode;
   }

   public static int toLabelResource(int ordinal) {
      // Covers 1 to 3, the same range that styleTabsStyleOrdinals produces.
      switch(ordinal) {
      case 1:
         return R.string.layer_style_tab;
      case 2:
         return R.string.theme_tab;
      case 3:
         return R.string.default_style_tab;
      default:
         throw null;
      }
   }

   /**
    * Smallest size, in dp, that the size picker offers at progress 0: size style 1 sizes point
    * symbols (4dp up), size style 2 sizes line widths (1dp up).
    */
   public static int sizeStyleMinSize(int ordinal) {
      switch(ordinal) {
      case 1:
         return 4;
      case 2:
         return 1;
      default:
         throw null;
      }
   }

   /**
    * Size added per picker step, in dp: 2 for point symbols (4 to 24dp over 11 steps), 1 for line
    * widths (1 to 11dp).
    */
   public static int sizeStyleStep(int ordinal) {
      switch(ordinal) {
      case 1:
         return 2;
      case 2:
         return 1;
      default:
         throw null;
      }
   }

   /**
    * Accepts only the size styles 1 and 2; any other value throws like the tables above.
    */
   public static void sizeStyleCheck(int ordinal) {
      if (ordinal != 1 && ordinal != 2) {
         throw null;
      }
   }

   public static int toLayerType(int ordinal) {
      // Ordinals 2 and 3 share a result, so this mapping cannot be reversed for them.
      switch(ordinal) {
      case 1:
         return 6;
      case 2:
      case 3:
         return 1;
      default:
         throw null;
      }
   }

   public static String httpMethodName(int ordinal) {
      // Only ordinals 1 to 4 have names here, while parseHttpMethod yields up to 16; ordinals 5
      // and above throw.
      switch(ordinal) {
      case 1:
         return "GET";
      case 2:
         return "POST";
      case 3:
         return "PUT";
      case 4:
         return "DELETE";
      default:
         throw null;
      }
   }

   public static int contentTypeCode(String value) {
      // Only nullness is checked; the string's contents are ignored.
      return value != null ? 4 : 1;
   }

   public static int iconCategoryIndex(int ordinal) {
      // Takes the same range 1..6 as pointSymbolCategoryOrdinals, iconResource and iconPrefix.
      switch(ordinal) {
      case 1:
         return 12;
      case 2:
         return 11;
      case 3:
         return 114;
      case 4:
         return 10;
      case 5:
         return 17;
      case 6:
         return 4;
      default:
         throw null;
      }
   }

   public static int iconResource(int ordinal) {
      // Lines up with iconPrefix by ordinal: 2 picks category_geology here and "ic_geology_"
      // there.
      switch(ordinal) {
      case 1:
         return R.string.symbols_label;
      case 2:
         return R.string.category_geology;
      case 3:
         return R.string.category_structure;
      case 4:
         return R.string.category_natural;
      case 5:
         return R.string.category_infrastructure;
      case 6:
         return R.string.category_transport;
      default:
         throw null;
      }
   }

   public static String speedUnitLabel(int ordinal) {
      // Covers 1 to 5, matching the five entries built by speedUnitOrdinals.
      switch(ordinal) {
      case 1:
         return "km/h";
      case 2:
         return "mph";
      case 3:
         return "m/s";
      case 4:
         return "ft/s";
      case 5:
         return "knots";
      default:
         throw null;
      }
   }

   public static int toZeroBasedIndex(int ordinal) {
      // Each ordinal n from 2 to 16 gives n - 2, for example 5 gives 3, so ordinal 1 alone yields
      // -1. The range 1..16 matches itemDataEntryTypeOrdinals.
      switch(ordinal) {
      case 1:
         return -1;
      case 2:
         return 0;
      case 3:
         return 1;
      case 4:
         return 2;
      case 5:
         return 3;
      case 6:
         return 4;
      case 7:
         return 5;
      case 8:
         return 6;
      case 9:
         return 7;
      case 10:
         return 8;
      case 11:
         return 9;
      case 12:
         return 10;
      case 13:
         return 11;
      case 14:
         return 12;
      case 15:
         return 13;
      case 16:
         return 14;
      default:
         throw null;
      }
   }

   public static int iconResourceAlt(int ordinal) {
      // A three-entry table over the range of polygonFillPatternOrdinals. Here ordinal 3 means
      // category_natural, while in iconResource ordinal 3 is category_structure.
      switch(ordinal) {
      case 1:
         return R.string.symbols_label;
      case 2:
         return R.string.category_geology;
      case 3:
         return R.string.category_natural;
      default:
         throw null;
      }
   }

   public static int toIndex(int ordinal) {
      // Returns ordinals 1 to 4 unchanged, so its only effect is to throw for values outside the
      // four built by jsonFeatureOrdinals.
      switch(ordinal) {
      case 1:
         return 1;
      case 2:
         return 2;
      case 3:
         return 3;
      case 4:
         return 4;
      default:
         throw null;
      }
   }

   public static String patternIconPrefix(int ordinal) {
      // Same order as iconResourceAlt: ordinal 3 pairs category_natural with "ic_pattern_nature_".
      switch(ordinal) {
      case 1:
         return "ic_pattern_symbol_";
      case 2:
         return "ic_pattern_geology_";
      case 3:
         return "ic_pattern_nature_";
      default:
         throw null;
      }
   }

   public static int toResourceId(int ordinal) {
      // Only ordinal 1 has a string resource; 2 to 4 return 0 instead of an id.
      switch(ordinal) {
      case 1:
         return R.string.non_null_mandatory;
      case 2:
      case 3:
         return 0;
      case 4:
         return 0;
      default:
         throw null;
      }
   }

   public static String coordinateFormatLabel(int ordinal) {
      // Ordinals 1 and 2 are decimal, 3 and 4 are degrees-minutes-seconds; each even ordinal adds
      // cardinal points to the odd one before it.
      switch(ordinal) {
      case 1:
         return "Decimal degrees";
      case 2:
         return "Decimal degrees with cardinal points";
      case 3:
         return "Degrees minutes and seconds";
      case 4:
         return "Degrees minutes and seconds with cardinal points";
      default:
         throw null;
      }
   }

   public static int opacityLevel(int ordinal) {
      // Ordinal 1 gives 10 and ordinals 2 and 3 share 1.
      switch(ordinal) {
      case 1:
         return 10;
      case 2:
      case 3:
         return 1;
      default:
         throw null;
      }
   }

   public static String iconPrefix(int ordinal) {
      // Ordinal order matches iconResource and iconCategoryIndex for the six point-symbol
      // categories.
      switch(ordinal) {
      case 1:
         return "ic_symbols_";
      case 2:
         return "ic_geology_";
      case 3:
         return "ic_structure_";
      case 4:
         return "ic_natural_";
      case 5:
         return "ic_infrastructure_";
      case 6:
         return "ic_transport_";
      default:
         throw null;
      }
   }

   // Returns 0 when the name is missing or not a known method.
   public static int parseHttpMethodOrDefault(String name) {
      // Null is handled here because parseHttpMethod would throw NullPointerException for it,
      // which the catch below does not handle.
      if (name == null) {
         return 0;
      } else {
         try {
            int method = httpMethodValueOf(name);
            return method;
         } catch (IllegalArgumentException e) {
            return 0;
         }
      }
   }

   public static int parseHttpMethod(String name) {
      // Matching uses equals, so it is exact and case-sensitive: "get" throws
      // IllegalArgumentException just like an unknown name.
      Objects.requireNonNull(name, "Name is null");
      if (name.equals("GET")) {
         return 1;
      } else if (name.equals("PUT")) {
         return 2;
      } else if (name.equals("POST")) {
         return 3;
      } else if (name.equals("DELETE")) {
         return 4;
      } else if (name.equals("HEAD")) {
         return 5;
      } else if (name.equals("OPTIONS")) {
         return 6;
      } else if (name.equals("TRACE")) {
         return 7;
      } else if (name.equals("CONNECT")) {
         return 8;
      } else if (name.equals("PATCH")) {
         return 9;
      } else if (name.equals("PROPFIND")) {
         return 10;
      } else if (name.equals("PROPPATCH")) {
         return 11;
      } else if (name.equals("MKCOL")) {
         return 12;
      } else if (name.equals("MOVE")) {
         return 13;
      } else if (name.equals("COPY")) {
         return 14;
      } else if (name.equals("LOCK")) {
         return 15;
      } else if (name.equals("UNLOCK")) {
         return 16;
      } else {
         throw new IllegalArgumentException("No enum constant fi.iki.elonen.NanoHTTPD.Method." + name);
      }
   }

   /**
    * Synchronized on the class so that concurrent first calls build the array only once. The
    * shared array itself is returned, not a copy.
    */
   public static synchronized int[] styleTabsStyleOrdinals() {
      if (styleTabsStyleCache == null) {
         styleTabsStyleCache = createOrdinalArray(3);
      }

      return styleTabsStyleCache;
   }

   public static synchronized int[] pointSymbolCategoryOrdinals() {
      if (pointSymbolCategoryCache == null) {
         pointSymbolCategoryCache = createOrdinalArray(6);
      }

      return pointSymbolCategoryCache;
   }

   public static synchronized int[] polygonFillPatternOrdinals() {
      if (polygonFillPatternCache == null) {
         polygonFillPatternCache = createOrdinalArray(3);
      }

      return polygonFillPatternCache;
   }

   public static synchronized int[] speedUnitOrdinals() {
      if (speedUnitCache == null) {
         speedUnitCache = createOrdinalArray(5);
      }

      return speedUnitCache;
   }

   public static synchronized int[] itemDataEntryTypeOrdinals() {
      if (itemDataEntryTypeCache == null) {
         itemDataEntryTypeCache = createOrdinalArray(16);
      }

      return itemDataEntryTypeCache;
   }

   public static synchronized int[] jsonFeatureOrdinals() {
      if (jsonFeatureCache == null) {
         jsonFeatureCache = createOrdinalArray(4);
      }

      return jsonFeatureCache;
   }

   public static boolean matchesOrdinal(int ordinal, int other) {
      // Only the first argument is checked for zero; the second is compared as given.
      requireNonZero(ordinal);
      return ordinal == other;
   }

   public static int ordinalToIndex(int ordinal) {
      // Only zero is rejected; ordinal 1 maps to index 0.
      requireNonZero(ordinal);
      return ordinal - 1;
   }

   // Builds the array 1..size, one entry per ordinal.
   public static int[] createOrdinalArray(int size) {
      // A size of 0 yields an empty array.
      int[] ordinals = new int[size];

      // The whole loop lives in the update clause. The slot is chosen before index++ runs and the
      // old index plus 1 is stored, so slot 0 gets 1 and size 3 gives [1, 2, 3].
      for(int index = 0; index < size; ordinals[index] = index++ + 1) {
      }

      return ordinals;
   }

   public static void requireNonZero(int ordinal) {
      // `throw null` raises NullPointerException.
      if (!(ordinal != 0)) {
         throw null;
      }
   }
}
