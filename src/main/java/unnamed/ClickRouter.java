/*
 * One click listener serves many views. The constructor stores two arbitrary objects and a kind
 * byte, and onClick casts first and second to the types that kind expects, then runs that
 * behaviour. Most kinds forward an item to a callback held by an adapter, open a screen, or
 * dismiss a dialog before running its action. Kinds 3 and 4 drive six-digit PIN entry, for
 * unlocking and for setting a lock. The casts are unchecked, so the objects must match the kind or
 * onClick throws ClassCastException. Any kind without a case, negative values included, falls into
 * the default colour-item branch.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melroza.gc365.MainActivity;
import com.melroza.gc365.api.BlockedUser;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.api.GroupMember;
import com.melroza.gc365.api.MutedUser;
import com.melroza.gc365.api.PulseHighlightItem;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.databinding.ActivityAppLockBinding;
import com.melroza.gc365.databinding.ActivityAppLockSetupBinding;
import com.melroza.gc365.databinding.ActivityMediaStagerBinding;
import com.melroza.gc365.ui.activities.AppLockActivity;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.MediaStagerActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, and so decides how first and second are cast.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public ClickRouter(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                View view2 = (View) this.first;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.second;
                // Shrinks the tapped view to 92% over 80 ms as press feedback, and ActionRunnable
                // kind 0 runs when that animation ends.
                view2.animate().scaleX(0.92f).scaleY(0.92f).setDuration(80L).withEndAction(new ActionRunnable(view2, (byte) 0)).start();
                // State 3 is BottomSheetBehavior's expanded state and 4 its collapsed one. An
                // expanded sheet collapses, and any other state, hidden or mid-drag included,
                // expands.
                if (bottomSheetBehavior.getState() == 3) {
                    bottomSheetBehavior.setState(4);
                } else {
                    bottomSheetBehavior.setState(3);
                }
                break;
            // Kinds 1 and 2 both dismiss the dialog or sheet first and only then run the stored
            // action, so the action starts with it already closing.
            case 1:
                ((Dialog) this.first).dismiss();
                ((Function0) this.second).invoke();
                break;
            case 2:
                BottomSheetDialog sheet = (BottomSheetDialog) this.first;
                OptionItem confirmAction = (OptionItem) this.second;
                sheet.dismiss();
                confirmAction.getAction().invoke();
                break;
            case 3:
                AppLockActivity activity = (AppLockActivity) this.first;
                TextView tvKey = (TextView) this.second;
                // Input is refused while isLocked is set or once six digits are held. Otherwise
                // the key's label text is appended, the dots are redrawn and haptic feedback is
                // given.
                if (!activity.isLocked && activity.pinInput.length() < 6) {
                    activity.pinInput.append(tvKey.getText().toString());
                    activity.updatePinDots();
                    tvKey.performHapticFeedback(1);
                    // The PIN is checked as soon as the sixth digit arrives. isLocked is set
                    // first, so taps that come during verification or the error delay are dropped.
                    if (activity.pinInput.length() == 6) {
                        activity.isLocked = true;
                        String entered = activity.pinInput.toString();
                        if (AppLockManager.ENTRANCE_ANIMATION.verifyPassword(activity, entered)) {
                            // On a match the lock flag is cleared and the activity finishes with
                            // result -1 (RESULT_OK), so the caller can tell the unlock succeeded.
                            AppLockManager.lockEnabled = false;
                            activity.setResult(-1);
                            activity.finish();
                        } else {
                            activity.showError("Incorrect PIN. Please try again.");
                            activity.tintPinDots(true);
                            ActivityAppLockBinding binding = activity.binding;
                            if (binding != null) {
                                activity.shakeView(binding.layoutDots);
                                // Error feedback is shown now and PinClearRunnable is posted 600
                                // ms later; this branch does not itself clear pinInput or
                                // isLocked.
                                activity.handler.postDelayed(new PinClearRunnable(activity, (byte) 0), 600L);
                                break;
                            } else {
                                // binding is a late-initialised Kotlin property, so reaching here
                                // means it was never assigned, and the throw reports it by name.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
                break;
            case 4:
                AppLockSetupActivity activity2 = (AppLockSetupActivity) this.first;
                TextView tvKey2 = (TextView) this.second;
                // There is no isLocked flag in setup, so this length check alone stops input once
                // six digits are held.
                if (activity2.pinInput.length() < 6) {
                    activity2.pinInput.append(tvKey2.getText().toString());
                    activity2.updatePinDots();
                    tvKey2.performHapticFeedback(1);
                    if (activity2.pinInput.length() == 6) {
                        Handler handler = activity2.handler;
                        String entered2 = activity2.pinInput.toString();
                        ActivityAppLockSetupBinding binding2 = activity2.binding;
                        if (binding2 != null) {
                            ActivityAppLockBinding activityAppLockBinding = binding2.setupLockInclude;
                            // Stage 1 stores the first entry as pendingPin, moves to stage 2 and
                            // runs PinStageRunnable kind 0 on the included lock layout 300 ms
                            // later. Any stage other than 1 is treated as the confirmation step.
                            if (activity2.stage == 1) {
                                activity2.pendingPin = entered2;
                                activity2.stage = 2;
                                handler.postDelayed(new PinStageRunnable(activity2, activityAppLockBinding, (byte) 0), 300L);
                                break;
                            } else if (entered2.equals(activity2.pendingPin)) {
                                AppLockManager.ENTRANCE_ANIMATION.setLock(activity2, "pin", entered2);
                                // The success notice goes through the activity only while it is
                                // alive. Otherwise a plain Toast on the application context is
                                // tried and any exception from it is swallowed. The activity
                                // finishes either way.
                                if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                                    activity2.runOnUiThread(new NoticeTask(activity2, "6-Digit PIN lock enabled successfully! 🔒", ToastType.SUCCESS, 2400L, (byte) 0));
                                } else {
                                    try {
                                        Toast.makeText(activity2.getApplicationContext(), "6-Digit PIN lock enabled successfully! 🔒", 0).show();
                                    } catch (Exception unused) {
                                    }
                                }
                                activity2.finish();
                                break;
                            } else {
                                activityAppLockBinding.tvLockError.setText("PINs do not match. Try again.");
                                activityAppLockBinding.tvLockError.setVisibility(0);
                                AppLockActivity.shakeView(activityAppLockBinding.layoutDots);
                                // After a mismatch the error text stays visible, and
                                // PinStageRunnable kind 1 is posted to run 700 ms later.
                                handler.postDelayed(new PinStageRunnable(activity2, activityAppLockBinding, (byte) 1), 700L);
                                break;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            // Kinds 5, 9, 11, 12 and 26 all pass the bound item to the Function1 kept in the
            // adapter's payload field; only the item type differs.
            case 5:
                MultiTypeAdapter3 blockedAdapter = (MultiTypeAdapter3) this.first;
                BlockedUser user = (BlockedUser) this.second;
                ((Function1) blockedAdapter.payload).invoke(user);
                break;
            case 6:
                Context context = (Context) this.first;
                CommunityPost post = (CommunityPost) this.second;
                // getClass() on context, and on other values in this method, serves only as a null
                // check that throws NullPointerException for null.
                context.getClass();
                String username = post.getUsername();
                String display_name = post.getDisplayName();
                String profile_pic = post.getProfile_pic();
                String country = post.getCountry();
                // The country falls back to country_code when it is absent, and the post's
                // is_following value is passed along as a Boolean.
                if (country == null) {
                    country = post.getCountry_code();
                }
                context.startActivity(MainComponent.createProfileIntent(context, username, display_name, profile_pic, null, null, null, country, null, false, Boolean.valueOf(post.is_following()), 64368));
                break;
            case 7:
                DialogController optionsSheet = (DialogController) this.first;
                CommunityPost post2 = (CommunityPost) this.second;
                // Closes the options sheet, puts a link built from the post id on the clipboard as
                // plain text labelled Post Link, and confirms with a success toast.
                optionsSheet.dismiss();
                Object systemService = optionsSheet.requireContext().getSystemService("clipboard");
                systemService.getClass();
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Post Link", "https://murmurly.example/community/p/" + post2.getId()));
                Context ctx = optionsSheet.requireContext();
                ctx.getClass();
                ErrorNotifier.showToast(ctx, "Post link copied to clipboard 🔗", ToastType.SUCCESS);
                break;
            case 8:
                UserInfoSheetFragment recipientSheet = (UserInfoSheetFragment) this.first;
                String username2 = (String) this.second;
                recipientSheet.dismiss();
                // The recipient extra comes from the sheet's own username field, while
                // recipient_name is the String stored as second.
                Intent chatIntent = new Intent(recipientSheet.requireContext(), ChatActivity.class);
                chatIntent.putExtra("recipient", recipientSheet.username);
                chatIntent.putExtra("recipient_name", username2);
                recipientSheet.startActivity(chatIntent);
                break;
            case 9:
                MultiTypeAdapter3 memberAdapter = (MultiTypeAdapter3) this.first;
                SharedMediaItem item = (SharedMediaItem) this.second;
                ((Function1) memberAdapter.payload).invoke(item);
                break;
            case 10:
                ConversationListAdapter conversationListAdapter = (ConversationListAdapter) this.first;
                RecentChat chat = (RecentChat) this.second;
                // With nothing selected, a tap acts as an avatar tap. Once selection mode is
                // active, the tap toggles this chat and reports the whole current selection to
                // onItemClick. If onItemClick is null, nothing more happens.
                if (conversationListAdapter.selectedUsernames.isEmpty()) {
                    conversationListAdapter.onAvatarClick.invoke(chat);
                    break;
                } else {
                    conversationListAdapter.toggleSelection(chat.getUsername());
                    Function1 function1 = conversationListAdapter.onItemClick;
                    if (function1 != null) {
                        function1.invoke(conversationListAdapter.getSelectedChats());
                        break;
                    } else {
                        return;
                    }
                }
            case 11:
                MultiTypeAdapter3 recordAdapter = (MultiTypeAdapter3) this.first;
                CountryItem item2 = (CountryItem) this.second;
                ((Function1) recordAdapter.payload).invoke(item2);
                break;
            case 12:
                MultiTypeAdapter3 statusAdapter = (MultiTypeAdapter3) this.first;
                CountryOption item3 = (CountryOption) this.second;
                ((Function1) statusAdapter.payload).invoke(item3);
                break;
            // Kinds 13 and 15 and the default branch forward the item to the Function1 in the
            // MultiTypeAdapter2's callbackParent field.
            case 13:
                MultiTypeAdapter2 emojiAdapter = (MultiTypeAdapter2) this.first;
                Object item4 = this.second;
                ((Function1) emojiAdapter.callbackParent).invoke(item4);
                break;
            case 14:
                MultiTypeAdapter3 emojiBarAdapter = (MultiTypeAdapter3) this.first;
                String emoji = (String) this.second;
                // Kinds 14 and 16 give haptic feedback, shrink the tapped view to 82% over 60 ms
                // with an ActionRunnable to run afterwards, and pass the emoji to the Function1
                // stored in the adapter's items field.
                view.performHapticFeedback(1);
                view.animate().scaleX(0.82f).scaleY(0.82f).setDuration(60L).withEndAction(new ActionRunnable(view, (byte) 8)).start();
                ((Function1) emojiBarAdapter.items).invoke(emoji);
                break;
            case 15:
                MultiTypeAdapter2 reactionAdapter = (MultiTypeAdapter2) this.first;
                Object item5 = this.second;
                ((Function1) reactionAdapter.callbackParent).invoke(item5);
                break;
            case 16:
                MultiTypeAdapter3 reactionBarAdapter = (MultiTypeAdapter3) this.first;
                String emoji2 = (String) this.second;
                view.performHapticFeedback(1);
                view.animate().scaleX(0.82f).scaleY(0.82f).setDuration(60L).withEndAction(new ActionRunnable(view, (byte) 10)).start();
                ((Function1) reactionBarAdapter.items).invoke(emoji2);
                break;
            case 17:
                GroupMemberViewHolder holder = (GroupMemberViewHolder) this.first;
                GroupMember member = (GroupMember) this.second;
                // Clicking a group member rebinds the holder with that member.
                holder.bind(member);
                break;
            case 18:
                InstagramNotificationAdapter notificationAdapter = (InstagramNotificationAdapter) this.first;
                Long id = (Long) this.second;
                // Passes the stored Long id to the adapter's announcementListener.
                notificationAdapter.announcementListener.invoke(id);
                break;
            // Kinds 19 to 22 are identical: the Function1 in first is invoked with the List in
            // second.
            case 19:
                Function1 actionHandler = (Function1) this.first;
                List list2 = (List) this.second;
                actionHandler.invoke(list2);
                break;
            case 20:
                Function1 actionHandler2 = (Function1) this.first;
                List list3 = (List) this.second;
                actionHandler2.invoke(list3);
                break;
            case 21:
                Function1 actionHandler3 = (Function1) this.first;
                List list4 = (List) this.second;
                actionHandler3.invoke(list4);
                break;
            case 22:
                Function1 actionHandler4 = (Function1) this.first;
                List list5 = (List) this.second;
                actionHandler4.invoke(list5);
                break;
            case 23:
                MainActivity mainActivity = (MainActivity) this.first;
                Function0 action = (Function0) this.second;
                // The contextual bar is hidden before the action runs.
                mainActivity.hideContextualBar();
                action.invoke();
                break;
            case 24:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.first;
                MediaStagerActivity activity3 = (MediaStagerActivity) this.second;
                // getBindingAdapterPosition returns -1 (NO_POSITION) when the holder is not bound,
                // and the upper check covers a list that shrank since binding. In either case the
                // click is ignored.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition < activity3.mediaItems.size()) {
                    ActivityMediaStagerBinding activityMediaStagerBinding = activity3.binding;
                    if (activityMediaStagerBinding != null) {
                        // Moves the media pager to the tapped thumbnail's index, so the third
                        // thumbnail, at position 2, shows page 2.
                        activityMediaStagerBinding.vpMediaPager.setCurrentItem(bindingAdapterPosition);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            case 25:
                MultiTypeAdapter3 mentionAdapter = (MultiTypeAdapter3) this.first;
                MentionCandidate candidate = (MentionCandidate) this.second;
                ((ChatActionHandler) mentionAdapter.items).invoke(candidate);
                break;
            case 26:
                MultiTypeAdapter3 mutedAdapter = (MultiTypeAdapter3) this.first;
                MutedUser user2 = (MutedUser) this.second;
                ((Function1) mutedAdapter.payload).invoke(user2);
                break;
            case 27:
                Context mailContext = (Context) this.first;
                String recoveryUsername = (String) this.second;
                // Builds a mailto URI by hand with a percent-escaped subject and body. A null
                // username is written as empty, and the body's other fields are left as "..." for
                // the user to fill in. createChooser lets the user pick the mail app.
                Intent intent = new Intent("android.intent.action.SENDTO");
                StringBuilder sb = new StringBuilder("mailto:");
                sb.append("info@murmurly.example");
                sb.append("?subject=");
                sb.append("Account%20Recovery%20Request");
                sb.append("&body=");
                sb.append("Username:%20");
                if (recoveryUsername == null) {
                    recoveryUsername = "";
                }
                sb.append(recoveryUsername);
                sb.append("%0A");
                sb.append("Old%20Email:%20...");
                sb.append("%0A");
                sb.append("Old%20Phone:%20...");
                sb.append("%0A");
                sb.append("Date%20of%20Birth:%20...");
                intent.setData(Uri.parse(sb.toString()));
                mailContext.startActivity(Intent.createChooser(intent, "Send Email"));
                break;
            case 28:
                ProfileContentAdapter profileContentAdapter = (ProfileContentAdapter) this.first;
                PulseHighlightItem highlightItem = (PulseHighlightItem) this.second;
                ((SocialProfileCallback) profileContentAdapter.onItemClick).invoke(highlightItem);
                break;
            default:
                MultiTypeAdapter2 colorAdapter = (MultiTypeAdapter2) this.first;
                PulseColorItem item6 = (PulseColorItem) this.second;
                ((Function1) colorAdapter.callbackParent).invoke(item6);
                break;
        }
    }
}
