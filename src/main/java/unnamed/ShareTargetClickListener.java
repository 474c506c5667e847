package unnamed;

import android.content.Intent;
import android.view.View;

import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.ui.activities.ShareMediaPreviewActivity;
import com.melroza.gc365.ui.activities.ShareTargetActivity;

import java.util.ArrayList;

/**
 * Buttons of the share target screen: 0 (back) clears the selection or closes the screen, 1 (send)
 * hands the shared file and the picked chats to the preview screen, which sends it.
 */
public final class ShareTargetClickListener implements View.OnClickListener {
    public final ShareTargetActivity activity;
    public final byte kind;

    public ShareTargetClickListener(ShareTargetActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ShareTargetActivity activity = this.activity;
        if (this.kind == 0) {
            activity.clearSelectionOrFinish();
            return;
        }
        if (activity.selectedChats.isEmpty()) {
            return;
        }
        if (activity.cacheFile == null || !activity.cacheFile.exists()) {
            ErrorNotifier.showToast(activity, "Nothing to send yet", ToastType.ERROR);
            return;
        }
        ArrayList<String> users = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (Object value : activity.selectedChats.values()) {
            RecentChat chat = (RecentChat) value;
            users.add(chat.getUsername());
            names.add(chat.getBestDisplayName());
        }
        Intent intent = new Intent(activity, ShareMediaPreviewActivity.class);
        intent.putStringArrayListExtra("extra_target_users", users);
        intent.putStringArrayListExtra("extra_target_names", names);
        intent.putExtra("extra_media_path", activity.cacheFile.getAbsolutePath());
        intent.putExtra("extra_mime_type", activity.mimeType);
        intent.putExtra("extra_initial_caption", activity.sharedText);
        activity.startActivity(intent);
        activity.finish();
    }
}
