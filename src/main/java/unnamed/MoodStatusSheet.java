/*
 * Shows the mood status editor as a bottom sheet. onViewCreated creates a ChatRepository, loads
 * the saved status, emoji and color from its prefs into the form, and attaches one
 * MoodOptionClickListener per button, each with its own kind number. setColor and setStatus are
 * the shared helpers those listeners can call to change the selection. Both write to the views
 * through binding, so they work only after onCreateView has inflated it. The current choice lives
 * in selectedEmoji, emojiIndex and selectedColor, which start at the first emoji and a green hex
 * when nothing is saved.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.BottomSheetMoodStatusBinding;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Bottom sheet for the user's mood status: a preset or typed status, an emoji and a color.
 * MoodOptionClickListener handles every button (kinds 0 to 14); onStatusChanged receives the
 * saved (status, emoji, color), or three empty strings after a clear.
 */
public final class MoodStatusSheet extends BottomSheetDialogFragment {
    public BottomSheetMoodStatusBinding binding;
    public ChatRepository repository;
    public Function3 onStatusChanged;
    /**
     * Fixed-size emoji list; emojiIndex points into it.
     */
    public final List<String> emojis = Arrays.asList("⚡", "🟢", "🌙", "✈️", "🎧", "☕", "🔥", "💼", "🎮", "📚");
    public int emojiIndex;
    public String selectedEmoji = "⚡";
    public String selectedColor = "#00E676";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the normal dialog style; only the theme overlay changes.
        setStyle(0, R.style.ThemeOverlay_App_BottomSheetDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container, because the fragment returns the root itself.
        binding = BottomSheetMoodStatusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = new ChatRepository(requireContext());
        // The saved status, if any, is shown for editing.
        String status = repository.prefs.getString("user_mood_status", "");
        String emoji = repository.prefs.getString("user_mood_emoji", "");
        String color = repository.prefs.getString("user_mood_color", "");
        // An empty or missing saved emoji keeps the default. A saved emoji that is not in the list
        // is still shown, but emojiIndex falls back to 0 because indexOf returns -1.
        if (emoji != null && !emoji.isEmpty()) {
            selectedEmoji = emoji;
            emojiIndex = Math.max(0, emojis.indexOf(emoji));
        }
        binding.tvSelectedEmoji.setText(selectedEmoji);
        binding.etCustomStatus.setText(status);
        binding.etCustomStatus.addTextChangedListener(new TaggedTextWatcher(this, (byte) 8));
        // With no saved color, the current selectedColor is used, so the badge always gets a tint
        // on first show.
        setColor(color == null || color.isEmpty() ? selectedColor : color);

        // Kind numbers do not follow screen order: the color dots are 0 and 6 to 10, the presets
        // are 1, 2 and 11 to 14, and clear, save and the emoji badge are 3, 4 and 5.
        binding.dotAmber.setOnClickListener(new MoodOptionClickListener(this, (byte) 0));
        binding.presetDnd.setOnClickListener(new MoodOptionClickListener(this, (byte) 1));
        binding.presetTraveling.setOnClickListener(new MoodOptionClickListener(this, (byte) 2));
        binding.btnClearStatus.setOnClickListener(new MoodOptionClickListener(this, (byte) 3));
        binding.btnSaveStatus.setOnClickListener(new MoodOptionClickListener(this, (byte) 4));
        binding.tvSelectedEmoji.setOnClickListener(new MoodOptionClickListener(this, (byte) 5));
        binding.dotGreen.setOnClickListener(new MoodOptionClickListener(this, (byte) 6));
        binding.dotCyan.setOnClickListener(new MoodOptionClickListener(this, (byte) 7));
        binding.dotOrange.setOnClickListener(new MoodOptionClickListener(this, (byte) 8));
        binding.dotRed.setOnClickListener(new MoodOptionClickListener(this, (byte) 9));
        binding.dotPurple.setOnClickListener(new MoodOptionClickListener(this, (byte) 10));
        binding.presetFocused.setOnClickListener(new MoodOptionClickListener(this, (byte) 11));
        binding.presetAvailable.setOnClickListener(new MoodOptionClickListener(this, (byte) 12));
        binding.presetListening.setOnClickListener(new MoodOptionClickListener(this, (byte) 13));
        binding.presetBreak.setOnClickListener(new MoodOptionClickListener(this, (byte) 14));
    }

    /** Picks the status color; the emoji badge takes it as its tint. */
    public final void setColor(String hex) {
        // selectedColor is stored before parsing. A string that Color.parseColor rejects is
        // therefore kept as the selection while the badge keeps its previous tint.
        selectedColor = hex;
        try {
            binding.tvSelectedEmoji.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(hex)));
        } catch (IllegalArgumentException ignored) {
        }
    }

    /** Fills in a preset: its emoji, text and color. */
    public final void setStatus(String emoji, String status, String color) {
        selectedEmoji = emoji;
        // Same clamp as on load: an emoji outside the list gives index 0.
        emojiIndex = Math.max(0, emojis.indexOf(emoji));
        binding.tvSelectedEmoji.setText(emoji);
        binding.etCustomStatus.setText(status);
        // Puts the cursor after the last character; a 12-character status leaves it at 12.
        binding.etCustomStatus.setSelection(status.length());
        setColor(color);
    }
}
