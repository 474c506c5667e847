/*
 * Click listener for the emoji keyboard panel that runs one of several actions on a shared
 * EmojiPanelController, picked by a mode byte. Mode 0 clears the sticker search text and modes 1
 * to 5 select a category tab along with its emoji list. Modes 6 to 9 show the search, hide or show
 * the panel, or toggle the search bar. Mode 10 acts as backspace on the target EditText, and any
 * other mode posts a keyboard request through the panel's handler.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melroza.gc365.databinding.ViewEmojiKeyboardPanelBinding;

public final class EmojiPanelClickListener implements View.OnClickListener {
    public final byte mode;
    public final EmojiPanelController panel;

    public EmojiPanelClickListener(EmojiPanelController emojiPanelController, byte b) {
        this.mode = b;
        this.panel = emojiPanelController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmojiPanelController panel = this.panel;
        switch (this.mode) {
            case 0:
                panel.binding.etStickerSearch.setText("");
                return;
            case 1:
                TextView tabSmileys = panel.binding.tabSmileys;
                // getClass() is a null check: a missing tab view throws NullPointerException here,
                // before selectTab is reached.
                tabSmileys.getClass();
                EmojiPanelController.selectTab(panel, tabSmileys, panel.smileyList);
                return;
            case 2:
                TextView tabHands = panel.binding.tabHands;
                tabHands.getClass();
                EmojiPanelController.selectTab(panel, tabHands, panel.handsList);
                return;
            case 3:
                TextView tabHearts = panel.binding.tabHearts;
                tabHearts.getClass();
                EmojiPanelController.selectTab(panel, tabHearts, panel.heartsList);
                return;
            case 4:
                TextView tabCelebration = panel.binding.tabCelebration;
                tabCelebration.getClass();
                EmojiPanelController.selectTab(panel, tabCelebration, panel.celebrationList);
                return;
            case 5:
                TextView tabFood = panel.binding.tabFood;
                tabFood.getClass();
                EmojiPanelController.selectTab(panel, tabFood, panel.foodList);
                return;
            case 6:
                // Search opens only when the controller allows it; otherwise the click does
                // nothing.
                if (panel.canShowSearch()) {
                    panel.showSearch(true);
                    return;
                }
                return;
            case 7:
                panel.setPanelVisible(false);
                return;
            case 8:
                panel.setPanelVisible(true);
                return;
            case 9:
                ViewEmojiKeyboardPanelBinding viewEmojiKeyboardPanelBinding6 = panel.binding;
                // The panel is made visible first, so the search bar is toggled inside a shown
                // panel.
                if (!panel.panelVisible) {
                    panel.setPanelVisible(true);
                }
                // 0 is View.VISIBLE and 8 is View.GONE; hiding the bar also clears the query, and
                // showing it moves focus to the input.
                if (viewEmojiKeyboardPanelBinding6.layoutStickerSearchBar.getVisibility() == 0) {
                    viewEmojiKeyboardPanelBinding6.layoutStickerSearchBar.setVisibility(8);
                    viewEmojiKeyboardPanelBinding6.etStickerSearch.setText("");
                    return;
                } else {
                    viewEmojiKeyboardPanelBinding6.layoutStickerSearchBar.setVisibility(0);
                    viewEmojiKeyboardPanelBinding6.etStickerSearch.requestFocus();
                    return;
                }
            case 10:
                EditText editText = panel.targetEditText;
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                // With a collapsed caret, one whole code point before it is deleted: for a caret
                // at 5 after a two-char surrogate-pair emoji, charCount is 2, chars 3 to 5 are
                // removed and the caret moves to 3.
                if (selectionStart > 0 && selectionStart == selectionEnd) {
                    Editable text = editText.getText();
                    int codePointBefore = selectionStart - Character.charCount(Character.codePointBefore(text, selectionStart));
                    text.delete(codePointBefore, selectionStart);
                    editText.setSelection(codePointBefore);
                    return;
                }
                // With a range selected, the range is removed; min and max cover a selection whose
                // start is after its end. A caret at 0 with nothing selected falls through and
                // nothing happens.
                if (selectionStart != selectionEnd) {
                    editText.getText().delete(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd));
                    return;
                }
                return;
            default:
                // Posting defers showKeyboard to a later message-loop pass instead of running it
                // inside the click.
                panel.handler.post(panel::showKeyboard);
                return;
        }
    }
}
