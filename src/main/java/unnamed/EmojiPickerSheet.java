/*
 * A self-contained emoji picker: the constructor takes the selection and backspace callbacks, and
 * onViewCreated builds an 8-column grid on a MultiTypeAdapter3. It wires five
 * EmojiTabClickListener kinds plus backspace and close, and selectTab swaps the grid's rows in
 * place. setCategory only records a category. A sheet restored without callbacks dismisses itself
 * as soon as its view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogEmojiPickerBinding;
import com.melroza.gc365.stickers.StickerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Bottom sheet emoji picker used by the media stager, the document stager and the pulse viewer.
 * Five tabs (smileys, hands, hearts, celebration, food) fill one emoji grid; a tapped emoji goes to
 * onEmojiSelected, the backspace button calls onBackspace, and the close button dismisses the
 * sheet. Its callers only take emoji, so the sticker mode switcher is hidden.
 */
public final class EmojiPickerSheet extends BottomSheetDialogFragment {
    /**
     * Both callbacks are null in a sheet the system recreated; onEmojiSelected decides whether the
     * sheet stays open.
     */
    public final Function1 onEmojiSelected;
    public final Function0 onBackspace;

    public DialogEmojiPickerBinding binding;
    public StickerManager stickerManager;
    /** Sticker results of a search (TaggedTextWatcher kind 5); unset while the sticker page is hidden. */
    public MultiTypeAdapter2 stickerGridAdapter;
    public String selectedCategory = "recent";

    /**
     * Same inclusive code point ranges as the chat panel, giving 80, 7, 13, 20 and 59 entries.
     */
    public final List<String> smileyEmojis = emojis(0x1F600, 0x1F64F);
    public final List<String> handEmojis = emojis(0x1F44A, 0x1F450);
    public final List<String> heartEmojis = emojis(0x1F493, 0x1F49F);
    public final List<String> celebrationEmojis = emojis(0x1F380, 0x1F393);
    public final List<String> foodEmojis = emojis(0x1F345, 0x1F37F);

    public EmojiPickerSheet(Function1 onEmojiSelected, Function0 onBackspace) {
        this.onEmojiSelected = onEmojiSelected;
        this.onBackspace = onBackspace;
    }

    /** Used when the system recreates the sheet; it then has no callbacks and only closes. */
    public EmojiPickerSheet() {
        this(null, null);
    }

    private static List<String> emojis(int first, int last) {
        ArrayList<String> list = new ArrayList<>();
        for (int cp = first; cp <= last; cp++) {
            list.add(new String(Character.toChars(cp)));
        }
        return list;
    }

    @Override
    public final int getTheme() {
        return R.style.ThemeOverlay_App_BottomSheetDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root itself;
        // onViewCreated and selectTab read the binding kept here.
        this.binding = DialogEmojiPickerBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated sheet has nothing to send emoji to, so it closes at once;
        // dismissAllowingStateLoss does not throw if the state was already saved.
        if (this.onEmojiSelected == null) {
            dismissAllowingStateLoss();
            return;
        }
        DialogEmojiPickerBinding b = this.binding;
        this.stickerManager = StickerManager.Companion.getInstance(requireContext());
        // Only the emoji page is left visible: the mode switcher, the sticker page and the
        // empty-sticker view are hidden.
        b.layoutModeSwitcher.setVisibility(View.GONE);
        b.layoutStickerContainer.setVisibility(View.GONE);
        b.layoutEmptyStickers.setVisibility(View.GONE);
        b.layoutEmojiContainer.setVisibility(View.VISIBLE);

        // Its payload list is what selectTab refills; every tapped emoji is passed straight to
        // onEmojiSelected.
        MultiTypeAdapter3 adapter = new MultiTypeAdapter3(this.onEmojiSelected);
        b.rvEmojiGrid.setLayoutManager(new GridLayoutManager(requireContext(), 8));
        b.rvEmojiGrid.setAdapter(adapter);

        // Bytes 0 to 4 follow the tab order smileys, hands, hearts, celebration, food; the
        // listener also gets the sheet and the adapter.
        b.tabSmileys.setOnClickListener(new EmojiTabClickListener(this, adapter, (byte) 0));
        b.tabHands.setOnClickListener(new EmojiTabClickListener(this, adapter, (byte) 1));
        b.tabHearts.setOnClickListener(new EmojiTabClickListener(this, adapter, (byte) 2));
        b.tabCelebration.setOnClickListener(new EmojiTabClickListener(this, adapter, (byte) 3));
        b.tabFood.setOnClickListener(new EmojiTabClickListener(this, adapter, (byte) 4));
        b.btnEmojiBackspace.setOnClickListener(v -> {
            // onBackspace may be null, in which case a tap does nothing.
            if (this.onBackspace != null) {
                this.onBackspace.invoke();
            }
        });
        b.btnClosePicker.setOnClickListener(v -> dismiss());

        // Runs after all listeners are set, so the sheet opens on smileys with the grid already
        // filled.
        selectTab(this, adapter, b.tabSmileys, smileyEmojis);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the destroyed view tree be collected while the fragment lives
        // on.
        this.binding = null;
    }

    /**
     * Remembers the sticker category ("recent", "favorites" or a search word). The sticker page is
     * not offered by this sheet, so nothing else changes.
     */
    public final void setCategory(String category) {
        // Only the field changes; no grid is refilled or shown.
        this.selectedCategory = category;
    }

    /** Same as setCategory. */
    public final void selectCategory(String category) {
        setCategory(category);
    }

    /** Shows the emoji of one tab in the grid (the adapter's rows) and marks that tab selected. */
    public static void selectTab(EmojiPickerSheet sheet, MultiTypeAdapter3 adapter, TextView tab, List<String> list) {
        // Reads the binding, so it works only between onCreateView and onDestroyView.
        DialogEmojiPickerBinding b = sheet.binding;
        for (TextView each : Arrays.asList(b.tabSmileys, b.tabHands, b.tabHearts, b.tabCelebration, b.tabFood)) {
            each.setSelected(each == tab);
            each.setAlpha(each == tab ? 1.0f : 0.5f);
        }
        // The rows list is the adapter's own payload, refilled in place so the adapter sees the
        // new tab without a new list.
        ArrayList rows = (ArrayList) adapter.payload;
        rows.clear();
        rows.addAll(list);
        adapter.notifyDataSetChanged();
        // Each tab starts at its first emoji.
        b.rvEmojiGrid.scrollToPosition(0);
    }
}
