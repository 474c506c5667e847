/*
 * Dialog click listener whose type byte picks the action and decides how the two untyped payload
 * fields are cast: declining a call mode switch, choosing a contact and then voice or video for a
 * call, launching a coroutine over a list of ids in a group details fragment, acting on a pulse
 * group entry, and playing a chosen sound. The contact picker (type 1) builds a type 2 listener
 * for its follow-up dialog, chaining the two choices. Types outside 0 to 5 do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.media3.ui.TrackSelectionDialogBuilder;
import androidx.media3.ui.TrackSelectionView;

import com.melroza.gc365.api.UserPulseGroup;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.SocialProfileActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.AlertDialog;
import kotlin.Triple;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte type;
    public final Object first;
    public final Object second;
    
    /**
     * Argument order is (first, second, type); the type value fixes which classes first and second
     * must be, and a mismatch fails with ClassCastException in onClick.
     */
    public DialogClickListener(Object obj, Object obj2, byte b) {
        this.type = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        byte type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0: {
                CallActivity callActivity = (CallActivity) first;
                String str = (String) second;
                boolean z = CallActivity.callInProgress;
                dialog.dismiss();
                // Sends the mode_switch_response signal with false for str, the value this
                // listener was built with.
                callActivity.sendCallSignal("mode_switch_response", str, false);
                // A finishing or destroyed activity gets a plain Toast on the application context,
                // with any exception swallowed; a live one uses ErrorNotifier.
                if (callActivity.isFinishing() || callActivity.isDestroyed()) {
                    try {
                        Toast.makeText(callActivity.getApplicationContext(), "Declined mode switch. Call continues.", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    ErrorNotifier.showToast(callActivity, "Declined mode switch. Call continues.", ToastType.INFO);
                    return;
                }
            }
            case 1: {
                ArrayList list = (ArrayList) first;
                CallsFragment panel = (CallsFragment) second;
                // which is the tapped row and indexes the list of Triples, whose first, second and
                // third elements are passed to startCallActivity in that order.
                Triple info = (Triple) list.get(which);
                // The "globalai" entry skips the voice/video chooser and starts a voice call with
                // a null third argument; every other entry opens a second dialog whose listener is
                // type 2.
                if (Intrinsics.areEqual(info.getFirst(), "globalai")) {
                    panel.startCallActivity("globalai", "GlobalAI Assistant", null, false);
                } else {
                    new AlertDialog.Builder(panel.requireContext()).setTitle("Call " + info.getSecond()).setItems((CharSequence[]) new String[]{"📞 Voice Call", "📹 Video Call"}, new DialogClickListener(panel, info, (byte) 2)).setNegativeButton("Cancel", null).show();
                }
                return;
            }
            case 2: {
                CallsFragment panel = (CallsFragment) first;
                Triple info = (Triple) second;
                // Row 1 of the chooser is video; any other index, such as 0, starts a voice call.
                boolean isVideo = (which == 1);
                panel.startCallActivity((String) info.getFirst(), (String) info.getSecond(), (String) info.getThird(), isVideo);
                return;
            }
            case 3: {
                ArrayList ids = (ArrayList) first;
                GroupDetailsDialogFragment fragment = (GroupDetailsDialogFragment) second;
                // An empty list does nothing; otherwise the work runs in a coroutine in the
                // fragment's lifecycle scope, so it is cancelled when that lifecycle is destroyed.
                if (!ids.isEmpty()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(fragment, ids, null, (byte) 9));
                }
                return;
            }
            case 4: {
                PulsesFragment fragment = (PulsesFragment) first;
                UserPulseGroup group = (UserPulseGroup) second;
                // Row 0 opens the profile, row 1 opens a chat, row 2 only shows a mute toast, and
                // any other index is ignored.
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            return;
                        }
                        Context ctx = fragment.requireContext();
                        ErrorNotifier.showToast(ctx, ("Muted pulses from @" + group.getUsername()), ToastType.SUCCESS);
                        return;
                    }
                    Intent intent = new Intent(fragment.requireContext(), ChatActivity.class);
                    intent.putExtra("extra_target_user", group.getUsername());
                    String name = group.getFullName();
                    // A missing full name falls back to the username for the chat title.
                    if (name == null) name = group.getUsername();
                    intent.putExtra("extra_target_name", name);
                    intent.putExtra("extra_target_pic", group.getProfilePic());
                    fragment.startActivity(intent);
                } else {
                    Context ctx = fragment.requireContext();
                    Intent intent = MainComponent.createProfileIntent(ctx, group.getUsername(), group.getFullName(), group.getProfilePic(), null, null, null, null, null, 16368);
                    fragment.startActivity(intent);
                }
                return;
            }
            case 5: {
                String[] scoreValues = (String[]) first;
                SoundEffectsManager holder = (SoundEffectsManager) second;
                // Indexes 0 through 7 select from scoreValues and anything else plays "pop";
                // scoreValues must hold at least eight entries for every in-range index to be
                // valid.
                String selectedValue = (which >= 0 && which < 8) ? scoreValues[which] : "pop";
                holder.playSound(selectedValue, true);
                return;
            }
            default:
                return;
        }
    }
}
