/*
 * Routes each tapped settings row to its action by the byte given at construction, so one class
 * serves many rows and one instance is built per row. Actions either switch the fragment to
 * another page, open an external app or activity, copy a value through the fragment's clipboard
 * helper, open a legal document, show a picker dialog, or flip a switch on the screen. Outward
 * intents go through openOrToast, so a missing handler app gives a toast instead of a crash. The
 * support rows read the number from the cached app config through supportNumber, which also shows
 * the toast when none has arrived yet.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melroza.gc365.api.AppConfigResponse;
import com.melroza.gc365.api.SupportConfig;
import com.melroza.gc365.ui.activities.BlockedUsersActivity;
import com.melroza.gc365.ui.activities.SavedPostsActivity;
import com.melroza.gc365.ui.activities.StarredMessagesActivity;
import com.melroza.gc365.ui.activities.VipHubActivity;

import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * The second click listener of the settings screen: the navigation cards, the help and legal rows
 * and the rows that only toggle their switch. The action byte picks the behaviour.
 */
public final class SettingsRowClickListener implements View.OnClickListener {
    /**
     * Chosen by whoever builds the listener; onClick reads it on every tap, and any value without
     * its own case falls to the default branch.
     */
    public final byte action;
    public final SettingsFragment fragment;

    public SettingsRowClickListener(SettingsFragment settingsFragment, byte b) {
        this.action = b;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        // Each case returns at its end, except premium case 22, which runs into case 20 when the
        // user is not premium.
        switch (this.action) {
            case 0:
                fragment.navigateToPage(1, "APPEARANCE");
                return;
            case 1: {
                // A mailto URI with ACTION_SENDTO limits the handlers to email apps; when there is
                // none, the toast shows the address instead.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@messenger.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "GlobalChat 365 Support");
                openOrToast(fragment, intent, "Support Email: info@messenger.example");
                return;
            }
            case 2:
                fragment.navigateToPage(2, "CALLS & SOUNDS");
                return;
            case 3:
            // Cases 3 and 5 behave the same: both copy the support number, and nothing is copied
            // when supportNumber has returned null.
            case 5: {
                // The support phone is the WhatsApp number of the app config.
                String number = supportNumber(fragment);
                if (number != null) {
                    fragment.copyToClipboard("Support Phone", number, "Support number copied to clipboard! (" + number + ")");
                }
                return;
            }
            case 4: {
                String number = supportNumber(fragment);
                if (number != null) {
                    // Every character other than a digit is stripped before the number goes into
                    // the chat link, so "+12 345-678" becomes "12345678".
                    openOrToast(fragment, new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.replaceAll("[^0-9]", ""))), "WhatsApp Support: " + number);
                }
                return;
            }
            case 6:
                openOrToast(fragment, new Intent(Intent.ACTION_VIEW, Uri.parse("https://messenger.example")), "Visit https://messenger.example");
                return;
            case 7:
                fragment.copyToClipboard("Website Link", "https://messenger.example", "Website link copied! (https://messenger.example)");
                return;
            case 8:
                // Cases 8 and 9 copy the same address text with the same label and message.
                fragment.copyToClipboard("Address", "Springfield, Example Region", "Address copied to clipboard!");
                return;
            case 9:
                fragment.copyToClipboard("Address", "Springfield, Example Region", "Address copied to clipboard!");
                return;
            case 10:
                // The copied text is read from the on-screen text view, so the copy is whatever
                // that view shows at the moment of the tap.
                fragment.copyToClipboard("Web Chat Link", fragment.getBinding().tvWebChatUrl.getText().toString(), "Web chat link copied!");
                return;
            case 11:
                fragment.startActivity(new Intent(fragment.requireContext(), StarredMessagesActivity.class));
                return;
            case 12: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Chat with me on GlobalChat 365: https://messenger.example");
                // Wrapping the intent in a chooser makes the app picker appear on every share,
                // even when the user has set a default app.
                fragment.startActivity(Intent.createChooser(intent, "Share GlobalChat 365"));
                return;
            }
            case 13:
                fragment.openLegalDocument("about");
                return;
            case 14:
                fragment.navigateToPage(3, "PRIVACY & SECURITY");
                return;
            case 15:
                fragment.openLegalDocument("privacy");
                return;
            case 16:
                fragment.openLegalDocument("terms");
                return;
            case 17:
                fragment.openLegalDocument("refund");
                return;
            case 18:
                fragment.openLegalDocument("contact");
                return;
            case 19:
                openOrToast(fragment, new Intent(Intent.ACTION_VIEW, Uri.parse("https://messenger.example")), "Visit https://messenger.example");
                return;
            case 22:
                // A VIP picks the launcher icon here (Callback2 17); anyone else is taken to the VIP hub.
                if (fragment.repository.isPremium()) {
                    // The dialog rows are built in list order, so the "which" index given by the
                    // dialog picks the matching theme from the same list.
                    final List<IconTheme> icons = RecentChatCache.iconThemes;
                    CharSequence[] names = new CharSequence[icons.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = icons.get(i).displayName;
                    }
                    new AlertDialog.Builder(fragment.requireContext()).setTitle("App Icon")
                            .setItems(names, (dialog, which) -> new Callback2(fragment, icons.get(which), (byte) 17).invoke())
                            .setNegativeButton("Cancel", null).show();
                    return;
                }
            // Also reached from case 22 when the user is not premium, because that case has no
            // return on that path.
            case 20:
                fragment.startActivity(new Intent(fragment.requireContext(), VipHubActivity.class));
                return;
            case 21:
                fragment.startActivity(new Intent(fragment.requireContext(), SavedPostsActivity.class));
                return;
            case 23:
                // toggle() goes through setChecked, so any checked-change listener on the switch
                // runs just as it would for a direct tap on the switch.
                fragment.getBinding().switchAmbientParticles.toggle();
                return;
            case 24:
                fragment.navigateToPage(4, "ABOUT");
                return;
            case 25: {
                // Lists the translation languages; the chosen one is stored as the preferred
                // language (CaseDispatcher kind 17, through Callback2 kind 20).
                final List<LanguageEntry> languages = ChatUtils.languages;
                CharSequence[] labels = new CharSequence[languages.size()];
                for (int i = 0; i < labels.length; i++) {
                    // Each label is the language's flag followed by a space and its name; the
                    // index of the tapped row selects the entry in the same list.
                    labels[i] = languages.get(i).flag + " " + languages.get(i).name;
                }
                new AlertDialog.Builder(fragment.requireContext()).setTitle("Preferred Language")
                        .setItems(labels, (dialog, which) -> new Callback2(new CaseDispatcher(fragment, (byte) 17), languages.get(which), (byte) 20).invoke())
                        .setNegativeButton("Cancel", null).show();
                return;
            }
            case 26:
                fragment.getBinding().switchHideLastSeen.toggle();
                return;
            case 27:
                fragment.getBinding().switchShowDobSettings.toggle();
                return;
            case 28:
                fragment.startActivity(new Intent(fragment.requireContext(), BlockedUsersActivity.class));
                return;
            // Any action byte not handled above, including values past 28, toggles the show-phone
            // switch.
            default:
                fragment.getBinding().switchShowPhoneSettings.toggle();
                return;
        }
    }

    /** The support number of the app config (SupportConfig); null, with a toast, before the server has sent one. */
    private static String supportNumber(SettingsFragment fragment) {
        AppConfigResponse config = AppConfigFetcher.getAppConfig();
        SupportConfig support = config != null ? config.getSupport() : null;
        String number = support != null ? support.getWhatsapp_number() : null;
        if (number == null || number.isBlank()) {
            ErrorNotifier.showToastForFragment(fragment, "Support number is not available yet", ToastType.INFO);
            return null;
        }
        return number;
    }

    /** Starts the intent; when no app can take it, shows the fallback text as a toast instead. */
    private static void openOrToast(SettingsFragment fragment, Intent intent, String fallback) {
        try {
            fragment.startActivity(intent);
        } catch (Exception e) {
            if (e instanceof CancellationException) {
                throw (CancellationException) e;
            }
            ErrorNotifier.showToastForFragment(fragment, fallback, ToastType.INFO);
        }
    }
}
