/*
 * Builds and drives a multi-page settings screen: it inflates a view binding, fills it from
 * ChatRepository and the shared preferences file "GlobalChatPrefs", wires every row, chip and
 * switch to listener objects, and switches pages inside a ViewFlipper. onViewCreated creates the
 * repository and wires the listeners, and onResume and refreshProfile re-read stored state so the
 * labels stay current when the screen comes back. The call-language grid keeps its state in Kotlin
 * Ref.ObjectRef holders that the grid builder, the search watcher and each chip share. Static
 * helpers format profile text, byte sizes and dates, and style chips for dialogs built elsewhere.
 * Methods that touch the view either check binding for null or go through getBinding, which throws
 * CancellationException once the view is gone.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.internal.ProgressionUtilKt;
import androidx.core.graphics.ColorUtils;
import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;
import kotlin.io.FileWalkDirection;
import java.util.Iterator;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.databinding.DialogSupportFormBinding;
import com.melroza.gc365.databinding.FragmentSettingsBinding;
import com.melroza.gc365.stickers.StickerManager;
import com.melroza.gc365.ui.activities.LegalReaderActivity;
import com.melroza.gc365.ui.activities.SettingsActivity;
import com.melroza.gc365.util.CallLanguageOption;
import com.melroza.gc365.util.AiCallHelper;
import com.melroza.gc365.webrtc.VideoQualityPreset;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

/**
 * Fragment whose state lives mostly in its view binding and the repository; the three public
 * fields below are read and written by the listener objects it creates, which receive this
 * fragment in their constructors.
 */
public final class SettingsFragment extends androidx.fragment.app.Fragment {

    /**
     * Index of the ViewFlipper child on screen, where 0 is the main list; navigateToPage and
     * navigateBackToMain keep it in step with the flipper and skip the animation when the target
     * page is already showing.
     */
    public byte currentPage = 0;
    /**
     * Assigned in onViewCreated, so it is null until then; onResume and the label updaters
     * dereference it and therefore rely on the fragment lifecycle running onViewCreated first.
     */
    public ChatRepository repository;
    /**
     * Non-null only between onCreateView and onDestroyView; methods that may run outside that
     * window read this field directly and return early, while the rest go through getBinding.
     */
    public FragmentSettingsBinding binding;
    /**
     * Held true for the whole of refreshProfile, including the setChecked calls that fire
     * checked-change listeners, and reset in a finally block so an exception cannot leave it stuck
     * at true.
     */
    public boolean updatingProfile = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // view to the container itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view, so dropping the binding here releases every
        // view it references and makes later getBinding calls fail fast instead of touching
        // detached views.
        binding = null;
    }

    public FragmentSettingsBinding getBinding() {
        if (binding == null) {
            // Inside a coroutine, kotlinx treats CancellationException as normal cancellation, so
            // a job that resumes after the view is destroyed ends quietly; outside a coroutine
            // this propagates like any other exception.
            throw new CancellationException("View destroyed");
        }
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Particle animation is resumed here and paused in onPause, so it only runs while the
        // fragment is in the foreground.
        getBinding().ambientSettingsParticlesView.resume();
        // Profile, theme colours, cache size and lock status are re-read on every resume so that
        // changes made on other screens show up when the user returns here.
        refreshProfile();
        applyThemeColors();
        // Launched in the view lifecycle scope, so the job is cancelled when the view is
        // destroyed; the byte argument picks the job's behaviour inside SettingsProfileJob.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsProfileJob(this, null, (byte) 0));
        updateCacheSize();
        updateAppLockStatus();

        // Update language display
        updateLanguageLabel();
    }

    @Override
    public void onPause() {
        // Paused before super.onPause, mirroring onResume, where it is resumed after super.
        getBinding().ambientSettingsParticlesView.pause();
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The repository must exist before anything below, since the palette, switches and labels
        // all read it.
        repository = new ChatRepository(Objects.requireNonNull(requireContext()));
        SharedPreferences prefs = requireContext().getSharedPreferences("GlobalChatPrefs", 0);
        getBinding().ambientSettingsParticlesView.applyPalette(repository.getVipTheme());

        // Intercept global system back navigation to navigate back to main menu
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ObserverRegistry2(this, (byte) 10));
        // Registering with the view lifecycle owner removes the callback automatically when the
        // view is destroyed, so a recreated view never stacks a second back handler.
        getBinding().scrollMainSettings.setScrollable(true);

        // Each listener object gets this fragment plus a byte code, and the code alone selects
        // which action the shared listener class performs, so two rows must not reuse the same
        // code within one listener class unless they should act alike.
        getBinding().cardNavAppearance.setOnClickListener(new SettingsRowClickListener(this, (byte) 0));
        getBinding().cardNavCallsAndSounds.setOnClickListener(new SettingsRowClickListener(this, (byte) 2));
        getBinding().cardNavPrivacySecurity.setOnClickListener(new SettingsRowClickListener(this, (byte) 14));
        getBinding().cardNavAbout.setOnClickListener(new SettingsRowClickListener(this, (byte) 24));
        getBinding().cardNavHelp.setOnClickListener(new SettingsItemClickListener(this, (byte) 1));
        getBinding().cardNavAiSettings.setOnClickListener(new SettingsItemClickListener(this, (byte) 11));
        getBinding().cardNavStorageDownloads.setOnClickListener(
                new SettingsItemClickListener(this, (byte) 12)
        );

        refreshProfile();
        applyThemeColors();

        // ── AI Call Language Preference ────────────────────────────────
        Context ctx = getContext();
        // Both the context and the binding are checked because this AI call block builds views and
        // reads preferences; if either is missing the whole language, voice and noise section
        // stays unwired.
        if (ctx != null && binding != null) {
            final FragmentSettingsBinding b = binding;

            // Currently selected language code holder
            final Ref.ObjectRef currentLangCode = new Ref.ObjectRef();
            // Holds the stored code, which may be a real language code or the sentinel
            // "ask_every_time"; chips compare against it case-insensitively to decide which one is
            // highlighted.
            currentLangCode.element = AiCallHelper.getCallLanguageCode(ctx);

            // --- Build full language list for the grid ---
            final List<CallLanguageOption> allLangs = AiCallHelper.callLanguages;

            // Forward declaration for recursive filter/selection close call
            final Ref.ObjectRef rebuildGridFn = new Ref.ObjectRef();
            // The holder is created empty and filled afterwards so the callback can receive a
            // reference to itself; chip listeners then call back through rebuildGridFn to redraw
            // the grid after a selection or filter change.
            rebuildGridFn.element = new SettingsStringCallback(currentLangCode, rebuildGridFn, ctx, b, allLangs);

            // --- "Ask Every Time" shortcut ---
            b.chipCallLangAskEveryTime.setOnClickListener(new SettingsClickHandler(currentLangCode, rebuildGridFn, ctx, b, allLangs));

            // --- Search filter ---
            b.etSearchCallLang.addTextChangedListener(new VoiceSettingsWatcher(currentLangCode, rebuildGridFn, ctx, b, allLangs));

            // --- Build grid chips ---
            renderCallLanguageGrid(b, ctx, allLangs, currentLangCode, rebuildGridFn, "");

            // --- Call Voice / Gender toggle ---
            final List<TextView> genderChips = CollectionsKt.listOf(new TextView[]{b.chipCallGenderFemale, b.chipCallGenderMale});
            String currentGender = AiCallHelper.getCallVoiceGender(ctx);
            // Any stored gender other than exactly "male" selects the female chip, so an unknown
            // or empty value still highlights one chip.
            TextView initialGenderChip = currentGender.equals("male") ? b.chipCallGenderMale : b.chipCallGenderFemale;
            highlightGenderChip(ctx, initialGenderChip, genderChips);

            b.chipCallGenderFemale.setOnClickListener(new GenderChipListener(b, genderChips, ctx, (byte) 0));
            b.chipCallGenderMale.setOnClickListener(new GenderChipListener(b, genderChips, ctx, (byte) 1));

            // Initialize Noise Suppression Switch
            SharedPreferences aiPrefs = ctx.getSharedPreferences("GlobalChatPrefs", 0);
            // Noise reduction defaults to on when the key has never been written.
            b.switchCallNoiseReduction.setChecked(aiPrefs.getBoolean("ai_call_noise_reduction", true));
            b.switchCallNoiseReduction.setOnCheckedChangeListener(new NoiseReductionListener(ctx, (byte) 1));

            // Reset AI Context Button
            b.btnResetAiContext.setOnClickListener(new ClickHandler(ctx, (byte) 23));
        }

        // Check if navigation intent sent to fragment arguments slot
        String argPage = null;
        // The fragment arguments take priority; the hosting activity's intent is consulted only
        // when the arguments have no "extra_page".
        if (getArguments() != null) {
            argPage = getArguments().getString("extra_page");
        }
        if (argPage == null) {
            Activity act = getActivity();
            if (act != null && act.getIntent() != null) {
                argPage = act.getIntent().getStringExtra("extra_page");
            }
        }
        // Only the value "ai" is recognised here, and it jumps straight to flipper child 6; any
        // other value leaves the main page showing.
        if (Objects.equals(argPage, "ai")) {
            navigateToPage(6, "GLOBALAI SETTINGS");
        }

        getBinding().btnOpenEditProfile.setOnClickListener(new SettingsItemClickListener(this, (byte) 13));

        // --- Tier Limits Card ---
        getBinding().rowTierLimits.setOnClickListener(new SettingsItemClickListener(this, (byte) 14));

        // --- VIP CREATOR STUDIO ---
        getBinding().rowVipStudio.setOnClickListener(new SettingsItemClickListener(this,
                (byte) 15));

        getBinding().rowStarredMessages.setOnClickListener(new SettingsRowClickListener(this, (byte) 11));

        getBinding().rowSavedPosts.setOnClickListener(new SettingsRowClickListener(this, (byte) 21));

        getBinding().rowBlockedUsers.setOnClickListener(new SettingsRowClickListener(this, (byte) 28));

        getBinding().rowMutedUsers.setOnClickListener(new SettingsItemClickListener(this,
                (byte) 7));

        // 2. Sound Effects Toggle
        SoundEffectsManager ah = SoundEffectsManager.Companion.getInstance(
                Objects.requireNonNull(requireContext())
        );
        getBinding().switchSoundEffects.setChecked(repository.isSoundEffectsEnabled());
        getBinding().switchSoundEffects.setOnCheckedChangeListener(new SoundEffectsListener(this, ah));

        // Audition Sounds Button
        getBinding().rowAuditionSounds.setOnClickListener(new SettingsItemClickListener(this, (byte) 17));

        getBinding().rowPersonalChatNotifications.setOnClickListener(new SettingsItemClickListener(this, (byte) 20));

        getBinding().rowSquadChatNotifications.setOnClickListener(new SettingsItemClickListener(this, (byte) 21));

        getBinding().rowSupportDesk.setOnClickListener(new SettingsItemClickListener(this, (byte) 22));
        getBinding().rowSupportEmail.setOnClickListener(new SettingsRowClickListener(this, (byte) 1));
        getBinding().btnCopySupportPhoneSettings.setOnClickListener(new SettingsRowClickListener(this, (byte) 3));
        getBinding().rowSupportWhatsapp.setOnClickListener(new SettingsRowClickListener(this, (byte) 4));
        getBinding().btnCopySupportWhatsapp.setOnClickListener(new SettingsRowClickListener(this, (byte) 5));
        getBinding().rowSupportWebsite.setOnClickListener(new SettingsRowClickListener(this, (byte) 6));
        getBinding().btnCopySupportWebsite.setOnClickListener(new SettingsRowClickListener(this, (byte) 7));
        getBinding().rowSupportAddress.setOnClickListener(new SettingsRowClickListener(this, (byte) 8));
        getBinding().btnCopySupportAddress.setOnClickListener(new SettingsRowClickListener(this, (byte) 9));
        getBinding().btnCopyRowWebUrl.setOnClickListener(new SettingsRowClickListener(this, (byte) 10));

        getBinding().rowShareApp.setOnClickListener(new SettingsRowClickListener(this, (byte) 12));
        getBinding().tvLegalAbout.setOnClickListener(new SettingsRowClickListener(this, (byte) 13));
        getBinding().tvLegalPrivacy.setOnClickListener(new SettingsRowClickListener(this, (byte) 15));
        getBinding().tvLegalTerms.setOnClickListener(new SettingsRowClickListener(this, (byte) 16));
        getBinding().tvLegalRefund.setOnClickListener(new SettingsRowClickListener(this, (byte) 17));
        getBinding().tvLegalContact.setOnClickListener(new SettingsRowClickListener(this, (byte) 18));
        // Open Admin Console
        getBinding().rowAdminConsole.setOnClickListener(new SettingsRowClickListener(this, (byte) 19));
        // ---------------------------------------------------------
        // --- ADVANCED DROPDOWNS FOR PREFERENCES ---
        // ---------------------------------------------------------
        if (prefs.contains("dev_admin_mode")) {
            prefs.edit().remove("dev_admin_mode").apply();
        }

        int themeVal = prefs.getInt("theme_mode", 0);
        // theme_mode 1 maps to light, 2 to dark, and every other value, including the default 0,
        // to the system default label.
        String themeName = themeVal == 1 ? "Light Mode \u2192" : themeVal == 2 ? "Dark Mode \u2192" : "System Default \u2192";
        getBinding().tvActiveThemeMode.setText(themeName);

        // Both the theme row and the video quality row use SettingsPrefsClickListener with the
        // same prefs instance, told apart by byte codes 0 and 1.
        SettingsPrefsClickListener onThemeSelect = new SettingsPrefsClickListener(prefs, this, (byte) 0);
        getBinding().rowThemeChooser.setOnClickListener(onThemeSelect);
        updateThemeLabel();

        // VIP Theme Engine Interactions
        getBinding().rowVipTheme.setOnClickListener(new SettingsRowClickListener(this, (byte) 20));
        updateAppIconLabel();
        getBinding().rowVipAppIcon.setOnClickListener(new SettingsRowClickListener(this, (byte) 22));

        // Ambient Particles Toggle
        getBinding().switchAmbientParticles.setChecked(repository.context.getSharedPreferences("GlobalChatPrefs", 0).getBoolean("ambient_particles_enabled", true));
        getBinding().switchAmbientParticles.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 0));
        getBinding().rowAmbientParticles.setOnClickListener(new SettingsRowClickListener(this, (byte) 23));
        // Preferred Language
        updateLanguageLabel();
        getBinding().rowPreferredLanguage.setOnClickListener(new SettingsRowClickListener(this, (byte) 25));

        // --- Preferred Video Quality Dropdown ---
        updateVideoQualityLabel(prefs, this);

        getBinding().rowVideoQuality.setOnClickListener(new SettingsPrefsClickListener(prefs, this, (byte) 1));

        // --- Profile visibility toggles ---
        getBinding().switchHideLastSeen.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 1));
        getBinding().rowHideLastSeen.setOnClickListener(new SettingsRowClickListener(this, (byte) 26));
        getBinding().switchShowDobSettings.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 2));
        getBinding().rowShowDobSettings.setOnClickListener(new SettingsRowClickListener(this,
                (byte) 27));
        getBinding().switchShowPhoneSettings.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 3));
        getBinding().rowShowPhoneSettings.setOnClickListener(new SettingsRowClickListener(this, (byte) 29));
        getBinding().switchShowCitySettings.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 4));

        getBinding().rowShowCitySettings.setOnClickListener(new SettingsItemClickListener(this, (byte) 0));
        updateAppLockStatus();
        getBinding().rowAppLock.setOnClickListener(new SettingsItemClickListener(this, (byte) 2));
        getBinding().rowResetPassword.setOnClickListener(new SettingsItemClickListener(this, (byte) 3));

        // The change-mobile row is only shown and wired on devices with telephony hardware;
        // elsewhere its visibility stays as the layout sets it and it has no click listener.
        if (requireContext().getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY)) {
            getBinding().rowChangeMobile.setVisibility(View.VISIBLE);
            getBinding().rowChangeMobile.setOnClickListener(new SettingsItemClickListener(this, (byte) 4));
        }

        getBinding().rowChangeEmail.setOnClickListener(new SettingsItemClickListener(this, (byte) 5));
        getBinding().rowHiddenPosts.setOnClickListener(new SettingsItemClickListener(this, (byte) 6));
        updateCacheSize();
        getBinding().rowClearCache.setOnClickListener(new SettingsItemClickListener(this, (byte) 8));

        getBinding().btnLogout.setOnClickListener(new SettingsItemClickListener(this, (byte) 9));
        getBinding().btnDeleteAccount.setOnClickListener(new SettingsItemClickListener(this, (byte) 10));
        // Posting to the root view defers the highlight until after the current setup pass, once
        // the views have been attached.
        if (getArguments() != null && getArguments().getBoolean("EXTRA_HIGHLIGHT_DELETE", false)) {
            getBinding().getRoot().post(new AvatarUpdateTask(this, (byte) 9));
        }
    }

    /**
     * Updates notification mode labels on Settings page
     */
    public void updateNotificationLabels() {
        // Both guards make this callable from listeners that can fire after the view or context is
        // gone; it simply returns then.
        Context ctx = getContext();
        if (ctx == null || binding == null) return;

        SharedPreferences prefs = ctx.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE);
        
        // 1. Personal/Inbox Chats Mode Labels
        String personalMode = prefs.getString("pref_notify_personal_mode", "sound");
        // getString already falls back to "sound" for a missing key; this extra check covers a
        // null result so getModeTitle never receives null.
        if (personalMode == null) personalMode = "sound";
        
        binding.tvPersonalChatNotifMode.setText(getModeTitle(personalMode));
        binding.tvPersonalChatNotifDesc.setText(getModeDescription(personalMode));

        // 2. Squad Chats Mode Labels
        String squadMode = prefs.getString("pref_notify_squad_mode", "sound");
        if (squadMode == null) squadMode = "sound";
        
        binding.tvSquadChatNotifMode.setText(getModeTitle(squadMode));
        binding.tvSquadChatNotifDesc.setText(getModeDescription(squadMode));
    }

    /** Label of a notification mode ("sound", "vibrate", "silent"); unknown modes read as Sound. */
    public static String getModeTitle(String mode) {
        // Lowercasing with Locale.ROOT keeps the match independent of the device language, so
        // "Vibrate" and "VIBRATE" both match; mode must not be null.
        switch (mode.toLowerCase(Locale.ROOT)) {
            case "vibrate":
                return "\uD83D\uDCF3 Vibrate";
            case "silent":
                return "\uD83D\uDD15 Silent";
            default:
                return "\uD83D\uDD14 Sound";
        }
    }

    /** One-line description of a notification mode, as in the mode dialog. */
    public static String getModeDescription(String mode) {
        // Uses the same keys and fallback as getModeTitle, so a title and its description always
        // describe the same mode.
        switch (mode.toLowerCase(Locale.ROOT)) {
            case "vibrate":
                return "Vibrate only, no ringtone";
            case "silent":
                return "Delivered silently";
            default:
                return "Sound alert & vibration";
        }
    }

    /**
     * Prompts active custom notification options for selection
     */
    public void showNotificationModeDialog(boolean isSquad) {
        Context ctx = requireContext();
        String title = isSquad ? "Squad Chat Notifications" : "Personal Chat Notifications";
        SharedPreferences prefs = ctx.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE);
        
        String prefKey = isSquad ? "pref_notify_squad_mode" : "pref_notify_personal_mode";
        String currentMode = prefs.getString(prefKey, "sound");
        if (currentMode == null) currentMode = "sound";

        // The options and modeValues arrays are matched by index, so an entry added to one must be
        // added at the same position in the other.
        String[] options = {
            "\uD83D\uDD14 Sound (Sound alert & vibration)",
            "\uD83D\uDCF3 Vibrate (Vibrate only, no ringtone)",
            "\uD83D\uDD15 Silent (Delivered silently)"
        };
        String[] modeValues = {"sound", "vibrate", "silent"};
        
        // An unknown stored mode gives index -1, which is clamped to 0 so the dialog opens with
        // Sound checked rather than nothing.
        int checkedIdx = ArraysKt.indexOf(modeValues, currentMode);
        if (checkedIdx < 0) checkedIdx = 0;

        // The choice is handled by NotificationModeClickListener, which receives the mode values,
        // the squad flag, the context and this fragment; Cancel only closes the dialog.
        new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setSingleChoiceItems(options, checkedIdx, new NotificationModeClickListener(modeValues, isSquad, ctx, this))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Styled OTP verification dialog.
     */
    public void showVerifyCodeDialog(String phone) {
        // Retrieve chosen theme key!
        ChatRepository repo = repository;
        
        // A theme counts as active only when its key is non-blank and is neither "classic" nor
        // "default", compared case-insensitively; applyThemeColors uses the same test.
        String repo2 = repo.getVipTheme();
        boolean isTheme = !StringsKt.isBlank(repo2) && !repo2.equalsIgnoreCase("classic") && !repo2.equalsIgnoreCase("default");

        // Root Card setup
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.drawable.bg_custom_dialog_card);
        // 24 dp converted to whole pixels, for example 66 px at a density of 2.75, applied to all
        // four sides of the card.
        int pad = dpToPx(24);
        layout.setPadding(pad, pad, pad, pad);

        // Header Title
        TextView titleText = new TextView(requireContext());
        titleText.setText("Verify Code");
        titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.chat_text_primary));
        titleText.setTextSize(18f);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setGravity(Gravity.CENTER);
        layout.addView(titleText);

        // OTP Entry Input
        EditText otpEditText = new EditText(requireContext());
        otpEditText.setHint("••••••");
        // A numeric input type brings up the number keyboard; it does not limit the length of the
        // code.
        otpEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        otpEditText.setTextSize(24f);
        otpEditText.setLetterSpacing(0.30f);
        otpEditText.setGravity(Gravity.CENTER);
        otpEditText.setMaxLines(1);
        otpEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.chat_text_primary));
        
        // Themed pill styling if VIP theme is active!
        if (isTheme) {
            otpEditText.setBackground(ChatThemes.createSearchBackground(requireContext(), repo2));
        } else {
            otpEditText.setBackgroundResource(R.drawable.bg_search_pill);
        }
        
        LinearLayout.LayoutParams et = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(48)
        );
        et.topMargin = dpToPx(18);
        otpEditText.setLayoutParams(et);
        layout.addView(otpEditText);

        // Error view display label
        TextView errorText = new TextView(requireContext());
        errorText.setTextColor(ContextCompat.getColor(requireContext(), R.color.danger_red));
        errorText.setTextSize(13f);
        errorText.setGravity(Gravity.CENTER);
        errorText.setVisibility(View.GONE);
        LinearLayout.LayoutParams etError = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        etError.topMargin = dpToPx(6);
        errorText.setLayoutParams(etError);
        layout.addView(errorText);

        // Action rows
        LinearLayout buttonRow = new LinearLayout(requireContext());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        rowLp.topMargin = dpToPx(16);
        buttonRow.setLayoutParams(rowLp);

        AppCompatButton cancelBtn = new AppCompatButton(requireContext());
        cancelBtn.setText("Cancel");
        cancelBtn.setAllCaps(false);
        cancelBtn.setTextSize(15f);
        cancelBtn.setTypeface(Typeface.DEFAULT_BOLD);
        cancelBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.chat_text_secondary));
        
        // Secondary dialog button background!
        if (isTheme) {
            cancelBtn.setBackground(ChatThemes.createPanelBackground(requireContext(), repo2, 12f));
        } else {
            cancelBtn.setBackgroundResource(R.drawable.bg_custom_dialog_secondary_btn);
        }
        // Width 0 with weight 1 on both buttons splits the row into two equal halves, with 8 dp of
        // margin on each inner side.
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
                0,
                dpToPx(44),
                1f
        );
        cancelLp.setMarginEnd(dpToPx(8));
        cancelBtn.setLayoutParams(cancelLp);

        AppCompatButton verifyBtn = new AppCompatButton(requireContext());
        verifyBtn.setText("Verify");
        verifyBtn.setAllCaps(false);
        verifyBtn.setTextSize(15f);
        verifyBtn.setTypeface(Typeface.DEFAULT_BOLD);
        
        // Primary dialog CTA button colors & backgrounds!
        int accent = ChatThemes.getHighlightColor(requireContext(), repo2);
        verifyBtn.setTextColor(accent);
        verifyBtn.setBackground(ChatThemes.createGradientBackground(requireContext(), repo2, 12f));

        LinearLayout.LayoutParams confirmLp = new LinearLayout.LayoutParams(
                0,
                dpToPx(44),
                1f
        );
        confirmLp.setMarginStart(dpToPx(8));
        verifyBtn.setLayoutParams(confirmLp);

        buttonRow.addView(cancelBtn);
        buttonRow.addView(verifyBtn);
        layout.addView(buttonRow);

        // Setup dialog container!
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded card drawable show its corners
            // instead of a rectangular dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The dialog takes 88% of the screen width, for example 950 px on a 1080 px wide
            // display after truncation.
            int width = (int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.88);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The final setting is not cancelable, so back presses and outside touches do nothing and
        // the dialog only closes through its buttons or listener code.
        dialog.setCancelable(false);

        cancelBtn.setOnClickListener(new DialogDismissListener(dialog, (byte) 16));

        // The verify listener receives the input, the error label, the button, the phone value and
        // the dialog itself; byte code 6 selects its action.
        verifyBtn.setOnClickListener(new DialogActionListener(
                otpEditText, errorText, verifyBtn, this, phone, dialog, (byte) 6));

        dialog.show();
    }

    // ═════════════════════════════════════════════════════════════
    // Dynamic Premium Color Themed Styling Updator
    // ═════════════════════════════════════════════════════════════
    public void applyThemeColors() {
        // Read from the field rather than getBinding so a call after the view is destroyed returns
        // quietly instead of throwing.
        FragmentSettingsBinding b = binding;
        if (b == null) return;
        Context ctx = getContext();
        if (ctx == null) return;

        ChatRepository repo = repository;
        String themeKey = repo.getVipTheme();

        // 1. Pass palette key down to dynamic particles renderer!
        b.ambientSettingsParticlesView.applyPalette(themeKey);

        // 2. Adaptively paint headers & setting titles with the active theme text highlight color!
        int highlight = ChatThemes.getTextColor(ctx, themeKey);
        // Every section header and value label uses the same text colour derived from the theme
        // key, so a new header needs a line here to follow the theme.
        b.tvHeaderAppearance.setTextColor(highlight);
        b.tvHeaderNotifications.setTextColor(highlight);
        b.tvHeaderSounds.setTextColor(highlight);
        b.tvHeaderCalls.setTextColor(highlight);
        b.tvHeaderFeatures.setTextColor(highlight);
        b.tvHeaderPrivacy.setTextColor(highlight);
        b.tvHeaderHelp.setTextColor(highlight);
        b.tvHeaderAdminConsole.setTextColor(highlight);
        b.tvHeaderLegal.setTextColor(highlight);
        b.tvHeaderAiCalls.setTextColor(highlight);
        b.tvHeaderAiMemory.setTextColor(highlight);
        b.tvHeaderAiSkills.setTextColor(highlight);

        // Profile header edit CTA
        b.btnOpenEditProfile.setTextColor(highlight);

        // Active value labels on flat menu rows
        b.tvActiveThemeMode.setTextColor(highlight);
        b.tvActiveVipTheme.setTextColor(highlight);
        b.tvActiveLanguage.setTextColor(highlight);
        b.tvAuditionTest.setTextColor(highlight);
        b.tvActiveVideoQuality.setTextColor(highlight);

        // Action recipe labels
        b.tvTierLimitsBadge.setTextColor(highlight);
        b.tvStarredMessagesAction.setTextColor(highlight);
        b.tvSavedPostsAction.setTextColor(highlight);
        b.tvBlockedUsersAction.setTextColor(highlight);
        b.tvMutedUsersAction.setTextColor(highlight);
        b.tvAppLockConfigureAction.setTextColor(highlight);
        b.tvResetPasswordAction.setTextColor(highlight);
        b.tvChangeEmailAction.setTextColor(highlight);
        b.tvHiddenPostsAction.setTextColor(highlight);
        b.tvClearCacheAction.setTextColor(highlight);

        // Strip copy accent text
        b.btnCopySupportPhoneSettings.setTextColor(highlight);
        b.tvWebChatUrl.setTextColor(highlight);
        b.btnCopyRowWebUrl.setTextColor(highlight);
        b.tvAppVersionLatest.setTextColor(highlight);
        b.tvShareAppAction.setTextColor(highlight);
        b.tvAdminConsoleAction.setTextColor(highlight);

        // 3. Dynamic themed layout decorators & stroke radiating from profile card
        VipThemeInfo theme = ChatThemes.findTheme(themeKey);
        boolean isTheme = !StringsKt.isBlank(themeKey) && !themeKey.equalsIgnoreCase("classic") && !themeKey.equalsIgnoreCase("default");

        // Classic or default themes clear the foreground; only a real theme draws a stroked
        // outline over the profile card.
        if (isTheme) {
            float density = ctx.getResources().getDisplayMetrics().density;
            int strokeColor;
            // In dark mode the first theme colour is mixed 35% into a dark slate base, in light
            // mode the second colour 50% into a light grey base, so the outline stays visible
            // against either background.
            if (ChatThemes.isDarkMode(ctx)) {
                int base = android.graphics.Color.parseColor("#334155");
                strokeColor = ChatThemes.blendColors(0.35f, theme.colors[0], base);
            } else {
                int base = android.graphics.Color.parseColor("#CBD5E1");
                strokeColor = ChatThemes.blendColors(0.50f, theme.colors[1], base);
            }
            View cardProfileSummary = b.cardProfileSummary;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(16f * density);
            // The stroke width is truncated to whole pixels, for example 1.5 dp at a density of 3
            // gives 4 px, and the corner radius is 16 dp to match the card.
            drawable.setStroke((int)(1.5f * density), strokeColor);
            cardProfileSummary.setForeground(drawable);
        } else {
            b.cardProfileSummary.setForeground(null);
        }

        // 4. Themed switches styling tint synchronous
        MaterialSwitch switchSoundEffects = b.switchSoundEffects;
        // Each switch on the page is tinted for the same theme key, so a new switch needs its own
        // tintSwitch call to match.
        ChatThemes.tintSwitch(ctx, switchSoundEffects, themeKey);

        MaterialSwitch switchAmbientParticles = b.switchAmbientParticles;
        ChatThemes.tintSwitch(ctx, switchAmbientParticles, themeKey);

        MaterialSwitch switchHideLastSeen = b.switchHideLastSeen;
        ChatThemes.tintSwitch(ctx, switchHideLastSeen, themeKey);

        MaterialSwitch switchShowDobSettings = b.switchShowDobSettings;
        ChatThemes.tintSwitch(ctx, switchShowDobSettings, themeKey);

        MaterialSwitch switchShowPhoneSettings = b.switchShowPhoneSettings;
        ChatThemes.tintSwitch(ctx, switchShowPhoneSettings, themeKey);

        MaterialSwitch switchShowCitySettings = b.switchShowCitySettings;
        ChatThemes.tintSwitch(ctx, switchShowCitySettings, themeKey);
    }

    // ═════════════════════════════════════════════════════════════
    // Copies text to the clipboard and shows a confirmation toast
    // ═════════════════════════════════════════════════════════════
    public void copyToClipboard(String text, String phone, String email) {
        // The clipboard service is cast defensively; if it is missing the copy is skipped but the
        // toast is still shown.
        Object service = requireContext().getSystemService("clipboard");
        ClipboardManager cm = service instanceof ClipboardManager ? (ClipboardManager) service : null;
        // The first argument becomes the clip label, the second the copied text, and the third is
        // only used as the toast message.
        ClipData clipText = ClipData.newPlainText(text, phone);
        if (cm != null) {
            cm.setPrimaryClip(clipText);
        }
        ErrorNotifier.showToastForFragment(this, email, ToastType.SUCCESS);
    }

    public final int dpToPx(int i) {
        // Truncates rather than rounds, so 1 dp at a density of 1.5 gives 1 px.
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    public void refreshProfile() {
        updatingProfile = true;
        try {

            String username = repository.getUsername();
            String fullName = repository.getFullName();
            String profilePic = repository.getProfilePic();

            // Admins are treated as VIP for the badge even when they are not premium.
            boolean isVip = repository.isPremium() || repository.isAdmin();

            String dob = repository.prefs.getString("dob", "");
            // Null fallbacks give the formatters below empty strings, which they turn into their
            // "not set" texts.
            if (dob == null) dob = "";

            String city = repository.getCity();

            String country = repository.prefs.getString("country", "");
            if (country == null) country = "";

            String joinedDate = repository.prefs.getString("joined_date", "");
            String safeJoinedDate = joinedDate != null ? joinedDate : "";
            
            // The full name is shown when it has any non-blank character, otherwise the username;
            // the username line is always prefixed with "@".
            getBinding().tvSettingsFullName.setText(
                    StringsKt.isBlank(fullName) ? username : fullName
            );
            getBinding().tvSettingsUsername.setText("@" + username);
            getBinding().tvSettingsDob.setText(formatDateOfBirth(dob));
            getBinding().tvSettingsJoined.setText(formatJoinedDate(safeJoinedDate));
            getBinding().tvSettingsLocation.setText(formatLocation(city, country));

            updateVipBadge(isVip);
            // These setChecked calls can fire the switches' checked-change listeners while
            // updatingProfile is still true.
            getBinding().switchSoundEffects.setChecked(repository.isSoundEffectsEnabled());
            getBinding().switchAmbientParticles.setChecked(repository.context.getSharedPreferences("GlobalChatPrefs", 0).getBoolean("ambient_particles_enabled", true));
            getBinding().switchHideLastSeen.setChecked(repository.prefs.getBoolean("hide_last_seen", false));
            getBinding().switchShowDobSettings.setChecked(repository.prefs.getBoolean("show_dob", true));
            getBinding().switchShowPhoneSettings.setChecked(repository.prefs.getBoolean("show_phone", true));
            getBinding().switchShowCitySettings.setChecked(repository.prefs.getBoolean("show_city", true));

            StickerManager stickerManager = StickerManager.Companion.getInstance(requireContext());
            boolean hasOfflinePack = stickerManager.isOfflinePackDownloaded();
            boolean hasVoiceModel = ErrorNotifier.isModelReady(requireContext());
            // The same two status texts are built in updateStorageStatus, so the subtitle reads
            // the same whichever method set it last.
            String stickerPackStatusText = hasOfflinePack ? "Stickers: Offline" : "Stickers: Streaming";
            String voiceAssistantText = hasVoiceModel ? "Voice: Piper AI" : "Voice: System TTS";
            getBinding().tvStorageDownloadsSubtitle.setText(stickerPackStatusText + " • " + voiceAssistantText);

            String fullPicUrl = ApiClient.INSTANCE.getFullMediaUrl(profilePic);
            
            // A blank or null media URL switches to the letter avatar; otherwise Glide loads the
            // URL into a circular crop.
            if (fullPicUrl == null || StringsKt.isBlank(fullPicUrl)) {
                // No profile picture - show letter
                getBinding().ivSettingsAvatar.setVisibility(View.GONE);
                getBinding().tvSettingsAvatarInitial.setVisibility(View.VISIBLE);
                
                // A space works as the "nothing found" marker because a space is never a letter or
                // digit; for example a full name of "__zed" gives 'z', shown as "Z".
                char firstChar = ' ';
                for (int i = 0; i < fullName.length(); i++) {
                    char c = fullName.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        firstChar = c;
                        break;
                    }
                }
                
                String initial;
                if (firstChar == ' ') {
                    char firstUserChar = ' ';
                    for (int i = 0; i < username.length(); i++) {
                        char c = username.charAt(i);
                        if (Character.isLetterOrDigit(c)) {
                            firstUserChar = c;
                            break;
                        }
                    }
                    // When neither name has a letter or digit the avatar shows "U".
                    initial = firstUserChar != ' ' ? String.valueOf(firstUserChar).toUpperCase(Locale.ROOT) : "U";
                } else {
                    initial = String.valueOf(firstChar).toUpperCase(Locale.ROOT);
                }
                
                getBinding().tvSettingsAvatarInitial.setText(initial);

            } else {
                // Has profile picture - show photo only
                getBinding().tvSettingsAvatarInitial.setVisibility(View.GONE);
                getBinding().ivSettingsAvatar.setVisibility(View.VISIBLE);
                
                Glide.with(this)
                        .load(fullPicUrl)
                        .transform(new CircleCrop())
                        .into(getBinding().ivSettingsAvatar);
            }

            boolean isAdmin = repository.isAdmin();
            // Both the admin header and the admin card follow isAdmin, so a non-admin never sees
            // the admin console row.
            getBinding().headerAdminConsole.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            getBinding().cardAdminConsole.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

            // Update preferred language label
            updateLanguageLabel();

            // Update theme mode label
            Context threadCtx = getContext();
            if (threadCtx != null) {
                SharedPreferences prefsThread = threadCtx.getSharedPreferences("GlobalChatPrefs", 0);
                if (prefsThread != null) {
                    // Repeats the mapping used in onViewCreated so the theme label stays current
                    // after the mode is changed elsewhere.
                    int themeVal = prefsThread.getInt("theme_mode", 0);
                    FragmentSettingsBinding bThread = binding;
                    if (bThread != null && bThread.tvActiveThemeMode != null) {
                        bThread.tvActiveThemeMode.setText(
                                themeVal == 1 ? "Light Mode \u2192" : themeVal == 2 ? "Dark Mode \u2192" : "System Default \u2192"
                        );
                    }
                }
            }

            // Update VIP theme label
            updateThemeLabel();

            // Update Notification configuration labels
            updateNotificationLabels();

        } finally {
            // Runs even if a step above throws, so the flag never stays set.
            updatingProfile = false;
        }
    }

    public void updateVipBadge(boolean isVip) {
        // The repository is checked again besides the argument, so a false argument still shows
        // VIP when the stored state says premium or admin.
        if (isVip || repository.isPremium() || repository.isAdmin()) {
            getBinding().tvSettingsVipStatusBadge.setText("👑 VIP User");
            getBinding().tvSettingsVipStatusBadge.setBackgroundResource(R.drawable.bg_vip_badge_dark);
            getBinding().tvSettingsVipStatusBadge.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.vip_gold)
            );
        } else {
            // Only show Free User
            getBinding().tvSettingsVipStatusBadge.setText("⚡ Free User");
            getBinding().tvSettingsVipStatusBadge.setBackgroundResource(R.drawable.bg_free_badge);
            getBinding().tvSettingsVipStatusBadge.setTextColor(android.graphics.Color.parseColor("#94A3B8"));
        }
        // Both labels are refreshed here because updateThemeLabel and updateAppIconLabel are the
        // labels shown next to the badge.
        updateThemeLabel();
        updateAppIconLabel();
    }

    public static String formatDateOfBirth(String dob) {
        // Blank input returns the "not set" text without trying any pattern.
        if (StringsKt.isBlank(dob)) {
            return "🎂 DOB not set";
        }

        String rawDob = StringsKt.trim(dob).toString();

        // Strict parsing makes pattern order matter: a slash date is read day-first when both
        // leading numbers are 12 or less, and MM/dd/yyyy only wins when the first number is above
        // 12, since a month above 12 fails the earlier pattern.
        String[] patterns = new String[] {
                "yyyy-MM-dd",
                "dd-MM-yyyy",
                "dd/MM/yyyy",
                "MM/dd/yyyy"
        };

        for (String pattern : patterns) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
                inputFormat.setLenient(false);

                // parse(String) may stop before the end of the text, so a value with trailing
                // characters can still match and the extra part is dropped.
                Date date = inputFormat.parse(rawDob);

                if (date != null) {
                    SimpleDateFormat outputFormat =
                            new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

                    return "🎂 " + outputFormat.format(date);
                }
            } catch (Exception e) {
                // Cancellation is rethrown so a coroutine that calls this helper is not kept
                // running by the catch; other parse failures move on to the next pattern.
                if (e instanceof CancellationException) {
                    throw (CancellationException) e;
                }
                // নেক্সট format try করবে
            }
        }

        // If no pattern matches, the trimmed raw text is shown as it is.
        return "🎂 " + rawDob;
    }

    public static String formatLocation(String city, String country) {
        // Blank parts become null so the checks below can treat missing values alike.
        String safeCity = StringsKt.trim(city).toString();
        if (StringsKt.isBlank(safeCity)) {
            safeCity = null;
        }

        String safeCountry = StringsKt.trim(country).toString();
        if (StringsKt.isBlank(safeCountry)) {
            safeCountry = null;
        }

        // The country is tried first for the flag and the city second, and a fixed default flag is
        // used when neither lookup gives one.
        String flag = CountryData.getFlag(safeCountry);

        if (StringsKt.isBlank(flag)) {
            flag = CountryData.getFlag(safeCity);
        }

        if (StringsKt.isBlank(flag)) {
            flag = "🇮🇳";
        }

        // The city wins over the country in the text, for example city "Pune" with any country
        // gives the city plus the flag; only when both are blank is a fixed text with no flag
        // returned.
        if (safeCity != null) {
            return "📍 " + safeCity + " " + flag;
        }

        if (safeCountry != null) {
            return "📍 " + safeCountry + " " + flag;
        }

        return "📍 Earth 🌍";
    }

    // ═════════════════════════════════════════════════════════════
    // Formats input joined date strings (or timestamps) into "Joined <Month> <Year>" text
    // ═════════════════════════════════════════════════════════════
    public static String formatJoinedDate(String joinedRaw) {
        // Blank input, an all-zero date or the text "null" falls back to the current month and
        // year.
        if (StringsKt.isBlank(joinedRaw) || joinedRaw.equalsIgnoreCase("0000-00-00") || joinedRaw.equalsIgnoreCase("null")) {
            SimpleDateFormat fallback = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
            return "\uD83D\uDDD3\uFE0F Joined " + fallback.format(new Date());
        }

        String rawDate = StringsKt.trim(joinedRaw).toString();
        // Remove standard prefix symbols and strings if already present
        if (StringsKt.startsWith(rawDate, "\uD83D\uDDD3\uFE0F", false)) {
            rawDate = StringsKt.trim(StringsKt.replace(rawDate, "\uD83D\uDDD3\uFE0F", "", false)).toString();
        }
        if (StringsKt.startsWith(rawDate, "\uD83D\uDCC5", false)) {
            rawDate = StringsKt.trim(StringsKt.replace(rawDate, "\uD83D\uDCC5", "", false)).toString();
        }
        if (StringsKt.startsWith(rawDate, "Joined", true)) {
            // substring(6) removes exactly the six letters of "Joined"; the startsWith check above
            // ignores case.
            rawDate = StringsKt.trim(rawDate.substring(6)).toString();
        }

        // A bare year prefixed by "B" (e.g. "B 2017") is shown with the current month
        Pattern legacyRegex = Pattern.compile("(?i)^B\\s+\\d{4}$");
        if (legacyRegex.matcher(rawDate).matches()) {
            String year = StringsKt.trim(StringsKt.replace(rawDate, " ", "", false)).toString();
            return "\uD83D\uDDD3\uFE0F Joined " + new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date()) + " " + year;
        }

        // Check timestamp parsing first (epoch times in seconds or milliseconds)
        boolean isNumeric = true;
        for (int i = 0; i < rawDate.length(); i++) {
            if (!Character.isDigit(rawDate.charAt(i))) {
                isNumeric = false;
                break;
            }
        }
        // An all-digit string is read as an epoch time: 10 digits or fewer count as seconds, so
        // "1700000000" is multiplied by 1000, while 13 digits are used as milliseconds directly.
        if (isNumeric) {
            Long longVal = StringsKt.toLongOrNull(rawDate);
            if (longVal != null) {
                // Determine if it's seconds or milliseconds
                long ms = rawDate.length() <= 10 ? longVal * 1000L : longVal;
                SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
                return "\uD83D\uDDD3\uFE0F Joined " + outputFormat.format(new Date(ms));
            }
        }

        // Try multiple date formats (standard API responses and user inputs)
        String[] patterns = new String[] {
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd",
                "yyyy/MM/dd",
                "dd-MM-yyyy",
                "dd/MM/yyyy",
                "MM/dd/yyyy",
                "MMMM yyyy",
                "MMM yyyy",
                "MMMM d, yyyy",
                "MMM d, yyyy",
                "dd MMMM yyyy",
                "dd MMM yyyy"
        };

        for (String pattern : patterns) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
                // Strict parsing rejects out-of-range fields such as month 13, so parsing moves on
                // to the next pattern instead of rolling the date over.
                inputFormat.setLenient(false);
                Date date = inputFormat.parse(rawDate);
                if (date != null) {
                    SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
                    return "\uD83D\uDDD3\uFE0F Joined " + outputFormat.format(date);
                }
            } catch (Exception e) {
                if (e instanceof CancellationException) {
                    throw (CancellationException) e;
                }
                // Move to next pattern
            }
        }

        // If nothing matches, the cleaned text is shown after the prefix.
        return "\uD83D\uDDD3\uFE0F Joined " + rawDate;
    }

    // ═════════════════════════════════════════════════════════════
    // Formats file size bytes to human-readable string
    // ═════════════════════════════════════════════════════════════
    public static String formatFileSize(long size) {
        // Uses binary units: 1536 gives "1.5 KB", 1048576 gives "1.0 MB" and 1023 gives "1023 B";
        // the decimal separator follows the default locale.
        if (size >= 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1f MB", size / (1024f * 1024f));
        } else if (size >= 1024) {
            return String.format(Locale.getDefault(), "%.1f KB", size / 1024f);
        } else {
            return size + " B";
        }
    }

    public static long getDirectorySize(File dir) {
        long size = 0;
        // A null or missing path counts as 0, and a plain file counts as its own length.
        if (dir == null || !dir.exists()) return 0;
        if (dir.isFile()) return dir.length();
        // listFiles returns null when the directory cannot be listed, so such a directory
        // contributes 0 instead of failing the whole sum.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirectorySize(file);
            }
        }
        return size;
    }

    public void navigateToPage(int pageIndex, String title) {
        // Returns without animating when the page is already showing; the index is stored as a
        // byte.
        if (this.currentPage != pageIndex) {
            this.currentPage = (byte) pageIndex;
            
            FragmentSettingsBinding b = this.getBinding();
            // Animations are set before setDisplayedChild because the flipper uses the ones set at
            // the moment the child changes; open animations here, close animations on the way
            // back.
            b.viewFlipperSettings.setInAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.m3_shared_axis_x_open_enter)
            );
            b.viewFlipperSettings.setOutAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.m3_shared_axis_x_open_exit)
            );
            
            b.viewFlipperSettings.setDisplayedChild(pageIndex);

            androidx.fragment.app.FragmentActivity activity = this.getActivity();
            // The toolbar title is only set when the host is SettingsActivity; any other host just
            // shows the page.
            SettingsActivity sActivity = activity instanceof SettingsActivity ? (SettingsActivity) activity : null;
            if (sActivity != null) {
                sActivity.setToolbarTitle(title);
            }
        }
    }

    public boolean navigateBackToMain() {
        // Returns true when it moved back to the main page, so a back handler can treat the press
        // as consumed; false means the main page was already showing.
        if (this.currentPage != 0) {
            this.currentPage = 0;
            
            FragmentSettingsBinding b = this.getBinding();
            b.viewFlipperSettings.setInAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.m3_shared_axis_x_close_enter)
            );
            b.viewFlipperSettings.setOutAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.m3_shared_axis_x_close_exit)
            );
            
            b.viewFlipperSettings.setDisplayedChild(0);

            androidx.fragment.app.FragmentActivity activity = this.getActivity();
            SettingsActivity sActivity = activity instanceof SettingsActivity ? (SettingsActivity) activity : null;
            if (sActivity != null) {
                sActivity.setToolbarTitle("SETTINGS");
            }

            return true;
        }
        return false;
    }

    public void updateAppLockStatus() {
        // Any failure, including requireContext throwing when the fragment is detached, leaves the
        // previous label in place; only cancellation is rethrown.
        try {
            AppLockManager appLock = AppLockManager.INSTANCE;
            Context context = requireContext();
            String typeLabel = appLock.getLockTypeLabel(context);
            getBinding().tvAppLockStatus.setText(typeLabel);
        } catch (Exception e) {
            if (e instanceof CancellationException) {
                throw (CancellationException) e;
            }
            // safety buffer
        }
    }

    public void updateAppIconLabel() {
        FragmentSettingsBinding b = binding;
        if (b == null) return;
        Context ctx = getContext();
        if (ctx == null) return;

        // The stored launcher alias is matched against each icon theme key case-insensitively; no
        // match shows the classic display name.
        String activeAlias = RecentChatCache.getActiveLauncherIcon(ctx);
        List<IconTheme> list = RecentChatCache.iconThemes;
        
        IconTheme activeTheme = null;
        for (IconTheme th : list) {
            if (th.key.equalsIgnoreCase(activeAlias)) {
                activeTheme = th;
                break;
            }
        }
        
        String displayName = activeTheme != null ? activeTheme.displayName : "365 Classic";
        b.tvActiveVipAppIcon.setText(displayName + " \u2192");
    }

    /** Refreshes what shows the selected VIP theme: its label and the themed colours. */
    public void refreshThemeSelection() {
        // The label is updated before the colours, so both reflect the newly stored theme key.
        updateThemeLabel();
        applyThemeColors();
    }

    public void updateThemeLabel() {
        FragmentSettingsBinding b = binding;
        if (b == null) return;

        // VIP status is read here but does not change the label
        boolean vip = repository.isPremium() || repository.isAdmin();

        String selected = repository.getVipTheme();
        
        VipThemeInfo themeInfo = ChatThemes.findTheme(selected);
        // Uses the icon emoji and display name of the theme found for the stored key.
        b.tvActiveVipTheme.setText(themeInfo.iconEmoji + " " + themeInfo.displayName + " \u2192");
        
        b.tvVipThemeSubtitle.setText("Pastel theme colors with matching launcher icon");
    }

    public void openLegalDocument(String docType) {
        // The document type is passed under "extra_doc_type" for LegalReaderActivity to read.
        Intent intent = new Intent(requireContext(), LegalReaderActivity.class);
        intent.putExtra("extra_doc_type", docType);
        startActivity(intent);
    }

    public void updateCacheSize() {
        try {
            // Measures the app's cache directory recursively, for example 2621440 bytes shows as
            // "2.5 MB"; failures leave the subtitle unchanged.
            long size = getDirectorySize(requireContext().getCacheDir());
            getBinding().tvClearCacheSubtitle.setText("Temporary media & images (" + formatFileSize(size) + ")");
        } catch (Exception e) {
            if (e instanceof CancellationException) {
                throw (CancellationException) e;
            }
            // Fallback safe buffer
        }
    }

    public void updateLanguageLabel() {
        // Get the saved language code and convert it to its full name
        String savedCode = repository.prefs.getString("preferred_language", "hi");
        if (savedCode == null) savedCode = "hi";
        
        // Convert code to full name using ChatUtils
        String languageName = ChatUtils.getLanguageName(savedCode);
        
        // Find flag for the language code
        String flag = "🌐";
        // The flag comes from the first entry whose code matches case-insensitively; with no match
        // a default globe flag is kept.
        for (LanguageEntry entry : ChatUtils.languages) {
            if (entry.code.equalsIgnoreCase(savedCode)) {
                flag = entry.flag;
                break;
            }
        }
        
        getBinding().tvActiveLanguage.setText(flag + " " + languageName + " \u2192");
    }

    /**
     * Static so dialog code can call it with its own views; the fragment is only used at the end
     * to keep the main page subtitle in step.
     */
    public static void updateStorageStatus(Context ctx, TextView tvStickers, MaterialButton btnStickers,
                                           TextView tvVoice, MaterialButton btnVoice, SettingsFragment sf) {
        StickerManager sm = StickerManager.Companion.getInstance(ctx);
        boolean hasStickers = sm.isOfflinePackDownloaded();
        if (hasStickers) {
            // Sizes use String.format without a locale, so the decimal separator follows the
            // device's default locale.
            float size = sm.getOfflinePackSizeMb();
            tvStickers.setText("✓ Downloaded (" + String.format("%.1f", size) + " MB)");
            tvStickers.setTextColor(android.graphics.Color.parseColor("#10B981"));
            btnStickers.setText("Delete Pack (Free up " + String.format("%.1f", size) + " MB)");
            btnStickers.setBackgroundColor(android.graphics.Color.parseColor("#DC2626"));
        } else {
            tvStickers.setText("☁️ Streaming Online On-Demand");
            tvStickers.setTextColor(android.graphics.Color.parseColor("#38BDF8"));
            btnStickers.setText("Download Offline Pack (~64 MB)");
            btnStickers.setBackgroundColor(android.graphics.Color.parseColor("#0EA5E9"));
        }

        boolean hasTts = ErrorNotifier.isModelReady(ctx);
        if (hasTts) {
            float musicSizeMb;
            File modelsDir = ErrorNotifier.getModelsDir(ctx);
            if (modelsDir.exists()) {
                // Walks the model directory top-down and adds up only regular files, so
                // directories themselves add nothing; a missing directory reports 0 MB.
                FileTreeWalk treeWalk = FilesKt.walk(modelsDir, FileWalkDirection.TOP_DOWN);
                Iterator<File> it = treeWalk.iterator();
                long sizeBytes = 0;
                while (it.hasNext()) {
                    File f = (File) it.next();
                    if (f.isFile()) {
                        sizeBytes += f.length();
                    }
                }
                musicSizeMb = sizeBytes / (1024f * 1024f);
            } else {
                musicSizeMb = 0f;
            }
            tvVoice.setText("✓ Installed (" + String.format("%.1f", musicSizeMb) + " MB)");
            tvVoice.setTextColor(android.graphics.Color.parseColor("#10B981"));
            btnVoice.setText("Delete Voice Model (Free up " + String.format("%.1f", musicSizeMb) + " MB)");
            btnVoice.setBackgroundColor(android.graphics.Color.parseColor("#DC2626"));
        } else {
            tvVoice.setText("📢 Native System TTS Active (0 MB)");
            tvVoice.setTextColor(android.graphics.Color.parseColor("#38BDF8"));
            btnVoice.setText("Download Voice Model (~21 MB)");
            btnVoice.setBackgroundColor(android.graphics.Color.parseColor("#0EA5E9"));
        }

        String stickers = hasStickers ? "Stickers: Offline" : "Stickers: Streaming";
        String voice = hasTts ? "Voice: Piper AI" : "Voice: System TTS";
        // The binding is checked because the dialog can outlive the fragment's view.
        FragmentSettingsBinding b = sf.binding;
        if (b != null && b.tvStorageDownloadsSubtitle != null) {
            b.tvStorageDownloadsSubtitle.setText(stickers + " \u2022 " + voice);
        }
    }

    public static final void bindSupportFormType(Ref.ObjectRef selectedType, SettingsFragment fragment, int accent, DialogSupportFormBinding binding2, String type) {
        // The chosen type is stored first, so even a type not listed below ends up in the shared
        // holder.
        selectedType.element = type;
        int secondary = ContextCompat.getColor(fragment.requireContext(), R.color.chat_text_secondary);

        // The accent colour is passed as both the selected text colour and the selected background
        // colour; only the chip whose label equals type is drawn as selected.
        styleChip(accent, secondary, fragment, accent, binding2.chipBug, binding2.tvChipBugText, type.equals("Bug Report"));
        styleChip(accent, secondary, fragment, accent, binding2.chipComplaint, binding2.tvChipComplaintText, type.equals("Complaint"));
        styleChip(accent, secondary, fragment, accent, binding2.chipSuggestion, binding2.tvChipSuggestionText, type.equals("Suggestion"));
        styleChip(accent, secondary, fragment, accent, binding2.chipDeletion, binding2.tvChipDeletionText, type.equals("Account Deletion"));

        String hint;
        switch (type) {
            case "Bug Report":
                hint = "Please describe the bug, where it occurred, and steps to reproduce...";
                break;
            case "Complaint":
                hint = "Tell us what went wrong or how we can resolve your complaint...";
                break;
            case "Suggestion":
                hint = "Share your feedback, idea, or feature request for GlobalChat 365...";
                break;
            case "Account Deletion":
                hint = "Please specify your reason for requesting permanent account deletion...";
                break;
            // An unknown type leaves all four chips unselected and returns before changing the
            // hint.
            default:
                return;
        }
        binding2.etSupportMessage.setHint(hint);
    }

    // Dismisses the dialog and launches the request for the current user in the view lifecycle scope
    public static final void dismissAndSubmit(Dialog dialog, SettingsFragment fragment, String message) {
        // The dialog is closed before the request starts, and the job runs in the view lifecycle
        // scope, so it is cancelled if the view is destroyed.
        dialog.dismiss();
        String userId = fragment.repository.getUserId();
        // A missing user id is sent as an empty string.
        String safeUserId = userId == null ? "" : userId;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new PulseSuspendTask(safeUserId, (Object) message, fragment, (byte) 18));
    }

    // Locks the dialog buttons and launches the code verification for the current user
    public static final void submitVerificationCode(AppCompatButton button, AppCompatButton otherButton, TextView errorText,
                                                    SettingsFragment fragment, String phone, Dialog dialog, String code) {
        // Both buttons are disabled and the old error hidden before the request is launched, which
        // blocks a second tap while it runs.
        button.setEnabled(false);
        otherButton.setEnabled(false);
        errorText.setVisibility(View.GONE);
        String userId = fragment.repository.getUserId();
        String safeUserId = userId == null ? "" : userId;
        // Launched in the fragment's own lifecycle scope, so unlike dismissAndSubmit it keeps
        // running after the view is destroyed and stops only with the fragment; the suspend call
        // receives the dialog, both buttons and the error label.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> OtpVerificationCoroutineKt.requestEmailChange(fragment, safeUserId, phone, code, dialog, button, otherButton, errorText, cont));
    }

    public static final TextView createLanguageChip(Ref.ObjectRef currentLangCode, Ref.ObjectRef rebuildGridFn, Context context, FragmentSettingsBinding binding, CallLanguageOption lang) {
        // A language is highlighted only when the stored code equals its code ignoring case and
        // the stored code is not "ask_every_time".
        boolean isSelected = !StringsKt.equals((String) currentLangCode.element, "ask_every_time", true) && StringsKt.equals(lang.getCode(), (String) currentLangCode.element, true);
        float density = context.getResources().getDisplayMetrics().density;

        TextView chip = new TextView(context);
        // Width 0 with weight 1 lets two chips share a row equally; the height is a fixed 40 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (40 * density), 1f);
        chip.setLayoutParams(params);
        // 17 is Gravity.CENTER, the horizontal and vertical centre flags combined.
        chip.setGravity(17);
        int hPad = (int) (8 * density);
        chip.setPadding(hPad, 0, hPad, 0);
        chip.setSingleLine(true);
        chip.setEllipsize(TextUtils.TruncateAt.END);
        chip.setTextSize(12.5f);
        chip.setText(lang.getFlagEmoji() + " " + lang.getName() + " (" + lang.getNativeName() + ")");

        if (isSelected) {
            chip.setBackgroundResource(R.drawable.bg_ai_chip_active);
            chip.setTextColor(ContextCompat.getColor(context, R.color.white));
            chip.setTypeface((Typeface) null, Typeface.BOLD);
        } else {
            chip.setBackgroundResource(R.drawable.bg_ai_chip_inactive);
            chip.setTextColor(ContextCompat.getColor(context, R.color.chat_text_primary));
            chip.setTypeface((Typeface) null, Typeface.NORMAL);
        }

        chip.setClickable(true);
        chip.setFocusable(true);
        // Each chip's listener shares the two holders, so clicking it can update the selection and
        // redraw the grid through rebuildGridFn.
        chip.setOnClickListener(new SettingsClickHandler(rebuildGridFn, currentLangCode, context, binding, lang));
        return chip;
    }

    public static final void selectCallLanguage(Ref.ObjectRef currentLangCode, Context context, FragmentSettingsBinding binding, String code, String name, String nativeName) {
        // The in-memory holder is updated before saving, so chips redrawn right after already see
        // the new code.
        currentLangCode.element = code;
        AiCallHelper.saveCallLanguage(context, code, name);
        if (code.equalsIgnoreCase("ask_every_time")) {
            ErrorNotifier.showToast(context, "Call language: Ask Every Time \u2753", ToastType.INFO);
        } else {
            ErrorNotifier.showToast(context, "Default call language: " + name + " " + nativeName, ToastType.INFO);
        }
        // Only the shortcut chip is restyled here; the grid chips change when the grid is rebuilt.
        updateAskEveryTimeChip(currentLangCode, binding, context);
    }

    public static final void renderCallLanguageGrid(FragmentSettingsBinding binding, Context context,
                                                    List<CallLanguageOption> options,
                                                    Ref.ObjectRef currentLangCode,
                                                    Ref.ObjectRef rebuildGridFn, String query) {
        // All rows are removed first, so each call redraws the grid from scratch and never adds to
        // old rows.
        binding.layoutCallLanguagesGrid.removeAllViews();
        updateAskEveryTimeChip(currentLangCode, binding, context);

        float density = context.getResources().getDisplayMetrics().density;
        // The query is trimmed and lowercased, and each language's name, native name and code are
        // lowercased, so the match ignores case; an empty query shows the full list without
        // copying it.
        String filter = StringsKt.trim(query).toString().toLowerCase(Locale.ROOT);

        List<CallLanguageOption> filtered;
        if (filter.length() != 0) {
            Iterable<CallLanguageOption> source = options;
            filtered = new ArrayList<>();

            for (Object element : source) {
                CallLanguageOption lang = (CallLanguageOption) element;
                String name = lang.getName().toLowerCase(Locale.ROOT);
                boolean matches = StringsKt.contains(name, filter, false)
                        || StringsKt.contains(lang.getNativeName().toLowerCase(Locale.ROOT), filter, false)
                        || StringsKt.contains(lang.getCode().toLowerCase(Locale.ROOT), filter, false);
                if (matches) {
                    filtered.add(lang);
                }
            }
        } else {
            filtered = options;
        }

        int step = filtered.size() - 1;
        // This is the last even index in 0..size-1, so one row is built per pair: 5 languages give
        // rows at 0, 2 and 4, 6 languages the same rows, and an empty list gives -1 and no rows.
        int progression = ProgressionUtilKt.getProgressionLastElement(0, step, 2);
        if (progression >= 0) {
            int i = 0;
            while (true) {
                LinearLayout row = new LinearLayout(context);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = (int) (8 * density);
                row.setLayoutParams(rowParams);
                row.setOrientation(LinearLayout.HORIZONTAL);

                CallLanguageOption firstLang = filtered.get(i);
                row.addView(createLanguageChip(currentLangCode, rebuildGridFn, context, binding, firstLang));

                int second = i + 1;
                if (second < filtered.size()) {
                    CallLanguageOption secondLang = filtered.get(second);
                    View secondChip = createLanguageChip(currentLangCode, rebuildGridFn, context, binding, secondLang);
                    LinearLayout.LayoutParams chipParams = (LinearLayout.LayoutParams) secondChip.getLayoutParams();
                    // The second chip's existing layout params are changed in place to add the 8
                    // dp gap between the two chips.
                    chipParams.setMarginStart((int) (8 * density));
                    row.addView(secondChip);
                } else {
                    // An odd final language is paired with an invisible spacer of equal weight, so
                    // it keeps half the row width instead of stretching across it.
                    View spacer = new View(context);
                    LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, 1, 1f);
                    spacerParams.setMarginStart((int) (8 * density));
                    spacer.setLayoutParams(spacerParams);
                    row.addView(spacer);
                }

                binding.layoutCallLanguagesGrid.addView(row);

                // Stops after the row starting at the last pair index, so i never passes the end
                // of the list.
                if (i == progression) {
                    return;
                }
                i += 2;
            }
        }
    }

    public static final void highlightGenderChip(Context context, TextView selected, List<? extends TextView> allChips) {
        for (TextView chip : allChips) {
            // TextView does not override equals, so this is a reference check and exactly the chip
            // passed in is highlighted.
            if (Objects.equals(chip, selected)) {
                chip.setBackgroundResource(R.drawable.bg_ai_chip_active);
                chip.setTextColor(ContextCompat.getColor(context, R.color.white));
                chip.setTypeface((Typeface) null, Typeface.BOLD);
            } else {
                chip.setBackgroundResource(R.drawable.bg_ai_chip_inactive);
                chip.setTextColor(ContextCompat.getColor(context, R.color.chat_text_primary));
                chip.setTypeface((Typeface) null, Typeface.NORMAL);
            }
        }
    }

    public static final void updateAskEveryTimeChip(Ref.ObjectRef currentLangCode, FragmentSettingsBinding binding, Context context) {
        // Case-insensitive, so a stored "ASK_EVERY_TIME" also lights the shortcut chip.
        if (StringsKt.equals((String) currentLangCode.element, "ask_every_time", true)) {
            binding.chipCallLangAskEveryTime.setBackgroundResource(R.drawable.bg_ai_chip_active);
            binding.chipCallLangAskEveryTime.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.chipCallLangAskEveryTime.setTypeface((Typeface) null, Typeface.BOLD);
        } else {
            binding.chipCallLangAskEveryTime.setBackgroundResource(R.drawable.bg_ai_chip_inactive);
            binding.chipCallLangAskEveryTime.setTextColor(ContextCompat.getColor(context, R.color.chat_text_primary));
            binding.chipCallLangAskEveryTime.setTypeface((Typeface) null, Typeface.NORMAL);
        }
    }

    public static final void updateVideoQualityLabel(SharedPreferences prefs, SettingsFragment fragment) {
        // Missing preferences fall back to the "720p" preset id; the label shows the preset's
        // title from fromId.
        String savedQuality = prefs.getString("pref_video_quality", "720p");
        VideoQualityPreset preset = VideoQualityPreset.Companion.fromId(savedQuality);
        fragment.getBinding().tvActiveVideoQuality.setText(preset.getTitle() + " \u2192");
    }

    public static final void styleChip(int selectedTextColor, int unselectedTextColor, SettingsFragment fragment, int selectedBgColor, View background, TextView text, boolean isSelected) {
        if (isSelected) {
            float density = fragment.getResources().getDisplayMetrics().density;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(12 * density);
            // The selected background is the same colour at alpha 28 of 255, about 11% opacity,
            // with a full-colour 1.5 dp stroke around it.
            drawable.setColor(ColorUtils.setAlphaComponent(selectedBgColor, 28));
            drawable.setStroke((int) (1.5f * density), selectedBgColor);
            background.setBackground(drawable);
        } else {
            background.setBackgroundResource(R.drawable.bg_support_chip_unselected);
        }

        // Text colour and weight follow the same flag as the background, so a chip is never bold
        // without also being filled.
        text.setTextColor(isSelected ? selectedTextColor : unselectedTextColor);
        text.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
    }

}
