/*
 * Routes a view click to one of seventeen unrelated UI actions chosen by a byte code, so one
 * listener class serves text entry dialogs, a birth-date picker, a call screen launch, chat list
 * rows, sticker panels, hidden posts, message rows, audio speed cycling and two dialogs built
 * entirely in code. Every constructor stores three objects and an action code, and onClick
 * switches on that code and casts the three slots to the types its branch expects. Several
 * branches change state owned by the adapter or controller they were given, such as playback speed
 * or sticker favorites. The two dialog branches attach further listeners of sibling classes to the
 * buttons they create.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.api.FollowUserItem;
import com.melroza.gc365.api.HiddenPostItem;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.databinding.ItemHiddenPostBinding;
import com.melroza.gc365.stickers.StickerItem;
import com.melroza.gc365.stickers.StickerManager;
import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.ui.activities.ChatActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;
import unnamed.ConversationListAdapter.ConversationViewHolder;

public final class MultiActionClickListener implements View.OnClickListener{

    /**
     * The three slots have no fixed meaning; each branch of onClick casts them to its own types,
     * so a constructor call whose objects do not match the chosen actionType fails with
     * ClassCastException only when the view is clicked.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    // Selects which action onClick performs
    public final byte actionType;

    /**
     * Fixes the action to 15, the change-password dialog, storing the holder of any dialog already
     * open, the session token and the context in that slot order.
     */
    public MultiActionClickListener(Ref.ObjectRef dialogHolder, String sessionToken, Context context, String extra) {
        this.actionType = 15;
        this.firstArg = dialogHolder;
        this.secondArg = sessionToken;
        this.thirdArg = context;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType){
            case 0:
                EditText editText = (EditText) this.firstArg;
                Dialog dialog = (Dialog) this.secondArg;
                Function1 onPinSet = (Function1) this.thirdArg;
                // Leading and trailing whitespace is stripped before the value is handed on, and
                // the dialog is dismissed first so the callback runs with it already closed.
                String pin = StringsKt.trim(editText.getText().toString()).toString();
                dialog.dismiss();
                onPinSet.invoke(pin);
                break;
            case 1:
                AuthActivity activity = (AuthActivity) this.secondArg;
                Ref.ObjectRef dialogExportHolder2 = (Ref.ObjectRef) this.thirdArg;
                EditText etDob2 = (EditText) this.firstArg;
                
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                // Subtracting 13 years from now gives both the picker's starting date and its
                // upper bound j, so the earliest age that can be entered is exactly 13 years.
                calendar.add(java.util.Calendar.YEAR, -13);
                long j = calendar.getTimeInMillis();
                // The same bound j goes to BirthDateSetListener, which also receives the activity,
                // the dialog holder and the date field the chosen date is meant for.
                android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(
                        activity,
                        new BirthDateSetListener((long) j, activity, dialogExportHolder2, etDob2),
                        calendar.get(java.util.Calendar.YEAR),
                        calendar.get(java.util.Calendar.MONTH),
                        calendar.get(java.util.Calendar.DAY_OF_MONTH)
                );
                // Setting the maximum after construction greys out every day later than j, so the
                // user can only move the picker backwards from its initial date.
                datePickerDialog.getDatePicker().setMaxDate(j);
                datePickerDialog.show();
                break;
            case 2:
                ChatActivity chatActivity = (ChatActivity) this.firstArg;
                String currentCallId = (String) this.secondArg;
                String finalCallType = (String) this.thirdArg;
                
                // The call screen is opened for this chat's group with the call id and call type
                // captured when the listener was built, and the starting flag set to false.
                android.content.Intent intent = new android.content.Intent(chatActivity, com.melroza.gc365.ui.activities.GroupCallActivity.class);
                intent.putExtra("extra_group_id", (int) chatActivity.getGroupId());
                intent.putExtra("extra_group_name", chatActivity.chatName);
                intent.putExtra("extra_call_id", currentCallId);
                intent.putExtra("extra_call_type", finalCallType);
                intent.putExtra("extra_is_starting", false);
                chatActivity.startActivity(intent);
                break;
            case 3:
                ConversationListAdapter adapter = (ConversationListAdapter) this.firstArg;
                ConversationViewHolder holder = (ConversationViewHolder) this.secondArg;
                RecentChat recentChat = (RecentChat) this.thirdArg;
                // While any username is selected the adapter is in multi-select mode, so the tap
                // is forwarded to the row root and follows that row's own selection handling
                // instead of opening anything.
                if (!adapter.selectedUsernames.isEmpty()) {
                    holder.binding.getRoot().performClick();
                } else {
                    // Outside selection mode the long-click callback wins when it is set; the
                    // avatar callback runs only when no long-click callback exists.
                    Function1 onItemLongClickLocal = adapter.onItemLongClick;
                    if (onItemLongClickLocal != null) {
                        onItemLongClickLocal.invoke(recentChat);
                    } else {
                        adapter.onAvatarClick.invoke(recentChat);
                    }
                }
                break;
            case 4:
                EmojiPanelController host = (EmojiPanelController) firstArg;
                StickerItem item = (StickerItem) secondArg;
                android.widget.TextView textView = (android.widget.TextView) thirdArg;
                StickerManager stickerManager = host.stickerManager;
                // A stickerManager that was never assigned raises the Kotlin
                // uninitialized-property exception, which always throws, so the toggle below never
                // runs with a null manager.
                if (stickerManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerManager");
                    throw null;
                }
                // toggleFavorite returns the new state, and the label shows the filled star when
                // the sticker is now a favorite and the empty star otherwise.
                boolean isFav = stickerManager.toggleFavorite(item.getId());
                textView.setText(isFav ? "★ Favorited" : "☆ Add to Favorites");
                // Reloading the category only while favorites is showing makes the grid drop or
                // add the toggled sticker at once; any other category is left as it is.
                if (Intrinsics.areEqual(host.selectedCategory, "favorites")) {
                    host.setCategory("favorites");
                }
                break;
            case 5:
                Dialog stickerDialog = (Dialog) firstArg;
                host = (EmojiPanelController) secondArg;
                item = (StickerItem) thirdArg;
                // The preview dialog closes before the sticker is recorded as recent and handed to
                // onStickerSelected, so the host receives the selection with the dialog already
                // gone.
                stickerDialog.dismiss();
                stickerManager = host.stickerManager;
                if (stickerManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerManager");
                    throw null;
                }
                stickerManager.addRecent(item.getId());
                host.onStickerSelected.invoke(item);
                break;
            case 6:
                MultiTypeAdapter2 adapter2 = (MultiTypeAdapter2) firstArg;
                item = (StickerItem) secondArg;
                StickerRowBinding binding2 = (StickerRowBinding) thirdArg;
                // The adapter's parent callback receives the sticker and the row's root
                // FrameLayout, letting the handler anchor what it shows to that row's view.
                StickerClickHandler handlerLocal = (StickerClickHandler) adapter2.callbackParent;
                FrameLayout root2 = binding2.binding.getRoot();
                handlerLocal.invoke(item, root2);
                break;
            case 7:
                EmojiPickerSheet sheet = (EmojiPickerSheet) firstArg;
                item = (StickerItem) secondArg;
                textView = (android.widget.TextView) thirdArg;
                StickerManager stickerManager2 = sheet.stickerManager;
                if (stickerManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerManager");
                    throw null;
                }
                boolean isFav2 = stickerManager2.toggleFavorite(item.getId());
                textView.setText(isFav2 ? "★ Favorited" : "☆ Add to Favorites");
                if (Intrinsics.areEqual(sheet.selectedCategory, "favorites")) {
                    sheet.selectCategory("favorites");
                }
                break;
            case 8:
                stickerDialog = (Dialog) firstArg;
                sheet = (EmojiPickerSheet) secondArg;
                item = (StickerItem) thirdArg;
                // Unlike action 5, this branch only records the sticker as recent after closing
                // the dialog and notifies no selection callback.
                stickerDialog.dismiss();
                StickerManager stickerManager3 = sheet.stickerManager;
                if (stickerManager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerManager");
                    throw null;
                }
                stickerManager3.addRecent(item.getId());
                break;
            case 9:
                adapter2 = (MultiTypeAdapter2) firstArg;
                item = (StickerItem) secondArg;
                StickerRowHolder holder3 = (StickerRowHolder) thirdArg;
                // Same forwarding as action 6, except that the parent callback is cast to a plain
                // two-argument Kotlin function and the root comes from a StickerRowHolder.
                kotlin.jvm.functions.Function2 functionLocal = (kotlin.jvm.functions.Function2) adapter2.callbackParent;
                FrameLayout root3 = holder3.binding.getRoot();
                functionLocal.invoke(item, root3);
                break;
            case 10:
                HiddenPostHolder holder2 = (HiddenPostHolder) this.firstArg;
                MultiTypeAdapter3 adapter3 = (MultiTypeAdapter3) this.secondArg;
                HiddenPostItem item2 = (HiddenPostItem) this.thirdArg;
                ItemHiddenPostBinding binding = holder2.binding;
                // Disabling the button and showing an ellipsis before invoking the callback stops
                // repeated taps from sending the same unhide request twice; this branch never
                // re-enables it.
                binding.btnUnhide.setEnabled(false);
                binding.btnUnhide.setText("...");
                ((Function1) adapter3.items).invoke(item2);
                break;
            case 11:
                MessageAdapter adapter4 = (MessageAdapter) this.firstArg;
                ChatMessage message = (ChatMessage) this.secondArg;
                ReceivedMessageViewHolder holder4 = (ReceivedMessageViewHolder) this.thirdArg;
                // In selection mode a tap on a locked received message toggles its selection like
                // any other row; otherwise the message stays closed and only an informational
                // toast appears.
                if (adapter4.hasSelection()) {
                    adapter4.toggleSelection(message.getId());
                } else {
                    ErrorNotifier.showToast(holder4.binding.getRoot().getContext(), "⏳ This message is locked until the countdown ends.", ToastType.INFO);
                }
                break;
            case 12:
                MessageAdapter adapter5 = (MessageAdapter)this.firstArg;
                ReceivedMessageViewHolder holder5 = (ReceivedMessageViewHolder)this.secondArg;
                String url = (String)this.thirdArg;
                List<Float> options = adapter5.speedOptions;
                // An unknown current speed continues from index 1
                int currentIndex = options.indexOf(Float.valueOf(adapter5.playbackSpeed));
                if (currentIndex < 0) {
                    currentIndex = 1;
                }
                // The next speed is the following entry, wrapping at the end: with four options
                // and the current one at index 3, (3 + 1) % 4 gives index 0. The options list must
                // not be empty, because a size of 0 makes the modulo throw ArithmeticException.
                adapter5.playbackSpeed = options.get((currentIndex + 1) % options.size());
                // Speeds with no label in speedLabels fall back to the number followed by x, so a
                // speed of 1.5 with no label shows 1.5x.
                String label = (String) adapter5.speedLabels.get(Float.valueOf(adapter5.playbackSpeed));
                holder5.binding.tvAudioSpeed.setText(label == null ? adapter5.playbackSpeed + "x" : label);
                // The new speed is applied to the player only when one exists and is playing this
                // row's URL; otherwise only the stored speed and this row's label change.
                if (adapter5.mediaPlayer != null && Intrinsics.areEqual(adapter5.playingUrl, url))
                    MessageAdapter.applyPlaybackSpeed(adapter5.mediaPlayer, adapter5.playbackSpeed);
                break;
            case 13:
                adapter4 = (MessageAdapter)this.firstArg;
                message = (ChatMessage)this.secondArg;
                MessageViewHolder holder6 = (MessageViewHolder)this.thirdArg;
                // Sent-message counterpart of action 11, with the same selection rule and a
                // different toast text.
                if (adapter4.hasSelection()) {
                    adapter4.toggleSelection(message.getId());
                } else {
                    ErrorNotifier.showToast(holder6.binding.getRoot().getContext(), "⏳ This message will unlock automatically when the countdown ends.", ToastType.INFO);
                }
                break;
            case 14:
                adapter5 = (MessageAdapter)this.firstArg;
                holder6 = (MessageViewHolder)this.secondArg;
                url = (String)this.thirdArg;
                options = adapter5.speedOptions;
                // Same cycling as action 12, for a MessageViewHolder row instead of a
                // received-message row.
                currentIndex = options.indexOf(Float.valueOf(adapter5.playbackSpeed));
                if (currentIndex < 0) {
                    currentIndex = 1;
                }
                adapter5.playbackSpeed = options.get((currentIndex + 1) % options.size());
                label = (String) adapter5.speedLabels.get(Float.valueOf(adapter5.playbackSpeed));
                holder6.binding.tvAudioSpeed.setText(label == null ? adapter5.playbackSpeed + "x" : label);
                if (adapter5.mediaPlayer != null && Intrinsics.areEqual(adapter5.playingUrl, url))
                    MessageAdapter.applyPlaybackSpeed(adapter5.mediaPlayer, adapter5.playbackSpeed);
                break;
            case 15:
                Ref.ObjectRef dialogHolder = (Ref.ObjectRef) this.firstArg;
                String sessionToken = (String) this.secondArg;
                final Context context = (Context) this.thirdArg;
                // Any dialog that the holder points to is closed first, so the password dialog
                // never opens on top of it.
                if (dialogHolder.element != null) ((Dialog) dialogHolder.element).dismiss();
                // Without a session token no password change can be sent, so the user is told to
                // log in with a password and no dialog is built.
                if (sessionToken == null || (sessionToken).isEmpty()) {
                    ErrorNotifier.showToast(context, "Please log in with your password.", ToastType.INFO);
                    break;
                }

                String savedTheme = new ChatRepository(context).getVipTheme();
                int chosenTextColor = ChatThemes.getTextColor(context, savedTheme);
                // A theme counts as custom only when it is non-empty and neither classic nor
                // default ignoring case; only custom themes change the Cancel button's background
                // below.
                boolean isCustomTheme = !(savedTheme).isEmpty() && 
                        !savedTheme.equalsIgnoreCase("classic") && 
                        !savedTheme.equalsIgnoreCase("default");

                float density = context.getResources().getDisplayMetrics().density;

                android.widget.LinearLayout card = new android.widget.LinearLayout(context);
                card.setOrientation(android.widget.LinearLayout.VERTICAL);
                card.setBackgroundResource(R.drawable.bg_custom_dialog_card);
                // Sizes are given in dp and multiplied by screen density, so on a density of 2.0
                // the 24 dp padding becomes 48 pixels.
                int padding = (int) (24 * density);
                card.setPadding(padding, padding, padding, padding);

                // Title
                android.widget.TextView title = new android.widget.TextView(context);
                title.setText("Change Password");
                title.setTextColor(ContextCompat.getColor(context, R.color.chat_text_primary));
                title.setTextSize(18);
                title.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                title.setGravity(android.view.Gravity.CENTER);
                card.addView(title);

                // Subtitle
                android.widget.TextView sub = new android.widget.TextView(context);
                sub.setText("Enter your current password to set a new one.");
                sub.setTextColor(ContextCompat.getColor(context, R.color.chat_text_secondary));
                sub.setTextSize(13);
                sub.setGravity(android.view.Gravity.CENTER);
                android.widget.LinearLayout.LayoutParams subLp = new android.widget.LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                );
                subLp.topMargin = (int)(4 * density);
                sub.setLayoutParams(subLp);
                card.addView(sub);

                // Password fields
                float cornerRadius = 12 * density;

                // Each of the three fields is an outlined TextInputLayout with a show-password
                // toggle, rounded 12 dp corners and its stroke and hint tinted with the theme's
                // text color.
                TextInputLayout currentLayout = new TextInputLayout(context, null, R.attr.textInputOutlinedStyle);
                currentLayout.setHint("Current Password");
                currentLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                LinearLayout.LayoutParams currentLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                currentLp.topMargin = (int)(16 * density);
                currentLayout.setLayoutParams(currentLp);
                currentLayout.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                currentLayout.setBoxStrokeColor(chosenTextColor);
                currentLayout.setHintTextColor(ColorStateList.valueOf(chosenTextColor));
                TextInputEditText etCurrent = new TextInputEditText(context);
                // Combining the text class with the password variation masks the typed characters
                // until the end icon toggles them visible.
                etCurrent.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etCurrent.setTextSize(15);
                etCurrent.setTextColor(ContextCompat.getColor(context, R.color.chat_text_primary));
                currentLayout.addView(etCurrent);
                card.addView(currentLayout);

                TextInputLayout newLayout = new TextInputLayout(context, null, R.attr.textInputOutlinedStyle);
                newLayout.setHint("New Password (min 6 characters)");
                newLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                LinearLayout.LayoutParams newLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                newLp.topMargin = (int)(10 * density);
                newLayout.setLayoutParams(newLp);
                newLayout.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                newLayout.setBoxStrokeColor(chosenTextColor);
                newLayout.setHintTextColor(ColorStateList.valueOf(chosenTextColor));
                TextInputEditText etNew = new TextInputEditText(context);
                etNew.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etNew.setTextSize(15);
                etNew.setTextColor(ContextCompat.getColor(context, R.color.chat_text_primary));
                newLayout.addView(etNew);
                card.addView(newLayout);

                TextInputLayout confirmLayout = new TextInputLayout(context, null, R.attr.textInputOutlinedStyle);
                confirmLayout.setHint("Confirm New Password");
                confirmLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                LinearLayout.LayoutParams confirmLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                confirmLp.topMargin = (int)(10 * density);
                confirmLayout.setLayoutParams(confirmLp);
                confirmLayout.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                confirmLayout.setBoxStrokeColor(chosenTextColor);
                confirmLayout.setHintTextColor(ColorStateList.valueOf(chosenTextColor));
                TextInputEditText etConfirm = new TextInputEditText(context);
                etConfirm.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etConfirm.setTextSize(15);
                etConfirm.setTextColor(ContextCompat.getColor(context, R.color.chat_text_primary));
                confirmLayout.addView(etConfirm);
                card.addView(confirmLayout);

                // Buttons row
                android.widget.LinearLayout btnRow = new android.widget.LinearLayout(context);
                btnRow.setOrientation(android.widget.LinearLayout.HORIZONTAL);
                android.widget.LinearLayout.LayoutParams rowLp = new android.widget.LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                );
                rowLp.topMargin = (int)(20 * density);
                btnRow.setLayoutParams(rowLp);

                AppCompatButton btnCancel = new AppCompatButton(context);
                btnCancel.setText("Cancel");
                btnCancel.setAllCaps(false);
                btnCancel.setTextSize(15);
                btnCancel.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                btnCancel.setTextColor(ContextCompat.getColor(context, R.color.chat_text_secondary));
                // Custom themes get a themed panel background for Cancel, while empty, classic or
                // default themes use the standard secondary button drawable.
                btnCancel.setBackground(isCustomTheme
                        ? ChatThemes.createPanelBackground(context, savedTheme, 12)
                        : ContextCompat.getDrawable(context, R.drawable.bg_custom_dialog_secondary_btn));
                // Width 0 with weight 1 on both buttons splits the row evenly, and the 8 dp end
                // and start margins leave a 16 dp gap between them.
                android.widget.LinearLayout.LayoutParams cancelLp = new android.widget.LinearLayout.LayoutParams(
                        0, (int)(44 * density), 1f
                );
                cancelLp.setMarginEnd((int)(8 * density));
                btnCancel.setLayoutParams(cancelLp);

                AppCompatButton btnUpdate = new AppCompatButton(context);
                btnUpdate.setText("Update");
                btnUpdate.setAllCaps(false);
                btnUpdate.setTextSize(15);
                btnUpdate.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                btnUpdate.setTextColor(ChatThemes.getHighlightColor(context, savedTheme));
                btnUpdate.setBackground(ChatThemes.createGradientBackground(context, savedTheme, 12));
                android.widget.LinearLayout.LayoutParams updateLp = new android.widget.LinearLayout.LayoutParams(
                        0, (int)(44 * density), 1f
                );
                updateLp.setMarginStart((int)(8 * density));
                btnUpdate.setLayoutParams(updateLp);

                btnRow.addView(btnCancel);
                btnRow.addView(btnUpdate);
                card.addView(btnRow);

                android.app.Dialog dlg = new android.app.Dialog(context);
                // The title feature must be removed before setContentView, because Android rejects
                // window feature requests once content has been set.
                dlg.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                dlg.setContentView(card);
                dlg.setCancelable(true);
                Window win = dlg.getWindow();
                if (win != null) {
                    // A transparent window background lets the card's own drawable and its corners
                    // show, and the width is 88 percent of the screen, so 1080 pixels gives 950.
                    win.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                    int w = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.88);
                    win.setLayout(w, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // The listeners are attached only after the dialog exists, because both need the
                // dialog instance to close it.
                btnCancel.setOnClickListener(new DialogDismissListener(dlg, (byte) 12));
                // The Update listener receives the three fields, their layouts, the button itself,
                // the context, the dialog and the session token.
                btnUpdate.setOnClickListener(new PasswordDialogClickListener(etCurrent, etNew, etConfirm,
                        currentLayout, newLayout, confirmLayout, btnUpdate, context, dlg, sessionToken));
                dlg.show();
                break;
            case 16:
                Dialog supportDialog = (Dialog) this.secondArg;
                Context supportCx = (Context) this.firstArg;
                String userEmail = (String) this.thirdArg;
                // The dialog that offered this option is closed before the support dialog is
                // built, so only one of them is on screen.
                supportDialog.dismiss();

                String currentSupportTheme = new ChatRepository(supportCx).getVipTheme();
                // Same custom-theme rule as action 15; here it only selects the Close button's
                // background.
                boolean isCustomSupportTheme = !(currentSupportTheme).isEmpty() &&
                        !currentSupportTheme.equalsIgnoreCase("classic") &&
                        !currentSupportTheme.equalsIgnoreCase("default");

                float densitySupport = supportCx.getResources().getDisplayMetrics().density;

                LinearLayout supportCard = new LinearLayout(supportCx);
                supportCard.setOrientation(LinearLayout.VERTICAL);
                supportCard.setBackgroundResource(R.drawable.bg_custom_dialog_card);
                int paddingSupport = (int) (24 * densitySupport);
                supportCard.setPadding(paddingSupport, paddingSupport, paddingSupport, paddingSupport);

                TextView supportTitle = new TextView(supportCx);
                supportTitle.setText("Contact Support");
                supportTitle.setTextColor(ContextCompat.getColor(supportCx, R.color.chat_text_primary));
                supportTitle.setTextSize(18);
                supportTitle.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                supportTitle.setGravity(android.view.Gravity.CENTER);
                supportCard.addView(supportTitle);

                TextView supportSub = new TextView(supportCx);
                supportSub.setText("Our support team can help you recover your account manually.");
                supportSub.setTextColor(ContextCompat.getColor(supportCx, R.color.chat_text_secondary));
                supportSub.setTextSize(13.5f);
                supportSub.setGravity(android.view.Gravity.CENTER);
                LinearLayout.LayoutParams subLpSupport = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                subLpSupport.topMargin = (int)(6 * densitySupport);
                supportSub.setLayoutParams(subLpSupport);
                supportCard.addView(supportSub);

                AppCompatButton btnEmail = new AppCompatButton(supportCx);
                btnEmail.setText("✉️ Email support@helpdesk.example");
                btnEmail.setAllCaps(false);
                btnEmail.setTextSize(15);
                btnEmail.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                btnEmail.setTextColor(ChatThemes.getHighlightColor(supportCx, currentSupportTheme));
                btnEmail.setBackground(ChatThemes.createGradientBackground(supportCx, currentSupportTheme, 12));
                // A width of -1 is MATCH_PARENT, so the email and close buttons stretch across the
                // card with fixed heights of 48 dp and 44 dp.
                LinearLayout.LayoutParams emailLp = new LinearLayout.LayoutParams(-1, (int)(48 * densitySupport));
                emailLp.topMargin = (int)(16 * densitySupport);
                btnEmail.setLayoutParams(emailLp);
                // The email button hands the context and the user's email to ClickRouter with mode
                // 27.
                btnEmail.setOnClickListener(new ClickRouter(supportCx, userEmail, (byte) 27));
                supportCard.addView(btnEmail);

                AppCompatButton btnClose = new AppCompatButton(supportCx);
                btnClose.setText("Close");
                btnClose.setAllCaps(false);
                btnClose.setTextSize(15);
                btnClose.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                btnClose.setTextColor(ContextCompat.getColor(supportCx, R.color.chat_text_secondary));
                if (isCustomSupportTheme) {
                    btnClose.setBackground(ChatThemes.createPanelBackground(supportCx, currentSupportTheme, 12));
                } else {
                    btnClose.setBackgroundResource(R.drawable.bg_custom_dialog_secondary_btn);
                }
                LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(-1, (int)(44 * densitySupport));
                closeLp.topMargin = (int)(8 * densitySupport);
                btnClose.setLayoutParams(closeLp);
                supportCard.addView(btnClose);

                Dialog supportDlg = new Dialog(supportCx);
                supportDlg.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                supportDlg.setContentView(supportCard);
                supportDlg.setCancelable(true);
                Window supportWin = supportDlg.getWindow();
                if (supportWin != null) {
                    supportWin.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                    int w = (int) (supportCx.getResources().getDisplayMetrics().widthPixels * 0.88);
                    supportWin.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // Close only dismisses this support dialog, through DialogDismissListener with
                // mode 10.
                btnClose.setOnClickListener(new DialogDismissListener(supportDlg, (byte) 10));
                supportDlg.show();
                break;
            default:
                MultiTypeAdapter audienceAdapter = (MultiTypeAdapter) this.firstArg;
                FollowUserItem followItem = (FollowUserItem) this.secondArg;
                AudienceBinding audienceHolder = (AudienceBinding) this.thirdArg;
                // The adapter's selectedItems field holds the action callback here, and it
                // receives the follow item together with the row's action TextView.
                DispatchingFunction actionCallback = (DispatchingFunction) audienceAdapter.selectedItems;
                TextView btnAudienceAction = audienceHolder.binding.btnAudienceAction;
                actionCallback.invoke(followItem, btnAudienceAction);
                break;
        }
    }


    /**
     * Fixes the action to 16, the support dialog; note that the context goes in the first slot and
     * the dialog in the second, which is the order action 16 reads them in.
     */
    public MultiActionClickListener(Dialog dialog, Context context, String email) {
        this.actionType = 16;
        this.secondArg = dialog;
        this.firstArg = context;
        this.thirdArg = email;
    }

    /**
     * Fixes the action to 1, the birth-date picker, putting the date field in the first slot, the
     * activity in the second and the dialog holder in the third.
     */
    public MultiActionClickListener(AuthActivity activity, Ref.ObjectRef dateHolder, EditText dateField) {
        this.actionType = 1;
        this.secondArg = activity;
        this.thirdArg = dateHolder;
        this.firstArg = dateField;
    }

    /**
     * General constructor for every other action; the caller's byte picks the branch and the three
     * objects must be in the order and types that branch casts them to.
     */
    public MultiActionClickListener(Object securePinRepository, Object o, Object sharedPrefPinManager, byte action) {
        this.actionType = action;
        this.firstArg = securePinRepository;
        this.secondArg = o;
        this.thirdArg = sharedPrefPinManager;
    }
}
