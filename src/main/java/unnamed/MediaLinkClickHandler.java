/*
 * Handles taps on items in the media, links and docs screen; every branch returns Unit.
 * User-facing notices go through a NoticeTask on the UI thread while the activity is alive. Once
 * the activity is finishing or destroyed, they fall back to an application-context Toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * kind 0 downloads a DocItem, and kind 1 opens a LinkItem URL. Any other kind shows a
 * SharedMediaItem in MediaViewerActivity. p1 must be the type for the kind.
 */
public final class MediaLinkClickHandler implements Function1 {
    public final MediaLinksDocsActivity activity;

    public final byte kind;

    public MediaLinkClickHandler(MediaLinksDocsActivity mediaLinksDocsActivity, byte kind) {
        this.kind = kind;
        this.activity = mediaLinksDocsActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        // Every branch returns this same Unit instance.
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                DocItem item = (DocItem) p1;
                Pattern pattern = MediaLinksDocsActivity.urlPattern;
                ApiClient client = ApiClient.INSTANCE;
                String url = item.url;
                String fileName = item.fileName;
                // A non-null full media URL replaces the stored one; otherwise the item's url is
                // used as it is.
                String fullMediaUrl = client.getFullMediaUrl(url);
                if (fullMediaUrl != null) {
                    url = fullMediaUrl;
                }
                String message = "Downloading " + fileName + "... \u2b07\ufe0f";
                MediaLinksDocsActivity mediaLinksDocsActivity = this.activity;
                // A finishing or destroyed activity cannot show the notice, so a plain Toast is
                // used, and any failure while showing it is ignored.
                if (!mediaLinksDocsActivity.isFinishing() && !mediaLinksDocsActivity.isDestroyed()) {
                    NoticeTask noticeTask = new NoticeTask(mediaLinksDocsActivity, message, ToastType.INFO, 2400L, (byte) 0);
                    mediaLinksDocsActivity.runOnUiThread(noticeTask);
                } else {
                    try {
                        Toast.makeText(mediaLinksDocsActivity.getApplicationContext(), message, 0).show();
                    } catch (Exception ignored) {
                    }
                }

                ConcurrentHashMap concurrentHashMap = FileDownloadManager.downloadStates;
                // The download starts whichever notice path ran.
                FileDownloadManager.startDownload(mediaLinksDocsActivity, url, fileName, true);
                return result;
            }

            case 1: {
                MediaLinksDocsActivity mediaLinksDocsActivity = this.activity;
                LinkItem mediaDocItem = (LinkItem) p1;
                Pattern pattern = MediaLinksDocsActivity.urlPattern;

                String str3 = mediaDocItem.url;
                try {
                    // ACTION_VIEW lets the system choose an app for the URL. Any exception here,
                    // such as no app handling it, ends in an error notice and not a crash.
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str3));
                    mediaLinksDocsActivity.startActivity(intent2);
                } catch (Exception unused) {
                    String message = "Could not open link: ".concat(str3);

                    // Same fallback as the download branch: an in-app notice while the activity is
                    // alive, otherwise a Toast.
                    if (!mediaLinksDocsActivity.isFinishing() && !mediaLinksDocsActivity.isDestroyed()) {
                        NoticeTask noticeTask2 = new NoticeTask(mediaLinksDocsActivity, message, ToastType.ERROR, 2400L, (byte) 0);
                        mediaLinksDocsActivity.runOnUiThread(noticeTask2);
                    } else {
                        try {
                            Toast.makeText(mediaLinksDocsActivity.getApplicationContext(), message, 0).show();
                        } catch (Exception ignored) {
                        }
                    }
                }

                return result;
            }

            default: {
                SharedMediaItem sharedMediaItem = (SharedMediaItem) p1;
                Pattern pattern = MediaLinksDocsActivity.urlPattern;
                Context context = this.activity;
                // Only the raw URL and the sender name reach the viewer; the id, date and video
                // flag are not passed.
                Intent intent = new Intent(context, MediaViewerActivity.class);
                intent.putExtra("EXTRA_IMAGE_URL", sharedMediaItem.rawUrl);
                intent.putExtra("EXTRA_SENDER_NAME", sharedMediaItem.senderName);
                context.startActivity(intent);
                return result;
            }
        }
    }

}
