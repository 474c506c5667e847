/*
 * One listener class serves every clickable in LegalReaderActivity, told apart by the action byte
 * given at construction. Opening actions build an intent from the text currently shown in the
 * binding and hand it to open. Copy actions pass a label, that text and the tapped view to the
 * activity's copyToClipboard.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melroza.gc365.databinding.ActivityLegalReaderBinding;
import com.melroza.gc365.ui.activities.LegalReaderActivity;

/**
 * Clicks of the legal reader: 0 closes the screen; the contact cards (1 email, 3 phone, 5 website,
 * 7 address) open the matching app, and their copy buttons (2, 4, 6, 8) copy the shown value.
 */
public final class LegalClickListener implements View.OnClickListener {
    public final LegalReaderActivity activity;
    public final byte action;

    public LegalClickListener(LegalReaderActivity activity, byte action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        LegalReaderActivity host = activity;
        // Closing is handled before the binding is read.
        if (action == 0) {
            host.finish();
            return;
        }
        ActivityLegalReaderBinding binding = host.binding;
        switch (action) {
            case 1:
                open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + binding.tvContactEmailVal.getText())));
                return;
            case 2:
                host.copyToClipboard("Email", binding.tvContactEmailVal.getText().toString(), view);
                return;
            case 3:
                open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.tvContactPhoneVal.getText())));
                return;
            case 4:
                host.copyToClipboard("Phone", binding.tvContactPhoneVal.getText().toString(), view);
                return;
            case 5:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(binding.tvContactWebsiteVal.getText().toString())));
                return;
            case 6:
                host.copyToClipboard("Website", binding.tvContactWebsiteVal.getText().toString(), view);
                return;
            case 7:
                // The address is escaped with Uri.encode and placed in a geo query at 0,0, so a
                // map app searches for it; the text "a b" becomes q=a%20b.
                open(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(binding.tvContactAddressVal.getText().toString()))));
                return;
            default:
                // Action 8, and any byte not matched above, copies the address.
                host.copyToClipboard("Address", binding.tvContactAddressVal.getText().toString(), view);
        }
    }

    /** A device without an app for the intent shows nothing instead of crashing. */
    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
