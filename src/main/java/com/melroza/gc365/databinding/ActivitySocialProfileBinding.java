/*
 * Binds the activity_social_profile layout. inflate builds the view tree, and bind looks up 46
 * named descendants of its root and casts each one to its declared type. Only when all of them are
 * found does bind pass them, together with the root cast to CoordinatorLayout, to a private
 * constructor that stores them in final fields. Screen code then reads those fields directly
 * instead of searching the tree. A local id tracks the lookup in progress, so when any search
 * returns null the chain ends at once and BindingErrorReporter.throwNullPointer receives the full
 * resource name of that one view. Nothing changes after construction, and instances share no
 * state.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;
import com.melroza.gc365.ui.views.ShinyTextView;

import androidx.viewbinding.ViewBindings;
import unnamed.BindingErrorReporter;

/**
 * The constructor is private and bind calls it only on the path where every lookup succeeded, so a
 * constructed instance holds a non-null reference in every field.
 */
public final class ActivitySocialProfileBinding {
    /**
     * Typed as a custom view class from the app's ui.views package. The layout element with this
     * ID must be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    public final AmbientParticlesView ambientSocialProfileParticlesView;
    public final AppBarLayout appBarLayout;
    /**
     * Declared as TextView, so any TextView subclass placed in the layout, a Button among them,
     * satisfies the cast. Code using this field can call only TextView methods without a further
     * cast.
     */
    public final TextView btnFollowToggle;
    /**
     * The three CardView fields require elements of androidx.cardview.widget.CardView or a
     * subclass. A different class carrying one of these IDs fails the cast in bind.
     */
    public final CardView cardAboutStatus;
    public final CardView cardCommunityPosts;
    public final CardView cardProfileHighlights;
    public final ImageView ivSocialAvatar;
    /**
     * Typed as FrameLayout, so the layout element must be a FrameLayout or a subclass of it.
     * Changing its class in XML means changing this field, the constructor parameter and the cast
     * in bind together.
     */
    public final FrameLayout layoutAvatarContainer;
    public final LinearLayout layoutStatFollowers;
    public final LinearLayout layoutStatFollowing;
    public final LinearLayout layoutStatPosts;
    /**
     * bind only checks that this view exists. Its visibility and progress stay as the layout sets
     * them until screen code changes them.
     */
    public final ProgressBar pbUserPostsLoading;
    /**
     * The eight row fields are LinearLayouts. Switching any of these elements to another layout
     * class in XML requires changing the field type, the constructor parameter and the cast in
     * bind together, or binding fails with ClassCastException.
     */
    public final LinearLayout rowCity;
    public final LinearLayout rowCountry;
    public final LinearLayout rowDob;
    public final LinearLayout rowGender;
    public final LinearLayout rowJoined;
    public final LinearLayout rowLanguage;
    public final LinearLayout rowLocation;
    public final LinearLayout rowMobile;
    /**
     * Both lists are only found by bind; no adapter or layout manager is attached to them here.
     */
    public final RecyclerView rvProfileHighlights;
    public final RecyclerView rvUserPosts;
    /**
     * The root stays private and is reachable only through getRoot or getRootLayout. No public
     * field exposes it.
     */
    private final CoordinatorLayout rootView;
    /**
     * bind only finds the toolbar; nothing in this class installs it as an action bar or sets its
     * title.
     */
    public final MaterialToolbar toolbarSocialProfile;
    public final TextView tvCityValue;
    public final TextView tvCountryValue;
    public final TextView tvDobValue;
    public final TextView tvGenderValue;
    public final TextView tvHighlightsCount;
    public final TextView tvJoinedValue;
    public final TextView tvLanguageValue;
    public final TextView tvLocationValue;
    public final TextView tvMobileValue;
    /**
     * Like every TextView here, it keeps the text the layout gives it, because bind reads and sets
     * no text.
     */
    public final TextView tvNoUserPosts;
    public final TextView tvSocialBio;
    public final TextView tvSocialCustomTitle;
    public final TextView tvSocialFullName;
    public final TextView tvSocialHandle;
    public final TextView tvSocialInitial;
    public final TextView tvSocialPresence;
    public final TextView tvSocialUsername;
    /**
     * Only this text field uses ShinyTextView. Its layout element must be that class or a
     * subclass, which is stricter than the plain TextView type of its neighbours.
     */
    public final ShinyTextView tvSocialVipTag;
    public final TextView tvSocialWeather;
    public final TextView tvStatFollowersCount;
    public final TextView tvStatFollowingCount;
    public final TextView tvStatPostsCount;
    /**
     * The one field typed as plain View. Any view class with this ID is accepted, because bind
     * stores the lookup result without a cast.
     */
    public final View viewOnlineDot;

    /**
     * Takes 47 parameters: the root first, then the 46 views in field order. Many adjacent
     * parameters share a type; for example, tvCityValue2 and tvCountryValue2 are both TextView.
     * Swapping two such arguments in the call from bind would compile and silently bind the wrong
     * views, so that call and this list must be kept in step.
     */
    private ActivitySocialProfileBinding(CoordinatorLayout rootView2, AmbientParticlesView ambientSocialProfileParticlesView2, AppBarLayout appBarLayout2, TextView btnFollowToggle2, CardView cardAboutStatus2, CardView cardCommunityPosts2, CardView cardProfileHighlights2, ImageView ivSocialAvatar2, FrameLayout layoutAvatarContainer2, LinearLayout layoutStatFollowers2, LinearLayout layoutStatFollowing2, LinearLayout layoutStatPosts2, ProgressBar pbUserPostsLoading2, LinearLayout rowCity2, LinearLayout rowCountry2, LinearLayout rowDob2, LinearLayout rowGender2, LinearLayout rowJoined2, LinearLayout rowLanguage2, LinearLayout rowLocation2, LinearLayout rowMobile2, RecyclerView rvProfileHighlights2, RecyclerView rvUserPosts2, MaterialToolbar toolbarSocialProfile2, TextView tvCityValue2, TextView tvCountryValue2, TextView tvDobValue2, TextView tvGenderValue2, TextView tvHighlightsCount2, TextView tvJoinedValue2, TextView tvLanguageValue2, TextView tvLocationValue2, TextView tvMobileValue2, TextView tvNoUserPosts2, TextView tvSocialBio2, TextView tvSocialCustomTitle2, TextView tvSocialFullName2, TextView tvSocialHandle2, TextView tvSocialInitial2, TextView tvSocialPresence2, TextView tvSocialUsername2, ShinyTextView tvSocialVipTag2, TextView tvSocialWeather2, TextView tvStatFollowersCount2, TextView tvStatFollowingCount2, TextView tvStatPostsCount2, View viewOnlineDot2) {
        // Each assignment stores one reference and touches no view, so building the object leaves
        // the tree unchanged.
        this.rootView = rootView2;
        this.ambientSocialProfileParticlesView = ambientSocialProfileParticlesView2;
        this.appBarLayout = appBarLayout2;
        this.btnFollowToggle = btnFollowToggle2;
        this.cardAboutStatus = cardAboutStatus2;
        this.cardCommunityPosts = cardCommunityPosts2;
        this.cardProfileHighlights = cardProfileHighlights2;
        this.ivSocialAvatar = ivSocialAvatar2;
        this.layoutAvatarContainer = layoutAvatarContainer2;
        this.layoutStatFollowers = layoutStatFollowers2;
        this.layoutStatFollowing = layoutStatFollowing2;
        this.layoutStatPosts = layoutStatPosts2;
        this.pbUserPostsLoading = pbUserPostsLoading2;
        this.rowCity = rowCity2;
        this.rowCountry = rowCountry2;
        this.rowDob = rowDob2;
        this.rowGender = rowGender2;
        this.rowJoined = rowJoined2;
        this.rowLanguage = rowLanguage2;
        this.rowLocation = rowLocation2;
        this.rowMobile = rowMobile2;
        this.rvProfileHighlights = rvProfileHighlights2;
        this.rvUserPosts = rvUserPosts2;
        this.toolbarSocialProfile = toolbarSocialProfile2;
        this.tvCityValue = tvCityValue2;
        this.tvCountryValue = tvCountryValue2;
        this.tvDobValue = tvDobValue2;
        this.tvGenderValue = tvGenderValue2;
        this.tvHighlightsCount = tvHighlightsCount2;
        this.tvJoinedValue = tvJoinedValue2;
        this.tvLanguageValue = tvLanguageValue2;
        this.tvLocationValue = tvLocationValue2;
        this.tvMobileValue = tvMobileValue2;
        this.tvNoUserPosts = tvNoUserPosts2;
        this.tvSocialBio = tvSocialBio2;
        this.tvSocialCustomTitle = tvSocialCustomTitle2;
        this.tvSocialFullName = tvSocialFullName2;
        this.tvSocialHandle = tvSocialHandle2;
        this.tvSocialInitial = tvSocialInitial2;
        this.tvSocialPresence = tvSocialPresence2;
        this.tvSocialUsername = tvSocialUsername2;
        this.tvSocialVipTag = tvSocialVipTag2;
        this.tvSocialWeather = tvSocialWeather2;
        this.tvStatFollowersCount = tvStatFollowersCount2;
        this.tvStatFollowingCount = tvStatFollowingCount2;
        this.tvStatPostsCount = tvStatPostsCount2;
        // Every field is final, so Java requires the constructor to assign each one exactly once.
        // A new field without an assignment here does not compile.
        this.viewOnlineDot = viewOnlineDot2;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for APIs such as
     * Activity.setContentView.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Callers that need CoordinatorLayout methods use this instead of getRoot and avoid a cast.
     */
    public CoordinatorLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so LayoutInflater ignores the layout_ attributes on the layout's
     * root element.
     */
    public static ActivitySocialProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so that the returned view is the layout root
     * rather than the parent, and then attaches it by hand when asked. parent must be non-null
     * whenever attachToParent is true.
     */
    public static ActivitySocialProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_social_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. If a required view is missing, the root has already been
        // added to parent by the time the error is reported.
        return bind(root);
    }

    /**
     * Accepts any root view, whether it came from inflate or from a tree inflated elsewhere,
     * provided that all 46 IDs sit below it and the root itself is a CoordinatorLayout.
     */
    public static ActivitySocialProfileBinding bind(View rootView2) {
        // id starts at the first lookup's ID and moves forward before each search, so on failure
        // it holds the ID that returned null. For example, if rowDob is absent, the message ends
        // in "id/rowDob" even when later views are absent too.
        int id = R.id.ambientSocialProfileParticlesView;
        // findChildViewById walks only the root's descendants and returns null when nothing
        // matches. That null skips the rest of the chain and leads to the missing-view message
        // after it.
        AmbientParticlesView ambientSocialProfileParticlesView2 = (AmbientParticlesView) ViewBindings.findChildViewById(rootView2, R.id.ambientSocialProfileParticlesView);
        if (ambientSocialProfileParticlesView2 != null) {
            id = R.id.appBarLayout;
            // AppBarLayout is cast to the Material Components class, so the layout element must be
            // that class or a subclass.
            AppBarLayout appBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(rootView2, R.id.appBarLayout);
            if (appBarLayout2 != null) {
                id = R.id.btnFollowToggle;
                TextView btnFollowToggle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.btnFollowToggle);
                if (btnFollowToggle2 != null) {
                    id = R.id.cardAboutStatus;
                    CardView cardAboutStatus2 = (CardView) ViewBindings.findChildViewById(rootView2, R.id.cardAboutStatus);
                    if (cardAboutStatus2 != null) {
                        id = R.id.cardCommunityPosts;
                        // If two descendants share an ID, the search returns the first one met in
                        // child order. A duplicate ID therefore does not fail the chain, but only
                        // one of those views is bound.
                        CardView cardCommunityPosts2 = (CardView) ViewBindings.findChildViewById(rootView2, R.id.cardCommunityPosts);
                        if (cardCommunityPosts2 != null) {
                            id = R.id.cardProfileHighlights;
                            CardView cardProfileHighlights2 = (CardView) ViewBindings.findChildViewById(rootView2, R.id.cardProfileHighlights);
                            if (cardProfileHighlights2 != null) {
                                id = R.id.ivSocialAvatar;
                                ImageView ivSocialAvatar2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivSocialAvatar);
                                if (ivSocialAvatar2 != null) {
                                    id = R.id.layoutAvatarContainer;
                                    FrameLayout layoutAvatarContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutAvatarContainer);
                                    if (layoutAvatarContainer2 != null) {
                                        id = R.id.layoutStatFollowers;
                                        // The three stat containers are looked up back to back. A
                                        // miss on any of them names that container in the message
                                        // and skips every lookup after it.
                                        LinearLayout layoutStatFollowers2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutStatFollowers);
                                        if (layoutStatFollowers2 != null) {
                                            id = R.id.layoutStatFollowing;
                                            LinearLayout layoutStatFollowing2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutStatFollowing);
                                            if (layoutStatFollowing2 != null) {
                                                id = R.id.layoutStatPosts;
                                                LinearLayout layoutStatPosts2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutStatPosts);
                                                if (layoutStatPosts2 != null) {
                                                    id = R.id.pbUserPostsLoading;
                                                    // Lookups run strictly in declaration order, and
                                                    // each success nests the next one. This is the
                                                    // twelfth of 46 lookups, so a miss here skips all 34
                                                    // later searches.
                                                    ProgressBar pbUserPostsLoading2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.pbUserPostsLoading);
                                                    if (pbUserPostsLoading2 != null) {
                                                        id = R.id.rowCity;
                                                        // The row lookups come before the value TextViews.
                                                        // If both rowCity and tvCityValue are missing, the
                                                        // message names rowCity.
                                                        LinearLayout rowCity2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.rowCity);
                                                        if (rowCity2 != null) {
                                                            id = R.id.rowCountry;
                                                            LinearLayout rowCountry2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.rowCountry);
                                                            if (rowCountry2 != null) {
                                                                id = R.id.rowDob;
                                                                LinearLayout rowDob2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.rowDob);
                                                                if (rowDob2 != null) {
                                                                    id = R.id.rowGender;
                                                                    LinearLayout rowGender2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.rowGender);
                                                                    if (rowGender2 != null) {
                                                                        id = R.id.rowJoined;
                                                                        LinearLayout rowJoined2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.rowJoined);
                                                                        if (rowJoined2 != null) {
                                                                            id = R.id.rowLanguage;
                                                                            LinearLayout rowLanguage2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.rowLanguage);
                                                                            if (rowLanguage2 != null) {
                                                                                id = R.id.rowLocation;
                                                                                LinearLayout rowLocation2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.rowLocation);
                                                                                if (rowLocation2 != null) {
                                                                                    id = R.id.rowMobile;
                                                                                    // This is the last of the eight row lookups; the
                                                                                    // rowMobile view is bound like the others regardless
                                                                                    // of whether it is currently shown.
                                                                                    LinearLayout rowMobile2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.rowMobile);
                                                                                    if (rowMobile2 != null) {
                                                                                        id = R.id.rvProfileHighlights;
                                                                                        // If an ID exists but sits on a view that is not a
                                                                                        // RecyclerView, this line throws ClassCastException
                                                                                        // instead of producing the missing-view message.
                                                                                        RecyclerView rvProfileHighlights2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rvProfileHighlights);
                                                                                        if (rvProfileHighlights2 != null) {
                                                                                            id = R.id.rvUserPosts;
                                                                                            RecyclerView rvUserPosts2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rvUserPosts);
                                                                                            if (rvUserPosts2 != null) {
                                                                                                id = R.id.toolbarSocialProfile;
                                                                                                // The cast needs MaterialToolbar or a subclass. A
                                                                                                // plain androidx Toolbar with this ID is not a
                                                                                                // MaterialToolbar, so it would fail here.
                                                                                                MaterialToolbar toolbarSocialProfile2 = (MaterialToolbar) ViewBindings.findChildViewById(rootView2, R.id.toolbarSocialProfile);
                                                                                                if (toolbarSocialProfile2 != null) {
                                                                                                    id = R.id.tvCityValue;
                                                                                                    // From here to the end, every lookup is cast to
                                                                                                    // TextView except two: the ShinyTextView lookup and
                                                                                                    // the uncast viewOnlineDot lookup.
                                                                                                    TextView tvCityValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvCityValue);
                                                                                                    if (tvCityValue2 != null) {
                                                                                                        id = R.id.tvCountryValue;
                                                                                                        TextView tvCountryValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvCountryValue);
                                                                                                        if (tvCountryValue2 != null) {
                                                                                                            id = R.id.tvDobValue;
                                                                                                            TextView tvDobValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvDobValue);
                                                                                                            if (tvDobValue2 != null) {
                                                                                                                id = R.id.tvGenderValue;
                                                                                                                TextView tvGenderValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvGenderValue);
                                                                                                                if (tvGenderValue2 != null) {
                                                                                                                    id = R.id.tvHighlightsCount;
                                                                                                                    // tvHighlightsCount sits in the middle of the value
                                                                                                                    // lookups, and its place in this sequence decides
                                                                                                                    // which name the error message reports when several
                                                                                                                    // of these views are missing.
                                                                                                                    TextView tvHighlightsCount2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvHighlightsCount);
                                                                                                                    if (tvHighlightsCount2 != null) {
                                                                                                                        id = R.id.tvJoinedValue;
                                                                                                                        TextView tvJoinedValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvJoinedValue);
                                                                                                                        if (tvJoinedValue2 != null) {
                                                                                                                            id = R.id.tvLanguageValue;
                                                                                                                            TextView tvLanguageValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvLanguageValue);
                                                                                                                            if (tvLanguageValue2 != null) {
                                                                                                                                id = R.id.tvLocationValue;
                                                                                                                                TextView tvLocationValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvLocationValue);
                                                                                                                                if (tvLocationValue2 != null) {
                                                                                                                                    id = R.id.tvMobileValue;
                                                                                                                                    TextView tvMobileValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvMobileValue);
                                                                                                                                    if (tvMobileValue2 != null) {
                                                                                                                                        id = R.id.tvNoUserPosts;
                                                                                                                                        TextView tvNoUserPosts2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvNoUserPosts);
                                                                                                                                        if (tvNoUserPosts2 != null) {
                                                                                                                                            id = R.id.tvSocialBio;
                                                                                                                                            // A view that exists but is hidden or empty still
                                                                                                                                            // passes the null check, because bind tests only for
                                                                                                                                            // presence.
                                                                                                                                            TextView tvSocialBio2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvSocialBio);
                                                                                                                                            if (tvSocialBio2 != null) {
                                                                                                                                                id = R.id.tvSocialCustomTitle;
                                                                                                                                                TextView tvSocialCustomTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvSocialCustomTitle);
                                                                                                                                                if (tvSocialCustomTitle2 != null) {
                                                                                                                                                    id = R.id.tvSocialFullName;
                                                                                                                                                    TextView tvSocialFullName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvSocialFullName);
                                                                                                                                                    if (tvSocialFullName2 != null) {
                                                                                                                                                        id = R.id.tvSocialHandle;
                                                                                                                                                        TextView tvSocialHandle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvSocialHandle);
                                                                                                                                                        if (tvSocialHandle2 != null) {
                                                                                                                                                            id = R.id.tvSocialInitial;
                                                                                                                                                            TextView tvSocialInitial2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvSocialInitial);
                                                                                                                                                            if (tvSocialInitial2 != null) {
                                                                                                                                                                id = R.id.tvSocialPresence;
                                                                                                                                                                TextView tvSocialPresence2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvSocialPresence);
                                                                                                                                                                if (tvSocialPresence2 != null) {
                                                                                                                                                                    id = R.id.tvSocialUsername;
                                                                                                                                                                    TextView tvSocialUsername2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvSocialUsername);
                                                                                                                                                                    if (tvSocialUsername2 != null) {
                                                                                                                                                                        id = R.id.tvSocialVipTag;
                                                                                                                                                                        // A plain TextView placed under this ID throws
                                                                                                                                                                        // ClassCastException at this line. The cast runs
                                                                                                                                                                        // before the null check, and only a null result
                                                                                                                                                                        // skips it.
                                                                                                                                                                        ShinyTextView tvSocialVipTag2 = (ShinyTextView) ViewBindings.findChildViewById(rootView2, R.id.tvSocialVipTag);
                                                                                                                                                                        if (tvSocialVipTag2 != null) {
                                                                                                                                                                            id = R.id.tvSocialWeather;
                                                                                                                                                                            TextView tvSocialWeather2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvSocialWeather);
                                                                                                                                                                            if (tvSocialWeather2 != null) {
                                                                                                                                                                                id = R.id.tvStatFollowersCount;
                                                                                                                                                                                TextView tvStatFollowersCount2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvStatFollowersCount);
                                                                                                                                                                                if (tvStatFollowersCount2 != null) {
                                                                                                                                                                                    id = R.id.tvStatFollowingCount;
                                                                                                                                                                                    TextView tvStatFollowingCount2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvStatFollowingCount);
                                                                                                                                                                                    if (tvStatFollowingCount2 != null) {
                                                                                                                                                                                        id = R.id.tvStatPostsCount;
                                                                                                                                                                                        TextView tvStatPostsCount2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvStatPostsCount);
                                                                                                                                                                                        if (tvStatPostsCount2 != null) {
                                                                                                                                                                                            id = R.id.viewOnlineDot;
                                                                                                                                                                                            // No cast: the result is stored as View, so this
                                                                                                                                                                                            // last lookup can fail only by returning null.
                                                                                                                                                                                            View viewOnlineDot2 = ViewBindings.findChildViewById(rootView2, R.id.viewOnlineDot);
                                                                                                                                                                                            if (viewOnlineDot2 != null) {
                                                                                                                                                                                                // The root is cast here, at the very end. A root
                                                                                                                                                                                                // that is not a CoordinatorLayout is caught only
                                                                                                                                                                                                // after all 46 searches pass, and it fails with
                                                                                                                                                                                                // ClassCastException rather than the missing-view
                                                                                                                                                                                                // message.
                                                                                                                                                                                                return new ActivitySocialProfileBinding((CoordinatorLayout) rootView2, ambientSocialProfileParticlesView2, appBarLayout2, btnFollowToggle2, cardAboutStatus2, cardCommunityPosts2, cardProfileHighlights2, ivSocialAvatar2, layoutAvatarContainer2, layoutStatFollowers2, layoutStatFollowing2, layoutStatPosts2, pbUserPostsLoading2, rowCity2, rowCountry2, rowDob2, rowGender2, rowJoined2, rowLanguage2, rowLocation2, rowMobile2, rvProfileHighlights2, rvUserPosts2, toolbarSocialProfile2, tvCityValue2, tvCountryValue2, tvDobValue2, tvGenderValue2, tvHighlightsCount2, tvJoinedValue2, tvLanguageValue2, tvLocationValue2, tvMobileValue2, tvNoUserPosts2, tvSocialBio2, tvSocialCustomTitle2, tvSocialFullName2, tvSocialHandle2, tvSocialInitial2, tvSocialPresence2, tvSocialUsername2, tvSocialVipTag2, tvSocialWeather2, tvStatFollowersCount2, tvStatFollowingCount2, tvStatPostsCount2, viewOnlineDot2);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName gives the "package:type/entry"
        // form, for example "com.melroza.gc365:id/tvSocialBio" when tvSocialBio is the first
        // missing view.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        return null;
    }
}
