/*
 * Callback receiving a chosen OptionItem together with its int index.
 */
package unnamed;

public interface OnOptionSelectedListener {
         void onOptionSelected(OptionItem option, int index);
    }
