/*
 * Binds one received chat message into a recycled RecyclerView row, choosing among several
 * mutually exclusive layouts: locked time capsule, sticker, view-once card, or the general content
 * path with text, album, image, video, document and voice note parts. bind runs from top to
 * bottom, resetting shared views first and then returning early for locked capsules and stickers,
 * so anything those branches do not set keeps the reset values. Media sizes are looked up in the
 * adapter's static sharedCache, and voice durations in its durationsMs map, before falling back to
 * measuring or to fixed sizes. The document card registers a per-row download listener in
 * FileDownloadManager, and view-once downloads add progress listeners to EphemeralFileCache, which
 * is why the holder keeps fileListener and boundMessageId. bindTranslateGlobe, bindReadAloud and
 * bindViewOnce are called from bind, and updateFileStatus is the one place that turns a download
 * state into the file card's widgets.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ApiModelsKt;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ItemMessageReceivedBinding;
import com.melroza.gc365.stickers.StickerManager;
import com.melroza.gc365.webrtc.CallSignalingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.shape.RoundedCornerTreatment;
import android.text.method.LinkMovementMethod;

/**
 * Holder for incoming messages; every visual property it touches is set on each bind because
 * RecyclerView reuses the same instance for different messages.
 */
public final class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter that owns selection, highlight, playback and translation state, read during bind and
     * passed into every click listener.
     */
    public final MessageAdapter chatHost;
    public final ItemMessageReceivedBinding binding;
    /** The download listener of the file card last bound here, removed when the row is bound again. */
    public ChatItemMenuClickListener fileListener;
    /** Id of the message last bound here, so late download callbacks can tell the row shows another. */
    public long boundMessageId;

    /**
     * Wraps the inflated row and keeps the adapter so bind can read its shared state.
     */
    public ReceivedMessageViewHolder(MessageAdapter chatHost, ItemMessageReceivedBinding itemView) {
        super(itemView.getRoot());
        this.chatHost = chatHost;
        this.binding = itemView;
    }

    /**
     * Static so callers outside bind can refresh the file card with the holder passed in
     * explicitly. Three cases: DOWNLOADING shows the progress views, COMPLETED shows the open
     * icon, and any other status (including failed or idle) shows the download icon. Example:
     * progress 42 with ext "PDF" gives "42% • PDF"; COMPLETED with fSize "2.1 MB" gives "2.1 MB •
     * PDF • Saved". bind passes FileTypeInfo.typeName as ext, so the label carries the type name
     * rather than the raw extension.
     */
    public static final void updateFileStatus(ReceivedMessageViewHolder holder, String ext, BubbleStyle s,
                                              String fSize, DownloadProgress state) {
        ItemMessageReceivedBinding binding = holder.binding;
        int tColor = s.fileIconTint;
        DownloadStatus status = state.status;
        int progress = state.progress;
        // Two progress views are driven together: the circular one replaces the action icon, and
        // the card-wide bar shows the same percentage.
        if (status == DownloadStatus.DOWNLOADING) {
            binding.progressBarFile.setVisibility(View.VISIBLE);
            binding.ivFileAction.setVisibility(View.GONE);
            binding.progressBarFile.setProgress(progress);
            binding.pbFileCardProgress.setVisibility(View.VISIBLE);
            binding.pbFileCardProgress.setProgress(progress);
            binding.tvFileSize.setText(progress + "% • " + ext);
        } else if (status == DownloadStatus.COMPLETED) {
            binding.progressBarFile.setVisibility(View.GONE);
            binding.ivFileAction.setVisibility(View.VISIBLE);
            binding.ivFileAction.setImageResource(R.drawable.ic_file_open);
            // Tint is reapplied on every state change because the icon resource is swapped and the
            // holder may previously have shown another theme.
            binding.ivFileAction.setColorFilter(tColor);
            binding.pbFileCardProgress.setVisibility(View.GONE);
            binding.tvFileSize.setText(fSize + " • " + ext + " • Saved");
        } else {
            binding.progressBarFile.setVisibility(View.GONE);
            binding.ivFileAction.setVisibility(View.VISIBLE);
            binding.ivFileAction.setImageResource(R.drawable.ic_download);
            binding.ivFileAction.setColorFilter(tColor);
            binding.pbFileCardProgress.setVisibility(View.GONE);
            binding.tvFileSize.setText(fSize + " • " + ext);
        }
    }

    public final void bind(ChatMessage msg, String headerText) {
        // Recorded first so asynchronous callbacks created below can compare against it after the
        // row is rebound to another message.
        this.boundMessageId = msg.getId();
        MessageAdapter mA = this.chatHost;
        ConcurrentHashMap<String, Integer> cMs = mA.durationsMs;
        Set<Long> selIds = mA.selectedIds;
        // The selected set holds boxed Long ids, so the primitive id is autoboxed before the
        // lookup.
        boolean isSelMsg = selIds.contains(msg.getId());
        ItemMessageReceivedBinding binding = this.binding;
        Context ctx = binding.getRoot().getContext();
        String recBubbleTheme = mA.resolveBubbleTheme(ctx);
        // Selection is drawn as a dimmed row background plus a bubble-shaped foreground over the
        // card; unselected rows clear both so a recycled row does not keep a previous selection.
        binding.getRoot().setBackgroundColor(isSelMsg ? ChatThemes.getDimmedTextColor(
                binding.getRoot().getContext(), recBubbleTheme) : Color.TRANSPARENT);
        binding.cardMessage.setForeground(isSelMsg ? ChatThemes.createBubbleBackground(
                binding.getRoot().getContext(), recBubbleTheme, false) : null);
        // A null or whitespace-only header hides the date pill, so only the first message of a day
        // needs a non-blank header.
        if (headerText != null && !StringsKt.isBlank(headerText)) {
            binding.tvDateHeader.setVisibility(View.VISIBLE);
            binding.tvDateHeader.setText(headerText);
            ChatThemes.stylePill(binding.tvDateHeader, recBubbleTheme);
        } else {
            binding.tvDateHeader.setVisibility(View.GONE);
        }
        // The bubble theme falls back to "classic" unless the message is VIP and names a non-blank
        // theme; a VIP message with an empty theme still gets "classic".
        String vipThemeName = (ApiModelsKt.isTruthy(msg.isVip()) && msg.getVipTheme() != null &&
                !StringsKt.isBlank(msg.getVipTheme())) ? msg.getVipTheme() : "classic";
        // All later colors come from this style: textColor for body and file name, metaColor for
        // time, tags, badges and reply text, and isThemedGradient decides the reply preview
        // colors.
        BubbleStyle s = ChatThemes.createComposerStyle(binding.getRoot().getContext(),
                vipThemeName);
        boolean darkBg = s.isThemedGradient;
        int textColor = s.textColor;
        GradientDrawable bgDrawable = s.background;
        int tColor = s.metaColor;
        if (msg.isMessageForwarded()) {
            binding.tvForwardedTag.setVisibility(View.VISIBLE);
            binding.tvForwardedTag.setTextColor(tColor);
            binding.tvForwardedTag.setCompoundDrawableTintList(ColorStateList.valueOf(tColor));
        } else binding.tvForwardedTag.setVisibility(View.GONE);
        if (msg.isMessagePinned()) {
            binding.tvPinnedTag.setVisibility(View.VISIBLE);
            binding.tvPinnedTag.setTextColor(tColor);
        } else binding.tvPinnedTag.setVisibility(View.GONE);
        // Only the target message animates, scaling the card up to 1.06 over 220 ms and then
        // running ReceivedCardScaleReset. Every other row is forced back to scale 1 so a recycled
        // view cannot stay enlarged.
        if (mA.highlightedId != null) {
            Long highlighted = mA.highlightedId;
            boolean isTarg = highlighted != null && msg.getId() == highlighted;
            if (isTarg) {
                ViewPropertyAnimator anim = binding.cardMessage.animate().scaleX(1.06f)
                        .scaleY(1.06f).setDuration(220);
                anim.withEndAction(new ReceivedCardScaleReset(this, (byte) 0));
                anim.start();
            } else {
                binding.cardMessage.setScaleX(1f);
                binding.cardMessage.setScaleY(1f);
            }
        } else {
            binding.cardMessage.setScaleX(1f);
            binding.cardMessage.setScaleY(1f);
        }
        // A blank display time shows "Now". The same rule is repeated for the sticker, album,
        // image and video overlay times.
        binding.tvMessageTime.setText(StringsKt.isBlank(msg.getDisplayTime()) ? "Now" : msg.getDisplayTime());
        binding.tvMessageTime.setTextColor(tColor);
        binding.tvEditedBadge.setVisibility(msg.isEditedMessage() ? View.VISIBLE : View.GONE);
        binding.tvEditedBadge.setTextColor(tColor);
        binding.tvMessageText.setTextColor(textColor);
        String fullSender = msg.getEffectiveSender();
        // The sender line appears only in the "global" chat (case-insensitive) or in recipients
        // starting with "group_" (case-sensitive). In one-to-one chats it is always hidden.
        if (StringsKt.equals(msg.getRecipient(), "global", true) ||
                (msg.getRecipient() != null && StringsKt.startsWith(msg.getRecipient(), "group_", false))) {
            if (!StringsKt.isBlank(fullSender)) {
                binding.tvSenderName.setVisibility(View.VISIBLE);
                // Full name wins over the effective sender when present; VIP senders get a crown
                // appended.
                String displaySender = (msg.getSenderFullName() != null && !StringsKt.isBlank(msg.getSenderFullName())) ? msg.getSenderFullName() : fullSender;
                binding.tvSenderName.setText(displaySender + (ApiModelsKt.isTruthy(msg.isVip()) ? " 👑" : ""));
            } else binding.tvSenderName.setVisibility(View.GONE);
        } else binding.tvSenderName.setVisibility(View.GONE);
        // Density converts dp to pixels throughout bind. For example, at density 2.0 a 10 dp
        // padding is 20 px, and (int) truncates fractional results.
        float density = binding.getRoot().getResources().getDisplayMetrics().density;
        boolean isSealedMessage = msg.isTimeCapsule();
        boolean isLockedCapsule = msg.isTimeCapsuleLocked();
        // Reactions and root listeners are cleared up front because the locked-capsule and sticker
        // branches return early and never reach the code that sets them at the end.
        binding.tvReactions.setVisibility(View.GONE);
        binding.getRoot().setOnClickListener(null);
        binding.getRoot().setOnLongClickListener(null);
        // A locked capsule hides every content part and shows only the countdown, unlock hint and
        // time. The return below also skips reactions, root listeners, the file-listener removal
        // and the final long-click wiring.
        if (isLockedCapsule) {
            binding.layoutStickerView.setVisibility(View.GONE);
            binding.layoutMessageContent.setVisibility(View.VISIBLE);
            binding.cardMessage.setBackground(bgDrawable);
            binding.cardMessage.setForeground(null);
            binding.cardMessage.setPadding(0, 0, 0, 0);
            // Padding values here match the plain-text bubble branch further down, so a locked
            // capsule keeps the same bubble size as a text message.
            binding.layoutMessageContent.setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (4 * density));
            binding.layoutTimeCapsuleLocked.setVisibility(View.VISIBLE);
            binding.layoutTimeCapsuleUnlockedBadge.setVisibility(View.GONE);
            long remainingSec = msg.getRemainingCapsuleSeconds();
            binding.tvCapsuleCountdown.setText(MessageAdapter.formatCapsuleCountdown(remainingSec));
            // When the unlock time is null, the generic text "scheduled time" is shown instead.
            binding.tvCapsuleUnlockHint.setText("Unlocks on " + (msg.getTimeCapsuleUnlockAt() != null ? msg.getTimeCapsuleUnlockAt() : "scheduled time"));
            binding.tvMessageText.setVisibility(View.GONE);
            binding.layoutTranslateGlobe.setVisibility(View.GONE);
            binding.layoutReadAloud.setVisibility(View.GONE);
            binding.layoutAnimatedEmojis.setVisibility(View.GONE);
            binding.cardMediaAlbum.cardMediaAlbumRoot.setVisibility(View.GONE);
            binding.cardMediaImage.setVisibility(View.GONE);
            binding.cardMediaVideo.setVisibility(View.GONE);
            binding.cardMediaFile.setVisibility(View.GONE);
            binding.cardMediaAudio.setVisibility(View.GONE);
            binding.layoutReplyPreview.setVisibility(View.GONE);
            binding.layoutPulseQuotePreview.setVisibility(View.GONE);
            binding.layoutViewOnce.setVisibility(View.GONE);
            binding.layoutMessageMeta.setVisibility(View.VISIBLE);
            binding.layoutMessageMeta.setBackground(null);
            binding.layoutMessageMeta.setBackgroundTintList(null);
            binding.layoutMessageMeta.setPadding(0, 0, 0, 0);
            binding.tvMessageTime.setText(StringsKt.isBlank(msg.getDisplayTime()) ? "Now" : msg.getDisplayTime());
            binding.tvMessageTime.setTextColor(tColor);
            binding.tvMessageTime.setTextSize(11f);
            binding.tvMessageTime.setTypeface(null, android.graphics.Typeface.NORMAL);
            binding.tvMessageTime.setShadowLayer(0f, 0f, 0f, 0);
            binding.tvEditedBadge.setVisibility(View.GONE);
            // The same click and long-click listener objects go on both the locked layout and the
            // card, so tapping anywhere on the bubble triggers the same unlock handling.
            MultiActionClickListener unlockAction = new MultiActionClickListener(mA, msg, this, (byte)11);
            MessageLongClickListener unlockLong = new MessageLongClickListener(mA, msg, this, (byte)4);
            binding.layoutTimeCapsuleLocked.setOnClickListener(unlockAction);
            binding.layoutTimeCapsuleLocked.setOnLongClickListener(unlockLong);
            binding.cardMessage.setOnClickListener(unlockAction);
            binding.cardMessage.setOnLongClickListener(unlockLong);
            return;
        }
        binding.layoutTimeCapsuleLocked.setVisibility(View.GONE);
        // Capsule messages that reach this point are already unlocked, so the badge marks a
        // capsule whose content is now visible.
        binding.layoutTimeCapsuleUnlockedBadge.setVisibility(isSealedMessage ? View.VISIBLE : View.GONE);
        if (msg.isStickerMessage()) {
            // A null asset path becomes "" so the helpers below never see null. substringAfterLast
            // returns the whole string when there is no "/".
            String stickerRef = msg.getStickerAssetPath() != null ? msg.getStickerAssetPath() : "";
            String resolvedStickerUri = StickerManager.Companion.resolveStickerUri(stickerRef);
            String stickerFileName = StringsKt.substringAfterLast(stickerRef, "/", stickerRef);
            String backupStickerUrl = null;
            // A fallback URL under "Stickers/" is built only for relative references. For example,
            // "packs/cat/wave.webp" yields "Stickers/wave.webp" passed to getFullMediaUrl; an
            // http(s) reference gets no fallback.
            if (!StringsKt.startsWith(stickerRef, "http://", false) &&
                    !StringsKt.startsWith(stickerRef, "https://", false) &&
                    !StringsKt.isBlank(stickerFileName)) {
                backupStickerUrl = ApiClient.INSTANCE.getFullMediaUrl("Stickers/" + stickerFileName);
            }
            binding.layoutStickerView.setVisibility(View.VISIBLE);
            binding.layoutMessageContent.setVisibility(View.GONE);
            // Stickers render without a bubble, so the time gets white text with a dark shadow to
            // stay readable over any chat background.
            binding.cardMessage.setBackground(null);
            binding.cardMessage.setForeground(null);
            binding.cardMessage.setPadding(0, 0, 0, 0);
            binding.tvStickerTime.setText(StringsKt.isBlank(msg.getDisplayTime()) ? "Now" : msg.getDisplayTime());
            binding.tvStickerTime.setTextColor(Color.WHITE);
            binding.tvStickerTime.setShadowLayer(3.5f, 0f, 1.2f, Color.parseColor("#B0000000"));
            RequestBuilder<Drawable> primaryRequest = Glide.with(binding.getRoot().getContext()).load(resolvedStickerUri).diskCacheStrategy(DiskCacheStrategy.DATA);
            RequestBuilder<Drawable> stickerFinalReq = primaryRequest;
            // The backup request is attached as Glide's error request only when it differs from
            // the primary URI, so Glide tries it only after the primary load fails and never loads
            // the same URL twice.
            if (backupStickerUrl != null && !StringsKt.isBlank(backupStickerUrl) &&
                    !Intrinsics.areEqual(resolvedStickerUri, backupStickerUrl)) {
                RequestBuilder<Drawable> backupRequest = Glide.with(binding.getRoot().getContext()).load(backupStickerUrl).diskCacheStrategy(DiskCacheStrategy.DATA);
                stickerFinalReq = primaryRequest.error(backupRequest);
            }
            stickerFinalReq.into(binding.ivStickerImage);
            // The sticker image and the card share one click and one long-click listener, so
            // either target behaves the same; the early return keeps the end-of-bind listeners
            // from replacing them.
            ChatMessageClickListener stClick = new ChatMessageClickListener(mA, msg, (byte)6);
            MessageLongClickListener stLong = new MessageLongClickListener(mA, msg, this, (byte)7);
            binding.ivStickerImage.setOnClickListener(stClick);
            binding.ivStickerImage.setOnLongClickListener(stLong);
            binding.cardMessage.setOnClickListener(stClick);
            binding.cardMessage.setOnLongClickListener(stLong);
            return;
        }
        binding.layoutStickerView.setVisibility(View.GONE);
        binding.layoutMessageContent.setVisibility(View.VISIBLE);
        // A null message body is treated as empty text.
        String rawText = msg.getMessage() != null ? msg.getMessage() : "";
        // A pulse quote wraps the real text; when it parses and carries content, that content is
        // displayed instead of the raw string.
        PulseQuoteData parsedReplyReceived = MessageContentHelper.parsePulseQuote(rawText);
        String safeText = rawText;
        if (parsedReplyReceived != null && parsedReplyReceived.content != null) safeText = parsedReplyReceived.content;
        CallSignalingHelper callHelper = CallSignalingHelper.INSTANCE;
        // Call-signal payloads are replaced by a readable call summary before any size, emoji or
        // translation logic sees them.
        if (callHelper.isCallSignal(safeText)) safeText = callHelper.formatCallSummary(safeText, false);
        // The key for translation, markdown and TTS state uses the server id when non-zero.
        // Otherwise it uses the text's hashCode; for example "hi" gives 3329. With no text at all,
        // the current time is used.
        long safeId = msg.getId() != 0 ? msg.getId() : (msg.getMessage() != null ? msg.getMessage().hashCode() : System.currentTimeMillis());
        // Attachments here are only image, file or audio paths; a video path alone does not count.
        boolean hasAtt = (msg.getImagePath() != null && !StringsKt.isBlank(msg.getImagePath())) ||
                (msg.getFilePath() != null && !StringsKt.isBlank(msg.getFilePath())) ||
                (msg.getAudioPath() != null && !StringsKt.isBlank(msg.getAudioPath()));
        // Blank text with an attachment hides the text view and translate globe; the attachment
        // parts carry the message.
        boolean usedCompound = StringsKt.isBlank(safeText) && hasAtt;
        if (usedCompound) {
            binding.tvMessageText.setVisibility(View.GONE);
            binding.layoutTranslateGlobe.setVisibility(View.GONE);
        } else {
            binding.tvMessageText.setVisibility(View.VISIBLE);
            // The text size depends on the content, and on whether the pulse quote is a reaction.
            float targetSize = MessageContentHelper.messageTextSize(safeText, parsedReplyReceived != null && parsedReplyReceived.isReaction);
            binding.tvMessageText.setTextSize(targetSize);
            boolean translated = ChatUtils.isTranslated(safeId);
            String translation = ChatUtils.getTranslation(safeId);
            // A stored translation is shown only when the message is marked translated and the
            // translation is non-blank; otherwise the original text is shown.
            String finalMessageText = (translated && translation != null && !StringsKt.isBlank(translation)) ? translation : safeText;
            // LinkMovementMethod is needed for clickable spans produced by MarkdownFormatter to
            // receive taps.
            binding.tvMessageText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvMessageText.setText(MarkdownFormatter.format(binding.getRoot().getContext(), safeId, finalMessageText, false,
                    new Callback2(mA, this, (byte) 11)));
            // Both helpers re-check their own hide conditions, so they can also be called again
            // later for this row without going through bind.
            bindTranslateGlobe(msg, safeId, safeText, parsedReplyReceived);
            bindReadAloud(msg, safeId, safeText, parsedReplyReceived);
        }
        // View-once rows hide every media card and text and show only the view-once card. The
        // content and reply previews in the else branch are skipped entirely.
        if (msg.isViewOnceMessage()) {
            binding.cardMessage.setPadding(0, 0, 0, 0);
            binding.layoutMessageContent.setPadding((int) (8 * density), (int) (4 * density), (int) (8 * density), (int) (2 * density));
            binding.layoutViewOnce.setVisibility(View.VISIBLE);
            binding.cardMediaAlbum.cardMediaAlbumRoot.setVisibility(View.GONE);
            binding.cardMediaImage.setVisibility(View.GONE);
            binding.cardMediaVideo.setVisibility(View.GONE);
            binding.cardMediaFile.setVisibility(View.GONE);
            binding.cardMediaAudio.setVisibility(View.GONE);
            binding.tvMessageText.setVisibility(View.GONE);
            binding.layoutTranslateGlobe.setVisibility(View.GONE);
            binding.layoutReadAloud.setVisibility(View.GONE);
            bindViewOnce(msg);
        } else {
            // Albums need more than one item; a single-item album falls through to the single
            // image or video path.
            boolean isAlbum = msg.getAlbumMedia() != null && !msg.getAlbumMedia().isEmpty() && msg.getAlbumMedia().size() > 1;
            String fileVid = msg.getVideoPath();
            // Messages without a video path still count as video when the file path ends in .mp4,
            // .mkv, .mov or .3gp, compared case-insensitively.
            if (fileVid == null) {
                String oldF = msg.getFilePath();
                if (oldF != null && (StringsKt.endsWith(oldF, ".mp4", true) || StringsKt.endsWith(oldF, ".mkv", true) ||
                        StringsKt.endsWith(oldF, ".mov", true) || StringsKt.endsWith(oldF, ".3gp", true))) fileVid = oldF;
            }
            ApiClient c = ApiClient.INSTANCE;
            String finalFileVid = c.getFullMediaUrl(fileVid);
            // A video needs both the video flag and a resolvable URL. Album messages never show
            // the single video card, even when they carry a video.
            boolean hasVideo = msg.isVideoMessage() && finalFileVid != null && !StringsKt.isBlank(finalFileVid);
            String fileImg = c.getFullMediaUrl(msg.getImagePath());
            // The image URL is resolved against the message and file name, so a locally available
            // copy can be used; the exact choice is made inside MessageContentHelper.
            String finalFileImg = MessageContentHelper.resolveMediaUrl(binding.getRoot().getContext(), msg, fileImg, msg.getFileName());
            boolean hasImg = finalFileImg != null && !StringsKt.isBlank(finalFileImg) && !isAlbum;
            hasVideo = hasVideo && !isAlbum;
            boolean hasMedia = hasImg || hasVideo || isAlbum;
            boolean noText = StringsKt.isBlank(safeText);
            String fileDoc = c.getFullMediaUrl(msg.getFilePath());
            String finalFileDoc = MessageContentHelper.resolveMediaUrl(binding.getRoot().getContext(), msg, fileDoc, msg.getFileName());
            // Video messages never show the document card, even though their file path may
            // resolve, so the same media is not drawn twice.
            boolean hasFile = finalFileDoc != null && !StringsKt.isBlank(finalFileDoc) && !msg.isVideoMessage();
            boolean hasReply = (msg.getReplyToText() != null && !StringsKt.isBlank(msg.getReplyToText())) || parsedReplyReceived != null;
            // Shadow mode is media with no text and no reply: the bubble is dropped and the time
            // moves onto an overlay on the media.
            boolean isShadowMode = hasMedia && noText && !hasReply;
            long efCount = MessageContentHelper.countEmojis(safeText);
            // Animated-emoji layout applies only to pure emoji text: at least one emoji, and no
            // reply, media, file or album.
            boolean isEfMsg = (efCount > 0) && !hasReply && !hasMedia && !hasFile && !isAlbum;
            // Shared meta and time styling is reset to the plain look before the branches below,
            // because a recycled row may carry the emoji or shadow styling.
            binding.layoutViewOnce.setVisibility(View.GONE);
            binding.cardMessage.setPadding(0, 0, 0, 0);
            binding.cardMessage.setMinimumWidth((int) (75 * density));
            binding.layoutMessageMeta.setBackground(null);
            binding.layoutMessageMeta.setBackgroundTintList(null);
            binding.layoutMessageMeta.setPadding(0, 0, 0, 0);
            binding.tvMessageTime.setTextSize(11f);
            binding.layoutAnimatedEmojis.setVisibility(View.GONE);
            binding.tvMessageTime.setTextColor(tColor);
            binding.tvMessageTime.setTypeface(null, android.graphics.Typeface.NORMAL);
            binding.tvMessageTime.setShadowLayer(0f, 0f, 0f, 0);
            binding.tvEditedBadge.setTextColor(tColor);
            binding.tvEditedBadge.setShadowLayer(0f, 0f, 0f, 0);
            // Night mode picks a lighter media stroke
            int currentNightMode = binding.getRoot().getContext().getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
            int premiumStrokeColor = currentNightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES
                    ? Color.parseColor("#44FFFFFF") : Color.parseColor("#33000000");
            int imgMetaBgColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.chat_panel_bg);
            // The four branches are exclusive and checked in order: shadow media, media with text,
            // document, then emoji or plain text.
            if (isShadowMode) {
                binding.layoutMessageContent.setPadding(0, 0, 0, 0);
                binding.cardMessage.setBackground(null);
                binding.cardMessage.setForeground(null);
                binding.layoutMessageMeta.setVisibility(View.GONE);
                binding.layoutTranslateGlobe.setVisibility(View.GONE);
                binding.layoutReadAloud.setVisibility(View.GONE);
                // Text margins are changed only when the parent is a LinearLayout. In this branch
                // the params object is mutated without calling setLayoutParams, so the change
                // takes effect on the next layout pass.
                android.view.ViewGroup.LayoutParams lpTv = binding.tvMessageText.getLayoutParams();
                if (lpTv instanceof android.widget.LinearLayout.LayoutParams) {
                    android.widget.LinearLayout.LayoutParams tLayoutP = (android.widget.LinearLayout.LayoutParams) lpTv;
                    tLayoutP.setMargins(0, 0, 0, 0);
                }
                binding.viewImageBottomScrim.setVisibility(View.VISIBLE);
                binding.viewVideoBottomScrim.setVisibility(View.VISIBLE);
                // Frameless media gets its own 1.5 dp stroke, 8 dp elevation and 16 dp radius on
                // all corners to stand out without a bubble. The non-shadow branches set stroke
                // and elevation back to zero.
                binding.cardMediaImage.setStrokeWidth((int) (1.5f * density));
                binding.cardMediaImage.setStrokeColor(premiumStrokeColor);
                binding.cardMediaImage.setCardElevation(8 * density);
                binding.cardMediaImage.setCardBackgroundColor(imgMetaBgColor);
                binding.cardMediaVideo.setStrokeWidth((int) (1.5f * density));
                binding.cardMediaVideo.setStrokeColor(premiumStrokeColor);
                binding.cardMediaVideo.setCardElevation(8 * density);
                binding.cardMediaVideo.setCardBackgroundColor(imgMetaBgColor);
                float aPx = 16 * density;
                binding.cardMediaImage.setShapeAppearanceModel(
                        binding.cardMediaImage.getShapeAppearanceModel().toBuilder()
                                .setAllCornerSizes(aPx).build());
                binding.cardMediaImage.setClipToOutline(true);
                binding.cardMediaVideo.setShapeAppearanceModel(
                        binding.cardMediaVideo.getShapeAppearanceModel().toBuilder()
                                .setAllCornerSizes(aPx).build());
                binding.cardMediaVideo.setClipToOutline(true);
            } else if (hasMedia) {
                binding.layoutMessageContent.setPadding(0, 0, 0, 0);
                binding.cardMessage.setBackground(bgDrawable); // Ensure bubble background is set!
                binding.layoutMessageMeta.setVisibility(View.VISIBLE);

                android.view.ViewGroup.LayoutParams lpTv = binding.tvMessageText.getLayoutParams();
                if (lpTv instanceof android.widget.LinearLayout.LayoutParams) {
                    android.widget.LinearLayout.LayoutParams tLayoutP = (android.widget.LinearLayout.LayoutParams) lpTv;
                    tLayoutP.setMargins((int) (10 * density), (int) (6 * density), (int) (10 * density), 0);
                    binding.tvMessageText.setLayoutParams(tLayoutP);
                }
                // Caption width is capped at 175 dp so text under media does not stretch the
                // bubble wider; the other branches reset this to Integer.MAX_VALUE.
                binding.tvMessageText.setMaxWidth((int) (175 * density));

                android.view.ViewGroup.LayoutParams lpMeta = binding.layoutMessageMeta.getLayoutParams();
                if (lpMeta instanceof android.widget.LinearLayout.LayoutParams) {
                    android.widget.LinearLayout.LayoutParams mLayoutP = (android.widget.LinearLayout.LayoutParams) lpMeta;
                    mLayoutP.setMargins(0, (int) (1 * density), (int) (10 * density), (int) (4 * density));
                    binding.layoutMessageMeta.setLayoutParams(mLayoutP);
                }
                binding.cardMediaImage.setStrokeWidth(0);
                binding.cardMediaImage.setCardElevation(0);
                binding.cardMediaImage.setCardBackgroundColor(Color.TRANSPARENT);
                binding.cardMediaVideo.setStrokeWidth(0);
                binding.cardMediaVideo.setCardElevation(0);
                binding.cardMediaVideo.setCardBackgroundColor(Color.TRANSPARENT);
                binding.viewImageBottomScrim.setVisibility(View.GONE);
                binding.viewVideoBottomScrim.setVisibility(View.GONE);
                float aPx = 16 * density;
                binding.cardMediaImage.setShapeAppearanceModel(
                        binding.cardMediaImage.getShapeAppearanceModel().toBuilder()
                                .setTopLeftCorner(new RoundedCornerTreatment()).setTopLeftCornerSize(aPx)
                                .setTopRightCorner(new RoundedCornerTreatment()).setTopRightCornerSize(aPx)
                                .setBottomLeftCorner(new RoundedCornerTreatment()).setBottomLeftCornerSize(0)
                                .setBottomRightCorner(new RoundedCornerTreatment()).setBottomRightCornerSize(0).build());
                binding.cardMediaImage.setClipToOutline(true);
                binding.cardMediaVideo.setShapeAppearanceModel(
                        binding.cardMediaVideo.getShapeAppearanceModel().toBuilder()
                                .setTopLeftCorner(new RoundedCornerTreatment()).setTopLeftCornerSize(aPx)
                                .setTopRightCorner(new RoundedCornerTreatment()).setTopRightCornerSize(aPx)
                                .setBottomLeftCorner(new RoundedCornerTreatment()).setBottomLeftCornerSize(0)
                                .setBottomRightCorner(new RoundedCornerTreatment()).setBottomRightCornerSize(0).build());
                binding.cardMediaVideo.setClipToOutline(true);
            } else if (hasFile) {
                binding.tvMessageText.setMaxWidth(Integer.MAX_VALUE);
                binding.layoutMessageContent.setPadding((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
                binding.cardMessage.setBackground(bgDrawable);
                binding.layoutMessageMeta.setVisibility(View.VISIBLE);
                android.view.ViewGroup.LayoutParams lpTv = binding.tvMessageText.getLayoutParams();
                if (lpTv instanceof android.widget.LinearLayout.LayoutParams) {
                    android.widget.LinearLayout.LayoutParams tLayoutP = (android.widget.LinearLayout.LayoutParams) lpTv;
                    tLayoutP.setMargins((int) (6 * density), (int) (4 * density), (int) (6 * density), 0);
                    binding.tvMessageText.setLayoutParams(tLayoutP);
                }
                android.view.ViewGroup.LayoutParams lpMeta = binding.layoutMessageMeta.getLayoutParams();
                if (lpMeta instanceof android.widget.LinearLayout.LayoutParams) {
                    android.widget.LinearLayout.LayoutParams mLayoutP = (android.widget.LinearLayout.LayoutParams) lpMeta;
                    mLayoutP.setMargins(0, (int) (1 * density), (int) (4 * density), (int) (2 * density));
                    binding.layoutMessageMeta.setLayoutParams(mLayoutP);
                }
            }
            else {
                binding.tvMessageText.setMaxWidth(Integer.MAX_VALUE);
                // Pure emoji messages drop the bubble and minimum width and draw the time in bold
                // white with a shadow, since no bubble color sits behind it.
                if (isEfMsg) {
                    ArrayList<String> emojis = MessageContentHelper.extractEmojis(safeText);
                    // If the animated emoji views cannot be bound, the plain text view stays
                    // visible so the emoji still appear as text.
                    boolean bindSuccessful = MessageContentHelper.bindAnimatedEmojis(binding.getRoot().getContext(), emojis, binding.layoutAnimatedEmojis, binding.ivAnimatedEmoji1, binding.ivAnimatedEmoji2, binding.ivAnimatedEmoji3, binding.tvMessageText, density);
                    if (!bindSuccessful) {
                        binding.layoutAnimatedEmojis.setVisibility(View.GONE);
                        binding.tvMessageText.setVisibility(View.VISIBLE);
                    }
                    binding.cardMessage.setBackground(null);
                    binding.cardMessage.setForeground(null);
                    binding.cardMessage.setMinimumWidth(0);
                    binding.layoutMessageContent.setPadding((int) (4 * density), (int) (2 * density), (int) (4 * density), (int) (2 * density));
                    binding.layoutMessageMeta.setVisibility(View.VISIBLE);
                    binding.layoutMessageMeta.setBackground(null);
                    binding.layoutMessageMeta.setBackgroundTintList(null);
                    binding.layoutMessageMeta.setPadding(0, 0, 0, 0);
                    binding.tvMessageTime.setTextColor(Color.WHITE);
                    binding.tvMessageTime.setTextSize(11f);
                    binding.tvMessageTime.setTypeface(null, android.graphics.Typeface.BOLD);
                    binding.tvMessageTime.setShadowLayer(3.5f, 0f, 1.2f, Color.parseColor("#B0000000"));
                    binding.tvEditedBadge.setTextColor(Color.parseColor("#E0E0E0"));
                    binding.tvEditedBadge.setShadowLayer(3.5f, 0f, 1.2f, Color.parseColor("#B0000000"));
                    binding.layoutTranslateGlobe.setVisibility(View.GONE);
                    binding.layoutReadAloud.setVisibility(View.GONE);
                    android.view.ViewGroup.LayoutParams lpTv = binding.tvMessageText.getLayoutParams();
                    if (lpTv instanceof android.widget.LinearLayout.LayoutParams) {
                        android.widget.LinearLayout.LayoutParams tLayoutP = (android.widget.LinearLayout.LayoutParams) lpTv;
                        tLayoutP.setMargins(0, 0, 0, 0);
                        binding.tvMessageText.setLayoutParams(tLayoutP);
                    }
                    android.view.ViewGroup.LayoutParams lpMeta = binding.layoutMessageMeta.getLayoutParams();
                    if (lpMeta instanceof android.widget.LinearLayout.LayoutParams) {
                        android.widget.LinearLayout.LayoutParams mLayoutP = (android.widget.LinearLayout.LayoutParams) lpMeta;
                        mLayoutP.setMargins(0, (int) (2 * density), (int) (2 * density), (int) (2 * density));
                        mLayoutP.gravity = Gravity.END;
                        binding.layoutMessageMeta.setLayoutParams(mLayoutP);
                    }
                } else {
                    // Plain text keeps the 75 dp minimum bubble width and 10/6/10/4 dp padding,
                    // and the meta row is right-aligned with END gravity.
                    binding.layoutAnimatedEmojis.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.VISIBLE);
                    binding.cardMessage.setMinimumWidth((int) (75 * density));
                    binding.layoutMessageContent.setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (4 * density));
                    binding.cardMessage.setBackground(bgDrawable);
                    binding.layoutMessageMeta.setVisibility(View.VISIBLE);
                    binding.layoutMessageMeta.setBackground(null);
                    binding.layoutMessageMeta.setBackgroundTintList(null);
                    binding.layoutMessageMeta.setPadding(0, 0, 0, 0);
                    binding.tvMessageTime.setTextColor(tColor);
                    binding.tvMessageTime.setTextSize(11f);
                    binding.tvMessageTime.setTypeface(null, android.graphics.Typeface.NORMAL);
                    binding.tvMessageTime.setShadowLayer(0f, 0f, 0f, 0);
                    binding.tvEditedBadge.setTextColor(tColor);
                    // Only this branch sets the edited badge to italic. Other branches change its
                    // color and shadow but not its typeface, so it keeps whatever typeface it last
                    // had.
                    binding.tvEditedBadge.setTypeface(null, android.graphics.Typeface.ITALIC);
                    binding.tvEditedBadge.setShadowLayer(0f, 0f, 0f, 0);
                    android.view.ViewGroup.LayoutParams lpTv = binding.tvMessageText.getLayoutParams();
                    if (lpTv instanceof android.widget.LinearLayout.LayoutParams) {
                        android.widget.LinearLayout.LayoutParams tLayoutP = (android.widget.LinearLayout.LayoutParams) lpTv;
                        tLayoutP.setMargins(0, 0, 0, 0);
                        binding.tvMessageText.setLayoutParams(tLayoutP);
                    }
                    android.view.ViewGroup.LayoutParams lpMeta = binding.layoutMessageMeta.getLayoutParams();
                    if (lpMeta instanceof android.widget.LinearLayout.LayoutParams) {
                        android.widget.LinearLayout.LayoutParams mLayoutP = (android.widget.LinearLayout.LayoutParams) lpMeta;
                        mLayoutP.setMargins(0, (int) (1 * density), 0, 0);
                        mLayoutP.gravity = Gravity.END;
                        binding.layoutMessageMeta.setLayoutParams(mLayoutP);
                    }
                }
            }
            if (isAlbum) {
                binding.cardMediaAlbum.cardMediaAlbumRoot.setVisibility(View.VISIBLE);
                binding.cardMediaImage.setVisibility(View.GONE);
                binding.cardMediaVideo.setVisibility(View.GONE);
                // Album cells are built by the adapter; the false flag is passed for the received
                // side.
                mA.bindAlbumGrid(binding.cardMediaAlbum, msg.getAlbumMedia(), false);
                // An album with no caption drops the bubble. With a reply but no caption, shadow
                // mode is off, yet the bubble is still removed here.
                if (noText) {
                    binding.cardMessage.setBackground(null);
                    binding.cardMessage.setForeground(null);
                    binding.layoutMessageContent.setPadding(0, 0, 0, 0);
                }
                // Overlay time on the album is shown only in shadow mode, and the tick marks are
                // hidden on this received-message overlay.
                if (isShadowMode) {
                    binding.cardMediaAlbum.layoutAlbumOverlayMeta.setVisibility(View.VISIBLE);
                    binding.cardMediaAlbum.tvAlbumOverlayTime.setText(StringsKt.isBlank(msg.getDisplayTime()) ? "Now" : msg.getDisplayTime());
                    binding.cardMediaAlbum.tvAlbumOverlayTicks.setVisibility(View.GONE);
                } else {
                    binding.cardMediaAlbum.layoutAlbumOverlayMeta.setVisibility(View.GONE);
                }
            } else {
                binding.cardMediaAlbum.cardMediaAlbumRoot.setVisibility(View.GONE);
                binding.cardMediaAlbum.layoutAlbumOverlayMeta.setVisibility(View.GONE);
                if (hasImg) {
                    binding.cardMediaImage.setVisibility(View.VISIBLE);
                    if (isShadowMode) {
                        binding.layoutImageOverlayMeta.setVisibility(View.VISIBLE);
                        binding.tvImageOverlayTime.setText(StringsKt.isBlank(msg.getDisplayTime()) ? "Now" : msg.getDisplayTime());
                        binding.tvImageOverlayTicks.setVisibility(View.GONE);
                    } else {
                        binding.layoutImageOverlayMeta.setVisibility(View.GONE);
                    }
                    binding.viewImageBlurOverlay.setVisibility(View.GONE);
                    binding.layoutMediaDownload.setVisibility(View.GONE);
                    Context finalCtx = binding.getRoot().getContext();
                    // The image path falls back to the file path, then to "". If no full URL can
                    // be built from it, the resolved display URL is used for downloads.
                    String remoteImgPath = msg.getImagePath() != null ? msg.getImagePath() : (msg.getFilePath() != null ? msg.getFilePath() : "");
                    String primaryImgUrl = c.getFullMediaUrl(remoteImgPath);
                    if (primaryImgUrl == null) primaryImgUrl = finalFileImg != null ? finalFileImg : "";
                    String thumbRelPath = msg.getThumbnailPath();
                    String targetThumbUrl = c.getFullMediaUrl(thumbRelPath);
                    // A missing thumbnail URL means the full image URL is loaded and used as the
                    // size-cache key.
                    if (targetThumbUrl == null) targetThumbUrl = finalFileImg;
                    ConcurrentHashMap cc = MessageAdapter.sharedCache;
                    // Size lookup order: shared cache by thumbnail (or image) URL, then width and
                    // height from the message, then measuring the file, then a fixed 195x150 dp
                    // box. For example, at density 3 the fallback box is 585x450 px.
                    Pair cachedSize = (Pair) cc.get(targetThumbUrl != null ? targetThumbUrl : finalFileImg);
                    if (cachedSize != null) {
                        MessageContentHelper.applyMediaSize(binding.cardMediaImage, binding.ivMessageImage, ((Number) cachedSize.getFirst()).intValue(), ((Number) cachedSize.getSecond()).intValue());
                    } else {
                        Integer explicitWidth = msg.getMediaWidth();
                        Integer explicitHeight = msg.getMediaHeight();
                        if (explicitWidth != null && explicitHeight != null && explicitWidth > 0 && explicitHeight > 0) {
                            String cKey = targetThumbUrl != null ? targetThumbUrl : finalFileImg;
                            // Sizes from the message are cached under the same key used for
                            // lookup, so later binds of this media skip measuring; blank keys are
                            // not cached.
                            if (cKey != null && !StringsKt.isBlank(cKey)) cc.put(cKey, new Pair(explicitWidth, explicitHeight));
                            MessageContentHelper.applyMediaSize(binding.cardMediaImage, binding.ivMessageImage, explicitWidth, explicitHeight);
                        } else {
                            Context imgCtx = binding.getRoot().getContext();
                            // Measuring tries the local URI first, then the image path, the
                            // thumbnail path and the resolved URLs, taking the first non-null.
                            String reqPath = msg.getLocalUri() != null ? msg.getLocalUri() : (msg.getImagePath() != null ? msg.getImagePath() : (msg.getThumbnailPath() != null ? msg.getThumbnailPath() : (targetThumbUrl != null ? targetThumbUrl : finalFileImg)));
                            Pair measSize = MessageContentHelper.readImageSize(imgCtx, reqPath);
                            if (measSize != null) {
                                String cKey = targetThumbUrl != null ? targetThumbUrl : finalFileImg;
                                if (cKey != null && !StringsKt.isBlank(cKey)) cc.put(cKey, measSize);
                                MessageContentHelper.applyMediaSize(binding.cardMediaImage, binding.ivMessageImage, ((Number) measSize.getFirst()).intValue(), ((Number) measSize.getSecond()).intValue());
                            } else {
                                // The fallback box is used only when every size source fails, so
                                // the card has a stable size before Glide finishes loading.
                                float dPoint = binding.getRoot().getContext().getResources().getDisplayMetrics().density;
                                MessageContentHelper.applyMediaSize(binding.cardMediaImage, binding.ivMessageImage, (int) (195 * dPoint), (int) (150 * dPoint));
                            }
                        }
                    }
                    String sharedBlur = msg.getBlurhash();
                    BitmapDrawable plHolder = null;
                    // A blurhash, when present, is decoded into a placeholder shown while the real
                    // image loads.
                    if (sharedBlur != null && !StringsKt.isBlank(sharedBlur)) {
                        Resources res = finalCtx.getResources();
                        plHolder = BlurhashCache.decodeBlurHash(res, msg.getBlurhash());
                    }
                    // Glide loads the thumbnail URL rather than the full image.
                    // ImageSizeCacheListener receives the cached size and both URLs so it can
                    // react once the real dimensions are known.
                    RequestBuilder<Drawable> finalReqBuilder = Glide.with(finalCtx).load(MessageContentHelper.toGlideModel(targetThumbUrl)).diskCacheStrategy(DiskCacheStrategy.ALL);
                    if (plHolder != null) finalReqBuilder = finalReqBuilder.placeholder(plHolder);
                    finalReqBuilder.listener(new ImageSizeCacheListener(msg, cachedSize, targetThumbUrl, finalFileImg, this)).into(binding.ivMessageImage);
                    // The image counts as downloaded if it is found under its raw path, its full
                    // URL, or its non-blank local URI, each checked together with the file name.
                    boolean isDw = FileDownloadManager.isDownloaded(finalCtx, remoteImgPath, msg.getFileName()) ||
                            FileDownloadManager.isDownloaded(finalCtx, primaryImgUrl, msg.getFileName()) ||
                            (msg.getLocalUri() != null && !StringsKt.isBlank(msg.getLocalUri()) && FileDownloadManager.isDownloaded(finalCtx, msg.getLocalUri(), msg.getFileName()));
                    // The HD badge shows for the HD video flag or an isHd value equal to 1;
                    // areEqual handles a null isHd without unboxing.
                    boolean isHDReceived = msg.isHdVideo() || Intrinsics.areEqual(msg.isHd(), 1);
                    binding.tvImageHdBadge.setVisibility(isHDReceived ? View.VISIBLE : View.GONE);
                    if (isDw) {
                        binding.btnDownloadImage.setVisibility(View.GONE);
                    } else {
                        binding.btnDownloadImage.setVisibility(View.VISIBLE);
                        // The download button is reset before a new listener is attached so a
                        // recycled button does not keep another message's progress.
                        binding.btnDownloadImage.resetState();
                        binding.btnDownloadImage.setOnActionClickListener(new DownloadActionListener(mA, msg, this, primaryImgUrl, finalCtx, (byte)1));
                    }
                    // Card and image share one click listener, while each gets its own long-click
                    // listener with a different byte tag.
                    ReceivedMediaClickListener imgClick = new ReceivedMediaClickListener(mA, msg, finalFileImg, this, (byte)1);
                    binding.cardMediaImage.setOnClickListener(imgClick);
                    binding.ivMessageImage.setOnClickListener(imgClick);
                    binding.cardMediaImage.setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)8));
                    binding.ivMessageImage.setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)9));
                } else {
                    binding.cardMediaImage.setVisibility(View.GONE);
                }
                if (hasVideo) {
                    binding.cardMediaVideo.setVisibility(View.VISIBLE);
                    String rawDur = msg.getVideoDuration();
                    // A blank or missing duration string shows the word "Video".
                    binding.tvVideoDuration.setText(rawDur != null && !StringsKt.isBlank(rawDur) ? rawDur : "Video");
                    binding.tvVideoHdBadge.setVisibility(msg.isHdVideo() ? View.VISIBLE : View.GONE);
                    if (isShadowMode) {
                        binding.layoutVideoOverlayMeta.setVisibility(View.VISIBLE);
                        binding.tvVideoOverlayTime.setText(StringsKt.isBlank(msg.getDisplayTime()) ? "Now" : msg.getDisplayTime());
                        binding.tvVideoOverlayTicks.setVisibility(View.GONE);
                    } else {
                        binding.layoutVideoOverlayMeta.setVisibility(View.GONE);
                    }
                    binding.viewVideoBlurOverlay.setVisibility(View.GONE);
                    binding.layoutVideoDownload.setVisibility(View.GONE);
                    binding.layoutBtnPlayVideo.setVisibility(View.VISIBLE);
                    binding.btnPlayVideo.setVisibility(View.VISIBLE);
                    Context vidCtx = binding.getRoot().getContext();
                    // The thumbnail comes from thumbnailPath, then videoThumbnail; if no URL can
                    // be built, the video URL itself is used, which is also the size-cache key.
                    String thumbPath = msg.getThumbnailPath() != null ? msg.getThumbnailPath() : msg.getVideoThumbnail();
                    String finalThumb = c.getFullMediaUrl(thumbPath);
                    if (finalThumb == null) finalThumb = finalFileVid;
                    ConcurrentHashMap cc = MessageAdapter.sharedCache;
                    Pair cachedSize = (Pair) cc.get(finalThumb);
                    if (cachedSize != null) {
                        MessageContentHelper.applyMediaSize(binding.cardMediaVideo, binding.ivVideoThumbnail, ((Number) cachedSize.getFirst()).intValue(), ((Number) cachedSize.getSecond()).intValue());
                    } else {
                        Integer explicitWidth = msg.getMediaWidth();
                        Integer explicitHeight = msg.getMediaHeight();
                        if (explicitWidth != null && explicitHeight != null && explicitWidth > 0 && explicitHeight > 0) {
                            if (finalThumb != null && !StringsKt.isBlank(finalThumb)) cc.put(finalThumb, new Pair(explicitWidth, explicitHeight));
                            MessageContentHelper.applyMediaSize(binding.cardMediaVideo, binding.ivVideoThumbnail, explicitWidth, explicitHeight);
                        } else {
                            Context vidCtx2 = binding.getRoot().getContext();
                            // Video sizing measures a local or thumbnail image first and, only if
                            // that fails, reads the dimensions of the video itself.
                            String thumbLocalPath = msg.getLocalUri() != null ? msg.getLocalUri() : (msg.getThumbnailPath() != null ? msg.getThumbnailPath() : msg.getVideoThumbnail());
                            Pair measSize = MessageContentHelper.readImageSize(vidCtx2, thumbLocalPath);
                            if (measSize == null) {
                                Context vidCtx3 = binding.getRoot().getContext();
                                String vSource = msg.getLocalUri() != null ? msg.getLocalUri() : msg.getVideoPath();
                                measSize = MessageContentHelper.readVideoSize(vidCtx3, vSource);
                            }
                            if (measSize != null) {
                                if (finalThumb != null && !StringsKt.isBlank(finalThumb)) cc.put(finalThumb, measSize);
                                MessageContentHelper.applyMediaSize(binding.cardMediaVideo, binding.ivVideoThumbnail, ((Number) measSize.getFirst()).intValue(), ((Number) measSize.getSecond()).intValue());
                            } else {
                                float dPoint2 = binding.getRoot().getContext().getResources().getDisplayMetrics().density;
                                MessageContentHelper.applyMediaSize(binding.cardMediaVideo, binding.ivVideoThumbnail, (int) (195 * dPoint2), (int) (150 * dPoint2));
                            }
                        }
                    }
                    Glide.with(vidCtx).load(MessageContentHelper.toGlideModel(finalThumb)).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(new ImageLoadListener2(msg, cachedSize, finalThumb, this, (byte)2)).into(binding.ivVideoThumbnail);
                    // The video download URL tries getRemoteMediaUrl, then getFullMediaUrl, then
                    // the resolved video URL, and finally "". The download check uses both the
                    // relative path and this URL.
                    String actVidRel = msg.getVideoPath() != null ? msg.getVideoPath() : (msg.getFilePath() != null ? msg.getFilePath() : "");
                    String relUrl = c.getRemoteMediaUrl(actVidRel);
                    if (relUrl == null) relUrl = c.getFullMediaUrl(actVidRel);
                    if (relUrl == null) relUrl = finalFileVid != null ? finalFileVid : "";
                    boolean isDw = FileDownloadManager.isDownloaded(vidCtx, actVidRel, msg.getFileName()) ||
                            FileDownloadManager.isDownloaded(vidCtx, relUrl, msg.getFileName());
                    if (isDw) {
                        binding.btnDownloadVideo.setVisibility(View.GONE);
                    } else {
                        // A video found under its local URI also hides the download button, even
                        // when the remote copies are not on disk.
                        boolean hasLocalCache = (msg.getLocalUri() != null && !StringsKt.isBlank(msg.getLocalUri()) && FileDownloadManager.isDownloaded(vidCtx, msg.getLocalUri(), msg.getFileName()));
                        if (hasLocalCache) {
                            binding.btnDownloadVideo.setVisibility(View.GONE);
                        } else {
                            binding.btnDownloadVideo.setVisibility(View.VISIBLE);
                            binding.btnDownloadVideo.resetState();
                            binding.btnDownloadVideo.setOnActionClickListener(new DownloadActionListener(mA, msg, this, relUrl, vidCtx, (byte)0));
                        }
                    }
                    // The card, the play button and its container share one click listener, so any
                    // of them opens the same video.
                    ReceivedMediaClickListener vidClick = new ReceivedMediaClickListener(mA, msg, finalFileVid, this, (byte)2);
                    binding.cardMediaVideo.setOnClickListener(vidClick);
                    binding.btnPlayVideo.setOnClickListener(vidClick);
                    binding.layoutBtnPlayVideo.setOnClickListener(vidClick);
                    binding.cardMediaVideo.setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)10));
                } else {
                    binding.cardMediaVideo.setVisibility(View.GONE);
                    binding.layoutVideoOverlayMeta.setVisibility(View.GONE);
                }
                // This runs on every bind that reaches the content path, with or without a file,
                // so a recycled row stops receiving download updates for the document it showed
                // before.
                FileDownloadManager.removeListener(this.fileListener);
                if (hasFile) {
                    binding.cardMediaFile.setVisibility(View.VISIBLE);
                    String docName = msg.getFileName();
                    // The display name falls back to the text after the last "/" of the file path.
                    // For example, "uploads/a/report.pdf" gives "report.pdf". With no file path at
                    // all, "Document" is shown.
                    if (docName == null) {
                        String pth = msg.getFilePath();
                        docName = pth != null ? StringsKt.substringAfterLast(pth, "/", pth) : null;
                        if (docName == null) docName = "Document";
                    }
                    // Extension, badge color and type label all come from the file name, so a name
                    // without an extension depends on FileTypeInfo.detect's defaults.
                    FileTypeInfo fInfo = FileTypeInfo.detect(docName);
                    binding.tvFileName.setText(docName);
                    binding.tvFileName.setTextColor(textColor);
                    binding.tvFileBadgeExt.setText(fInfo.extension);
                    GradientDrawable bBg = new GradientDrawable();
                    bBg.setCornerRadius(8 * density);
                    bBg.setColor(fInfo.color);
                    binding.layoutFileBadge.setBackground(bBg);
                    String fLbl = fInfo.typeName;
                    String rFSize = msg.getFileSize();
                    String fSize = rFSize != null && !StringsKt.isBlank(rFSize) ? rFSize : "File";
                    Context adpCtx = binding.getRoot().getContext();
                    binding.pbUploadDoc.setVisibility(View.GONE);
                    DownloadProgress state = FileDownloadManager.getDownloadState(adpCtx, finalFileDoc, docName);
                    DownloadStatus stat = state.status;
                    // Documents not already downloading or completed are downloaded as soon as
                    // they are bound. The state is read again so the card shows the newly started
                    // download rather than the stale idle state.
                    if (stat != DownloadStatus.DOWNLOADING && stat != DownloadStatus.COMPLETED) {
                        FileDownloadManager.startDownload(adpCtx, finalFileDoc, docName, false);
                        state = FileDownloadManager.getDownloadState(adpCtx, finalFileDoc, docName);
                    }
                    // The initial state is drawn immediately; later changes arrive through the
                    // listener registered next, which is built with the same label, style and
                    // size.
                    updateFileStatus(this, fLbl, s, fSize, state);
                    // The listener updates this holder when the download state for finalFileDoc
                    // changes. It is added on every bind of a file message, the previous one removed above.
                    this.fileListener = new ChatItemMenuClickListener(this, fLbl, s, fSize, (byte)1);
                    FileDownloadManager.addListener(finalFileDoc, this.fileListener);
                    FileClickListener fClick = new FileClickListener(mA, msg, this, adpCtx, finalFileDoc, docName, (byte)0);
                    binding.cardMediaFile.setOnClickListener(fClick);
                    binding.layoutFileAction.setOnClickListener(fClick);
                    binding.cardMediaFile.setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)12));
                } else binding.cardMediaFile.setVisibility(View.GONE);
                // Audio is checked separately from the file card, so a message can show both a
                // document and a voice note.
                Context audCtx = binding.getRoot().getContext();
                String remoteAudPath = c.getFullMediaUrl(msg.getAudioPath());
                String finalAudUrl = MessageContentHelper.resolveMediaUrl(audCtx, msg, remoteAudPath, msg.getFileName());
                if (finalAudUrl != null && !StringsKt.isBlank(finalAudUrl)) {
                    binding.cardMediaAudio.setVisibility(View.VISIBLE);
                    // A row counts as playing only if the adapter's current URL matches and its
                    // player exists and reports isPlaying; this drives the glow background and the
                    // pause icon.
                    boolean isPl = Intrinsics.areEqual(mA.playingUrl, finalAudUrl) && mA.mediaPlayer != null && mA.mediaPlayer.isPlaying();
                    binding.cardMediaAudio.setBackgroundResource(isPl ? R.drawable.bg_rareui_voice_note_glow : R.drawable.bg_rareui_voice_note);
                    binding.btnPlayAudio.setImageResource(isPl ? R.drawable.ic_pause : R.drawable.ic_play_arrow);
                    binding.btnPlayAudio.setBackgroundResource(R.drawable.bg_rareui_play_btn);
                    binding.btnPlayAudio.setColorFilter(Color.parseColor("#0E0E0E"));
                    // Recorded peaks are drawn when available; otherwise the waveform is seeded
                    // from the URL, so the same audio always gets the same generated shape.
                    List<Float> audioWaveform = msg.getWaveformPeaks();
                    if (audioWaveform != null && !audioWaveform.isEmpty()) {
                        binding.waveformView.setWaveformData(audioWaveform);
                    } else {
                        binding.waveformView.setWaveformSeed(finalAudUrl);
                    }
                    binding.waveformView.setPlayedColor(Color.WHITE);
                    binding.waveformView.setUnplayedColor(Color.argb(90, 255, 255, 255));
                    binding.waveformView.setOnSeekListener(new WaveformSeekListener(mA, finalAudUrl, (byte)0));
                    // The speed label comes from the adapter's speedLabels map. Without an entry,
                    // the raw speed plus "x" is shown; for example, 1.5 becomes "1.5x".
                    String sLbl = (String) mA.speedLabels.get(mA.playbackSpeed);
                    binding.tvAudioSpeed.setText(sLbl != null ? sLbl : mA.playbackSpeed + "x");
                    binding.tvAudioSpeed.setTextColor(s.speedPillTextColor);
                    binding.tvAudioSpeed.setBackground(s.speedPillBackground);
                    binding.tvAudioSpeed.setOnClickListener(new MultiActionClickListener(mA, this, finalAudUrl, (byte)12));
                    binding.tvAudioDuration.setTextColor(tColor);
                    Long finalWaveMs = msg.getVoiceDurationMs();
                    // Duration order: the adapter's cached milliseconds, then the message's voice
                    // duration (copied into the cache), then "0:00" while loadAudioDuration
                    // fetches it. While this URL is playing, the label and waveform progress are
                    // left as they are.
                    Integer cachedDurMs = cMs.get(finalAudUrl);
                    if (cachedDurMs != null && cachedDurMs > 0) {
                        if (!isPl) {
                            binding.tvAudioDuration.setText(MessageAdapter.formatDuration(cachedDurMs));
                            binding.waveformView.setProgress(0f);
                        }
                    } else if (finalWaveMs != null && finalWaveMs > 0) {
                        // The long duration is narrowed to int for the shared cache. Values above
                        // Integer.MAX_VALUE milliseconds would wrap.
                        int parsedMs = (int) finalWaveMs.longValue();
                        cMs.put(finalAudUrl, parsedMs);
                        if (!isPl) {
                            binding.tvAudioDuration.setText(MessageAdapter.formatDuration(parsedMs));
                            binding.waveformView.setProgress(0f);
                        }
                    } else {
                        if (!isPl) {
                            binding.tvAudioDuration.setText("0:00");
                            binding.waveformView.setProgress(0f);
                        }
                        mA.loadAudioDuration(finalAudUrl);
                    }
                    // The play button and the card body get separate listeners with different byte
                    // tags.
                    binding.btnPlayAudio.setOnClickListener(new ReceivedMediaClickListener(mA, msg, finalAudUrl, this, (byte)3));
                    binding.cardMediaAudio.setOnClickListener(new ReceivedMediaClickListener(mA, msg, finalAudUrl, this, (byte)0));
                    binding.cardMediaAudio.setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)0));
                } else {
                    binding.cardMediaAudio.setVisibility(View.GONE);
                }
                // The reply preview depends only on non-blank replyToText; a missing sender shows
                // "Reply".
                if (msg.getReplyToText() != null && !StringsKt.isBlank(msg.getReplyToText())) {
                    binding.layoutReplyPreview.setVisibility(View.VISIBLE);
                    binding.tvReplySender.setText(msg.getReplyToSender() != null ? msg.getReplyToSender() : "Reply");
                    // On themed gradient bubbles the reply uses white sender text on a translucent
                    // white rounded box; otherwise it uses the chat green and the pill drawable.
                    binding.tvReplySender.setTextColor(darkBg ? Color.WHITE : ContextCompat.getColor(binding.getRoot().getContext(), R.color.chat_green));
                    binding.tvReplyText.setText(msg.getReplyToText());
                    binding.tvReplyText.setTextColor(tColor);
                    if (darkBg) {
                        GradientDrawable rrBg = new GradientDrawable();
                        rrBg.setCornerRadius(8 * density);
                        rrBg.setColor(Color.parseColor("#26FFFFFF"));
                        binding.layoutReplyPreview.setBackground(rrBg);
                    } else {
                        binding.layoutReplyPreview.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.bg_audio_speed_pill));
                    }
                    binding.layoutReplyPreview.setOnClickListener(new ChatMessageClickListener(mA, msg, (byte)0));
                    binding.layoutReplyPreview.setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)1));
                } else binding.layoutReplyPreview.setVisibility(View.GONE);
                // A parsed pulse quote always shows a preview labelled "You • Pulse", with an icon
                // chosen from the media type; any type other than "video" is treated as a photo.
                if (parsedReplyReceived != null) {
                    String pulseCaption = parsedReplyReceived.caption;
                    String pulseType = parsedReplyReceived.mediaType;
                    binding.layoutPulseQuotePreview.setVisibility(View.VISIBLE);
                    binding.tvPulseQuoteSender.setText("You • Pulse");
                    String previewIcon = Intrinsics.areEqual(pulseType, "video") ? "🎥" : "📷";
                    // A blank caption shows the media kind instead. For example, type "video" with
                    // no caption gives "🎥 Video".
                    String finPTxt = !StringsKt.isBlank(pulseCaption)
                            ? previewIcon + " " + pulseCaption
                            : previewIcon + " " + (!Intrinsics.areEqual(pulseType, "video") ? "Photo" : "Video");
                    binding.tvPulseQuoteCaption.setText(finPTxt);
                    String finPUrl = c.getFullMediaUrl(parsedReplyReceived.mediaUrl);
                    // The thumbnail card appears only when the quote's media URL resolves to a
                    // non-blank full URL.
                    if (finPUrl != null && !StringsKt.isBlank(finPUrl)) {
                        binding.cardPulseQuoteThumb.setVisibility(View.VISIBLE);
                        Glide.with(binding.getRoot().getContext()).load(MessageContentHelper.toGlideModel(finPUrl)).centerCrop()
                                .into(binding.ivPulseQuoteThumb);
                    } else {
                        binding.cardPulseQuoteThumb.setVisibility(View.GONE);
                    }
                    binding.layoutPulseQuotePreview.setOnClickListener(new ChatMessageClickListener(mA, msg, (byte)1));
                    binding.layoutPulseQuotePreview.setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)2));
                } else binding.layoutPulseQuotePreview.setVisibility(View.GONE);
            }
        }
        // Reactions are shown for every path that reaches here, which excludes the locked-capsule
        // and sticker returns.
        String reactOld = msg.getFormattedReactions();
        if (reactOld != null && !StringsKt.isBlank(reactOld)) {
            binding.tvReactions.setVisibility(View.VISIBLE);
            binding.tvReactions.setText(reactOld);
        } else binding.tvReactions.setVisibility(View.GONE);
        // Click listeners are set last, so they replace anything set earlier on the root, card or
        // text. View-once rows share one listener across all three targets.
        if (msg.isViewOnceMessage()) {
            ChatMessageClickListener optClick = new ChatMessageClickListener(mA, msg, (byte)2);
            binding.getRoot().setOnClickListener(optClick);
            binding.cardMessage.setOnClickListener(optClick);
            binding.tvMessageText.setOnClickListener(optClick);
        } else {
            binding.getRoot().setOnClickListener(new ChatMessageClickListener(mA, msg, (byte)3));
            binding.cardMessage.setOnClickListener(new ChatMessageClickListener(mA, msg, (byte)4));
            binding.tvMessageText.setOnClickListener(new ChatMessageClickListener(mA, msg, (byte)5));
        }
        // Long-click listeners are likewise set last. The card's long-click from the branches
        // above is replaced here, while inner media views keep their own.
        binding.tvMessageText.setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)3));
        binding.cardMessage.setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)5));
        binding.getRoot().setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)6));
    }

    /**
     * Shows the translate button only for real, non-blank text. It is hidden for view-once
     * messages, call signals and reaction pulse quotes. The call-signal check uses the raw
     * message, because safeText may already have been rewritten into a call summary.
     */
    public final void bindTranslateGlobe(ChatMessage msg, long safeId, String safeText, PulseQuoteData parsedReplyReceived) {
        String recMsgText = msg.getMessage() != null ? msg.getMessage() : "";
        boolean vo = msg.isViewOnceMessage();
        boolean hasAtt = (msg.getImagePath() != null && !StringsKt.isBlank(msg.getImagePath())) ||
                (msg.getFilePath() != null && !StringsKt.isBlank(msg.getFilePath())) ||
                (msg.getAudioPath() != null && !StringsKt.isBlank(msg.getAudioPath()));
        boolean locked = CallSignalingHelper.INSTANCE.isCallSignal(recMsgText) ||
                (parsedReplyReceived != null && parsedReplyReceived.isReaction);
        ItemMessageReceivedBinding binding = this.binding;
        // The second blank check is already covered by the first, so any blank text hides the
        // globe whether or not there is an attachment.
        if (vo || locked || StringsKt.isBlank(safeText) || StringsKt.isBlank(safeText) && hasAtt) {
            binding.layoutTranslateGlobe.setVisibility(View.GONE);
            return;
        }
        binding.layoutTranslateGlobe.setVisibility(View.VISIBLE);
        boolean isTr = ChatUtils.isTranslated(safeId);
        boolean isPend = ChatUtils.pending.contains(safeId);
        String trText = ChatUtils.getTranslation(safeId);
        Context ctx = binding.getRoot().getContext();
        int colorActive = ContextCompat.getColor(ctx, R.color.brand_ultraviolet);
        int colorMuted = ContextCompat.getColor(ctx, R.color.nothing_text_secondary);
        // Pending wins over translated. The button becomes INVISIBLE rather than GONE, so it keeps
        // its space while the spinner shows and the row does not shift.
        if (isPend) {
            binding.btnTranslateGlobe.setVisibility(View.INVISIBLE);
            binding.pbTranslateProgress.setVisibility(View.VISIBLE);
        } else if (isTr && trText != null && !StringsKt.isBlank(trText)) {
            binding.btnTranslateGlobe.setVisibility(View.VISIBLE);
            binding.pbTranslateProgress.setVisibility(View.GONE);
            binding.btnTranslateGlobe.setColorFilter(colorActive);
            binding.btnTranslateGlobe.setContentDescription("Translated. Tap to show original, long-press to pick language");
        } else {
            binding.btnTranslateGlobe.setVisibility(View.VISIBLE);
            binding.pbTranslateProgress.setVisibility(View.GONE);
            binding.btnTranslateGlobe.setColorFilter(colorMuted);
            binding.btnTranslateGlobe.setContentDescription("Translate message. Tap to translate, long-press to pick language");
        }
        MessageAdapter mA = this.chatHost;
        // Both listeners receive the same id key and text that bind used for lookups, so
        // translation results are stored under the key this row reads.
        binding.btnTranslateGlobe.setOnClickListener(new MediaAlbumClickListener(safeId, this, mA, safeText));
        binding.btnTranslateGlobe.setOnLongClickListener(new TranslateLongClickListener(safeId, this, mA, safeText));
    }

    /**
     * Uses the same visibility rules as the translate globe. The read-aloud button is hidden for
     * view-once, call signals, reaction quotes and blank text.
     */
    public final void bindReadAloud(ChatMessage msg, long safeId, String safeText, PulseQuoteData parsedReplyReceived) {
        String recMsgText = msg.getMessage() != null ? msg.getMessage() : "";
        boolean vo = msg.isViewOnceMessage();
        boolean hasAtt = (msg.getImagePath() != null && !StringsKt.isBlank(msg.getImagePath())) ||
                (msg.getFilePath() != null && !StringsKt.isBlank(msg.getFilePath())) ||
                (msg.getAudioPath() != null && !StringsKt.isBlank(msg.getAudioPath()));
        boolean locked = CallSignalingHelper.INSTANCE.isCallSignal(recMsgText);
        boolean isParsedLocked = parsedReplyReceived != null && parsedReplyReceived.isReaction;
        ItemMessageReceivedBinding binding = this.binding;
        if (vo || isParsedLocked || locked || StringsKt.isBlank(safeText) || StringsKt.isBlank(safeText) && hasAtt) {
            binding.layoutReadAloud.setVisibility(View.GONE);
            return;
        }
        binding.layoutReadAloud.setVisibility(View.VISIBLE);
        Context ctx = binding.getRoot().getContext();
        int colorActive = ContextCompat.getColor(ctx, R.color.brand_ultraviolet);
        int colorMuted = ContextCompat.getColor(ctx, R.color.nothing_text_secondary);
        // TTS state is matched by the string form of safeId; for example, id 42 becomes "42".
        String idStr = String.valueOf(safeId);
        MessageAdapter mA = this.chatHost;
        // The stop icon appears only when the adapter's speaking id matches this message and the
        // TTS manager's global speaking flag is set. A stale id with nothing playing shows the
        // speaker icon.
        boolean isSpeaking = Intrinsics.areEqual(mA.speakingMessageId, idStr) && SherpaTtsManager.speaking.get();
        if (isSpeaking) {
            binding.btnReadAloud.setImageResource(R.drawable.ic_tts_stop);
            binding.btnReadAloud.setColorFilter(colorActive);
            binding.btnReadAloud.setContentDescription("Stop reading aloud");
        } else {
            binding.btnReadAloud.setImageResource(R.drawable.ic_tts_speaker);
            binding.btnReadAloud.setColorFilter(colorMuted);
            binding.btnReadAloud.setContentDescription("Read message aloud");
        }
        // The listener gets the same id string, numeric id and text, so it can start or stop
        // speech for exactly this message.
        binding.btnReadAloud.setOnClickListener(new TtsClickListener(this, mA, idStr, safeId, safeText, ctx));
    }

    /**
     * Shows a view-once card as available (cached, downloading or downloadable) or as "Opened".
     * The state comes from the viewed flag, the local ephemeral cache and EphemeralFileCache's
     * active downloads.
     */
    public final void bindViewOnce(ChatMessage msg) {
        // Video is detected by the message flag, a non-blank video path, or a file path ending in
        // .mp4, .mkv or .mov (case-insensitive).
        boolean isVideo = msg.isVideoMessage() || (msg.getVideoPath() != null && !StringsKt.isBlank(msg.getVideoPath())) ||
                (msg.getFilePath() != null && !StringsKt.isBlank(msg.getFilePath()) &&
                        (StringsKt.endsWith(msg.getFilePath(), ".mp4", true) || StringsKt.endsWith(msg.getFilePath(), ".mkv", true) || StringsKt.endsWith(msg.getFilePath(), ".mov", true)));
        String stypePr = isVideo ? "Video" : "Photo";
        // Videos use the video path, falling back to the file path; photos use the image path,
        // falling back to the file path.
        String ftypeOld0 = isVideo ? (msg.getVideoPath() != null && !StringsKt.isBlank(msg.getVideoPath()) ? msg.getVideoPath() : msg.getFilePath()) : (msg.getImagePath() != null && !StringsKt.isBlank(msg.getImagePath()) ? msg.getImagePath() : msg.getFilePath());
        String rAdj = ApiClient.INSTANCE.getFullMediaUrl(ftypeOld0);
        ItemMessageReceivedBinding binding = this.binding;
        Context ctx = binding.getRoot().getContext();
        // A cached ephemeral file keyed by the message id makes the card openable without a
        // network URL.
        boolean isCompleted = EphemeralFileCache.findCachedFile(ctx, msg.getId()) != null;
        boolean isV = com.melroza.gc365.api.ApiModelsKt.isTruthy(msg.isViewed());
        MessageAdapter mA = this.chatHost;
        // The card stays active only when the message is not marked viewed and there is either a
        // remote URL or a cached file. A viewed message always shows "Opened", even if a cached
        // file remains.
        if (!isV && ((rAdj != null && !StringsKt.isBlank(rAdj)) || isCompleted)) {
            binding.tvVoTitle.setText(stypePr);
            binding.tvVoSubtitle.setVisibility(View.VISIBLE);
            binding.ivVoIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.nothing_accent)));
            binding.layoutVoIconBadge.setAlpha(1f);
            long eId = msg.getId();
            boolean isDownloading = EphemeralFileCache.activeDownloads.containsKey(eId);
            // Cached beats downloading, which beats not started, so a finished download
            // immediately shows "Tap to view".
            if (isCompleted) {
                binding.tvVoSubtitle.setText("Tap to view");
                binding.tvVoSubtitle.setTypeface(null, android.graphics.Typeface.NORMAL);
                binding.viewVoDownloadProgress.setState(DownloadState2.READY);
                // The two ViewOnceClickListener constructors take their arguments in different
                // orders; this one opens the cached file, while the one in the not-started branch
                // begins with the URL.
                ViewOnceClickListener openClick = new ViewOnceClickListener(mA, msg, isVideo, this, ctx, rAdj);
                binding.layoutViewOnce.setOnClickListener(openClick);
                binding.layoutVoAction.setOnClickListener(openClick);
                binding.viewVoDownloadProgress.setOnClickListener(openClick);
            } else if (isDownloading) {
                binding.tvVoSubtitle.setText("Downloading...");
                binding.tvVoSubtitle.setTypeface(null, android.graphics.Typeface.NORMAL);
                binding.viewVoDownloadProgress.setState(DownloadState2.DOWNLOADING);
                long dId = msg.getId();
                EphemeralProgressListener progressListener = new EphemeralProgressListener(this, mA, msg, isVideo);
                // Register for progress updates of the running download
                ConcurrentHashMap progressListeners = EphemeralFileCache.progressListeners;
                Long key = dId;
                Object listeners = progressListeners.get(key);
                if (listeners == null) {
                    listeners = new CopyOnWriteArrayList<>();
                    Object existing = progressListeners.putIfAbsent(key, listeners);
                    if (existing != null) {
                        listeners = existing;
                    }
                }
                ((CopyOnWriteArrayList) listeners).add(progressListener);
                // While downloading, the card, action area and progress view all share one
                // listener.
                ViewOnceCancelClickListener dwnClick = new ViewOnceCancelClickListener(this, mA, msg, isVideo);
                binding.layoutViewOnce.setOnClickListener(dwnClick);
                binding.layoutVoAction.setOnClickListener(dwnClick);
                binding.viewVoDownloadProgress.setOnClickListener(dwnClick);
            } else {
                String rFS = msg.getFileSize();
                // Before download, the subtitle shows the file size, or "Video" or "Photo" when no
                // size is known.
                binding.tvVoSubtitle.setText(rFS != null && !StringsKt.isBlank(rFS) ? rFS : (isVideo ? "Video" : "Photo"));
                binding.tvVoSubtitle.setTypeface(null, android.graphics.Typeface.NORMAL);
                binding.viewVoDownloadProgress.setState(DownloadState2.DOWNLOAD);
                ViewOnceClickListener startClick = new ViewOnceClickListener(mA, msg, rAdj, ctx, this, isVideo);
                binding.layoutViewOnce.setOnClickListener(startClick);
                binding.layoutVoAction.setOnClickListener(startClick);
                binding.viewVoDownloadProgress.setOnClickListener(startClick);
            }
        } else {
            // Opened cards drop to half-opacity with a muted icon. The inner click targets are
            // cleared so only the card-level listener responds.
            binding.tvVoTitle.setText("Opened");
            binding.tvVoSubtitle.setVisibility(View.GONE);
            binding.ivVoIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.nothing_text_muted)));
            binding.layoutVoIconBadge.setAlpha(0.5f);
            binding.viewVoDownloadProgress.setState(DownloadState2.OPENED);
            binding.layoutViewOnce.setOnClickListener(new ChatMessageClickListener(mA, msg, (byte)7));
            binding.layoutVoAction.setOnClickListener(null);
            binding.viewVoDownloadProgress.setOnClickListener(null);
        }
        // The long-click is set in every view-once state, so the message menu stays reachable
        // after opening.
        binding.layoutViewOnce.setOnLongClickListener(new MessageLongClickListener(mA, msg, this, (byte)11));
    }
}
