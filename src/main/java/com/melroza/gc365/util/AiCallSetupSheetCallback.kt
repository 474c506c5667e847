/*
 * Keeps a bottom action view in step with a bottom sheet, shifting it up by a share of overflow
 * while sliding and snapping it once the sheet settles.
 */
package com.melroza.gc365.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AiCallSetupSheetCallback(
    private val layoutBottomAction: View?,
    private val overflow: Float
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val clamped = slideOffset.coerceIn(0f, 1f)
        // With overflow 40, offset 0.25 gives (1 - 0.25) * -40 = -30; negative offsets while
        // hiding are clamped to 0, so the view stops at -40.
        layoutBottomAction?.translationY =
            (1f - clamped) * -overflow
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // 3 = expanded, 4 = collapsed
        when (newState) {
            3 -> layoutBottomAction?.translationY = 0f
            4 -> layoutBottomAction?.translationY =
                -overflow
        }
    }
}
