/*
 * Adapts a string array for a MaterialAutoCompleteTextView dropdown and highlights the row whose
 * text equals the view's current text. The constructor derives two colour state lists from the
 * view's n list and m colour and caches them in fields. getView then builds each highlighted row's
 * background from those cached lists, so updateColorStateLists must run again whenever n or m
 * changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.WeakHashMap;

public final class DropdownSuggestionAdapter extends ArrayAdapter {
   /**
    * Null unless m was non-zero and n was non-null at the last update.
    */
   public ColorStateList itemTintList;
   /**
    * Null whenever n was null at the last update; getView then skips the ripple and uses a plain
    * colour.
    */
   public ColorStateList rippleColorList;
   public final MaterialAutoCompleteTextView dropdownView;

   public DropdownSuggestionAdapter(MaterialAutoCompleteTextView view, Context context, int resource, String[] items) {
      super(context, resource, items);
      this.dropdownView = view;
      this.updateColorStateLists();
   }

   public final void updateColorStateLists() {
      MaterialAutoCompleteTextView dropdownView = this.dropdownView;
      ColorStateList rippleSource = dropdownView.n;
      ColorStateList tintList = null;
      ColorStateList rippleList;
      if (rippleSource != null) {
         int[][] states = new int[2][];
         int[] colors = new int[2];
         // ColorStateList returns the first entry whose states match, so the empty state set goes
         // last as a catch-all: pressed rows get n's pressed colour, and every other state gets 0,
         // a fully transparent ripple.
         int[] pressedState = {android.R.attr.state_pressed};
         colors[0] = rippleSource.getColorForState(pressedState, 0);
         colors[1] = 0;
         states[0] = pressedState;
         states[1] = new int[0];
         rippleList = new ColorStateList(states, colors);
      } else {
         rippleList = null;
      }
      this.rippleColorList = rippleList;
      if (dropdownView.m != 0 && dropdownView.n != null) {
         int[][] states = new int[3][];
         int[] colors = new int[3];
         // A negative attribute means the state must be absent, so a row that is both selected and
         // pressed matches neither entry and falls through to plain m.
         int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
         int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
         int selectedColor = dropdownView.n.getColorForState(selectedState, 0);
         int hoveredColor = dropdownView.n.getColorForState(hoveredState, 0);
         // overlay the ripple colours on the selected item background colour
         colors[0] = ColorMixer.composite(selectedColor, dropdownView.m);
         colors[1] = ColorMixer.composite(hoveredColor, dropdownView.m);
         colors[2] = dropdownView.m;
         states[0] = selectedState;
         states[1] = hoveredState;
         states[2] = new int[0];
         tintList = new ColorStateList(states, colors);
      }
      this.itemTintList = tintList;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View itemView = super.getView(position, convertView, parent);
      if (itemView instanceof TextView) {
         TextView textView = (TextView) itemView;
         MaterialAutoCompleteTextView dropdownView = this.dropdownView;
         // Exact, case-sensitive comparison of the whole text; with typed text "ab" the row "Ab"
         // is not highlighted.
         boolean isCurrentText = dropdownView.getText().toString().contentEquals(textView.getText());
         Drawable background = null;
         if (isCurrentText && dropdownView.m != 0) {
            ColorDrawable colorDrawable = new ColorDrawable(dropdownView.m);
            if (this.rippleColorList != null) {
               DrawableTintUtil.setTintList(colorDrawable, this.itemTintList);
               background = new RippleDrawable(this.rippleColorList, colorDrawable, null);
            } else {
               background = colorDrawable;
            }
         }
         WeakHashMap registry = ViewTagMap.registry;
         // Rows that are not the current text get a null background, which clears a highlight left
         // on a recycled convertView.
         ViewPostHelper.setBackground(textView, background);
      }
      return itemView;
   }
}
