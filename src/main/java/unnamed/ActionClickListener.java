/*
 * One click listener serves several VIP-screen buttons, and the byte given at construction picks
 * the branch in onClick, so each button gets its own instance. Every branch works on the same host
 * activity. It either shows a dialog on the host's fragment manager, starts a coroutine on the
 * host's lifecycle scope, or calls the host's static icon helper with an icon key and a label.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.ui.activities.DonateCoffeeActivity;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Button clicks of the VIP screen: 1 opens priority support, 2 saves the custom title, 3 to 7
 * apply a launcher icon (default, gold, obsidian, neon, silver).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final DonateCoffeeActivity activity;
    public final byte action;

    public ActionClickListener(DonateCoffeeActivity activity, byte action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DonateCoffeeActivity host = activity;
        switch (action) {
            case 1:
                new SupportDialogFragment().show(host.getSupportFragmentManager(), "PrioritySupport");
                return;
            case 2: {
                String title = String.valueOf(host.binding.etVipCustomTitle.getText());
                // The title is read on the main thread before the launch, so the coroutine works
                // on a snapshot of the field. Because the coroutine runs in the lifecycle scope,
                // it is cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipTitleUpdate(host, title, null, (byte) 1));
                return;
            }
            // The icon keys differ from the button names; see DonateCoffeeActivity.updateIconSelection.
            case 3:
                DonateCoffeeActivity.applyLauncherIcon(host, "default", "Default");
                return;
            case 4:
                DonateCoffeeActivity.applyLauncherIcon(host, "butter", "Gold");
                return;
            case 5:
                DonateCoffeeActivity.applyLauncherIcon(host, "classic", "Obsidian");
                return;
            case 6:
                DonateCoffeeActivity.applyLauncherIcon(host, "periwinkle", "Neon");
                return;
            // Any tag outside 1 to 6 lands here, including 7, so an unexpected tag applies the
            // lavender key.
            default:
                DonateCoffeeActivity.applyLauncherIcon(host, "lavender", "Silver");
        }
    }
}
