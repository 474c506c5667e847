/*
 * Drives the chat's emoji and sticker panel from one object built with the chat activity and its
 * binding. The constructor builds an 8-column emoji grid and a 4-column sticker grid, wires every
 * tab and nav button to an EmojiPanelClickListener kind, and opens the smileys tab. selectTab
 * refills the emoji list in place, and setCategory refills the sticker list. setPanelVisible sizes
 * the panel and swaps it with the soft keyboard. panelVisible records the last requested state,
 * while isPanelShowing reads the view itself.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.databinding.ViewEmojiKeyboardPanelBinding;
import com.melroza.gc365.stickers.StickerItem;
import com.melroza.gc365.stickers.StickerManager;
import com.melroza.gc365.ui.activities.ChatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The emoji and sticker panel under the chat input. It replaces the soft keyboard at the keyboard's
 * cached height ("cached_keyboard_height_px"); emoji taps are typed into the input and sticker taps
 * are sent through onStickerSelected.
 */
public final class EmojiPanelController {
    /**
     * chatActivity, activity and host are the same ChatActivity passed to the constructor.
     */
    public final ChatActivity chatActivity;
    public final ChatActivity activity;
    public final ChatActivity host;
    public final ViewEmojiKeyboardPanelBinding binding;
    /** The panel's root view. */
    public final View panel;
    /**
     * targetEditText and inputView are both the message input: the first receives typed emoji, and
     * the second takes focus and supplies the keyboard's window token.
     */
    public final EditText targetEditText;
    public final View inputView;
    public final ImageView toggleIcon;
    /**
     * recyclerView and emojiList are the same emoji grid.
     */
    public final RecyclerView recyclerView;
    public final RecyclerView emojiList;
    public final SharedPreferences prefs;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each list holds one string per code point from first to last inclusive, so smileys has 80
     * entries, hands 7, hearts 13, celebration 20 and food 59.
     */
    public final List<String> smileyList = emojis(0x1F600, 0x1F64F);
    public final List<String> handsList = emojis(0x1F44A, 0x1F450);
    public final List<String> heartsList = emojis(0x1F493, 0x1F49F);
    public final List<String> celebrationList = emojis(0x1F380, 0x1F393);
    public final List<String> foodList = emojis(0x1F345, 0x1F37F);

    /** The emoji cells' list, held by the grid's MultiTypeAdapter3 (mode 7). */
    public final ArrayList<String> shownEmojis;

    public StickerManager stickerManager;
    public MultiTypeAdapter2 stickerGridAdapter;
    public String selectedCategory = "recent";
    public boolean panelVisible;

    /** Sends a picked sticker; set to the chat's sticker handler. */
    public Function1 onStickerSelected;

    public EmojiPanelController(ChatActivity activity, ActivityChatBinding chatBinding) {
        this.chatActivity = activity;
        this.activity = activity;
        this.host = activity;
        this.binding = chatBinding.emojiKeyboardPanel;
        this.panel = binding.getRoot();
        this.targetEditText = chatBinding.etMessageInput;
        this.inputView = chatBinding.etMessageInput;
        this.toggleIcon = chatBinding.btnEmojiToggle;
        this.recyclerView = binding.rvEmojiGrid;
        this.emojiList = binding.rvEmojiGrid;
        this.prefs = activity.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE);
        this.onStickerSelected = new ChatActionHandler(activity, (byte) 3);

        // The emoji cells (MultiTypeAdapter3 mode 7): a tap types the emoji at the input's cursor.
        MultiTypeAdapter3 emojiGridAdapter = new MultiTypeAdapter3(emoji -> {
            // getSelectionStart and getSelectionEnd return -1 when the input has no selection, so
            // both are raised to 0. min and max then order a backwards selection: start 7 and end
            // 3 replace characters 3 to 7, and equal values simply insert at the cursor.
            int start = Math.max(targetEditText.getSelectionStart(), 0);
            int end = Math.max(targetEditText.getSelectionEnd(), 0);
            targetEditText.getText().replace(Math.min(start, end), Math.max(start, end), (String) emoji);
            return kotlin.Unit.INSTANCE;
        }, true);
        // The grid reads this same list object, so selectTab must clear and refill it rather than
        // replace it.
        shownEmojis = (ArrayList<String>) emojiGridAdapter.payload;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 8));
        recyclerView.setAdapter(emojiGridAdapter);
        stickerManager = StickerManager.Companion.getInstance(activity);
        // StickerClickHandler kinds 0 and 1 are the sticker grid's two callbacks; both get this
        // controller.
        stickerGridAdapter = new MultiTypeAdapter2(new StickerClickHandler(this, (byte) 0), new StickerClickHandler(this, (byte) 1));
        binding.rvStickerGrid.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.rvStickerGrid.setAdapter(stickerGridAdapter);

        // Each byte selects what EmojiPanelClickListener does for that button; the controller
        // passes itself so the listener can call back into it.
        binding.btnClearSearch.setOnClickListener(new EmojiPanelClickListener(this, (byte) 0));
        binding.tabSmileys.setOnClickListener(new EmojiPanelClickListener(this, (byte) 1));
        binding.tabHands.setOnClickListener(new EmojiPanelClickListener(this, (byte) 2));
        binding.tabHearts.setOnClickListener(new EmojiPanelClickListener(this, (byte) 3));
        binding.tabCelebration.setOnClickListener(new EmojiPanelClickListener(this, (byte) 4));
        binding.tabFood.setOnClickListener(new EmojiPanelClickListener(this, (byte) 5));
        binding.tabNavStickers.setOnClickListener(new EmojiPanelClickListener(this, (byte) 6));
        binding.tabNavEmojis.setOnClickListener(new EmojiPanelClickListener(this, (byte) 8));
        binding.btnNavSearch.setOnClickListener(new EmojiPanelClickListener(this, (byte) 9));
        binding.btnNavBackspace.setOnClickListener(new EmojiPanelClickListener(this, (byte) 10));
        binding.tabNavGif.setOnClickListener(new EmojiPanelClickListener(this, (byte) 11));
        // Search text changes go to TaggedTextWatcher kind 4 with this controller.
        binding.etStickerSearch.addTextChangedListener(new TaggedTextWatcher(this, (byte) 4));

        // Runs last, after the adapter and shownEmojis are set, because selectTab fills that list
        // and notifies the adapter.
        selectTab(this, binding.tabSmileys, smileyList);
    }

    /**
     * Character.toChars gives two chars for these code points, so each entry is a surrogate pair;
     * a first greater than last yields an empty list.
     */
    private static List<String> emojis(int first, int last) {
        ArrayList<String> list = new ArrayList<>();
        for (int cp = first; cp <= last; cp++) {
            list.add(new String(Character.toChars(cp)));
        }
        return list;
    }

    /** Shows the emoji list of one tab and marks that tab selected. */
    public static void selectTab(EmojiPanelController controller, TextView tab, List<String> list) {
        ViewEmojiKeyboardPanelBinding b = controller.binding;
        // Only the five emoji tabs take part: the picked one is selected at full alpha, and the
        // rest are dimmed to half.
        for (TextView each : Arrays.asList(b.tabSmileys, b.tabHands, b.tabHearts, b.tabCelebration, b.tabFood)) {
            each.setSelected(each == tab);
            each.setAlpha(each == tab ? 1.0f : 0.5f);
        }
        b.layoutEmojiContainer.setVisibility(View.VISIBLE);
        b.layoutStickerContainer.setVisibility(View.GONE);
        controller.shownEmojis.clear();
        controller.shownEmojis.addAll(list);
        RecyclerView.Adapter adapter = controller.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        controller.recyclerView.scrollToPosition(0);
    }

    /** The sticker search is offered only once sticker packs are installed. */
    public final boolean canShowSearch() {
        return stickerManager != null && !stickerManager.getAllPacks().isEmpty();
    }

    /** Switches to the sticker page; with focus the search bar opens too. */
    public final void showSearch(boolean focus) {
        binding.layoutEmojiContainer.setVisibility(View.GONE);
        binding.layoutStickerContainer.setVisibility(View.VISIBLE);
        // Refills the grid from the category last chosen, which is "recent" on first open.
        setCategory(selectedCategory);
        if (focus) {
            binding.layoutStickerSearchBar.setVisibility(View.VISIBLE);
            binding.etStickerSearch.requestFocus();
        }
    }

    /** Fills the sticker grid from one category: "recent", "favorites" or a search word. */
    public final void setCategory(String category) {
        selectedCategory = category;
        List<StickerItem> items;
        // A null category is read as "recent". Any word other than "recent" or "favorites" goes to
        // searchStickers, so searching for one of those two words shows that list instead.
        if (category == null || category.equals("recent")) {
            items = stickerManager.getRecentStickers();
        } else if (category.equals("favorites")) {
            items = stickerManager.getFavoriteStickers();
        } else {
            items = stickerManager.searchStickers(category);
        }
        // The adapter's own itemList is refilled in place, then notified once.
        List list = stickerGridAdapter.itemList;
        list.clear();
        list.addAll(items);
        stickerGridAdapter.notifyDataSetChanged();
        // The empty-state view follows the result: shown for zero stickers, hidden otherwise.
        binding.layoutEmptyStickers.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens or closes the panel; the soft keyboard is hidden while it is open. */
    public final void setPanelVisible(boolean visible) {
        panelVisible = visible;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            // The fallback is 300 dp in pixels, e.g. 825 px at density 2.75; it is used when no
            // keyboard height is cached.
            int fallback = (int) (300.0f * activity.getResources().getDisplayMetrics().density);
            int height = prefs.getInt("cached_keyboard_height_px", fallback);
            ViewGroup.LayoutParams params = panel.getLayoutParams();
            // The panel is never shorter than half the fallback: a cached 200 px at that density
            // becomes 412 px, while 900 px stays 900.
            params.height = Math.max(height, fallback / 2);
            panel.setLayoutParams(params);
            panel.setVisibility(View.VISIBLE);
            toggleIcon.setImageResource(R.drawable.ic_keyboard);
            if (imm != null) {
                imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
            }
        } else {
            // Closing only hides the panel and restores the emoji icon; the keyboard is not shown
            // here.
            panel.setVisibility(View.GONE);
            toggleIcon.setImageResource(R.drawable.ic_chat_emoji);
        }
    }

    /** Closes the panel and gives the input back to the soft keyboard. */
    public final void showKeyboard() {
        // The panel closes first and the input takes focus before showSoftInput, since the soft
        // keyboard is shown for the focused view.
        setPanelVisible(false);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final boolean isPanelVisible() {
        return panelVisible;
    }

    /**
     * Reads the view itself, while isPanelVisible returns the last flag set by setPanelVisible.
     */
    public final boolean isPanelShowing() {
        return panel.getVisibility() == View.VISIBLE;
    }

    public final boolean isShowing() {
        return isPanelShowing();
    }

    /** Closes the panel; with showKeyboard the soft keyboard comes back. */
    public final void hide(boolean showKeyboard) {
        // Both paths close the panel; only the keyboard request differs.
        if (showKeyboard) {
            showKeyboard();
        } else {
            setPanelVisible(false);
        }
    }
}
