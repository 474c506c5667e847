package unnamed;

import android.content.Context;
import android.view.View;

import com.melroza.gc365.ui.activities.DonateCoffeeActivity;

import java.util.List;

/**
 * Applies the theme picked on the VIP screen; non-VIP users are scrolled to the tiers instead.
 */
public final class ApplyThemeListener implements View.OnClickListener {
    public final DonateCoffeeActivity activity;
    public final List swatches;
    public final float density;

    public ApplyThemeListener(DonateCoffeeActivity activity, List swatches, float density) {
        this.activity = activity;
        this.swatches = swatches;
        this.density = density;
    }

    @Override
    public final void onClick(View view) {
        DonateCoffeeActivity host = activity;
        if (!host.isVip) {
            host.binding.scrollDonate.smoothScrollTo(0, host.binding.cardTier199.getTop());
            ErrorNotifier.showToast(host, "👑 Upgrade to VIP to unlock chat themes!", ToastType.INFO);
            return;
        }
        // Saved under both theme keys, as the session code does.
        host.repository.context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE).edit()
                .putString("vip_theme", host.selectedTheme)
                .putString("user_vip_theme", host.selectedTheme)
                .apply();
        ErrorNotifier.showToast(host, ChatThemes.findTheme(host.selectedTheme).displayName + " theme applied!", ToastType.SUCCESS);
        DonateCoffeeActivity.updateThemeSwatches(host, swatches, density);
    }
}
