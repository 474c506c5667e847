/*
 * A no-argument callback whose kind picks one action to run on data, the host object it was built
 * for. Kinds 0 to 13 have their own cases and every other value takes the audience-tab branch.
 * Most cases return Unit, while kind 4 returns a drawable, 5 a repository, 7 null, 12 a track URL
 * and the default branch a boolean.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.Triple;
import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.melroza.gc365.databinding.ActivityCropImageBinding;
import com.melroza.gc365.databinding.ActivityMediaStagerBinding;
import com.melroza.gc365.databinding.DialogDocumentStagerBinding;
import com.melroza.gc365.ui.activities.AppLockActivity;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;
import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.CropImageActivity;
import com.melroza.gc365.ui.activities.EditProfileActivity;
import com.melroza.gc365.ui.activities.MediaStagerActivity;
import com.melroza.gc365.ui.activities.TextPulseComposerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UiActionTask2 implements Function0 {
    /**
     * Chooses the branch in invoke; data must be of the type that the chosen branch casts it to.
     */
    public final byte kind;
    public final Object data;

    public UiActionTask2(Object obj, byte b) {
        kind = b;
        data = obj;
    }

    @Override
    public final Object invoke() {
        boolean logicResult = false;
        String username = null;
        ChatRepository repo;
        Unit unitResult = Unit.INSTANCE;
        byte k = kind;
        Object obj = data;
        switch (k) {
            case 0:
                AppLockActivity activity = (AppLockActivity) obj;

                repo = new ChatRepository(activity);
                String token = repo.getAuthToken();
                String savedName = repo.getUsername();

                // A non-blank token or a non-blank saved name counts as signed in; the name is
                // passed only when it is non-blank, otherwise null.
                if ((token != null && !StringsKt.isBlank(token)) || (!StringsKt.isBlank(savedName))) {
                    if (!StringsKt.isBlank(savedName)) username = savedName;
                    AccountRecoveryKt.launchSignedIn(activity, token, username, true);
                } else {
                    AccountRecoveryKt.launchSignedOut(activity, true);
                }
                return unitResult;

            case 1:
                AppLockSetupActivity setupHost = (AppLockSetupActivity) obj;

                // Sets the lock type to none and removes the stored hash and salt, then clears a
                // second prefs file, ignoring any failure there.
                AppLockManager.ENTRANCE_ANIMATION.getPrefs(setupHost).edit()
                    .putString("app_lock_type", "none")
                    .remove("app_lock_hash")
                    .remove("app_lock_salt")
                    .apply();

                try {
                    setupHost.getSharedPreferences("GlobalChatAppLockPrefs", 0).edit().clear().apply();
                } catch (Exception ignored) {}


                // The static flag is cleared along with the stored settings.
                AppLockManager.lockEnabled = false;

                // A finishing or destroyed activity gets a plain toast through the application
                // context instead of the in-activity notice.
                if (!setupHost.isFinishing() && !setupHost.isDestroyed()) {
                    setupHost.runOnUiThread(new NoticeTask(setupHost, "App Lock turned off", ToastType.INFO, 2400L, (byte) 0));
                } else {
                    try { Toast.makeText(setupHost.getApplicationContext(), "App Lock turned off", Toast.LENGTH_SHORT).show(); } catch (Exception ignored) {}
                }

                // The menu options are rebuilt after the lock state has changed.
                setupHost.bindMenuOptions();
                return unitResult;

            case 2:
                AuthActivity authHost = (AuthActivity) obj;

                // The cutoff is today minus 13 years; the picker opens on that date and cannot
                // move past it, so every selectable birth date is at least 13 years back.
                Calendar minAgeCal = Calendar.getInstance();
                minAgeCal.add(Calendar.YEAR, -13);
                long cutoffDate = minAgeCal.getTimeInMillis();

                DatePickerDialog dobPicker = new DatePickerDialog(authHost, new DobPickerListener(cutoffDate, authHost),
                    minAgeCal.get(Calendar.YEAR), minAgeCal.get(Calendar.MONTH), minAgeCal.get(Calendar.DAY_OF_MONTH));
                // The same cutoff is also handed to the listener when it is created.
                dobPicker.getDatePicker().setMaxDate(cutoffDate);
                dobPicker.show();

                return unitResult;

            case 3:
                CallsFragment callsFrag = (CallsFragment) obj;
                Context ctx = callsFrag.requireContext();
                SoundEffectsManager.Companion.getInstance(ctx).playSound("tap", false);

                LocalChatDatabase.Companion analytics = LocalChatDatabase.lock;
                Context ctx2 = callsFrag.requireContext();

                JSONArray cachedFriends = analytics.getInstance(ctx2).getConversations();
                ArrayList<Triple> candidateUsers = new ArrayList<>();

                // The assistant entry always comes first, ahead of every conversation.
                candidateUsers.add(new Triple("globalai", "GlobalAI Voice Assistant 🤖", null));

                int count = cachedFriends.length();
                for (int i = 0; i < count; i++) {
                    JSONObject element = cachedFriends.optJSONObject(i);
                    if (element != null) {
                        String uname = element.optString("username", "");
                        String resolvedName = StringsKt.trim(uname).toString();

                        // Blank usernames and the reserved names global, ai and globalai, in any
                        // letter case, are skipped, so the assistant is not listed twice.
                        if (!StringsKt.isBlank(resolvedName) && !resolvedName.equalsIgnoreCase("global") && !resolvedName.equalsIgnoreCase("ai") && !resolvedName.equalsIgnoreCase("globalai")) {
                            String title = element.optString("full_name", "");
                            // A blank full name falls back to the username, and a blank picture
                            // becomes null.
                            if (StringsKt.isBlank(title)) title = resolvedName;

                            String pPic = element.optString("profile_pic", "");
                            String profileUrl = StringsKt.isBlank(pPic) ? null : pPic;

                            candidateUsers.add(new Triple(resolvedName, title, profileUrl));
                        }
                    }
                }

                // Labels are the display names, kept in the same order as candidateUsers, which
                // the click listener also receives.
                ArrayList<String> callTypesLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(candidateUsers, 10));
                for (Triple rank : candidateUsers) callTypesLabels.add((String) rank.getSecond());
                String[] callTypesArr = callTypesLabels.toArray(new String[0]);

                new AlertDialog.Builder(callsFrag.requireContext())
                    .setTitle("Start New Call")
                    .setItems((CharSequence[]) callTypesArr, new DialogClickListener(candidateUsers, callsFrag, (byte) 1))
                    .setNegativeButton("Cancel", null)
                    .show();

                return unitResult;

            case 4:
                FullScreenThemePalette theme = (FullScreenThemePalette) obj;
                int flag = ChatActivity.DEFAULT_VALUE;

                Drawable clonedFill;
                // The header background is copied through its constant state and then mutated, so
                // later changes to the copy do not reach the shared drawable.
                Drawable.ConstantState state = theme.headerBackground.getConstantState();
                if (state != null) {
                    Drawable aliasCopy = state.newDrawable();
                    clonedFill = aliasCopy != null ? aliasCopy.mutate() : null;
                } else {
                    clonedFill = null;
                }

                // With no constant state or no new drawable, a solid drawable in the status-bar
                // colour is returned instead.
                if (clonedFill == null) {
                    GradientDrawable solidColor = new GradientDrawable();
                    solidColor.setColor(theme.statusBarColor);
                    clonedFill = solidColor;
                }
                return clonedFill;

            case 5:
                CommentsBottomSheet cSheet = (CommentsBottomSheet) obj;

                Context ctx3 = cSheet.requireContext();

                // Each call returns a new repository built for the sheet's context.
                return new ChatRepository(Objects.requireNonNull(ctx3));

            // Runs the Function0 stored in the adapter's payload.
            case 6:
                ((Function0) ((MultiTypeAdapter3) obj).payload).invoke();
                return unitResult;

            // Reports the activity as fully drawn and returns null rather than Unit.
            case 7:
                ((ComponentActivity) obj).reportFullyDrawn();
                return null;

            case 8:
                CropImageActivity cropHost = (CropImageActivity) obj;

                ActivityCropImageBinding mc = cropHost.binding;
                // An uninitialised binding throws before any cropping starts.
                if (mc == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Bitmap finalBmp = mc.squareCropView.getCroppedBitmap();

                // A null bitmap means there is nothing to save, so only an error toast is shown.
                if (finalBmp != null) {
                    Object saveTarget;
                    try {
                        // The file goes into a cropped_avatars cache folder under a millisecond
                        // timestamp name, e.g. avatar_<millis>.jpg, written at JPEG quality 92.
                        File outputDir = new File(cropHost.getCacheDir(), "cropped_avatars");
                        outputDir.mkdirs();
                        File cropFile = new File(outputDir, "avatar_" + System.currentTimeMillis() + ".jpg");


                        FileOutputStream saveStream = new FileOutputStream(cropFile);
                        // If compress throws, the stream is closed with that error attached and
                        // the error is rethrown to the catch below.
                        try {
                            finalBmp.compress(Bitmap.CompressFormat.JPEG, 92, saveStream);
                        } catch (Throwable t) {
                            try { throw t; } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(saveStream, t);
                                throw rethrown;
                            }
                        }
                        // The stream is closed and the bitmap recycled only after writing; the
                        // file then returns as a file URI and an absolute path with result code
                        // -1, which is RESULT_OK.
                        saveStream.close();
                        finalBmp.recycle();

                        Intent returnIntent = new Intent();
                        returnIntent.setData(Uri.fromFile(cropFile));
                        returnIntent.putExtra("extra_cropped_path", cropFile.getAbsolutePath());
                        cropHost.setResult(-1, returnIntent);
                        cropHost.finish();
                        return unitResult;
                    } catch (Exception e) {
                        // Any exception while saving ends in an error toast carrying its message,
                        // and the activity stays open.
                        saveTarget = e;
                    }
                    ErrorNotifier.showToastOnActivity(cropHost, "Failed to crop image: " + ((Throwable)saveTarget).getMessage(), ToastType.ERROR);
                } else {
                    ErrorNotifier.showToastOnActivity(cropHost, "Failed to crop image", ToastType.ERROR);
                }

                return unitResult;

            case 9:
                MediaStagerDialog stagerHelper = (MediaStagerDialog) obj;
                DialogDocumentStagerBinding mb2;

                mb2 = stagerHelper.binding;
                if (mb2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                EditText capEdit = mb2.etCaption;
                // Deletes the single character before the caret, like a backspace: a caret at 5
                // removes the range 4 to 5, and a caret at 0 does nothing.
                int pos = capEdit.getSelectionStart();
                if (pos > 0) {
                    // The binding is read and checked again before the edit.
                    mb2 = stagerHelper.binding;
                    if (mb2 != null) {
                        Editable tEd = mb2.etCaption.getText();
                        if (tEd != null) {
                            tEd.delete(pos - 1, pos);
                        }
                        return unitResult;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return unitResult;

            case 10:
                EditProfileActivity profEd = (EditProfileActivity) obj;

                profEd.documentLauncher.launch("image/*");
                return unitResult;

            case 11:
                MediaStagerActivity mediaHost = (MediaStagerActivity) obj;
                ActivityMediaStagerBinding b3;

                b3 = mediaHost.binding;
                if (b3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                EditText capE2 = b3.etStagerCaption;
                // The same backspace step as kind 9, applied to the media stager caption.
                int caretIdx = capE2.getSelectionStart();
                if (caretIdx > 0) {
                    b3 = mediaHost.binding;
                    if (b3 != null) {
                        Editable tEd2 = b3.etStagerCaption.getText();
                        if (tEd2 != null) {
                            tEd2.delete(caretIdx - 1, caretIdx);
                        }
                        return unitResult;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return unitResult;

            case 12:
                return ((MusicPickerSheet) obj).currentTrackUrl;

            case 13:
                TextPulseComposerActivity comp = (TextPulseComposerActivity) obj;
                comp.finish();
                return unitResult;

            default:
                AudienceSheetFragment aFrag = (AudienceSheetFragment) obj;
                // The result is true only while selectedTab is 0; any other tab gives false.
                if (aFrag.selectedTab == 0) {
                    logicResult = true;
                }
                return logicResult;
        }
    }
}
