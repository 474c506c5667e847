package unnamed;

import android.content.Context;

import com.melroza.gc365.api.CallLogEntry;
import com.melroza.gc365.ui.activities.UserProfileActivity;

/**
 * Opens a chat screen for a call log entry when invoked.
 */
public final class StartChatInvoker implements Callback3 {
    public final CallLogEntry entry;
    public final Context context;
    public final boolean isAssistant;
    public final String displayName;

    public StartChatInvoker(Context context, boolean isAssistant, CallLogEntry entry, String displayName) {
        this.context = context;
        this.isAssistant = isAssistant;
        this.entry = entry;
        this.displayName = displayName;
    }

    @Override // unnamed.Callback3
    public final Object invoke() {
        int classInit = UserProfileActivity.CLASS_INIT;
        Context context = this.context;
        // The assistant uses a fixed id and name, while the avatar always comes from the entry.
        String id = this.isAssistant ? "globalai" : this.entry.getTargetUsername();
        String name = this.isAssistant ? "GlobalAI Assistant 👑" : this.displayName;
        String avatar = this.entry.getProfilePic();
        // 65008 is passed through unchanged to chatIntent alongside the explicit arguments.
        context.startActivity(Analytics.chatIntent(context, id, name, avatar, null, null, null, null, null, false, null, 65008));
        return zr2.a;
    }
}
