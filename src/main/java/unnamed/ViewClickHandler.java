/*
 * One click listener shared by several unrelated screens. The kind byte fixed at construction
 * selects the action onClick runs, and the four Object slots carry that action's views, screens
 * and data, cast back to concrete types on every click. Actions include clearing an AR call
 * effect, toggling group members, starting an email-change verification from profile or settings,
 * uploading a profile picture, toggling a message translation, playing a video page and applying a
 * video quality preset. Callers must put objects of the cast types in the right slots, or the
 * click throws ClassCastException.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melroza.gc365.R;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.databinding.ActivityEditProfileBinding;
import com.melroza.gc365.databinding.DialogConfirmProfilePicBinding;
import com.melroza.gc365.databinding.DialogCreateGroupBinding;
import com.melroza.gc365.databinding.ItemInCallMessageBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.EditProfileActivity;
import com.melroza.gc365.ui.activities.MediaViewerActivity;
import com.melroza.gc365.webrtc.ArCategory;
import com.melroza.gc365.webrtc.ArEffect;
import com.melroza.gc365.webrtc.ArEffectsCatalog;
import com.melroza.gc365.webrtc.VideoQualityPreset;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch. Values 0 to 6 are explicit, and every other value runs the
     * default video-quality branch.
     */
    public final byte kind;
    /**
     * Untyped slots whose meaning depends on kind; each branch casts them to its own types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the slots in order; per kind, the caller decides what goes where.
     */
    public ViewClickHandler(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        byte kind = this.kind;
        // Stays empty when the field has no text, so an empty field fails the email pattern check
        // in cases 2 and 6.
        String email = "";
        switch (kind) {
            // Clears the AR effect: marks none as selected, applies the catalog's none effect,
            // repopulates the grid and closes the sheet.
            case 0:
                TextView clearEffectBtn = (TextView) first;
                CallActivity callActivity = (CallActivity) second;
                BottomSheetDialog dialog = (BottomSheetDialog) third;
                GridLayout grid = (GridLayout) fourth;
                boolean callInProgress = CallActivity.callInProgress;
                clearEffectBtn.performHapticFeedback(4);
                callActivity.selectedEffectId = "none";
                // Linear search for the catalog entry whose id is none. The first slot variable is
                // reused as the cursor and ends null when nothing matches.
                Iterator it = ArEffectsCatalog.INSTANCE.getAllEffects().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        first = null;
                        break;
                    } else {
                        first = it.next();
                        if (Intrinsics.areEqual(((ArEffect) first).getId(), "none")) {
                            break;
                        }
                    }
                }
                ArEffect arEffect = (ArEffect) first;
                // Falls back to a locally built none effect, so applyArEffect gets a non-null
                // effect even when the catalog has no such entry.
                if (arEffect == null) {
                    arEffect = new ArEffect("none", "Original", "🚫", ArCategory.ALL, "");
                }
                callActivity.applyArEffect(arEffect);
                // The grid is repopulated only after selectedEffectId and the applied effect are
                // updated; the sheet is dismissed last.
                CallActivity.populateArEffectGrid(grid, callActivity);
                dialog.dismiss();
                return;
            // Toggles the tapped user in the sheet's shared selectedMembers set, redraws that row
            // and refreshes the count label.
            case 1:
                CreateGroupBottomSheet sheet = (CreateGroupBottomSheet) first;
                RecentChat user = (RecentChat) second;
                MultiTypeAdapter3 adapter = (MultiTypeAdapter3) third;
                MemberViewHolder holder = (MemberViewHolder) fourth;
                Set selectedMembers = sheet.selectedMembers;
                // Membership is keyed by username, so two RecentChat objects with the same
                // username toggle the same entry.
                if (selectedMembers.contains(user.getUsername())) {
                    selectedMembers.remove(user.getUsername());
                } else {
                    selectedMembers.add(user.getUsername());
                }
                // Only the tapped row is redrawn, at the holder's current adapter position.
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                int memberCount = selectedMembers.size();
                DialogCreateGroupBinding groupBinding = sheet.binding;
                // The label shows the set size after the toggle; for example, adding a third
                // username makes it read 3 selected.
                groupBinding.tvSelectedMembersCount.setText(memberCount + " selected");
                return;
            // Profile email change, first step. It validates the typed address and rejects one
            // that matches the current email. It then swaps the input dialog for a code-built
            // dialog offering SMS or current-email verification.
            case 2:
                TextInputEditText etNewEmail = (TextInputEditText) first;
                TextInputLayout tilNewEmail = (TextInputLayout) second;
                EditProfileActivity activity = (EditProfileActivity) third;
                Dialog dialog2 = (Dialog) fourth;
                Editable text = etNewEmail.getText();
                String rawEmail;
                // Null text, or a null trim result, leaves the email empty.
                if (text != null && (rawEmail = text.toString()) != null) {
                    CharSequence trimmed = StringsKt.trim(rawEmail);
                    if (trimmed != null) {
                        email = trimmed.toString();
                    }
                }
                // On invalid input the input dialog stays open and the error shows on its text
                // layout.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    tilNewEmail.setError("Please enter a valid email address");
                    return;
                }
                ActivityEditProfileBinding activityEditProfileBinding = activity.binding;
                // binding is a lateinit property, so reading it before assignment throws
                // UninitializedPropertyAccessException here. The throw null line is never reached.
                if (activityEditProfileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String currentEmail = StringsKt.trim(activityEditProfileBinding.etEditEmail.getText().toString()).toString();
                // Both sides are trimmed and compared ignoring case, so input that differs from
                // the current address only in letter case or surrounding spaces is rejected.
                if (email.equalsIgnoreCase(currentEmail)) {
                    tilNewEmail.setError("Please enter a different email address");
                    return;
                }
                // The input dialog closes only after both checks pass.
                dialog2.dismiss();
                // Builds the verification dialog in code: a vertical card with a title, a
                // subtitle, a hidden status line and a column of three full-width buttons.
                LinearLayout dialogView = new LinearLayout(activity);
                dialogView.setOrientation(1);
                dialogView.setBackgroundResource(R.drawable.bg_custom_dialog_card);
                // 24 dp is converted once and reused for all four padding sides.
                int dpToPx = activity.dpToPx(24);
                dialogView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                TextView tvTitle = new TextView(activity);
                tvTitle.setText("Verification Method");
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.chat_text_primary));
                tvTitle.setTextSize(18.0f);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setGravity(17);
                dialogView.addView(tvTitle);
                TextView textView = new TextView(activity);
                textView.setText("Select how you would like to receive your verification code:");
                textView.setTextColor(ContextCompat.getColor(activity, R.color.chat_text_secondary));
                textView.setTextSize(13.0f);
                textView.setGravity(17);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each line spans the card width
                // and wraps its height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.topMargin = activity.dpToPx(6);
                textView.setLayoutParams(layoutParams);
                dialogView.addView(textView);
                TextView tvStatus = new TextView(activity);
                tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.danger_red));
                tvStatus.setTextSize(13.0f);
                tvStatus.setGravity(17);
                // The status line starts GONE (8) and is handed to both contact listeners below.
                tvStatus.setVisibility(8);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams2.topMargin = activity.dpToPx(6);
                tvStatus.setLayoutParams(layoutParams2);
                dialogView.addView(tvStatus);
                LinearLayout buttonCol = new LinearLayout(activity);
                buttonCol.setOrientation(1);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams3.topMargin = activity.dpToPx(16);
                buttonCol.setLayoutParams(layoutParams3);
                AppCompatButton btnSms = new AppCompatButton(activity);
                btnSms.setText("Verify via SMS OTP");
                btnSms.setAllCaps(false);
                btnSms.setTextSize(15.0f);
                btnSms.setTypeface(Typeface.DEFAULT_BOLD);
                btnSms.setTextColor(ContextCompat.getColor(activity, R.color.btn_primary_text));
                btnSms.setBackgroundResource(R.drawable.bg_custom_dialog_primary_btn);
                // Each button is a fixed 44 dp tall with an 8 dp gap below it, except the last
                // one.
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, activity.dpToPx(44));
                layoutParams4.bottomMargin = activity.dpToPx(8);
                btnSms.setLayoutParams(layoutParams4);
                AppCompatButton btnEmailOtp = new AppCompatButton(activity);
                btnEmailOtp.setText("Verify via Current Email");
                btnEmailOtp.setAllCaps(false);
                btnEmailOtp.setTextSize(15.0f);
                btnEmailOtp.setTypeface(Typeface.DEFAULT_BOLD);
                btnEmailOtp.setTextColor(ContextCompat.getColor(activity, R.color.btn_primary_text));
                btnEmailOtp.setBackgroundResource(R.drawable.bg_custom_dialog_primary_btn);
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, activity.dpToPx(44));
                layoutParams5.bottomMargin = activity.dpToPx(8);
                btnEmailOtp.setLayoutParams(layoutParams5);
                AppCompatButton btnCancel = new AppCompatButton(activity);
                btnCancel.setText("Cancel");
                btnCancel.setAllCaps(false);
                btnCancel.setTextSize(15.0f);
                btnCancel.setTypeface(Typeface.DEFAULT_BOLD);
                btnCancel.setTextColor(ContextCompat.getColor(activity, R.color.chat_text_secondary));
                btnCancel.setBackgroundResource(R.drawable.bg_custom_dialog_secondary_btn);
                btnCancel.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(44)));
                buttonCol.addView(btnSms);
                buttonCol.addView(btnEmailOtp);
                buttonCol.addView(btnCancel);
                dialogView.addView(buttonCol);
                Dialog methodDialog = new Dialog(activity);
                // Feature 1 is FEATURE_NO_TITLE, and it must be requested before setContentView.
                methodDialog.requestWindowFeature(1);
                methodDialog.setContentView(dialogView);
                methodDialog.setCancelable(true);
                Window window = methodDialog.getWindow();
                if (window != null) {
                    // A transparent window background leaves only the card drawable visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // Width is 88% of the screen width, truncated to int (1080 px gives 950).
                    // Height wraps the content.
                    window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.88d), -2);
                }
                // The cancel button hands the dialog to DialogDismissListener with kind 4.
                btnCancel.setOnClickListener(new DialogDismissListener(methodDialog, (byte) 4));
                // Both contact listeners share the buttons, status view, activity, validated email
                // and dialog. Byte 0 goes on the SMS button and byte 1 on the current-email
                // button.
                btnSms.setOnClickListener(new ProfileContactClickListener(btnSms, btnEmailOtp, tvStatus, activity, email, methodDialog, (byte) 0));
                btnEmailOtp.setOnClickListener(new ProfileContactClickListener(btnSms, btnEmailOtp, tvStatus, activity, email, methodDialog, (byte) 1));
                methodDialog.show();
                return;
            // Confirms a cropped profile picture. It shows upload progress and disables both
            // buttons so they cannot be pressed again mid-upload. It then launches
            // ProfileCoroutine with the temp file and sheet.
            case 3:
                DialogConfirmProfilePicBinding confirmBinding = (DialogConfirmProfilePicBinding) first;
                EditProfileActivity activity2 = (EditProfileActivity) second;
                // In this kind the fourth slot holds the file and the third holds the sheet.
                File savedTempFile = (File) fourth;
                BottomSheetDialog sheetDialog = (BottomSheetDialog) third;
                confirmBinding.layoutUploadProgress.setVisibility(0);
                confirmBinding.btnConfirmUpload.setEnabled(false);
                confirmBinding.btnCancelCrop.setEnabled(false);
                // lifecycleScope ties the job to the activity, so it is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCoroutine(activity2, savedTempFile, sheetDialog, null));
                return;
            // Translate toggle for an in-call message, driven by ChatUtils state keyed by message
            // id.
            case 4:
                InCallChatMessage message = (InCallChatMessage) first;
                ChatClickHandler messageHolder = (ChatClickHandler) second;
                ItemInCallMessageBinding itemBinding = messageHolder.binding;
                MultiTypeAdapter3 adapter2 = (MultiTypeAdapter3) third;
                Context context = (Context) fourth;
                List entries = ChatUtils.entries;
                long messageId = message.id;
                // Nothing happens while the id is in ChatUtils.activeIds.
                if (!ChatUtils.activeIds.contains(messageId)) {
                    boolean showing = ChatUtils.isShowing(messageId);
                    String cachedText = ChatUtils.textFor(messageId);
                    // Fetches only when the translation is not showing and there is no non-blank
                    // cached text. Otherwise it just toggles.
                    if (!showing && (cachedText == null || StringsKt.isBlank(cachedText))) {
                        // 4 is INVISIBLE, so the button keeps its space while the spinner becomes
                        // VISIBLE (0).
                        itemBinding.btnTranslateInCall.setVisibility(4);
                        itemBinding.pbTranslateInCall.setVisibility(0);
                        // Runs ResetPasswordJob with kind 10 on a fresh Main-dispatcher scope that
                        // is not bound to any lifecycle.
                        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordJob(context, messageHolder, adapter2, message, null, (byte) 10));
                        return;
                    }
                    // Reached when the translation is already showing, or hidden with cached text.
                    // It flips the state without fetching.
                    ChatUtils.toggle(messageId);
                    int bindingAdapterPosition = messageHolder.getBindingAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION for a holder that is no longer bound; no row
                    // is refreshed then.
                    if (bindingAdapterPosition != -1) {
                        adapter2.notifyItemChanged(bindingAdapterPosition);
                        return;
                    }
                    return;
                }
                return;
            // Play or pause for a video page, using the viewer's single shared secondaryPlayer.
            case 5:
                MediaViewerActivity viewer = (MediaViewerActivity) first;
                PhotoPageViewHolder pageHolder = (PhotoPageViewHolder) second;
                ImageView imageView = pageHolder.playButton;
                PlayerView playerView = pageHolder.playerView;
                MediaViewerActivity ownerActivity = ((MediaPagerAdapter) third).activity;
                Uri uri = (Uri) fourth;
                ExoPlayer exoPlayer = viewer.secondaryPlayer;
                // Pauses only when this page's view is bound to the current player and that player
                // is playing. A tap on another page, or on a paused player, takes the restart
                // path.
                if (exoPlayer != null && Intrinsics.areEqual(playerView.getPlayer(), exoPlayer) && exoPlayer.isPlaying()) {
                    Player player = viewer.secondaryPlayer;
                    if (player != null) {
                        player.pause();
                    }
                    // Pausing shows the play icon again.
                    imageView.setVisibility(0);
                    return;
                }
                // Tears down any existing player in the order stop, clear items, release, each
                // step null-checked, before a new player replaces it.
                Player player2 = viewer.secondaryPlayer;
                if (player2 != null) {
                    player2.stop();
                }
                Player player3 = viewer.secondaryPlayer;
                if (player3 != null) {
                    player3.clearMediaItems();
                }
                ExoPlayer exoPlayer2 = viewer.secondaryPlayer;
                if (exoPlayer2 != null) {
                    exoPlayer2.release();
                }
                // Every tap that does not pause builds a new player. It is stored back on the
                // viewer so the next tap, and other pages, see it.
                ExoPlayer newPlayer = new ExoPlayer.Builder(ownerActivity).build();
                viewer.secondaryPlayer = newPlayer;
                playerView.setPlayer(newPlayer);
                // Media loads as a progressive source through MediaCache's CacheDataSource
                // factory.
                CacheDataSource.Factory cacheDataSourceFactory = MediaCache.INSTANCE.dataSourceFactory(ownerActivity);
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                newPlayer.setMediaSource(mediaSource);
                newPlayer.prepare();
                // Playback starts once prepared. The play icon is set GONE (8), and
                // PlayerStateListener receives the page holder.
                newPlayer.setPlayWhenReady(true);
                imageView.setVisibility(8);
                newPlayer.addListener(new PlayerStateListener(pageHolder));
                return;
            // Email change from settings. It runs the same format check as case 2 but no
            // same-as-current check. The verification dialog takes its button styling from the
            // stored VIP theme.
            case 6:
                TextInputEditText etNewEmail2 = (TextInputEditText) first;
                TextInputLayout tilNewEmail2 = (TextInputLayout) second;
                Dialog dialog3 = (Dialog) third;
                SettingsFragment settings = (SettingsFragment) fourth;
                Editable text3 = etNewEmail2.getText();
                String rawEmail2;
                if (text3 != null && (rawEmail2 = text3.toString()) != null) {
                    CharSequence trimmed2 = StringsKt.trim(rawEmail2);
                    if (trimmed2 != null) {
                        email = trimmed2.toString();
                    }
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    tilNewEmail2.setError("Please enter a valid email address");
                    return;
                }
                // The input dialog closes once the format check passes, before the lateinit
                // repository is read.
                dialog3.dismiss();
                ChatRepository chatRepository = settings.repository;
                // repository is lateinit; reading it while unset throws
                // UninitializedPropertyAccessException.
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String themeId = chatRepository.getVipTheme();
                // Counts as classic when the theme id is blank, or equals classic or default
                // ignoring case; for example, DEFAULT or an all-space id both count.
                boolean isClassicTheme = StringsKt.isBlank(themeId) || themeId.equalsIgnoreCase("classic") || themeId.equalsIgnoreCase("default");
                // Unlike case 2, this dialog has no subtitle, and its button column has a 20 dp
                // top margin instead of 16.
                LinearLayout dialogView2 = new LinearLayout(settings.requireContext());
                dialogView2.setOrientation(1);
                dialogView2.setBackgroundResource(R.drawable.bg_custom_dialog_card);
                int dpToPx2 = settings.dpToPx(24);
                dialogView2.setPadding(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
                TextView tvTitle2 = new TextView(settings.requireContext());
                tvTitle2.setText("Verification Method");
                tvTitle2.setTextColor(ContextCompat.getColor(settings.requireContext(), R.color.chat_text_primary));
                tvTitle2.setTextSize(18.0f);
                tvTitle2.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle2.setGravity(17);
                dialogView2.addView(tvTitle2);
                TextView tvStatus2 = new TextView(settings.requireContext());
                tvStatus2.setTextColor(ContextCompat.getColor(settings.requireContext(), R.color.danger_red));
                tvStatus2.setTextSize(13.0f);
                tvStatus2.setGravity(17);
                tvStatus2.setVisibility(8);
                LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams6.topMargin = settings.dpToPx(6);
                tvStatus2.setLayoutParams(layoutParams6);
                dialogView2.addView(tvStatus2);
                LinearLayout buttonCol2 = new LinearLayout(settings.requireContext());
                buttonCol2.setOrientation(1);
                LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams7.topMargin = settings.dpToPx(20);
                buttonCol2.setLayoutParams(layoutParams7);
                AppCompatButton btnSms2 = new AppCompatButton(settings.requireContext());
                btnSms2.setText("Verify via SMS");
                btnSms2.setAllCaps(false);
                btnSms2.setTextSize(15.0f);
                btnSms2.setTypeface(Typeface.DEFAULT_BOLD);
                List themeList = ChatThemes.THEMES;
                Context requireContext = settings.requireContext();
                // The SMS and current-email buttons use ChatThemes colours and gradient
                // backgrounds (last argument 12.0f) for the theme id, whether or not it is
                // classic.
                btnSms2.setTextColor(ChatThemes.getTextColor(requireContext, themeId));
                Context requireContext2 = settings.requireContext();
                btnSms2.setBackground(ChatThemes.createGradientBackground(requireContext2, themeId, 12.0f));
                LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-1, settings.dpToPx(44));
                layoutParams8.bottomMargin = settings.dpToPx(8);
                btnSms2.setLayoutParams(layoutParams8);
                AppCompatButton btnEmailOtp2 = new AppCompatButton(settings.requireContext());
                btnEmailOtp2.setText("Verify via Current Email");
                btnEmailOtp2.setAllCaps(false);
                btnEmailOtp2.setTextSize(15.0f);
                btnEmailOtp2.setTypeface(Typeface.DEFAULT_BOLD);
                Context requireContext3 = settings.requireContext();
                btnEmailOtp2.setTextColor(ChatThemes.getTextColor(requireContext3, themeId));
                Context requireContext4 = settings.requireContext();
                btnEmailOtp2.setBackground(ChatThemes.createGradientBackground(requireContext4, themeId, 12.0f));
                LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(-1, settings.dpToPx(44));
                layoutParams9.bottomMargin = settings.dpToPx(8);
                btnEmailOtp2.setLayoutParams(layoutParams9);
                AppCompatButton btnCancel2 = new AppCompatButton(settings.requireContext());
                btnCancel2.setText("Cancel");
                btnCancel2.setAllCaps(false);
                btnCancel2.setTextSize(15.0f);
                btnCancel2.setTypeface(Typeface.DEFAULT_BOLD);
                btnCancel2.setTextColor(ContextCompat.getColor(settings.requireContext(), R.color.chat_text_secondary));
                // Only the cancel button depends on the classic check: the stock secondary
                // drawable for classic, a ChatThemes panel background otherwise.
                if (isClassicTheme) {
                    btnCancel2.setBackgroundResource(R.drawable.bg_custom_dialog_secondary_btn);
                } else {
                    Context requireContext5 = settings.requireContext();
                    btnCancel2.setBackground(ChatThemes.createPanelBackground(requireContext5, themeId, 12.0f));
                }
                btnCancel2.setLayoutParams(new LinearLayout.LayoutParams(-1, settings.dpToPx(44)));
                buttonCol2.addView(btnSms2);
                buttonCol2.addView(btnEmailOtp2);
                buttonCol2.addView(btnCancel2);
                dialogView2.addView(buttonCol2);
                // One captured context builds the dialog and supplies the screen width for the 88%
                // layout.
                Context requireContext6 = settings.requireContext();
                Dialog methodDialog2 = new Dialog(requireContext6);
                methodDialog2.requestWindowFeature(1);
                methodDialog2.setContentView(dialogView2);
                methodDialog2.setCancelable(true);
                Window window2 = methodDialog2.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                    window2.setLayout((int) (requireContext6.getResources().getDisplayMetrics().widthPixels * 0.88d), -2);
                }
                // Cancel uses DialogDismissListener kind 15 here. The contact listeners are
                // SettingsContactClickListener, with 0 on SMS and 1 on current email.
                btnCancel2.setOnClickListener(new DialogDismissListener(methodDialog2, (byte) 15));
                btnSms2.setOnClickListener(new SettingsContactClickListener(btnSms2, btnEmailOtp2, tvStatus2, settings, email, methodDialog2, (byte) 0));
                btnEmailOtp2.setOnClickListener(new SettingsContactClickListener(btnSms2, btnEmailOtp2, tvStatus2, settings, email, methodDialog2, (byte) 1));
                methodDialog2.show();
                return;
            // Any kind outside 0 to 6 applies a video quality preset through the callback and then
            // closes the sheet.
            default:
                LinearLayout clearBtn = (LinearLayout) first;
                Function1 callback = (Function1) second;
                // The preset sits in the fourth slot and the sheet in the third, matching the
                // second constructor.
                VideoQualityPreset quality = (VideoQualityPreset) fourth;
                BottomSheetDialog qualityDialog = (BottomSheetDialog) third;
                clearBtn.performHapticFeedback(4);
                // The callback runs before the sheet is dismissed.
                callback.invoke(quality);
                qualityDialog.dismiss();
                return;
        }
    }

    /**
     * Same storage as the main constructor, but the third slot is typed as BottomSheetDialog,
     * which suits kinds 0, 3 and the default branch. The dialog is the fourth argument but is
     * stored as third.
     */
    public ViewClickHandler(Object first, Object second, Object fourth, BottomSheetDialog dialog, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = dialog;
    }
}
