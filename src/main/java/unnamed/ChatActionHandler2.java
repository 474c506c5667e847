/*
 * Handles four kinds of two-argument callbacks from the chat screen, picked by the action code
 * given at construction, and each one works on the same ChatActivity. Code 0 starts an outgoing,
 * non-video call screen with the chosen AI call language and gender. Code 1 opens the long-press
 * context menu for a message. Code 2 retries or stops media uploads, and any other code posts a UI
 * update that carries a boolean. The menu path copies the pressed message view into an overlay
 * container, fills in the popup card, places it next to the copy and fades in the focus overlay.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.databinding.PopupMessageContextMenuBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.util.CallLanguageOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

public final class ChatActionHandler2 implements Function2 {
    /**
     * Selects the branch of invoke: 0, 1 and 2 have their own cases, and every other value falls
     * to the default case.
     */
    public final byte actionId;
    /**
     * Activity whose fields, views and methods every branch reads or calls; the handler keeps it
     * for its whole lifetime.
     */
    public final ChatActivity activity;

    public ChatActionHandler2(ChatActivity activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Both arguments arrive untyped and each branch casts them to the types it expects, so passing
     * the wrong pair for the action code throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns Unit.INSTANCE; only the side effects differ.
        switch (this.actionId) {
            // Arguments are the chosen call language and a gender string.
            case 0:
                CallLanguageOption language = (CallLanguageOption) obj;
                String gender = (String) obj2;
                int i = ChatActivity.DEFAULT_VALUE;
                ChatActivity chatActivity = this.activity;
                // The call target, display name and avatar come from the activity's current chat,
                // and the call is marked outgoing and not video.
                Intent intent = new Intent(chatActivity, CallActivity.class);
                intent.putExtra("extra_target_user", chatActivity.chatType);
                intent.putExtra("extra_display_name", chatActivity.chatName);
                intent.putExtra("extra_profile_pic", chatActivity.avatarPath);
                intent.putExtra("extra_is_video", false);
                intent.putExtra("extra_is_outgoing", true);
                intent.putExtra("extra_ai_call_language_code", language.getCode());
                intent.putExtra("extra_ai_call_language_name", language.getName());
                intent.putExtra("extra_ai_call_gender", gender);
                chatActivity.startActivity(intent);
                return Unit.INSTANCE;
            // Arguments are the long-pressed message and the view that shows it.
            case 1:
                ChatMessage msg = (ChatMessage) obj;
                View anchor = (View) obj2;
                int i2 = ChatActivity.DEFAULT_VALUE;
                ChatActivity chatActivity2 = this.activity;
                MessageAdapter messageAdapter = chatActivity2.adapter;
                // The activity's properties are Kotlin lateinit fields, so null here means they
                // were never set, and the Kotlin runtime throws
                // UninitializedPropertyAccessException naming the property; the same check repeats
                // for repository and binding below.
                if (messageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // While any messages are selected, a long-press does not open the menu: the
                // overlay is hidden and the selection is replaced by just this message.
                if (messageAdapter.hasSelection()) {
                    chatActivity2.hideMessageFocusOverlay();
                    MessageAdapter messageAdapter2 = chatActivity2.adapter;
                    if (messageAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Set set = messageAdapter2.selectedIds;
                    set.clear();
                    set.add(Long.valueOf(msg.getId()));
                    ChatActionHandler callback = messageAdapter2.onSelectionCountChanged;
                    if (callback != null) {
                        // The callback receives the new count, which is always 1 after the clear
                        // and add.
                        callback.invoke(Integer.valueOf(set.size()));
                    }
                    // Passes the selection payload to every row so each one can refresh its
                    // selection state.
                    messageAdapter2.notifyItemRangeChanged(0, messageAdapter2.getCurrentList().size(), SetsKt.setOf("PAYLOAD_SELECTION"));
                    return Unit.INSTANCE;
                }
                ChatRepository chatRepository = chatActivity2.repository;
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                boolean isSentBy = msg.isSentBy(chatRepository.getUsername());
                boolean isMessageStarred = msg.isMessageStarred();
                boolean isMessagePinned = msg.isMessagePinned();
                int width = anchor.getWidth();
                int height = anchor.getHeight();
                // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects
                // a zero width or height, so the menu is simply not opened.
                if (width <= 0 || height <= 0) {
                    return Unit.INSTANCE;
                }
                // The message view is drawn into a bitmap and shown in an ImageView, which becomes
                // the highlighted copy above the overlay.
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                anchor.draw(new Canvas(createBitmap));
                ImageView imageView = new ImageView(chatActivity2);
                imageView.setImageBitmap(createBitmap);
                imageView.setElevation(20.0f);
                int[] iArr = new int[2];
                ActivityChatBinding activityChatBinding = chatActivity2.binding;
                if (activityChatBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityChatBinding.getRoot().getLocationInWindow(iArr);
                int[] iArr2 = new int[2];
                anchor.getLocationInWindow(iArr2);
                // Offsets are the anchor's window position minus the root's window position and
                // padding, which gives coordinates relative to the root's padded content area.
                float f = iArr2[0] - iArr[0];
                ActivityChatBinding activityChatBinding2 = chatActivity2.binding;
                if (activityChatBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float paddingLeft = f - activityChatBinding2.getRoot().getPaddingLeft();
                float f2 = iArr2[1] - iArr[1];
                ActivityChatBinding activityChatBinding3 = chatActivity2.binding;
                if (activityChatBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float paddingTop = f2 - activityChatBinding3.getRoot().getPaddingTop();
                ActivityChatBinding activityChatBinding4 = chatActivity2.binding;
                if (activityChatBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float top = activityChatBinding4.layoutBottomBarContainer.getTop();
                // If the copy would overlap the bottom bar or come within 4dp of it, the copy
                // moves up so it ends 4dp above the bar, but never above 0; a bar top of 0 (not
                // laid out) skips this. Example at density 2: bar top 1800, message top 1700 and
                // height 200 give 1900 > 1792, so the top becomes 1800 - 200 - 8 = 1592.
                if (top > 0.0f && paddingTop + height > top - (chatActivity2.getResources().getDisplayMetrics().density * 4.0f)) {
                    paddingTop = (top - height) - (chatActivity2.getResources().getDisplayMetrics().density * 4.0f);
                    if (paddingTop < 0.0f) {
                        paddingTop = 0.0f;
                    }
                }
                ActivityChatBinding activityChatBinding5 = chatActivity2.binding;
                if (activityChatBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clears any earlier copy so the container holds only this message's snapshot,
                // sized to match the original view.
                activityChatBinding5.containerFocusedMessage.removeAllViews();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                ActivityChatBinding activityChatBinding6 = chatActivity2.binding;
                if (activityChatBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityChatBinding6.containerFocusedMessage.addView(imageView, layoutParams);
                ActivityChatBinding activityChatBinding7 = chatActivity2.binding;
                if (activityChatBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityChatBinding7.containerFocusedMessage.setX(paddingLeft);
                ActivityChatBinding activityChatBinding8 = chatActivity2.binding;
                if (activityChatBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityChatBinding8.containerFocusedMessage.setY(paddingTop);
                ActivityChatBinding activityChatBinding9 = chatActivity2.binding;
                if (activityChatBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityChatBinding9.containerFocusedMessage.setOnClickListener(new ChatViewClickListener(chatActivity2, (byte) 5));
                // Only one anchor is hidden at a time: the previously focused view becomes visible
                // again before this one is stored and set invisible, which keeps its layout space
                // while the copy covers it.
                View view = chatActivity2.anchorView;
                if (view != null) {
                    view.setVisibility(0);
                }
                chatActivity2.anchorView = anchor;
                anchor.setVisibility(4);
                ActivityChatBinding activityChatBinding10 = chatActivity2.binding;
                if (activityChatBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PopupMessageContextMenuBinding popupMessageContextMenuBinding = activityChatBinding10.cardContextMenuPopup;
                // The higher elevation and bringToFront keep the popup above the copy, which has
                // elevation 20.
                popupMessageContextMenuBinding.getRoot().setElevation(50.0f);
                popupMessageContextMenuBinding.getRoot().bringToFront();
                // Labels reflect the message's state when the menu opens: star and pin show the
                // opposite action, and Unsend is offered for the user's own messages while Delete
                // Message is shown for others.
                popupMessageContextMenuBinding.tvStarLabel.setText(isMessageStarred ? "Unstar Message" : "Star Message");
                popupMessageContextMenuBinding.tvPinLabel.setText(isMessagePinned ? "Unpin Message" : "Pin Message");
                popupMessageContextMenuBinding.tvUnsendLabel.setText(isSentBy ? "Unsend" : "Delete Message");
                android.widget.ImageView emojiHeart = popupMessageContextMenuBinding.rxHeart;
                // Each reaction view gets its image loaded from the code given with it.
                chatActivity2.loadReactionEmoji("2764", emojiHeart);
                ImageView emojiThumb = popupMessageContextMenuBinding.rxThumb;
                chatActivity2.loadReactionEmoji("1f44d", emojiThumb);
                ImageView emojiLaugh = popupMessageContextMenuBinding.rxLaugh;
                chatActivity2.loadReactionEmoji("1f602", emojiLaugh);
                ImageView emojiFire = popupMessageContextMenuBinding.rxFire;
                chatActivity2.loadReactionEmoji("1f525", emojiFire);
                ImageView emojiSurprise = popupMessageContextMenuBinding.rxSurprise;
                chatActivity2.loadReactionEmoji("1f62e", emojiSurprise);
                // One progress listener for this message is shared by all five reaction buttons,
                // and the index 0 to 4 passed with it tells the buttons apart.
                ProgressListener progressListener = new ProgressListener(chatActivity2, msg, (byte) 2);
                popupMessageContextMenuBinding.rxHeart.setOnClickListener(new ReactionClickListener(progressListener, (byte) 0));
                popupMessageContextMenuBinding.rxThumb.setOnClickListener(new ReactionClickListener(progressListener, (byte) 1));
                popupMessageContextMenuBinding.rxLaugh.setOnClickListener(new ReactionClickListener(progressListener, (byte) 2));
                popupMessageContextMenuBinding.rxFire.setOnClickListener(new ReactionClickListener(progressListener, (byte) 3));
                popupMessageContextMenuBinding.rxSurprise.setOnClickListener(new ReactionClickListener(progressListener, (byte) 4));
                popupMessageContextMenuBinding.btnActionCopy.setOnClickListener(new MessageActionListener(chatActivity2, msg, (byte) 4));
                String message = msg.getMessage();
                // Read Aloud is shown only when the message has non-blank text; null or
                // whitespace-only text hides it with GONE.
                boolean z = !(message == null || StringsKt.isBlank(message));
                popupMessageContextMenuBinding.btnActionSpeak.setVisibility(z ? 0 : 8);
                // The label follows the speech engine's speaking flag as read when the menu opens,
                // and is not updated while the menu stays open.
                popupMessageContextMenuBinding.tvSpeakLabel.setText(SherpaTtsManager.speaking.get() ? "Stop Speaking ⏹️" : "Read Aloud 🗣️");
                popupMessageContextMenuBinding.btnActionSpeak.setOnClickListener(new MessageActionListener(chatActivity2, msg, (byte) 5));
                ChatRepository chatRepository2 = chatActivity2.repository;
                if (chatRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String username = chatRepository2.getUsername();
                ChatRepository chatRepository3 = chatActivity2.repository;
                if (chatRepository3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // Edit visibility depends on the current username and premium status, as judged by
                // the message itself.
                boolean canBeEdited = msg.canBeEdited(username, chatRepository3.isPremium());
                popupMessageContextMenuBinding.btnActionEdit.setVisibility(canBeEdited ? 0 : 8);
                popupMessageContextMenuBinding.btnActionEdit.setOnClickListener(new MessageActionListener(chatActivity2, msg, (byte) 6));
                popupMessageContextMenuBinding.btnActionReply.setOnClickListener(new MessageActionListener(chatActivity2, msg, (byte) 0));
                // The toggle listeners receive the starred and pinned states captured above, not a
                // fresh reading taken at click time.
                popupMessageContextMenuBinding.btnActionStar.setOnClickListener(new MessageToggleListener(chatActivity2, msg, isMessageStarred, (byte) 0));
                popupMessageContextMenuBinding.btnActionPin.setOnClickListener(new MessageToggleListener(chatActivity2, msg, isMessagePinned, (byte) 1));
                popupMessageContextMenuBinding.btnActionForward.setOnClickListener(new MessageActionListener(chatActivity2, msg, (byte) 1));
                popupMessageContextMenuBinding.btnActionUnsend.setOnClickListener(new MessageActionListener(chatActivity2, msg, (byte) 2));
                popupMessageContextMenuBinding.btnActionInfo.setVisibility((isSentBy && msg.getId() < 1000000000000L) ? 0 : 8);
                popupMessageContextMenuBinding.btnActionInfo.setOnClickListener(new MessageActionListener(chatActivity2, msg, (byte) 3));
                float f3 = chatActivity2.getResources().getDisplayMetrics().density;
                // Popup width is 230dp in pixels, for example 460 at density 2.
                int i3 = (int) (230.0f * f3);
                View root = popupMessageContextMenuBinding.getRoot();
                // Measures the popup at exactly that width with an unspecified height so its
                // natural height is known before layout; the vertical placement below depends on
                // it.
                root.measure(View.MeasureSpec.makeMeasureSpec(i3, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                int measuredHeight = root.getMeasuredHeight();
                ActivityChatBinding activityChatBinding11 = chatActivity2.binding;
                if (activityChatBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Root width and height are used when positive; before layout they are 0, and the
                // display size is used instead.
                Float valueOf = Float.valueOf(activityChatBinding11.getRoot().getWidth());
                if (!(valueOf.floatValue() > 0.0f)) {
                    valueOf = null;
                }
                float floatValue = valueOf != null ? valueOf.floatValue() : chatActivity2.getResources().getDisplayMetrics().widthPixels;
                ActivityChatBinding activityChatBinding12 = chatActivity2.binding;
                if (activityChatBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Float valueOf2 = Float.valueOf(activityChatBinding12.getRoot().getHeight());
                if (!(valueOf2.floatValue() > 0.0f)) {
                    valueOf2 = null;
                }
                float floatValue2 = valueOf2 != null ? valueOf2.floatValue() : chatActivity2.getResources().getDisplayMetrics().heightPixels;
                ChatRepository chatRepository4 = chatActivity2.repository;
                if (chatRepository4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                boolean isSentBy2 = msg.isSentBy(chatRepository4.getUsername());
                // The user's own messages align the popup's right edge 12dp inside the message's
                // right edge, and others start it 12dp inside the left edge; both are kept 16dp
                // from the screen sides. Example at density 2, width 1080, popup 460, message left
                // 100 and width 600: own gives 216 within 32..588, and others give 124.
                float i4 = isSentBy2 ? RangesKt.coerceIn((paddingLeft + width) - i3 - (12.0f * f3), 16.0f * f3, (floatValue - i3) - (16.0f * f3)) : RangesKt.coerceIn((12.0f * f3) + paddingLeft, 16.0f * f3, (floatValue - i3) - (16.0f * f3));
                float f4 = (int) (8.0f * f3);
                float f5 = paddingTop - measuredHeight;
                // The popup goes above when it fits above the message with an 8dp gap and 70dp to
                // spare. Otherwise it goes below if it ends more than 80dp before the bottom, and
                // otherwise it is centred vertically. Example at density 2 (gap 16), popup 400,
                // message top 900: 900 - 400 - 16 - 140 = 344 > 0, so it goes above at 484.
                boolean z2 = (f5 - f4) - (70.0f * f3) > 0.0f;
                boolean z3 = ((height + paddingTop) + measuredHeight) + f4 < floatValue2 - (80.0f * f3);
                float f6 = z2 ? f5 - f4 : z3 ? paddingTop + height + f4 : (floatValue2 - measuredHeight) / 2.0f;
                root.setX(i4);
                // The final Y stays between 16dp and 80dp above the bottom; Math.max keeps the
                // range from being empty when the popup is taller than the space, which would make
                // coerceIn throw.
                root.setY(RangesKt.coerceIn(f6, 16.0f * f3, Math.max(16.0f * f3, (floatValue2 - measuredHeight) - (80.0f * f3))));
                // The popup starts transparent at 75% scale and grows to full size over 200ms with
                // a slight overshoot. It pivots from the corner nearest the message: the right
                // edge for own messages and the bottom edge when placed above.
                root.setScaleX(0.75f);
                root.setScaleY(0.75f);
                root.setAlpha(0.0f);
                root.setPivotX(isSentBy2 ? i3 : 0.0f);
                root.setPivotY(z2 ? measuredHeight : 0.0f);
                root.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(200L).setInterpolator(new OvershootInterpolator(1.15f)).start();
                ActivityChatBinding activityChatBinding13 = chatActivity2.binding;
                if (activityChatBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The focus overlay is made visible at alpha 0 and then faded in over 180ms.
                activityChatBinding13.layoutMessageFocusOverlay.setAlpha(0.0f);
                ActivityChatBinding activityChatBinding14 = chatActivity2.binding;
                if (activityChatBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityChatBinding14.layoutMessageFocusOverlay.setVisibility(0);
                ActivityChatBinding activityChatBinding15 = chatActivity2.binding;
                if (activityChatBinding15 != null) {
                    activityChatBinding15.layoutMessageFocusOverlay.animate().alpha(1.0f).setDuration(180L).start();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Arguments are a list of messages and a flag: true retries the uploads, false stops
            // them.
            case 2:
                List messages = (List) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                int i5 = ChatActivity.DEFAULT_VALUE;
                ChatActivity chatActivity3 = this.activity;
                if (booleanValue) {
                    Iterable iterable = (Iterable) messages;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj3 : iterable) {
                        ChatMessage chatMessage = (ChatMessage) obj3;
                        // Only messages whose send status is failed, error or stopped are retried;
                        // any others in the list are left alone.
                        if (Intrinsics.areEqual(chatMessage.getSendStatus(), "failed") || Intrinsics.areEqual(chatMessage.getSendStatus(), "error") || Intrinsics.areEqual(chatMessage.getSendStatus(), "stopped")) {
                            arrayList.add(obj3);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        chatActivity3.retryUpload((ChatMessage) it.next());
                    }
                    return Unit.INSTANCE;
                }
                // Every message in the list has its upload stopped as a user request, whatever its
                // status, and then a UI task runs on the main thread.
                Iterator it2 = messages.iterator();
                while (it2.hasNext()) {
                    MediaUploadManager.stopUpload(((ChatMessage) it2.next()).getId(), StopReason.USER_REQUEST);
                }
                chatActivity3.runOnUiThread(new ChatUiTask(chatActivity3, (byte) 4));
                return Unit.INSTANCE;
            // For any other action code, the boolean argument is handed to a UI update posted to
            // the main thread.
            default:
                String str = (String) obj;
                boolean videoRequest = ((Boolean) obj2).booleanValue();
                ChatActivity activity = this.activity;
                activity.runOnUiThread(new ChatUiUpdate(activity, videoRequest, (byte) 1));
                return Unit.INSTANCE;
        }
    }
}
