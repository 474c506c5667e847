/*
 * Routes system back presses to behavior specific to each screen, with one callback instance per
 * screen and kind choosing how owner is cast. Most branches use up the press by closing the
 * topmost temporary UI first, such as a selection, suggestion list, overlay or popup, and only
 * then leave the screen. When nothing is left to close, the chat and settings branches disable
 * this callback and re-dispatch the press so the dispatcher's next handler runs. The auth and main
 * screens instead require a second press within 2000 ms, and the composer screens hand the
 * decision to a discard prompt through Callback2.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.melroza.gc365.MainActivity;
import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.databinding.ActivityMainBinding;
import com.melroza.gc365.ui.activities.AppLockActivity;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;
import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;
import com.melroza.gc365.ui.activities.MediaViewerActivity;
import com.melroza.gc365.ui.activities.PulseStudioActivity;
import com.melroza.gc365.ui.activities.ShareTargetActivity;
import com.melroza.gc365.ui.activities.TextPulseComposerActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back press handling of the app's screens; kind selects the owner's screen type.
 */
public final class ObserverRegistry2 extends OnBackPressedCallback {
    /**
     * The screen this callback serves. Its runtime type must match kind, or the cast in
     * handleOnBackPressed throws ClassCastException.
     */
    public final Object owner;
    /**
     * Codes 0 to 4 and 6 to 11 have their own branches. Any other value, including 5, goes to the
     * default branch for TextPulseComposerActivity.
     */
    public final byte kind;

    public ObserverRegistry2(Object owner, byte kind) {
        // Passing true makes the callback enabled from the start, so it intercepts back presses as
        // soon as it is added to a dispatcher.
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        ObserverRegistry2 observer = this;
        {
            byte kind = observer.kind;
            ToastType infoType = ToastType.INFO;
            switch (kind) {
                case 0: {
                    ((AppLockActivity) observer.owner).moveTaskToBack(true);
                    break;
                }
                case 1: {
                    AppLockSetupActivity e = (AppLockSetupActivity) observer.owner;
                    e.handleBack();
                    break;
                }
                case 2: {
                    AuthActivity e = (AuthActivity) observer.owner;
                    // Leaves sign-up mode first, then OTP mode, before any press counts toward
                    // exit. Each mode takes a press of its own.
                    if (e.signUpMode) {
                        e.setSignUpMode(false);
                        break;
                    }
                    if (e.otpMode) {
                        e.setOtpMode(false);
                        break;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // Double-press exit: a press at 10000 ms records the time and shows a toast.
                    // Another at 11500 ms (1500 < 2000) finishes; one at 12500 ms instead toasts
                    // again and records the new time.
                    if (currentTimeMillis - e.lastActionTime < 2000) {
                        e.finish();
                        break;
                    } else {
                        e.lastActionTime = currentTimeMillis;
                        ErrorNotifier.showToast(e, "Press back again to exit", infoType);
                        break;
                    }
                }
                case 3: {
                    CallActivity e = (CallActivity) observer.owner;
                    ActivityCallBinding binding = e.binding;
                    if (binding == null) {
                        // A null binding throws UninitializedPropertyAccessException, as for an
                        // unset Kotlin lateinit property. The throw null after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE. An open in-call chat popup is hidden first;
                    // otherwise back switches to picture-in-picture rather than leaving the call.
                    if (binding.layoutInCallChatPopup.getVisibility() == 0) {
                        e.setInCallChatVisible(Boolean.FALSE);
                    } else {
                        e.enterPip();
                    }
                    break;
                }
                case 4: {
                    ChatActivity e = (ChatActivity) observer.owner;
                    MessageAdapter f = e.adapter;
                    // Chat priority order is message selection, mention suggestions, message edit,
                    // focus overlay, in-chat search, then emoji panel. Each press closes only the
                    // first one that is active.
                    if (f != null && f.hasSelection()) {
                        e.clearSelection();
                    } else {
                        ActivityChatBinding binding = e.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (binding.cardMentionSuggestions.getVisibility() == 0) {
                            e.hideMentionSuggestions();
                        } else if (e.editingMessage != null) {
                            e.clearEditing();
                        } else {
                            ActivityChatBinding binding2 = e.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (binding2.layoutMessageFocusOverlay.getVisibility() == 0) {
                                e.hideMessageFocusOverlay();
                            } else {
                                ActivityChatBinding binding3 = e.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                if (binding3.layoutInChatSearchDock.getVisibility() == 0) {
                                    e.closeInChatSearch();
                                } else {
                                    EmojiPanelController emojiPanel = e.chatCoordinator;
                                    if (emojiPanel != null && emojiPanel.isShowing()) {
                                        emojiPanel.hide(false);
                                    } else {
                                        // Disabling first keeps the re-dispatched press from
                                        // coming back to this callback. Nothing here re-enables it
                                        // afterward.
                                        observer.setEnabled(false);
                                        e.getOnBackPressedDispatcher().onBackPressed();
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case 6: {
                    GroupedAlbumActivity e = (GroupedAlbumActivity) observer.owner;
                    if (e.selectionMode) {
                        e.exitSelectionMode();
                    } else {
                        e.finish();
                    }
                    break;
                }
                case 7: {
                    MainActivity e = (MainActivity) observer.owner;
                    ActivityMainBinding binding = e.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Hides the contextual bar and clears the selection in the first attached
                    // ChatListFragment, if there is one.
                    if (binding.layoutContextualBar.getVisibility() == 0) {
                        e.hideContextualBar();
                        androidx.fragment.app.FragmentManager fragmentManager = e.getSupportFragmentManager();
                        List fragments = fragmentManager.getFragments();
                        Iterator iterator2 = fragments.iterator();
                        Object object;
                        while (true) {
                            if (!iterator2.hasNext()) {
                                object = null;
                                break;
                            }
                            object = iterator2.next();
                            if (object instanceof ChatListFragment) {
                                break;
                            }
                        }
                        ChatListFragment chatListFragment = object instanceof ChatListFragment ? (ChatListFragment) object : null;
                        if (chatListFragment != null) {
                            chatListFragment.clearSelection();
                        }
                    } else if (e.selectedTab != 0) {
                        ActivityMainBinding binding2 = e.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // From any tab other than 0, back returns to tab 0, moving the pager and
                        // updating the tab state before the exit gesture is allowed.
                        binding2.viewPager.setCurrentItem(0);
                        e.showTab(0, true, false);
                    } else {
                        // The same 2000 ms double-press exit as the auth branch, tracked in
                        // MainActivity's own lastActionTime.
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - e.lastActionTime < 2000) {
                            e.finish();
                        } else {
                            e.lastActionTime = currentTimeMillis;
                                ErrorNotifier.showToast(e, "Press back again to exit", infoType);
                        }
                    }
                    break;
                }
                case 8: {
                    MediaViewerActivity e = (MediaViewerActivity) observer.owner;
                    e.animateDismiss();
                    break;
                }
                case 9: {
                    PulseStudioActivity e = (PulseStudioActivity) observer.owner;
                    // The discard prompt decides the outcome. Callback2 code 13 receives this
                    // callback and the activity for the confirm path.
                    Callback2 discardAction = new Callback2(observer, e, (byte) 13);
                    e.confirmDiscard(discardAction);
                    break;
                }
                case 10: {
                    SettingsFragment e = (SettingsFragment) observer.owner;
                    // When navigateBackToMain returns false, the callback disables itself and
                    // passes the press on to the host activity's dispatcher.
                    if (!e.navigateBackToMain()) {
                        observer.setEnabled(false);
                        e.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                    break;
                }
                case 11: {
                    ShareTargetActivity e = (ShareTargetActivity) observer.owner;
                    e.clearSelectionOrFinish();
                    break;
                }
                default: {
                    TextPulseComposerActivity e = (TextPulseComposerActivity) observer.owner;
                    Callback2 discardAction = new Callback2(observer, e, (byte) 19);
                    e.confirmDiscard(discardAction);
                    // Callback2 code 19 drives the same discard prompt as the studio branch.
                    return;
                }
            }
        }
    }
}
