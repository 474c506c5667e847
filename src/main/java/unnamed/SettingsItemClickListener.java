/*
 * Handles clicks on the settings screen. One listener class is attached to many views, and the
 * action byte fixed at construction picks what a click does: toggling a switch, paging, starting
 * activities, copying text, or building whole dialogs and sheets in code. Each branch works
 * through the stored SettingsFragment for its context, binding, repository, fragment managers and
 * helpers. Most branches call requireContext(), which throws if the fragment has no context when
 * the click arrives. Buttons inside the built dialogs get their own byte-selected listeners, and
 * the support sheet reuses this class with actions 16, 18 and 19.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Ref;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogSupportFormBinding;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;
import com.melroza.gc365.ui.activities.DonateCoffeeActivity;
import com.melroza.gc365.ui.activities.EditProfileActivity;
import com.melroza.gc365.ui.activities.MutedUsersActivity;

import java.util.concurrent.CancellationException;

public final class SettingsItemClickListener implements View.OnClickListener {
    /**
     * Values 0 to 21 each have a case below. Any other byte, negatives included, opens the support
     * form in the default branch.
     */
    public final byte action;
    public final SettingsFragment fragment;

    public SettingsItemClickListener(SettingsFragment settingsFragment, byte b) {
        this.action = b;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte action = this.action;
        SettingsFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Flips the binding's switch, so a click on this view acts like a tap on the
                // switch itself.
                fragment.getBinding().switchShowCitySettings.toggle();
                return;
            case 1:
                fragment.navigateToPage(5, "HELP");
                return;
            case 2:
                // Cases 2, 7, 13 and 15 each start one screen of the app with an explicit Intent
                // built from requireContext().
                fragment.startActivity(new Intent(fragment.requireContext(), AppLockSetupActivity.class));
                return;
            case 3: {
                Context requireContext = fragment.requireContext();
                // Opens the Change Password dialog (MultiActionClickListener action 15) for the
                // stored session token; without one it asks the user to log in with a password.
                new MultiActionClickListener(new Ref.ObjectRef(), new ChatRepository(requireContext).getAuthToken(), requireContext, "").onClick(null);
                return;
            }
            case 4: {
                Intent intent = new Intent(fragment.requireContext(), EditProfileActivity.class);
                // The OPEN_CHANGE_PHONE extra set to true is the only difference from case 13,
                // which starts the same activity without it.
                intent.putExtra("OPEN_CHANGE_PHONE", true);
                fragment.startActivity(intent);
                return;
            }
            case 5: {
                // repository must be assigned before this click. Otherwise
                // throwUninitializedPropertyAccessException throws with the property name, and the
                // throw after it is never reached.
                ChatRepository chatRepository = fragment.repository;
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                final String vipTheme = chatRepository.getVipTheme();
                final int textColor = ChatThemes.getTextColor(fragment.requireContext(), vipTheme);
                // Blank, "classic" and "default" (in any letter case) count as no custom theme;
                // "Classic" gives false and any other non-blank name gives true. Only the Cancel
                // button's background depends on this. Continue always takes the theme's highlight
                // color and gradient.
                final boolean hasCustomTheme = (StringsKt.isBlank(vipTheme) || vipTheme.equalsIgnoreCase("classic") || vipTheme.equalsIgnoreCase("default")) ? false : true;
                final LinearLayout linearLayout = new LinearLayout(fragment.requireContext());
                // Builds the dialog in code. It is a vertical card (orientation 1 is VERTICAL),
                // padded 24dp on every side, holding a centered title (gravity 17 is CENTER), the
                // email field and a row of two buttons.
                linearLayout.setOrientation(1);
                linearLayout.setBackgroundResource(R.drawable.bg_custom_dialog_card);
                int dpToPx = fragment.dpToPx(24);
                linearLayout.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                TextView textView = new TextView(fragment.requireContext());
                textView.setText("Change Email Address");
                textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.chat_text_primary));
                textView.setTextSize(18.0f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(17);
                linearLayout.addView(textView);
                TextInputLayout textInputLayout = new TextInputLayout(fragment.requireContext(), null, R.attr.textInputOutlinedStyle);
                textInputLayout.setHint("New Email Address");
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the field spans the card's width
                // and takes its own height, 18dp below the title.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.topMargin = fragment.dpToPx(18);
                textInputLayout.setLayoutParams(layoutParams);
                float cornerRadius = fragment.dpToPx(12);
                // The same 12dp radius on all four corners rounds the outlined box evenly. The
                // stroke and hint use the theme's text color so the field matches the chosen
                // theme.
                textInputLayout.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                textInputLayout.setBoxStrokeColor(textColor);
                textInputLayout.setHintTextColor(ColorStateList.valueOf(textColor));
                final TextInputEditText textInputEditText2 = new TextInputEditText(fragment.requireContext());
                // Input type 33 is text (1) with its email-address variant (32), so the keyboard
                // offers the @ key.
                textInputEditText2.setInputType(33);
                textInputEditText2.setTextSize(15.0f);
                textInputEditText2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.chat_text_primary));
                // TextInputLayout draws its hint and outline around an EditText child, so the
                // field goes inside it rather than straight into the card.
                textInputLayout.addView(textInputEditText2);
                linearLayout.addView(textInputLayout);
                LinearLayout linearLayout2 = new LinearLayout(fragment.requireContext());
                linearLayout2.setOrientation(0);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams2.topMargin = fragment.dpToPx(20);
                linearLayout2.setLayoutParams(layoutParams2);
                AppCompatButton appCompatButton = new AppCompatButton(fragment.requireContext());
                appCompatButton.setText("Cancel");
                appCompatButton.setAllCaps(false);
                appCompatButton.setTextSize(15.0f);
                appCompatButton.setTypeface(Typeface.DEFAULT_BOLD);
                appCompatButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.chat_text_secondary));
                if (hasCustomTheme) {
                    appCompatButton.setBackground(ChatThemes.createPanelBackground(fragment.requireContext(), vipTheme, 12.0f));
                } else {
                    appCompatButton.setBackgroundResource(R.drawable.bg_custom_dialog_secondary_btn);
                }
                // Orientation 0 makes the row HORIZONTAL. With width 0 and weight 1.0 each, the
                // two 44dp buttons split the row equally, with an 8dp end margin here and an 8dp
                // start margin on Continue making a 16dp gap.
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, fragment.dpToPx(44), 1.0f);
                layoutParams3.setMarginEnd(fragment.dpToPx(8));
                appCompatButton.setLayoutParams(layoutParams3);
                AppCompatButton appCompatButton2 = new AppCompatButton(fragment.requireContext());
                appCompatButton2.setText("Continue");
                appCompatButton2.setAllCaps(false);
                appCompatButton2.setTextSize(15.0f);
                appCompatButton2.setTypeface(Typeface.DEFAULT_BOLD);
                appCompatButton2.setTextColor(ChatThemes.getHighlightColor(fragment.requireContext(), vipTheme));
                appCompatButton2.setBackground(ChatThemes.createGradientBackground(fragment.requireContext(), vipTheme, 12.0f));
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, fragment.dpToPx(44), 1.0f);
                layoutParams4.setMarginStart(fragment.dpToPx(8));
                appCompatButton2.setLayoutParams(layoutParams4);
                linearLayout2.addView(appCompatButton);
                linearLayout2.addView(appCompatButton2);
                linearLayout.addView(linearLayout2);
                Context dialogContext = fragment.requireContext();
                final Dialog dialog = new Dialog(dialogContext);
                // Feature 1 is FEATURE_NO_TITLE and must be requested before setContentView. The
                // transparent ColorDrawable lets the card's own background show. The window width
                // is 88% of the screen width, so 1080px gives 950px, and it is set only when
                // getWindow() returns one.
                dialog.requestWindowFeature(1);
                dialog.setContentView(linearLayout);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setLayout((int) (dialogContext.getResources().getDisplayMetrics().widthPixels * 0.88d), -2);
                }
                // The listeners are attached only after the dialog exists because both take it as
                // a constructor argument. Continue also receives the email field, its layout and
                // the fragment.
                appCompatButton.setOnClickListener(new DialogDismissListener(dialog, (byte) 17));
                appCompatButton2.setOnClickListener(new ViewClickHandler(textInputEditText2, textInputLayout, dialog, fragment, (byte) 6));
                dialog.show();
                return;
            }
            case 6:
                new ConfirmDialog().show(fragment.getParentFragmentManager(), "HiddenPostsBottomSheet");
                return;
            case 7:
                fragment.startActivity(new Intent(fragment.requireContext(), MutedUsersActivity.class));
                return;
            case 8: {
                Context requireContext = fragment.requireContext();
                // Shows a confirmation whose confirm action is ConfirmActionListener with selector
                // 1. Case 10 uses selector 0 and passes true instead of false for the flag before
                // it.
                ErrorNotifier.showConfirmationDialog(requireContext, "Clean Cache & Restart", "This will clean all temporary cached images and force restart the app.", "Clean & Restart", "Cancel", R.drawable.ic_lock_check_green, false, new ConfirmActionListener(fragment, (byte) 1));
                return;
            }
            case 9: {
                LinearLayout linearLayout = new LinearLayout(fragment.requireContext());
                linearLayout.setOrientation(1);
                linearLayout.setBackgroundResource(R.drawable.bg_custom_dialog_card);
                // Unlike case 5, this dialog converts dp by multiplying by the display density and
                // truncating to int. For example, 24dp at density 1.33 gives 31px, not 32.
                linearLayout.setPadding((int) (linearLayout.getResources().getDisplayMetrics().density * 24.0f),
                        (int) (linearLayout.getResources().getDisplayMetrics().density * 24.0f),
                        (int) (linearLayout.getResources().getDisplayMetrics().density * 24.0f),
                        (int) (24.0f * linearLayout.getResources().getDisplayMetrics().density));
                TextView textView = new TextView(fragment.requireContext());
                textView.setText("Log Out");
                textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.chat_text_primary));
                textView.setTextSize(18.0f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(17);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.bottomMargin = (int) (16.0f * textView.getResources().getDisplayMetrics().density);
                textView.setLayoutParams(layoutParams);
                linearLayout.addView(textView);
                AppCompatButton appCompatButton = new AppCompatButton(fragment.requireContext());
                appCompatButton.setText("\ud83d\udcf1 Log Out of This Device");
                appCompatButton.setAllCaps(false);
                appCompatButton.setTextSize(15.0f);
                appCompatButton.setTypeface(Typeface.DEFAULT_BOLD);
                appCompatButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.danger_red));
                appCompatButton.setBackgroundResource(R.drawable.bg_custom_dialog_secondary_btn);
                // Each log-out button spans the full width, is 48dp tall and has an 8dp bottom
                // margin. Cancel, the last child, has no margin.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1,
                        (int) (appCompatButton.getResources().getDisplayMetrics().density * 48.0f));
                layoutParams2.bottomMargin = (int) (appCompatButton.getResources().getDisplayMetrics().density * 8.0f);
                appCompatButton.setLayoutParams(layoutParams2);
                linearLayout.addView(appCompatButton);
                AppCompatButton appCompatButton2 = new AppCompatButton(fragment.requireContext());
                appCompatButton2.setText("\ud83c\udf10 Log Out of All Devices");
                appCompatButton2.setAllCaps(false);
                appCompatButton2.setTextSize(15.0f);
                appCompatButton2.setTypeface(Typeface.DEFAULT_BOLD);
                appCompatButton2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.danger_red));
                appCompatButton2.setBackgroundResource(R.drawable.bg_custom_dialog_secondary_btn);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1,
                        (int) (appCompatButton2.getResources().getDisplayMetrics().density * 48.0f));
                layoutParams3.bottomMargin = (int) (8.0f * appCompatButton2.getResources().getDisplayMetrics().density);
                appCompatButton2.setLayoutParams(layoutParams3);
                linearLayout.addView(appCompatButton2);
                AppCompatButton appCompatButton3 = new AppCompatButton(fragment.requireContext());
                appCompatButton3.setText("Cancel");
                appCompatButton3.setAllCaps(false);
                appCompatButton3.setTextSize(15.0f);
                appCompatButton3.setTypeface(Typeface.DEFAULT_BOLD);
                appCompatButton3.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.chat_text_secondary));
                appCompatButton3.setBackgroundResource(R.drawable.bg_search_pill);
                appCompatButton3.setLayoutParams(new LinearLayout.LayoutParams(-1,
                        (int) (48.0f * appCompatButton3.getResources().getDisplayMetrics().density)));
                linearLayout.addView(appCompatButton3);
                Context dialogContext = fragment.requireContext();
                Dialog dialog = new Dialog(dialogContext);
                dialog.requestWindowFeature(1);
                dialog.setContentView(linearLayout);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setLayout((int) (dialogContext.getResources().getDisplayMetrics().widthPixels * 0.88d), -2);
                }
                // Both log-out buttons use one listener class bound to the same dialog. Selector 0
                // is the this-device button and 1 the all-devices button, and Cancel uses
                // DialogDismissListener with selector 18.
                appCompatButton.setOnClickListener(new LogoutOptionListener(dialog, fragment, (byte) 0));
                appCompatButton2.setOnClickListener(new LogoutOptionListener(dialog, fragment, (byte) 1));
                appCompatButton3.setOnClickListener(new DialogDismissListener(dialog, (byte) 18));
                dialog.show();
                return;
            }
            case 10: {
                Context requireContext3 = fragment.requireContext();
                ErrorNotifier.showConfirmationDialog(requireContext3, "Are you sure? All your data will be permanently deleted.", "This action will permanently wipe your account, direct messages, uploaded media, pulses, and community posts from our servers. This action is immediate and cannot be recovered under any circumstances.\n\nYour username will be locked for 30 days and cannot be reused immediately.\n\nUpon clicking Delete Forever, a 6-digit security code will be dispatched to your registered email address.", "Delete Forever", "Cancel", R.drawable.ic_lock_check_green, true, new ConfirmActionListener(fragment, (byte) 0));
                return;
            }
            case 11:
                fragment.navigateToPage(6, "GLOBALAI SETTINGS");
                return;
            case 12: {
                // Uses getContext() rather than requireContext(), so a click while the fragment
                // has no context does nothing instead of throwing.
                final Context context = fragment.getContext();
                if (context != null) {
                    final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_storage_addons_manager, (ViewGroup) null);
                    final TextView textView2 = (TextView) inflate.findViewById(R.id.tvStickersStatusBadge);
                    final MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btnStickersAction);
                    final TextView textView3 = (TextView) inflate.findViewById(R.id.tvVoiceModelStatusBadge);
                    final MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.btnVoiceModelAction);
                    ImageButton btnCloseStorageSheet = (ImageButton) inflate.findViewById(R.id.btnCloseStorageSheet);
                    // The sheet is an AlertDialog holding the inflated layout. Its window
                    // background is made transparent so the layout's own background shows.
                    final AlertDialog create = new AlertDialog.Builder(context).setView(inflate).create();
                    Window window2 = create.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // Fills the two status badges and action buttons once before the dialog is
                    // shown. The two action listeners then get the same four views, context and
                    // fragment, and differ only in selector: 0 for the stickers button and 1 for
                    // the voice model button.
                    SettingsFragment.updateStorageStatus(context, textView2, materialButton, textView3, materialButton2, fragment);
                    materialButton.setOnClickListener(new AddonDialogClickListener(context, textView2, materialButton, textView3, materialButton2, fragment, (byte) 0));
                    materialButton2.setOnClickListener(new AddonDialogClickListener(context, textView2, materialButton, textView3, materialButton2, fragment, (byte) 1));
                    btnCloseStorageSheet.setOnClickListener(new DismissClickListener(create, (byte) 1));
                    create.show();
                }
                return;
            }
            case 13:
                fragment.startActivity(new Intent(fragment.requireContext(), EditProfileActivity.class));
                return;
            case 14:
                // Uses the child fragment manager, unlike case 6, which shows its dialog through
                // the parent's.
                new TierComparisonBottomSheet().show(fragment.getChildFragmentManager(), "TierComparisonBottomSheetDialog");
                return;
            case 15:
                fragment.startActivity(new Intent(fragment.requireContext(), DonateCoffeeActivity.class));
                return;
            case 16:
                try {
                    // ACTION_VIEW hands the web address to any app that handles it. startActivity
                    // throws when none does, and that failure becomes an info toast that shows the
                    // address instead.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://messenger.example")));
                } catch (Exception e) {
                    if (e instanceof CancellationException) {
                        // A CancellationException is rethrown unchanged so cancellation is not
                        // swallowed as an ordinary failure.
                        throw (CancellationException) e;
                    }
                    ErrorNotifier.showToastForFragment(fragment, "Visit https://messenger.example", ToastType.INFO);
                }
                return;
            case 17: {
                // soundLabels and soundKeys are parallel arrays: the item tapped at index i pairs
                // with soundKeys[i], so the fourth label pairs with "tap". DialogClickListener
                // receives only the keys, so position alone links a label to its sound, and both
                // arrays must keep the same length and order.
                String[] soundLabels = {"\ud83d\udcac Message Pop (Sent Messages)",
                        "\ud83d\udd14 Harmonic Bell (Incoming Messages)",
                        "\ud83c\udf99\ufe0f Record Cue (Voice Note Start)",
                        "\ud83d\udd18 Micro Tap (Tactile Controls)",
                        "\u2764\ufe0f Reaction Burst (Emoji Reactions)",
                        "\ud83d\udcde Encrypted Ring (Incoming Call Alert)",
                        "\u26a1 Fast Laser (Unsend & Fast Actions)",
                        "\ud83d\udca7 Water Droplet (Attachment & Drop)"};
                String[] soundKeys = {"pop", "chime", "record", "tap", "burst", "ring", "laser", "drop"};
                Context requireContext = fragment.requireContext();
                SoundEffectsManager soundManager = SoundEffectsManager.Companion.getInstance(requireContext);
                new AlertDialog.Builder(fragment.requireContext()).setTitle("\ud83c\udfb5 Audition Sound Library")
                        .setItems((CharSequence[]) soundLabels, new DialogClickListener(soundKeys, soundManager, (byte) 5)).setPositiveButton("Done", null).show();
                return;
            }
            case 18:
                // The arguments are the clip label, the text copied and the toast shown after
                // copying. The support sheet reuses cases 18 and 19 for its copy buttons.
                fragment.copyToClipboard("Support Email", "info@messenger.example", "Support email copied to clipboard! (info@messenger.example)");
                return;
            case 19:
                fragment.copyToClipboard("Website Link", "https://messenger.example", "Website link copied! (https://messenger.example)");
                return;
            case 20:
                // Cases 20 and 21 open the same notification mode dialog and differ only in the
                // boolean passed.
                fragment.showNotificationModeDialog(false);
                return;
            case 21:
                fragment.showNotificationModeDialog(true);
                return;
            default: {
                // Reached by every byte without a case above. Builds the support sheet from a view
                // binding. The theme test matches case 5, so a custom theme restyles the Send and
                // Cancel buttons.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireContext());
                final DialogSupportFormBinding inflate2 = DialogSupportFormBinding.inflate(fragment.getLayoutInflater());
                bottomSheetDialog.setContentView(inflate2.getRoot());
                ChatRepository chatRepository3 = fragment.repository;
                if (chatRepository3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                final String vipTheme2 = chatRepository3.getVipTheme();
                final int textColor2 = ChatThemes.getTextColor(fragment.requireContext(), vipTheme2);
                if (!StringsKt.isBlank(vipTheme2) && !vipTheme2.equalsIgnoreCase("classic") && !vipTheme2.equalsIgnoreCase("default")) {
                    inflate2.btnSendSupport.setBackground(ChatThemes.createGradientBackground(fragment.requireContext(), vipTheme2, 14.0f));
                    inflate2.btnSendSupport.setTextColor(ChatThemes.getHighlightColor(fragment.requireContext(), vipTheme2));
                    inflate2.btnCancelSupport.setBackground(ChatThemes.createPanelBackground(fragment.requireContext(), vipTheme2, 14.0f));
                }
                ChatRepository chatRepository4 = fragment.repository;
                // Each repository read repeats the assignment check from case 5.
                if (chatRepository4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                final String username = chatRepository4.getUsername();
                ChatRepository chatRepository5 = fragment.repository;
                if (chatRepository5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                final String fullName = chatRepository5.getFullName();
                String supportLabel;
                // Shows the full name only when it adds something. Username user1 with full name
                // "Full Name" gives "@user1 (Full Name)", while a blank full name or one equal to
                // the username gives "@user1".
                if (!StringsKt.isBlank(fullName) && !fullName.equals(username)) {
                    supportLabel = "@" + username + " (" + fullName + ")";
                } else {
                    supportLabel = "@".concat(username);
                }
                inflate2.tvSupportUsername.setText(supportLabel);
                // One mutable holder for the chosen type, starting at "Bug Report". The same
                // object goes to all four chip listeners and to the Send listener, so a value a
                // chip stores there is what Send sees. bindSupportFormType marks the default
                // before any chip is tapped.
                final Ref.ObjectRef selectedType = new Ref.ObjectRef();
                selectedType.element = "Bug Report";
                SettingsFragment.bindSupportFormType(selectedType, fragment, textColor2, inflate2, "Bug Report");
                inflate2.chipBug.setOnClickListener(new SupportChipClickListener(selectedType, fragment, textColor2, inflate2, (byte) 0));
                inflate2.chipComplaint.setOnClickListener(new SupportChipClickListener(selectedType, fragment, textColor2, inflate2, (byte) 1));
                inflate2.chipSuggestion.setOnClickListener(new SupportChipClickListener(selectedType, fragment, textColor2, inflate2, (byte) 2));
                inflate2.chipDeletion.setOnClickListener(new SupportChipClickListener(selectedType, fragment, textColor2, inflate2, (byte) 3));
                inflate2.btnCloseSupport.setOnClickListener(new VoiceFxCloseListener(bottomSheetDialog, (byte) 7));
                inflate2.btnCancelSupport.setOnClickListener(new VoiceFxCloseListener(bottomSheetDialog, (byte) 8));
                // These reuse this class for the site link (16) and the two copy actions (18, 19),
                // so they behave like the rows elsewhere on the screen.
                inflate2.btnSupportWebLink.setOnClickListener(new SettingsItemClickListener(fragment, (byte) 16));
                inflate2.btnCopySupportNumber.setOnClickListener(new SettingsItemClickListener(fragment, (byte) 18));
                inflate2.btnCopyWebUrlInDialog.setOnClickListener(new SettingsItemClickListener(fragment, (byte) 19));
                // Send receives the binding, the shared type holder, the sheet, the fragment, and
                // the username and full name read above.
                inflate2.btnSendSupport.setOnClickListener(new DialogActionListener(inflate2, selectedType, bottomSheetDialog, fragment, username, fullName));
                bottomSheetDialog.show();
                return;
            }
        }
    }
}
