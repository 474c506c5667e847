/*
 * When invoked as a Kotlin Function0, opens ChatActivity for a call-log entry and returns Unit.
 * Target id and name come from the entry and the display name, or from fixed assistant values when
 * isAssistant is set. The picture always comes from the entry.
 */
package unnamed;

import android.content.Context;

import com.melroza.gc365.api.CallLogEntry;
import com.melroza.gc365.ui.activities.UserProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Intent;
import com.melroza.gc365.ui.activities.ChatActivity;

public final class StartChatInvoker implements Function0 {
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

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        // Assistant mode replaces only the id and name. The picture extra is still read from the
        // entry, so the entry must be non-null in both modes.
        String id = this.isAssistant ? "globalai" : this.entry.getTargetUsername();
        String name = this.isAssistant ? "GlobalAI Assistant 👑" : this.displayName;
        String avatar = this.entry.getProfilePic();
        Intent intent = new Intent(context, ChatActivity.class);
        // The id, name and picture travel under these fixed extra keys, and any reader must use
        // the same strings.
        intent.putExtra("extra_target_user", id);
        intent.putExtra("extra_target_name", name);
        intent.putExtra("extra_target_pic", avatar);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
