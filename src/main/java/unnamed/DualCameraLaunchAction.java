/*
 * Zero-argument callback bound to a PulsesFragment. Kind 0 opens the pulse studio; any other kind
 * starts DualCameraCaptureActivity through the fragment's mediaLauncher. Either way it returns
 * Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualCameraLaunchAction implements Function0 {
   public final byte kind;
   public final PulsesFragment fragment;

   public DualCameraLaunchAction(PulsesFragment fragment, byte kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      PulsesFragment fragment = this.fragment;
      switch(kind) {
         case 0:
            fragment.openPulseStudio();
            break;
         default:
            // requireContext throws if the fragment is not attached, so this branch must run only
            // while it is.
            Context context = fragment.requireContext();
            context.getClass();
            Intent intent = new Intent(context, DualCameraCaptureActivity.class);
            fragment.mediaLauncher.launch(intent);
      }

      return unit;
   }
}
