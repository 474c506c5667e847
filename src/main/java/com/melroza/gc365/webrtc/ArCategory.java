/*
 * Groups AR effects into labelled categories for display, each category holding an emoji-decorated
 * title.
 */
package com.melroza.gc365.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArCategory {
   ALL("All \ud83c\udf1f"),
   CINEMATIC("\ud83c\udfac Cinematic"),
   BW("\ud83d\udd32 B&W"),
   VINTAGE("\ud83d\udcf7 Vintage & 90s"),
   TEMPERATURE("\ud83c\udf21\ufe0f Cold & Warm"),
   CREATIVE("\ud83c\udfa8 Creative & Glow");

   private final String title;
   private static final EnumEntries ENTRIES;

   private ArCategory(String title) {
      this.title = title;
   }

   public final String getTitle() {
      return this.title;
   }

   public static EnumEntries getEntries() {
      return ENTRIES;
   }

   static {
      // Built once from values() when the class loads, then returned unchanged by getEntries.
      ENTRIES = EnumEntriesKt.enumEntries(values());
   }
}
