/*
 * Handles button clicks on the grouped album screen, with actionType choosing the action. 0 closes
 * the activity, 1 leaves selection mode, 2 shares, 3 forwards, 4 saves to the gallery, and any
 * other value asks to confirm deletion. Actions 2, 3 and 4 first turn activity.selectedPositions
 * into ChatMessage objects from activity.messages, in the set's iteration order, and do nothing if
 * none resolve. The delete action only checks that the position set is non-empty. Sharing prefers
 * local files as Uris and falls back to sharing media links as text.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.app.AlertDialog;

public final class GroupedAlbumActionListener implements View.OnClickListener {
    public final byte actionType;
    public final GroupedAlbumActivity activity;

    public GroupedAlbumActionListener(GroupedAlbumActivity activity, byte actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int defaultIndex;
        switch (actionType) {
            case 0:
                defaultIndex = 0;
                activity.finish();
                break;
            case 1:
                defaultIndex = 0;
                activity.exitSelectionMode();
                break;
            case 2:
                int i = 0;
                GroupedAlbumActivity groupedAlbumActivity = activity;
                Iterable iterable = groupedAlbumActivity.selectedPositions;
                ArrayList arrayList = new ArrayList();
                for (Number num : (Iterable<? extends Number>) iterable) {
                    // getOrNull returns null for an index outside messages, so stale positions are
                    // skipped instead of throwing.
                    ChatMessage chatMessage = (ChatMessage) CollectionsKt.getOrNull(groupedAlbumActivity.messages, num.intValue());
                    if (chatMessage != null) {
                        arrayList.add(chatMessage);
                    }
                }
                if (!arrayList.isEmpty()) {
                    Iterator<Object> it2 = arrayList.iterator();
                    ArrayList arrayList2 = new ArrayList();
                    boolean noVideos = true;
                    boolean noImages = true;
                    while (it2.hasNext()) {
                        ChatMessage chatMessage2 = (ChatMessage) it2.next();
                        // A message whose path resolves to null, or to a file that does not exist,
                        // yields no Uri and is left out of the file share.
                        String resolveLocalMediaPath = groupedAlbumActivity.resolveLocalMediaPath(chatMessage2);
                        Uri uri = null;
                        if (resolveLocalMediaPath != null) {
                            if (StringsKt.startsWith(resolveLocalMediaPath, "content://", false)) {
                                uri = Uri.parse(resolveLocalMediaPath);
                            } else {
                                File file = new File(resolveLocalMediaPath);
                                if (file.exists()) {
                                    try {
                                        uri = FileProvider.getUriForFile(groupedAlbumActivity, groupedAlbumActivity.getPackageName() + ".provider", file);
                                    } catch (Exception e) {
                                        uri = Uri.fromFile(file);
                                    }
                                }
                            }
                        }
                        // Only messages that produced a Uri update noVideos and noImages, so the
                        // MIME type reflects what is actually shared.
                        if (uri != null) {
                            arrayList2.add(uri);
                            if (chatMessage2.isVideoMessage()) {
                                noVideos = false;
                            } else {
                                noImages = false;
                            }
                        }
                    }
                    if (!arrayList2.isEmpty()) {
                        Intent intent = arrayList2.size() == 1 ? new Intent("android.intent.action.SEND") : new Intent("android.intent.action.SEND_MULTIPLE");
                        if (arrayList2.size() == 1) {
                            // For a single share, the MIME type comes from the message that
                            // produced the Uri.
                            intent.setType(noVideos ? "image/*" : "video/*");
                            intent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionsKt.first(arrayList2));
                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                            // chosen app read the content Uris.
                            intent.addFlags(1);
                        } else {
                            intent.setType(noVideos ? "image/*" : noImages ? "video/*" : "*/*");
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList2);
                            intent.addFlags(1);
                        }
                        // The title counts shared Uris, not selected messages. For example, three
                        // selected with one missing file gives "Share 2 items".
                        groupedAlbumActivity.startActivity(Intent.createChooser(intent, "Share " + arrayList2.size() + " items"));
                    } else {
                        // No local files could be shared, so share the media links as text instead
                        ArrayList arrayList3 = new ArrayList();
                        for (Object obj2 : arrayList) {
                            ChatMessage chatMessage3 = (ChatMessage) obj2;
                            String videoPath;
                            // Video messages use the video path, or the file path if that is null;
                            // all others use the image path.
                            if (chatMessage3.isVideoMessage()) {
                                videoPath = chatMessage3.getVideoPath();
                                if (videoPath == null) {
                                    videoPath = chatMessage3.getFilePath();
                                }
                            } else {
                                videoPath = chatMessage3.getImagePath();
                            }
                            // A non-null full URL from ApiClient replaces the raw path; a null
                            // path with no URL is dropped.
                            String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(videoPath);
                            if (fullMediaUrl != null) {
                                videoPath = fullMediaUrl;
                            }
                            if (videoPath != null) {
                                arrayList3.add(videoPath);
                            }
                        }
                        // A limit of -1 means no truncation, so the "..." marker never appears;
                        // each link goes on its own line.
                        String shareText = CollectionsKt.joinToString(arrayList3, "\n", "", "", -1, "...", null);
                        if (!StringsKt.isBlank(shareText)) {
                            Intent intent2 = new Intent("android.intent.action.SEND");
                            intent2.setType("text/plain");
                            intent2.putExtra("android.intent.extra.TEXT", shareText);
                            groupedAlbumActivity.startActivity(Intent.createChooser(intent2, "Share Media"));
                        } else {
                            String str = "No media available to share";
                            // A live activity shows a WARNING NoticeTask on the UI thread;
                            // otherwise a plain Toast is tried and any exception is ignored.
                            if (!groupedAlbumActivity.isFinishing() && !groupedAlbumActivity.isDestroyed()) {
                                groupedAlbumActivity.runOnUiThread(new NoticeTask(groupedAlbumActivity, str, ToastType.WARNING, 2400L, (byte) 0));
                            } else {
                                try {
                                    Toast.makeText(groupedAlbumActivity.getApplicationContext(), (CharSequence) str, Toast.LENGTH_SHORT).show();
                                } catch (Exception e2) {
                                }
                            }
                        }
                    }
                }
                break;
            case 3:
                int i2 = 0;
                Iterable iterable2 = activity.selectedPositions;
                ArrayList arrayList4 = new ArrayList();
                for (Number num2 : (Iterable<? extends Number>) iterable2) {
                    ChatMessage chatMessage4 = (ChatMessage) CollectionsKt.getOrNull(activity.messages, num2.intValue());
                    if (chatMessage4 != null) {
                        arrayList4.add(chatMessage4);
                    }
                }
                if (!arrayList4.isEmpty()) {
                    // Message ids keep selection order; the list is presized from the resolved
                    // message count.
                    ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
                    for (Object obj3 : arrayList4) {
                        arrayList5.add(Long.valueOf(((ChatMessage) obj3).getId()));
                    }
                    boolean any = false;
                    // The scan stops at the first media or attachment message; the result is
                    // passed to the forward picker as a boolean.
                    for (Object obj4 : arrayList4) {
                        if (((ChatMessage) obj4).isMediaOrAttachment()) {
                            any = true;
                            break;
                        }
                    }
                    // DownloadAllAction is given to the picker as its callback; the sheet is shown
                    // under the tag ForwardBottomSheetDialog.
                    new ForwardPickerFragment(0L, any, arrayList5, new DownloadAllAction(activity, (byte) 1), 1).show(activity.getSupportFragmentManager(), "ForwardBottomSheetDialog");
                }
                break;
            case 4:
                int saveIndex = 0;

                GroupedAlbumActivity activity3 = this.activity;
                ArrayList selectedMessages = new ArrayList();
                Iterator it5 = activity3.selectedPositions.iterator();
                while (it5.hasNext()) {
                    ChatMessage chatMessage = (ChatMessage) CollectionsKt.getOrNull(activity3.messages, ((Number) it5.next()).intValue());
                    if (chatMessage != null) {
                        selectedMessages.add(chatMessage);
                    }
                }
                if (!selectedMessages.isEmpty()) {
                    // The count is the number of resolved messages, which can be lower than the
                    // number of selected positions.
                    String str = "Saving " + selectedMessages.size() + " item(s) to Gallery... 📥";
                    if (activity3.isFinishing() || activity3.isDestroyed()) {
                        try {
                            Toast.makeText(activity3.getApplicationContext(), (CharSequence) str, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    } else {
                        activity3.runOnUiThread(new NoticeTask(activity3, str, ToastType.INFO, 2400L, (byte) 0));
                    }
                    Iterator it6 = selectedMessages.iterator();
                    while (it6.hasNext()) {
                        ChatMessage message = (ChatMessage) it6.next();
                        // Each message gets its own IO coroutine in the activity's lifecycle
                        // scope, so saves run concurrently and are cancelled when that lifecycle
                        // is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity3), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MultiTaskLambda(message, activity3, null, (byte) 3));
                    }
                    // Selection mode ends as soon as the coroutines are launched, without waiting
                    // for any save to finish.
                    activity3.exitSelectionMode();
                    break;
                }
                break;
            default:
                defaultIndex = 0;
                GroupedAlbumActivity activity2 = activity;
                LinkedHashSet linkedHashSet = activity2.selectedPositions;
                // The dialog title uses the raw selection size, while the list passed on holds
                // only resolvable messages, so the two counts can differ.
                int size = linkedHashSet.size();
                if (size != 0) {
                    ArrayList arrayList6 = new ArrayList();
                    Iterator it3 = linkedHashSet.iterator();
                    while (it3.hasNext()) {
                        ChatMessage chatMessage5 = (ChatMessage) CollectionsKt.getOrNull(activity2.messages, ((Number) it3.next()).intValue());
                        if (chatMessage5 != null) {
                            arrayList6.add(chatMessage5);
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(activity2).setTitle("Delete " + size + " items?");
                    alertDialogBuilder2.setMessage("Are you sure you want to delete the selected media from your chat?");
                    // DeleteConfirmListener receives the activity, the resolved messages and the
                    // raw size, and runs only when Delete is pressed.
                    alertDialogBuilder2.setPositiveButton("Delete", new DeleteConfirmListener(activity2, arrayList6, size));
                    // A null listener lets Cancel just dismiss the dialog.
                    alertDialogBuilder2.setNegativeButton("Cancel", null);
                    alertDialogBuilder2.show();
                }
        }
    }
}
