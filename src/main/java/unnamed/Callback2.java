/*
 * Packs many small UI actions into one no-argument function: the mode byte picks a branch, and
 * target and argument are cast to whatever that branch needs. The branches forward a language
 * pick, let a back press through, switch theme or launcher icon, delete a pulse, start unblock,
 * unmute, member and profile coroutines, refresh chat rows, style an emoji sheet's system bars,
 * open profiles, toggle sound effects, change subtitle language and start a purchase. Any unlisted
 * mode records a voice note into a WAV file. Most branches return Unit; mode 15 returns a regex
 * match, and mode 9 can return null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.view.Window;
import android.widget.Toast;

import com.melroza.gc365.api.BlockedUser;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.api.CommunityComment;
import com.melroza.gc365.api.CommunityLikeUser;
import com.melroza.gc365.api.GroupMember;
import com.melroza.gc365.api.MutedUser;
import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.databinding.ItemCommunityCommentBinding;
import com.melroza.gc365.ui.activities.BlockedUsersActivity;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.MutedUsersActivity;
import com.melroza.gc365.ui.activities.PulseStudioActivity;
import com.melroza.gc365.ui.activities.PulseViewerActivity;
import com.melroza.gc365.ui.activities.SavedPostsActivity;
import com.melroza.gc365.ui.activities.SettingsActivity;
import com.melroza.gc365.ui.activities.TextPulseComposerActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;
import com.melroza.gc365.webrtc.CallSpeechTranslator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Instances never change after construction. The mode must be paired with the target and argument
 * types its branch casts to, or invoke throws ClassCastException.
 */
public final class Callback2 implements Function0 {
    /**
     * Selects the branch in invoke. The values 5 and 16, anything above 20 and any negative byte
     * all reach the default recording branch.
     */
    public final byte mode;
    /**
     * Cast per mode, for example a SettingsFragment for modes 17 and 18, or the output File for
     * the default branch.
     */
    public final Object target;
    /**
     * Second operand, cast per mode. In the default branch it is the VoiceNoteRecorder whose
     * recording flag ends the read loop.
     */
    public final Object argument;

    public Callback2(Object target, Object argument, byte mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Cases that break fall through to the shared return of Unit at the end of the method.
        switch (this.mode) {
            case 20:
                ((Function1) this.target).invoke((LanguageEntry) this.argument);
                break;
            case 19: {
                OnBackPressedCallback callback = (OnBackPressedCallback) this.target;
                ComponentActivity host = (TextPulseComposerActivity) this.argument;
                // Disabling first lets onBackPressed reach the next handler or the default
                // behaviour. Left enabled, the dispatcher would call this same callback again.
                callback.setEnabled(false);
                host.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 18: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                VipThemeInfo v = (VipThemeInfo) this.argument;
                String str = v.key;
                ChatRepository e = fragment.repository;
                // Reading a lateinit property before it is assigned makes Kotlin's helper throw
                // UninitializedPropertyAccessException; the throw null only satisfies the Java
                // compiler. The same guard appears in modes 7 and 3.
                if (e == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // Stores the key under both preference names in one asynchronous apply.
                e.prefs.edit().putString("vip_theme", str).putString("user_vip_theme", str).apply();
                List launcherAliases = RecentChatCache.iconThemes;
                Context requireContext = fragment.requireContext();
                RecentChatCache.applyLauncherTheme(requireContext, str);
                // Runs follow-up work in the fragment's lifecycle scope, so it is cancelled if the
                // fragment is destroyed. The UI refresh below does not wait for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ActionCoroutine(fragment, v, null, (byte) 23));
                fragment.refreshThemeSelection();
                fragment.updateAppIconLabel();
                fragment.applyThemeColors();
                var hostActivity = fragment.getActivity();
                // Only a SettingsActivity host re-themes itself; any other host, or no host, is
                // skipped.
                SettingsActivity settingsActivity = hostActivity instanceof SettingsActivity ? (SettingsActivity) hostActivity : null;
                if (settingsActivity != null) settingsActivity.applyTheme();
                Context cc = fragment.requireContext();
                ErrorNotifier.showToast(cc, String.join("", "🎨 Theme & App Icon updated to ", v.displayName, "!"), ToastType.SUCCESS);
                break;
            }
            case 17: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                IconTheme iconTheme = (IconTheme) this.argument;
                List launcherAliases = RecentChatCache.iconThemes;
                Context context = fragment.requireContext();
                // setLauncherIcon reports success as a boolean, which chooses between the success
                // toast and the error toast.
                if (RecentChatCache.setLauncherIcon(context, iconTheme.alias)) {
                    fragment.updateAppIconLabel();
                    context = fragment.requireContext();
                    ErrorNotifier.showToast(context, iconTheme.label.concat(" theme launcher icon applied! 📱"), ToastType.SUCCESS);
                } else {
                    context = fragment.requireContext();
                    ErrorNotifier.showToast(context, "Failed to switch launcher icon", ToastType.ERROR);
                }
                break;
            }
            case 15: {
                String input = (String) this.argument;
                // Kotlin's matchAt matches only starting exactly at index 0 and yields null when
                // no match begins there. This result, not Unit, is what invoke returns.
                return ((Regex) this.target).matchAt(input, 0);
            }
            case 14: {
                PulseItem pulse = (PulseItem) this.target;
                PulseViewerActivity activity = (PulseViewerActivity) this.argument;
                int flags = PulseViewerActivity.DEFAULT_VALUE;
                // The id is read before the list changes, because the background delete at the end
                // still needs it after this pulse is removed.
                long pulseId = pulse.getId();
                var events = PulseCache.changes;
                Unit unit = Unit.INSTANCE;
                // Notifies observers of the pulse cache; postValue may be called from any thread
                // and delivers on the main thread.
                events.postValue(unit);
                ArrayList pulses = activity.pulses;
                // Removes the current entry locally, before the background work starts.
                pulses.remove(activity.pulseIndex);
                if (!pulses.isEmpty()) {
                    activity.buildSegments();
                    // Clamps to the new last index. Deleting index 2 of 3 leaves 2 items and shows
                    // index 1; deleting index 0 shows the new first item.
                    activity.showPulse(Math.min(activity.pulseIndex, pulses.size() - 1));
                    // A live activity shows the in-app notice on the UI thread. A finishing or
                    // destroyed one falls back to a short Toast on the application context, and
                    // any exception from it is swallowed. Modes 4 and 2 follow the same pattern.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new NoticeTask(activity, "Pulse deleted 🗑️", ToastType.SUCCESS, 2400L, (byte) 0));
                    } else {
                        try {
                            Toast.makeText(activity.getApplicationContext(), "Pulse deleted 🗑️", 0).show();
                        } catch (Exception exception) {
                        }
                    }
                } else {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new NoticeTask(activity, "Pulse deleted 🗑️", ToastType.SUCCESS, 2400L, (byte) 0));
                    } else {
                        try {
                            Toast.makeText(activity.getApplicationContext(), "Pulse deleted 🗑️", 0).show();
                        } catch (Exception exception) {
                        }
                    }
                    // With no pulses left, the viewer closes when it shows the user's own pulses
                    // and otherwise moves to the next group.
                    if (activity.isOwnPulse) {
                        activity.finish();
                    } else {
                        activity.goNextGroupOrFinish();
                    }
                }
                // A new scope on the default dispatcher is not tied to the activity's lifecycle,
                // so the delete keeps running after finish().
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new PulseCoroutine(activity, pulseId, null, (byte) 2));
                return unit;
            }
            case 13: {
                OnBackPressedCallback callback = (OnBackPressedCallback) this.target;
                ComponentActivity mm = (PulseStudioActivity) this.argument;
                callback.setEnabled(false);
                mm.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 12: {
                MutedUsersActivity activity = (MutedUsersActivity) this.target;
                MutedUser user = (MutedUser) this.argument;
                int flags = MutedUsersActivity.INITIAL_FLAGS;
                // The lifecycle scope cancels this work when the activity is destroyed; modes 10
                // and 1 behave the same way.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ActionCoroutine(activity, user, null, (byte) 13));
                return Unit.INSTANCE;
            }
            case 11:
                ((MessageAdapter) this.target).notifyItemChanged(((androidx.recyclerview.widget.RecyclerView.ViewHolder) this.argument).getBindingAdapterPosition());
                break;
            case 10: {
                GroupDetailsDialogFragment fragment = (GroupDetailsDialogFragment) this.target;
                GroupMember member = (GroupMember) this.argument;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new MemberActionTask(fragment, member, null, (byte) 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Dialog dialog = (Dialog) this.target;
                EmojiPickerSheet sheet = (EmojiPickerSheet) this.argument;
                Window window = dialog.getWindow();
                if (window != null) {
                    // Status bar colour 0 is fully transparent.
                    window.setStatusBarColor(0);
                    // Called for its effect of creating the decor view if the window has none yet;
                    // the result is unused.
                    window.getDecorView();
                    var insetsHelper = new WindowInsetsControllerCompat(window, window.getDecorView());
                    var context = sheet.requireContext();
                    // light system bars unless the night-mode bits are set
                    boolean lightMode = (context.getResources().getConfiguration().uiMode & 0b110000) != 32;
                    insetsHelper.setAppearanceLightStatusBars(lightMode);
                    insetsHelper.setAppearanceLightNavigationBars(lightMode);
                    break;
                }
                // Without a window nothing is styled, and null is returned instead of Unit.
                return null;
            }
            case 8: {
                var context = (Context) this.target;
                var likeUser = (CommunityLikeUser) this.argument;
                int flags = UserProfileActivity.ZERO_VALUE;
                // Opens the liker's profile from the username, display name and picture; the
                // remaining profile slots are null.
                Intent intent = MainComponent.createProfileIntent(context, likeUser.getUsername(), likeUser.getDisplayName(), likeUser.getProfile_pic(), null, null, null, null, null, 65520);
                context.startActivity(intent);
                break;
            }
            case 7: {
                CommunityFragment fragment = (CommunityFragment) this.target;
                var uname = (String) this.argument;
                ChatRepository repository = fragment.repository;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String token = repository.getAuthToken();
                // A missing token becomes an empty string, so the task always receives a non-null
                // value.
                String authToken = token == null ? "" : token;
                var viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // Uses the view's lifecycle, so the task is cancelled when the fragment's view is
                // destroyed even if the fragment itself lives on.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2) new PulseSuspendTask(fragment, uname, authToken, (byte) 7));
                return Unit.INSTANCE;
            }
            case 6: {
                CommunityComment comment = (CommunityComment) this.target;
                ItemCommunityCommentBinding binding = ((CommunityCommentViewHolder) this.argument).binding;
                String username = comment.getUsername();
                var du = (username != null ? username : "");
                // A null username has already become an empty string, so both null and blank names
                // skip navigation.
                if (!StringsKt.isBlank(du)) {
                    int flags = UserProfileActivity.ZERO_VALUE;
                    Context context = binding.getRoot().getContext();
                    Intent intent = MainComponent.createProfileIntent(context, du, comment.getDisplayName(), comment.getProfile_pic(), null, null, null, null, null, 65520);
                    binding.getRoot().getContext().startActivity(intent);
                }
                break;
            }
            case 4: {
                SoundEffectsManager player = (SoundEffectsManager) this.target;
                ChatActivity activity = (ChatActivity) this.argument;
                int flags = ChatActivity.DEFAULT_VALUE;
                // A fresh repository over the player's context reads the current setting.
                ChatRepository repository = new ChatRepository(player.context);
                boolean z = repository.isSoundEffectsEnabled();
                // Writes the opposite of the current value. Only when the value goes from false to
                // true does the chime play and the enabled message show.
                repository.context.getSharedPreferences("GlobalChatPrefs", 0).edit().putBoolean("sound_effects_enabled", !z).apply();
                if (!z) player.playSound("chime", true);
                String string = !z ? "Sound effects enabled" : "Sound effects muted";
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new NoticeTask(activity, string, ToastType.INFO, 2400L, (byte) 0));
                    break;
                }
                try {
                    Toast.makeText(activity.getApplicationContext(), string, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            }
            case 3: {
                ChatActivity activity = (ChatActivity) this.target;
                ChatMessage msg = (ChatMessage) this.argument;
                MessageAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // find the position of the message with the same id
                Iterator iterator = RangesKt.until(0, adapter.getItemCount()).iterator();
                Object obj;
                ChatMessage message;
                do {
                    IntIterator rangeIterator = (IntIterator) iterator;
                    if (!rangeIterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = rangeIterator.next();
                    int position = ((Number) obj).intValue();
                    MessageAdapter currentAdapter = activity.adapter;
                    if (currentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List items = currentAdapter.getCurrentList();
                    message = (ChatMessage) CollectionsKt.getOrNull(items, position);
                } while (message == null || message.getId() != msg.getId());
                Integer idx = (Integer) obj;
                // Example: current ids 5, 8 and 9 with msg id 8 give position 1, which is redrawn.
                // No match gives -1, and nothing is notified.
                int idx1 = idx != null ? idx : -1;
                if (idx1 >= 0) {
                    MessageAdapter changedAdapter = activity.adapter;
                    if (changedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    changedAdapter.notifyItemChanged(idx1);
                }
                break;
            }
            case 2: {
                CallActivity activity = (CallActivity) this.target;
                LanguageEntry language = (LanguageEntry) this.argument;
                CallSpeechTranslator translator = activity.speechTranslator;
                // With no translator yet, only the subtitle state below changes.
                if (translator != null) {
                    translator.setTargetLanguageCode(language.code);
                }
                // Turning subtitles on ends here without the language notice. The notice appears
                // only when subtitles were already on.
                if (!activity.subtitlesEnabled) {
                    activity.setSubtitlesEnabled(Boolean.TRUE);
                    break;
                }
                String text = String.join("", "Subtitles translating to ", language.label, " ", language.nativeName);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new NoticeTask(activity, text, ToastType.INFO, 2400L, (byte) 0));
                    break;
                }
                try {
                    Toast.makeText(activity.getApplicationContext(), text, 0).show();
                } catch (Exception exception) {
                }
                break;
            }
            case 1: {
                BlockedUsersActivity activity = (BlockedUsersActivity) this.target;
                BlockedUser user = (BlockedUser) this.argument;
                int flags = BlockedUsersActivity.INITIAL_FLAGS;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ActionCoroutine(activity, user, null, (byte) 0));
                return Unit.INSTANCE;
            }
            case 0:
                ((BillingManager) this.target).launchPurchase((String) this.argument);
                break;
            default: {
                File file = (File) this.target;
                VoiceNoteRecorder recorder = (VoiceNoteRecorder) this.argument;
                try {
                    // An IOException from opening or writing the file leaves the branch through
                    // sneakyThrow.
                    FileOutputStream stream = new FileOutputStream(file);
                    // room for the WAV header, written once the data length is known
                    stream.write(new byte[44]);
                    byte[] buffer = new byte[2048];
                    int totalBytes = 0;
                    // Keeps reading until recorder.recording turns false. A null AudioRecord
                    // counts as a read of 0, so nothing is written for that pass.
                    while (recorder.recording) {
                        AudioRecord audioRecord = recorder.audioRecord;
                        int read;
                        if (audioRecord != null) {
                            read = audioRecord.read(buffer, 0, 2048);
                        } else {
                            read = 0;
                        }
                        if (read > 0) {
                            // Processing runs on the buffer before the peak scan and the write.
                            recorder.dspProcessor.process(buffer, 44100, 1);
                            // peak amplitude over the 16-bit little-endian samples
                            var samples = RangesKt.step(RangesKt.until(0, read), 2);
                            int index = samples.getFirst();
                            int last = samples.getLast();
                            int step = samples.getStep();
                            int peak;
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                peak = 0;
                                while (true) {
                                    int low = buffer[index] & 0xff;
                                    // The unsigned low byte and the signed high byte form the
                                    // 16-bit sample. Bytes 0x00 and 0x80 give -32768, whose
                                    // absolute value 32768 is the largest possible peak.
                                    int amplitude = Math.abs(buffer[index + 1] << 8 | low);
                                    if (amplitude > peak) {
                                        peak = amplitude;
                                    }
                                    if (index == last) {
                                        break;
                                    }
                                    index += step;
                                }
                            } else {
                                peak = 0;
                            }
                            var levelListener = recorder.listener;
                            if (levelListener != null) {
                                // Reports this chunk's peak to the level listener when one is set.
                                levelListener.invoke(peak);
                            }
                            stream.write(buffer, 0, read);
                            // Counts only the bytes actually read, so the header sizes match the
                            // data on disk.
                            totalBytes += read;
                        }
                    }
                    // The stream is closed before the header rewrite, so the RandomAccessFile sees
                    // all of the data.
                    stream.flush();
                    stream.close();
                    try {
                        RandomAccessFile headerFile = new RandomAccessFile(file, "rw");
                        long dataLength = totalBytes;
                        // The RIFF size counts everything after its own first 8 bytes: 36 more
                        // header bytes plus the data, so 2048 data bytes give 2084. Each size is
                        // stored little-endian by masking the low byte of successive 8-bit shifts.
                        long riffLength = 36L + dataLength;
                        // RIFF/WAVE header: PCM, mono, 44100 Hz, 16-bit
                        byte[] header = {82, 73, 70, 70, (byte) (int) (riffLength & 0xffL), (byte) (int) (riffLength >> 8 & 0xffL),
                                (byte) (int) (riffLength >> 16 & 0xffL), (byte) (int) (riffLength >> 24 & 0xffL), 87, 65, 86, 69,
                                102, 109, 116, 32, 16, 0, 0, 0, 1, 0, 1, 0, 68, -84, 0, 0, -120, 88, 1, 0, 2, 0, 16,
                                0, 100, 97, 116, 97, (byte) (int) (dataLength & 0xffL), (byte) (int) (dataLength >> 8 & 0xffL),
                                (byte) (int) (dataLength >> 16 & 0xffL), (byte) (int) (dataLength >> 24 & 0xffL)};
                        // Overwrites the 44 placeholder bytes at the start of the file.
                        headerFile.seek(0L);
                        headerFile.write(header);
                        headerFile.close();
                    } catch (Exception ex) {
                        // A header failure is only logged; the audio data stays in the file and
                        // Unit is still returned.
                        StringFormatter.logError("Error writing WAV header: ", ex.getMessage(), "VoiceNoteRecorder");
                    }
                    return Unit.INSTANCE;
                } catch (IOException ex) {
                    // Function0.invoke declares no checked exceptions, so the IOException is
                    // rethrown unchanged through an unchecked generic cast.
                    throw sneakyThrow(ex);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Erasure turns the cast to T into a no-op, so the original Throwable is thrown as is while
     * the compiler sees no checked exception. The declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
