/*
 * Fills a reused RecyclerView row with one ChatMessage: selection tint, date pill, theme-based
 * bubble style, status marks, tags, and then the message content with its click and long-click
 * listeners. bindMessage runs the header work for every message, then takes the first matching
 * case: a locked time capsule or a sticker binds its own layout and returns early, and every other
 * message goes through the general path. That path picks view-once, album, image, video, file and
 * audio cards plus reply and pulse-quote previews, then binds reactions and root/card/text
 * listeners. Because rows are reused, branches reset paddings, margins, shadows, shapes and
 * visibility that another branch may have left behind. Media sizes are shared across rows through
 * MessageAdapter.sharedCache, and the file card's download listener is kept in fileListener so the
 * next bind can unregister it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ApiModelsKt;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ItemMessageSentBinding;
import com.melroza.gc365.databinding.LayoutMediaAlbumGridBinding;
import com.melroza.gc365.stickers.StickerManager;
import com.melroza.gc365.webrtc.CallSignalingHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import kotlin.Pair;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.RoundedCornerTreatment;
import android.text.method.LinkMovementMethod;

/**
 * RecyclerView holder for one message row. It keeps the adapter, to read shared row state and
 * build listeners, and the generated view binding whose views every bind rewrites.
 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Owning adapter. bindMessage reads its selectedIds, highlightedId, playingUrl, mediaPlayer,
     * playbackSpeed, speedLabels and durationsMs, and passes it into almost every listener it
     * creates.
     */
    public final MessageAdapter adapter;

    /**
     * View binding for the row layout. Since the holder is reused, any property a branch sets on
     * these views stays set until a later bind overwrites it.
     */
    public final ItemMessageSentBinding binding;
    /** The download listener of the file card last bound here, removed when the row is bound again. */
    public ChatItemMenuClickListener fileListener;
    /**
     * Passes the binding root to super so RecyclerView tracks that view as this holder's itemView.
     */
    public MessageViewHolder(MessageAdapter messageAdapter, ItemMessageSentBinding binding) {
        super(binding.getRoot());
        this.adapter = messageAdapter;
        this.binding = binding;
    }

    public static final void bindFileStatus(MessageViewHolder messageViewHolder, String typeName, BubbleStyle bubbleStyle, String fileSize, DownloadProgress downloadProgress) {
        String statusText;
        ItemMessageSentBinding itemMessageSentBinding = messageViewHolder.binding;
        int iconTint = bubbleStyle.fileIconTint;
        DownloadStatus status = downloadProgress.status;
        int progress = downloadProgress.progress;

        // Only ordinals are compared here, so reordering the DownloadStatus constants changes
        // which branch each status takes.
        int ordinal = status.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                // Each branch swaps the visibility of the progress bar and the action icon, so the
                // two never show at the same time.
                itemMessageSentBinding.progressBarFile.setVisibility(8);
                itemMessageSentBinding.ivFileAction.setVisibility(0);
                itemMessageSentBinding.ivFileAction.setImageResource(R.drawable.ic_file_open);
                itemMessageSentBinding.ivFileAction.setColorFilter(iconTint);
                statusText = fileSize + " \u2022 " + typeName + " \u2022 Saved";
            } else {
                itemMessageSentBinding.progressBarFile.setVisibility(8);
                itemMessageSentBinding.ivFileAction.setVisibility(0);
                itemMessageSentBinding.ivFileAction.setImageResource(R.drawable.ic_download);
                itemMessageSentBinding.ivFileAction.setColorFilter(iconTint);
                statusText = fileSize + " \u2022 " + typeName;
            }
            itemMessageSentBinding.tvFileSize.setText(statusText);
        } else {
            // In the progress case the file size is left out of the text: the line shows only the
            // percent and the type name.
            itemMessageSentBinding.progressBarFile.setVisibility(0);
            itemMessageSentBinding.ivFileAction.setVisibility(8);
            itemMessageSentBinding.progressBarFile.setProgress(progress);
            itemMessageSentBinding.tvFileSize.setText(progress + "% \u2022 " + typeName);
        }
    }

    /**
     * Binds one message into the row. The header work (selection, date pill, time, edited badge,
     * theme, marks, forwarded and pinned tags, highlight scale, bubble colors) runs for every
     * message. Then a locked capsule or a sticker binds its own layout and returns early. Every
     * other message runs the content cascade followed by the reactions and listener binding at the
     * end. A null or blank dateHeader hides the header pill.
     */
    public final void bindMessage(ChatMessage chatMessage, String dateHeader) {
        // Selection is looked up by the boxed message id. A selected row gets a dimmed root color
        // and a highlighted bubble foreground; an unselected row gets color 0 and a null
        // foreground, which clears whatever a reused row carried.
        boolean contains = adapter.selectedIds.contains(Long.valueOf(chatMessage.getId()));
        ItemMessageSentBinding itemMessageSentBinding = binding;
        Context context = itemMessageSentBinding.getRoot().getContext();
        context.getClass();
        String themeId = adapter.resolveBubbleTheme(context);
        View root = itemMessageSentBinding.getRoot();
        root.setBackgroundColor(!contains ? 0 : ChatThemes.getDimmedTextColor(itemMessageSentBinding.getRoot().getContext(), themeId));
        View cardMessage = itemMessageSentBinding.cardMessage;
        GradientDrawable bubbleBackgroundHighlight = !contains ? null : ChatThemes.createBubbleBackground(itemMessageSentBinding.getRoot().getContext(), themeId, true);
        cardMessage.setForeground(bubbleBackgroundHighlight);
        // isBlank treats whitespace-only text as blank, so a header made only of spaces is hidden
        // just like null.
        if (dateHeader == null || StringsKt.isBlank(dateHeader)) {
            itemMessageSentBinding.tvDateHeader.setVisibility(8);
        } else {
            itemMessageSentBinding.tvDateHeader.setVisibility(0);
            itemMessageSentBinding.tvDateHeader.setText(dateHeader);
            TextView tvDateHeader = itemMessageSentBinding.tvDateHeader;
            tvDateHeader.getClass();
            ChatThemes.stylePill(tvDateHeader, themeId);
        }
        TextView tvMessageTime = itemMessageSentBinding.tvMessageTime;
        String time = chatMessage.getDisplayTime();
        // A blank display time is shown as Now. The same fallback recurs for the capsule, sticker
        // and media overlay times below.
        tvMessageTime.setText(StringsKt.isBlank(time) ? "Now" : time);
        // Edited-badge visibility comes from the message here; the locked-capsule branch hides it
        // again.
        itemMessageSentBinding.tvEditedBadge.setVisibility(chatMessage.isEditedMessage() ? 0 : 8);
        // The GlobalChatPrefs preferences in private mode (0) supply the is_vip and is_admin flags
        // and the stored theme keys. These are device preferences rather than message fields, so
        // every row reads the same values; only the last fallback uses the message's own vipTheme.
        SharedPreferences prefs = itemMessageSentBinding.getRoot().getContext().getSharedPreferences("GlobalChatPrefs", 0);
        boolean isVip = prefs.getBoolean("is_vip", false);
        String themeKey = "classic";
        // VIP and admin users: own theme first, then the stored theme, then the message's theme
        if (!isVip && !prefs.getBoolean("is_admin", false)) {
            themeKey = "classic";
        } else {
            // A blank stored value is turned into null, so an empty or whitespace theme falls
            // through to the next source instead of being used as a key.
            String userTheme = prefs.getString("user_vip_theme", null);
            if (userTheme == null || StringsKt.isBlank(userTheme)) {
                userTheme = null;
            }
            if (userTheme != null) {
                themeKey = userTheme;
            }
            else {
                String storedTheme = prefs.getString("vip_theme", null);
                if (storedTheme == null || StringsKt.isBlank(storedTheme)) {
                    storedTheme = null;
                }
                if (storedTheme != null) {
                    themeKey = storedTheme;
                } else {
                    String vipTheme = chatMessage.getVipTheme();
                    if (vipTheme == null || StringsKt.isBlank(vipTheme)) {
                        vipTheme = null;
                    }
                    if (vipTheme != null) {
                        themeKey = vipTheme;
                    }
                }
            }
        }
        Context context2 = itemMessageSentBinding.getRoot().getContext();
        context2.getClass();
        // Every color and the bubble drawable for the rest of the bind come from this one style. A
        // different theme key therefore changes text, meta, ticks, tags, reply text, the file icon
        // and the speed pill together.
        BubbleStyle style = ChatThemes.createPanelStyle(context2, themeKey);
        int textColor = style.textColor;
        GradientDrawable background = style.background;
        int secondaryTextColor = style.subTextColor;
        // isDark holds the style's isThemedGradient flag. When it is set, the ticks use fixed
        // parsed colors and the reply preview gets a drawn translucent background instead of
        // resource colors and drawables.
        boolean isDark = style.isThemedGradient;
        int primaryTextColor = style.metaColor;
        itemMessageSentBinding.tvEditedBadge.setTextColor(primaryTextColor);
        // Read state is captured once here and reused later for the album, image and video overlay
        // marks.
        boolean messageRead = chatMessage.isMessageRead();
        // Pending upload is tested before read, so a pending message shows the pending glyph even
        // if it is flagged read. Otherwise a read message shows two marks and an unread one shows
        // one mark.
        if (chatMessage.isPendingUpload()) {
            itemMessageSentBinding.tvStatusTicks.setText("\ud83d\udd52");
            int pendingColor = isDark ? Color.parseColor("#4B5563") : ContextCompat.getColor(itemMessageSentBinding.getRoot().getContext(), R.color.gray_tick);
            itemMessageSentBinding.tvStatusTicks.setTextColor(pendingColor);
        } else if (messageRead) {
            itemMessageSentBinding.tvStatusTicks.setText("\u2713\u2713");
            int i = isDark ? Color.parseColor("#0284C7") : ContextCompat.getColor(itemMessageSentBinding.getRoot().getContext(), R.color.blue_tick);
            itemMessageSentBinding.tvStatusTicks.setTextColor(i);
        } else {
            itemMessageSentBinding.tvStatusTicks.setText("\u2713");
            int i2 = isDark ? Color.parseColor("#4B5563") : ContextCompat.getColor(itemMessageSentBinding.getRoot().getContext(), R.color.gray_tick);
            itemMessageSentBinding.tvStatusTicks.setTextColor(i2);
        }

        // The forwarded and pinned tags use the style's secondary text color, and the forwarded
        // tag also tints its compound drawable to match.
        if (chatMessage.isMessageForwarded()) {
            itemMessageSentBinding.tvForwardedTag.setVisibility(0);
            itemMessageSentBinding.tvForwardedTag.setTextColor(secondaryTextColor);
            itemMessageSentBinding.tvForwardedTag.setCompoundDrawableTintList(ColorStateList.valueOf(secondaryTextColor));
        } else {
            itemMessageSentBinding.tvForwardedTag.setVisibility(8);
        }
        if (chatMessage.isMessagePinned()) {
            itemMessageSentBinding.tvPinnedTag.setVisibility(0);
            itemMessageSentBinding.tvPinnedTag.setTextColor(secondaryTextColor);
        } else {
            itemMessageSentBinding.tvPinnedTag.setVisibility(8);
        }
        // Only the row whose id equals the adapter's highlightedId animates. Every other row is
        // set back to scale 1.0 because a reused card may still be enlarged from an earlier
        // highlight.
        if (adapter.highlightedId != null) {
            long id = chatMessage.getId();
            Long l2 = adapter.highlightedId;
            if (l2 != null && id == l2.longValue()) {
                // The row scales to 106% over 220 ms. CardScaleResetRunnable runs afterwards.
                itemMessageSentBinding.cardMessage.animate().scaleX(1.06f).scaleY(1.06f).setDuration(220L).withEndAction(new CardScaleResetRunnable(this, (byte) 0)).start();
            } else {
                itemMessageSentBinding.cardMessage.setScaleX(1.0f);
                itemMessageSentBinding.cardMessage.setScaleY(1.0f);
            }
        } else {
            itemMessageSentBinding.cardMessage.setScaleX(1.0f);
            itemMessageSentBinding.cardMessage.setScaleY(1.0f);
        }
        // The bubble background and text colors set here are defaults. The sticker, media-only,
        // album and emoji branches later clear the background, and some of them override the time
        // color.
        itemMessageSentBinding.cardMessage.setBackground(background);
        itemMessageSentBinding.tvMessageText.setTextColor(textColor);
        itemMessageSentBinding.tvMessageTime.setTextColor(primaryTextColor);
        // Density converts dp to pixels throughout, truncated by the int casts. At density 2.75,
        // 10 dp becomes 27 px and 6 dp becomes 16 px.
        float density = itemMessageSentBinding.getRoot().getResources().getDisplayMetrics().density;
        boolean isTimeCapsule = chatMessage.isTimeCapsule();
        // Locked capsule: every content and media view is hidden, and the locked panel is shown
        // with a countdown and an unlock hint. The meta row is fully restyled because an emoji or
        // media bind of this reused row may have left bold text, shadows or custom padding behind.
        if (chatMessage.isTimeCapsuleLocked()) {

            itemMessageSentBinding.layoutStickerView.setVisibility(8);
            itemMessageSentBinding.layoutMessageContent.setVisibility(0);
            itemMessageSentBinding.cardMessage.setBackground(background);
            itemMessageSentBinding.cardMessage.setForeground(null);
            itemMessageSentBinding.cardMessage.setPadding(0, 0, 0, 0);
            itemMessageSentBinding.layoutMessageContent.setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (4 * density));
            itemMessageSentBinding.layoutTimeCapsuleLocked.setVisibility(0);
            itemMessageSentBinding.layoutTimeCapsuleUnlockedBadge.setVisibility(8);
            // The countdown text is computed from the remaining seconds at bind time. Nothing in
            // this method refreshes it, so it changes only when the row is bound again.
            itemMessageSentBinding.tvCapsuleCountdown.setText(MessageAdapter.formatCapsuleCountdown(chatMessage.getRemainingCapsuleSeconds()));
            TextView textview = itemMessageSentBinding.tvCapsuleUnlockHint;
            String unlockAt = chatMessage.getTimeCapsuleUnlockAt();
            // Only null falls back to "scheduled time"; a blank unlock string produces just
            // "Unlocks on " with nothing after it.
            if (unlockAt == null) unlockAt = "scheduled time";


            textview.setText("Unlocks on ".concat(unlockAt));
            itemMessageSentBinding.tvMessageText.setVisibility(8);
            itemMessageSentBinding.layoutAnimatedEmojis.setVisibility(8);
            itemMessageSentBinding.cardMediaAlbum.cardMediaAlbumRoot.setVisibility(8);
            itemMessageSentBinding.cardMediaImage.setVisibility(8);
            itemMessageSentBinding.cardMediaVideo.setVisibility(8);
            itemMessageSentBinding.cardMediaFile.setVisibility(8);
            itemMessageSentBinding.cardMediaAudio.setVisibility(8);
            itemMessageSentBinding.layoutReplyPreview.setVisibility(8);
            itemMessageSentBinding.layoutPulseQuotePreview.setVisibility(8);
            itemMessageSentBinding.layoutViewOnce.setVisibility(8);
            itemMessageSentBinding.layoutMessageMeta.setVisibility(0);
            itemMessageSentBinding.layoutMessageMeta.setBackground(null);
            itemMessageSentBinding.layoutMessageMeta.setBackgroundTintList(null);
            itemMessageSentBinding.layoutMessageMeta.setPadding(0, 0, 0, 0);
            itemMessageSentBinding.tvMessageTime.setText(!StringsKt.isBlank(chatMessage.getDisplayTime()) ? chatMessage.getDisplayTime() : "Now");
            itemMessageSentBinding.tvMessageTime.setTextColor(primaryTextColor);
            itemMessageSentBinding.tvMessageTime.setTextSize(11.0f);
            itemMessageSentBinding.tvMessageTime.setTypeface(null, 0);
            itemMessageSentBinding.tvMessageTime.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            boolean isRead = chatMessage.isMessageRead();
            itemMessageSentBinding.tvStatusTicks.setVisibility(0);
            itemMessageSentBinding.tvStatusTicks.setTextSize(12.0f);
            itemMessageSentBinding.tvStatusTicks.setTypeface(null, 1);
            itemMessageSentBinding.tvStatusTicks.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            // Unlike the header block, this tests read before pending, so a read message shows two
            // marks even while it is flagged pending. Tick colors here come from the
            // chat_tick_blue and chat_tick_gray resources whatever isDark is.
            itemMessageSentBinding.tvStatusTicks.setText(isRead ? "\u2713\u2713" : chatMessage.isPendingUpload() ? "\ud83d\udd52" : "\u2713");
            itemMessageSentBinding.tvStatusTicks.setTextColor(ContextCompat.getColor(itemMessageSentBinding.getRoot().getContext(), isRead ? R.color.chat_tick_blue : R.color.chat_tick_gray));
            // The edited badge stays hidden for a locked capsule even when the message was edited.
            itemMessageSentBinding.tvEditedBadge.setVisibility(8);
            // The same click and long-click listeners go on the locked panel, the card and the
            // root, so any tap on the row reaches one handler.
            MultiActionClickListener capsuleClickAction = new MultiActionClickListener(adapter, chatMessage, this, (byte) 13);
            MessageLongClickListener capsuleLongClickListener = new MessageLongClickListener(adapter, chatMessage, this, (byte) 5);
            itemMessageSentBinding.layoutTimeCapsuleLocked.setOnClickListener(capsuleClickAction);
            itemMessageSentBinding.layoutTimeCapsuleLocked.setOnLongClickListener(capsuleLongClickListener);
            itemMessageSentBinding.cardMessage.setOnClickListener(capsuleClickAction);
            itemMessageSentBinding.cardMessage.setOnLongClickListener(capsuleLongClickListener);
            String capsuleReactions = chatMessage.getFormattedReactions();
            itemMessageSentBinding.tvReactions.setVisibility(capsuleReactions == null || StringsKt.isBlank(capsuleReactions) ? 8 : 0);
            itemMessageSentBinding.tvReactions.setText(capsuleReactions);
            itemMessageSentBinding.getRoot().setOnClickListener(capsuleClickAction);
            itemMessageSentBinding.getRoot().setOnLongClickListener(capsuleLongClickListener);
            // This return skips the reactions binding and the root listeners at the end of the
            // method, so both are set above.
            return;
        }
        // An unlocked capsule shows normal content plus the unlocked badge. The locked panel is
        // hidden in case this holder last showed a locked capsule.
        itemMessageSentBinding.layoutTimeCapsuleLocked.setVisibility(8);
        itemMessageSentBinding.layoutTimeCapsuleUnlockedBadge.setVisibility(isTimeCapsule ? 0 : 8);
        // Sticker: the bubble is removed and the sticker view replaces the content layout. The
        // time and marks sit over the image in white or fixed colors with a dark shadow, so they
        // stay readable without a bubble.
        if (chatMessage.isStickerMessage()) {
            String stickerAssetPath = chatMessage.getStickerAssetPath();
            // A null asset path becomes empty, so the string helpers below need no null checks.
            if (stickerAssetPath == null) stickerAssetPath = "";
            String stickerUri = StickerManager.Companion.resolveStickerUri(stickerAssetPath);
            // The path itself is passed as the value to return when no slash is found. Example:
            // packs/cat/wave.webp gives wave.webp, and wave.webp stays wave.webp.
            String stickerFileName = StringsKt.substringAfterLast(stickerAssetPath, "/", stickerAssetPath);
            String stickerRelative = !StringsKt.startsWith(stickerAssetPath, "http://", false) && !StringsKt.startsWith(stickerAssetPath, "https://", false) && !StringsKt.isBlank(stickerFileName) ? ApiClient.INSTANCE.getFullMediaUrl("Stickers/".concat(stickerFileName)) : null;
            itemMessageSentBinding.layoutStickerView.setVisibility(0);
            itemMessageSentBinding.layoutMessageContent.setVisibility(8);
            itemMessageSentBinding.cardMessage.setBackground(null);
            itemMessageSentBinding.cardMessage.setForeground(null);
            itemMessageSentBinding.cardMessage.setPadding(0, 0, 0, 0);
            itemMessageSentBinding.tvStickerTime.setText(!StringsKt.isBlank(chatMessage.getDisplayTime()) ? chatMessage.getDisplayTime() : "Now");
            itemMessageSentBinding.tvStickerTime.setTextColor(-1);
            itemMessageSentBinding.tvStickerTime.setShadowLayer(3.5f, 0.0f, 1.2f, Color.parseColor("#B0000000"));
            boolean isRead = chatMessage.isMessageRead();
            itemMessageSentBinding.tvStickerTicks.setText(isRead ? "\u2713\u2713" : "\u2713");
            itemMessageSentBinding.tvStickerTicks.setTextColor(isRead ? Color.parseColor("#38BDF8") : Color.parseColor("#E0E0E0"));
            itemMessageSentBinding.tvStickerTicks.setShadowLayer(3.5f, 0.0f, 1.2f, Color.parseColor("#B0000000"));
            // DiskCacheStrategy.DATA stores the fetched source bytes on disk rather than decoded,
            // resized results.
            RequestBuilder requestBuilder = Glide.with(itemMessageSentBinding.getRoot().getContext()).load(stickerUri).diskCacheStrategy(DiskCacheStrategy.DATA);
            // The fallback is chained as Glide's error request only when it is non-blank and
            // differs from the primary uri, so the same source is not requested twice.
            if (stickerRelative != null && !StringsKt.isBlank(stickerRelative) && !Intrinsics.areEqual(stickerUri, stickerRelative)) {
                requestBuilder.error((RequestBuilder) Glide.with(itemMessageSentBinding.getRoot().getContext()).load(stickerRelative).diskCacheStrategy(DiskCacheStrategy.DATA)).into(itemMessageSentBinding.ivStickerImage);
            } else {
                requestBuilder.into(itemMessageSentBinding.ivStickerImage);
            }
            // Taps on the sticker image, the card and the root share one click listener and one
            // long-click listener.
            ChatMessageClickListener stickerClick = new ChatMessageClickListener(adapter, chatMessage, (byte) 22);
            MessageLongClickListener stickerLongClickListener = new MessageLongClickListener(adapter, chatMessage, this, (byte) 11);
            itemMessageSentBinding.ivStickerImage.setOnClickListener(stickerClick);
            itemMessageSentBinding.ivStickerImage.setOnLongClickListener(stickerLongClickListener);
            itemMessageSentBinding.cardMessage.setOnClickListener(stickerClick);
            itemMessageSentBinding.cardMessage.setOnLongClickListener(stickerLongClickListener);
            String stickerReactions = chatMessage.getFormattedReactions();
            itemMessageSentBinding.tvReactions.setVisibility(stickerReactions == null || StringsKt.isBlank(stickerReactions) ? 8 : 0);
            itemMessageSentBinding.tvReactions.setText(stickerReactions);
            itemMessageSentBinding.getRoot().setOnClickListener(stickerClick);
            itemMessageSentBinding.getRoot().setOnLongClickListener(stickerLongClickListener);
            // This return also skips the reactions and root listener binding at the end, so both
            // are set above.
            return;
        }
        // From here the message is neither a locked capsule nor a sticker, so the sticker view is
        // hidden and the normal content layout is restored.
        itemMessageSentBinding.layoutStickerView.setVisibility(8);
        itemMessageSentBinding.layoutMessageContent.setVisibility(0);
        String emostr = chatMessage.getMessage();
        if (emostr == null) emostr = "";
        // A pulse-quote payload is replaced by its content text for display, and the raw message
        // stays if the parsed content is null. Call-signaling text is checked after that
        // substitution and rewritten as a call summary.
        PulseQuoteData pulseQuote = MessageContentHelper.parsePulseQuote(emostr);
        if (pulseQuote != null) {
            String quoteText = pulseQuote.content;
            if (quoteText == null) quoteText = emostr;
            emostr = quoteText;
        }
        if (CallSignalingHelper.INSTANCE.isCallSignal(emostr)) {
            emostr = CallSignalingHelper.INSTANCE.formatCallSummary(emostr, true);
        }
        if (StringsKt.isBlank(emostr) && (chatMessage.getImagePath() == null || StringsKt.isBlank(chatMessage.getImagePath())
                || chatMessage.getFilePath() == null || StringsKt.isBlank(chatMessage.getFilePath())
                || chatMessage.getAudioPath() == null || StringsKt.isBlank(chatMessage.getAudioPath()))) {
            itemMessageSentBinding.tvMessageText.setVisibility(8);
        } else {
            itemMessageSentBinding.tvMessageText.setVisibility(0);
            // Text size is chosen from the final display string and the quote's isReaction flag.
            itemMessageSentBinding.tvMessageText.setTextSize(MessageContentHelper.messageTextSize(emostr, pulseQuote != null && pulseQuote.isReaction));
            // LinkMovementMethod lets the clickable spans in the formatted text receive taps.
            itemMessageSentBinding.tvMessageText.setMovementMethod(LinkMovementMethod.getInstance());
            TextView tvMessage = itemMessageSentBinding.tvMessageText;
            Context context3 = itemMessageSentBinding.getRoot().getContext();
            context3.getClass();

            MessageTextCallback textCallback = new MessageTextCallback(adapter, this, (byte) 11);
            // Formatting runs on the substituted display text, not the raw message, so quote
            // payloads and call signals never reach the markdown formatter. The message id and a
            // callback bound to this holder go along with it.
            tvMessage.setText(MarkdownFormatter.format(context3, chatMessage.getId(), emostr, true, textCallback));

        }
        // A view-once message never shows its media inline. All media cards and the text are
        // hidden, and a placeholder panel shows the media kind and whether it has been opened.
        if (chatMessage.isViewOnceMessage()) {
            itemMessageSentBinding.cardMessage.setPadding(0, 0, 0, 0);
            itemMessageSentBinding.layoutMessageContent.setPadding((int) (8 * density), (int) (4 * density), (int) (8 * density), (int) (2 * density));
            itemMessageSentBinding.layoutViewOnce.setVisibility(0);
            itemMessageSentBinding.cardMediaAlbum.cardMediaAlbumRoot.setVisibility(8);
            itemMessageSentBinding.cardMediaImage.setVisibility(8);
            itemMessageSentBinding.cardMediaVideo.setVisibility(8);
            itemMessageSentBinding.cardMediaFile.setVisibility(8);
            itemMessageSentBinding.cardMediaAudio.setVisibility(8);
            itemMessageSentBinding.tvMessageText.setVisibility(8);
            // The label is Video when the message is flagged as video or has a non-blank video
            // path. Anything else, including a file, reads Photo.
            String label = chatMessage.isVideoMessage() || (chatMessage.getVideoPath() != null && !StringsKt.isBlank(chatMessage.getVideoPath())) ? "Video" : "Photo";
            // Once viewed, the panel says Opened, hides the subtitle, mutes the icon tint and
            // halves the badge alpha. Before viewing, the subtitle, normal typeface, accent tint
            // and full alpha are restored, because a reused row may still carry the opened look.
            if (ApiModelsKt.isTruthy(chatMessage.isViewed())) {
                itemMessageSentBinding.tvVoTitle.setText("Opened");
                itemMessageSentBinding.tvVoSubtitle.setVisibility(8);
                itemMessageSentBinding.ivVoIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(itemMessageSentBinding.getRoot().getContext(), R.color.nothing_text_muted)));
                itemMessageSentBinding.layoutVoIconBadge.setAlpha(0.5f);
            } else {
                itemMessageSentBinding.tvVoTitle.setText(label);
                itemMessageSentBinding.tvVoSubtitle.setVisibility(0);
                itemMessageSentBinding.tvVoSubtitle.setText("View once");
                itemMessageSentBinding.tvVoSubtitle.setTypeface(null, 0);
                itemMessageSentBinding.ivVoIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(itemMessageSentBinding.getRoot().getContext(), R.color.nothing_accent)));
                itemMessageSentBinding.layoutVoIconBadge.setAlpha(1.0f);
            }
            // Only the placeholder's own listeners are bound here; the root, card and text get
            // their view-once click listener at the end of the method.
            ChatMessageClickListener viewOnceClickListener = new ChatMessageClickListener(adapter, chatMessage, (byte) 23);
            itemMessageSentBinding.layoutViewOnce.setOnClickListener(viewOnceClickListener);
            itemMessageSentBinding.layoutViewOnce.setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 12));
        } else {
            List<ChatMessage> albumMedia = chatMessage.getAlbumMedia();
            // An album needs more than one item, so a single-element list falls through to the
            // single image or video path. Example: two items give isAlbum true, and one item gives
            // false.
            boolean isAlbum = albumMedia != null && !albumMedia.isEmpty() && albumMedia.size() > 1;
            String videoPath = chatMessage.getVideoPath();
            String videoFallbackPath = videoPath != null ? videoPath : chatMessage.getFilePath();
            // Only a file path with a video extension counts as a video
            if (videoPath == null && videoFallbackPath != null && (!StringsKt.endsWith(videoFallbackPath, ".mp4", true) && !StringsKt.endsWith(videoFallbackPath, ".mkv", true) && !StringsKt.endsWith(videoFallbackPath, ".mov", true) && !StringsKt.endsWith(videoFallbackPath, ".3gp", true))) {
                videoFallbackPath = null;
            }
            // Example: with no video path, a file path of clip.MOV is kept because the extension
            // match ignores case, while doc.pdf becomes null, so getFullMediaUrl receives null.
            String videoUrl = ApiClient.INSTANCE.getFullMediaUrl(videoFallbackPath);
            // A video card needs both the video flag and a non-blank URL, so a flagged message
            // whose path resolves to nothing shows no video.
            boolean isVideo = chatMessage.isVideoMessage() && videoUrl != null && !StringsKt.isBlank(videoUrl);
            Context context4 = itemMessageSentBinding.getRoot().getContext();
            context4.getClass();
            // The image URL is the full server URL of the image path, passed through
            // resolveMediaUrl with the file name. An album suppresses the single image card even
            // when this URL is non-blank.
            String resolvedImageUrl = MessageContentHelper.resolveMediaUrl(context4, chatMessage, ApiClient.INSTANCE.getFullMediaUrl(chatMessage.getImagePath()), chatMessage.getFileName());
            boolean isImage = resolvedImageUrl != null && !StringsKt.isBlank(resolvedImageUrl) && !isAlbum;
            boolean showVideo = isVideo && !isAlbum;
            boolean hasVisualMedia = isImage || showVideo || isAlbum;
            Context context5 = itemMessageSentBinding.getRoot().getContext();
            context5.getClass();
            String resolvedFileUrl = MessageContentHelper.resolveMediaUrl(context5, chatMessage, ApiClient.INSTANCE.getFullMediaUrl(chatMessage.getFilePath()), chatMessage.getFileName());
            // Any message with a resolvable file URL counts as a file unless it is flagged as
            // video, so one message can drive both an image card and a file card.
            boolean isFile = resolvedFileUrl != null && !StringsKt.isBlank(resolvedFileUrl) && !chatMessage.isVideoMessage();
            boolean textBlank = StringsKt.isBlank(emostr);
            // Either a non-blank reply text or a parsed pulse quote counts as a reply preview, and
            // either one keeps media from being laid out as media-only.
            boolean hasReplyPreview = (chatMessage.getReplyToText() != null && !StringsKt.isBlank(chatMessage.getReplyToText())) || pulseQuote != null;
            // Media-only means visual media with blank text and no preview. Example: an image with
            // blank text and no reply gives true, so the bubble and meta row are removed and the
            // time is drawn over the image. With a caption added, the row takes the
            // captioned-media layout instead.
            boolean isMediaOnly = hasVisualMedia && textBlank && !hasReplyPreview;
            // The emoji layout applies only when the text holds at least one emoji and nothing
            // else competes for the bubble: no preview, no visual media and no file.
            boolean isEmoji = MessageContentHelper.countEmojis(emostr) > 0 && !hasReplyPreview && !hasVisualMedia && !isFile && !isAlbum;
            // These resets run before the layout branches, so values left by an earlier bind of
            // this holder (emoji shadows, bold time, meta padding, the animated emoji row) do not
            // leak into this one.
            itemMessageSentBinding.layoutViewOnce.setVisibility(8);
            itemMessageSentBinding.cardMessage.setPadding(0, 0, 0, 0);
            itemMessageSentBinding.cardMessage.setMinimumWidth((int) (75 * density));
            itemMessageSentBinding.layoutMessageMeta.setBackground(null);
            itemMessageSentBinding.layoutMessageMeta.setBackgroundTintList(null);
            itemMessageSentBinding.layoutMessageMeta.setPadding(0, 0, 0, 0);
            itemMessageSentBinding.tvMessageTime.setTextSize(11.0f);
            itemMessageSentBinding.tvStatusTicks.setTextSize(12.0f);
            itemMessageSentBinding.layoutAnimatedEmojis.setVisibility(8);
            itemMessageSentBinding.tvMessageTime.setTypeface(null, 0);
            itemMessageSentBinding.tvMessageTime.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            itemMessageSentBinding.tvStatusTicks.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            itemMessageSentBinding.tvEditedBadge.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            // Masking uiMode with 48 isolates the night-mode bits, and 32 means night mode, which
            // picks the lighter overlay. The color is used only as the card stroke in media-only
            // mode.
            int overlayColor = (itemMessageSentBinding.getRoot().getContext().getResources().getConfiguration().uiMode & 48) == 32 ? Color.parseColor("#44FFFFFF") : Color.parseColor("#33000000");
            // The chat_panel_bg color fills the media cards only in media-only mode; the captioned
            // branch sets the card color to transparent 0.
            int bgPanel = ContextCompat.getColor(itemMessageSentBinding.getRoot().getContext(), R.color.chat_panel_bg);
            // Exactly one of these four layout branches runs, in this order of priority:
            // media-only, captioned media, file, then text or emoji.
            if (isMediaOnly) {
                itemMessageSentBinding.layoutMessageContent.setPadding(0, 0, 0, 0);
                itemMessageSentBinding.cardMessage.setBackground(null);
                itemMessageSentBinding.cardMessage.setForeground(null);
                itemMessageSentBinding.layoutMessageMeta.setVisibility(8);
                ViewGroup.LayoutParams layoutParams = itemMessageSentBinding.tvMessageText.getLayoutParams();
                LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
                if (layoutParams2 != null) {
                    layoutParams2.setMargins(0, 0, 0, 0);
                }
                // The bottom scrims are shown only for media-only rows, where the time overlays
                // the picture; the captioned branch hides them.
                itemMessageSentBinding.viewImageBottomScrim.setVisibility(0);
                itemMessageSentBinding.viewVideoBottomScrim.setVisibility(0);
                // Media-only cards stand alone with a 1.5 dp stroke, 8 dp elevation and 16 dp
                // corners on every side, and clipping makes the content follow the rounded
                // outline.
                itemMessageSentBinding.cardMediaImage.setStrokeWidth((int) (1.5f * density));
                itemMessageSentBinding.cardMediaImage.setStrokeColor(overlayColor);
                itemMessageSentBinding.cardMediaImage.setCardElevation(8.0f * density);
                itemMessageSentBinding.cardMediaImage.setCardBackgroundColor(bgPanel);
                itemMessageSentBinding.cardMediaVideo.setStrokeWidth((int) (1.5f * density));
                itemMessageSentBinding.cardMediaVideo.setStrokeColor(overlayColor);
                itemMessageSentBinding.cardMediaVideo.setCardElevation(8.0f * density);
                itemMessageSentBinding.cardMediaVideo.setCardBackgroundColor(bgPanel);
                ShapeAppearanceModel.Builder newImgBuilder = itemMessageSentBinding.cardMediaImage.getShapeAppearanceModel().toBuilder();
                newImgBuilder.setAllCornerSizes(16.0f * density);
                itemMessageSentBinding.cardMediaImage.setShapeAppearanceModel(newImgBuilder.build());
                itemMessageSentBinding.cardMediaImage.setClipToOutline(true);
                ShapeAppearanceModel.Builder newVideoBuilder = itemMessageSentBinding.cardMediaVideo.getShapeAppearanceModel().toBuilder();
                newVideoBuilder.setAllCornerSizes(16.0f * density);
                itemMessageSentBinding.cardMediaVideo.setShapeAppearanceModel(newVideoBuilder.build());
                itemMessageSentBinding.cardMediaVideo.setClipToOutline(true);
            } else if (hasVisualMedia) {
                itemMessageSentBinding.layoutMessageContent.setPadding(0, 0, 0, 0);
                itemMessageSentBinding.cardMessage.setBackground(background);
                itemMessageSentBinding.layoutMessageMeta.setVisibility(0);
                ViewGroup.LayoutParams layoutParams3 = itemMessageSentBinding.tvMessageText.getLayoutParams();
                LinearLayout.LayoutParams layoutParams4 = layoutParams3 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams3 : null;
                if (layoutParams4 != null) {
                    layoutParams4.setMargins((int) (10 * density), (int) (6 * density), (int) (10 * density), 0);
                    itemMessageSentBinding.tvMessageText.setLayoutParams(layoutParams4);
                }
                itemMessageSentBinding.tvMessageText.setMaxWidth((int) (175 * density));
                ViewGroup.LayoutParams layoutParams5 = itemMessageSentBinding.layoutMessageMeta.getLayoutParams();
                LinearLayout.LayoutParams layoutParams6 = layoutParams5 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams5 : null;
                if (layoutParams6 != null) {
                    layoutParams6.setMargins(0, (int) (1 * density), (int) (10 * density), (int) (4 * density));
                    itemMessageSentBinding.layoutMessageMeta.setLayoutParams(layoutParams6);
                }
                // Stroke, elevation and card color are cleared so the media blends into the bubble
                // instead of looking like a separate card inside it.
                itemMessageSentBinding.cardMediaImage.setStrokeWidth(0);
                itemMessageSentBinding.cardMediaImage.setCardElevation(0.0f);
                itemMessageSentBinding.cardMediaImage.setCardBackgroundColor(0);
                itemMessageSentBinding.cardMediaVideo.setStrokeWidth(0);
                itemMessageSentBinding.cardMediaVideo.setCardElevation(0.0f);
                itemMessageSentBinding.cardMediaVideo.setCardBackgroundColor(0);
                itemMessageSentBinding.viewImageBottomScrim.setVisibility(8);
                itemMessageSentBinding.viewVideoBottomScrim.setVisibility(8);
                // Round only the top corners so the media sits flush above the caption
                ShapeAppearanceModel.Builder newImgBuilder = itemMessageSentBinding.cardMediaImage.getShapeAppearanceModel().toBuilder();
                newImgBuilder.setTopLeftCorner(new RoundedCornerTreatment());
                newImgBuilder.setTopLeftCornerSize(16.0f * density);
                newImgBuilder.setTopRightCorner(new RoundedCornerTreatment());
                newImgBuilder.setTopRightCornerSize(16.0f * density);
                newImgBuilder.setBottomLeftCorner(new RoundedCornerTreatment());
                newImgBuilder.setBottomLeftCornerSize(0.0f);
                newImgBuilder.setBottomRightCorner(new RoundedCornerTreatment());
                newImgBuilder.setBottomRightCornerSize(0.0f);
                itemMessageSentBinding.cardMediaImage.setShapeAppearanceModel(newImgBuilder.build());
                itemMessageSentBinding.cardMediaImage.setClipToOutline(true);
                ShapeAppearanceModel.Builder newVideoBuilder = itemMessageSentBinding.cardMediaVideo.getShapeAppearanceModel().toBuilder();
                newVideoBuilder.setTopLeftCorner(new RoundedCornerTreatment());
                newVideoBuilder.setTopLeftCornerSize(16.0f * density);
                newVideoBuilder.setTopRightCorner(new RoundedCornerTreatment());
                newVideoBuilder.setTopRightCornerSize(16.0f * density);
                newVideoBuilder.setBottomLeftCorner(new RoundedCornerTreatment());
                newVideoBuilder.setBottomLeftCornerSize(0.0f);
                newVideoBuilder.setBottomRightCorner(new RoundedCornerTreatment());
                newVideoBuilder.setBottomRightCornerSize(0.0f);
                itemMessageSentBinding.cardMediaVideo.setShapeAppearanceModel(newVideoBuilder.build());
                itemMessageSentBinding.cardMediaVideo.setClipToOutline(true);
            } else if (isFile) {
                itemMessageSentBinding.tvMessageText.setMaxWidth(Integer.MAX_VALUE);
                itemMessageSentBinding.layoutMessageContent.setPadding((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
                itemMessageSentBinding.cardMessage.setBackground(background);
                itemMessageSentBinding.layoutMessageMeta.setVisibility(0);
                ViewGroup.LayoutParams layoutParams7 = itemMessageSentBinding.tvMessageText.getLayoutParams();
                LinearLayout.LayoutParams layoutParams8 = layoutParams7 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams7 : null;
                if (layoutParams8 != null) {
                    layoutParams8.setMargins((int) (6 * density), (int) (4 * density), (int) (6 * density), 0);
                    itemMessageSentBinding.tvMessageText.setLayoutParams(layoutParams8);
                }
                ViewGroup.LayoutParams layoutParams9 = itemMessageSentBinding.layoutMessageMeta.getLayoutParams();
                LinearLayout.LayoutParams layoutParams10 = layoutParams9 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams9 : null;
                if (layoutParams10 != null) {
                    layoutParams10.setMargins(0, (int) (1 * density), (int) (4 * density), (int) (2 * density));
                    itemMessageSentBinding.layoutMessageMeta.setLayoutParams(layoutParams10);
                }
            } else {
                itemMessageSentBinding.tvMessageText.setMaxWidth(Integer.MAX_VALUE);
                // Emoji-only text tries animated emoji views first. When bindAnimatedEmojis
                // returns false, the animated row is hidden and the plain text view is shown
                // instead.
                if (isEmoji) {
                    ArrayList emojis = MessageContentHelper.extractEmojis(emostr);
                    Context context6 = itemMessageSentBinding.getRoot().getContext();
                    context6.getClass();
                    LinearLayout linearLayout = itemMessageSentBinding.layoutAnimatedEmojis;
                    linearLayout.getClass();
                    ImageView animatedEmoji1 = itemMessageSentBinding.ivAnimatedEmoji1;
                    animatedEmoji1.getClass();
                    ImageView animatedEmoji2 = itemMessageSentBinding.ivAnimatedEmoji2;
                    animatedEmoji2.getClass();
                    ImageView animatedEmoji3 = itemMessageSentBinding.ivAnimatedEmoji3;
                    animatedEmoji3.getClass();
                    TextView textView = itemMessageSentBinding.tvMessageText;
                    textView.getClass();
                    if (!MessageContentHelper.bindAnimatedEmojis(context6, emojis, linearLayout, animatedEmoji1, animatedEmoji2, animatedEmoji3, textView, density)) {
                        itemMessageSentBinding.layoutAnimatedEmojis.setVisibility(8);
                        itemMessageSentBinding.tvMessageText.setVisibility(0);
                    }
                    // Emoji rows have no bubble and no minimum width. The time, marks and edited
                    // badge switch to white or fixed colors with a shadow so they read against the
                    // chat background.
                    itemMessageSentBinding.cardMessage.setBackground(null);
                    itemMessageSentBinding.cardMessage.setForeground(null);
                    itemMessageSentBinding.cardMessage.setMinimumWidth(0);
                    itemMessageSentBinding.layoutMessageContent.setPadding((int) (4 * density), (int) (2 * density), (int) (4 * density), (int) (2 * density));
                    itemMessageSentBinding.layoutMessageMeta.setVisibility(0);
                    itemMessageSentBinding.layoutMessageMeta.setBackground(null);
                    itemMessageSentBinding.layoutMessageMeta.setBackgroundTintList(null);
                    itemMessageSentBinding.layoutMessageMeta.setPadding(0, 0, 0, 0);
                    itemMessageSentBinding.tvMessageTime.setTextColor(-1);
                    itemMessageSentBinding.tvMessageTime.setTextSize(11.0f);
                    itemMessageSentBinding.tvMessageTime.setTypeface(null, 1);
                    itemMessageSentBinding.tvMessageTime.setShadowLayer(3.5f, 0.0f, 1.2f, Color.parseColor("#B0000000"));
                    itemMessageSentBinding.tvStatusTicks.setTextSize(11.0f);
                    itemMessageSentBinding.tvStatusTicks.setTypeface(null, 1);
                    itemMessageSentBinding.tvStatusTicks.setShadowLayer(3.5f, 0.0f, 1.2f, Color.parseColor("#B0000000"));
                    boolean isRead = chatMessage.isMessageRead();
                    itemMessageSentBinding.tvStatusTicks.setTextColor(isRead ? Color.parseColor("#38BDF8") : Color.parseColor("#E0E0E0"));
                    itemMessageSentBinding.tvEditedBadge.setTextColor(Color.parseColor("#E0E0E0"));
                    itemMessageSentBinding.tvEditedBadge.setShadowLayer(3.5f, 0.0f, 1.2f, Color.parseColor("#B0000000"));
                    ViewGroup.LayoutParams layoutParams11 = itemMessageSentBinding.tvMessageText.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams12 = layoutParams11 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams11 : null;
                    if (layoutParams12 != null) {
                        layoutParams12.setMargins(0, 0, 0, 0);
                        itemMessageSentBinding.tvMessageText.setLayoutParams(layoutParams12);
                    }
                    ViewGroup.LayoutParams layoutParams13 = itemMessageSentBinding.layoutMessageMeta.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams14 = layoutParams13 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams13 : null;
                    if (layoutParams14 != null) {
                        layoutParams14.setMargins(0, (int) (2 * density), (int) (2 * density), (int) (2 * density));
                        // 8388613 is Gravity.END, which aligns the meta row to the end edge of the
                        // content.
                        layoutParams14.gravity = 8388613;
                        itemMessageSentBinding.layoutMessageMeta.setLayoutParams(layoutParams14);
                    }
                } else {
                    // Plain-text bubble: this restores every meta style the emoji branch may have
                    // changed, including the 75 dp minimum width, the normal time typeface, the
                    // theme meta color and the italic edited badge (typeface style 2).
                    itemMessageSentBinding.layoutAnimatedEmojis.setVisibility(8);
                    itemMessageSentBinding.tvMessageText.setVisibility(0);
                    itemMessageSentBinding.cardMessage.setMinimumWidth((int) (75 * density));
                    itemMessageSentBinding.layoutMessageContent.setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (4 * density));
                    itemMessageSentBinding.cardMessage.setBackground(background);
                    itemMessageSentBinding.layoutMessageMeta.setVisibility(0);
                    itemMessageSentBinding.layoutMessageMeta.setBackground(null);
                    itemMessageSentBinding.layoutMessageMeta.setBackgroundTintList(null);
                    itemMessageSentBinding.layoutMessageMeta.setPadding(0, 0, 0, 0);
                    itemMessageSentBinding.tvMessageTime.setTextColor(primaryTextColor);
                    itemMessageSentBinding.tvMessageTime.setTextSize(11.0f);
                    itemMessageSentBinding.tvMessageTime.setTypeface(null, 0);
                    itemMessageSentBinding.tvMessageTime.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                    itemMessageSentBinding.tvStatusTicks.setTextSize(12.0f);
                    itemMessageSentBinding.tvStatusTicks.setTypeface(null, 1);
                    itemMessageSentBinding.tvStatusTicks.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                    itemMessageSentBinding.tvEditedBadge.setTextColor(primaryTextColor);
                    itemMessageSentBinding.tvEditedBadge.setTypeface(null, 2);
                    itemMessageSentBinding.tvEditedBadge.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                    ViewGroup.LayoutParams layoutParams15 = itemMessageSentBinding.tvMessageText.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams16 = layoutParams15 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams15 : null;
                    if (layoutParams16 != null) {
                        layoutParams16.setMargins(0, 0, 0, 0);
                        itemMessageSentBinding.tvMessageText.setLayoutParams(layoutParams16);
                    }
                    ViewGroup.LayoutParams layoutParams17 = itemMessageSentBinding.layoutMessageMeta.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams18 = layoutParams17 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams17 : null;
                    if (layoutParams18 != null) {
                        layoutParams18.setMargins(0, (int) (1 * density), 0, 0);
                        layoutParams18.gravity = 8388613;
                        itemMessageSentBinding.layoutMessageMeta.setLayoutParams(layoutParams18);
                    }
                }
            }
            // For an album only the grid is shown, and the single image, video, file and audio
            // cards are hidden. The file and audio binding below is skipped for this row.
            if (isAlbum) {
                itemMessageSentBinding.cardMediaAlbum.cardMediaAlbumRoot.setVisibility(0);
                itemMessageSentBinding.cardMediaImage.setVisibility(8);
                itemMessageSentBinding.cardMediaVideo.setVisibility(8);
                itemMessageSentBinding.cardMediaFile.setVisibility(8);
                itemMessageSentBinding.cardMediaAudio.setVisibility(8);
                LayoutMediaAlbumGridBinding layoutMediaAlbumGridBinding = itemMessageSentBinding.cardMediaAlbum;
                layoutMediaAlbumGridBinding.getClass();
                albumMedia.getClass();
                // bindAlbumGrid fills the grid from the album list. albumMedia is non-null here
                // because isAlbum required it.
                adapter.bindAlbumGrid(layoutMediaAlbumGridBinding, albumMedia, true);
                if (textBlank) {
                    itemMessageSentBinding.cardMessage.setBackground(null);
                    itemMessageSentBinding.cardMessage.setForeground(null);
                    itemMessageSentBinding.layoutMessageContent.setPadding(0, 0, 0, 0);
                }
                LayoutMediaAlbumGridBinding layoutMediaAlbumGridBinding2 = itemMessageSentBinding.cardMediaAlbum;
                // Overlay time and marks on the grid appear only for media-only albums; a
                // captioned album shows them in the meta row under the caption. Read overlays use
                // a fixed tint, and unread overlays use white (-1).
                if (isMediaOnly) {
                    layoutMediaAlbumGridBinding2.layoutAlbumOverlayMeta.setVisibility(0);
                    itemMessageSentBinding.cardMediaAlbum.tvAlbumOverlayTime.setText(StringsKt.isBlank(chatMessage.getDisplayTime()) ? "Now" : chatMessage.getDisplayTime());
                    itemMessageSentBinding.cardMediaAlbum.tvAlbumOverlayTicks.setText(messageRead ? "\u2713\u2713" : chatMessage.isPendingUpload() ? "\ud83d\udd52" : "\u2713");
                    itemMessageSentBinding.cardMediaAlbum.tvAlbumOverlayTicks.setTextColor(messageRead ? Color.parseColor("#67E8F9") : -1);
                } else {
                    layoutMediaAlbumGridBinding2.layoutAlbumOverlayMeta.setVisibility(8);
                }
            } else {
                // Rows without an album hide the grid and its overlay, so a reused album row does
                // not leave them visible.
                itemMessageSentBinding.cardMediaAlbum.cardMediaAlbumRoot.setVisibility(8);
                itemMessageSentBinding.cardMediaAlbum.layoutAlbumOverlayMeta.setVisibility(8);
                View cardMediaImage2 = itemMessageSentBinding.cardMediaImage;
                if (isImage) {
                    cardMediaImage2.setVisibility(0);
                    // The image overlay meta follows the same rule as the album: it is shown only
                    // for media-only images.
                    if (isMediaOnly) {
                        itemMessageSentBinding.layoutImageOverlayMeta.setVisibility(0);
                        itemMessageSentBinding.tvImageOverlayTime.setText(StringsKt.isBlank(chatMessage.getDisplayTime()) ? "Now" : chatMessage.getDisplayTime());
                        itemMessageSentBinding.tvImageOverlayTicks.setText(messageRead ? "\u2713\u2713" : chatMessage.isPendingUpload() ? "\ud83d\udd52" : "\u2713");
                        itemMessageSentBinding.tvImageOverlayTicks.setTextColor(messageRead ? Color.parseColor("#67E8F9") : -1);
                    } else {
                        itemMessageSentBinding.layoutImageOverlayMeta.setVisibility(8);
                    }
                    // The card size comes from the first source that has it: the shared per-URL
                    // cache of (width, height); then the message's own positive width and height,
                    // which are also cached; then dimensions read from the local uri, image path,
                    // thumbnail path or resolved URL; and last a 195 by 150 dp default. At density
                    // 2 the default is 390 by 300 px.
                    Pair loadedColors = (Pair) MessageAdapter.sharedCache.get(resolvedImageUrl);
                    if (loadedColors != null) {
                        MaterialCardView materialCardView = itemMessageSentBinding.cardMediaImage;
                        materialCardView.getClass();
                        ImageView imageViewWeb = itemMessageSentBinding.ivMessageImage;
                        imageViewWeb.getClass();
                        MessageContentHelper.applyMediaSize(materialCardView, imageViewWeb, ((Number) loadedColors.getFirst()).intValue(), ((Number) loadedColors.getSecond()).intValue());
                    } else if (chatMessage.getMediaWidth() != null && chatMessage.getMediaHeight() != null && chatMessage.getMediaWidth().intValue() > 0 && chatMessage.getMediaHeight().intValue() > 0) {
                        if (resolvedImageUrl != null && !StringsKt.isBlank(resolvedImageUrl)) {
                            MessageAdapter.sharedCache.put(resolvedImageUrl, new Pair(chatMessage.getMediaWidth(), chatMessage.getMediaHeight()));
                        }
                        MaterialCardView materialCardView2 = itemMessageSentBinding.cardMediaImage;
                        materialCardView2.getClass();
                        ImageView messageImage = itemMessageSentBinding.ivMessageImage;
                        messageImage.getClass();
                        MessageContentHelper.applyMediaSize(materialCardView2, messageImage, chatMessage.getMediaWidth(), chatMessage.getMediaHeight());
                    } else {
                        Context messageRootContext = itemMessageSentBinding.getRoot().getContext();
                        messageRootContext.getClass();
                        String validPath = chatMessage.getLocalUri();
                        if (validPath == null) {
                            validPath = chatMessage.getImagePath();
                            if (validPath == null) {
                                validPath = chatMessage.getThumbnailPath();
                                if (validPath == null) {
                                    validPath = resolvedImageUrl;
                                }
                            }
                        }
                        // readImageSize may return null. Only a non-null result is cached, so a
                        // failed read is tried again on the next bind.
                        Pair validDims = MessageContentHelper.readImageSize(messageRootContext, validPath);
                        if (validDims != null) {
                            if (resolvedImageUrl != null && !StringsKt.isBlank(resolvedImageUrl)) {
                                MessageAdapter.sharedCache.put(resolvedImageUrl, validDims);
                            }
                            MaterialCardView materialCardView3 = itemMessageSentBinding.cardMediaImage;
                            materialCardView3.getClass();
                            ImageView messageImage2 = itemMessageSentBinding.ivMessageImage;
                            messageImage2.getClass();
                            MessageContentHelper.applyMediaSize(materialCardView3, messageImage2, ((Number) validDims.getFirst()).intValue(), ((Number) validDims.getSecond()).intValue());
                        } else {
                            float rootDensity = itemMessageSentBinding.getRoot().getContext().getResources().getDisplayMetrics().density;
                            MaterialCardView materialCardView4 = itemMessageSentBinding.cardMediaImage;
                            materialCardView4.getClass();
                            ImageView messageImage3 = itemMessageSentBinding.ivMessageImage;
                            messageImage3.getClass();
                            MessageContentHelper.applyMediaSize(materialCardView4, messageImage3, (int) (195 * rootDensity), (int) (150 * rootDensity));
                        }
                    }
                    // The upload indicator over the image reuses the download progress widget. It
                    // shows the DOWNLOADING state with the upload percent while pending, the RETRY
                    // state after a failure, and is hidden otherwise.
                    if (chatMessage.isPendingUpload()) {
                        itemMessageSentBinding.pbUploadImage.setVisibility(0);
                        itemMessageSentBinding.pbUploadImage.setState(DownloadState2.DOWNLOADING);
                        itemMessageSentBinding.pbUploadImage.setProgress(chatMessage.getUploadProgress(), false);
                        itemMessageSentBinding.pbUploadImage.setOnClickListener(new ChatMessageClickListener(adapter, chatMessage, (byte) 24));
                    } else if (chatMessage.isFailedUpload()) {
                        itemMessageSentBinding.pbUploadImage.setVisibility(0);
                        itemMessageSentBinding.pbUploadImage.setState(DownloadState2.RETRY);
                        itemMessageSentBinding.pbUploadImage.setOnClickListener(new ChatMessageClickListener(adapter, chatMessage, (byte) 26));
                    } else {
                        itemMessageSentBinding.pbUploadImage.setVisibility(8);
                    }
                    Context messageRootContext2 = itemMessageSentBinding.getRoot().getContext();
                    // The thumbnail URL is preferred for the visible image, falling back to the
                    // resolved full image URL. A blurhash, when present and decoded, is shown as
                    // the placeholder while the image loads.
                    String thumbnailUrl = ApiClient.INSTANCE.getFullMediaUrl(chatMessage.getThumbnailPath());
                    if (thumbnailUrl == null) thumbnailUrl = resolvedImageUrl;
                    BitmapDrawable bitmapDrawable = chatMessage.getBlurhash() != null && !StringsKt.isBlank(chatMessage.getBlurhash()) ? BlurhashCache.decodeBlurHash(messageRootContext2.getResources(), chatMessage.getBlurhash()) : null;
                    RequestBuilder imageRequest = Glide.with(messageRootContext2).load(MessageContentHelper.toGlideModel(thumbnailUrl));
                    if (bitmapDrawable != null) {
                        imageRequest = (RequestBuilder) imageRequest.placeholder(bitmapDrawable);
                    }
                    // The load listener receives the size pair found in the cache (null on a
                    // miss), the resolved image URL and this holder.
                    imageRequest.listener(new ImageLoadListener2(chatMessage, loadedColors, (String) resolvedImageUrl, this, (byte) 0)).into(itemMessageSentBinding.ivMessageImage);
                    // The download URL is built from the image path, else the file path, else
                    // empty. That path is converted to its remote media URL, else its full media
                    // URL, else the resolved image URL, else empty.
                    String imagePath = chatMessage.getImagePath();
                    String imageOrFilePath = imagePath == null ? chatMessage.getFilePath() : imagePath;
                    String imageSourcePath = imageOrFilePath == null ? "" : imageOrFilePath;
                    String imageDownloadUrl = ApiClient.INSTANCE.getRemoteMediaUrl(imageSourcePath);
                    if (imageDownloadUrl == null) {
                        imageDownloadUrl = ApiClient.INSTANCE.getFullMediaUrl(imageSourcePath);
                        if (imageDownloadUrl == null) imageDownloadUrl = resolvedImageUrl == null ? "" : resolvedImageUrl;
                    }
                    messageRootContext2.getClass();
                    // The image counts as downloaded when FileDownloadManager knows any of three
                    // keys: the source path, the download URL, or a non-blank local uri. In that
                    // case the download button is hidden.
                    boolean isImageDownloaded = FileDownloadManager.isDownloaded(messageRootContext2, imageSourcePath, chatMessage.getFileName()) || FileDownloadManager.isDownloaded(messageRootContext2, imageDownloadUrl, chatMessage.getFileName()) || (chatMessage.getLocalUri() != null && !StringsKt.isBlank(chatMessage.getLocalUri()) && FileDownloadManager.isDownloaded(messageRootContext2, chatMessage.getLocalUri(), chatMessage.getFileName()));
                    View tvImageHdBadge = itemMessageSentBinding.tvImageHdBadge;
                    // The HD badge shows when the message is flagged as HD video or when isHd()
                    // equals the Integer 1.
                    tvImageHdBadge.setVisibility((chatMessage.isHdVideo() || Intrinsics.areEqual(chatMessage.isHd(), (Object) 1)) ? 0 : 8);
                    if (isImageDownloaded) {
                        itemMessageSentBinding.btnDownloadImage.setVisibility(8);
                    } else {
                        itemMessageSentBinding.btnDownloadImage.setVisibility(0);
                        itemMessageSentBinding.btnDownloadImage.resetState();
                        itemMessageSentBinding.btnDownloadImage.setOnActionClickListener(new DownloadClickListener(adapter, chatMessage, this, imageDownloadUrl, messageRootContext2, (byte) 0));
                    }
                    // The card and the image view each get their own click listener, and both
                    // carry the resolved image URL.
                    MediaClickListener cardMediaImageClick = new MediaClickListener(adapter, chatMessage, resolvedImageUrl, this, (byte) 0);
                    MediaClickListener ivMessageImageClick = new MediaClickListener(adapter, chatMessage, resolvedImageUrl, this, (byte) 1);
                    itemMessageSentBinding.cardMediaImage.setOnClickListener(cardMediaImageClick);
                    itemMessageSentBinding.ivMessageImage.setOnClickListener(ivMessageImageClick);
                    itemMessageSentBinding.cardMediaImage.setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 0));
                    itemMessageSentBinding.ivMessageImage.setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 1));
                } else {
                    cardMediaImage2.setVisibility(8);
                }
                View cardMediaVideoView = itemMessageSentBinding.cardMediaVideo;
                if (showVideo) {
                    cardMediaVideoView.setVisibility(0);
                    // While the video uploads, or after a failed upload, the play button is hidden
                    // so that only the progress or retry control can be tapped.
                    if (chatMessage.isPendingUpload()) {
                        itemMessageSentBinding.pbUploadVideo.setVisibility(0);
                        itemMessageSentBinding.btnPlayVideo.setVisibility(8);
                        itemMessageSentBinding.pbUploadVideo.setState(DownloadState2.DOWNLOADING);
                        itemMessageSentBinding.pbUploadVideo.setProgress(chatMessage.getUploadProgress(), false);
                        itemMessageSentBinding.pbUploadVideo.setOnClickListener(new ChatMessageClickListener(adapter, chatMessage, (byte) 9));
                    } else if (chatMessage.isFailedUpload()) {
                        itemMessageSentBinding.pbUploadVideo.setVisibility(0);
                        itemMessageSentBinding.btnPlayVideo.setVisibility(8);
                        itemMessageSentBinding.pbUploadVideo.setState(DownloadState2.RETRY);
                        itemMessageSentBinding.pbUploadVideo.setOnClickListener(new ChatMessageClickListener(adapter, chatMessage, (byte) 10));
                    } else {
                        itemMessageSentBinding.pbUploadVideo.setVisibility(8);
                        itemMessageSentBinding.btnPlayVideo.setVisibility(0);
                    }
                    String rawDuration = chatMessage.getVideoDuration();
                    // A null or blank duration shows the word Video instead.
                    String durationText = rawDuration != null ? StringsKt.isBlank(rawDuration) ? null : rawDuration : null;
                    itemMessageSentBinding.tvVideoDuration.setText(durationText == null ? "Video" : durationText);
                    // Unlike the image badge, the video HD badge checks only isHdVideo.
                    itemMessageSentBinding.tvVideoHdBadge.setVisibility(chatMessage.isHdVideo() ? 0 : 8);
                    if (isMediaOnly) {
                        itemMessageSentBinding.layoutVideoOverlayMeta.setVisibility(0);
                        itemMessageSentBinding.tvVideoOverlayTime.setText(StringsKt.isBlank(chatMessage.getDisplayTime()) ? "Now" : chatMessage.getDisplayTime());
                        itemMessageSentBinding.tvVideoOverlayTicks.setText(messageRead ? "\u2713\u2713" : chatMessage.isPendingUpload() ? "\ud83d\udd52" : "\u2713");
                        itemMessageSentBinding.tvVideoOverlayTicks.setTextColor(messageRead ? Color.parseColor("#67E8F9") : -1);
                    } else {
                        itemMessageSentBinding.layoutVideoOverlayMeta.setVisibility(8);
                    }
                    String thumbnailPath = chatMessage.getThumbnailPath();
                    String videoThumbnail = chatMessage.getVideoThumbnail();
                    // The thumbnail URL is the full URL of the thumbnail path, else of the video
                    // thumbnail field. If that is null, the video URL itself serves as the image
                    // source and the cache key.
                    String videoThumbUrl = ApiClient.INSTANCE.getFullMediaUrl(thumbnailPath != null ? thumbnailPath : videoThumbnail);
                    if (videoThumbUrl == null) videoThumbUrl = videoUrl;
                    Pair loadedVideoColors = (Pair) MessageAdapter.sharedCache.get(videoThumbUrl);
                    if (loadedVideoColors != null) {
                        MaterialCardView cardMediaImage3 = itemMessageSentBinding.cardMediaVideo;
                        cardMediaImage3.getClass();
                        ImageView ivVideoThumbnail = itemMessageSentBinding.ivVideoThumbnail;
                        ivVideoThumbnail.getClass();
                        MessageContentHelper.applyMediaSize(cardMediaImage3, ivVideoThumbnail, ((Number) loadedVideoColors.getFirst()).intValue(), ((Number) loadedVideoColors.getSecond()).intValue());
                    } else if (chatMessage.getMediaWidth() != null && chatMessage.getMediaHeight() != null && chatMessage.getMediaWidth().intValue() > 0 && chatMessage.getMediaHeight().intValue() > 0) {
                        if (videoThumbUrl != null && !StringsKt.isBlank(videoThumbUrl)) {
                            MessageAdapter.sharedCache.put(videoThumbUrl, new Pair(chatMessage.getMediaWidth(), chatMessage.getMediaHeight()));
                        }
                        MaterialCardView cardMediaImage5 = itemMessageSentBinding.cardMediaVideo;
                        cardMediaImage5.getClass();
                        ImageView videoThumbnailView = itemMessageSentBinding.ivVideoThumbnail;
                        videoThumbnailView.getClass();
                        MessageContentHelper.applyMediaSize(cardMediaImage5, videoThumbnailView, chatMessage.getMediaWidth(), chatMessage.getMediaHeight());
                    } else {
                        // The video size fallback first reads image dimensions from the local uri
                        // or the thumbnail fields. If that fails, it reads the video's own
                        // dimensions from the local uri or video path. The 195 by 150 dp default
                        // applies only when both reads fail.
                        Context videoThumbContext = itemMessageSentBinding.getRoot().getContext();
                        videoThumbContext.getClass();
                        String localThumbPath = chatMessage.getLocalUri();
                        if (localThumbPath == null) {
                            localThumbPath = chatMessage.getThumbnailPath();
                            if (localThumbPath == null) localThumbPath = chatMessage.getVideoThumbnail();
                        }
                        Pair validVideoDims = MessageContentHelper.readImageSize(videoThumbContext, localThumbPath);
                        if (validVideoDims == null) {
                            Context videoVideoContext = itemMessageSentBinding.getRoot().getContext();
                            videoVideoContext.getClass();
                            String localUri = chatMessage.getLocalUri();
                            if (localUri == null) {
                                localUri = chatMessage.getVideoPath();
                            }
                            validVideoDims = MessageContentHelper.readVideoSize(videoVideoContext, localUri);
                        }
                        if (validVideoDims != null) {
                            if (videoThumbUrl != null && !StringsKt.isBlank(videoThumbUrl)) {
                                MessageAdapter.sharedCache.put(videoThumbUrl, validVideoDims);
                            }
                            MaterialCardView cardMediaImage6 = itemMessageSentBinding.cardMediaVideo;
                            cardMediaImage6.getClass();
                            ImageView videoThumbnailView2 = itemMessageSentBinding.ivVideoThumbnail;
                            videoThumbnailView2.getClass();
                            MessageContentHelper.applyMediaSize(cardMediaImage6, videoThumbnailView2, ((Number) validVideoDims.getFirst()).intValue(), ((Number) validVideoDims.getSecond()).intValue());
                        } else {
                            float rootDensity = itemMessageSentBinding.getRoot().getContext().getResources().getDisplayMetrics().density;
                            MaterialCardView cardMediaImage7 = itemMessageSentBinding.cardMediaVideo;
                            cardMediaImage7.getClass();
                            ImageView ivVideoThumbnail2 = itemMessageSentBinding.ivVideoThumbnail;
                            ivVideoThumbnail2.getClass();
                            MessageContentHelper.applyMediaSize(cardMediaImage7, ivVideoThumbnail2, (int) (195 * rootDensity), (int) (150 * rootDensity));
                        }
                    }
                    Context videoContext = itemMessageSentBinding.getRoot().getContext();
                    RequestManager requestManager = Glide.with(videoContext);
                    videoContext.getClass();
                    // The thumbnail URL goes through resolveMediaUrl with the file name before
                    // Glide loads it, as the image URL did.
                    requestManager.load(MessageContentHelper.toGlideModel(MessageContentHelper.resolveMediaUrl(videoContext, chatMessage, videoThumbUrl, chatMessage.getFileName()))).listener(new ImageLoadListener2(chatMessage, loadedVideoColors, (String) videoThumbUrl, this, (byte) 1)).into(itemMessageSentBinding.ivVideoThumbnail);
                    String storedVideoPath = chatMessage.getVideoPath();
                    String videoOrFilePath = storedVideoPath == null ? chatMessage.getFilePath() : storedVideoPath;
                    String videoSourcePath = videoOrFilePath == null ? "" : videoOrFilePath;
                    // The video download URL follows the same chain as the image's, ending with
                    // the video URL and then empty.
                    String videoDownloadUrl = ApiClient.INSTANCE.getRemoteMediaUrl(videoSourcePath);
                    if (videoDownloadUrl == null) {
                        videoDownloadUrl = ApiClient.INSTANCE.getFullMediaUrl(videoSourcePath);
                        if (videoDownloadUrl == null) videoDownloadUrl = videoUrl == null ? "" : videoUrl;
                    }
                    boolean isVideoDownloaded = FileDownloadManager.isDownloaded(videoContext, videoSourcePath, chatMessage.getFileName()) || FileDownloadManager.isDownloaded(videoContext, videoDownloadUrl, chatMessage.getFileName()) || (chatMessage.getLocalUri() != null && !StringsKt.isBlank(chatMessage.getLocalUri()) && FileDownloadManager.isDownloaded(videoContext, chatMessage.getLocalUri(), chatMessage.getFileName()));
                    if (isVideoDownloaded) {
                        itemMessageSentBinding.btnDownloadVideo.setVisibility(8);
                    } else {
                        itemMessageSentBinding.btnDownloadVideo.setVisibility(0);
                        itemMessageSentBinding.btnDownloadVideo.resetState();
                        itemMessageSentBinding.btnDownloadVideo.setOnActionClickListener(new DownloadClickListener(adapter, chatMessage, this, videoDownloadUrl, videoContext, (byte) 1));
                    }
                    // One listener object handles the card, the play button and the play button's
                    // layout, all carrying the video URL.
                    MediaClickListener cardMediaVideoClick = new MediaClickListener(adapter, chatMessage, videoUrl, this, (byte) 2);
                    itemMessageSentBinding.cardMediaVideo.setOnClickListener(cardMediaVideoClick);
                    itemMessageSentBinding.btnPlayVideo.setOnClickListener(cardMediaVideoClick);
                    itemMessageSentBinding.layoutBtnPlayVideo.setOnClickListener(cardMediaVideoClick);
                    itemMessageSentBinding.cardMediaVideo.setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 2));
                } else {
                    cardMediaVideoView.setVisibility(8);
                    itemMessageSentBinding.layoutVideoOverlayMeta.setVisibility(8);
                }
                View cardMediaFile = itemMessageSentBinding.cardMediaFile;
                // On every non-album bind the previous file listener is unregistered before this
                // row's file status is known, so a reused row stops receiving another message's
                // download updates.
                FileDownloadManager.removeListener(this.fileListener);
                if (isFile) {
                    cardMediaFile.setVisibility(0);
                    // The display name is the message's file name, else the text after the last
                    // slash of the file path, else Document. Example: with no file name, a file
                    // path of uploads/a/report.pdf shows report.pdf.
                    String fileName = chatMessage.getFileName();
                    if (fileName == null) {
                        String filePathFallback = chatMessage.getFilePath();
                        String cleanName = filePathFallback != null ? StringsKt.substringAfterLast(filePathFallback, "/", filePathFallback) : null;
                        fileName = cleanName == null ? "Document" : cleanName;
                    }
                    // FileTypeInfo.detect supplies the badge extension, badge color and type name
                    // from the display name. The badge is drawn as an 8 dp rounded rectangle in
                    // that color.
                    FileTypeInfo fileType = FileTypeInfo.detect(fileName);
                    TextView tvFileName = itemMessageSentBinding.tvFileName;
                    tvFileName.setText(fileName);
                    itemMessageSentBinding.tvFileName.setTextColor(textColor);
                    itemMessageSentBinding.tvFileBadgeExt.setText(fileType.extension);
                    View layoutFileBadge = itemMessageSentBinding.layoutFileBadge;
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(8.0f * density);
                    gradientDrawable.setColor(fileType.color);
                    layoutFileBadge.setBackground(gradientDrawable);
                    String typeName = fileType.typeName;
                    String rawFileSize = chatMessage.getFileSize();
                    String nonBlankFileSize = rawFileSize != null ? StringsKt.isBlank(rawFileSize) ? null : rawFileSize : null;
                    // A null or blank size shows the word File.
                    String fileSize = nonBlankFileSize == null ? "File" : nonBlankFileSize;
                    Context context9 = itemMessageSentBinding.getRoot().getContext();
                    // There are three upload states. Pending shows the upload widget, the card
                    // progress bar, and either a waiting-for-network line or a percent line.
                    // Failed shows the retry widget and makes the whole card a retry target.
                    // Otherwise the download status is bound.
                    if (chatMessage.isPendingUpload()) {
                        itemMessageSentBinding.progressBarFile.setVisibility(8);
                        itemMessageSentBinding.ivFileAction.setVisibility(8);
                        itemMessageSentBinding.pbUploadDoc.setVisibility(0);
                        itemMessageSentBinding.pbUploadDoc.setState(DownloadState2.DOWNLOADING);
                        itemMessageSentBinding.pbUploadDoc.setProgress(chatMessage.getUploadProgress(), false);
                        itemMessageSentBinding.pbFileCardProgress.setVisibility(0);
                        itemMessageSentBinding.pbFileCardProgress.setProgress(chatMessage.getUploadProgress());
                        if (chatMessage.isWaitingNetworkUpload()) {
                            itemMessageSentBinding.tvFileSize.setText("Waiting for network... \u2022 ".concat(fileSize));
                        } else {
                            itemMessageSentBinding.tvFileSize.setText(chatMessage.getUploadProgress() + "% \u2022 " + fileSize + " \u2022 Uploading...");
                        }
                        ChatMessageClickListener uploadStatusClickListener = new ChatMessageClickListener(adapter, chatMessage, (byte) 12);
                        itemMessageSentBinding.pbUploadDoc.setOnClickListener(uploadStatusClickListener);
                        itemMessageSentBinding.layoutFileAction.setOnClickListener(uploadStatusClickListener);
                        // While uploading, the card has no click listener and is not clickable, so
                        // only the progress control and the action area respond.
                        itemMessageSentBinding.cardMediaFile.setOnClickListener(null);
                        itemMessageSentBinding.cardMediaFile.setClickable(false);
                    } else if (chatMessage.isFailedUpload()) {
                        itemMessageSentBinding.progressBarFile.setVisibility(8);
                        itemMessageSentBinding.ivFileAction.setVisibility(8);
                        itemMessageSentBinding.pbUploadDoc.setVisibility(0);
                        itemMessageSentBinding.pbUploadDoc.setState(DownloadState2.RETRY);
                        itemMessageSentBinding.pbFileCardProgress.setVisibility(8);
                        // A stopped upload reads as resumable and any other failure as retryable;
                        // both share the same retry listener.
                        String failureText = chatMessage.isStoppedUpload() ? "Stopped \u2022 Tap to resume" : "Failed \u2022 Tap to retry";
                        itemMessageSentBinding.tvFileSize.setText(failureText + " \u2022 " + fileSize);
                        ChatMessageClickListener retryClickListener = new ChatMessageClickListener(adapter, chatMessage, (byte) 13);
                        itemMessageSentBinding.pbUploadDoc.setOnClickListener(retryClickListener);
                        itemMessageSentBinding.layoutFileAction.setOnClickListener(retryClickListener);
                        itemMessageSentBinding.cardMediaFile.setOnClickListener(retryClickListener);
                    } else {
                        itemMessageSentBinding.pbUploadDoc.setVisibility(8);
                        itemMessageSentBinding.pbFileCardProgress.setVisibility(8);
                        context9.getClass();
                        // The current download state for the resolved file URL and name is
                        // rendered once now. The listener built next gets the same type name,
                        // style and size that bindFileStatus used.
                        bindFileStatus(this, typeName, style, fileSize, FileDownloadManager.getDownloadState(context9, resolvedFileUrl, fileName));
                        ChatItemMenuClickListener chatItemMenuClickListener = new ChatItemMenuClickListener(this, typeName, style, fileSize, (byte) 2);
                        // A listener is added on each bind, keyed by the file URL; the previous one was removed above.
                        this.fileListener = chatItemMenuClickListener;
                        FileDownloadManager.addListener(resolvedFileUrl, chatItemMenuClickListener);
                        // Tapping either the card or the action area goes through one file
                        // listener that carries the context, the URL and the display name.
                        FileClickListener fileClickListener = new FileClickListener(adapter, chatMessage, this, context9, resolvedFileUrl, fileName, (byte) 1);
                        itemMessageSentBinding.cardMediaFile.setOnClickListener(fileClickListener);
                        itemMessageSentBinding.layoutFileAction.setOnClickListener(fileClickListener);
                    }
                    // The long-click listener on the file card is bound in all three upload
                    // states.
                    itemMessageSentBinding.cardMediaFile.setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 3));
                } else {
                    cardMediaFile.setVisibility(8);
                }
                Context messageContext5 = itemMessageSentBinding.getRoot().getContext();
                messageContext5.getClass();
                // The audio card appears whenever the resolved audio URL is non-blank, whichever
                // other cards are shown.
                String resolvedAudioUrl = MessageContentHelper.resolveMediaUrl(messageContext5, chatMessage, ApiClient.INSTANCE.getFullMediaUrl(chatMessage.getAudioPath()), chatMessage.getFileName());
                if (resolvedAudioUrl == null || StringsKt.isBlank(resolvedAudioUrl)) {
                    itemMessageSentBinding.cardMediaAudio.setVisibility(8);
                } else {
                    itemMessageSentBinding.cardMediaAudio.setVisibility(0);
                    // The row counts as playing only when the adapter's playingUrl matches this
                    // URL and its player exists and reports isPlaying. That choice picks the glow
                    // background and the pause icon.
                    boolean isPlayer = Intrinsics.areEqual(adapter.playingUrl, resolvedAudioUrl) && adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying();
                    itemMessageSentBinding.cardMediaAudio.setBackgroundResource(isPlayer ? R.drawable.bg_rareui_voice_note_glow : R.drawable.bg_rareui_voice_note);
                    itemMessageSentBinding.btnPlayAudio.setImageResource(isPlayer ? R.drawable.ic_pause : R.drawable.ic_play_arrow);
                    itemMessageSentBinding.btnPlayAudio.setBackgroundResource(R.drawable.bg_rareui_play_btn);
                    itemMessageSentBinding.btnPlayAudio.setColorFilter(Color.parseColor("#0E0E0E"));
                    List<Float> waveformPeaks = chatMessage.getWaveformPeaks();
                    // Without stored peaks, the waveform is given the audio URL as its seed.
                    if (waveformPeaks == null || waveformPeaks.isEmpty()) {
                        itemMessageSentBinding.waveformView.setWaveformSeed(resolvedAudioUrl);
                    } else {
                        itemMessageSentBinding.waveformView.setWaveformData(waveformPeaks);
                    }
                    itemMessageSentBinding.waveformView.setPlayedColor(-1);
                    // Unplayed bars are white at alpha 90 of 255, about 35% opacity, against fully
                    // opaque white (-1) for played bars.
                    itemMessageSentBinding.waveformView.setUnplayedColor(Color.argb(90, 255, 255, 255));
                    itemMessageSentBinding.waveformView.setOnSeekListener(new WaveformSeekListener(adapter, resolvedAudioUrl, (byte) 1));
                    // The speed label comes from the adapter's speedLabels map for the current
                    // speed; an unmapped speed such as 1.25 is shown as 1.25x.
                    Float currentSpeed = adapter.playbackSpeed;
                    TextView audioTextView = itemMessageSentBinding.tvAudioSpeed;
                    String speedLabel = (String) adapter.speedLabels.get(currentSpeed);
                    if (speedLabel == null) speedLabel = adapter.playbackSpeed + "x";
                    audioTextView.setText(speedLabel);
                    itemMessageSentBinding.tvAudioSpeed.setTextColor(style.speedPillTextColor);
                    GradientDrawable speedPillBackground = style.speedPillBackground;
                    itemMessageSentBinding.tvAudioSpeed.setBackground(speedPillBackground);
                    itemMessageSentBinding.tvAudioSpeed.setOnClickListener(new MultiActionClickListener(adapter, this, resolvedAudioUrl, (byte) 14));
                    itemMessageSentBinding.tvAudioDuration.setTextColor(secondaryTextColor);
                    // The duration comes from the adapter's durationsMs cache when positive; else
                    // from the message's voice duration, which is copied into the cache; else
                    // "0:00" is shown and adapter.loadAudioDuration is requested. While this row
                    // is playing, the text and waveform progress are left as they are.
                    Integer cachedDuration = (Integer) adapter.durationsMs.get(resolvedAudioUrl);
                    if (cachedDuration != null && cachedDuration > 0) {
                        if (!isPlayer) {
                            itemMessageSentBinding.tvAudioDuration.setText(MessageAdapter.formatDuration(cachedDuration.intValue()));
                            itemMessageSentBinding.waveformView.setProgress(0.0f);
                        }
                    } else if (chatMessage.getVoiceDurationMs() == null || chatMessage.getVoiceDurationMs() <= 0) {
                        if (!isPlayer) {
                            itemMessageSentBinding.tvAudioDuration.setText("0:00");
                            itemMessageSentBinding.waveformView.setProgress(0.0f);
                        }
                        adapter.loadAudioDuration(resolvedAudioUrl);
                    } else {
                        int courierDuration = (int) chatMessage.getVoiceDurationMs().longValue();
                        adapter.durationsMs.put(resolvedAudioUrl, courierDuration);
                        if (!isPlayer) {
                            itemMessageSentBinding.tvAudioDuration.setText(MessageAdapter.formatDuration(courierDuration));
                            itemMessageSentBinding.waveformView.setProgress(0.0f);
                        }
                    }
                    itemMessageSentBinding.btnPlayAudio.setOnClickListener(new MediaClickListener(adapter, chatMessage, resolvedAudioUrl, this, (byte) 3));
                    itemMessageSentBinding.cardMediaAudio.setOnClickListener(new MediaClickListener(adapter, chatMessage, resolvedAudioUrl, this, (byte) 4));
                    itemMessageSentBinding.cardMediaAudio.setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 4));
                }
            }
            // The reply preview shows when the reply text is non-blank. The sender falls back to
            // Reply, and the sender color and the background both switch on isDark.
            if (chatMessage.getReplyToText() != null && !StringsKt.isBlank(chatMessage.getReplyToText())) {
                itemMessageSentBinding.layoutReplyPreview.setVisibility(0);
                TextView tvReplySender = itemMessageSentBinding.tvReplySender;
                String textSender = chatMessage.getReplyToSender();
                tvReplySender.setText(textSender != null ? textSender : "Reply");
                itemMessageSentBinding.tvReplySender.setTextColor(isDark ? -1 : ContextCompat.getColor(itemMessageSentBinding.getRoot().getContext(), R.color.chat_green));
                itemMessageSentBinding.tvReplyText.setText(chatMessage.getReplyToText());
                itemMessageSentBinding.tvReplyText.setTextColor(secondaryTextColor);
                View layoutReplyPreview = itemMessageSentBinding.layoutReplyPreview;
                if (isDark) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(8.0f * density);
                    drawable.setColor(Color.parseColor("#26FFFFFF"));
                    layoutReplyPreview.setBackground(drawable);
                } else {
                    layoutReplyPreview.setBackground(ContextCompat.getDrawable(itemMessageSentBinding.getRoot().getContext(), R.drawable.bg_audio_speed_pill));
                }
                itemMessageSentBinding.layoutReplyPreview.setOnClickListener(new ChatMessageClickListener(adapter, chatMessage, (byte) 15));
                itemMessageSentBinding.layoutReplyPreview.setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 6));
            } else {
                itemMessageSentBinding.layoutReplyPreview.setVisibility(8);
            }
            View layoutPulseQuotePreview = itemMessageSentBinding.layoutPulseQuotePreview;
            // The pulse-quote header reads Pulse, or the recipient followed by Pulse when one is
            // set. The caption gets a video or photo marker by mediaType and falls back to Video
            // or Photo when the quote's caption is blank.
            if (pulseQuote != null) {
                layoutPulseQuotePreview.setVisibility(0);
                TextView tvPulseQuoteSender = itemMessageSentBinding.tvPulseQuoteSender;
                String recipient = chatMessage.getRecipient();
                tvPulseQuoteSender.setText(recipient == null || StringsKt.isBlank(recipient) ? "Pulse" : chatMessage.getRecipient() + " \u2022 Pulse");
                String caption = (Intrinsics.areEqual(pulseQuote.mediaType, "video") ? "\ud83c\udfa5" : "\ud83d\udcf7") + " " +
                        (!StringsKt.isBlank(pulseQuote.caption) ? pulseQuote.caption : Intrinsics.areEqual(pulseQuote.mediaType, "video") ? "Video" : "Photo");
                itemMessageSentBinding.tvPulseQuoteCaption.setText(caption);
                String quoteThumbUrl = ApiClient.INSTANCE.getFullMediaUrl(pulseQuote.mediaUrl);
                // The thumbnail card is hidden when the quote's media URL resolves to null or
                // blank; otherwise Glide loads it center-cropped.
                if (quoteThumbUrl == null || StringsKt.isBlank(quoteThumbUrl)) {
                    itemMessageSentBinding.cardPulseQuoteThumb.setVisibility(8);
                } else {
                    itemMessageSentBinding.cardPulseQuoteThumb.setVisibility(0);
                    RequestBuilder requestBuilder2 = Glide.with(itemMessageSentBinding.getRoot().getContext()).load(MessageContentHelper.toGlideModel(quoteThumbUrl)).centerCrop();
                    requestBuilder2.into(itemMessageSentBinding.ivPulseQuoteThumb);
                }
                itemMessageSentBinding.layoutPulseQuotePreview.setOnClickListener(new ChatMessageClickListener(adapter, chatMessage, (byte) 16));
                itemMessageSentBinding.layoutPulseQuotePreview.setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 7));
            } else {
                layoutPulseQuotePreview.setVisibility(8);
            }
        }
        // A null or blank reactions string hides the reactions view; otherwise the preformatted
        // text is shown as is.
        String formattedReactions = chatMessage.getFormattedReactions();
        if (formattedReactions == null || StringsKt.isBlank(formattedReactions)) {
            itemMessageSentBinding.tvReactions.setVisibility(8);
        } else {
            itemMessageSentBinding.tvReactions.setVisibility(0);
            itemMessageSentBinding.tvReactions.setText(formattedReactions);
        }
        // View-once rows send root, card and text clicks to one listener, while other rows get a
        // separate listener on each view. Because this runs last, it also replaces any click
        // listener that an earlier capsule or sticker bind left on the root or card.
        if (chatMessage.isViewOnceMessage()) {
            ChatMessageClickListener viewOnceClick = new ChatMessageClickListener(adapter, chatMessage, (byte) 17);
            itemMessageSentBinding.getRoot().setOnClickListener(viewOnceClick);
            itemMessageSentBinding.cardMessage.setOnClickListener(viewOnceClick);
            itemMessageSentBinding.tvMessageText.setOnClickListener(viewOnceClick);
        } else {
            itemMessageSentBinding.getRoot().setOnClickListener(new ChatMessageClickListener(adapter, chatMessage, (byte) 18));
            itemMessageSentBinding.cardMessage.setOnClickListener(new ChatMessageClickListener(adapter, chatMessage, (byte) 19));
            itemMessageSentBinding.tvMessageText.setOnClickListener(new ChatMessageClickListener(adapter, chatMessage, (byte) 21));
        }
        // Every row that reaches here gets long-click listeners on the text, the card and the
        // root.
        itemMessageSentBinding.tvMessageText.setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 8));
        itemMessageSentBinding.cardMessage.setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 9));
        itemMessageSentBinding.getRoot().setOnLongClickListener(new MessageLongClickListener(adapter, chatMessage, this, (byte) 10));
    }
}
