/*
 * Holds a single chat-screen action as a no-argument Kotlin function, so menus, dialogs and option
 * sheets can hand it around as a callback. The byte action picks one of 29 behaviours on the
 * ChatActivity. These include filling or focusing input fields, opening dialogs and other screens,
 * starting coroutines in the activity's lifecycle scope, and reloading or scrolling the message
 * list. Several actions build further ChatMenuAction instances with other codes, which link the
 * report sheet and block dialog back to this same dispatcher. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Intent;
import android.graphics.Color;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity;
import com.melroza.gc365.ui.activities.MediaPickerActivity;

import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.AlertDialog;

public final class ChatMenuAction implements Function0 {
   public final byte action;
   public final ChatActivity activity;

   public ChatMenuAction(ChatActivity activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   /**
    * Reads the activity's binding, repository and launchers when it runs, not when it is built, so
    * the activity must have set up any lateinit field a branch uses before the callback fires.
    */
   @Override
   public final Object invoke() {
      byte action = this.action;
      ChatActivity activity = this.activity;
      Unit result = Unit.INSTANCE;
      switch(action) {
         case 0: {
            ActivityChatBinding binding = activity.binding;
            // binding is a Kotlin lateinit property. Reading it before the activity assigns it
            // throws UninitializedPropertyAccessException instead of a NullPointerException. The
            // same check is repeated on each read.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.etMessageInput.setText("Hello! 👋");
            ActivityChatBinding binding2 = activity.binding;
            if (binding2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            EditText messageInput = binding2.etMessageInput;
            // Setting the selection to the text length puts the cursor after the inserted
            // greeting. For "Hello! 👋" that length counts the emoji's surrogate pair as two chars.
            messageInput.setSelection(messageInput.getText().length());
            ActivityChatBinding binding3 = activity.binding;
            if (binding3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding3.etMessageInput.requestFocus();
            return result;
         }
         case 1: {
            ActivityChatBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               // Fires the attach-image button's own click listener, so this menu entry follows
               // the same path as a direct tap.
               binding.btnAttachImage.performClick();
               return result;
            }
         }
         case 2:
         // A finishing or destroyed activity should not host its own status toast, so a plain
         // short Toast is shown on the application context instead. Any exception from that Toast
         // is swallowed.
         if (activity.isFinishing() || activity.isDestroyed()) {
            try {
               Toast toast = Toast.makeText(activity.getApplicationContext(), "Hold the mic button 🎙️ below to record a voice message", 0);
               toast.show();
            } catch (Exception e) {
            }
         } else {
            // The activity's status toast stays up for 2400 ms.
            activity.showStatusToast("Hold the mic button 🎙️ below to record a voice message", ToastType.INFO, 2400L);
         }

         return result;
         case 3:
         // Actions 3 and 5 start the same coroutine class with modes 1 and 2. lifecycleScope
         // cancels both when the activity's lifecycle is destroyed.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportSubmissionCoroutine(activity, null, (byte)1));
         return result;
         case 4:
         activity.scrollToBottom();
         return result;
         case 5:
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportSubmissionCoroutine(activity, null, (byte)2));
         return result;
         case 6:
         activity.clearSelection();
         return result;
         case 7:
         // Action 7 is the confirm callback of the block dialog built in action 24.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatActivityTask(activity, null, (byte)10));
         return result;
         // Actions 8 to 12 are the callbacks of the five report options built in action 23, and
         // each of them reloads the messages.
         case 8:
         activity.loadMessages();
         return result;
         case 9:
         activity.loadMessages();
         return result;
         case 10:
         activity.loadMessages();
         return result;
         case 11:
         activity.loadMessages();
         return result;
         case 12:
         activity.loadMessages();
         return result;
         case 13:
         activity.scrollToBottom();
         return result;
         case 14:
         activity.scrollToBottom();
         return result;
         case 15:
         activity.scrollToBottom();
         return result;
         case 16:
         activity.openChatDetails();
         return result;
         case 17:
         activity.openChatDetails();
         return result;
         case 18: {
            String chatType = activity.chatType;
            String chatName = activity.chatName;
            // A blank chat name falls back to chatType for the title. The default branch does the
            // same thing as this one.
            String title = StringsKt.isBlank(chatName) ? activity.chatType : chatName;
            (new ChatDialog(activity, chatType, title, (byte)2)).show();
            return result;
         }
         case 19: {
            Intent intent = new Intent(activity, MediaLinksDocsActivity.class);
            // The extras carry chatType as the target user and chatName as the full name.
            intent.putExtra("extra_target_user", activity.chatType);
            intent.putExtra("extra_full_name", activity.chatName);
            activity.startActivity(intent);
            return result;
         }
         case 20: {
            ActivityChatBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // 0 is View.VISIBLE and 8 is View.GONE: the search dock replaces the pinned-message
            // card.
            binding.layoutInChatSearchDock.setVisibility(0);
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.cardChatPinned.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.etInChatSearch.requestFocus();
            Object systemService = activity.getSystemService("input_method");
            Object service = systemService;
            // The system service is used only if it really is an InputMethodManager; otherwise the
            // keyboard request is skipped and the search field just keeps focus.
            if (!(systemService instanceof InputMethodManager)) {
               service = null;
            }

            InputMethodManager manager = (InputMethodManager)service;
            if (service != null) {
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
               manager.showSoftInput(binding.etInChatSearch, 1);
            }

            return result;
         }
         case 21:
         // chatType is compared to "ai" and "globalai" ignoring case. Either match gives the
         // AI-memory dialog with listener mode 0, and any other value gives the history dialog
         // with mode 1.
         if (!StringsKt.equals(activity.chatType, "ai", true) && !StringsKt.equals(activity.chatType, "globalai", true)) {
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Clear Chat History?")
                  .setMessage("Clear all messages in conversation with " + activity.chatName + "? Media files will also be removed.")
                  .setPositiveButton("Clear History", new ConfirmActionListener(activity, (byte)1)).setNegativeButton("Cancel", null).create();
            dialog.getClass();
            dialog.show();
            // The message view is looked up only after show(), once the dialog's content exists.
            // The null check skips the recolouring if that view is absent.
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            if (messageView != null) {
               messageView.setTextColor(Color.parseColor("#FF5252"));
            }
         } else {
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Clear AI Chat & Memory?")
                  .setMessage("Do you want to clear this entire conversation and start a brand new memory with GlobalAI?")
                  .setPositiveButton("Clear Chat & Memory", new ConfirmActionListener(activity, (byte)0)).setNegativeButton("Cancel", null).create();
            dialog.getClass();
            dialog.show();
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            if (messageView != null) {
               messageView.setTextColor(Color.parseColor("#FF5252"));
            }
         }

         return result;
         case 22: {
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Delete Conversation?")
                  .setMessage("All messages and chat records with " + activity.chatName + " will be permanently deleted.")
                  .setPositiveButton("Delete Conversation", new ConfirmActionListener(activity, (byte)2)).setNegativeButton("Cancel", null).create();
            dialog.getClass();
            dialog.show();
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            if (messageView != null) {
               messageView.setTextColor(Color.parseColor("#FF5252"));
            }

            return result;
         }
         case 23: {
            // Each option carries a ChatMenuAction with codes 8 to 12, which it runs when picked.
            // Only the last option is built with false in the sixth argument, where the others
            // pass true.
            List options = ArraysKt.asList(new OptionItem[]{new OptionItem("Harassment or Hate Speech", "Offensive messages, stalking, or slurs", null, "🚫", false, true, new ChatMenuAction(activity, (byte)8)), new OptionItem("Spam, Phishing or Scams", "Fraudulent links, ads, or unsolicited bulk messages", null, "⚠️", false, true, new ChatMenuAction(activity, (byte)9)), new OptionItem("Nudity or Sexual Content", "Inappropriate media or explicit content", null, "🔞", false, true, new ChatMenuAction(activity, (byte)10)), new OptionItem("Violence or Dangerous Content", "Threats, self-harm, or illegal activity", null, "⚔️", false, true, new ChatMenuAction(activity, (byte)11)), new OptionItem("Other Policy Violation", "Any other violation of Community Guidelines", null, "📝", false, false, new ChatMenuAction(activity, (byte)12))});
            ErrorNotifier.showOptionsBottomSheet(activity, "Report @" + activity.chatType, options);
            return result;
         }
         case 24: {
            ChatActivity chatActivity = this.activity;
            // Confirming the dialog runs action 7, which launches the block task.
            ErrorNotifier.showConfirmationDialog(chatActivity, "Block User", "Are you sure you want to block " + chatActivity.chatName + "? They will not be able to send you messages.", "Block", "Cancel", R.drawable.ic_lock_check_green, true, new ChatMenuAction(chatActivity, (byte)7));
            return result;
         }
         case 25:
         activity.cameraLauncher.launch("*/*");
         return result;
         case 26:
         (new ChatDialog(activity, null, new ChatActionHandler(activity, (byte)2))).show();
         return result;
         case 27: {
            Intent pickerIntent = new Intent(activity, MediaPickerActivity.class);
            ChatRepository repository = activity.repository;
            // repository is lateinit. It is read twice and both reads throw if it was never
            // assigned, before any launch happens.
            if (repository != null) {
               pickerIntent.putExtra("EXTRA_IS_VIP", repository.isPremium());
               ChatRepository repository2 = activity.repository;
               if (repository2 != null) {
                  pickerIntent.putExtra("EXTRA_MAX_BATCH_MEDIA", repository2.getMaxBatchMedia());
                  String chatName = activity.chatName;
                  // The recipient name falls back to chatType when chatName is blank, the same
                  // rule used for the dialog title.
                  pickerIntent.putExtra("EXTRA_RECIPIENT_NAME", StringsKt.isBlank(chatName) ? activity.chatType : chatName);
                  activity.pickImageLauncher.launch(pickerIntent);
                  return result;
               }

               Intrinsics.throwUninitializedPropertyAccessException("repository");
               throw null;
            }

            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
         }
         case 28:
         activity.pickVideoLauncher.launch(new Intent(activity, DualCameraCaptureActivity.class));
         return result;
         default: {
            String chatType = activity.chatType;
            String chatName = activity.chatName;
            String title = StringsKt.isBlank(chatName) ? activity.chatType : chatName;
            (new ChatDialog(activity, chatType, title, (byte)2)).show();
            return result;
         }
      }
   }
}
