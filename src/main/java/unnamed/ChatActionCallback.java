/*
 * Turns chat-list gestures into fragment actions. One class serves six callbacks, and the byte
 * passed at construction picks which branch invoke runs. Single-chat callbacks open the chat, a
 * pulse viewer or a profile screen. Multi-selection callbacks refresh the contextual bar or build
 * a confirmation dialog for pin, mute, clear or delete, and hand the list to ChatMuteToggleAction
 * or FeedLifecycleLauncher. Pin and mute state is looked up in SharedPreferences string sets by
 * trimmed lower-case username, so the dialog wording and icons flip depending on whether every
 * selected chat is already in the set.
 */
package unnamed;

import android.content.Context;

import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiModelsKt;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.api.UserProfileResponse;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Used as a Kotlin one-argument lambda; every branch returns Unit.INSTANCE, so callers get no
 * meaningful result value.
 */
public final class ChatActionCallback implements Function1 {
    /**
     * Branch selector: 0 opens the tapped chat, 1 forwards a selection, 2 routes a tap to pulse,
     * chat or profile, 3 pin, 4 mute, 5 clear, and any other value delete.
     */
    public final byte type;
    public final ChatListFragment fragment;

    public ChatActionCallback(ChatListFragment chatListFragment, byte b) {
        this.type = b;
        this.fragment = chatListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                RecentChat recentChat = (RecentChat) obj;
                // Calling getClass on the argument only forces an early NullPointerException if
                // the callback receives null; the same pattern recurs in every branch.
                recentChat.getClass();
                ChatListFragment chatListFragment = this.fragment;
                chatListFragment.openChat(recentChat.getUsername(), recentChat.getBestDisplayName(), ApiModelsKt.isTruthy(recentChat.isVip()), recentChat.isOnlineUser(), recentChat.getProfilePic(), recentChat.getVipTheme(), recentChat.getDisplayTime());
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                list.getClass();
                // The whole selected list is passed through unchanged, including an empty one.
                this.fragment.updateContextualBar(list);
                return Unit.INSTANCE;
            case 2:
                RecentChat recentChat2 = (RecentChat) obj;
                recentChat2.getClass();
                // AI usernames are matched ignoring case, so AI and GlobalAI also count; a null
                // username yields false here rather than throwing.
                boolean isAiChat = StringsKt.equals(recentChat2.getUsername(), "ai", true) || StringsKt.equals(recentChat2.getUsername(), "globalai", true);
                boolean isGroupChat = recentChat2.isGroupChat();
                boolean pulseHasActive = recentChat2.getPulseHasActive();
                // Order matters: an active pulse wins for any one-to-one chat, even an AI chat,
                // while group chats never open the pulse viewer.
                if (pulseHasActive && !isGroupChat) {
                    this.fragment.startActivity(MainComponent.createPulseViewerIntent(this.fragment.requireContext(), recentChat2.getUsername(), recentChat2.getBestDisplayName(), recentChat2.getProfilePic(), null, null, 0, null, 240));
                } else if (isAiChat || isGroupChat) {
                    ChatListFragment chatListFragment2 = this.fragment;
                    chatListFragment2.openChat(recentChat2.getUsername(), recentChat2.getBestDisplayName(), ApiModelsKt.isTruthy(recentChat2.isVip()), recentChat2.isOnlineUser(), recentChat2.getProfilePic(), recentChat2.getVipTheme(), recentChat2.getDisplayTime());
                } else {
                    // Any other direct chat goes to the profile screen; the cached profile is
                    // always looked up but only supplies the phone number when the chat carries
                    // none of its own.
                    UserProfileResponse response = UserProfileCache.getCachedUserProfile(this.fragment.requireContext(), recentChat2.getUsername());
                    String phoneNumber = recentChat2.getPhoneNumber();
                    if (phoneNumber == null) {
                        phoneNumber = UserProfileCache.getFormattedPhoneNumber(response);
                    }
                    this.fragment.startActivity(MainComponent.createProfileIntent(this.fragment.requireContext(), recentChat2.getUsername(), recentChat2.getBestDisplayName(), recentChat2.getProfilePic(), Boolean.valueOf(recentChat2.isOnlineUser()), recentChat2.getDisplayTime(), null, null, phoneNumber, 64704));
                }
                return Unit.INSTANCE;
            case 3:
                List list2 = (List) obj;
                list2.getClass();
                boolean allPinned;
                Iterable iterable = (Iterable) list2;
                // An empty selection counts as all pinned, so the dialog offers to unpin and the
                // limit check below is skipped.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    allPinned = true;
                } else {
                    Iterator it = iterable.iterator();
                    boolean isPinned = true;
                    // Stops at the first chat that is not pinned; each pass resets isPinned to
                    // false first, so a null or blank username counts as unpinned.
                    do {
                        if (!it.hasNext()) {
                            break;
                        }
                        RecentChat chat = (RecentChat) it.next();
                        Context context1 = this.fragment.requireContext();
                        context1.getClass();
                        isPinned = false;
                        String chatUsername = chat.getUsername();
                        if (chatUsername != null && !StringsKt.isBlank(chatUsername)) {
                            String lowerCase = StringsKt.trim((CharSequence) chatUsername).toString().toLowerCase(Locale.ROOT);
                            lowerCase.getClass();
                            // The built-in AI chats are treated as pinned without consulting
                            // preferences.
                            if (lowerCase.equals("ai") || lowerCase.equals("globalai")) {
                                isPinned = true;
                            } else {
                                // Preferences are reread for each chat and queried with the
                                // trimmed lower-case name, so stored entries in any other form
                                // will not match.
                                Set pinnedSet = context1.getSharedPreferences("GlobalChatPinPrefs", 0).getStringSet("pinned_usernames_set", Collections.EMPTY_SET);
                                if (pinnedSet == null) {
                                    pinnedSet = Collections.EMPTY_SET;
                                }
                                isPinned = pinnedSet.contains(lowerCase);
                            }
                        }
                    } while (isPinned);
                    // stays true only when every chat is already pinned
                    allPinned = isPinned;
                }
                int totalCount = list2.size();
                ChatRepository chatRepository = this.fragment.repository;
                // The fragment's repository is a late-initialised property; reaching this before
                // it is set throws UninitializedPropertyAccessException.
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // A stored pinned_chats_limit overrides the default, which is 20 for premium users
                // and 3 otherwise.
                int limit = chatRepository.prefs.getInt("pinned_chats_limit", chatRepository.isPremium() ? 20 : 3);
                Context context = this.fragment.requireContext();
                context.getClass();
                Set pinnedSet2 = context.getSharedPreferences("GlobalChatPinPrefs", 0).getStringSet("pinned_usernames_set", Collections.EMPTY_SET);
                if (pinnedSet2 == null) {
                    pinnedSet2 = Collections.EMPTY_SET;
                }
                // This is the raw size of the stored set; AI chats count as pinned above but only
                // add to this number if their names appear in the set.
                int currentPinnedCount = pinnedSet2.size();
                int toBePinnedCount = 0;
                // Counts the selected chats that are not yet pinned, using the same rule as the
                // loop above; these are the chats a pin would add.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (Object element : iterable) {
                        Context context2 = this.fragment.requireContext();
                        context2.getClass();
                        String username2 = ((RecentChat) element).getUsername();
                        boolean isPinned2 = false;
                        if (username2 != null && !StringsKt.isBlank(username2)) {
                            String lowerCase2 = StringsKt.trim((CharSequence) username2).toString().toLowerCase(Locale.ROOT);
                            lowerCase2.getClass();
                            if (lowerCase2.equals("ai") || lowerCase2.equals("globalai")) {
                                isPinned2 = true;
                            } else {
                                Set pinnedSet3 = context2.getSharedPreferences("GlobalChatPinPrefs", 0).getStringSet("pinned_usernames_set", Collections.EMPTY_SET);
                                if (pinnedSet3 == null) {
                                    pinnedSet3 = Collections.EMPTY_SET;
                                }
                                isPinned2 = pinnedSet3.contains(lowerCase2);
                            }
                        }
                        // The increment only happens for unpinned chats, and a wrap past
                        // Integer.MAX_VALUE into negative values is reported as an
                        // ArithmeticException instead of a wrong count.
                        if (!isPinned2 && (toBePinnedCount = toBePinnedCount + 1) < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                // Only a pin is limited. Example: limit 3, two names stored, and a selection with
                // two unpinned chats gives 2 + 2 = 4 > 3, so a warning toast appears and no dialog
                // opens.
                if (!allPinned && currentPinnedCount + toBePinnedCount > limit) {
                    Context context3 = this.fragment.requireContext();
                    context3.getClass();
                    ErrorNotifier.showToast(context3, "You can pin up to " + limit + " chats (Current: " + currentPinnedCount + ").", ToastType.WARNING);
                } else {
                    // A mixed selection is treated as a pin; only a fully pinned selection gets
                    // the unpin wording, icon and flag.
                    String nounSuffix = totalCount == 1 ? "chat" : "chats";
                    String titleText = (allPinned ? "Unpin " : "Pin ") + totalCount + " " + nounSuffix + "?";
                    // Exactly one chat uses the display name of the first element; any other
                    // count, including zero, uses the numbered text, so first is never called on
                    // an empty list.
                    String messageText = allPinned ? totalCount != 1
                            ? StringFormatter.concatWithInt(totalCount, "Unpin ", " conversations from the top of your chats list?")
                            : String.join("", "Unpin conversation with \"", ((RecentChat) CollectionsKt.first(list2)).getBestDisplayName(), "\" from the top?")
                            : totalCount != 1
                            ? StringFormatter.concatWithInt(totalCount, "Pin ", " conversations to the top of your chats list?")
                            : String.join("", "Pin conversation with \"", ((RecentChat) CollectionsKt.first(list2)).getBestDisplayName(), "\" to the top of your chats list?");
                    String confirmText = allPinned ? "Unpin" : "Pin";
                    int iconRes = allPinned ? R.drawable.ic_unpin : R.drawable.ic_pin;
                    Context context4 = this.fragment.requireContext();
                    context4.getClass();
                    // No preference is written here; allPinned, the list and the count are handed
                    // to the toggle action given to the dialog.
                    ErrorNotifier.showConfirmationDialog(context4, titleText, messageText, confirmText, "Cancel", iconRes, false, new ChatMuteToggleAction(allPinned, list2, this.fragment, totalCount, (byte) 1));
                }
                return Unit.INSTANCE;
            case 4:
                List list3 = (List) obj;
                list3.getClass();
                boolean allMuted;
                Iterable iterable2 = (Iterable) list3;
                // Same all-or-nothing test as for pins, but with no AI exception and no limit; an
                // empty list again counts as all muted.
                if ((iterable2 instanceof Collection) && ((Collection) iterable2).isEmpty()) {
                    allMuted = true;
                } else {
                    Iterator it2 = iterable2.iterator();
                    boolean isMuted = true;
                    do {
                        if (!it2.hasNext()) {
                            break;
                        }
                        RecentChat chat2 = (RecentChat) it2.next();
                        Context context5 = this.fragment.requireContext();
                        context5.getClass();
                        isMuted = false;
                        String username3 = chat2.getUsername();
                        if (username3 != null && !StringsKt.isBlank(username3)) {
                            // The muted set is reread for each chat and queried with the trimmed
                            // lower-case username; a null or blank name counts as not muted.
                            Set mutedSet = context5.getSharedPreferences("GlobalChatMutePrefs", 0).getStringSet("muted_usernames_set", Collections.EMPTY_SET);
                            if (mutedSet == null) {
                                mutedSet = Collections.EMPTY_SET;
                            }
                            String lowerCase3 = StringsKt.trim((CharSequence) username3).toString().toLowerCase(Locale.ROOT);
                            lowerCase3.getClass();
                            isMuted = mutedSet.contains(lowerCase3);
                        }
                    } while (isMuted);
                    // stays true only when every chat is already muted
                    allMuted = isMuted;
                }
                int count = list3.size();
                // A single unmuted chat in the selection makes this a mute request for the whole
                // selection.
                String title = allMuted ? "Unmute Notifications?" : "Mute Notifications?";
                String message = allMuted
                        ? (count != 1 ? StringFormatter.concatWithInt(count, "Enable message and call notifications for ", " chats?") : String.join("", "Enable message and call notifications for \"", ((RecentChat) CollectionsKt.first(list3)).getBestDisplayName(), "\"?"))
                        : (count != 1 ? StringFormatter.concatWithInt(count, "Mute message and incoming call notifications from ", " chats?") : String.join("", "Mute message and incoming call notifications from \"", ((RecentChat) CollectionsKt.first(list3)).getBestDisplayName(), "\"?"));
                String buttonLabel = allMuted ? "Unmute" : "Mute";
                int iconRes2 = allMuted ? R.drawable.ic_unmute : R.drawable.ic_mute;
                Context context6 = this.fragment.requireContext();
                context6.getClass();
                ErrorNotifier.showConfirmationDialog(context6, title, message, buttonLabel, "Cancel", iconRes2, false, new ChatMuteToggleAction(allMuted, list3, this.fragment, count, (byte) 0));
                return Unit.INSTANCE;
            case 5:
                List list4 = (List) obj;
                list4.getClass();
                int count2 = list4.size();
                // A single selection names the chat; larger or empty selections show the count
                // instead.
                String dialogTitle = count2 == 1 ? "Clear Chat History?" : StringFormatter.concatWithInt(count2, "Clear ", " Chats?");
                String dialogMessage = count2 == 1
                        ? String.join("", "Clear all messages in conversation with \"", ((RecentChat) CollectionsKt.first(list4)).getBestDisplayName(), "\"? This cannot be undone.")
                        : StringFormatter.concatWithInt(count2, "Clear all messages in the ", " selected conversations? This cannot be undone.");
                Context context7 = this.fragment.requireContext();
                context7.getClass();
                // Clear and delete both hand the list and count to FeedLifecycleLauncher, told
                // apart by its byte argument, and pass true for the boolean where pin and mute
                // pass false.
                ErrorNotifier.showConfirmationDialog(context7, dialogTitle, dialogMessage, "Clear", "Cancel", R.drawable.ic_broom, true, new FeedLifecycleLauncher(this.fragment, list4, count2, (byte) 0));
                return Unit.INSTANCE;
            // Every selector value above 5, or below 0 since byte is signed, lands here and
            // prompts for deletion.
            default:
                List selectedChats = (List) obj;
                selectedChats.getClass();
                int count3 = selectedChats.size();
                String dialogTitle2 = count3 == 1 ? "Delete Conversation?" : StringFormatter.concatWithInt(count3, "Delete ", " Conversations?");
                String dialogMessage2 = count3 == 1
                        ? String.join("", "Delete conversation with \"", ((RecentChat) CollectionsKt.first(selectedChats)).getBestDisplayName(), "\"? All messages and chat records will be removed.")
                        : StringFormatter.concatWithInt(count3, "Delete ", " selected conversations and their message history?");
                Context context8 = this.fragment.requireContext();
                context8.getClass();
                ErrorNotifier.showConfirmationDialog(context8, dialogTitle2, dialogMessage2, "Delete", "Cancel", R.drawable.ic_delete, true, new FeedLifecycleLauncher(this.fragment, selectedChats, count3, (byte) 1));
                return Unit.INSTANCE;
        }
    }
}
