/*
 * Forwards each click to the ClickAction it was built with and ignores the clicked view. The type
 * byte only selects a switch branch, and each of the three branches invokes the action exactly
 * once.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.UserProfileActivity;

/**
 * Click listener for the user profile screen; every type code runs the same action.
 */
public final class UserProfileClickListener implements View.OnClickListener {
   /**
    * Called with no arguments on each click.
    */
   public final ClickAction action;

   public final byte type;

   public UserProfileClickListener(ClickAction action, byte type) {
      super();
      this.type = type;
      this.action = action;
   }

   @Override
   public final void onClick(View v) {
      byte routeType = ( byte ) type;
      ClickAction clickAction = this.action;
      switch ( routeType) {
         case 0:
            final int ZERO_VALUE = UserProfileActivity.ZERO_VALUE;
            clickAction.invoke();
            break;
         case 1:
            final int ZEROVAL = UserProfileActivity.ZERO_VALUE;
            clickAction.invoke();
            break;
         default:
            final int ZEROVAL_ = UserProfileActivity.ZERO_VALUE;
            clickAction.invoke();
            break;
      }
   }
}
