/*
 * Handles four kinds of click on the settings screen, chosen by the kind byte, with the meaning of
 * the five Object slots depending on that kind. Kind 3 selects a chosen call language and then
 * refilters the grid through a function held in a Ref. Kind 2 selects the fixed "ask every time"
 * option and re-renders the grid directly. Kind 1 checks a six-character code and launches account
 * deletion in the fragment's lifecycle scope. Kind 0 saves the voice gender and language held in
 * two Refs, dismisses the dialog and reports both values to a callback. The Ref holders are shared
 * mutable state, so each click reads their current element rather than a value captured at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.databinding.FragmentSettingsBinding;
import com.melroza.gc365.util.CallLanguageOption;
import com.melroza.gc365.util.AiCallHelper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SettingsClickHandler implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own branch, so any other value, including the 3 set by the first
     * constructor, runs the default branch.
     */
    public final byte kind;
    public final Object payload;
    public final Object holderC;
    public final Object holderA;
    public final Object holderB;
    public final Object context;

    /**
     * Always builds kind 3, the default branch.
     */
    public SettingsClickHandler(Ref.ObjectRef holderA, Ref.ObjectRef holderB, Context context, FragmentSettingsBinding holderC,
                                CallLanguageOption payload) {
        this.kind = 3;
        this.payload = payload;
        this.holderC = holderC;
        this.holderA = holderA;
        this.holderB = holderB;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        // Stays empty when the search field returns null text, so the grid refresh still gets a
        // non-null query.
        String query = "";
        Object ctx = this.context;
        Object hB = this.holderB;
        Object hA = this.holderA;
        Object hC = this.holderC;
        Object pl = this.payload;
        switch (kind) {
            default:
                CallLanguageOption option = (CallLanguageOption) pl;
                FragmentSettingsBinding binding = (FragmentSettingsBinding) hC;
                Ref.ObjectRef i = (Ref.ObjectRef) hA;
                SettingsFragment.selectCallLanguage((Ref.ObjectRef) hB, (Context) ctx, binding, option.getCode(), option.getName(), option.getFlagEmoji());
                Editable text = binding.etSearchCallLang.getText();
                if (text != null) {
                    String s1 = text.toString();
                    if (s1 != null) {
                        query = s1;
                    }
                }
                Object populate = i.element;
                // The grid function is stored in the Ref after construction. If it is still unset,
                // throwUninitializedPropertyAccessException itself throws.
                if (populate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("populateLanguagesGridRef");
                    throw null;
                }
                ((Function1) populate).invoke(query);
                return;
            case 1:
                EditText text2 = (EditText) ctx;
                TextView textView = (TextView) hA;
                AppCompatButton button = (AppCompatButton) hB;
                SettingsFragment settings = (SettingsFragment) pl;
                Dialog dialog = (Dialog) hC;
                Editable text1 = text2.getText();
                String s;
                // If any step yields null, the code becomes an empty string, which then fails the
                // length check.
                String confirmationCode = (text1 == null || (s = text1.toString()) == null || (s = StringsKt.trim(s).toString()) == null) ? "" : s;
                // Only the length is checked. For example, "abcdef" passes and reaches the
                // deletion call.
                if (confirmationCode.length() != 6) {
                    textView.setText("Please enter 6-digit code");
                    textView.setVisibility(View.VISIBLE);
                } else {
                    // The button is disabled before the coroutine starts, so it cannot be clicked
                    // again while deletion runs.
                    button.setEnabled(false);
                    button.setText("Erasing data...");
                    textView.setVisibility(View.GONE);
                    // lifecycleScope cancels the coroutine when the fragment's lifecycle is
                    // destroyed. The coroutine receives the dialog, button and error view along
                    // with the trimmed code.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settings), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, cont) -> ChatActionCoroutineKt.deleteAccountAndRedirect(settings, confirmationCode, dialog, button, textView, cont));
                }
                return;
            case 2:
                String searchText;
                FragmentSettingsBinding binding2 = (FragmentSettingsBinding) pl;
                Ref.ObjectRef i2 = (Ref.ObjectRef) hA;
                Context context = (Context) ctx;
                List languages = (List) hC;
                Ref.ObjectRef i1 = (Ref.ObjectRef) hB;
                SettingsFragment.selectCallLanguage(i2, context, binding2, "ask_every_time", "Ask Every Time", "\u2753");
                Editable text3 = binding2.etSearchCallLang.getText();
                // Unlike the default branch, this query is not trimmed.
                String query2 = (text3 == null || (searchText = text3.toString()) == null) ? "" : searchText;
                // Renders with the language list and both Refs directly, rather than through a
                // stored function.
                SettingsFragment.renderCallLanguageGrid(binding2, context, languages, i2, i1, query2);
                return;
            case 0:
                // holderB must hold a CallLanguageOption and holderA a String at click time, or
                // the casts throw ClassCastException.
                AiCallHelper.setCallVoiceGender((Context) ctx, (String) ((Ref.ObjectRef) hA).element, ((CallLanguageOption) ((Ref.ObjectRef) hB).element).getCode());
                AiCallHelper.saveCallLanguage((Context) ctx, ((CallLanguageOption) ((Ref.ObjectRef) hB).element).getCode(), ((CallLanguageOption) ((Ref.ObjectRef) hB).element).getName());
                ((Dialog) pl).dismiss();
                ((Function2) hC).invoke(((Ref.ObjectRef) hB).element, ((Ref.ObjectRef) hA).element);
                return;
        }
    }

    /**
     * Always builds kind 2. The binding goes into payload and the language list into holderC.
     */
    public SettingsClickHandler(Ref.ObjectRef holderA, Ref.ObjectRef holderB, Context context, FragmentSettingsBinding payload,
                                List holderC) {
        this.kind = 2;
        this.payload = payload;
        this.holderA = holderA;
        this.context = context;
        this.holderC = holderC;
        this.holderB = holderB;
    }

    /**
     * The only constructor that accepts an arbitrary kind, and so the only way to build kinds 0
     * and 1.
     */
    public SettingsClickHandler(Object context, Object holderA, Object holderB, Object payload, Object holderC, byte kind) {
        this.kind = kind;
        this.context = context;
        this.holderA = holderA;
        this.holderB = holderB;
        this.payload = payload;
        this.holderC = holderC;
    }
}
