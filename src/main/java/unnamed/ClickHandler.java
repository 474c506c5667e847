/*
 * Lets one listener class serve many unrelated buttons: onClick switches on kind, casts target to
 * the type that branch expects, and then closes a screen, dismisses a dialog, forwards chats or
 * submits a support request. The only state is the two final fields set at construction. A kind
 * paired with the wrong target type throws a ClassCastException at click time. Kinds 2, 14 and 15
 * have no case of their own and run the default branch, which expects a StarredMessagesActivity.
 */
package unnamed;

import android.app.Dialog;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melroza.gc365.MainActivity;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogPrioritySupportBinding;
import com.melroza.gc365.ui.activities.BlockedUsersActivity;
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity;
import com.melroza.gc365.ui.activities.MutedUsersActivity;
import com.melroza.gc365.ui.activities.PostDetailActivity;
import com.melroza.gc365.ui.activities.SavedPostsActivity;
import com.melroza.gc365.ui.activities.SettingsActivity;
import com.melroza.gc365.ui.activities.ShareMediaPreviewActivity;
import com.melroza.gc365.ui.activities.StarredMessagesActivity;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;
import com.melroza.gc365.ui.views.DoodleDrawingView;

import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

// Shared click listener; the kind selects which action runs on the target.
public final class ClickHandler implements View.OnClickListener
{
    /**
     * Must match the type of target; any value without a case falls to the default branch.
     */
    public final byte kind;
    /**
     * Not checked for null; each branch casts it to its own type.
     */
    public final Object target;

    public ClickHandler(Object o, byte b)
    {
        this.kind = b;
        this.target = o;
    }

    @Override
    public final void onClick(View v)
    {
        byte kind = this.kind;
        Object t = this.target;
        switch (kind)
        {
            case 0:
                AnimatedDownloadButton button = (AnimatedDownloadButton) t;
                AnimationState state = button.state;
                AnimationState idle = AnimationState.IDLE;
                // Clicks are dropped unless the button is IDLE; in IDLE the optional listener runs
                // only when one is set.
                if (state != idle)
                {
                    return;
                }

                Function0 clickListener = button.actionClickListener;
                if (clickListener != null)
                {
                    clickListener.invoke();
                }
                return;

            case 1:
                BlockedUsersActivity blockedUsersActivity = (BlockedUsersActivity) t;
                blockedUsersActivity.finish();
                return;

            case 3:
                ((BottomSheetDialog) t).dismiss();
                return;

            case 4:
                DoodleDrawingView doodleDrawingView = (DoodleDrawingView) t;
                doodleDrawingView.performHapticFeedback(16);
                doodleDrawingView.playSketch(2200L);
                return;

            case 5:
                ((ClickTarget) t).handleClick();
                return;

            // Forwards a new list built from the selected chats; an empty selection does nothing.
            case 6:
                ForwardPickerFragment selectionHolder = (ForwardPickerFragment) t;
                Collection collection = selectionHolder.selectedChats;
                if (!collection.isEmpty())
                {
                    selectionHolder.forwardMessages(CollectionsKt.toList(collection));
                    return;
                }
                return;

            case 7:
                ((GroupJoinRequestsDialog) t).dismiss();
                return;

            case 8:
                ((Dialog) t).dismiss();
                return;

            case 9:
                Function0 action = (Function0) t;
                action.invoke();
                return;

            case 10:
                MediaLinksDocsActivity mediaLinksDocsActivity = (MediaLinksDocsActivity) t;
                Pattern pattern = MediaLinksDocsActivity.urlPattern;
                mediaLinksDocsActivity.finish();
                return;

            case 11:
                ((InfoDialog) t).dismiss();
                return;

            case 12:
                MutedUsersActivity mutedUsersActivity = (MutedUsersActivity) t;
                int mutedFlags = MutedUsersActivity.INITIAL_FLAGS;
                mutedUsersActivity.finish();
                return;

            case 13:
                // The ref's element can still be null when the click arrives, in which case
                // nothing is dismissed.
                Dialog dialog = (Dialog) ((Ref.ObjectRef) t).element;
                if (dialog != null)
                {
                    dialog.dismiss();
                    return;
                }
                return;

            case 16:
                PostDetailActivity postDetailActivity = (PostDetailActivity) t;
                // Goes through the back dispatcher so registered back callbacks run before the
                // activity's default back handling.
                postDetailActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            case 17:
                DialogPrioritySupportBinding dialogPrioritySupportBinding = ((SupportDialogFragment) t).binding;
                Editable text = dialogPrioritySupportBinding.etSupportTitle.getText();
                // Missing text becomes "" after trimming, so blank and absent titles fail the same
                // check; for example "  Crash  " gives "Crash", and "   " gives "".
                String trimmedTitle = text != null ? StringsKt.trim((CharSequence) text.toString()).toString() : null;
                String title = trimmedTitle == null ? "" : trimmedTitle;

                DialogPrioritySupportBinding dialogPrioritySupportBinding2 = ((SupportDialogFragment) t).binding;
                Editable text2 = dialogPrioritySupportBinding2.etSupportDescription.getText();
                String trimmedDescription = text2 != null ? StringsKt.trim((CharSequence) text2.toString()).toString() : null;
                String description = trimmedDescription == null ? "" : trimmedDescription;
                // The title is checked before the description, so a click shows at most one
                // warning toast.
                if (title.length() == 0) 
                {
                    Context requireContext = ((SupportDialogFragment) t).requireContext();
                    ErrorNotifier.showToast(requireContext, "Please enter a title", ToastType.WARNING);

                } 
                else if (description.length() == 0) 
                {
                    Context requireContext2 = ((SupportDialogFragment) t).requireContext();
                    ErrorNotifier.showToast(requireContext2, "Please provide description details", ToastType.WARNING);

                } 
                else 
                {
                    DialogPrioritySupportBinding dialogPrioritySupportBinding3 = ((SupportDialogFragment) t).binding;

                    // Any state other than the bug-report radio being checked, including nothing
                    // checked, gives "Feature Suggestion".
                    String category = dialogPrioritySupportBinding3.rbBugReport.isChecked() ? "Priority Bug" : "Feature Suggestion";
                    DialogPrioritySupportBinding dialogPrioritySupportBinding4 = ((SupportDialogFragment) t).binding;
                    // Disabling the button first means further taps do not start a second
                    // submission while the job runs.
                    dialogPrioritySupportBinding4.btnSubmitSupport.setEnabled(false);

                    DialogPrioritySupportBinding dialogPrioritySupportBinding5 = ((SupportDialogFragment) t).binding;
                    dialogPrioritySupportBinding5.btnSubmitSupport.setText("Submitting to Admin...");

                    // Launched in the fragment's lifecycle scope, so the job is cancelled when
                    // that lifecycle is destroyed; kind 15 selects the submission work inside the
                    // job.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((SupportDialogFragment) t)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordJob((SupportDialogFragment) t, category, title, description, null, (byte) 15));
                }

                return;

            case 18:
                ((ChatDialog) t).dismiss();
                return;

            case 19:
                MusicPickerSheet musicPickerSheet = (MusicPickerSheet) t;
                List genres = MusicPickerSheet.GENRES;
                musicPickerSheet.dismiss();
                return;

            case 20:
                ChatDialog chatDialog = (ChatDialog) t;
                chatDialog.dismiss();
                return;

            case 21:
                SavedPostsActivity savedPostsActivity = (SavedPostsActivity) t;
                savedPostsActivity.finish();
                return;

            case 22:
                SettingsActivity settingsActivity = (SettingsActivity) t;
                // The settings fragment gets the first chance to go back; the activity finishes
                // only if that fragment is absent or navigateBackToMain returns false.
                Fragment fragment = settingsActivity.getSupportFragmentManager().findFragmentById(R.id.settingsContainer);
                SettingsFragment settingsFragment = fragment instanceof SettingsFragment ? (SettingsFragment) fragment : null;
                if (settingsFragment == null || !settingsFragment.navigateBackToMain())
                {
                    settingsActivity.finish();
                    return;
                }
                return;

            case 23:
                Context context = (Context) t;
                // Reset is handled by a DialogClickHandler of kind 2 on the same context; a null
                // Cancel listener just closes the dialog.
                new AlertDialog.Builder(context).setTitle("Reset Conversation Context?").setMessage("This will clear the 100-message rolling memory context for GlobalAI. Your chat messages will remain saved.").setPositiveButton("Reset", new DialogClickHandler(context, (byte) 2)).setNegativeButton("Cancel", null).show();
                return;

            case 24:
                ShareMediaPreviewActivity shareMediaPreviewActivity = (ShareMediaPreviewActivity) t;
                shareMediaPreviewActivity.finish();
                return;

            // Also reached by every kind that has no case of its own.
            default:
                StarredMessagesActivity starredMessagesActivity = (StarredMessagesActivity) t;
                starredMessagesActivity.finish();
                return;
        }
    }
}
