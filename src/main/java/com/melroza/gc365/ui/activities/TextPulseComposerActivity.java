/*
 * Builds the screen for writing a text pulse: a text field, background color, font, optional
 * music, an expiry from 12 to 72 hours and a post button. onCreate inflates the binding, creates
 * the ChatRepository and paints every contrast color from textColorHex through applyColors, which
 * ends by calling refreshExpiryButtons. Each click goes to a PulseComposerClickListener built with
 * this activity and its own byte code. The fields textColorHex, fontFamily and expiryHours hold
 * the current choices, and the views only reflect them when applyColors, applyFont or
 * refreshExpiryButtons runs.
 */
package com.melroza.gc365.ui.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.melroza.gc365.R;
import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.databinding.ActivityTextPulseComposerBinding;

import java.util.List;

import unnamed.ThemeStyles;
import androidx.core.view.WindowCompat;
import unnamed.ChatThemes;
import kotlin.Pair;
import kotlin.text.StringsKt;
import unnamed.NoticeTask;
import unnamed.ToastType;
import unnamed.MultiplexCallback;
import unnamed.TaggedTextWatcher;
import kotlin.collections.CollectionsKt;
import unnamed.ObserverRegistry2;
import unnamed.ChatRepository;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.ErrorNotifier;
import kotlin.jvm.functions.Function0;
import unnamed.BaseActivity;
import androidx.core.view.ViewCompat;
import unnamed.PulseComposerClickListener;

public final class TextPulseComposerActivity extends BaseActivity {
    public ActivityTextPulseComposerBinding binding;
    public ChatRepository repository;
    public PulseMusicTrack musicTrack;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the background color as a hex string, and ThemeStyles.contrastTextColor reads it to
     * pick the text color and every light or dark branch below.
     */
    public String textColorHex = "#323844";
    public String fontFamily = "default";
    /**
     * Stored as a byte; the six offered values, 12 to 72, all fit. It starts at 24, so the 24h
     * button shows as selected even if the setExpiryHours call in onCreate is refused.
     */
    public byte expiryHours = 24;

    @Override
    public final void onCreate(final Bundle b) {
        super.onCreate(b);
        // The binding must exist before anything below, since applyColors and every listener
        // assignment read it.
        binding = ActivityTextPulseComposerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set up edge-to-edge
        getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // With decor fitting off, content is laid out behind the status and navigation bars, and
        // insets reach the root only through the listener set next.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Safe area insets
        var scrollRoot = binding.getRoot();
        ViewCompat.setOnApplyWindowInsetsListener(scrollRoot,
                new MultiplexCallback(this, (byte) 7));

        // Must be created before setExpiryHours at the end of onCreate, which reads premium status
        // and the allowed expiries from it.
        repository = new ChatRepository(this);

        // Apply initial background from color picker default
        ThemeStyles.applyBackground(binding.composerRoot, textColorHex);
        // Apply initial colors: cursor, hints, icons, status bar, expiry buttons
        applyColors();

        // Apply theme colors to the post button
        String currentTheme = repository.getVipTheme();
        // The accent comes from the stored VIP theme name and is shared by the post label and the
        // spinner tint, so both match the gradient drawn from the same theme.
        int accentColor = ChatThemes.getHighlightColor(this, currentTheme);
        binding.btnPostPulse.setBackground(ChatThemes.createGradientBackground(this, currentTheme, 23f));
        binding.tvPostPulse.setTextColor(accentColor);
        binding.pbPostingPulse.setIndeterminateTintList(ColorStateList.valueOf(accentColor));

        // Back button
        binding.btnCloseComposer.setOnClickListener(new PulseComposerClickListener(this, (byte) 3));

        // Color picker
        binding.btnComposerColor.setOnClickListener(new PulseComposerClickListener(this, (byte) 6));
        // Font button
        binding.btnComposerFont.setOnClickListener(new PulseComposerClickListener(this, (byte) 7));

        // Music picker
        binding.btnComposerMusic.setOnClickListener(new PulseComposerClickListener(this, (byte) 8));
        // Remove picked music button
        binding.btnRemoveComposerMusic.setOnClickListener(new PulseComposerClickListener(this, (byte) 9));

        // Expiry duration picker
        binding.btnExpiry12h.setOnClickListener(new PulseComposerClickListener(this, (byte) 10));
        binding.btnExpiry24h.setOnClickListener(new PulseComposerClickListener(this, (byte) 11));
        // Each button gets a distinct byte code, and the codes do not follow hour order (36h gets
        // 0, 72h gets 4), so this list is the only map from code to button.
        binding.btnExpiry36h.setOnClickListener(new PulseComposerClickListener(this, (byte) 0));
        binding.btnExpiry48h.setOnClickListener(new PulseComposerClickListener(this, (byte) 1));
        binding.btnExpiry60h.setOnClickListener(new PulseComposerClickListener(this, (byte) 2));
        binding.btnExpiry72h.setOnClickListener(new PulseComposerClickListener(this, (byte) 4));

        // Post button
        binding.btnPostPulse.setOnClickListener(new PulseComposerClickListener(this, (byte) 5));
        binding.etTextPulse.addTextChangedListener(new TaggedTextWatcher(this, (byte) 16));

        // Runs the same check as a click; for a non-VIP user whose allowed list lacks 24, a
        // warning is shown and expiryHours keeps its initial 24.
        setExpiryHours(24);

        // Back press
        getOnBackPressedDispatcher().addCallback(this, new ObserverRegistry2(this, (byte) 12));

        // Focus the input
        binding.etTextPulse.requestFocus();


    }

    /**
     * Derives every contrast-dependent color from textColorHex and repaints the cursor, selection,
     * system bar icons, round icon buttons and expiry buttons; the views pick up a new
     * textColorHex only when this runs.
     */
    public final void applyColors() {

        // Text color adapts to background brightness
        int textColor = ThemeStyles.contrastTextColor(textColorHex);
        // lightBg is true whenever the contrast color is anything other than white, meaning dark
        // text on a light background, and the system bar icons follow it.
        boolean lightBg = (textColor != Color.WHITE);
        binding.etTextPulse.setTextColor(textColor);
        binding.etTextPulse.setHintTextColor(Color.parseColor(lightBg ? "#77111827" : "#99FFFFFF"));
        binding.tvCharCounter.setTextColor(textColor);

        // 1. Tint cursor (3dp wide)
        int cursorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics());
        float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
        android.graphics.drawable.GradientDrawable cursor = new android.graphics.drawable.GradientDrawable();
        cursor.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        cursor.setColor(textColor);
        // Only the width is fixed; a height of 0 sets no intrinsic height. At density 2.0, the 3dp
        // width gives 6 px and the 1.5dp radius gives 3 px.
        cursor.setSize(cursorWidth, 0);
        cursor.setCornerRadius(cornerRadius);
        binding.etTextPulse.setTextCursorDrawable(cursor);

        // 2. Tint Selection Background (Contrast against chosen text color)
        int highlightColor = lightBg ? Color.parseColor("#40090D16") : Color.parseColor("#40FFFFFF");
        binding.etTextPulse.setHighlightColor(highlightColor);

        // System bar icons match background brightness
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(lightBg);
        insetsController.setAppearanceLightNavigationBars(lightBg);

        // Theme icon buttons + expiry buttons
        boolean isLight = ThemeStyles.contrastTextColor(textColorHex) == Color.WHITE;

        // Icon button backgrounds (close, music, font, color) — fully round with stroke
        float buttonStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
        for (View btn : new View[]{binding.btnCloseComposer, binding.btnComposerMusic, binding.btnComposerFont, binding.btnComposerColor}) {
            android.graphics.drawable.GradientDrawable round = new android.graphics.drawable.GradientDrawable();
            round.setShape(android.graphics.drawable.GradientDrawable.OVAL);
            if (isLight) {
                round.setColor(Color.parseColor("#40000000"));
                round.setStroke((int) buttonStrokeWidth, Color.parseColor("#80FFFFFF"));
            } else {
                round.setColor(Color.parseColor("#15000000"));
                round.setStroke((int) buttonStrokeWidth, Color.parseColor("#4D000000"));
            }
            btn.setBackground(round);
        }
        int newTint = isLight ? Color.WHITE : Color.parseColor("#090D16");
        binding.btnCloseComposer.setImageTintList(ColorStateList.valueOf(newTint));
        binding.ivMusicIcon.setImageTintList(ColorStateList.valueOf(newTint));
        binding.tvFontIcon.setTextColor(newTint);
        binding.ivColorIcon.setImageTintList(ColorStateList.valueOf(newTint));

        // Expiry button backgrounds & text (theme-aware selected state)
        refreshExpiryButtons();

    }

    /**
     * Restyles all six expiry buttons, marking as selected the one whose hour equals expiryHours;
     * if expiryHours matches none, all six show the unselected style.
     */
    public final void refreshExpiryButtons() {
        boolean isLight = ThemeStyles.contrastTextColor(textColorHex) == Color.WHITE;
        List<Pair> buttons = CollectionsKt.listOf(new Pair[]{
            new Pair(binding.btnExpiry12h, 12),
            new Pair(binding.btnExpiry24h, 24),
            new Pair(binding.btnExpiry36h, 36),
            new Pair(binding.btnExpiry48h, 48),
            new Pair(binding.btnExpiry60h, 60),
            new Pair(binding.btnExpiry72h, 72)
        });
        float expiryStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
        float expiryRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
        for (Pair entry : buttons) {
            TextView btn = (TextView) entry.getFirst();
            // expiryHours is a byte widened to int for the compare, so a stored 72 matches the 72h
            // pair.
            boolean selected = (((Number) entry.getSecond()).intValue() == expiryHours);
            android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
            bg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
            bg.setCornerRadius(expiryRadius);
            if (isLight) {
                // Light mode: Unselected = 30%, Selected = 100%
                if (selected) {
                    bg.setColor(Color.WHITE);
                    bg.setStroke((int) expiryStrokeWidth, Color.WHITE);
                } else {
                    bg.setColor(Color.parseColor("#4D000000")); // 30% black
                    bg.setStroke((int) expiryStrokeWidth, Color.parseColor("#99FFFFFF")); // 60% white
                }
            } else {
                // Dark mode: Unselected = 10%, Selected = 100%
                if (selected) {
                    bg.setColor(Color.parseColor("#090D16"));
                    bg.setStroke((int) expiryStrokeWidth, Color.parseColor("#090D16"));
                } else {
                    bg.setColor(Color.parseColor("#18000000")); // 10% black
                    bg.setStroke((int) expiryStrokeWidth, Color.parseColor("#66000000")); // 40% black
                }
            }
            btn.setBackground(bg);
            // Selected text takes the opposite of the selected fill: the white fill gets dark text
            // when isLight, and the dark fill gets white text otherwise, so the label stays
            // readable.
            btn.setTextColor(isLight ? (selected ? Color.parseColor("#090D16") : Color.WHITE) : (selected ? Color.WHITE : Color.parseColor("#090D16")));
        }
    }

    /**
     * Premium users may pick any value, and others only values in the repository's allowed list. A
     * refused value leaves expiryHours and the button styling unchanged and shows a warning that
     * lists the allowed values.
     */
    public final void setExpiryHours(int hours) {
        // Non-VIP users may only pick the free-tier expiry options
        boolean isVip = repository.isPremium();
        var freeOptions = repository.getPulseAllowedExpiries();
        if (!isVip && !freeOptions.contains(hours)) {
            // A limit of -1 never truncates, so an allowed list of 12 and 24 yields "12h, 24h",
            // and a request for 48 reads "48h expiry is a VIP feature! Free tier allows: 12h,
            // 24h".
            String opts = CollectionsKt.joinToString(freeOptions, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1<Object, CharSequence>) hoursValue -> hoursValue + "h");
            String msg = hours + "h expiry is a VIP feature! Free tier allows: " + opts;
            // Safe toast — avoid crash if activity is finishing
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(new NoticeTask(this, msg, ToastType.WARNING, 2400L, (byte) 0));
            } else {
                // When the activity is finishing or destroyed, a plain application-context Toast
                // is used instead, and any exception it throws is swallowed.
                try { Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show(); } catch (Exception ignored) {}
            }
            return;
        }
        // Narrowing cast: 12 to 72 fit, but a value above 127 would wrap, so 200 would be stored
        // as -56.
        this.expiryHours = (byte) hours;
        refreshExpiryButtons();
    }

    /**
     * Applies the typeface named by fontFamily to the text field, with a weight chosen from the
     * current length, and to the font icon in its plain style.
     */
    public final void applyFont() {
        Typeface typeface = ThemeStyles.typefaceFor(fontFamily);
        
        CharSequence text = binding.etTextPulse.getText();
        int length = text != null ? text.length() : 0;
        
        // Bold up to 280 characters, regular beyond
        int weight = 0;
        if (length <= 280) {
            weight = 1;
        }
        
        binding.etTextPulse.setTypeface(Typeface.create(typeface, weight));
        binding.tvFontIcon.setTypeface(typeface);
    }

    /**
     * Asks before discarding only when the text is not blank; empty or whitespace-only text runs
     * onDiscard at once, with no dialog.
     */
    public final void confirmDiscard(final Function0 onDiscard) {
        String text = binding.etTextPulse.getText() != null ? binding.etTextPulse.getText().toString() : "";
        if (StringsKt.isBlank(text)) { onDiscard.invoke(); return; }

        // onDiscard is passed to the dialog helper along with the Discard and Keep Editing labels,
        // and no action is passed for keeping.
        ErrorNotifier.showConfirmationDialog(this,
                "Discard pulse?",
                "Your text pulse will not be saved.",
                "Discard", "Keep Editing",
                R.drawable.ic_warning_amber, true, onDiscard);
    }
}
