/*
 * Holds a fixed, ordered list of AR effects as a singleton. Each entry is built from an id, a
 * name, an emoji, an ArCategory and a description text.
 */
package com.melroza.gc365.webrtc;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArEffectsCatalog {
   /**
    * This is the only instance; the private constructor stops any other from being made.
    */
   public static final ArEffectsCatalog INSTANCE = new ArEffectsCatalog();
   private static final List<ArEffect> allEffects;

   private ArEffectsCatalog() {
   }

   public final List<ArEffect> getAllEffects() {
      return allEffects;
   }

   static {
      // The "none" entry comes first and is the id that Ar3dSurfaceView.clear selects. It is the
      // only entry in ALL; every other entry names a specific category.
      ArEffect[] effects = new ArEffect[]{new ArEffect("none", "Original", "\ud83d\udeab", ArCategory.ALL, "Natural camera feed with zero filter overlay"), new ArEffect("filter_cinematic", "Cinematic", "\ud83c\udfac", ArCategory.CINEMATIC, "Teal & Orange Hollywood blockbuster color grading"), new ArEffect("filter_bw_classic", "B&W Classic", "\ud83d\udda4", ArCategory.BW, "Pure timeless monochrome with smooth silver midtones"), new ArEffect("filter_warm", "Warm Sun", "\ud83d\udd25", ArCategory.TEMPERATURE, "Cozy radiant golden warmth and soft amber hues"), new ArEffect("filter_cold", "Cold Arctic", "\u2744\ufe0f", ArCategory.TEMPERATURE, "Crisp icy blue Arctic chill color balance"), new ArEffect("filter_1990s", "1990s Retro", "\ud83d\udcf7", ArCategory.VINTAGE, "Nostalgic 90s camcorder warmth with retro saturation"), new ArEffect("filter_cyberpunk", "Cyberpunk", "\ud83c\udf06", ArCategory.CINEMATIC, "High-voltage neon cyan and magenta city grade"), new ArEffect("filter_beauty_glow", "Studio Glow", "\u2728", ArCategory.CREATIVE, "Soft-focus beauty glow with flattering skin illumination"), new ArEffect("filter_sepia", "Vintage Sepia", "\u2615", ArCategory.VINTAGE, "Antique warm sepia tone reminiscent of aged prints")};
      // Built once at class load, so getAllEffects returns the same list on every call.
      allEffects = CollectionsKt.listOf(effects);
   }
}
