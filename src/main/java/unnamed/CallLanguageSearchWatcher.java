package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.melroza.gc365.databinding.FragmentSettingsBinding;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The search field above the call language grid: every change rebuilds the grid filtered by the
 * typed text.
 */
public final class CallLanguageSearchWatcher implements TextWatcher {
    public final Ref.ObjectRef currentLangCode;
    public final Ref.ObjectRef rebuildGridFn;
    public final Context context;
    public final FragmentSettingsBinding binding;
    public final List languages;

    public CallLanguageSearchWatcher(Ref.ObjectRef currentLangCode, Ref.ObjectRef rebuildGridFn, Context context, FragmentSettingsBinding binding, List languages) {
        this.currentLangCode = currentLangCode;
        this.rebuildGridFn = rebuildGridFn;
        this.context = context;
        this.binding = binding;
        this.languages = languages;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SettingsFragment.renderCallLanguageGrid(binding, context, languages, currentLangCode, rebuildGridFn, editable != null ? editable.toString() : "");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
