/*
 * Acts as a plain AppCompatTextView apart from holding an animationDuration value that callers can
 * read and set. All convenience constructors funnel into the three-argument one with defStyleAttr
 * 0.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Text view with a settable animation duration; enabling decryption has no effect.
 */
public final class DecryptedTextView extends AppCompatTextView {

    public long animationDuration = 400L; // Default animation duration

    public DecryptedTextView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Secondary constructor
    public DecryptedTextView(@NotNull final Context context) {
        // Mask 6 has bit 2 set, so attrs becomes null.
        this(context, (AttributeSet)null, 6, 0);
    }

    public DecryptedTextView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so the given attrs are kept.
        this(context, attrs, 4, 0);
    }

    // Bit 2 of mask replaces attrs with null; defStyleAttr is always 0
    public DecryptedTextView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int mask, final int marker) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    public final long getAnimationDuration() {
        return animationDuration;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Only delegates to the default detach handling.
        super.onDetachedFromWindow();
    }

    public final void setAnimationDuration(long duration) {
        // Stored as given with no range check, so zero or negative values are accepted.
        animationDuration = duration;
    }

    public final void setDecryptionEnabled(boolean enabled) {
    }
}
