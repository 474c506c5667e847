/*
 * Handles clicks for a chat screen. Each listener instance carries a fixed action id, and onClick
 * switches on that id to run one ChatActivity behaviour. Most branches read or change state held
 * on the activity: the adapter's selected messages, the search index over pendingMessages, the
 * pinned message, the binding's views and the repository's premium limits. Several branches read
 * the selection and then clear it before acting on the messages they read. Deferred work goes to
 * coroutines in the activity's lifecycle scope or to Runnables posted on views. The adapter,
 * binding, repository and emoji controller must be initialised before a branch that uses them
 * runs, or that branch throws an uninitialised-property exception.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.MediaPickerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ChatMenuClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Any id outside 0 to 28, including 29 and negative values,
     * reaches the branch that opens chat details.
     */
    public final byte actionId;
    /**
     * Activity whose fields and methods each branch reads or changes. The listener keeps no other
     * state.
     */
    public final ChatActivity activity;

    public ChatMenuClickListener(ChatActivity activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.actionId;

        switch (action) {
            case 0: {
                this.activity.onMenuButtonClicked();
                return;
            }
            case 1: {
                this.activity.onProfileClicked();
                return;
            }
            case 2: {
                // Steps back through the search results held in pendingMessages and wraps from the
                // first to the last. With 3 results, index 0 becomes -1 and is reset to 2. Nothing
                // happens when there are no results.
                if (!this.activity.pendingMessages.isEmpty()) {
                    ChatActivity chatActivity = this.activity;
                    int index = chatActivity.currentSearchIndex - 1;
                    chatActivity.currentSearchIndex = index;
                    if (index < 0) {
                        index = chatActivity.pendingMessages.size() - 1;
                        chatActivity.currentSearchIndex = index;
                    }

                    chatActivity.scrollToSearchResult(index);
                }

                return;
            }
            case 3: {
                if (!this.activity.pendingMessages.isEmpty()) {
                    ChatActivity chatActivity = this.activity;
                    // Steps forward and wraps to the start. With 3 results, index 2 becomes 3,
                    // which is not below the size, so it resets to 0.
                    chatActivity.currentSearchIndex = chatActivity.currentSearchIndex + 1;
                    if (chatActivity.currentSearchIndex >= this.activity.pendingMessages.size()) {
                        this.activity.currentSearchIndex = 0;
                    }

                    this.activity.scrollToSearchResult(this.activity.currentSearchIndex);
                }

                return;
            }
            case 4: {
                // Finds the pinned message in the adapter's current list by id. The first match
                // wins, and index ends at -1 when no item matches.
                ChatMessage pinned = this.activity.pinnedMessage;
                if (pinned != null) {
                    long pinnedId = pinned.getId();

                    MessageAdapter adapter = this.activity.adapter;
                    if (adapter == null) {
                        // This call throws an uninitialised-property exception when the adapter
                        // was never set. The throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    List items = adapter.getCurrentList();

                    int index = 0;
                    Iterator iterator = items.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }

                        if (((ChatMessage) iterator.next()).getId() == pinnedId) {
                            break;
                        }

                        ++index;
                    }

                    if (index != -1) {
                        ActivityChatBinding binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // When the message is found, scrolls to its row and posts a
                        // MessageHighlighter for that index to run 250 ms later.
                        binding.rvMessages.smoothScrollToPosition(index);
                        binding.rvMessages.postDelayed(new MessageHighlighter(this.activity, index, (byte) 0), 250L);
                    } else {
                        // When the pinned message is not in the loaded list, its text is shown
                        // instead. A message without text uses "Attachment", giving "Pinned
                        // message: Attachment".
                        String label = pinned.getMessage();
                        if (label == null) {
                            label = "Attachment";
                        }

                        label = "Pinned message: " + label;

                        // The status toast is used only while the activity is neither finishing
                        // nor destroyed. Otherwise a plain Toast on the application context is
                        // tried, and any exception it throws is ignored.
                        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                            this.activity.showStatusToast(label, ToastType.INFO, 2400L);
                        } else {
                            try {
                                Toast.makeText(this.activity.getApplicationContext(), label, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                ChatMessage pinned = this.activity.pinnedMessage;
                if (pinned != null) {
                    // Unpinning is handed to an UnpinMessageCoroutine launched in the activity's
                    // lifecycle scope, which ties it to the activity's lifetime. Nothing happens
                    // when there is no pinned message.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnpinMessageCoroutine(this.activity, pinned, null, (byte) 2));
                }
                return;
            }
            case 6: {
                // Builds the six attachment choices for the options bottom sheet. Each
                // ChatMenuAction or ChatActivityAction is bound to the activity with its own code.
                ChatMenuAction documentsAction = new ChatMenuAction(this.activity, (byte) 25);
                OptionItem documentsOption = new OptionItem("Documents & Files", "", null,
                        "", false, false, documentsAction);
                ChatMenuAction drawAction = new ChatMenuAction(this.activity, (byte) 26);
                OptionItem drawOption = new OptionItem("Draw & Doodle (Stager)", "Draw & paint on live interactive canvas", null,
                        "", false, false, drawAction);

                ChatRepository repository = this.activity.repository;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                Object limit;
                // Premium accounts see "unlimited", and other accounts see the repository's batch
                // limit. For example, a limit of 10 gives "Select up to 10 photos, videos, or
                // trim".
                if (repository.isPremium()) {
                    limit = "unlimited";
                } else {
                    limit = repository.getMaxBatchMedia();
                }
                String gallerySubtitle = "Select up to " + limit + " photos, videos, or trim";

                ChatMenuAction galleryAction = new ChatMenuAction(this.activity, (byte) 27);
                OptionItem galleryOption = new OptionItem("Gallery (Photos & Videos)", gallerySubtitle, null,
                        "", false, false, galleryAction);
                ChatMenuAction dualCameraAction = new ChatMenuAction(this.activity, (byte) 28);
                OptionItem dualCameraOption = new OptionItem("Dual Camera (50/50 Shot)", "Snap 50/50 dual photo with front & rear cameras", null,
                        "", false, false, dualCameraAction);
                ChatMenuAction memoriesAction = new ChatMenuAction(this.activity, (byte) 29);
                OptionItem memoriesOption = new OptionItem("Shared Memories & Timeline", "Milestones, call hours & friendship stats", null,
                        "", false, false, memoriesAction);

                // The list passed to the sheet keeps this index order, with the time capsule entry
                // last.
                OptionItem[] options = new OptionItem[6];
                options[0] = documentsOption;
                options[1] = drawOption;
                options[2] = galleryOption;
                options[3] = dualCameraOption;
                options[4] = memoriesOption;
                ChatActivityAction timeCapsuleAction = new ChatActivityAction(this.activity, (byte) 0);
                options[5] = new OptionItem("Time Capsule Message", "Seal message or media until a future moment", null,
                        "", false, false, timeCapsuleAction);

                ErrorNotifier.showOptionsBottomSheet(this.activity, "Share Attachment", CollectionsKt.listOf(options));
                return;
            }
            case 7: {
                this.activity.clearSelection();
                return;
            }
            case 8:
            case 9:
            case 10: {
                // Cases 8 to 10 share the adapter's selection, which is read before any branch
                // clears it.
                MessageAdapter adapter = this.activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList<ChatMessage> selected = adapter.getSelectedMessages();

                if (action == 8) {
                    // Only the first selected message is used. The selection is cleared either
                    // way, and an empty selection starts no reply.
                    ChatMessage selectedMessage = (ChatMessage) CollectionsKt.firstOrNull(selected);

                    this.activity.clearSelection();

                    if (selectedMessage != null) {
                        this.activity.startReplying(selectedMessage);
                    }

                } else if (action == 9) {
                    // Uses the same pattern as replying: the first selected message, if there is
                    // one, is opened for editing after the selection is cleared.
                    ChatMessage selectedMessage = (ChatMessage) CollectionsKt.firstOrNull(selected);

                    this.activity.clearSelection();

                    if (selectedMessage != null) {
                        this.activity.startEditing(selectedMessage);
                    }

                } else {

                    // Copying does nothing when no message is selected, and the selection is not
                    // cleared in that case.
                    if (!selected.isEmpty()) {

                        ArrayList textResults = new ArrayList<>();

                        for (ChatMessage msg : selected) {
                            String displayText = msg.getMessage();

                            // A message with null or blank text falls back to a media URL built
                            // from the first non-null path, checked in the order image, file,
                            // audio.
                            if (displayText == null || StringsKt.isBlank(displayText)) {
                                String path = msg.getImagePath();
                                if (path == null) {
                                    path = msg.getFilePath();
                                    if (path == null) {
                                        path = msg.getAudioPath();
                                    }
                                }
                                displayText = ApiClient.INSTANCE.getFullMediaUrl(path);
                            }

                            // A message whose text and media URL both come out null is left out of
                            // the copy.
                            if (displayText != null) {
                                textResults.add(displayText);
                            }
                        }

                        this.activity.clearSelection();

                        if (!textResults.isEmpty()) {
                            // Entries are joined with a blank line between them, and the negative
                            // limit means no truncation. For example, "hi" and "ok" become "hi", a
                            // blank line, then "ok".
                            String finalString = CollectionsKt.joinToString(textResults, "\n\n", "", "", -1, "...", null);

                            Object systemService = this.activity.getSystemService("clipboard");

                            ClipboardManager clipboard = (ClipboardManager) systemService;
                            // The joined text replaces the primary clip as plain text labelled
                            // "Messages". The TaskDispatcher posted afterwards receives the list
                            // of copied entries.
                            clipboard.setPrimaryClip(ClipData.newPlainText("Messages", finalString));

                            ActivityChatBinding binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.chatHeaderBar.post(new TaskDispatcher(this.activity, textResults, (byte) 10));
                        }
                    }
                }
                return;
            }
            case 11: {
                MessageAdapter adapter = this.activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList<ChatMessage> selected = adapter.getSelectedMessages();

                if (!selected.isEmpty()) {

                    // Inside this non-empty branch the flag starts true and turns false at the
                    // first unstarred message. So the toggle stars every selected message unless
                    // all of them are already starred. For example, 3 selected with 2 starred
                    // gives newState true.
                    boolean allAlreadyStarred = !selected.isEmpty();

                    if (allAlreadyStarred) {
                        Iterator<ChatMessage> iterator = selected.iterator();
                        while (iterator.hasNext()) {
                            if (!iterator.next().isMessageStarred()) {
                                allAlreadyStarred = false;
                                break;
                            }
                        }
                    }

                    this.activity.clearSelection();

                    boolean newState = !allAlreadyStarred;
                    // The lambda passes the selection, the activity and the target state to
                    // markMessagesStarred inside the activity's lifecycle scope.
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, cont) -> ToggleStateCoroutineKt.markMessagesStarred(selected, this.activity, newState, cont));
                }
                return;
            }
            case 12: {
                MessageAdapter adapter = this.activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList<ChatMessage> selected = adapter.getSelectedMessages();

                if (!selected.isEmpty()) {

                    // Collects the ids in selection order, in a list presized to the selection's
                    // size.
                    ArrayList<Long> messageIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                    Iterator iterator = selected.iterator();

                    while (iterator.hasNext()) {
                        Object obj = iterator.next();
                        messageIds.add(((ChatMessage) obj).getId());
                    }

                    // hasMessages is set true when at least one selected message reports
                    // isMediaOrAttachment, and the flag is passed to the forward picker.
                    boolean hasMessages = false;

                    if (!selected.isEmpty()) {
                        for (ChatMessage msg : selected) {
                            if (msg.isMediaOrAttachment()) {
                                hasMessages = true;
                                break;
                            }
                        }
                    }

                    this.activity.clearSelection();

                    ChatMenuAction onTargetSelected = new ChatMenuAction(this.activity, (byte) 3);

                    // The picker receives the ids and a ChatMenuAction callback with code 3. The
                    // selection is already cleared by the time the picker shows.
                    ForwardPickerFragment bottomSheet = new ForwardPickerFragment(0L, hasMessages, messageIds, onTargetSelected, 1);

                    bottomSheet.show(this.activity.getSupportFragmentManager(), "ForwardBottomSheetDialog");
                }
                return;
            }
            case 13: {
                MessageAdapter adapter = this.activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList<ChatMessage> selected = adapter.getSelectedMessages();
                if (!selected.isEmpty()) {
                    // Deletion goes through the activity's confirmation, which receives the
                    // selection and a ChatMenuAction with code 6. The selection is not cleared
                    // here.
                    this.activity.confirmDeleteMessages(selected, new ChatMenuAction(this.activity, (byte) 6));
                }
                return;
            }
            case 14: {
                // Discards the staged time capsule state and hides its staging layout, since 8 is
                // View.GONE.
                this.activity.draftText = null;
                this.activity.lastMessageId = null;
                ActivityChatBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.layoutTimeCapsuleStaging.setVisibility(8);
                return;
            }
            case 15: {
                Intent intent = new Intent(this.activity, MediaPickerActivity.class);
                ChatRepository repository = this.activity.repository;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // Passes the premium flag and batch limit to the picker. The recipient is named by
                // display name, falling back to the username when the display name is blank, and
                // the result returns through mediaPickerLauncher.
                intent.putExtra("EXTRA_IS_VIP", repository.isPremium());
                intent.putExtra("EXTRA_MAX_BATCH_MEDIA", repository.getMaxBatchMedia());
                String displayName = this.activity.recipientDisplayName;
                intent.putExtra("EXTRA_RECIPIENT_NAME", StringsKt.isBlank(displayName) ? this.activity.recipientUsername : displayName);
                this.activity.mediaPickerLauncher.launch(intent);
                return;
            }
            case 16: {
                EmojiPanelController emojiController = this.activity.chatCoordinator;

                if (emojiController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiKeyboardController");
                    throw null;
                }

                View inputView = emojiController.inputView;
                ImageView toggleIcon = emojiController.toggleIcon;
                View panel = emojiController.panel;

                // Toggles between the emoji panel and the soft keyboard. Closing the panel
                // restores the emoji icon, focuses the input and asks the keyboard to show with
                // flag 1, which is SHOW_IMPLICIT.
                if (emojiController.isPanelShowing()) {
                    panel.setVisibility(View.GONE);
                    toggleIcon.setImageResource(R.drawable.ic_chat_emoji);

                    inputView.requestFocus();

                    InputMethodManager imm = null;

                    Object service = emojiController.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (service instanceof InputMethodManager) {
                        imm = (InputMethodManager) service;
                    }

                    if (imm != null) {
                        imm.showSoftInput(inputView, 1);
                    }

                } else {
                    RecyclerView recyclerView = emojiController.emojiList;

                    DisplayMetrics dm = emojiController.activity.getResources().getDisplayMetrics();
                    float density = dm.density;

                    // Panel height comes from the cached keyboard height, used only when it is
                    // above 160dp. At density 2.0 the default is 600px and the threshold is 320px,
                    // so a cached 500px is used, while a cached 300px falls back to 600px.
                    int defaultHeightPx = (int) (300.0f * density);
                    int minThresholdPx = (int) (160.0f * density);

                    int cachedHeight = emojiController.prefs.getInt("cached_keyboard_height_px", defaultHeightPx);

                    int finalHeight = defaultHeightPx;
                    if (cachedHeight > minThresholdPx) {
                        finalHeight = cachedHeight;
                    }

                    // Size the emoji panel to the cached keyboard height
                    ViewGroup.LayoutParams lp = panel.getLayoutParams();
                    lp.height = finalHeight;
                    panel.setLayoutParams(lp);

                    panel.setVisibility(View.VISIBLE);
                    toggleIcon.setImageResource(R.drawable.ic_keyboard);

                    InputMethodManager imm = null;
                    Object service = emojiController.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (service instanceof InputMethodManager) {
                        imm = (InputMethodManager) service;
                    }

                    // Hides the keyboard from the input's window while the panel is shown.
                    if (imm != null) {
                        IBinder windowToken = inputView.getWindowToken();
                        imm.hideSoftInputFromWindow(windowToken, 0);
                    }

                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();

                    int itemCount = (adapter != null) ? adapter.getItemCount() : 0;

                    // A DeferredTask is posted to run 60 ms later only when the emoji list has
                    // items. A missing adapter counts as zero items.
                    if (itemCount > 0) {
                        recyclerView.postDelayed(new DeferredTask(emojiController, (byte) 22), 60L);
                    }
                }

                return;
            }
            case 17: {
                // Cases 17 to 19 pass straight to the activity.
                this.activity.openFeature("multilingual");
                return;
            }
            case 18: {
                this.activity.onVoiceCallClicked();
                return;
            }
            case 19: {
                this.activity.onVideoCallClicked();
                return;
            }
            case 20: {
                ActivityChatBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The draft is trimmed, so text made only of spaces opens no tone picker, and a
                // null editable text counts as empty.
                String draft = StringsKt.trim((CharSequence) (binding.etMessageInput.getText() != null ? binding.etMessageInput.getText().toString() : "")).toString();

                if (draft.length() > 0 == true) {
                    binding.layoutHoldForAiHint.setVisibility(View.GONE);

                    this.activity.showTonePicker(draft);
                }
                return;
            }
            case 21: {
                ActivityChatBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Behaves the same as case 20.
                String draft = StringsKt.trim((CharSequence) (binding.etMessageInput.getText() != null ? binding.etMessageInput.getText().toString() : "")).toString();

                if (draft.length() > 0 == true) {
                    binding.layoutHoldForAiHint.setVisibility(View.GONE);

                    this.activity.showTonePicker(draft);
                }
                return;
            }
            case 22: {
                ArrayList<?> messages = this.activity.messages;
                if (!messages.isEmpty()) {
                    ActivityChatBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Scrolls to the last message only when there is one. The scroll-to-bottom
                    // button, the unread badge and the unread counter are reset in every case,
                    // which is why the binding is checked again outside the branch.
                    binding.rvMessages.smoothScrollToPosition(messages.size() - 1);
                }
                ActivityChatBinding scrollBinding = this.activity.binding;
                if (scrollBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                scrollBinding.layoutScrollToBottom.setVisibility(View.GONE);
                scrollBinding.tvScrollUnreadBadge.setVisibility(View.GONE);
                this.activity.unreadScrollCount = 0;
                return;
            }
            case 23: {
                // Cases 23 and 24 both close the activity.
                this.activity.finish();
                return;
            }
            case 24: {
                this.activity.finish();
                return;
            }
            case 25: {
                // Cases 25 to 29, and any id not listed, open the chat details screen.
                this.activity.openChatDetails();
                return;
            }
            case 26: {
                this.activity.openChatDetails();
                return;
            }
            case 27: {
                this.activity.openChatDetails();
                return;
            }
            case 28: {
                this.activity.openChatDetails();
                return;
            }
            case 29:
            default: {
                this.activity.openChatDetails();
                return;
            }
        }
    }
}
