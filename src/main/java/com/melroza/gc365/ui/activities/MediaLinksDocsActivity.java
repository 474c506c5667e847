/*
 * Shows the shared images and videos, links and documents of one chat in three tabs, each titled
 * with its count. onCreate reads the target user and a display name from the intent extras, sets
 * up the toolbar, gives the ViewPager2 its adapter, attaches the tab mediator and then starts a
 * background task in the activity's lifecycle scope. collectMedia takes a list of ChatMessage,
 * rebuilds the three item lists, reverses them, retitles the tabs and notifies the adapter. It
 * reads binding and pagerAdapter, so it throws if called before onCreate has set them.
 */
package com.melroza.gc365.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityMediaLinksDocsBinding;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.BaseActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.ChatRepository;
import unnamed.ClickHandler;
import unnamed.DocItem;
import unnamed.LinkItem;
import unnamed.MediaTabFactory;
import unnamed.SharedMediaItem;
import unnamed.MixedContentAdapter;
import unnamed.ActivityBackgroundTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import unnamed.WindowInsetsListener2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import unnamed.ToolbarUtils;
import com.google.android.material.tabs.TabLayoutMediator;

public final class MediaLinksDocsActivity extends unnamed.BaseActivity {
    public static final Pattern urlPattern = Pattern.compile("((https?|ftp)://|(www|ftp)\\.)[a-z0-9+&@#/%?=~_|!:,.;]*[a-z0-9+&@#/%=~_|]", 2);
    public ActivityMediaLinksDocsBinding binding;
    public unnamed.ChatRepository helper;
    public String targetUser = "";
    /**
     * Used as the sender of any message whose getSender() is null, and as the toolbar title.
     */
    public String displayName = "";
    /**
     * The three lists are emptied and refilled on each collectMedia call; their sizes feed the tab
     * titles, both here and in the mediator lambda in onCreate.
     */
    public final ArrayList mediaItems = new ArrayList();
    public final ArrayList linkItems = new ArrayList();
    public final ArrayList docItems = new ArrayList();
    public unnamed.MixedContentAdapter pagerAdapter;
    public final Lazy mediaLoader = LazyKt.lazy(new MediaTabFactory(this, (byte) 0));
    public final Lazy linkLoader = LazyKt.lazy(new MediaTabFactory(this, (byte) 1));
    public final Lazy docLoader = LazyKt.lazy(new MediaTabFactory(this, (byte) 2));

    /**
     * The test ignores case because it lowercases with Locale.ROOT, so "Report.PDF" counts. The
     * extension checks look at the very end of the string, so "a.pdf?x=1" is false unless it
     * starts with an uploads/docs/ or uploads/files/ prefix. A null url throws a
     * NullPointerException.
     */
    public static boolean isDocument(String url) {
        String lowerCase = url.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (StringsKt.startsWith(lowerCase, "uploads/docs/", false) || StringsKt.startsWith(lowerCase, "uploads/files/", false) || StringsKt.endsWith(lowerCase, ".pdf", false) || StringsKt.endsWith(lowerCase, ".docx", false) || StringsKt.endsWith(lowerCase, ".doc", false) || StringsKt.endsWith(lowerCase, ".xlsx", false) || StringsKt.endsWith(lowerCase, ".xls", false) || StringsKt.endsWith(lowerCase, ".zip", false) || StringsKt.endsWith(lowerCase, ".txt", false)) {
            return true;
        }
        return false;
    }

    /**
     * Same shape as isDocument. ".mp4" is not in the list, so a bare message path counts as media
     * only under uploads/images/ or uploads/drawings/.
     */
    public static boolean isImage(String url) {
        String lowerCase = url.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (StringsKt.startsWith(lowerCase, "uploads/images/", false) || StringsKt.startsWith(lowerCase, "uploads/drawings/", false) || StringsKt.endsWith(lowerCase, ".jpg", false) || StringsKt.endsWith(lowerCase, ".jpeg", false) || StringsKt.endsWith(lowerCase, ".png", false) || StringsKt.endsWith(lowerCase, ".webp", false) || StringsKt.endsWith(lowerCase, ".gif", false)) {
            return true;
        }
        return false;
    }

    /**
     * One message can add one media item, one document item and several link items. The link step
     * runs only when the message text is neither an image nor a document path.
     */
    public final void collectMedia(List messages) {
        this.mediaItems.clear();
        this.linkItems.clear();
        this.docItems.clear();
        Iterator it = messages.iterator();
        while (it.hasNext()) {
            ChatMessage msg = (ChatMessage) it.next();
            String formattedDate = msg.getDisplayTime();
            String fromUser = msg.getSender();
            if (fromUser == null) {
                fromUser = this.displayName;
            }
            String imgPath = msg.getImagePath();
            // A non-blank image path wins; the message text is tested with isImage only when the
            // image path is null or blank.
            if (imgPath == null || StringsKt.isBlank(imgPath)) {
                if (msg.getMessage() != null && isImage(msg.getMessage())) {
                    // The last argument marks a video: the path ends in ".mp4", ignoring case.
                    this.mediaItems.add(new SharedMediaItem(msg.getId(), msg.getMessage(), fromUser, formattedDate, StringsKt.endsWith(msg.getMessage(), ".mp4", true)));
                }
            } else {
                this.mediaItems.add(new SharedMediaItem(msg.getId(), imgPath, fromUser, formattedDate, StringsKt.endsWith(imgPath, ".mp4", true)));
            }
            String filePath = msg.getFilePath();
            String fileName = msg.getFileName();
            // The file fields are used when either the path or the name is non-blank; otherwise
            // the message text may still count as a document path in the else-if below.
            if ((filePath != null && !StringsKt.isBlank(filePath)) || (fileName != null && !StringsKt.isBlank(fileName))) {
                if (fileName == null) {
                    // The name is the last path segment, so "uploads/files/a/b.pdf" gives "b.pdf".
                    // A path with no "/" is used whole, and a null path gives "Document".
                    fileName = filePath != null ? StringsKt.substringAfterLast(filePath, "/", filePath) : null;
                    if (fileName == null) {
                        fileName = "Document";
                    }
                }
                // When only a file name is given, the stored path is an empty string.
                String docPath = filePath == null ? "" : filePath;
                filePath = fileName;
                // The extension is the text after the last dot, upper-cased: "b.pdf" gives "PDF"
                // and "archive.tar.gz" gives "GZ". A name with no dot gives "DOC".
                String fileExtension = StringsKt.substringAfterLast(filePath, ".", "DOC").toUpperCase(Locale.ROOT);
                fileExtension.getClass();
                String fileSize = msg.getFileSize();
                this.docItems.add(new DocItem(msg.getId(), docPath, fileName, fileSize == null ? "File" : fileSize, fileExtension, formattedDate, fromUser));
            } else if (msg.getMessage() != null && isDocument(msg.getMessage())) {
                // Example: "uploads/docs/x/report.pdf?v=2" passes isDocument through its prefix.
                // This gives "report.pdf?v=2", then "report.pdf" after the query is cut, and
                // extension "PDF". The full message stays as the item's path.
                String cleanPath = StringsKt.substringAfterLast(msg.getMessage(), "/", msg.getMessage());
                String cleanName = StringsKt.substringBefore(cleanPath, "?", cleanPath);
                String fileExtension2 = StringsKt.substringAfterLast(cleanName, ".", "DOC").toUpperCase(Locale.ROOT);
                fileExtension2.getClass();
                this.docItems.add(new DocItem(msg.getId(), msg.getMessage(), cleanName, "Document", fileExtension2, formattedDate, fromUser));
            }
            String message = msg.getMessage();
            if (message != null && !StringsKt.isBlank(message) && !isImage(message) && !isDocument(message)) {
                Matcher matcher = urlPattern.matcher(message);
                while (matcher.find()) {
                    String fullUrl = matcher.group();
                    fullUrl.getClass();
                    if (!StringsKt.startsWith(fullUrl, "http://", true) && !StringsKt.startsWith(fullUrl, "https://", true)) {
                        fullUrl = "https://".concat(fullUrl);
                    }
                    String linkUrl = fullUrl;
                    // Shown domain: the URL's host without "www.", or the whole URL if it can't be parsed
                    String domain;
                    // The pattern allows characters such as "|" that java.net.URI rejects, so
                    // parsing can throw; the catch keeps the item instead of dropping it.
                    try {
                        String host = new URI(linkUrl).getHost();
                        domain = host != null ? StringsKt.removePrefix(host, "www.") : linkUrl;
                    } catch (Exception e) {
                        domain = linkUrl;
                    }
                    String group = matcher.group();
                    group.getClass();
                    String linkText = StringsKt.trim((CharSequence) StringsKt.replace(message, group, "", false)).toString();
                    if (StringsKt.isBlank(linkText)) {
                        // A message that holds only the URL gets null text rather than an empty
                        // string.
                        linkText = null;
                    }
                    this.linkItems.add(new LinkItem(msg.getId(), linkUrl, domain, linkText, formattedDate, fromUser));
                }
            }
        }
        this.mediaItems.getClass();
        // Each list ends up in the reverse of the order of the messages passed in.
        Collections.reverse(this.mediaItems);
        this.linkItems.getClass();
        Collections.reverse(this.linkItems);
        this.docItems.getClass();
        Collections.reverse(this.docItems);
        ActivityMediaLinksDocsBinding activityMediaLinksDocsBinding = this.binding;
        if (activityMediaLinksDocsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getTabAt returns null when that tab does not exist, for example before the mediator has
        // created the tabs; the title is then skipped.
        TabLayout.Tab mediaTab = activityMediaLinksDocsBinding.tabLayoutMedia.getTabAt(0);
        if (mediaTab != null) {
            mediaTab.setText("MEDIA (" + this.mediaItems.size() + ")");
        }
        ActivityMediaLinksDocsBinding activityMediaLinksDocsBinding2 = this.binding;
        if (activityMediaLinksDocsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout.Tab linksTab = activityMediaLinksDocsBinding2.tabLayoutMedia.getTabAt(1);
        if (linksTab != null) {
            linksTab.setText("LINKS (" + this.linkItems.size() + ")");
        }
        ActivityMediaLinksDocsBinding activityMediaLinksDocsBinding3 = this.binding;
        if (activityMediaLinksDocsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout.Tab docsTab = activityMediaLinksDocsBinding3.tabLayoutMedia.getTabAt(2);
        if (docsTab != null) {
            docsTab.setText("DOCS (" + this.docItems.size() + ")");
        }
        // notifyDataSetChanged also makes the attached mediator rebuild its tabs, and its lambda
        // computes the same counted titles.
        unnamed.MixedContentAdapter mixedContentAdapter = this.pagerAdapter;
        if (mixedContentAdapter != null) {
            mixedContentAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // binding must be assigned before anything below reads it; each later access checks it
        // again and throws if it is unset.
        super.onCreate(savedInstanceState);
        ActivityMediaLinksDocsBinding activityMediaLinksDocsBindingInflate = ActivityMediaLinksDocsBinding.inflate(getLayoutInflater());
        activityMediaLinksDocsBindingInflate.getClass();
        this.binding = activityMediaLinksDocsBindingInflate;
        setContentView(activityMediaLinksDocsBindingInflate.getRoot());
        this.helper = new unnamed.ChatRepository(this);
        // A missing extra becomes an empty string, so targetUser is never null.
        String stringExtra = getIntent().getStringExtra("extra_target_user");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.targetUser = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("extra_full_name");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        // A blank full name falls back to the target user, so the title is empty only when both
        // extras are missing or blank.
        if (StringsKt.isBlank(stringExtra2)) {
            stringExtra2 = this.targetUser;
        }
        this.displayName = stringExtra2;
        ActivityMediaLinksDocsBinding activityMediaLinksDocsBinding = this.binding;
        if (activityMediaLinksDocsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMediaLinksDocsBinding.toolbarMedia.setTitle(stringExtra2);
        ActivityMediaLinksDocsBinding activityMediaLinksDocsBinding2 = this.binding;
        if (activityMediaLinksDocsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMediaLinksDocsBinding2.toolbarMedia.setSubtitle("Media, links, and docs");
        ActivityMediaLinksDocsBinding activityMediaLinksDocsBinding3 = this.binding;
        if (activityMediaLinksDocsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Toolbar toolbarMedia = activityMediaLinksDocsBinding3.toolbarMedia;
        toolbarMedia.getClass();
        // The toolbar gets its title and subtitle first and is then handed to the shared toolbar
        // setup.
        ToolbarUtils.setupToolbar(this, toolbarMedia);
        ActivityMediaLinksDocsBinding activityMediaLinksDocsBinding4 = this.binding;
        if (activityMediaLinksDocsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMediaLinksDocsBinding4.toolbarMedia.setNavigationOnClickListener(new unnamed.ClickHandler(this, (byte) 10));
        // The adapter must be set on the pager before attach() below, or attach throws.
        unnamed.MixedContentAdapter mixedContentAdapter = new unnamed.MixedContentAdapter(this, (byte) 3);
        this.pagerAdapter = mixedContentAdapter;
        ActivityMediaLinksDocsBinding activityMediaLinksDocsBinding5 = this.binding;
        if (activityMediaLinksDocsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMediaLinksDocsBinding5.viewPagerMedia.setAdapter(mixedContentAdapter);
        ActivityMediaLinksDocsBinding activityMediaLinksDocsBinding6 = this.binding;
        if (activityMediaLinksDocsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabLayout = activityMediaLinksDocsBinding6.tabLayoutMedia;
        ViewPager2 viewPager = activityMediaLinksDocsBinding6.viewPagerMedia;
        // The mediator names the tabs again on each change of the adapter (collectMedia's
        // notifyDataSetChanged), so it names each with its own count.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(position == 0 ? "MEDIA (" + this.mediaItems.size() + ")" : position == 1 ? "LINKS (" + this.linkItems.size() + ")" : "DOCS (" + this.docItems.size() + ")"));
        // Attaching is done only once: attach throws if already attached or if ViewPager2 has no
        // adapter yet. It links pager and tabs and creates the tabs from the adapter.
        tabLayoutMediator.attach();
        // The task is started last, after binding, pagerAdapter and the tabs exist, which
        // collectMedia needs. lifecycleScope cancels it when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new ActivityBackgroundTask((byte) 1, this).run((kotlin.coroutines.Continuation) continuation));
    }
}
