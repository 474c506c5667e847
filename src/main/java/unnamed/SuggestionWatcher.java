/*
 * Filters the shared EntryCatalog.ALL list against the trimmed text on every edit and hands the
 * result to an EntryAdapter, which is then told to redraw. All filtering happens in onTextChanged,
 * and the mode byte only chooses whether the code field is compared case-sensitively.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionWatcher implements TextWatcher {
   /**
    * 0 compares codes case-sensitively; any other value ignores case on all three fields.
    */
   public final byte mode;
   public final EntryAdapter adapter;

   public SuggestionWatcher(EntryAdapter adapter, byte mode) {
      this.mode = mode;
      this.adapter = adapter;
   }

   private final void syncEditable(Editable editable) {
   }

   private final void updateEditable(Editable editable) {
   }

   private final void onBeforeChange(int start, int before, int count, CharSequence text) {
   }

   private final void onChangeText(int start, int before, int count, CharSequence text) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      byte mode = this.mode;
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      byte mode = this.mode;
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      byte mode = this.mode;
      EntryAdapter adapter = this.adapter;
      // Starts empty so that null text yields a blank query and the full catalog.
      String query = "";
      switch (mode) {
         case 0: {
            String text;
            String trimmed;
            if (sequence != null && (text = sequence.toString()) != null) {
               trimmed = StringHelpers.trim(text).toString();
            } else {
               trimmed = null;
            }
            if (trimmed != null) {
               query = trimmed;
            }
            List entries;
            // Whitespace-only input trims to empty and counts as blank, so the adapter gets the
            // catalog list itself rather than a filtered copy.
            if (StringHelpers.isBlank(query)) {
               entries = EntryCatalog.ALL;
            } else {
               ArrayList filtered = new ArrayList<>();
               // Keeps catalog order; an entry stays if its title, code or subtitle contains the
               // query. Every element must be a CatalogEntry or the cast throws.
               for (Object item : EntryCatalog.ALL) {
                  CatalogEntry entry = (CatalogEntry) item;
                  // the code is matched case-sensitively in this mode
                  if (!StringHelpers.contains(entry.title, query, true) && !StringHelpers.contains(entry.code, query, false) && !StringHelpers.contains(entry.subtitle, query, true)) {
                     continue;
                  }
                  filtered.add(item);
               }
               entries = filtered;
            }
            // Items are replaced before notifyDataSetChanged so that the redraw sees the new list.
            adapter.items = entries;
            adapter.notifyDataSetChanged();
            return;
         }
         default: {
            if (sequence != null) {
               String text = sequence.toString();
               if (text != null) {
                  String trimmed = StringHelpers.trim(text).toString();
                  if (trimmed != null) {
                     query = trimmed;
                  }
               }
            }
            List entries;
            if (StringHelpers.isBlank(query)) {
               entries = EntryCatalog.ALL;
            } else {
               ArrayList filtered = new ArrayList<>();
               for (Object item : EntryCatalog.ALL) {
                  CatalogEntry entry = (CatalogEntry) item;
                  // Unlike mode 0, the code is compared ignoring case: query "eur" keeps an entry
                  // with code "EUR" here even if its title and subtitle lack it, which mode 0
                  // would drop.
                  if (!StringHelpers.contains(entry.title, query, true) && !StringHelpers.contains(entry.code, query, true) && !StringHelpers.contains(entry.subtitle, query, true)) {
                     continue;
                  }
                  filtered.add(item);
               }
               entries = filtered;
            }
            adapter.items = entries;
            adapter.notifyDataSetChanged();
            return;
         }
      }
   }
}
