/*
 * Shows the user's own pulses in a header row and followed users' pulse groups in a RecyclerView
 * feed, with an empty-state panel when that feed has nothing. onViewCreated builds the repository,
 * adapter, avatar, click listeners and theme, starts two view-scoped coroutines and calls
 * loadPulses. loadPulses shows whatever is already in memory, either
 * PulseVideoPreloader.currentFeed or PulseCache.cached, and then launches a refresh coroutine.
 * applyFeedResponse rebuilds both lists in place, then redraws the adapter, header and section
 * visibility. The binding exists only between onCreateView and onDestroyView, and getBinding
 * throws CancellationException outside that window.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.PulseFeedResponse;
import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.api.UserPulseGroup;
import com.melroza.gc365.databinding.FragmentPulsesBinding;
import com.melroza.gc365.ui.activities.PulseStudioActivity;
import com.melroza.gc365.ui.activities.PulseViewerActivity;
import com.melroza.gc365.ui.activities.TextPulseComposerActivity;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.core.content.ContextCompat;

public final class PulsesFragment extends androidx.fragment.app.Fragment {

    /**
     * Own pulses, with items from PulseCache first and then server items. Both loaders clear and
     * refill this same instance.
     */
    public final ArrayList myPulses = new ArrayList();
    /**
     * This instance is passed to the adapter's constructor in onViewCreated, so it is cleared and
     * refilled in place, and notifyDataSetChanged follows each refill.
     */
    public final ArrayList followingsPulses = new ArrayList();
    /**
     * Assigned in onViewCreated. applyFeedResponse throws an uninitialized-property exception if
     * it runs before then.
     */
    public MultiTypeAdapter2 pulsesFeedAdapter;
    public ChatRepository repository;
    /**
     * Non-null from onCreateView until onDestroyView. Read it through getBinding, not directly.
     */
    public FragmentPulsesBinding binding;
    /**
     * Registered as field initializers, so registration happens while the fragment is constructed,
     * before it reaches any started state. The three launchers share one callback class, and each
     * gets its own byte tag: 0, 1 and 2.
     */
    public final ActivityResultLauncher studioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoPickCallback(this, (byte) 0));
    public final ActivityResultLauncher composerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoPickCallback(this, (byte) 1));
    public final ActivityResultLauncher mediaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoPickCallback(this, (byte) 2));

    /**
     * Null lists in the response count as empty. Own pulses become the cache snapshot followed by
     * server items sorted by ComparatorByDate tag 17; followings are sorted by tag 18. For
     * example, 1 cached item plus 3 server items gives 4 entries, with the cached item at index 0.
     */
    public final void applyFeedResponse(PulseFeedResponse response) {
        this.myPulses.clear();
        // Adds a copy of the cache, taken before anything is appended.
        this.myPulses.addAll(new ArrayList(PulseCache.cached));
        List<PulseItem> list = response.getMyPulses();
        this.myPulses.addAll((Collection) CollectionsKt.sortedWith((Iterable) (list != null ? list : CollectionsKt.emptyList()), new ComparatorByDate((byte) 17)));
        this.followingsPulses.clear();
        List<UserPulseGroup> list_po = response.getFollowingsPulses();
        List sortedFollowings_po = CollectionsKt.sortedWith((Iterable) (list_po != null ? list_po : CollectionsKt.emptyList()), new ComparatorByDate((byte) 18));
        this.followingsPulses.addAll((Collection) sortedFollowings_po);
        try {
            // Glide.with(fragment) needs an attached fragment, so preloading is skipped when there
            // is no context.
            if (getContext() != null) {
                Iterator it = sortedFollowings_po.iterator();
                while (it.hasNext()) {
                    String str = ApiClient.INSTANCE.getFullMediaUrl(((UserPulseGroup) it.next()).getProfilePic());
                    // Blank or null URLs are skipped, so users without a profile picture trigger
                    // no request.
                    if (str != null && !StringsKt.isBlank(str)) {
                        Glide.with(this).load(str).preload();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Redraws rows only after both lists are complete, then syncs the header row and the
        // empty-state panel.
        MultiTypeAdapter2 adapter = this.pulsesFeedAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateMyPulseHeader();
            updateSectionVisibility();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pulsesFeedAdapter");
        throw null;
    }

    /**
     * Does nothing when the fragment is not added or the view is gone. All colours come from the
     * repository's VIP theme: the text colour tints the icons, header and refresh spinner, and the
     * theme's colour array fills the create button.
     */
    public final void applyThemeColors() {
        int textColor;
        Context context;
        if (isAdded()) {
            if (this.binding == null) {
                return;
            }
            context = requireContext();
            context.getClass();
            ChatRepository chatRepository = this.repository;
            if (chatRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }
            String vipTheme = chatRepository.getVipTheme();
            getBinding().ambientPulsesParticlesView.applyPalette(vipTheme);
            FullScreenThemePalette fullScreenThemePalette = ChatThemes.createTheme(context, vipTheme);
            textColor = ChatThemes.getTextColor(context, vipTheme);
            // Converts dp to px. At density 3.0, the 20dp corner radius becomes 60px and the 2dp
            // badge stroke becomes 6px.
            float density = getResources().getDisplayMetrics().density;
            getBinding().swipeRefresh.setColorSchemeColors(textColor);
            getBinding().ivTextPulseIcon.setImageTintList(ColorStateList.valueOf(textColor));
            getBinding().ivCameraPulseIcon.setImageTintList(ColorStateList.valueOf(textColor));
            getBinding().tvPulsesHeader.setTextColor(textColor);
            getBinding().ivEmptyPulseIcon.setImageTintList(ColorStateList.valueOf(textColor));
            VipThemeInfo vipThemeInfo = ChatThemes.findTheme(vipTheme);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, vipThemeInfo.colors);
            gradientDrawable.setCornerRadius(20.0F * density);
            getBinding().btnEmptyCreatePulse.setBackground(gradientDrawable);
            getBinding().btnEmptyCreatePulse.setTextColor(fullScreenThemePalette.buttonTextColor);
            int color = ContextCompat.getColor(context, R.color.nothing_surface_1);
            GradientDrawable addBadgeDrawable = new GradientDrawable();
            addBadgeDrawable.setShape(GradientDrawable.OVAL);
            addBadgeDrawable.setColor(textColor);
            addBadgeDrawable.setStroke((int) (2.0F * density), color);
            getBinding().ivAddBadge.setBackground(addBadgeDrawable);
            // A colour int of -1 is 0xFFFFFFFF, opaque white, so the badge glyph stays white on
            // the text-coloured oval.
            getBinding().ivAddBadge.setImageTintList(ColorStateList.valueOf(-1));
            MultiTypeAdapter2 adapter = this.pulsesFeedAdapter;
            // Rebinds the visible rows so they pick up the new theme. The null check lets this run
            // before the adapter exists.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * A CancellationException thrown inside a lifecycleScope coroutine ends that coroutine
     * quietly, so late view access after onDestroyView stops the work without crashing.
     */
    public final FragmentPulsesBinding getBinding() {
        FragmentPulsesBinding current = this.binding;
        if (current == null) {
            throw new CancellationException("View destroyed");
        }
        return current;
    }

    /**
     * Uses in-memory data first for instant display, then always launches RefreshDataContinuation
     * with tag 2 and passes z along. The spinner is turned on only when z is false and there is no
     * preloaded feed.
     */
    public final void loadPulses(boolean z) {
        if (isAdded()) {
            if (isDetached()) {
                return;
            }
            // The preloaded feed fills both lists. Otherwise only own pulses come from the cache,
            // and followings stay as they were until the refresh coroutine finishes.
            PulseFeedResponse pulseFeedResponse = PulseVideoPreloader.currentFeed;
            if (pulseFeedResponse != null) {
                applyFeedResponse(pulseFeedResponse);
            } else {
                Collection collection = new ArrayList(PulseCache.cached);
                if (!collection.isEmpty()) {
                    this.myPulses.clear();
                    this.myPulses.addAll(collection);
                    updateMyPulseHeader();
                    updateSectionVisibility();
                }
                if (!z) {
                    getBinding().swipeRefresh.setRefreshing(true);
                }
            }
            // Scoped to the view lifecycle, so the refresh is cancelled when the view is
            // destroyed.
            androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            viewLifecycleOwner.getClass();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDataContinuation(this, z, null, (byte) 2));
            return;
        }
    }

    /**
     * With no own pulses, a tap opens the text composer instead of the viewer.
     */
    public final void onMyPulseClick() {
        if (!this.myPulses.isEmpty()) {
            // Sorts a separate list with ComparatorByDate tag 19, leaving the stored order
            // unchanged; a fresh ArrayList of it goes into the viewer intent.
            List<PulseItem> sortedPulses = CollectionsKt.sortedWith(this.myPulses, new ComparatorByDate((byte) 19));
            int i = PulseViewerActivity.ZERO_INDEX;
            Context context = requireContext();
            context.getClass();
            ChatRepository chatRepository = this.repository;
            if (chatRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }
            String username = chatRepository.getUsername();
            ChatRepository chatRepository2 = this.repository;
            if (chatRepository2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }
            String fullName = chatRepository2.getFullName();
            ChatRepository chatRepository3 = this.repository;
            if (chatRepository3 != null) {
                // Supplies the current user's name, full name and picture from the repository, so
                // the viewer shows these pulses as the user's own.
                startActivity(MainComponent.createPulseViewerIntent(context, username, fullName, chatRepository3.getProfilePic(), new ArrayList(sortedPulses), null, 0, null, 128));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }
        } else {
            openTextComposer();
        }
    }

    /**
     * Launches through studioLauncher so the result reaches the PhotoPickCallback with tag 0.
     */
    public final void openPulseStudio() {
        int i = PulseStudioActivity.ZERO_VALUE;
        Context context = requireContext();
        context.getClass();

        Intent intent = new Intent(context, PulseStudioActivity.class);

        this.studioLauncher.launch(intent);
    }

    /**
     * Launches through composerLauncher, whose callback has tag 1.
     */
    public final void openTextComposer() {
        Intent intent = new Intent(requireContext(), TextPulseComposerActivity.class);
        this.composerLauncher.launch(intent);
    }

    /**
     * First scans for any pending item, then fills the ring and subtitle. A pending item takes
     * priority over view counts, and the add badge stays visible in both branches.
     */
    public final void updateMyPulseHeader() {
        boolean isPending;
        ArrayList arrayList = this.myPulses;
        if (arrayList != null && !arrayList.isEmpty()) {
            isPending = false;
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (((PulseItem) it.next()).isPending()) {
                    isPending = true;
                    break;
                }
            }
        } else {
            isPending = false;
        }
        if (!arrayList.isEmpty()) {
            getBinding().viewMyPulseRing.setVisibility(0);
            getBinding().viewMyPulseRing.setPulseCount(arrayList.size());
            getBinding().viewMyPulseRing.setHasUnread(true);


            int pulseCount = arrayList.size();
            Iterator it = arrayList.iterator();
            int totalViews = 0;
            while (it.hasNext()) {
                totalViews += ((PulseItem) it.next()).getViewCount();
            }
            // Uses the singular form only for exactly one item. For example, 1 pending pulse reads
            // "1 active pulse • Posting pulse... ⚡".
            String countText = (pulseCount == 1 ? "1 active pulse" : pulseCount + " active pulses");
            String viewsText;
            if (isPending) {
                viewsText = " \u2022 Posting pulse... \u26a1";
            } else if (totalViews > 0) {
                viewsText = StringFormatter.concatWithInt(totalViews, " \u2022 \ud83d\udc41\ufe0f ", " views");
            } else {
                viewsText = " \u2022 Tap to view";
            }
            getBinding().tvMyPulseSubtitle.setText(countText + viewsText);
            getBinding().ivAddBadge.setVisibility(0);
        } else {
            // 8 is View.GONE and 0 is View.VISIBLE. With no own pulses the ring is removed and the
            // subtitle invites adding one.
            getBinding().viewMyPulseRing.setVisibility(8);
            getBinding().tvMyPulseSubtitle.setText("Tap to add pulse update");
            getBinding().ivAddBadge.setVisibility(0);
        }
    }

    /**
     * Depends only on followingsPulses: the header, divider and feed show together, and the
     * empty-state panel shows exactly when they are hidden. Own pulses do not affect this.
     */
    public final void updateSectionVisibility() {

        int visibility = (followingsPulses.isEmpty() ? 8 : 0);

        getBinding().tvPulsesHeader.setVisibility(visibility);
        getBinding().pulseSectionDivider.setVisibility(visibility);
        getBinding().rvPulsesFeed.setVisibility(visibility);

        int emptyVisibility = (visibility == 0 ? 8 : 0);
        getBinding().layoutEmptyPulses.setVisibility(emptyVisibility);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        inflater.getClass();

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentPulsesBinding.inflate(inflater, viewGroup, false);
        FrameLayout frameLayout = getBinding().getRoot();
        frameLayout.getClass();

        return frameLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy. Coroutines that touch the view afterwards hit
        // getBinding's CancellationException.
        binding = null;
    }

    @Override
    public final void onPause() {
        // Stops the particle animation before the fragment leaves the foreground, and resume
        // restarts it.
        getBinding().ambientPulsesParticlesView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().ambientPulsesParticlesView.resume();
        // Reapplies the theme in case it changed while the fragment was away, then reloads. On
        // first display this reload follows the one at the end of onViewCreated.
        applyThemeColors();
        loadPulses(false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();

        super.onViewCreated(view, bundle);
        // The repository must exist before the profile, name and theme reads below, and before
        // applyThemeColors.
        this.repository = new ChatRepository(Objects.requireNonNull(requireContext()));

        UserPulseClickHandler clickHandler = new UserPulseClickHandler(this, (byte) 0);
        UserPulseClickHandler secondaryClickHandler = new UserPulseClickHandler(this, (byte) 1);
        // The adapter is created and attached before any load, because applyFeedResponse requires
        // it to be set.
        this.pulsesFeedAdapter = new MultiTypeAdapter2(this.followingsPulses, clickHandler, secondaryClickHandler);

        RecyclerView rvFeed = getBinding().rvPulsesFeed;
        Context feedContext = requireContext();
        rvFeed.setLayoutManager(new LinearLayoutManager(feedContext));

        getBinding().rvPulsesFeed.setAdapter(pulsesFeedAdapter);

        ChatRepository chatRepository = this.repository;
        if (chatRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        String profilePic = chatRepository.getProfilePic();

        ChatRepository chatRepository2 = this.repository;
        if (chatRepository2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        String fullName = chatRepository2.getFullName();

        // A non-blank media URL shows the circle-cropped avatar; otherwise the text initial takes
        // its place.
        String fullUrl = ApiClient.INSTANCE.getFullMediaUrl(profilePic);
        if (fullUrl != null && !StringsKt.isBlank(fullUrl)) {

            getBinding().tvMyInitial.setVisibility(8);
            getBinding().ivMyAvatar.setVisibility(0);

            RequestBuilder<Drawable> batchSourceBuilderRequestBuilder = Glide.with(this).load(fullUrl);

            RequestBuilder requestBuilder = (RequestBuilder) batchSourceBuilderRequestBuilder.circleCrop();

            requestBuilder.into(getBinding().ivMyAvatar);
        } else {

            getBinding().ivMyAvatar.setVisibility(8);
            getBinding().tvMyInitial.setVisibility(0);

            // Initial: first letter or digit of the full name, "M" if there is none
            Character ch = null;
            int i1 = 0;
            while (true) {
                if (i1 >= fullName.length()) {
                    break;
                }
                char c = fullName.charAt(i1);
                boolean isAlphaNumeric = (Character.isLetterOrDigit(c));
                if (isAlphaNumeric) {
                    ch = Character.valueOf(c);
                    break;
                }
                i1++;
            }

            String s;
            if (ch != null) {
                // For example, "  jo" gives 'j', which becomes "J". Locale.ROOT keeps upper-casing
                // independent of the device language.
                Locale locale = Locale.ROOT;
                s = StringFormatter.characterToString(ch).toUpperCase(locale);
                s.getClass();
            } else {
                s = "M";
            }
            getBinding().tvMyInitial.setText(s);
        }

        // Each tappable area gets an OfflineClickListener told apart only by its byte tag,
        // covering the avatar, header text, badge, the two create buttons and the empty-state
        // views.
        getBinding().layoutMyAvatarWrapper.setOnClickListener(new OfflineClickListener(this, (byte) 2));
        getBinding().layoutMyPulseText.setOnClickListener(new OfflineClickListener(this, (byte) 3));
        getBinding().ivAddBadge.setOnClickListener(new OfflineClickListener(this, (byte) 4));
        getBinding().btnTextPulse.setOnClickListener(new OfflineClickListener(this, (byte) 5));
        getBinding().btnCameraPulse.setOnClickListener(new OfflineClickListener(this, (byte) 6));

        ReactionLongClickListener onLongClick3 = new ReactionLongClickListener(this, (byte) 1);
        getBinding().btnCameraPulse.setOnLongClickListener(onLongClick3);

        getBinding().layoutEmptyPulses.setOnClickListener(new OfflineClickListener(this, (byte) 0));
        getBinding().btnEmptyCreatePulse.setOnClickListener(new OfflineClickListener(this, (byte) 1));

        AmbientParticlesView particles = getBinding().ambientPulsesParticlesView;
        ChatRepository chatRepository3 = this.repository;
        if (chatRepository3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        String theme = chatRepository3.getVipTheme();
        particles.applyPalette(theme);

        applyThemeColors();
        // Pull-to-refresh uses the same PhotoPickCallback class as the launchers, with tag 3.
        getBinding().swipeRefresh.setOnRefreshListener(new PhotoPickCallback(this, (byte) 3));

        // Two coroutines with tags 20 and 21 run on the view lifecycle scope, so both are
        // cancelled along with the view.
        MediaUploadCoroutine uploadCoroutine = new MediaUploadCoroutine(this, null, (byte) 20);
        ViewLifecycleTask viewLifecycleTask = new ViewLifecycleTask(this, null, (byte) 21);

        androidx.lifecycle.LifecycleOwner lifecycleOwnerUpload = getViewLifecycleOwner();
        lifecycleOwnerUpload.getClass();

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerUpload), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) uploadCoroutine);

        androidx.lifecycle.LifecycleOwner lifecycleOwnerAction = getViewLifecycleOwner();
        lifecycleOwnerAction.getClass();

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerAction), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, viewLifecycleTask);

        // Initial load after theme and listeners are in place; onResume triggers another one right
        // after.
        loadPulses(false);
    }
}
