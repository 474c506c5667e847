/*
 * Callback for a tapped user pulse group in PulsesFragment. Variant 0 opens the pulse viewer. It
 * copies the following list, finds the group's position by case-insensitive username (falling back
 * to 0), sorts the group's pulses with a date comparator, and starts the viewer intent. Any other
 * variant shows a dialog with profile, message and mute options, whose choice DialogClickListener
 * handles.
 */
package unnamed;

import android.content.Context;

import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.api.UserPulseGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class UserPulseClickHandler implements Function1 {
    public final byte variant;
    public final PulsesFragment fragment;

    public UserPulseClickHandler(PulsesFragment pulsesFragment, byte b) {
        this.variant = b;
        this.fragment = pulsesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        PulsesFragment pulsesFragment = this.fragment;
        UserPulseGroup userPulseGroup = (UserPulseGroup) obj;
        switch (variant) {
            case 0: {
                int indexOfFirst;
                ArrayList<UserPulseGroup> list = new ArrayList();
                // This copy, not followingsPulses itself, is what is passed to the viewer.
                list.addAll(pulsesFragment.followingsPulses);
                int size = list.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        indexOfFirst = -1;
                        break;
                    }
                    Object item = list.get(i);
                    i++;
                    if (StringsKt.equals(((UserPulseGroup) item).getUsername(), userPulseGroup.getUsername(), true)) {
                        // i was already incremented past the match, so the match's index is i - 1.
                        indexOfFirst = i - 1;
                        break;
                    }
                }
                if (indexOfFirst < 0) {
                    // A group missing from the followings list opens the viewer at position 0.
                    indexOfFirst = 0;
                }
                Iterable<PulseItem> pulses = userPulseGroup.getPulses();
                ArrayList sortedPulses = new ArrayList<>((Collection) CollectionsKt.sortedWith(pulses, new ComparatorByDate((byte) 20)));
                Context context = pulsesFragment.requireContext();
                String username = userPulseGroup.getUsername();
                String fullName = userPulseGroup.getFullName();
                // Falls back to the username when there is no full name, so the viewer always gets
                // a display name.
                if (fullName == null) {
                    fullName = userPulseGroup.getUsername();
                }
                pulsesFragment.startActivity(MainComponent.createPulseViewerIntent(context, username, fullName, userPulseGroup.getProfilePic(), sortedPulses, list, indexOfFirst, null, 128));
                return unit;
            }
            default: {
                // The title is the full name unless it is null or blank; then it is "@" plus the
                // username.
                String title = (userPulseGroup.getFullName() == null || StringsKt.isBlank(userPulseGroup.getFullName())) ? StringFormatter.concatPair("@", userPulseGroup.getUsername()) : userPulseGroup.getFullName();
                String[] items = {"View @" + userPulseGroup.getUsername() + "'s Profile", "Send Direct Message", StringFormatter.concatPair("Mute Updates from @", userPulseGroup.getUsername())};
                Context context = pulsesFragment.requireContext();
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder2 = new androidx.appcompat.app.AlertDialog.Builder(context, 0).setTitle(title);
                // setItems reports the tapped position to the listener, so this array order
                // (profile, message, mute) is the index order the listener sees.
                alertDialogBuilder2.setItems((CharSequence[]) items, new DialogClickListener(pulsesFragment, userPulseGroup, (byte) 4));
                // With a null listener, Cancel only dismisses the dialog.
                alertDialogBuilder2.setNegativeButton("Cancel", null);
                alertDialogBuilder2.show();
                return unit;
            }
        }
    }
}
