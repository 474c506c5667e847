/*
 * Dialog callback that mirrors each checkbox change into a shared selected list, looking up the
 * contact by the clicked index.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

/**
 * Keeps the list of checked contacts in step with a multi-choice dialog: index i of the dialog is
 * candidates[i], added when checked and removed when unchecked.
 */
public final class ContactCheckListener implements DialogInterface.OnMultiChoiceClickListener {
    public final List candidates;
    public final List selected;

    public ContactCheckListener(List candidates, List selected) {
        this.candidates = candidates;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which must index candidates in the same order as the dialog's items; an index past the
        // end throws.
        Object contact = this.candidates.get(which);
        if (isChecked) {
            if (!this.selected.contains(contact)) {
                this.selected.add(contact);
            }
        } else {
            // contact is typed Object, so this removes the first equal element instead of treating
            // the value as an index.
            this.selected.remove(contact);
        }
    }
}
