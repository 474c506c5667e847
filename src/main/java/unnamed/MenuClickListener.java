/*
 * Toolbar menu handler whose only branch shares a social profile. Item id 101 opens a share
 * chooser whose subject and text name the profile's username; every other item is reported as
 * unhandled and left to the caller.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.melroza.gc365.ui.activities.SocialProfileActivity;

import kotlin.text.StringsKt;

/**
 * Toolbar menu of a screen; kind 4 is the social profile's share item.
 */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final Object target;
    public final byte kind;

    public MenuClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The switch has only a default branch, so every kind takes the profile path, and target
        // must be a SocialProfileActivity or the cast throws.
        switch (this.kind) {
            default: {
                SocialProfileActivity socialProfileActivity = (SocialProfileActivity) target;
                // Only item id 101 shares the profile; other ids report unhandled.
                if (menuItem.getItemId() != 101) {
                    return false;
                }
                // A leading "@" is stripped and spaces trimmed so the share text holds exactly one
                // "@".
                String username = StringsKt.trim(StringsKt.removePrefix(socialProfileActivity.username, "@")).toString();
                // A plain-text SEND intent goes through a chooser, so the user picks the target
                // app each time.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "@" + username + " on ExampleMessenger");
                intent.putExtra("android.intent.extra.TEXT", "Connect with @" + username + " on ExampleMessenger:\nhttps://messenger.example/@" + username);
                socialProfileActivity.startActivity(Intent.createChooser(intent, "Share Profile"));
                return true;
            }
        }
    }
}
