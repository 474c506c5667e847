/*
 * One listener for the pulses screen's buttons, selected by a byte, with every branch working
 * through PulsesFragment. Most branches open either the text composer or the Pulse studio, and
 * some play the tap sound first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melroza.gc365.ui.activities.OfflineRoadActivity;

public final class OfflineClickListener implements View.OnClickListener {
    public final byte action;
    public final PulsesFragment roadListFragment;

    public OfflineClickListener(PulsesFragment pulsesFragment, byte b) {
        this.action = b;
        this.roadListFragment = pulsesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PulsesFragment pulsesFragment = this.roadListFragment;
        switch (this.action) {
            case 0:
                // Opens OfflineRoadActivity in "offline" mode only when the connectivity holder
                // reports not ready. When it is ready, the click does nothing.
                if (!ConnectivityHolder.instance.getInstance(pulsesFragment.requireContext()).isReady()) {
                    int i2 = OfflineRoadActivity.defaultCode;
                    Context requireContext = pulsesFragment.requireContext();
                    requireContext.getClass();
                    Intent intent = new Intent(requireContext, (Class<?>) OfflineRoadActivity.class);
                    intent.putExtra("EXTRA_MODE", "offline");
                    requireContext.startActivity(intent);
                    return;
                }
                return;
            case 1:
                // Opens the composer directly, without the tap sound that action 5 plays.
                pulsesFragment.openTextComposer();
                return;
            case 2:
                // Actions 2 and 3 behave the same. With at least one own pulse they call
                // onMyPulseClick, and otherwise they fall back to the text composer.
                if (!pulsesFragment.myPulses.isEmpty()) {
                    pulsesFragment.onMyPulseClick();
                    return;
                } else {
                    pulsesFragment.openTextComposer();
                    return;
                }
            case 3:
                if (!pulsesFragment.myPulses.isEmpty()) {
                    pulsesFragment.onMyPulseClick();
                    return;
                } else {
                    pulsesFragment.openTextComposer();
                    return;
                }
            case 4:
                // Action 4 and the default both play the tap sound and open the studio. Action 5
                // also plays the sound but opens the composer.
                Context requireContext2 = pulsesFragment.requireContext();
                requireContext2.getClass();
                // getClass() on the context is only a null check before the sound manager is
                // fetched.
                SoundEffectsManager.getInstance(requireContext2).playSound("tap", false);
                pulsesFragment.openPulseStudio();
                return;
            case 5:
                Context requireContext3 = pulsesFragment.requireContext();
                requireContext3.getClass();
                SoundEffectsManager.getInstance(requireContext3).playSound("tap", false);
                pulsesFragment.openTextComposer();
                return;
            default:
                Context requireContext4 = pulsesFragment.requireContext();
                requireContext4.getClass();
                SoundEffectsManager.getInstance(requireContext4).playSound("tap", false);
                pulsesFragment.openPulseStudio();
                return;
        }
    }
}
