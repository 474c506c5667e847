/*
 * Builds the supporter screen: it reads premium status, the saved theme, launcher icon, custom
 * title and badge through ChatRepository and shared preferences, then wires listeners to the theme
 * swatches, icon buttons, tier cards and badge group. The static helpers updateThemeSwatches and
 * updateIconSelection repaint selection state from the selectedTheme field and the active launcher
 * icon. applyLauncherIcon changes the icon only when isVip is set. The fields are public and every
 * listener receives the activity itself. onCreate must set binding, repository and isVip before
 * any helper runs, and onDestroy ends the billing connection.
 */
package com.melroza.gc365.ui.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.android.billingclient.api.BillingClient;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityDonateCoffeeBinding;

import java.util.List;

import unnamed.ActionClickListener;
import unnamed.BadgeSelectListener;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.BubbleStyle;
import unnamed.CoffeeDonationClick;
import unnamed.ChatRepository;
import unnamed.ChatThemes;
import unnamed.DispatchingFunction;
import unnamed.DonateTierClickListener;
import unnamed.RecentChatCache;
import unnamed.SwatchClickListener;
import unnamed.NoticeTask;
import unnamed.ToastType;
import unnamed.ToolbarUtils;
import unnamed.ViewClickUtils;
import unnamed.VipThemeInfo;
import androidx.core.content.ContextCompat;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DonateCoffeeActivity extends BaseActivity {
    public ActivityDonateCoffeeBinding binding;
    public ChatRepository repository;
    /**
     * Assigned only once in this class, from repository.isPremium() in onCreate, and read by
     * updateSupporterUi, updateThemeSwatches and applyLauncherIcon.
     */
    public boolean isVip = false;
    public BillingManager billingManager;
    /**
     * True only while onCreate checks the stored badge radio button in code, so code that reads it
     * can tell a restore from a user pick.
     */
    public boolean isUpdatingBadge = false;
    /**
     * The key of the highlighted swatch, matched case-insensitively against each swatch key and
     * the saved theme; it can differ from the saved theme until the user applies it.
     */
    public String selectedTheme = "mint";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDonateCoffeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ToolbarUtils.setupToolbar(this, binding.toolbarDonateCoffee);
        repository = new ChatRepository(this);
        binding.toolbarDonateCoffee.setNavigationOnClickListener(v -> finish());
        isVip = repository.isPremium();

        // Kept in a field so onDestroy can end the billing client connection.
        billingManager = new BillingManager(this, new DispatchingFunction(this, (byte) 2));

        // Runs before selectedTheme is loaded, so here it compares the saved theme with the
        // initial "mint"; updateThemeSwatches rewrites the same button label further down, and its
        // text is what remains.
        updateSupporterUi();

        selectedTheme = repository.getVipTheme();
        // A blank or "classic" saved theme starts the picker on mint; for example, saved "classic"
        // gives selectedTheme "mint", and the apply button then offers to apply mint instead of
        // showing it as active.
        if (StringsKt.isBlank(selectedTheme) || selectedTheme.equals("classic")) {
            selectedTheme = "mint"; 
        }

        // Sizes below are given in dp and multiplied by this factor; at density 2.0 the corner
        // radius is 14 * 2 = 28 px and the stroke 1 * 2 = 2 px.
        float density = getResources().getDisplayMetrics().density;


        GradientDrawable mockContainerBg = new GradientDrawable();
        mockContainerBg.setCornerRadius(14 * density);
        mockContainerBg.setColor(Color.parseColor(ChatThemes.isDarkMode(this) ? "#121B22" : "#EFEAE2"));
        mockContainerBg.setStroke((int) (1 * density), Color.parseColor(ChatThemes.isDarkMode(this) ? "#222E35" : "#D1D5DB"));
        binding.layoutMockBubbleContainer.setBackground(mockContainerBg);


        // Each Triple holds the theme key, the clickable LinearLayout container and the colour dot
        // view, in that order; the casts in the loops below depend on it.
        List<Triple> swatches = CollectionsKt.listOf(new Triple[] {
                new Triple("mint", binding.btnSwatchMint, binding.dotSwatchMint),
                new Triple("lavender", binding.btnSwatchLavender, binding.dotSwatchLavender),
                new Triple("periwinkle", binding.btnSwatchPeriwinkle, binding.dotSwatchPeriwinkle),
                new Triple("rose", binding.btnSwatchRose, binding.dotSwatchRose),
                new Triple("butter", binding.btnSwatchButter, binding.dotSwatchButter),
                new Triple("classic", binding.btnSwatchClassic, binding.dotSwatchClassic)
        });

        // Each swatch listener gets its own key plus the full list and density, the same inputs
        // updateThemeSwatches takes.
        for (Triple item : swatches) {
            ((LinearLayout) item.getSecond()).setOnClickListener(new SwatchClickListener(this, (String) item.getFirst(), swatches, density));
        }

        binding.btnApplyVipTheme.setOnClickListener(new DonateTierClickListener(this, swatches, density));
        // First paint of the swatches, preview bubble and apply button label.
        updateThemeSwatches(this, swatches, density);

    
        binding.btnIconDefault.setOnClickListener(new ActionClickListener(this, (byte) 3));
        binding.btnIconGold.setOnClickListener(new ActionClickListener(this, (byte) 4));
        binding.btnIconObsidian.setOnClickListener(new ActionClickListener(this, (byte) 5));
        binding.btnIconNeon.setOnClickListener(new ActionClickListener(this, (byte) 6));
        binding.btnIconSilver.setOnClickListener(new ActionClickListener(this, (byte) 7));
        // Marks whichever launcher icon is active when the screen opens.
        updateIconSelection(this);


        SharedPreferences prefs = repository.context.getSharedPreferences("GlobalChatPrefs", MODE_PRIVATE);
        String savedCustomTitle = prefs.getString("vip_custom_title", "");
        // A null result is turned into an empty string so the blank check below cannot throw.
        if (savedCustomTitle == null) {
            savedCustomTitle = "";
        }
        // A blank saved title leaves the text field as the layout defines it.
        if (!StringsKt.isBlank(savedCustomTitle)) {
            binding.etVipCustomTitle.setText(savedCustomTitle);
        }
        binding.btnSaveCustomTitle.setOnClickListener(new ActionClickListener(this, (byte) 2));


        ViewClickUtils.setOnClick(binding.cardTier199, new CoffeeDonationClick(this, (byte) 0), 6);
        ViewClickUtils.setOnClick(binding.cardTier499, new CoffeeDonationClick(this, (byte) 1), 6);
        ViewClickUtils.setOnClick(binding.cardTier999, new CoffeeDonationClick(this, (byte) 2), 6);
        ViewClickUtils.setOnClick(binding.cardTier1499, new CoffeeDonationClick(this, (byte) 3), 6);
        binding.btnOpenPrioritySupport.setOnClickListener(new ActionClickListener(this, (byte) 1));

    
        // The flag is reset in the finally block, so it is cleared even if the lookup or the check
        // throws.
        isUpdatingBadge = true;
        try {
            String badge = repository.getVipBadgeEmoji();
            int badgeId = R.id.rbBadgeCrown;
            // Any value not listed keeps the crown button; a null badge would make the string
            // switch throw a NullPointerException.
            switch (badge) {
                case "crown": badgeId = R.id.rbBadgeCrown; break;
                case "diamond": badgeId = R.id.rbBadgeDiamond; break;
                case "shield": badgeId = R.id.rbBadgeShield; break;
                case "rocket": badgeId = R.id.rbBadgeRocket; break;
                case "bolt": badgeId = R.id.rbBadgeBolt; break;
                case "fire": badgeId = R.id.rbBadgeFire; break;
                case "star": badgeId = R.id.rbBadgeStar; break;
                case "none": badgeId = R.id.rbBadgeNone; break;
            }
            binding.rgBadgeChoice.check(badgeId);
        } finally {
            isUpdatingBadge = false;
        }
        // Attached only after the stored choice is checked, so restoring the saved badge does not
        // reach this listener.
        binding.rgBadgeChoice.setOnCheckedChangeListener(new BadgeSelectListener(this));
    }

    /**
     * Non-VIP users are scrolled to the first tier card and shown a notice, and the icon stays as
     * it was. VIP users get RecentChatCache.setLauncherIcon, and its boolean result picks the
     * success or error message. In every branch the notice runs on the UI thread while the
     * activity is alive; otherwise a plain Toast on the application context is tried and any
     * exception is swallowed.
     */
    public static void applyLauncherIcon(DonateCoffeeActivity host, String pkg, String label) {
        if (!host.isVip) {
            // Trigger prompt directing them to VIP
            NestedScrollView scroll = host.binding.scrollDonate;
            View target = host.binding.cardTier199;
            // Scrolls so the top of the first tier card lines up with the top of the scroll view.
            scroll.smoothScrollTo(0, target.getTop());
            String message = "👑 Upgrade to VIP to customize your launcher icon!";
            if (!host.isFinishing() && !host.isDestroyed()) {
                host.runOnUiThread(new NoticeTask(host, message, ToastType.INFO, 2400L, (byte) 0));
            } else {
                try {
                    Toast.makeText(host.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
            return;
        }

        boolean changed = RecentChatCache.setLauncherIcon(host, pkg);
        if (changed) {
            String message = label + " launcher icon applied! 📱";
            if (!host.isFinishing() && !host.isDestroyed()) {
                host.runOnUiThread(new NoticeTask(host, message, ToastType.SUCCESS, 2400L, (byte) 0));
            } else {
                try {
                    Toast.makeText(host.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
            // Only a successful change repaints the icon rows; on failure the old indicators stay.
            updateIconSelection(host); // Refresh UI indicators
        } else {
            if (!host.isFinishing() && !host.isDestroyed()) {
                host.runOnUiThread(new NoticeTask(host, "Could not change app icon", ToastType.ERROR, 2400L, (byte) 0));
            } else {
                try {
                    Toast.makeText(host.getApplicationContext(), "Could not change app icon", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Marks exactly one of the five icon rows, if any, by matching the active key: "default" for
     * Default, "butter" for Gold, "classic" for Obsidian, "periwinkle" for Neon and "lavender" for
     * Silver. The matching row shows "Active ✓" in the vip_gold colour at full opacity; every
     * other row shows "Select" in the secondary colour at 0.7 alpha. A key matching none leaves
     * all five rows unselected.
     */
    public static void updateIconSelection(DonateCoffeeActivity host) {
        String active = RecentChatCache.getActiveLauncherIcon(host);
        boolean isDefault = active.equals("default");
        boolean isGold = active.equals("butter");
        boolean isObsidian = active.equals("classic");
        boolean isNeon = active.equals("periwinkle");
        boolean isSilver = active.equals("lavender");

        // Update indicators
        host.binding.tvIconStatusDefault.setText(isDefault ? "Active ✓" : "Select");
        host.binding.tvIconStatusDefault.setTextColor(isDefault ? ContextCompat.getColor(host, R.color.vip_gold) : ContextCompat.getColor(host, R.color.nothing_text_secondary));
        host.binding.btnIconDefault.setAlpha(isDefault ? 1.0f : 0.7f);

        host.binding.tvIconStatusGold.setText(isGold ? "Active ✓" : "Select");
        host.binding.tvIconStatusGold.setTextColor(isGold ? ContextCompat.getColor(host, R.color.vip_gold) : ContextCompat.getColor(host, R.color.nothing_text_secondary));
        host.binding.btnIconGold.setAlpha(isGold ? 1.0f : 0.7f);

        host.binding.tvIconStatusObsidian.setText(isObsidian ? "Active ✓" : "Select");
        host.binding.tvIconStatusObsidian.setTextColor(isObsidian ? ContextCompat.getColor(host, R.color.vip_gold) : ContextCompat.getColor(host, R.color.nothing_text_secondary));
        host.binding.btnIconObsidian.setAlpha(isObsidian ? 1.0f : 0.7f);

        host.binding.tvIconStatusNeon.setText(isNeon ? "Active ✓" : "Select");
        host.binding.tvIconStatusNeon.setTextColor(isNeon ? ContextCompat.getColor(host, R.color.vip_gold) : ContextCompat.getColor(host, R.color.nothing_text_secondary));
        host.binding.btnIconNeon.setAlpha(isNeon ? 1.0f : 0.7f);

        host.binding.tvIconStatusSilver.setText(isSilver ? "Active ✓" : "Select");
        host.binding.tvIconStatusSilver.setTextColor(isSilver ? ContextCompat.getColor(host, R.color.vip_gold) : ContextCompat.getColor(host, R.color.nothing_text_secondary));
        host.binding.btnIconSilver.setAlpha(isSilver ? 1.0f : 0.7f);
    }

    /**
     * Rebuilds the drawables of every swatch, then the mock bubble, then the apply button label,
     * all from host.selectedTheme and the current dark mode. It only paints; it never changes
     * selectedTheme or the saved theme.
     */
    public static void updateThemeSwatches(DonateCoffeeActivity host, List<Triple> swatches, float density) {
        boolean isDark = ChatThemes.isDarkMode(host);

        for (Triple item : swatches) {
            String key = (String) item.getFirst();
            LinearLayout container = (LinearLayout) item.getSecond();
            View dot = (View) item.getThird();

            VipThemeInfo theme = ChatThemes.findTheme(key);
            boolean active = key.equalsIgnoreCase(host.selectedTheme);

            // Update the color dot container
            GradientDrawable dotDrawable = new GradientDrawable();
            dotDrawable.setShape(GradientDrawable.OVAL);
            // The dot previews the theme with its first colour entry.
            dotDrawable.setColor(theme.colors[0]); // use first color for preview
            // Only the classic dot gets an outline, darker in light mode and lighter in dark mode.
            if (key.equals("classic")) {
                dotDrawable.setStroke((int) (1 * density), Color.parseColor(isDark ? "#3F3F46" : "#27272A"));
            }
            dot.setBackground(dotDrawable);

            // Update the button selector state frame
            GradientDrawable swatchBg = new GradientDrawable();
            swatchBg.setCornerRadius(20 * density);

            // The active swatch gets a filled background and a 2 dp border; at density 1.5 that is
            // (int) 3.0 = 3 px, while inactive swatches get (int) 1.5 = 1 px.
            if (active) {
                swatchBg.setColor(Color.parseColor(isDark ? "#2D3748" : "#E2E8F0"));
                swatchBg.setStroke((int) (2 * density), isDark ? Color.WHITE : Color.BLACK);
            } else {
                swatchBg.setColor(Color.TRANSPARENT);
                swatchBg.setStroke((int) (1 * density), Color.parseColor(isDark ? "#374151" : "#CBD5E1"));
            }
            container.setBackground(swatchBg);
        }

        // Update the Bubble Mock Preview
        BubbleStyle style = ChatThemes.createPanelStyle(host, host.selectedTheme);
        // The preview bubble follows selectedTheme, not the saved theme, so users see a theme
        // before applying it.
        host.binding.layoutMockBubble.setBackground(style.background);
        host.binding.tvMockBubbleText.setTextColor(style.textColor);
        host.binding.tvMockBubbleMeta.setTextColor(style.metaColor);

        // Sync dock button label
        if (host.isVip) {
            // For VIP users the label shows whether the highlighted swatch is already the saved
            // theme (and dims it to 0.85 alpha) or offers to apply it by display name.
            if (host.repository.getVipTheme().equalsIgnoreCase(host.selectedTheme)) {
                host.binding.btnApplyVipTheme.setText("✓ Theme Currently Active");
                host.binding.btnApplyVipTheme.setAlpha(0.85f);
            } else {
                host.binding.btnApplyVipTheme.setText("✓ Apply " + ChatThemes.findTheme(host.selectedTheme).displayName);
                host.binding.btnApplyVipTheme.setAlpha(1.0f);
            }
        } else {
            host.binding.btnApplyVipTheme.setText("🔒 Donate to Unlock Theme");
            host.binding.btnApplyVipTheme.setAlpha(1.0f);
        }
    }


    /**
     * Sets the supporter header from isVip and the saved badge: only the "diamond" badge shows the
     * diamond wording and emoji, and every other value shows the crown. The badge selector and
     * custom title cards are shown only to VIP users.
     */
    public final void updateSupporterUi() {
        String badge = repository.getVipBadgeEmoji();
        String emoji = badge.equals("diamond") ? "💎" : "👑";
        
        if (isVip) {
            binding.tvSupporterIcon.setText(emoji);
            binding.tvSupporterTitle.setText(badge.equals("diamond") ? "💎 Active Patron (Diamond VIP)" : "👑 Active VIP Member");
            binding.tvSupporterDesc.setText("All unlimited features, custom launcher icons, 72h pulses, and priority admin support unlocked!");
            binding.cardPrioritySupportAction.setVisibility(View.VISIBLE);
            binding.cardBadgeSelector.setVisibility(View.VISIBLE);
            binding.cardCustomTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvSupporterIcon.setText("👑");
            binding.tvSupporterTitle.setText("VIP Elite Membership");
            binding.tvSupporterDesc.setText("Join VIP to unlock exclusive badges, custom launcher icons, 72h pulses & priority support.");
            // The priority support card stays visible in both branches.
            binding.cardPrioritySupportAction.setVisibility(View.VISIBLE);
            binding.cardBadgeSelector.setVisibility(View.GONE);
            binding.cardCustomTitle.setVisibility(View.GONE);
        }
        
        // Sync dock button text
        if (binding != null) {
            // Same labels as in updateThemeSwatches, except that the non-VIP text here reads "Join
            // VIP" and alpha is left unchanged.
            if (isVip) {
                if (repository.getVipTheme().equalsIgnoreCase(selectedTheme)) {
                    binding.btnApplyVipTheme.setText("✓ Theme Currently Active");
                } else {
                    binding.btnApplyVipTheme.setText("✓ Apply " + ChatThemes.findTheme(selectedTheme).displayName);
                }
            } else {
                binding.btnApplyVipTheme.setText("🔒 Join VIP to Unlock Theme");
            }
        }

    }


    @Override
    public final void onDestroy() {
        // The billing client connection is ended after the superclass call, and any exception from
        // it is swallowed so teardown always finishes.
        super.onDestroy();
        BillingManager manager = this.billingManager;
        if (manager != null) {
            try {
                BillingClient client = manager.billingClient;
                if (client != null) {
                    client.endConnection();
                }
                // The client reference is cleared on the manager as well as dropping the manager
                // itself below.
                manager.billingClient = null;
            } catch (Exception ignored) {
            }
        }
        this.billingManager = null;
    }
}
