/*
 * One Function1 that serves as three picker callbacks on the text pulse composer, chosen by the
 * kind byte. Each branch writes the picked value into a field on the activity and then updates the
 * screen. The color and music branches read the activity's binding and throw
 * UninitializedPropertyAccessException if it is not set yet. invoke casts its argument to the type
 * for its kind, so a mismatched pick throws ClassCastException.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.databinding.ActivityTextPulseComposerBinding;
import com.melroza.gc365.ui.activities.TextPulseComposerActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TextPulseComposerCallback implements Function1<Object, Object> {
    // 0 = font picked, 1 = color picked, otherwise music track picked
    public final byte kind;
    public final TextPulseComposerActivity activity;

    private Object onMusicSelected(PulseMusicTrack it) {
        // The track is saved before the binding is checked. A pick made without a binding is still
        // stored, and then the call throws.
        this.activity.musicTrack = it;
        TextPulseComposerActivity textPulseComposerActivity = this.activity;
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The music chip is made visible, and its label is set to the track name and artist
        // separated by " • ".
        activityTextPulseComposerBinding.layoutComposerMusicChip.setVisibility(0);
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding2 = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding2 != null) {
            activityTextPulseComposerBinding2.tvComposerMusicName.setText(it.getName() + " • " + it.getArtist());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public TextPulseComposerCallback(TextPulseComposerActivity textPulseComposerActivity, byte kind) {
        this.kind = kind;
        this.activity = textPulseComposerActivity;
    }

    private Object onColorSelected(PulseColorItem it) {
        // The color is stored first because applyBackground is given the activity's field and
        // applyColors reads the activity state. Both must see the new value.
        this.activity.textColorHex = it.spec;
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding = this.activity.binding;
        if (activityTextPulseComposerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = activityTextPulseComposerBinding.composerRoot;
        ThemeStyles.applyBackground(constraintLayout, this.activity.textColorHex);
        this.activity.applyColors();
        return Unit.INSTANCE;
    }

    private Object onFontSelected(PulseFontItem it) {
        // The font id must be assigned before applyFont runs, which applies the activity's current
        // font.
        this.activity.fontFamily = it.id;
        this.activity.applyFont();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return onFontSelected((PulseFontItem) obj);
            case 1:
                return onColorSelected((PulseColorItem) obj);
            default:
                return onMusicSelected((PulseMusicTrack) obj);
        }
    }
}
