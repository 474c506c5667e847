package unnamed;

import android.text.Editable;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles clicks on the chat list filter chips and on the search clear button, picked by kind.
 */
public final class FilterTabClickListener implements View.OnClickListener {
   public final byte kind;
   public final ChatListFragment host;

   public FilterTabClickListener(ChatListFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

   @Override
   public final void onClick(View view) {
      byte kind = this.kind;
      ChatListFragment host = this.host;
      switch (kind) {
         case 0:
            // A click on the filter already active does nothing, so the list is not rebuilt for
            // nothing.
            if (!Intrinsics.areEqual(host.getFilter(), "all")) {
               host.setFilter("all");
               host.updateChipStyles();
               host.updateChatList(host.getAllChats());
            }
            break;
         case 1:
            if (!Intrinsics.areEqual(host.getFilter(), "unread")) {
               host.setFilter("unread");
               host.updateChipStyles();
               host.updateChatList(host.getAllChats());
            }
            break;
         case 2:
            if (!Intrinsics.areEqual(host.getFilter(), "favorites")) {
               host.setFilter("favorites");
               host.updateChipStyles();
               host.updateChatList(host.getAllChats());
            }
            break;
         default:
            // Clearing the text does not change the filter; the clear button is then hidden.
            Editable searchText = host.getBinding().etSearch.getText();
            if (searchText != null) {
               searchText.clear();
            }

            host.getBinding().btnClearSearch.setVisibility(8);
      }

   }
}
