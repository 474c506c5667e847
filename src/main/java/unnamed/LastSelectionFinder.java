/*
 * Function of one argument that ignores its argument and scans the registry's observers from last
 * to first for the first enabled one. Variant 0 stores that observer, or null when none is
 * enabled, in pendingCallback; any other variant runs the same scan and discards the match. Both
 * return the UnitValue singleton.
 */
package unnamed;

import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

public final class LastSelectionFinder extends KotlinLambda implements Function1 {
   public final byte variant;
   public final ObserverRegistry2 selectionState;

   public LastSelectionFinder(ObserverRegistry2 selectionState, byte variant) {
      super(1);
      this.variant = variant;
      this.selectionState = selectionState;
   }

   @Override
   public final Object invoke(Object event) {
      byte variant = this.variant;
      ObserverRegistry2 registry = this.selectionState;
      UnitValue unit = UnitValue.INSTANCE;
      switch (variant) {
         case 0: {
            ObserverSet callbacks = registry.callbacks;
            // Starting the iterator at the size places it after the last element, so previous()
            // visits entries from last to first.
            ListIterator iterator = callbacks.listIterator(callbacks.getSize());

            Object found;
            while (true) {
               if (!iterator.hasPrevious()) {
                  // An empty set, or one where no observer is enabled, ends the scan with null.
                  found = null;
                  break;
               }

               Object candidate = iterator.previous();
               if (((Observer) candidate).enabled) {
                  found = candidate;
                  break;
               }
            }

            // Overwrites any earlier pending observer, with null as well when nothing was found.
            registry.pendingCallback = (Observer) found;
            break;
         }
         default: {
            ObserverSet callbacks = registry.callbacks;
            ListIterator iterator = callbacks.listIterator(callbacks.getSize());

            Object found;
            while (true) {
               if (!iterator.hasPrevious()) {
                  found = null;
                  break;
               }

               Object candidate = iterator.previous();
               if (((Observer) candidate).enabled) {
                  found = candidate;
                  break;
               }
            }

            Observer lastEnabled = (Observer) found;
         }
      }

      return unit;
   }
}
