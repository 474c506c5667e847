/*
 * One click listener class serves three roles, and each constructor fixes the role through the
 * kind byte: kind 0 picks the male call voice, kind 1 the female voice, and kind 2 checks a typed
 * one-time code. The same fields hold different views or objects for each kind, and onClick casts
 * them back before use. The voice kinds write the choice into the shared profile reference and
 * save it with the language code held in settings. They then pulse the tapped card and refresh the
 * setup views. The code kind validates the input and hands verification to a coroutine on the
 * activity's lifecycle scope.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.util.CallLanguageOption;
import com.melroza.gc365.util.AiCallHelper;

import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AuthClickHandler implements View.OnClickListener {
    public final byte kind;
    /**
     * Holds the Context in the voice kinds and the code EditText in kind 2. photoView likewise
     * holds an ImageView in the voice kinds and the String passed to the verification coroutine in
     * kind 2.
     */
    public final Object context;
    public final View optionView;
    public final AppCompatButton actionButton;
    /**
     * Typed as KeyEvent.Callback because View, Activity and Dialog all implement it. This field
     * holds a View in the voice kinds and the AuthActivity in kind 2, and femaleIcon holds an
     * ImageView or the Dialog in the same way.
     */
    public final KeyEvent.Callback maleIcon;
    public final Ref.ObjectRef profile;
    public final KeyEvent.Callback femaleIcon;
    public final Ref.ObjectRef settings;
    public final Object photoView;

    /**
     * Kind 2 constructor: it stores the code field, the error label, the verify button, the
     * activity, the dialog and the String that the coroutine later receives.
     */
    public AuthClickHandler(EditText editText, TextView textView, AppCompatButton appCompatButton, AuthActivity authActivity, Ref.ObjectRef timerHolder, Dialog dialog, Ref.ObjectRef timerHolder2, String str) {
        this.kind = (byte) 2;
        this.context = editText;
        this.optionView = textView;
        this.actionButton = appCompatButton;
        this.maleIcon = authActivity;
        this.profile = timerHolder;
        this.femaleIcon = dialog;
        this.settings = timerHolder2;
        this.photoView = str;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String code;
        byte b = this.kind;
        Object photoTarget = this.photoView;
        Object femaleTarget = this.femaleIcon;
        Object maleTarget = this.maleIcon;
        Object contextTarget = this.context;
        switch (b) {
            case 0:
                Context context = (Context) contextTarget;
                ImageView imageView = (ImageView) femaleTarget;
                View view2 = (View) maleTarget;
                ImageView imageView2 = (ImageView) photoTarget;
                Ref.ObjectRef timerHolder = this.profile;
                // Writes the choice into the shared reference, which refreshSetupSelection below
                // also receives.
                timerHolder.element = "male";
                List list = AiCallHelper.callLanguages;
                Ref.ObjectRef timerHolder2 = this.settings;
                // settings.element must hold a CallLanguageOption, and its code is saved together
                // with the gender.
                AiCallHelper.setCallVoiceGender(context, "male", ((CallLanguageOption) timerHolder2.element).getCode());
                View view3 = this.optionView;
                // Shrinks the tapped card to 95% over 80 ms, and ActionRunnable kind 1 runs when
                // that animation ends.
                view3.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80L).withEndAction(new ActionRunnable(view3, (byte) 1)).start();
                // The tapped card goes in the second slot, ahead of the female icon and male view.
                // Case 1 passes its tapped card fourth instead, after the male view and female
                // icon.
                AiCallHelper.refreshSetupSelection(timerHolder, view3, imageView, view2, imageView2, this.actionButton, timerHolder2);
                return;
            case 1:
                Context context2 = (Context) contextTarget;
                View view4 = (View) maleTarget;
                ImageView imageView3 = (ImageView) femaleTarget;
                ImageView imageView4 = (ImageView) photoTarget;
                Ref.ObjectRef timerHolder3 = this.profile;
                timerHolder3.element = "female";
                List list2 = AiCallHelper.callLanguages;
                Ref.ObjectRef timerHolder4 = this.settings;
                AiCallHelper.setCallVoiceGender(context2, "female", ((CallLanguageOption) timerHolder4.element).getCode());
                View view5 = this.optionView;
                // Same pulse as the male branch, but ActionRunnable kind 2 runs when it ends.
                view5.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80L).withEndAction(new ActionRunnable(view5, (byte) 2)).start();
                AiCallHelper.refreshSetupSelection(timerHolder3, view4, imageView3, view5, imageView4, this.actionButton, timerHolder4);
                return;
            default:
                EditText editText = (EditText) contextTarget;
                TextView textView = (TextView) this.optionView;
                AuthActivity authActivity = (AuthActivity) maleTarget;
                Dialog dialog = (Dialog) femaleTarget;
                String str2 = (String) photoTarget;
                Editable text = editText.getText();
                // Missing text yields an empty code, and surrounding whitespace is trimmed, so "
                // 123456 " becomes "123456".
                if (text == null || (str = text.toString()) == null || (code = StringsKt.trim(str).toString()) == null) {
                    code = "";
                }
                // Exactly six characters are needed after trimming. "12345" shows the error label
                // and leaves the button untouched, and digits are not checked here.
                if (code.length() != 6) {
                    textView.setText("Enter 6-digit code");
                    textView.setVisibility(0);
                    return;
                } else {
                    AppCompatButton appCompatButton = this.actionButton;
                    // The button is disabled before the launch, so further taps cannot start a
                    // second verification while this one runs.
                    appCompatButton.setEnabled(false);
                    appCompatButton.setText("Verifying...");
                    // The coroutine runs in the activity's lifecycle scope and is cancelled when
                    // the activity is destroyed. It receives the trimmed code along with the
                    // dialog, the button and the label.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(authActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpVerificationCoroutine(this.profile, code, dialog, this.settings, authActivity, str2, appCompatButton, textView, null));
                    return;
                }
        }
    }

    /**
     * Kind 0 constructor. It differs from the kind 1 constructor only in the order of its View and
     * ImageView parameters, so Java overload resolution picks the kind from the static argument
     * types.
     */
    public AuthClickHandler(Ref.ObjectRef timerHolder, Context context, Ref.ObjectRef timerHolder2, View view, ImageView imageView, View view2, ImageView imageView2, AppCompatButton appCompatButton) {
        this.kind = (byte) 0;
        this.profile = timerHolder;
        this.context = context;
        this.settings = timerHolder2;
        this.optionView = view;
        this.femaleIcon = imageView;
        this.maleIcon = view2;
        this.photoView = imageView2;
        this.actionButton = appCompatButton;
    }

    /**
     * Kind 1 constructor: the second View goes into maleIcon and the first ImageView into
     * femaleIcon, the same field use as kind 0.
     */
    public AuthClickHandler(Ref.ObjectRef timerHolder, Context context, Ref.ObjectRef timerHolder2, View view, View view2, ImageView imageView, ImageView imageView2, AppCompatButton appCompatButton) {
        this.kind = (byte) 1;
        this.profile = timerHolder;
        this.context = context;
        this.settings = timerHolder2;
        this.optionView = view;
        this.maleIcon = view2;
        this.femaleIcon = imageView;
        this.photoView = imageView2;
        this.actionButton = appCompatButton;
    }
}
