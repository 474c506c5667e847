/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with its numeric id, an
 * optional ViewPredicate filter and an optional arguments class, and predefines instances for the
 * standard actions. The static initializer builds each standard action in turn, storing some in
 * named constants and constructing the rest without keeping them in a field. Equality and hashing
 * depend only on the wrapped platform action. toString resolves a readable name through
 * NodeInfoBuilder and falls back to the action's label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
   public static final AccessibilityActionCompat FOCUS = new AccessibilityActionCompat(1);
   public static final AccessibilityActionCompat CLEAR_FOCUS = new AccessibilityActionCompat(2);
   /**
    * Non-null after construction, holding either the platform action passed in or one built from
    * actionId and the label; getId, equals, hashCode and toString all read it.
    */
   public final Object action;
   /**
    * The id given at construction; toString uses it for the name lookup, while getId reads the
    * wrapped action instead.
    */
   public final int actionId;
   /**
    * Arguments class attached to the action, such as MovementGranularityArguments for ids 256 and
    * 512, or null when none is given.
    */
   public final Class viewClass;
   /**
    * Stored as given; every instance built in this class passes null.
    */
   public final ViewPredicate filter;
   public static final AccessibilityActionCompat CLICK;
   public static final AccessibilityActionCompat SCROLL_FORWARD;
   public static final AccessibilityActionCompat SCROLL_BACKWARD;
   public static final AccessibilityActionCompat EXPAND;
   public static final AccessibilityActionCompat COLLAPSE;
   public static final AccessibilityActionCompat DISMISS;
   public static final AccessibilityActionCompat SCROLL_UP;
   public static final AccessibilityActionCompat SCROLL_DOWN;
   public static final AccessibilityActionCompat SET_PROGRESS;

   static {
      // The one-argument form builds the platform action from the bit-flag id alone with a null
      // label; the ids double from 4 up to 2097152.
      new AccessibilityActionCompat(4);
      new AccessibilityActionCompat(8);
      CLICK = new AccessibilityActionCompat(16);
      new AccessibilityActionCompat(32);
      new AccessibilityActionCompat(64);
      new AccessibilityActionCompat(128);
      // The two-argument form also records the arguments class, while the wrapped action is still
      // built from the id with no label.
      new AccessibilityActionCompat(256, MovementGranularityArguments.class);
      new AccessibilityActionCompat(512, MovementGranularityArguments.class);
      new AccessibilityActionCompat(1024, HtmlElementArguments.class);
      new AccessibilityActionCompat(2048, HtmlElementArguments.class);
      SCROLL_FORWARD = new AccessibilityActionCompat(4096);
      SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
      new AccessibilityActionCompat(16384);
      new AccessibilityActionCompat(32768);
      new AccessibilityActionCompat(65536);
      new AccessibilityActionCompat(131072, SelectionArguments.class);
      EXPAND = new AccessibilityActionCompat(262144);
      COLLAPSE = new AccessibilityActionCompat(524288);
      DISMISS = new AccessibilityActionCompat(1048576);
      new AccessibilityActionCompat(2097152, SetTextArguments.class);
      // From here on the platform's predefined AccessibilityAction objects are wrapped directly,
      // each paired with its android.R.id value as actionId.
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArguments.class);
      SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
      SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP, android.R.id.accessibilityActionPageUp, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN, android.R.id.accessibilityActionPageDown, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT, android.R.id.accessibilityActionPageLeft, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT, android.R.id.accessibilityActionPageRight, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
      SET_PROGRESS = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, SetProgressArguments.class);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArguments.class);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD, android.R.id.accessibilityActionPressAndHold, null, null, null);
      new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER, android.R.id.accessibilityActionImeEnter, null, null, null);
      // The drag and text-suggestion actions only exist on newer platform versions.
      AccessibilityNodeInfo.AccessibilityAction action;
      // On SDK 31 and below, action stays null, so the constructor builds a fresh unlabeled
      // AccessibilityAction from the resource id. The same pattern repeats for drag drop and drag
      // cancel, and for text suggestions below SDK 33.
      if (Build.VERSION.SDK_INT >= 32) {
         action = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
      } else {
         action = null;
      }

      new AccessibilityActionCompat(action, android.R.id.accessibilityActionDragStart, null, null, null);
      if (Build.VERSION.SDK_INT >= 32) {
         action = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
      } else {
         action = null;
      }

      new AccessibilityActionCompat(action, android.R.id.accessibilityActionDragDrop, null, null, null);
      if (Build.VERSION.SDK_INT >= 32) {
         action = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
      } else {
         action = null;
      }

      new AccessibilityActionCompat(action, android.R.id.accessibilityActionDragCancel, null, null, null);
      if (Build.VERSION.SDK_INT >= 33) {
         action = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
      } else {
         action = null;
      }

      new AccessibilityActionCompat(action, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
   }

   public AccessibilityActionCompat(int actionId) {
      this(null, actionId, null, null, null);
   }

   public AccessibilityActionCompat(int actionId, Class viewClass) {
      this(null, actionId, null, null, viewClass);
   }

   /**
    * A null action is replaced by new AccessibilityAction(actionId, label). A non-null action is
    * kept as is and the label is ignored.
    */
   public AccessibilityActionCompat(Object action, int actionId, CharSequence label, ViewPredicate filter, Class viewClass) {
      this.actionId = actionId;
      this.filter = filter;
      if (action == null) {
         action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
      }

      this.action = action;
      this.viewClass = viewClass;
   }

   /**
    * Returns the wrapped action's id, which may differ from actionId if a caller passes a platform
    * action carrying another id.
    */
   public final int getId() {
      return ((AccessibilityNodeInfo.AccessibilityAction)this.action).getId();
   }

   /**
    * Two instances are equal when their wrapped actions are equal. actionId, filter and viewClass
    * are not compared, so two wrappers of the same platform action with different argument classes
    * count as equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (!(other instanceof AccessibilityActionCompat)) {
         return false;
      } else {
         Object otherAction = ((AccessibilityActionCompat)other).action;
         Object ownAction = this.action;
         if (ownAction == null) {
            if (otherAction != null) {
               return false;
            }
         } else if (!ownAction.equals(otherAction)) {
            return false;
         }

         return true;
      }
   }

   /**
    * Hashes only the wrapped action, using 0 for null, so the hash agrees with equals.
    */
   @Override
   public final int hashCode() {
      Object action = this.action;
      int hash;
      if (action != null) {
         hash = action.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
      // The label is used only when this lookup returns ACTION_UNKNOWN; if the label is also null,
      // ACTION_UNKNOWN is printed after the prefix.
      String name = NodeInfoBuilder.getActionName(this.actionId);
      if (name.equals("ACTION_UNKNOWN")) {
         Object action = this.action;
         if (((AccessibilityNodeInfo.AccessibilityAction)action).getLabel() != null) {
            name = ((AccessibilityNodeInfo.AccessibilityAction)action).getLabel().toString();
         }
      }

      return builder.append(name).toString();
   }
}
