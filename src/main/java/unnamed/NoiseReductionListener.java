/*
 * Writes the switch's new checked state under ai_call_noise_reduction in the private
 * GlobalChatPrefs preferences on every change. apply updates memory at once and writes to disk in
 * the background.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * Switches stored as booleans in GlobalChatPrefs; 1 is the AI call noise reduction switch.
 */
public final class NoiseReductionListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final Context context;

    public NoiseReductionListener(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        context.getSharedPreferences("GlobalChatPrefs", 0).edit().putBoolean("ai_call_noise_reduction", isChecked).apply();
    }
}
