/*
 * Forwards every text edit to SettingsFragment.renderCallLanguageGrid, together with the binding,
 * context, voice list and both Ref holders it was built with; the before and after edit callbacks
 * do nothing.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.melroza.gc365.databinding.FragmentSettingsBinding;

import java.util.List;
import kotlin.jvm.internal.Ref;

/**
 * Re-renders the call-language grid of the settings screen whenever the search text changes.
 */
public final class VoiceSettingsWatcher implements TextWatcher {

    public final FragmentSettingsBinding binding;
    public final Context context;
    public final List voices;
    /**
     * The same holders are passed on every keystroke, so anything one render stores in them is
     * visible to the next.
     */
    public final Ref.ObjectRef timerRef;
    public final Ref.ObjectRef statusRef;

    public VoiceSettingsWatcher(Ref.ObjectRef timerRef, Ref.ObjectRef statusRef,
                                Context context, FragmentSettingsBinding binding, List voices) {
        this.binding = binding;
        this.context = context;
        this.voices = voices;
        this.timerRef = timerRef;
        this.statusRef = statusRef;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void afterTextChanged(Editable s) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String query;
        // A null sequence becomes an empty query, so the render call never receives null.
        if (s == null || (query = s.toString()) == null) {
            query = "";
        }
        SettingsFragment.renderCallLanguageGrid(binding, context, voices, timerRef, statusRef, query);
    }
}
