/*
 * Chooses between scrolling and badging from values captured at construction, and does nothing
 * while the activity's message list is empty. Position 0 smoothly scrolls to the adapter's last
 * item, hides the scroll-to-bottom button and badge, and resets the unread count. For incoming
 * messages, a forced scroll while away from the bottom calls scrollToBottom; otherwise the unread
 * count grows and the badge shows it. Outgoing messages at a nonzero position change nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.melroza.gc365.ui.activities.ChatActivity;

import java.util.List;

/**
 * Runs after new messages reach the chat list: scrolls to the bottom
 * or adds the new incoming messages to the unread badge.
 */
public final class ScrollToBottomAction implements Function0 {
   public final boolean forceScroll;

   public final boolean isAtBottom;

   /**
    * Index where the new messages begin in messages; 0 selects the scroll-and-reset path.
    */
   public final int position;

   public final boolean isIncoming;

   public final ChatActivity activity;

   public final List messages;

   public ScrollToBottomAction(ChatActivity activity, int position, boolean isIncoming, boolean forceScroll, boolean isAtBottom, List messages) {
      super();
      this.activity = activity;
      this.position = position;
      this.isIncoming = isIncoming;
      this.forceScroll = forceScroll;
      this.isAtBottom = isAtBottom;
      this.messages = messages;
   }

   @Override
   public final Object invoke() {
      final ChatActivity chat = activity;
      if (!chat.messages.isEmpty()) {
         if (this.position == 0) {
            if (chat.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            if (chat.adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            chat.binding.rvMessages.smoothScrollToPosition(chat.adapter.getItemCount() - 1);
            if (chat.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            chat.binding.layoutScrollToBottom.setVisibility(8);
            if (chat.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            chat.binding.tvScrollUnreadBadge.setVisibility(8);
            chat.unreadCount = 0;
         } else if (this.isIncoming) {
            // Forcing applies only away from the bottom; when already at the bottom, or without
            // force, the badge path runs.
            if (this.forceScroll && !this.isAtBottom) {
               chat.scrollToBottom();
            } else {
               // Entries from position to the end count as new; for example, 30 messages with
               // position 27 add 3 to the badge.
               int newMessagesInserted = this.messages.size() - this.position;
               chat.unreadCount += newMessagesInserted;
               if (chat.binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               chat.binding.tvScrollUnreadBadge.setText(String.valueOf(chat.unreadCount));
               if (chat.binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               chat.binding.tvScrollUnreadBadge.setVisibility(0);
            }
         }
      }
      return Unit.INSTANCE;
   }
}
