/*
 * One Runnable type carries out one of several unrelated deferred UI and app actions, chosen by
 * the kind byte given at construction. The target object is cast to the type that kind expects,
 * and kinds not listed in the switch do nothing. Most cases are one-step view updates or calls
 * into static helpers. Kind 25 is the longest: it tears down an expired login session and steers
 * the user back to the sign-in screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.BackgroundChatService;
import com.melroza.gc365.ChatAlarmReceiver;
import com.melroza.gc365.work.ChatSyncWorker;
import com.melroza.gc365.GlobalChatApp;
import com.melroza.gc365.databinding.DialogImageEditorBinding;
import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.SplashActivity;
import com.melroza.gc365.ui.views.AmbientParticlesView;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;
import com.melroza.gc365.webrtc.Ar3dSurfaceView;
import com.melroza.gc365.webrtc.CallSpeechTranslator;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;


public final class DeferredTask implements Runnable {
    public final byte kind;
    public final Object target;

    /**
     * Callers must pair each kind with a target of the matching type, or run throws
     * ClassCastException.
     */
    public DeferredTask(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        int itemCount;
        Activity activity = null;
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                AmbientParticlesView ambientParticlesView = (AmbientParticlesView) obj;
                // Enabled particles are made visible and resumed; otherwise the particles are
                // stopped before the view is hidden.
                if (ambientParticlesView.isParticlesEnabled()) {
                    ambientParticlesView.setVisibility(0);
                    ambientParticlesView.resume();
                    return;
                } else {
                    ambientParticlesView.stopParticles();
                    ambientParticlesView.setVisibility(8);
                    return;
                }
            case 1:
                AnimatedDownloadButton animatedDownloadButton = (AnimatedDownloadButton) obj;
                // Fades the button out over 280 ms, and ViewAnimatorListener kind 1 receives the
                // animation events.
                animatedDownloadButton.animate().alpha(0.0f).setDuration(280L).setListener(new ViewAnimatorListener(animatedDownloadButton, (byte) 1)).start();
                return;
            case 2:
                Ar3dSurfaceView.runClear((Ar3dSurfaceView) obj);
                return;
            case 3:
                LinearLayout linearLayout = (LinearLayout) obj;
                boolean z = CallActivity.callInProgress;
                linearLayout.setLayerType(0, null);
                return;
            case 4:
                CallSpeechTranslator.recreateRecognizerAndListen((CallSpeechTranslator) obj);
                return;
            case 22:
                EmojiPanelController emojiPanelController = (EmojiPanelController) obj;
                // A missing adapter counts as zero items, and with zero items no scroll happens,
                // since the last index would be -1. With 5 items it scrolls to position 4.
                RecyclerView.Adapter adapter = emojiPanelController.recyclerView.getAdapter();
                if (adapter != null) {
                    itemCount = adapter.getItemCount();
                } else {
                    itemCount = 0;
                }
                if (itemCount > 0) {
                    emojiPanelController.recyclerView.scrollToPosition(itemCount - 1);
                    return;
                }
                return;
            case 23:
                ((ChatListener) obj).invoke(0.0f);
                return;
            case 25:
                GlobalChatApp globalChatApp = (GlobalChatApp) obj;
                GlobalChatApp appInstance = GlobalChatApp.instance;
                try {
                    // Teardown order: clear the stored session, stop the background chat service,
                    // then cancel the alarm and the sync worker, and only after that decide how to
                    // tell the user.
                    new ChatRepository(globalChatApp).clearSession();
                    AppSystemKt.stopBackgroundChatService(globalChatApp);
                    int receiverValue = ChatAlarmReceiver.defaultValue;
                    ChatAlarmReceiver.cancel(globalChatApp);
                    ChatSyncWorker.cancel(globalChatApp);
                    // currentActivity is a Reference, so get() may return null. Both that case and
                    // a startedActivityCount of zero lead to the notification path below.
                    Reference reference = GlobalChatApp.currentActivity;
                    if (reference != null) {
                        activity = (Activity) reference.get();
                    }
                    if (globalChatApp.startedActivityCount > 0 && activity != null) {
                        ToastType toastType = ToastType.WARNING;
                        // A live activity gets a NoticeTask with the warning and 2400L posted to
                        // its UI thread. A finishing or destroyed one falls back to a plain Toast,
                        // and any exception from that Toast is ignored.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            activity.runOnUiThread(new NoticeTask(activity, "Session expired. Please log in again.", toastType, 2400L, (byte) 0));
                        } else {
                            try {
                                Toast.makeText(activity.getApplicationContext(), "Session expired. Please log in again.", 0).show();
                            } catch (Exception unused) {
                            }
                        }
                        // Auth and Splash screens are left in place. From any other screen,
                        // AuthActivity is started through the GlobalChatApp instance with the
                        // given flags.
                        if (!(activity instanceof AuthActivity) && !(activity instanceof SplashActivity)) {
                            Intent intent = new Intent(globalChatApp, AuthActivity.class);
                            intent.setFlags(268468224);
                            globalChatApp.startActivity(intent);
                            return;
                        }
                        return;
                    }
                    // With no visible activity, the expiry is reported through a notification
                    // instead.
                    globalChatApp.showSessionExpiredNotification();
                    return;
                } catch (Exception e) {
                    // Exceptions from any step above are logged here rather than thrown out of
                    // run.
                    Log.e("GlobalChatApp", "Error during session expiry handling", e);
                    return;
                } finally {
                    // The finally block clears sessionExpired on every exit path, including the
                    // early returns and caught exceptions.
                    globalChatApp.sessionExpired = false;
                }
            case 26:
                DialogImageEditorBinding dialogImageEditorBinding = ((ImageEditorDialog) obj).binding;
                // binding must be set before this runs. If it is null, the Kotlin helper throws
                // UninitializedPropertyAccessException naming binding, so the throw after it is
                // never reached.
                if (dialogImageEditorBinding != null) {
                    dialogImageEditorBinding.layoutColorPalette.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
