/*
 * Switches the emoji picker sheet to one category tab on click. The tabIndex byte picks a tab view
 * from the sheet's binding and the matching emoji list. These are passed, with the sheet and the
 * category adapter, to the static EmojiPickerSheet.selectTab. The binding and lists are read from
 * the sheet at click time, not at construction.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.databinding.DialogEmojiPickerBinding;

public final class EmojiTabClickListener implements View.OnClickListener {
	public final byte tabIndex;
	public final EmojiPickerSheet emojiPicker;
	/**
	 * The same adapter is passed on every click, whichever tab is chosen.
	 */
	public final MultiTypeAdapter3 category;
	
	public EmojiTabClickListener(EmojiPickerSheet emojiPicker, MultiTypeAdapter3 category, byte tabIndex) {
		this.tabIndex = tabIndex;
		this.emojiPicker = emojiPicker;
		this.category = category;
	}

	@Override
	public final void onClick(View view) {
    // Index 0 is smileys, 1 hands, 2 hearts and 3 celebration; any other value, including
    // negatives, selects the food tab.
    switch (this.tabIndex) {
      case 0: {
        final DialogEmojiPickerBinding binding = emojiPicker.binding;
        final MultiTypeAdapter3 category = this.category;
        EmojiPickerSheet.selectTab(emojiPicker, category, binding.tabSmileys, emojiPicker.smileyEmojis);
        break;
      }
      case 1: {
        final DialogEmojiPickerBinding binding2 = emojiPicker.binding;
        final MultiTypeAdapter3 category2 = this.category;
        EmojiPickerSheet.selectTab(emojiPicker, category2, binding2.tabHands, emojiPicker.handEmojis);
        break;
      }
      case 2: {
        final DialogEmojiPickerBinding binding3 = emojiPicker.binding;
        final MultiTypeAdapter3 category3 = this.category;
        EmojiPickerSheet.selectTab(emojiPicker, category3, binding3.tabHearts, emojiPicker.heartEmojis);
        break;
      }
      case 3: {
        final DialogEmojiPickerBinding binding4 = emojiPicker.binding;
        final MultiTypeAdapter3 category4 = this.category;
        EmojiPickerSheet.selectTab(emojiPicker, category4, binding4.tabCelebration, emojiPicker.celebrationEmojis);
        break;
      }
      default: {
        final DialogEmojiPickerBinding binding5 = emojiPicker.binding;
        final MultiTypeAdapter3 category5 = this.category;
        EmojiPickerSheet.selectTab(emojiPicker, category5, binding5.tabFood, emojiPicker.foodEmojis);
        break;
      }
    }
	}
}
