package unnamed;

import com.melroza.gc365.ui.activities.OfflineRoadActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityClickListener implements Function0 {
   public final byte action;
   public final OfflineRoadActivity activity;

   public ActivityClickListener(OfflineRoadActivity activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   /**
    * Action 0 honks and returns Unit.INSTANCE. Any other action returns the EXTRA_MODE
    * string, or "offline" when it is absent, so callers must cast by action.
    */
   @Override
   public final Object invoke() {
      byte action = this.action;
      OfflineRoadActivity activity = this.activity;
      switch(action) {
         case 0:
            activity.honkAndVibrate();
            return Unit.INSTANCE;
         default:
            String mode;
            return (mode = activity.getIntent().getStringExtra("EXTRA_MODE")) == null ? "offline" : mode;
      }
   }
}
