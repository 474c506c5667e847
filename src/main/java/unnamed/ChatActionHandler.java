/*
 * Runs one of eight chat screen actions on a single callback argument, chosen by the type byte
 * given at construction. Each case casts the argument to the type its action expects, so a handler
 * built for one code must only be given that kind of argument; any other type fails with
 * ClassCastException. The activity's binding, adapter and repository are read at call time, and
 * whenever one is still null the case throws through
 * Intrinsics.throwUninitializedPropertyAccessException before touching any view. Every path
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Editable;
import android.util.Log;
import android.widget.Toast;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.stickers.StickerItem;
import com.melroza.gc365.ui.activities.ChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import android.net.Uri;

/**
 * Single Function1 adapter for various ChatActivity callback paths.
 * Type codes:
 *   0: mention suggestion selected -> insert the mention at the cursor.
 *   1: selection count changed -> toggle the selection header and its actions.
 *   2: drawing bitmap -> save it to the cache and send it as an image.
 *   3: sticker selected -> send a sticker message.
 *   4: ChatMessage -> open the referenced pulse.
 *   5: ChatMessage -> open the attached file.
 *   6: ChatMessage -> retry the upload.
 *   other: adapter position -> start replying to that message.
 */
public final class ChatActionHandler implements Function1 {
   /**
    * Screen whose views, adapter, repository and message list the cases read or change.
    */
   public final ChatActivity activity;

   /**
    * Picks the branch in invoke; any value outside 0 to 6 falls through to the reply action.
    */
   public final byte type;

   public ChatActionHandler(ChatActivity activity, byte type) {
      super();
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object arg) {
      byte mode = this.type;
      ChatActivity act = this.activity;
      Unit unit = Unit.INSTANCE;
      switch (mode) {
         case 0:
            MentionCandidate user = (MentionCandidate) arg;
            // getClass() acts as a null check here: a null argument throws NullPointerException
            // before any text is edited.
            user.getClass();
            Editable editable;
            if (act.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }else {
               editable = act.binding.etMessageInput.getText();
            }
            if (editable != null) {
               if (act.binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }else {
                  // A negative selection start means there is no cursor, so the input is left
                  // unchanged.
                  int selectedIndex = act.binding.etMessageInput.getSelectionStart();
                  if (selectedIndex >= 0) {
                     String textBeforeCursor = editable.subSequence(0, selectedIndex).toString();
                     // The text from the last '@' before the cursor up to the cursor is replaced.
                     // For example, with "hi @jo" and the cursor at 6, atIndex is 3 and username
                     // "john" gives "hi @john " with the cursor moved to 3 + 6 = 9.
                     int atIndex = textBeforeCursor.lastIndexOf('@');
                     if (atIndex >= 0) {
                        String mentionText;
                        // Candidates marked isAll insert the literal "@all " instead of a
                        // username.
                        if (user.isAll) {
                           mentionText = "@all ";
                        }else {
                           mentionText = "@" + user.username + " ";
                        }
                        editable.replace(atIndex, selectedIndex, mentionText);
                        if (act.binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }else {
                           // The cursor goes just past the trailing space so typing continues
                           // after the mention.
                           act.binding.etMessageInput.setSelection(atIndex + mentionText.length());
                           act.hideMentionSuggestions();
                           return unit;
                        }
                     }else {
                        return unit;
                     }
                  }else {
                     return unit;
                  }
               }
            }else {
               return unit;
            }
         case 1:
            int selectedCount = (Integer) arg;
            final ActivityChatBinding binding = act.binding;
            // A positive count swaps the normal header for the selection header; zero or less
            // restores the normal header.
            if (selectedCount > 0) {
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }else {
                  // Visibility values 8 and 0 are View.GONE and View.VISIBLE.
                  binding.chatHeaderBar.setVisibility(8);
                  if (act.binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }else {
                     act.binding.layoutSelectionHeader.setVisibility(0);
                     if (act.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }else {
                        act.binding.tvSelectionCount.setText(selectedCount + " selected");
                        if (act.binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }else {
                           // Reply is offered only when exactly one message is selected.
                           act.binding.btnSelectionReply.setVisibility((selectedCount == 1) ? 0 : 8);
                           if (act.adapter == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("adapter");
                              throw null;
                           }else {
                              // CollectionsKt.first throws NoSuchElementException on an empty
                              // list, so a positive count requires the adapter to report at least
                              // one selected message.
                              ChatMessage first = (ChatMessage) CollectionsKt.first(act.adapter.getSelectedMessages());
                              boolean canEdit = false;
                              if (act.repository == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("repository");
                                 throw null;
                              }else {
                                 String actualUsername = act.repository.getUsername();
                                 if (act.repository == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                                    throw null;
                                 }else {
                                    boolean isPremium = act.repository.isPremium();
                                    // Edit stays hidden unless exactly one message is selected and
                                    // its canBeEdited accepts the current username and premium
                                    // flag.
                                    if (selectedCount == 1 && first != null && first.canBeEdited(actualUsername, isPremium)) {
                                       canEdit = true;
                                    }
                                    if (act.binding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }else {
                                       int visibility = canEdit ? 0 : 8;
                                       act.binding.btnSelectionEdit.setVisibility(visibility);
                                       return unit;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }else {
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }else {
                  binding.layoutSelectionHeader.setVisibility(8);
                  if (act.binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }else {
                     act.binding.chatHeaderBar.setVisibility(0);
                     return unit;
                  }
               }
            }
         case 2:
            Bitmap bitmap = (Bitmap) arg;
            bitmap.getClass();
            final ChatActivity chat =  this.activity;
            // Only a live activity shows its in-app status toast; once it is finishing or
            // destroyed, a plain Toast on the application context is tried instead and any failure
            // is ignored.
            if (!chat.isFinishing() && !chat.isDestroyed()) {
               chat.showStatusToast("Sending drawing... \ud83c\udfa8", ToastType.INFO, 2400L);
            }else {
               try {
                  Toast.makeText(chat.getApplicationContext(), "Sending drawing... \ud83c\udfa8", Toast.LENGTH_SHORT).show();
               } catch (Exception ignored) {
               }
            }
            // The timestamp in the name keeps successive drawings from overwriting the same cache
            // file.
            File cacheFile = new File(chat.getCacheDir(), "drawing_" + System.currentTimeMillis() + ".png");
            try {
               // PNG is lossless, so the quality value 100 does not change the stored image.
               FileOutputStream fos = new FileOutputStream(cacheFile);
               bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
               fos.flush();
               fos.close();
            } catch (Exception e) {
               // If writing fails, the error is logged and the drawing is dropped: no message is
               // created, saved or uploaded.
               Log.e("ChatActivity", "Failed to save drawing bitmap", e);
               return unit;
            }
             // The message pointing at the local PNG is added to the in-memory list and saved to
             // the repository before the list is refreshed and the upload is queued.
             ChatMessage drawMessage =  ChatActivity.createMessage(
                     chat,
                     cacheFile.getAbsolutePath(),
                     null, null, null, null, null, null, null, null,
                     null, null, null, false,
                     32510
             );
             chat.messages.add(drawMessage);
            if (chat.repository == null) {
               Intrinsics.throwUninitializedPropertyAccessException("repository");
               throw null;
            }else {
               chat.repository.saveDirectMessage(drawMessage, chat.chatType);
               ChatActivity.updateMessageList(chat, new ChatActivityAction(chat, (byte) 2), 1);
               String clientId = drawMessage.getClientId();
               // A message without a client id gets one built from its id; for example, id 42
               // gives "chk_42".
               if (clientId == null) {
                  clientId = "chk_" + drawMessage.getId();
               }
               long chatId = drawMessage.getId();
               String roomId = chat.chatType;
               // The upload names the message id, client id, room (the chat type) and the cached
               // file, with type image/png.
               MediaUploadManager.enqueueUpload(
                            new UploadTask(
                            chatId, clientId, roomId, cacheFile, "image/png", null, null, false, null, null, 5600)
               );
               return unit;
            }
         case 3:
            StickerItem sticker = (StickerItem) arg;
            sticker.getClass();
            // Stickers are sent as plain text in the form [sticker:<asset path>]; for example,
            // path "stickers/cat.png" gives "[sticker:stickers/cat.png]".
            activity.submitMessage("[sticker:" + sticker.getAssetPath() + "]");
            return unit;
         case 4:
            ChatMessage media = (ChatMessage) arg;
            media.getClass();
            String mediaText = media.getMessage();
            final Long pulseId;
            // The pulse id comes first from a "[pulse_quote:id=N" tag and otherwise from a
            // "[pulse_id=N]" tag; blank text or no match leaves it null and nothing opens.
            if (mediaText != null && !StringsKt.isBlank(mediaText)) {
               Pattern reference = Pattern.compile("\\[pulse_quote:id=(\\d+)");
               reference.getClass();
               Matcher matcher = reference.matcher(mediaText);
               matcher.getClass();
               MatchResult match = new Regex(reference.pattern()).find(mediaText, 0);
               if (match != null) {
                  // For "see [pulse_quote:id=123 ..." group 1 is "123" and pulseId becomes 123;
                  // digits too long for a Long make toLongOrNull return null.
                  pulseId = StringsKt.toLongOrNull(match.getGroupValues().get(1));
               }else {
                  Pattern idPatternIdx = Pattern.compile("\\[pulse_id=(\\d+)\\]");
                  idPatternIdx.getClass();
                  Matcher fallbackMatcher = idPatternIdx.matcher(mediaText);
                  fallbackMatcher.getClass();
                  match = new Regex(idPatternIdx.pattern()).find(mediaText, 0);
                  if (match != null) {
                     String captured = match.getGroupValues().get(1);
                     if (captured != null) {
                        pulseId = StringsKt.toLongOrNull(captured);
                     }else {
                        pulseId = null;
                     }
                  }else {
                     pulseId = null;
                  }
               }
            }else {
               pulseId = null;
            }

            if (pulseId != null) {
               long id = pulseId.longValue();
               final ChatActivity chattt = activity;
               if (chattt.repository == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("repository");
                  throw null;
               }

               String username = chattt.repository.getUsername();
               // The sender comparison ignores case. For the user's own message the pulse opens
               // with this chat's room and name; otherwise both the room and the title are the
               // current username.
               boolean isMine = StringsKt.equals(media.getEffectiveSender(), username, true);
               final String finalRoom = isMine ? chattt.chatType : username;
               final String finalTitle = isMine ? chattt.chatName : username;

               // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
               // activity is destroyed.
               BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chattt), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PulseOpenCoroutine(finalRoom, username, chattt, finalTitle, id, null));
            }
            return unit;
         case 5:
            ChatMessage fileMessage = (ChatMessage) arg;
            fileMessage.getClass();
            // Only a non-blank full URL is opened; the raw file path is passed as the type hint,
            // with "document" used when the path is null.
            String fileUrl = ApiClient.INSTANCE.getFullMediaUrl(fileMessage.getFilePath());
            if (fileUrl != null && !StringsKt.isBlank(fileUrl)) {
               String mimeHint = fileMessage.getFilePath();
               if (mimeHint == null) {
                  mimeHint = "document";
               }
               FileDownloadManager.openFile(activity, Uri.parse(fileUrl), mimeHint);
            }
            return unit;
         case 6:
            ChatMessage failedMessage = (ChatMessage) arg;
            failedMessage.getClass();
            activity.retryUpload(failedMessage);
            return unit;
         default:
            // The argument is an adapter position; getOrNull gives null for an out-of-range
            // position, so a stale position does nothing instead of throwing.
            final int finalPosition = (Integer) arg;
            ChatMessage message;
            if (act.adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }else {
               List adapterMessages = act.adapter.getCurrentList();
               adapterMessages.getClass();
               message = (ChatMessage) CollectionsKt.getOrNull(adapterMessages,finalPosition);
               if (message != null) {
                  act.startReplying(message);
               }
            }
            return unit;
      }
   }
}
