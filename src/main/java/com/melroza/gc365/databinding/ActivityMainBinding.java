/*
 * Wraps an already inflated activity_main view tree in an object whose final fields point straight
 * at its views, so callers reach them without repeated id lookups. Both inflate overloads inflate
 * the layout and may add it to a parent. They then hand the root to bind, which finds each
 * required view by id, casts it to its declared type and passes them all to the private
 * constructor. If any lookup finds nothing, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a partly filled binding is never returned. The
 * layout's root must be a ConstraintLayout because bind casts it to one.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind in this class, since the constructor is private, and every field
 * is final, so the view references are fixed once bind succeeds.
 */
public final class ActivityMainBinding {
    /**
     * Root of the bound tree, exposed through getRoot and getRootLayout; bind passes this same
     * object in as rootLayout too, so both name one view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so bind stores the lookup result without a cast and accepts any view
     * class carrying this id; viewActiveDot and viewHeaderDivider work the same way.
     */
    @NonNull
    public final View badgeNotificationDot;
    @NonNull
    public final LinearLayout bottomNavBar;
    @NonNull
    public final FrameLayout btnContextualClear;
    @NonNull
    public final FrameLayout btnContextualClose;
    @NonNull
    public final FrameLayout btnContextualDelete;
    @NonNull
    public final FrameLayout btnContextualMute;
    @NonNull
    public final FrameLayout btnContextualPin;
    @NonNull
    public final FrameLayout btnContextualSelectAll;
    @NonNull
    public final FrameLayout btnHeaderClearCalls;
    @NonNull
    public final FrameLayout btnHeaderCreateGroup;
    @NonNull
    public final FrameLayout btnHeaderCreatePost;
    @NonNull
    public final FrameLayout btnHeaderCreatePulse;
    @NonNull
    public final FrameLayout btnHeaderNotifications;
    @NonNull
    public final FrameLayout btnHeaderSettings;
    /**
     * The only field of CardView type; bind casts its lookup to CardView, so the layout must
     * declare this id on a CardView or a subclass of it.
     */
    @NonNull
    public final CardView cardDock;
    @NonNull
    public final FrameLayout dockContainer;
    @NonNull
    public final ImageView ivContextualClear;
    @NonNull
    public final ImageView ivContextualDelete;
    @NonNull
    public final ImageView ivContextualMute;
    @NonNull
    public final ImageView ivContextualPin;
    @NonNull
    public final ImageView ivContextualSelectAll;
    @NonNull
    public final ImageView ivHeaderClearCalls;
    @NonNull
    public final ImageView ivHeaderContextIcon;
    @NonNull
    public final ImageView ivHeaderCreateGroup;
    @NonNull
    public final ImageView ivHeaderCreatePost;
    @NonNull
    public final ImageView ivHeaderCreatePulse;
    @NonNull
    public final ImageView ivHeaderNotifications;
    @NonNull
    public final ImageView ivHeaderSettings;
    @NonNull
    public final ImageView ivTabCalls;
    @NonNull
    public final ImageView ivTabChats;
    @NonNull
    public final ImageView ivTabGlobal;
    @NonNull
    public final ImageView ivTabProfile;
    @NonNull
    public final ImageView ivTabPulses;
    @NonNull
    public final LinearLayout layoutContextualBar;
    /**
     * Not looked up by id: bind fills it with the root view cast to ConstraintLayout, so it is the
     * same object that getRootLayout returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds a nested binding, not a raw view: bind finds the view under stripConnectivity's id and
     * stores the result of LayoutConnectivityStripBinding.bind on it here.
     */
    @NonNull
    public final LayoutConnectivityStripBinding stripConnectivity;
    /**
     * bind requires all five tab containers, so a layout that lacks any one of them cannot be
     * bound at all.
     */
    @NonNull
    public final LinearLayout tabCalls;
    @NonNull
    public final LinearLayout tabChats;
    @NonNull
    public final LinearLayout tabGlobal;
    @NonNull
    public final LinearLayout tabProfile;
    @NonNull
    public final LinearLayout tabPulses;
    @NonNull
    public final LinearLayout topAppBar;
    @NonNull
    public final FrameLayout topBarContainer;
    @NonNull
    public final TextView tvAppTitle;
    @NonNull
    public final TextView tvContextualTitle;
    @NonNull
    public final TextView tvTabCalls;
    @NonNull
    public final TextView tvTabChats;
    @NonNull
    public final TextView tvTabGlobal;
    @NonNull
    public final TextView tvTabProfile;
    @NonNull
    public final TextView tvTabPulses;
    @NonNull
    public final View viewActiveDot;
    @NonNull
    public final View viewHeaderDivider;
    /**
     * bind casts its lookup to ViewPager2, so a view with this id of another class makes bind
     * throw ClassCastException rather than the missing-id NullPointerException.
     */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final FrameLayout viewSlidingIndicator;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull View badgeNotificationDot, @NonNull LinearLayout bottomNavBar,
            @NonNull FrameLayout btnContextualClear, @NonNull FrameLayout btnContextualClose,
            @NonNull FrameLayout btnContextualDelete, @NonNull FrameLayout btnContextualMute,
            @NonNull FrameLayout btnContextualPin, @NonNull FrameLayout btnContextualSelectAll,
            @NonNull FrameLayout btnHeaderClearCalls, @NonNull FrameLayout btnHeaderCreateGroup,
            @NonNull FrameLayout btnHeaderCreatePost, @NonNull FrameLayout btnHeaderCreatePulse,
            @NonNull FrameLayout btnHeaderNotifications, @NonNull FrameLayout btnHeaderSettings,
            @NonNull CardView cardDock, @NonNull FrameLayout dockContainer,
            @NonNull ImageView ivContextualClear, @NonNull ImageView ivContextualDelete,
            @NonNull ImageView ivContextualMute, @NonNull ImageView ivContextualPin,
            @NonNull ImageView ivContextualSelectAll, @NonNull ImageView ivHeaderClearCalls,
            @NonNull ImageView ivHeaderContextIcon, @NonNull ImageView ivHeaderCreateGroup,
            @NonNull ImageView ivHeaderCreatePost, @NonNull ImageView ivHeaderCreatePulse,
            @NonNull ImageView ivHeaderNotifications, @NonNull ImageView ivHeaderSettings,
            @NonNull ImageView ivTabCalls, @NonNull ImageView ivTabChats,
            @NonNull ImageView ivTabGlobal, @NonNull ImageView ivTabProfile,
            @NonNull ImageView ivTabPulses, @NonNull LinearLayout layoutContextualBar,
            @NonNull ConstraintLayout rootLayout,
            @NonNull LayoutConnectivityStripBinding stripConnectivity,
            @NonNull LinearLayout tabCalls, @NonNull LinearLayout tabChats,
            @NonNull LinearLayout tabGlobal, @NonNull LinearLayout tabProfile,
            @NonNull LinearLayout tabPulses, @NonNull LinearLayout topAppBar,
            @NonNull FrameLayout topBarContainer, @NonNull TextView tvAppTitle,
            @NonNull TextView tvContextualTitle, @NonNull TextView tvTabCalls,
            @NonNull TextView tvTabChats, @NonNull TextView tvTabGlobal,
            @NonNull TextView tvTabProfile, @NonNull TextView tvTabPulses,
            @NonNull View viewActiveDot, @NonNull View viewHeaderDivider,
            @NonNull ViewPager2 viewPager, @NonNull FrameLayout viewSlidingIndicator) {
        this.rootView = rootView;
        this.badgeNotificationDot = badgeNotificationDot;
        this.bottomNavBar = bottomNavBar;
        this.btnContextualClear = btnContextualClear;
        this.btnContextualClose = btnContextualClose;
        this.btnContextualDelete = btnContextualDelete;
        this.btnContextualMute = btnContextualMute;
        this.btnContextualPin = btnContextualPin;
        this.btnContextualSelectAll = btnContextualSelectAll;
        this.btnHeaderClearCalls = btnHeaderClearCalls;
        this.btnHeaderCreateGroup = btnHeaderCreateGroup;
        this.btnHeaderCreatePost = btnHeaderCreatePost;
        this.btnHeaderCreatePulse = btnHeaderCreatePulse;
        this.btnHeaderNotifications = btnHeaderNotifications;
        this.btnHeaderSettings = btnHeaderSettings;
        this.cardDock = cardDock;
        this.dockContainer = dockContainer;
        this.ivContextualClear = ivContextualClear;
        this.ivContextualDelete = ivContextualDelete;
        this.ivContextualMute = ivContextualMute;
        this.ivContextualPin = ivContextualPin;
        this.ivContextualSelectAll = ivContextualSelectAll;
        this.ivHeaderClearCalls = ivHeaderClearCalls;
        this.ivHeaderContextIcon = ivHeaderContextIcon;
        this.ivHeaderCreateGroup = ivHeaderCreateGroup;
        this.ivHeaderCreatePost = ivHeaderCreatePost;
        this.ivHeaderCreatePulse = ivHeaderCreatePulse;
        this.ivHeaderNotifications = ivHeaderNotifications;
        this.ivHeaderSettings = ivHeaderSettings;
        this.ivTabCalls = ivTabCalls;
        this.ivTabChats = ivTabChats;
        this.ivTabGlobal = ivTabGlobal;
        this.ivTabProfile = ivTabProfile;
        this.ivTabPulses = ivTabPulses;
        this.layoutContextualBar = layoutContextualBar;
        this.rootLayout = rootLayout;
        this.stripConnectivity = stripConnectivity;
        this.tabCalls = tabCalls;
        this.tabChats = tabChats;
        this.tabGlobal = tabGlobal;
        this.tabProfile = tabProfile;
        this.tabPulses = tabPulses;
        this.topAppBar = topAppBar;
        this.topBarContainer = topBarContainer;
        this.tvAppTitle = tvAppTitle;
        this.tvContextualTitle = tvContextualTitle;
        this.tvTabCalls = tvTabCalls;
        this.tvTabChats = tvTabChats;
        this.tvTabGlobal = tvTabGlobal;
        this.tvTabProfile = tvTabProfile;
        this.tvTabPulses = tvTabPulses;
        this.viewActiveDot = viewActiveDot;
        this.viewHeaderDivider = viewHeaderDivider;
        this.viewPager = viewPager;
        this.viewSlidingIndicator = viewSlidingIndicator;
    }

    /**
     * Returns the same object as getRootLayout, widened to View for callers that need only a plain
     * view.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Typed accessor for rootView, so ConstraintLayout methods can be used without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with a null parent the root gets no layout params
     * generated from one.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so it returns the inflated root rather than the
        // parent; parent only supplies layout params here, and attaching is done separately below
        // so bind always receives the activity_main root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            // addView with a single argument appends the root after the parent's existing
            // children.
            parent.addView(root);
        }
        // bind runs after addView, so with attachToParent true the tree is already in parent when
        // the lookups happen; a failed lookup then throws while the view stays attached.
        return bind(root);
    }

    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still holds the id of the view
        // that was not found, and the message after the block reads it from here.
        int id;
        // Each lookup breaks out of this labeled block on null, skipping the remaining lookups and
        // the constructor call; only the final return leaves the block normally.
        missingId: {
            // Lookups run in field order, so when several views are absent only the first in this
            // order is reported; with both cardDock and tabCalls missing, for example, the message
            // names cardDock.
            id = R.id.badgeNotificationDot;
            View badgeNotificationDot = ViewBindings.findChildViewById(rootView, id);
            if (badgeNotificationDot == null) {
                break missingId;
            }

            id = R.id.bottomNavBar;
            // Each cast assumes the layout declares the view with this class or a subclass;
            // casting null passes, so a missing view reaches the null check, but a view of another
            // class throws ClassCastException right here.
            LinearLayout bottomNavBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavBar == null) {
                break missingId;
            }

            // The six contextual containers are fetched in turn; visibility does not affect an id
            // lookup, so each must exist in the layout even when hidden.
            id = R.id.btnContextualClear;
            FrameLayout btnContextualClear = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnContextualClear == null) {
                break missingId;
            }

            id = R.id.btnContextualClose;
            FrameLayout btnContextualClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnContextualClose == null) {
                break missingId;
            }

            id = R.id.btnContextualDelete;
            FrameLayout btnContextualDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnContextualDelete == null) {
                break missingId;
            }

            id = R.id.btnContextualMute;
            FrameLayout btnContextualMute = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnContextualMute == null) {
                break missingId;
            }

            id = R.id.btnContextualPin;
            FrameLayout btnContextualPin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnContextualPin == null) {
                break missingId;
            }

            id = R.id.btnContextualSelectAll;
            FrameLayout btnContextualSelectAll = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnContextualSelectAll == null) {
                break missingId;
            }

            // The six header containers follow, each required in the same way; every id below is
            // written into id before its lookup so a failure can name it.
            id = R.id.btnHeaderClearCalls;
            FrameLayout btnHeaderClearCalls = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnHeaderClearCalls == null) {
                break missingId;
            }

            id = R.id.btnHeaderCreateGroup;
            FrameLayout btnHeaderCreateGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnHeaderCreateGroup == null) {
                break missingId;
            }

            id = R.id.btnHeaderCreatePost;
            FrameLayout btnHeaderCreatePost = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnHeaderCreatePost == null) {
                break missingId;
            }

            id = R.id.btnHeaderCreatePulse;
            FrameLayout btnHeaderCreatePulse = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnHeaderCreatePulse == null) {
                break missingId;
            }

            id = R.id.btnHeaderNotifications;
            FrameLayout btnHeaderNotifications = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnHeaderNotifications == null) {
                break missingId;
            }

            id = R.id.btnHeaderSettings;
            FrameLayout btnHeaderSettings = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnHeaderSettings == null) {
                break missingId;
            }

            id = R.id.cardDock;
            CardView cardDock = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardDock == null) {
                break missingId;
            }

            id = R.id.dockContainer;
            FrameLayout dockContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (dockContainer == null) {
                break missingId;
            }

            // Icon views are looked up apart from their containers; there are five contextual
            // icons, and btnContextualClose is the only contextual container with no icon field.
            id = R.id.ivContextualClear;
            ImageView ivContextualClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContextualClear == null) {
                break missingId;
            }

            id = R.id.ivContextualDelete;
            ImageView ivContextualDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContextualDelete == null) {
                break missingId;
            }

            id = R.id.ivContextualMute;
            ImageView ivContextualMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContextualMute == null) {
                break missingId;
            }

            id = R.id.ivContextualPin;
            ImageView ivContextualPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContextualPin == null) {
                break missingId;
            }

            id = R.id.ivContextualSelectAll;
            ImageView ivContextualSelectAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContextualSelectAll == null) {
                break missingId;
            }

            id = R.id.ivHeaderClearCalls;
            ImageView ivHeaderClearCalls = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderClearCalls == null) {
                break missingId;
            }

            // ivHeaderContextIcon is the one header icon with no matching header container field,
            // yet bind requires it just like the rest.
            id = R.id.ivHeaderContextIcon;
            ImageView ivHeaderContextIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderContextIcon == null) {
                break missingId;
            }

            id = R.id.ivHeaderCreateGroup;
            ImageView ivHeaderCreateGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderCreateGroup == null) {
                break missingId;
            }

            id = R.id.ivHeaderCreatePost;
            ImageView ivHeaderCreatePost = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderCreatePost == null) {
                break missingId;
            }

            id = R.id.ivHeaderCreatePulse;
            ImageView ivHeaderCreatePulse = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderCreatePulse == null) {
                break missingId;
            }

            id = R.id.ivHeaderNotifications;
            ImageView ivHeaderNotifications = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderNotifications == null) {
                break missingId;
            }

            id = R.id.ivHeaderSettings;
            ImageView ivHeaderSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderSettings == null) {
                break missingId;
            }

            // The five tabs each need an icon, found from here, plus a LinearLayout container and
            // a TextView label, found in two later runs of lookups.
            id = R.id.ivTabCalls;
            ImageView ivTabCalls = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTabCalls == null) {
                break missingId;
            }

            id = R.id.ivTabChats;
            ImageView ivTabChats = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTabChats == null) {
                break missingId;
            }

            id = R.id.ivTabGlobal;
            ImageView ivTabGlobal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTabGlobal == null) {
                break missingId;
            }

            id = R.id.ivTabProfile;
            ImageView ivTabProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTabProfile == null) {
                break missingId;
            }

            id = R.id.ivTabPulses;
            ImageView ivTabPulses = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTabPulses == null) {
                break missingId;
            }

            id = R.id.layoutContextualBar;
            LinearLayout layoutContextualBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContextualBar == null) {
                break missingId;
            }

            // The root itself is not searched for; it is cast directly, throwing
            // ClassCastException if the layout's root is not a ConstraintLayout, and the result
            // becomes rootLayout.
            ConstraintLayout rootLayout2 = (ConstraintLayout) rootView;

            id = R.id.stripConnectivity;
            // Found as a plain View, because only the nested binding built from it is stored.
            View stripConnectivity = ViewBindings.findChildViewById(rootView, id);
            if (stripConnectivity == null) {
                break missingId;
            }
            // Delegates to the included layout's own bind; any exception it raises propagates out
            // of this method, and no ActivityMainBinding is created.
            LayoutConnectivityStripBinding binding_stripConnectivity = LayoutConnectivityStripBinding.bind(stripConnectivity);

            // Tab containers come after the strip, so a missing strip is reported even when tab
            // views are missing too.
            id = R.id.tabCalls;
            LinearLayout tabCalls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabCalls == null) {
                break missingId;
            }

            id = R.id.tabChats;
            LinearLayout tabChats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabChats == null) {
                break missingId;
            }

            id = R.id.tabGlobal;
            LinearLayout tabGlobal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabGlobal == null) {
                break missingId;
            }

            id = R.id.tabProfile;
            LinearLayout tabProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabProfile == null) {
                break missingId;
            }

            id = R.id.tabPulses;
            LinearLayout tabPulses = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabPulses == null) {
                break missingId;
            }

            id = R.id.topAppBar;
            LinearLayout topAppBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }

            id = R.id.topBarContainer;
            FrameLayout topBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // Title and tab label views are all cast to TextView, so any view class extending
            // TextView is accepted under these ids.
            id = R.id.tvAppTitle;
            TextView tvAppTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppTitle == null) {
                break missingId;
            }

            id = R.id.tvContextualTitle;
            TextView tvContextualTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContextualTitle == null) {
                break missingId;
            }

            id = R.id.tvTabCalls;
            TextView tvTabCalls = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabCalls == null) {
                break missingId;
            }

            id = R.id.tvTabChats;
            TextView tvTabChats = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabChats == null) {
                break missingId;
            }

            id = R.id.tvTabGlobal;
            TextView tvTabGlobal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabGlobal == null) {
                break missingId;
            }

            id = R.id.tvTabProfile;
            TextView tvTabProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabProfile == null) {
                break missingId;
            }

            id = R.id.tvTabPulses;
            TextView tvTabPulses = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabPulses == null) {
                break missingId;
            }

            // The last plain-View lookups; like badgeNotificationDot they are stored without a
            // cast.
            id = R.id.viewActiveDot;
            View viewActiveDot = ViewBindings.findChildViewById(rootView, id);
            if (viewActiveDot == null) {
                break missingId;
            }

            id = R.id.viewHeaderDivider;
            View viewHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderDivider == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewSlidingIndicator;
            FrameLayout viewSlidingIndicator = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewSlidingIndicator == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; the arguments follow the constructor's
            // order, and the root goes in twice, once cast here and once as rootLayout2.
            return new ActivityMainBinding((ConstraintLayout) rootView, badgeNotificationDot,
                    bottomNavBar, btnContextualClear, btnContextualClose, btnContextualDelete,
                    btnContextualMute, btnContextualPin, btnContextualSelectAll,
                    btnHeaderClearCalls, btnHeaderCreateGroup, btnHeaderCreatePost,
                    btnHeaderCreatePulse, btnHeaderNotifications, btnHeaderSettings, cardDock,
                    dockContainer, ivContextualClear, ivContextualDelete, ivContextualMute,
                    ivContextualPin, ivContextualSelectAll, ivHeaderClearCalls, ivHeaderContextIcon,
                    ivHeaderCreateGroup, ivHeaderCreatePost, ivHeaderCreatePulse,
                    ivHeaderNotifications, ivHeaderSettings, ivTabCalls, ivTabChats, ivTabGlobal,
                    ivTabProfile, ivTabPulses, layoutContextualBar, rootLayout2,
                    binding_stripConnectivity, tabCalls, tabChats, tabGlobal, tabProfile, tabPulses,
                    topAppBar, topBarContainer, tvAppTitle, tvContextualTitle, tvTabCalls,
                    tvTabChats, tvTabGlobal, tvTabProfile, tvTabPulses, viewActiveDot,
                    viewHeaderDivider, viewPager, viewSlidingIndicator);
        }
        // getResourceName gives the full package:type/entry form, for example
        // com.melroza.gc365:id/tabCalls when the tabCalls lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // With that name the message reads, for example, Missing required view with ID:
        // com.melroza.gc365:id/tabCalls.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
