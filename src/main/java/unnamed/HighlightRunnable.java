/*
 * Runs one of three deferred actions, chosen by kind, each keyed by the long value and acting on
 * target. Kind 1 drops matching messages from a chat activity's list. Kind 2 reports a failed
 * download to listeners and a string callback. Kind 3 clears a message adapter's highlight and
 * redraws that row. The two-argument constructor always builds kind 2, and any other kind does
 * nothing when run.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.ChatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HighlightRunnable implements Runnable {
   public final byte kind;
   public final long value;
   public final Object target;

   public HighlightRunnable(long value, StringCallback callback) {
      this.kind = 2;
      this.value = value;
      this.target = callback;
   }

   public HighlightRunnable(Object target, long value, byte kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      long value = this.value;
      Object target = this.target;
      switch (kind) {
      case 1: {
         // removes every message with the given id and refreshes the list
         ChatActivity activity = (ChatActivity) target;
         ArrayList messages = activity.messages;
         // Matches are gathered first and removed in one step afterwards, so the list is not
         // changed while it is being indexed. The list is refreshed only when something was
         // actually removed.
         ArrayList removed = new ArrayList<>();
         int size = messages.size();
         for (int i = 0; i < size; i++) {
            Object message = messages.get(i);
            if (((ChatMessage) message).getId() == value) {
               removed.add(message);
            }
         }

         if (!removed.isEmpty()) {
            messages.removeAll(removed);
            ChatActivity.updateMessageList(activity);
         }
         return;
      }
      case 2: {
         // the download's body was empty: its listeners and the callback are told it failed
         EphemeralFileCache.notifyListeners(value, 0, DownloadStatus.FAILED, null);
         ((StringCallback) target).invoke("Empty response");
         return;
      }
      case 3: {
         // clears the highlight of the message if it is still the highlighted one
         MessageAdapter adapter = (MessageAdapter) target;
         Long highlightedId = adapter.highlightedId;
         // If the adapter has since cleared its highlight or moved it to another id, nothing
         // changes.
         if (highlightedId != null && highlightedId.longValue() == value) {
            adapter.highlightedId = null;
            List messages = adapter.getCurrentList();
            Iterator iterator = messages.iterator();
            // Scans for the first row with the matching id. The index ends as -1 when that id is
            // no longer in the current list, and then no row is notified.
            int index = 0;
            while (true) {
               if (!iterator.hasNext()) {
                  index = -1;
                  break;
               }
               if (((ChatMessage) iterator.next()).getId() == value) {
                  break;
               }
               index++;
            }

            if (index != -1) {
               // The payload set marks the change as a highlight-only update when the row is
               // rebound.
               adapter.notifyItemChanged(index, kotlin.collections.SetsKt.setOf("PAYLOAD_HIGHLIGHT"));
            }
         }
         return;
      }
      }
   }
}
