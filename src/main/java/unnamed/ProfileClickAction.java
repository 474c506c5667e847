/*
 * Handles clicks on a user profile screen, with two behaviours chosen by the constructor used.
 * Action 0 opens the dialer for the value, falling back to copyPhoneNumber if starting it throws.
 * Any other action opens the in-app profile for the username, then tries a browser link to the web
 * profile. If both fail, the click does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melroza.gc365.ui.activities.UserProfileActivity;

public final class ProfileClickAction implements View.OnClickListener {
        // 0 dials the value as a phone number, 1 opens it as a social profile
        public final byte action;
        public final UserProfileActivity activity;
        public final String username;

        /**
         * The argument order selects the action: (activity, username) gives 1, and (username,
         * activity) gives 0.
         */
        public ProfileClickAction(
                UserProfileActivity activity,
                String username
        ) {
            this.action = 1;
            this.activity = activity;
            this.username = username;
        }

        public ProfileClickAction(
                String username,
                UserProfileActivity activity
        ) {
            this.action = 0;
            this.username = username;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            switch (action) {
                case 0: {
                    try {
                        activity.startActivity(new Intent("android.intent.action.DIAL",
                                Uri.parse("tel:".concat(username.replace(" ", "")))));
                    } catch (Exception e) {
                        activity.copyPhoneNumber(username);
                    }
                    return;
                }
                // Reached for action 1, or any value other than 0.
                default: {
                    Context context = activity;
                    try {
                        context.startActivity(MainComponent.createProfileIntent(context, username, null, null, null, null, null, null, null, 16380));
                    } catch (Exception e) {
                        try {
                            // Used only when the in-app profile activity cannot be started.
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://chat.example/@" + username)));
                        } catch (Exception ignored) {}
                    }
                    return;
                }
            }
        }
    }
