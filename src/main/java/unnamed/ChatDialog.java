/*
 * One Dialog class that builds one of three screens, chosen by dialogType: a drawing canvas with
 * colour swatches, a secure profile-picture popup, or a relationship-stats timeline. The
 * constructor that is used decides what payload and extra hold. onCreate sends control to one
 * builder per screen. Each builder calls super.onCreate, removes the title bar and inflates its
 * own view binding into the shared binding field. It then sizes the window, fills the views from
 * payload, extra, shared preferences or the local chat database, and attaches click listeners.
 * Those listeners receive this dialog, so they act on the state set here.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.databinding.DialogDrawingCanvasBinding;
import com.melroza.gc365.databinding.DialogProfilePicturePopupBinding;
import com.melroza.gc365.databinding.DialogRelationshipTimelineBinding;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.Pair;
import androidx.core.view.WindowCompat;
import kotlin.collections.MapsKt;

public final class ChatDialog extends Dialog {

    /**
     * Holds whichever generated binding the active builder inflated. It is null until onCreate
     * runs, and each builder casts it back to its own binding type. Its real type therefore always
     * matches dialogType.
     */
    public Object binding;
    // 0 = drawing canvas, 1 = profile picture popup, anything else = relationship timeline
    public final byte dialogType;
    /**
     * For the drawing canvas this is a Bitmap that may be null. For the popup it is the display
     * name, and for the timeline it is the other user's username, which is used in the subtitle
     * and the stats lookup.
     */
    public final Object payload;
    /**
     * For the drawing canvas this is the Function1 given to the Bitmap constructor. For the popup
     * it is the media path passed to getFullMediaUrl, and for the timeline it is the name shown in
     * the title.
     */
    public final Object extra;

    /**
     * String-based constructor for the popup and timeline screens. Unlike the Bitmap constructor,
     * it uses the default dialog theme.
     */
    public ChatDialog(Context context, String payload, String extra, byte dialogType) {
        super(context);
        this.dialogType = dialogType;
        // getClass() here is a null check: a null payload throws NullPointerException before any
        // field is set.
        payload.getClass();
        // Only type 2 needs extra to be non-null, because the timeline title is built from it. The
        // popup passes extra to getFullMediaUrl unchecked.
        if (dialogType == 2) {
            extra.getClass();
        }
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Highlights one swatch and resets the rest by walking every key of the swatch-to-colour map.
     * Equality is null-safe equals. If selectedView is not a key, every swatch ends up dimmed with
     * no ring.
     */
    public static final void updateSwatchSelection(Map swatchMap, ChatDialog host, View selectedView) {
        Iterator it = swatchMap.keySet().iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            if (Intrinsics.areEqual(view, selectedView)) {
                // The chosen swatch grows to 118% over 150 ms, becomes fully opaque and gets the
                // active ring as its foreground drawable.
                view.animate().scaleX(1.18f).scaleY(1.18f).setDuration(150L).start();
                view.setAlpha(1.0f);
                Drawable drawable = ContextCompat.getDrawable(host.getContext(), R.drawable.bg_swatch_active_ring);
                view.setForeground(drawable);
            } else {
                // Every other swatch animates back to normal size, drops to 70% opacity and loses
                // its ring. This clears the previous selection without tracking which swatch it
                // was.
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                view.setAlpha(0.7f);
                view.setForeground(null);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Each branch calls super.onCreate itself, so nothing may run here before the switch.
        switch (this.dialogType) {
            case 0:
                onCreate$drawingCanvasDialog(bundle);
                return;
            case 1:
                onCreate$profilePicturePopup(bundle);
                return;
            default:
                onCreate$relationshipTimeline(bundle);
                return;
        }
    }

    private final void onCreate$drawingCanvasDialog(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView;
        // requesting it after content is added throws.
        requestWindowFeature(1);
        DialogDrawingCanvasBinding dialogDrawingCanvasBindingInflate = DialogDrawingCanvasBinding.inflate(getLayoutInflater());
        dialogDrawingCanvasBindingInflate.getClass();
        this.binding = dialogDrawingCanvasBindingInflate;
        setContentView(dialogDrawingCanvasBindingInflate.getRoot());
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT in both directions, so the canvas fills the screen.
            window.setLayout(-1, -1);
            // Clears FLAG_FULLSCREEN (1024), so the status bar stays visible.
            window.clearFlags(1024);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Draws the content behind the system bars (edge-to-edge). Because of this, the bar
            // icon colours and the insets listener below matter.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            // Dark system bar icons unless the device is in night mode
            boolean isNightMode = (getContext().getResources().getConfiguration().uiMode & 0x30) == 32;
            window.getDecorView();
            WindowInsetsControllerCompat windowInsetsHelper = new WindowInsetsControllerCompat(window, window.getDecorView());
            boolean z = !isNightMode;
            windowInsetsHelper.setAppearanceLightStatusBars(z);
            windowInsetsHelper.setAppearanceLightNavigationBars(z);
            // A fully transparent status bar lets the canvas show through, since the decor no
            // longer fits system windows.
            window.setStatusBarColor(0);
        }
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding = (DialogDrawingCanvasBinding) this.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never takes effect. The same guard is repeated before every binding access in this
        // class.
        if (dialogDrawingCanvasBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding = null;
        }
        LinearLayout root_2 = dialogDrawingCanvasBinding.getRoot();
        // Registered on the inflated root after setContentView. Inset callbacks for the
        // edge-to-edge window arrive through this listener, which receives this dialog.
        WindowInsetsListener2 windowInsetsListener2 = new WindowInsetsListener2(this, (byte) 6);
        ViewCompat.setOnApplyWindowInsetsListener(root_2, windowInsetsListener2);
        final Bitmap bitmap = (Bitmap) this.payload;
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding2 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding2 = null;
        }
        // The brush starts at 12 in both modes. Only the colour and the send label depend on
        // whether an image was supplied.
        dialogDrawingCanvasBinding2.drawingView.setBrushSize(12.0f);
        // A non-null bitmap means an existing image is being marked up. It becomes the background,
        // the send button reads as applying rather than sending, and the brush starts red.
        if (bitmap != null) {
            DialogDrawingCanvasBinding dialogDrawingCanvasBinding3 = (DialogDrawingCanvasBinding) this.binding;
            if (dialogDrawingCanvasBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogDrawingCanvasBinding3 = null;
            }
            dialogDrawingCanvasBinding3.drawingView.setBackgroundBitmap(bitmap);
            DialogDrawingCanvasBinding dialogDrawingCanvasBinding4 = (DialogDrawingCanvasBinding) this.binding;
            if (dialogDrawingCanvasBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogDrawingCanvasBinding4 = null;
            }
            dialogDrawingCanvasBinding4.tvSendDrawingText.setText("Apply Drawing \u2728");
            DialogDrawingCanvasBinding dialogDrawingCanvasBinding5 = (DialogDrawingCanvasBinding) this.binding;
            if (dialogDrawingCanvasBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogDrawingCanvasBinding5 = null;
            }
            // This red matches the red swatch's colour below, so the initial brush colour and the
            // highlighted swatch agree.
            dialogDrawingCanvasBinding5.drawingView.setBrushColor(Color.parseColor("#EF4444"));
        }
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding6 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding6 = null;
        }
        dialogDrawingCanvasBinding6.btnCloseDrawing.setOnClickListener(new DrawingDialogClickListener(this, (byte) 0));
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding7 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding7 = null;
        }
        dialogDrawingCanvasBinding7.btnClearDrawing.setOnClickListener(new DrawingDialogClickListener(this, (byte) 1));
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding8 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding8 = null;
        }
        dialogDrawingCanvasBinding8.btnUndoDrawing.setOnClickListener(new DrawingDialogClickListener(this, (byte) 2));
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding9 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding9 = null;
        }
        dialogDrawingCanvasBinding9.btnEraserDrawing.setOnClickListener(new DrawingDialogClickListener(this, (byte) 3));
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding10 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding10 = null;
        }
        // Each swatch view is paired with the colour its click should set as the brush colour.
        // There are seven pairs in total.
        View view = dialogDrawingCanvasBinding10.swatchBlack;
        Integer numValueOf = Color.parseColor("#000000");
        Pair gradientColors = new Pair(view, numValueOf);
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding11 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding11 = null;
        }
        View view2 = dialogDrawingCanvasBinding11.swatchRed;
        Integer numValueOf2 = Color.parseColor("#EF4444");
        Pair gradientColors2 = new Pair(view2, numValueOf2);
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding12 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding12 = null;
        }
        View view3 = dialogDrawingCanvasBinding12.swatchGreen;
        Integer numValueOf3 = Color.parseColor("#10B981");
        Pair gradientColors3 = new Pair(view3, numValueOf3);
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding13 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding13 = null;
        }
        View view4 = dialogDrawingCanvasBinding13.swatchBlue;
        Integer numValueOf4 = Color.parseColor("#3B82F6");
        Pair gradientColors4 = new Pair(view4, numValueOf4);
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding14 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding14 = null;
        }
        View view5 = dialogDrawingCanvasBinding14.swatchYellow;
        Integer numValueOf5 = Color.parseColor("#F59E0B");
        Pair gradientColors5 = new Pair(view5, numValueOf5);
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding15 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding15 = null;
        }
        View view6 = dialogDrawingCanvasBinding15.swatchPurple;
        Integer numValueOf6 = Color.parseColor("#8B5CF6");
        Pair gradientColors6 = new Pair(view6, numValueOf6);
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding16 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding16 = null;
        }
        Pair[] swatches = new Pair[7];
        swatches[0] = gradientColors;
        swatches[1] = gradientColors2;
        swatches[2] = gradientColors3;
        swatches[3] = gradientColors4;
        swatches[4] = gradientColors5;
        swatches[5] = gradientColors6;
        View view7 = dialogDrawingCanvasBinding16.swatchOrange;
        Integer numValueOf7 = Color.parseColor("#F97316");
        swatches[6] = new Pair(view7, numValueOf7);
        // mapOf with several pairs keeps insertion order, so iteration visits black, red, green,
        // blue, yellow, purple, orange. Keys are distinct views, so no pair overwrites another.
        Map mapZ = MapsKt.mapOf(swatches);
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding17 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding17 = null;
        }
        // An edited image starts with red selected, a blank canvas with black
        View view8 = bitmap != null ? dialogDrawingCanvasBinding17.swatchRed : dialogDrawingCanvasBinding17.swatchBlack;
        // getClass() is a null check on the chosen swatch view.
        view8.getClass();
        // Highlights the starting swatch without a click, using the same routine the swatch
        // listeners are given.
        updateSwatchSelection(mapZ, this, view8);
        // Every swatch gets its own listener that carries the view, this dialog, its colour as an
        // int and the whole map. The map lets a click re-run the highlight over all seven
        // swatches. For example, tapping the blue swatch passes 0x3B82F6 with full alpha, which is
        // what parseColor returns for "#3B82F6".
        Iterator it = mapZ.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            key.getClass();
            final View view9 = (View) key;
            int iIntValue = ((Number) entry.getValue()).intValue();
            view9.setOnClickListener(new UploadRetryClickListener(view9, this, iIntValue, mapZ, (byte) 2));
        }
        DialogDrawingCanvasBinding dialogDrawingCanvasBinding19 = (DialogDrawingCanvasBinding) this.binding;
        if (dialogDrawingCanvasBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDrawingCanvasBinding19 = null;
        }
        // Selector 4 is the send/apply action; selectors 0 to 3 are close, clear, undo and eraser,
        // as the buttons above show.
        dialogDrawingCanvasBinding19.btnSendDrawing.setOnClickListener(new DrawingDialogClickListener(this, (byte) 4));
    }

    private final void onCreate$profilePicturePopup(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, as in the canvas builder.
        requestWindowFeature(1);
        DialogProfilePicturePopupBinding dialogProfilePicturePopupBindingInflate = DialogProfilePicturePopupBinding.inflate(getLayoutInflater());
        dialogProfilePicturePopupBindingInflate.getClass();
        this.binding = dialogProfilePicturePopupBindingInflate;
        setContentView(dialogProfilePicturePopupBindingInflate.getRoot());
        Window window = getWindow();
        if (window != null) {
            // FLAG_SECURE keeps the picture out of screenshots
            window.setFlags(8192, 8192);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
            window2.setDimAmount(0.7f);
            // A transparent background, a 70% dim behind the dialog and a custom enter/exit
            // animation give the popup its floating look.
            window2.setWindowAnimations(R.style.DialogAnimation_GlassGrow);
            DisplayMetrics displayMetrics = window2.getContext().getResources().getDisplayMetrics();
            // The width is 86% of the screen, capped at 330 dp. For example, on a 1080-px screen
            // at density 3, 86% is 928 px and the cap is 990 px, so 928 is used. On a 1440-px
            // screen at density 2.625, 86% is 1238 px and the cap is 866 px, so 866 is used.
            int maxWidth = (int) (330.0f * displayMetrics.density);
            int width = (int) (displayMetrics.widthPixels * 0.86);
            // -2 is WRAP_CONTENT, so the height follows the content.
            window2.setLayout(width <= maxWidth ? width : maxWidth, -2);
        }
        // Tapping the dimmed area outside the popup dismisses it, in addition to the close button.
        setCanceledOnTouchOutside(true);
        String name = (String) this.payload;
        DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding = (DialogProfilePicturePopupBinding) this.binding;
        if (dialogProfilePicturePopupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogProfilePicturePopupBinding = null;
        }
        // A name that is empty or only whitespace is shown as "User".
        dialogProfilePicturePopupBinding.tvPopupName.setText(StringsKt.isBlank(name) ? "User" : name);
        DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding2 = (DialogProfilePicturePopupBinding) this.binding;
        if (dialogProfilePicturePopupBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogProfilePicturePopupBinding2 = null;
        }
        dialogProfilePicturePopupBinding2.btnPopupClose.setOnClickListener(new ClickHandler(this, (byte) 18));
        // extra is only null-checked by the constructor for type 2, so here it goes to
        // getFullMediaUrl as given. A null or blank result selects the initial-letter view below.
        String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl((String) this.extra);
        // First letter or digit of the name is shown when there is no picture
        int i = 0;
        Character initial;
        while (true) {
            // Scans left to right and stops at the first character for which
            // Character.isLetterOrDigit is true. For example, "  _bob" yields 'b', and "!!!"
            // yields nothing.
            if (i >= name.length()) {
                initial = null;
                break;
            }
            char charAt = name.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
                initial = charAt;
                break;
            }
            i++;
        }
        String initialText;
        if (initial != null) {
            // Upper-casing with Locale.ROOT avoids locale-specific mappings, so 'b' always becomes
            // "B".
            initialText = String.valueOf(initial).toUpperCase(Locale.ROOT);
            initialText.getClass();
        } else {
            // "U" is used when the name has no letter or digit. This includes the blank names
            // shown as "User".
            initialText = "U";
        }
        DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding3 = (DialogProfilePicturePopupBinding) this.binding;
        if (dialogProfilePicturePopupBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogProfilePicturePopupBinding3 = null;
        }
        dialogProfilePicturePopupBinding3.tvPopupInitial.setText(initialText);
        // With a usable URL, the initial is hidden (8 is GONE), and the avatar and loading bar are
        // shown (0 is VISIBLE) before the load starts.
        if (fullMediaUrl != null && !StringsKt.isBlank(fullMediaUrl)) {
            DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding4 = (DialogProfilePicturePopupBinding) this.binding;
            if (dialogProfilePicturePopupBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogProfilePicturePopupBinding4 = null;
            }
            dialogProfilePicturePopupBinding4.tvPopupInitial.setVisibility(8);
            DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding5 = (DialogProfilePicturePopupBinding) this.binding;
            if (dialogProfilePicturePopupBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogProfilePicturePopupBinding5 = null;
            }
            dialogProfilePicturePopupBinding5.ivPopupAvatar.setVisibility(0);
            DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding6 = (DialogProfilePicturePopupBinding) this.binding;
            if (dialogProfilePicturePopupBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogProfilePicturePopupBinding6 = null;
            }
            dialogProfilePicturePopupBinding6.pbPopupLoading.setVisibility(0);
            // Glide loads the image centre-cropped into the avatar view. The attached listener
            // receives this dialog and the outcome of the load.
            RequestBuilder requestBuilder = ((RequestBuilder) Glide.with(getContext()).load(fullMediaUrl)
                    .centerCrop()).listener(new ImageLoadListener(this, (byte) 2));
            DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding7 = (DialogProfilePicturePopupBinding) this.binding;
            if (dialogProfilePicturePopupBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogProfilePicturePopupBinding7 = null;
            }
            requestBuilder.into(dialogProfilePicturePopupBinding7.ivPopupAvatar).getClass();
        } else {
            // Without a URL, the spinner and the avatar are hidden, so only the initial letter is
            // visible.
            DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding4 = (DialogProfilePicturePopupBinding) this.binding;
            if (dialogProfilePicturePopupBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogProfilePicturePopupBinding4 = null;
            }
            dialogProfilePicturePopupBinding4.pbPopupLoading.setVisibility(8);
            DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding5 = (DialogProfilePicturePopupBinding) this.binding;
            if (dialogProfilePicturePopupBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogProfilePicturePopupBinding5 = null;
            }
            dialogProfilePicturePopupBinding5.ivPopupAvatar.setVisibility(8);
            DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding6 = (DialogProfilePicturePopupBinding) this.binding;
            if (dialogProfilePicturePopupBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogProfilePicturePopupBinding6 = null;
            }
            dialogProfilePicturePopupBinding6.tvPopupInitial.setVisibility(0);
        }
    }

    private final void onCreate$relationshipTimeline(Bundle bundle) {
        // Read before super.onCreate. Its use comes only after the binding exists.
        String username = (String) this.payload;
        super.onCreate(bundle);
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background is set before the content is added, so no default
            // frame shows around the card.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBindingInflate = DialogRelationshipTimelineBinding.inflate(getLayoutInflater());
        dialogRelationshipTimelineBindingInflate.getClass();
        this.binding = dialogRelationshipTimelineBindingInflate;
        setContentView(dialogRelationshipTimelineBindingInflate.getRoot());
        Window window2 = getWindow();
        if (window2 != null) {
            // The width is a fixed 340 dp with wrap-content height. For example, at density 3 this
            // is 1020 px wide whatever the screen width.
            window2.setLayout((int) (340.0f * getContext().getResources().getDisplayMetrics().density), -2);
        }
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding = null;
        }
        dialogRelationshipTimelineBinding.btnTimelineClose.setOnClickListener(new ClickHandler(this, (byte) 20));
        // The current user's name comes from the "GlobalChatPrefs" preferences. It falls back to
        // "Me" when the key is absent, and also when the stored value is null.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("GlobalChatPrefs", 0);
        String currentUsername = "Me";
        String string = sharedPreferences.getString("current_username", "Me");
        if (string != null) {
            currentUsername = string;
        }
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding2 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding2 = null;
        }
        // The title shows extra as the name, while the subtitle and the stats lookup use the
        // username in payload.
        dialogRelationshipTimelineBinding2.tvTimelineTitle.setText("You & " + (String) this.extra);
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding3 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding3 = null;
        }
        dialogRelationshipTimelineBinding3.tvTimelineSubtitle.setText("Friendship journey with @" + username);
        LocalChatDatabase.Companion companion = LocalChatDatabase.lock;
        Context context = getContext();
        context.getClass();
        // Stats are looked up for the pair (other user, current user). The order of the arguments
        // matters to getRoomStats.
        ChatStats stats = companion.getInstance(context).getRoomStats(username, currentUsername);
        // The days, messages, call and media counts all come from one getRoomStats result, so
        // every figure on the card describes the same pair.
        int daysConnected = stats.days;
        int messageCount = stats.messages;
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding4 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding4 = null;
        }
        dialogRelationshipTimelineBinding4.tvDaysConnected.setText(daysConnected + " days");
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding5 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding5 = null;
        }
        // The start date from the stats is shown as given, with only the "Since " prefix added.
        dialogRelationshipTimelineBinding5.tvFirstDate.setText("Since ".concat(stats.startedDate));
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding6 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding6 = null;
        }
        // "%," adds grouping separators for the default locale. For example, 12345 becomes
        // "12,345" in an English locale.
        dialogRelationshipTimelineBinding6.tvTotalMessages.setText(String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(messageCount)}, 1)));
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding7 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding7 = null;
        }
        // Thresholds are checked from highest to lowest, so each count gets one tier. For example,
        // 5000 or more is Diamond, 1000 is Gold, 999 is Silver and 249 is Bronze.
        dialogRelationshipTimelineBinding7.tvMessageMilestone.setText(messageCount >= 5000 ? "\ud83c\udfc6 Diamond Chatter"
                : messageCount >= 1000 ? "\ud83e\udd47 Gold Chatter"
                : messageCount >= 250 ? "\ud83e\udd48 Silver Chatter" : "\ud83e\udd49 Bronze Chatter");
        long callSeconds = stats.callDurationSeconds;
        // Only whole hours and minutes are kept, and leftover seconds are dropped. For example,
        // 7530 s gives 2 hours, and 7530 % 3600 = 330 s gives 5 minutes.
        long hours = callSeconds / 3600L;
        long minutes = callSeconds % 3600L / 60L;
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding8 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding8 = null;
        }
        TextView tvTotalCallHours = dialogRelationshipTimelineBinding8.tvTotalCallHours;
        StringBuilder builder;
        // The hours part is left out when it is zero. So 7530 s shows "2h 5m", 330 s shows "5m",
        // and 59 s shows "0m".
        if (hours > 0L) {
            builder = new StringBuilder();
            builder.append(hours);
            builder.append("h ");
        } else {
            builder = new StringBuilder();
        }
        tvTotalCallHours.setText(builder.append(minutes).append("m").toString());
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding9 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding9 = null;
        }
        // The call and media counts are shown as raw numbers with a unit word and no grouping
        // separators.
        dialogRelationshipTimelineBinding9.tvCallCount.setText(stats.calls + " calls");
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding10 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding10 = null;
        }
        dialogRelationshipTimelineBinding10.tvSharedMedia.setText(stats.media + " items");
        Pair badge;
        // The days check comes first, so 100 or more days wins regardless of messages. For
        // example, 120 days with 10 messages gives Legendary Companions, while 50 days with 600
        // messages gives Dynamic Duo.
        if (daysConnected >= 100) {
            badge = new Pair("\ud83d\udc51 Legendary Companions",
                    "Over 100 days of mutual trust & conversations");
        } else if (messageCount >= 500) {
            badge = new Pair("\ud83c\udf1f Dynamic Duo", "Consistent high-frequency chatting & sharing");
        } else {
            badge = new Pair("\ud83c\udf31 Budding Friendship", "Verified active connection on GlobalChat365");
        }
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding11 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding11 = null;
        }
        dialogRelationshipTimelineBinding11.tvBadgeTitle.setText((CharSequence) badge.getFirst());
        DialogRelationshipTimelineBinding dialogRelationshipTimelineBinding12 = (DialogRelationshipTimelineBinding) this.binding;
        if (dialogRelationshipTimelineBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogRelationshipTimelineBinding12 = null;
        }
        dialogRelationshipTimelineBinding12.tvBadgeDesc.setText((CharSequence) badge.getSecond());
    }

    /**
     * Drawing-canvas constructor with the app's full theme. The bitmap may be null, which starts a
     * blank canvas with black selected. A non-null bitmap is shown as the background to draw over.
     * The function is kept in extra.
     */
    public ChatDialog(Context context, Bitmap bitmap, Function1 function1) {
        super(context, R.style.Theme_GlobalChat365);
        this.dialogType = 0;
        this.payload = bitmap;
        this.extra = function1;
    }
}
