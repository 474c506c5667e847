package unnamed;

import android.os.Build;
import android.os.Handler;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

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
import java.util.ListIterator;

public final class ObserverRegistry2 {
    public final Runnable fallback;
    public final ObserverSet callbacks;
    public boolean enabled;
    public Observer pendingCallback;
    public OnBackInvokedDispatcher dispatcher;
    public OnBackInvokedCallback platformCallback;
    public boolean registered;

    /**
     * Below API 33 platformCallback stays null, so updatePlatformCallback never registers
     * anything.
     */
    public ObserverRegistry2(Runnable dispatcher) {
        this.fallback = dispatcher;
        this.callbacks = new ObserverSet();
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedCallback t;
            // API 34 and up gets an animation callback with start, progress, cancel and invoke
            // hooks. API 33 gets only the invoke hook.
            if (Build.VERSION.SDK_INT >= 34) {
                PredictiveBackCallback res = new PredictiveBackCallback(this, (byte) 0);
                PredictiveBackCallback started = new PredictiveBackCallback(this, (byte) 1);
                ActionLambda cancelled = new ActionLambda(this, (byte) 0);
                ActionLambda backProgressed = new ActionLambda(this, (byte) 1);
                t = BackCallbackApi34.INSTANCE.createOnBackAnimationCallback(res, started, cancelled, backProgressed);
            } else {
                ActionLambda invoke = new ActionLambda(this, (byte) 2);
                t = BackCallbackApi33.INSTANCE.createOnBackInvokedCallback(invoke);
            }
            this.platformCallback = t;
        }
    }

    public final void addCallback(LifecycleOwner owner, Observer onBackPressedCallback) {
        Lifecycle lifecycle = owner.getLifecycle();
        // An owner that is already destroyed is ignored, and no observer is added.
        if (((LifecycleRegistry) lifecycle).state == LifecycleState.DESTROYED) {
            return;
        }
        LifecycleObserverAdapter cancellable = new LifecycleObserverAdapter(this, lifecycle, onBackPressedCallback);
        onBackPressedCallback.cancellables.add(cancellable);
        // The enabled state is recomputed before the change hook is installed, so adding does not
        // go through the hook.
        updateEnabledCallbacks2();
        onBackPressedCallback.enabledChangedCallback = new ReflectCallback(0, this, ObserverRegistry2.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, (byte) 0);
    }

    public final void handleBackPressed() {
        ObserverSet callbacks = this.callbacks;
        Observer result;
        // The list is walked from the end, so the most recently added enabled observer handles
        // back. If none is enabled, fallback runs.
        ListIterator iterator = callbacks.listIterator(callbacks.getSize());
        while (true) {
            if (!iterator.hasPrevious()) {
                result = null;
                break;
            }
            Observer candidate = (Observer) iterator.previous();
            if (candidate.enabled) {
                result = candidate;
                break;
            }
        }
        Observer observer = result;
        pendingCallback = null;
        if (observer != null) {
            byte kind = observer.kind;
            DismissCallback infoType = DismissCallback.INFO;
            // Kind selects the owner type, and the cast must match it. Any kind above 11 is
            // treated as TextPulseComposerActivity.
            switch (kind) {
                case 0: {
                    ((AppLockActivity) observer.owner).moveTaskToBack(true);
                    break;
                }
                case 1: {
                    AppLockSetupActivity e = (AppLockSetupActivity) observer.owner;
                    int defaultValue = AppLockSetupActivity.DEFAULT_VALUE;
                    e.handleBack();
                    break;
                }
                case 2: {
                    AuthActivity e = (AuthActivity) observer.owner;
                    // Back first leaves sign-up mode, then OTP mode, and only then uses the
                    // double-press exit.
                    if (e.signUpMode) {
                        e.setSignUpMode(false);
                        break;
                    }
                    if (e.otpMode) {
                        e.setOtpMode(false);
                        break;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // A second press within 2000 ms exits. For example, presses 1500 ms apart
                    // finish the activity. At 2500 ms apart the toast shows again and the timer
                    // restarts.
                    if (currentTimeMillis - e.lastActionTime < 2000) {
                        e.finish();
                        break;
                    } else {
                        e.lastActionTime = currentTimeMillis;
                        Handler mainHandler = ViewHelper.MAIN_HANDLER;
                        ViewHelper.showToast(e, "Press back again to exit", infoType);
                        break;
                    }
                }
                case 3: {
                    CallActivity e = (CallActivity) observer.owner;
                    ActivityCallBinding binding = e.binding;
                    if (binding == null) {
                        // A lateinit binding that is still unset throws here instead of returning.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A visibility of 0 is View.VISIBLE. An open in-call chat is closed first,
                    // otherwise the call goes to picture-in-picture.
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
                    // Each open layer is closed in turn, one per press: selection, mentions,
                    // editing, focus overlay, search, emoji panel.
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
                                        // The observer is disabled before dispatching again.
                                        // Otherwise the search would pick it again and recurse.
                                        // The next enabled observer, or the fallback, then handles
                                        // back.
                                        observer.setEnabled(false);
                                        e.getOnBackPressedDispatcher().handleBackPressed();
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case 5: {
                    androidx.fragment.app.FragmentManager e = (androidx.fragment.app.FragmentManager) observer.owner;
                    // Pending transactions are executed first, so the enabled check reflects the
                    // current back stack.
                    e.execPendingActions(true);
                    if (e.mOnBackPressedCallback.enabled) {
                        e.popBackStackImmediate();
                    } else {
                        e.mOnBackPressedDispatcher.handleBackPressed();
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
                    if (binding.layoutContextualBar.getVisibility() == 0) {
                        // Closing the contextual bar also clears the selection in the first
                        // ChatListFragment found, if there is one.
                        e.hideContextualBar();
                        androidx.fragment.app.FragmentManager fragmentManager = e.getSupportFragmentManager();
                        List fragments = fragmentManager.mFragmentStore.getFragments();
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
                        binding2.viewPager.setCurrentItem(0);
                        e.showTab(0, true, false);
                    } else {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - e.lastActionTime < 2000) {
                            e.finish();
                        } else {
                            e.lastActionTime = currentTimeMillis;
                            Handler mainHandler = ViewHelper.MAIN_HANDLER;
                            ViewHelper.showToast(e, "Press back again to exit", infoType);
                        }
                    }
                    break;
                }
                case 8: {
                    MediaViewerActivity e = (MediaViewerActivity) observer.owner;
                    int defaultValue = MediaViewerActivity.DEFAULT_VALUE;
                    e.animateDismiss();
                    break;
                }
                case 9: {
                    PulseStudioActivity e = (PulseStudioActivity) observer.owner;
                    Callback2 discardAction = new Callback2(observer, e, (byte) 13);
                    int zeroValue = PulseStudioActivity.ZERO_VALUE;
                    e.confirmDiscard(discardAction);
                    break;
                }
                case 10: {
                    SettingsFragment e = (SettingsFragment) observer.owner;
                    if (!e.navigateBackToMain()) {
                        // As in the chat case, the observer disables itself so the re-dispatch
                        // reaches someone else.
                        observer.setEnabled(false);
                        e.requireActivity().getOnBackPressedDispatcher().handleBackPressed();
                    }
                    break;
                }
                case 11: {
                    ShareTargetActivity e = (ShareTargetActivity) observer.owner;
                    int defaultValue = ShareTargetActivity.DEFAULT_VALUE;
                    e.clearSelectionOrFinish();
                    break;
                }
                default: {
                    TextPulseComposerActivity e = (TextPulseComposerActivity) observer.owner;
                    Callback2 discardAction = new Callback2(observer, e, (byte) 19);
                    int defaultFlag = TextPulseComposerActivity.DEFAULT_FLAG;
                    e.confirmDiscard(discardAction);
                    return;
                }
            }
        } else {
            fallback.run();
        }
    }

    /**
     * This does nothing without a dispatcher or a platform callback. Registered tracks state, so
     * register and unregister each run only once per change.
     */
    public final void updatePlatformCallback(boolean z) {
        OnBackInvokedDispatcher e = dispatcher;
        if (e == null) {
            return;
        }
        OnBackInvokedCallback d = platformCallback;
        if (d == null) {
            return;
        }
        if (z && !registered) {
            // Registers with priority 0, the platform default.
            BackCallbackApi33.INSTANCE.registerOnBackInvokedCallback(e, 0, d);
            registered = true;
        } else {
            if (z || !registered) {
                return;
            }
            BackCallbackApi33.INSTANCE.unregisterOnBackInvokedCallback(e, d);
            registered = false;
        }
    }

    public final void updateEnabledCallbacks2() {
        boolean g = enabled;
        boolean z = false;
        ObserverSet callbacks = this.callbacks;
        Iterator iterator = callbacks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object object = iterator.next();
            Observer observer = (Observer) object;
            if (observer.enabled) {
                z = true;
                break;
            }
        }
        // Enabled is true when any observer is enabled. The platform callback is touched only when
        // that value flips, on API 33 and up.
        enabled = z;
        if (z != g && Build.VERSION.SDK_INT >= 33) {
            updatePlatformCallback(z);
        }
    }
}
