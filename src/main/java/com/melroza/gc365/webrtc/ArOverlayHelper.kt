/*
 * Tracks the effect chosen for the local and the remote video and draws it as a tinted overlay on
 * one of two view sets. Each set holds an image view, a secondary image view, a face-mesh view and
 * a 3D view. applyLocalEffect and applyRemoteEffect use isSwapped to pick opposite sets, reset
 * that set with resetSingleOverlaySet, and then, unless the effect id is "none", pass the image
 * view to applyShaderFilter. applyShaderFilter maps a known id to a three-stop gradient, and
 * createCinematicLayer adds a dark top-and-bottom vignette over it. The activeLocalEffect and
 * activeRemoteEffect fields can be read from outside but are only set here.
 */
package com.melroza.gc365.webrtc

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView

class ArOverlayHelper(private val context: Context) {

    /**
     * The local effect last passed to applyLocalEffect, or null after an effect whose id is
     * "none"; only this class can set it.
     */
    var activeLocalEffect: ArEffect? = null
        private set
    
    /**
     * The remote effect last passed to applyRemoteEffect, or null after an effect whose id is
     * "none"; set only inside this class.
     */
    var activeRemoteEffect: ArEffect? = null
        private set

    /**
     * Wipes any earlier drawable, color filter and background before drawing, so switching from
     * one filter to another never stacks layers. It makes the view visible because
     * resetSingleOverlaySet left it GONE.
     */
    private fun applyShaderFilter(
        filterId: String,
        view: ImageView
    ) {
        view.visibility = View.VISIBLE
        view.setImageDrawable(null)
        view.colorFilter = null
        view.setBackgroundColor(Color.TRANSPARENT)

        // Ids are matched exactly. Each known id builds a three-stop GradientDrawable, either
        // diagonal (TL_BR) or vertical (TOP_BOTTOM), and wraps it with a vignette; an id with a
        // typo falls through to else.
        when (filterId) {
            // --- COOL / MOODY AESTHETICS ---
            "filter_cinematic" -> {
                // Color.parseColor reads "#AARRGGBB", so the first two hex digits of every stop
                // set how strongly that tint covers the video beneath.
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor("#7800667A"), Color.parseColor("#45082032"), Color.parseColor("#78FF7A00"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 69, bottomAlpha = 101))
            }
            "filter_golden_hour" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor("#78F59E0B"), Color.parseColor("#55D97706"), Color.parseColor("#75EA580C"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 64, bottomAlpha = 96))
            }
            "filter_midnight_blue" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#801E1B4B"), Color.parseColor("#60172554"), Color.parseColor("#850F172A"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 85, bottomAlpha = 117))
            }
            "filter_cold" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#7800B4D8"), Color.parseColor("#550284C7"), Color.parseColor("#780369A1"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 69, bottomAlpha = 101))
            }
            "filter_nordic_frost" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#720F766E"), Color.parseColor("#450E7490"), Color.parseColor("#701E3A8A"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 69, bottomAlpha = 101))
            }

            // --- WARM / GOLDEN SOFT LIGHT ---
            "filter_beauty_glow" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#68FDA4AF"), Color.parseColor("#45FED7AA"), Color.parseColor("#65FB7185"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 53, bottomAlpha = 80))
            }
            "filter_pastel_bloom" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor("#70F472B6"), Color.parseColor("#50E879F9"), Color.parseColor("#70C084FC"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 53, bottomAlpha = 85))
            }
            "filter_warm" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#78F59E0B"), Color.parseColor("#58EA580C"), Color.parseColor("#75D97706"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 64, bottomAlpha = 96))
            }
            "filter_sepia" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#8078350F"), Color.parseColor("#6592400E"), Color.parseColor("#85451A03"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 80, bottomAlpha = 112))
            }

            // --- CREATIVE & VIBRANT ---
            "filter_cyberpunk" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor("#8000F5FF"), Color.parseColor("#506B21A8"), Color.parseColor("#80FF007F"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 80, bottomAlpha = 101))
            }
            "filter_matrix" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#75059669"), Color.parseColor("#50064E3B"), Color.parseColor("#7510B981"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 80, bottomAlpha = 101))
            }
            "filter_retro_fade" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor("#687C3AED"), Color.parseColor("#509A3412"), Color.parseColor("#65EA580C"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 69, bottomAlpha = 96))
            }
            "filter_tropical" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor("#700D9488"), Color.parseColor("#45059669"), Color.parseColor("#70F59E0B"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 64, bottomAlpha = 96))
            }
            "filter_violet_dream" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor("#757C3AED"), Color.parseColor("#559333EA"), Color.parseColor("#75DB2777"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 69, bottomAlpha = 101))
            }
            "filter_sunset_boulevard" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#75F43F5E"), Color.parseColor("#55E11D48"), Color.parseColor("#75F97316"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 69, bottomAlpha = 101))
            }
            "filter_emerald_forest" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#78065F46"), Color.parseColor("#50047857"), Color.parseColor("#78022C22"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 69, bottomAlpha = 101))
            }

            // --- MONOCHROME / VINTAGE FILTERS ---
            "filter_bw_classic" -> {
                // The monochrome branches use stops with higher alpha digits than the colour
                // branches. filter_bw_contrast passes the largest vignette alphas in this when,
                // 101 at the top and 136 at the bottom.
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#C420242A"), Color.parseColor("#AE2B3038"), Color.parseColor("#CC16181C"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 85, bottomAlpha = 117))
            }
            "filter_bw_contrast" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#D0181A1D"), Color.parseColor("#BF23272D"), Color.parseColor("#DC0B0C0E"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 101, bottomAlpha = 136))
            }
            "filter_monochrome_film" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#BD262B33"), Color.parseColor("#A5333B47"), Color.parseColor("#C51E2228"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 80, bottomAlpha = 112))
            }
            "filter_film_35mm" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#68F59E0B"), Color.parseColor("#48B45309"), Color.parseColor("#7278350F"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 69, bottomAlpha = 101))
            }
            "filter_1970s_film" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#70F59E0B"), Color.parseColor("#55B45309"), Color.parseColor("#7578350F"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 80, bottomAlpha = 101))
            }
            "filter_1980s_vhs" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor("#75EC4899"), Color.parseColor("#508B5CF6"), Color.parseColor("#7006B6D4"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 80, bottomAlpha = 101))
            }
            "filter_1990s" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#72FBBF24"), Color.parseColor("#58F59E0B"), Color.parseColor("#72D97706"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 69, bottomAlpha = 96))
            }
            "filter_cinematic_noir" -> {
                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#C81E2328"), Color.parseColor("#B0282D35"), Color.parseColor("#D50D0E10"))
                )
                view.setImageDrawable(createCinematicLayer(bg, topAlpha = 96, bottomAlpha = 133))
            }

            else -> {
                view.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Stacks base under a vertical black vignette. LayerDrawable draws its array in order, so the
     * vignette is painted over the tint. The alphas go through Color.argb on a 0–255 scale. For
     * example, topAlpha 69 and bottomAlpha 101 give black at 69/255 at the top, full transparency
     * in the middle and black at 101/255 at the bottom. Every call in this class passes both
     * values, so the defaults here are not reached.
     */
    private fun createCinematicLayer(base: GradientDrawable, topAlpha: Int = 80, bottomAlpha: Int = 101): LayerDrawable {
        val vignette = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.argb(topAlpha, 0, 0, 0), Color.TRANSPARENT, Color.argb(bottomAlpha, 0, 0, 0))
        )
        return LayerDrawable(arrayOf(base, vignette))
    }

    /**
     * Returns one set of four overlay views to hidden and empty, and clears the mesh and 3D views
     * through their own clear() calls. It touches only the set passed in, so the other set keeps
     * whatever effect it is showing.
     */
    private fun resetSingleOverlaySet(
        imageView: ImageView,
        secondaryImage: ImageView,
        faceMesh: FaceMeshOverlayView,
        ar3d: Ar3dSurfaceView
    ) {
        imageView.visibility = View.GONE
        imageView.setImageDrawable(null)
        imageView.colorFilter = null
        imageView.setBackgroundColor(Color.TRANSPARENT)
        
        secondaryImage.visibility = View.GONE
        secondaryImage.setImageDrawable(null)

        faceMesh.visibility = View.GONE
        faceMesh.clear()

        ar3d.visibility = View.GONE
        ar3d.clear()
    }

    /**
     * Takes both view sets so it can choose one: isSwapped false targets the primary set, true the
     * full set. For example, with isSwapped=false and id "filter_sepia", the primary set is reset,
     * activeLocalEffect becomes that effect and primaryImage gets the sepia layer.
     */
    fun applyLocalEffect(
        effect: ArEffect,
        isSwapped: Boolean,
        primaryImage: ImageView,
        primarySecondary: ImageView,
        primaryMesh: FaceMeshOverlayView,
        primary3d: Ar3dSurfaceView,
        fullImage: ImageView,
        fullSecondary: ImageView,
        fullMesh: FaceMeshOverlayView,
        full3d: Ar3dSurfaceView
    ) {
        // Only the id "none" clears the stored effect. Any other id is stored even if
        // applyShaderFilter has no branch for it, so activeLocalEffect can be non-null while
        // nothing visible is drawn.
        activeLocalEffect = if (effect.id == "none") null else effect
        
        val targetImage = if (isSwapped) fullImage else primaryImage
        val targetSecondary = if (isSwapped) fullSecondary else primarySecondary
        val targetMesh = if (isSwapped) fullMesh else primaryMesh
        val target3d = if (isSwapped) full3d else primary3d

        // Reset target overlays
        resetSingleOverlaySet(targetImage, targetSecondary, targetMesh, target3d)

        // The reset must come before the filter: it hides targetImage, and applyShaderFilter then
        // shows it again. In the reverse order the new overlay would end up hidden. Copying the
        // property into a local lets Kotlin smart-cast it to non-null.
        val currentEffect = activeLocalEffect
        // For "none" the method stops here, leaving the chosen set hidden and empty.
        if (currentEffect == null) return

        // Only targetImage receives the effect; the secondary image, mesh and 3D views stay hidden
        // from the reset.
        applyShaderFilter(currentEffect.id, targetImage)
    }

    /**
     * Mirrors applyLocalEffect with the sets reversed and its own stored field, so a remote change
     * never alters activeLocalEffect. For example, with isSwapped=false and id "filter_matrix",
     * the full set is reset and fullImage gets the matrix layer.
     */
    fun applyRemoteEffect(
        effect: ArEffect,
        isSwapped: Boolean,
        primaryImage: ImageView,
        primarySecondary: ImageView,
        primaryMesh: FaceMeshOverlayView,
        primary3d: Ar3dSurfaceView,
        fullImage: ImageView,
        fullSecondary: ImageView,
        fullMesh: FaceMeshOverlayView,
        full3d: Ar3dSurfaceView
    ) {
        // Same rule as for the local side: "none" clears activeRemoteEffect, and any other id is
        // kept.
        activeRemoteEffect = if (effect.id == "none") null else effect
        
        // Swapping sends the remote effect to the primary set, opposite to the local choice, so
        // local and remote never share one set while both are given the same flag.
        val targetImage = if (isSwapped) primaryImage else fullImage
        val targetSecondary = if (isSwapped) primarySecondary else fullSecondary
        val targetMesh = if (isSwapped) primaryMesh else fullMesh
        val target3d = if (isSwapped) primary3d else full3d

        // Reset target overlays
        resetSingleOverlaySet(targetImage, targetSecondary, targetMesh, target3d)

        // The same order applies here: reset first, then the filter makes targetImage visible
        // again; the local copy allows the smart cast.
        val currentEffect = activeRemoteEffect
        // For "none" the chosen set stays hidden and empty after the reset.
        if (currentEffect == null) return

        // Only the remote target's image view is drawn on; its other three views remain hidden.
        applyShaderFilter(currentEffect.id, targetImage)
    }

    fun updateLocalFaceTracking(
        faceLandmarks: FaceMeshData,
        fitView: ImageView,
        boxX: Float,
        boxY: Float,
        mirror: Boolean = true
    ) {
        // No-op
    }

    fun updateRemoteFaceTracking(
        faceLandmarks: FaceMeshData,
        fitView: ImageView,
        boxX: Float,
        boxY: Float,
        mirror: Boolean = false
    ) {
        // No-op
    }
}
