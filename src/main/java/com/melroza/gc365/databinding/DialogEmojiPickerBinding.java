/*
 * Binds the views of the dialog_emoji_picker layout to typed final fields. The two inflate
 * overloads create the layout and pass its root to bind. bind looks up all twenty-one required
 * children by ID in a fixed order, casts each to its declared class, and builds the binding
 * through the private constructor. A null lookup leaves the labeled block with id naming that
 * view, and the message goes to BindingErrorReporter.throwNullPointer instead of being thrown
 * here. The root must be a LinearLayout, and only rootView refers to it.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set to a found view. The only ways to get an instance are bind
 * and the inflate methods that call it.
 */
public final class DialogEmojiPickerBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClearSearch;

    @NonNull
    public final ImageButton btnClosePicker;

    @NonNull
    public final ImageButton btnEmojiBackspace;

    /**
     * Typed as TextView, so the layout may use a TextView or any subclass of it, such as Button,
     * for this ID and btnModeStickers.
     */
    @NonNull
    public final TextView btnModeEmojis;

    @NonNull
    public final TextView btnModeStickers;

    /**
     * bind casts this lookup to EditText, so a plain TextView under this ID would throw
     * ClassCastException.
     */
    @NonNull
    public final EditText etStickerSearch;

    @NonNull
    public final LinearLayout layoutEmojiContainer;

    @NonNull
    public final LinearLayout layoutEmojiTabs;

    @NonNull
    public final LinearLayout layoutEmptyStickers;

    @NonNull
    public final LinearLayout layoutModeSwitcher;

    @NonNull
    public final LinearLayout layoutStickerContainer;

    @NonNull
    public final LinearLayout layoutStickerSearchBar;

    /**
     * The three RecyclerView fields use the androidx class, so the layout must declare that class
     * or a subclass for these IDs to pass the casts in bind.
     */
    @NonNull
    public final RecyclerView rvCategoryPills;

    @NonNull
    public final RecyclerView rvEmojiGrid;

    @NonNull
    public final RecyclerView rvStickerGrid;

    /**
     * The five tab fields are separate required lookups. Removing any one of them from the layout
     * makes bind fail rather than leave a null field.
     */
    @NonNull
    public final TextView tabCelebration;

    @NonNull
    public final TextView tabFood;

    @NonNull
    public final TextView tabHands;

    @NonNull
    public final TextView tabHearts;

    @NonNull
    public final TextView tabSmileys;

    @NonNull
    public final TextView tvEmptyStickerMessage;

    /**
     * Only stores references. bind passes them in the same order the fields are declared, with the
     * root first.
     */
    private DialogEmojiPickerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnClearSearch, @NonNull ImageButton btnClosePicker,
            @NonNull ImageButton btnEmojiBackspace, @NonNull TextView btnModeEmojis,
            @NonNull TextView btnModeStickers, @NonNull EditText etStickerSearch,
            @NonNull LinearLayout layoutEmojiContainer, @NonNull LinearLayout layoutEmojiTabs,
            @NonNull LinearLayout layoutEmptyStickers, @NonNull LinearLayout layoutModeSwitcher,
            @NonNull LinearLayout layoutStickerContainer, @NonNull LinearLayout layoutStickerSearchBar,
            @NonNull RecyclerView rvCategoryPills, @NonNull RecyclerView rvEmojiGrid,
            @NonNull RecyclerView rvStickerGrid, @NonNull TextView tabCelebration,
            @NonNull TextView tabFood, @NonNull TextView tabHands, @NonNull TextView tabHearts,
            @NonNull TextView tabSmileys, @NonNull TextView tvEmptyStickerMessage) {
        this.rootView = rootView;
        this.btnClearSearch = btnClearSearch;
        this.btnClosePicker = btnClosePicker;
        this.btnEmojiBackspace = btnEmojiBackspace;
        this.btnModeEmojis = btnModeEmojis;
        this.btnModeStickers = btnModeStickers;
        this.etStickerSearch = etStickerSearch;
        this.layoutEmojiContainer = layoutEmojiContainer;
        this.layoutEmojiTabs = layoutEmojiTabs;
        this.layoutEmptyStickers = layoutEmptyStickers;
        this.layoutModeSwitcher = layoutModeSwitcher;
        this.layoutStickerContainer = layoutStickerContainer;
        this.layoutStickerSearchBar = layoutStickerSearchBar;
        this.rvCategoryPills = rvCategoryPills;
        this.rvEmojiGrid = rvEmojiGrid;
        this.rvStickerGrid = rvStickerGrid;
        this.tabCelebration = tabCelebration;
        this.tabFood = tabFood;
        this.tabHands = tabHands;
        this.tabHearts = tabHearts;
        this.tabSmileys = tabSmileys;
        this.tvEmptyStickerMessage = tvEmptyStickerMessage;
    }

    /**
     * Returns the LinearLayout that bind received, which is the view to show or attach.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes get no parent-generated
     * LayoutParams and the view is left detached.
     */
    @NonNull
    public static DialogEmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEmojiPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create matching LayoutParams. With
        // attachToRoot false, the call returns the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.dialog_emoji_picker, parent, false);
        // When attachToParent is true, parent must be non-null, or addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs twenty-one lookups inside the labeled block and builds the binding only if all of them
     * find a view. Any null breaks out with id still holding the failing ID.
     */
    @NonNull
    public static DialogEmojiPickerBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID of the first view that was not
        // found.
        int id;
        missingId: {
            // Lookups run in alphabetical order of field name. For example, if etStickerSearch and
            // tabFood are both missing, the break happens at etStickerSearch and only that ID is
            // reported.
            id = R.id.btnClearSearch;
            ImageButton btnClearSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClearSearch == null) {
                break missingId;
            }

            id = R.id.btnClosePicker;
            ImageButton btnClosePicker = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClosePicker == null) {
                break missingId;
            }

            id = R.id.btnEmojiBackspace;
            ImageButton btnEmojiBackspace = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnEmojiBackspace == null) {
                break missingId;
            }

            id = R.id.btnModeEmojis;
            TextView btnModeEmojis = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnModeEmojis == null) {
                break missingId;
            }

            id = R.id.btnModeStickers;
            TextView btnModeStickers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnModeStickers == null) {
                break missingId;
            }

            // A view found here that is not an EditText throws ClassCastException, not the
            // missing-view error.
            id = R.id.etStickerSearch;
            EditText etStickerSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etStickerSearch == null) {
                break missingId;
            }

            id = R.id.layoutEmojiContainer;
            LinearLayout layoutEmojiContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEmojiContainer == null) {
                break missingId;
            }

            id = R.id.layoutEmojiTabs;
            LinearLayout layoutEmojiTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEmojiTabs == null) {
                break missingId;
            }

            id = R.id.layoutEmptyStickers;
            LinearLayout layoutEmptyStickers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyStickers == null) {
                break missingId;
            }

            id = R.id.layoutModeSwitcher;
            LinearLayout layoutModeSwitcher = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutModeSwitcher == null) {
                break missingId;
            }

            id = R.id.layoutStickerContainer;
            LinearLayout layoutStickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutStickerContainer == null) {
                break missingId;
            }

            id = R.id.layoutStickerSearchBar;
            LinearLayout layoutStickerSearchBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutStickerSearchBar == null) {
                break missingId;
            }

            // The RecyclerView casts apply to each of the next three lookups in turn.
            id = R.id.rvCategoryPills;
            RecyclerView rvCategoryPills = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCategoryPills == null) {
                break missingId;
            }

            id = R.id.rvEmojiGrid;
            RecyclerView rvEmojiGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvEmojiGrid == null) {
                break missingId;
            }

            id = R.id.rvStickerGrid;
            RecyclerView rvStickerGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvStickerGrid == null) {
                break missingId;
            }

            // The five tab lookups are TextView casts, so each tab ID must resolve to a TextView
            // or subclass.
            id = R.id.tabCelebration;
            TextView tabCelebration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabCelebration == null) {
                break missingId;
            }

            id = R.id.tabFood;
            TextView tabFood = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabFood == null) {
                break missingId;
            }

            id = R.id.tabHands;
            TextView tabHands = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabHands == null) {
                break missingId;
            }

            id = R.id.tabHearts;
            TextView tabHearts = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabHearts == null) {
                break missingId;
            }

            id = R.id.tabSmileys;
            TextView tabSmileys = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabSmileys == null) {
                break missingId;
            }

            id = R.id.tvEmptyStickerMessage;
            TextView tvEmptyStickerMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyStickerMessage == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. rootView is cast here, so a
            // non-LinearLayout root fails at this point with ClassCastException.
            return new DialogEmojiPickerBinding((LinearLayout) rootView, btnClearSearch,
                    btnClosePicker, btnEmojiBackspace, btnModeEmojis, btnModeStickers,
                    etStickerSearch, layoutEmojiContainer, layoutEmojiTabs, layoutEmptyStickers,
                    layoutModeSwitcher, layoutStickerContainer, layoutStickerSearchBar,
                    rvCategoryPills, rvEmojiGrid, rvStickerGrid, tabCelebration, tabFood, tabHands,
                    tabHearts, tabSmileys, tvEmptyStickerMessage);
        }
        // Produces the package:type/entry name. For example, a missing rvEmojiGrid gives
        // com.melroza.gc365:id/rvEmojiGrid.
        String missingId = rootView.getResources().getResourceName(id);
        // Hands the message to BindingErrorReporter instead of building the exception in this
        // method.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: " + missingId);
        // The compiler treats throwNullPointer as an ordinary call, so this path still needs a
        // return statement. It runs only if that call returns normally.
        return null;
    }
}
