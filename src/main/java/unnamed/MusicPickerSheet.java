/*
 * Bottom sheet that lists music tracks, narrows them by a search query and plays previews through
 * a MediaPlayer. onViewCreated themes the views, builds the adapter over filteredTracks, wires the
 * search watcher and close button, and then launches a view-lifecycle coroutine while the spinner
 * shows. filterTracks rebuilds filteredTracks from allTracks and searchQuery, so a change to
 * either must be followed by a call to it. stopPreview tears the player down on completion, on
 * error and on view destruction. binding is non-null only between onCreateView and onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.databinding.BottomSheetPulseMusicPickerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.LifecycleOwner;

public final class MusicPickerSheet extends BottomSheetDialogFragment {
    /**
     * Fixed genre labels, with "All" first; filterTracks does not consult them and matches only
     * name and artist.
     */
    public static final List GENRES = CollectionsKt.listOf(new String[]{"All", "Chill / Lofi", "Upbeat / Pop", "Cinematic", "Acoustic",
            "Electronic", "R&B / Soul", "Ambient / Nature"});
    public BottomSheetPulseMusicPickerBinding binding;
    /**
     * URL of the track being previewed, or null when none plays; stopPreview clears it together
     * with the player.
     */
    public String currentTrackUrl;
    public MultiTypeAdapter adapter;
    public Function1 onTrackSelected;
    public ChatRepository repository;
    public MediaPlayer mediaPlayer;
    /**
     * Every loaded track; filterTracks reads this list and never changes it.
     */
    public final ArrayList allTracks = new ArrayList();
    /**
     * The adapter's data list; filterTracks refills this same instance in place rather than
     * replacing it.
     */
    public final ArrayList filteredTracks = new ArrayList();
    /**
     * Starts empty, which filterTracks treats as blank, so every track is shown.
     */
    public String searchQuery = "";

    public final void stopPreview() {
        // Any exception from stop or release is swallowed, and both fields are cleared either way.
        // A second call is harmless because it finds mediaPlayer null.
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
        } catch (Exception unused) {
        }
        this.mediaPlayer = null;
        this.currentTrackUrl = null;
    }

    /** The track's cached file (ActionContinuation kind 11), or null when it can't be had. Runs on an IO thread. */
    public final java.io.File cacheTrack(PulseMusicTrack track) {
        return (java.io.File) new ActionContinuation(this, track, null, (byte) 11).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Starts the prepared preview only if its track is still the selected one (VideoPreparedListener kind 0). */
    public final void onPreviewPrepared(MediaPlayer player, PulseMusicTrack track) {
        new VideoPreparedListener(this, track, (byte) 0).onPrepared(player);
    }

    /** A finished preview is released and the playing indicator cleared. */
    public final void onPreviewCompleted() {
        stopPreview();
        // adapter stays null until onViewCreated builds it, so a completion before then only
        // clears the player.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /** A player error ends the preview like a completion; the error is reported as handled. */
    public final boolean onPreviewError(int what, int extra) {
        onPreviewCompleted();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is DialogFragment.STYLE_NORMAL, so only the theme overlay changes the sheet's look.
        setStyle(0, R.style.ThemeOverlay_App_BottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The getClass() calls act as null checks: a null inflater or binding throws
        // NullPointerException at once.
        layoutInflater.getClass();
        // attachToRoot is false because the fragment adds the returned root itself.
        BottomSheetPulseMusicPickerBinding inflate = BottomSheetPulseMusicPickerBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        inflate.getClass();
        LinearLayout root = inflate.getRoot();
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Playback stops before the view goes. Nulling binding afterwards makes a late
        // filterTracks call throw UninitializedPropertyAccessException instead of touching dead
        // views.
        stopPreview();
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        // This repository is kept; the second instance below is used only to read the VIP theme.
        ChatRepository chatRepository = new ChatRepository(Objects.requireNonNull(requireContext()));
        this.repository = chatRepository;
        Context requireContext = requireContext();
        requireContext.getClass();
        String theme = new ChatRepository(requireContext).getVipTheme();
        List list = ChatThemes.THEMES;
        // One theme text color tints the subtitle and the loading spinner, and the same theme
        // builds the search field background.
        int textColor = ChatThemes.getTextColor(requireContext, theme);
        BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding = this.binding;
        if (bottomSheetPulseMusicPickerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bottomSheetPulseMusicPickerBinding.tvMusicSubtitle.setTextColor(textColor);
        BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding2 = this.binding;
        if (bottomSheetPulseMusicPickerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bottomSheetPulseMusicPickerBinding2.pbLoadingMusic.setIndeterminateTintList(ColorStateList.valueOf(textColor));
        BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding3 = this.binding;
        if (bottomSheetPulseMusicPickerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bottomSheetPulseMusicPickerBinding3.etSearchMusic.setBackground(ChatThemes.createSearchBackground(requireContext, theme));
        StagerEmojiCallback stagerEmojiCallback = new StagerEmojiCallback(this, (byte) 12);
        MusicPickerCallback trackCallback = new MusicPickerCallback(this, (byte) 0);
        // The adapter gets the filteredTracks list and three callbacks chosen by the kind bytes
        // 12, 0 and 1. filterTracks relies on notifyDataSetChanged to refresh it.
        this.adapter = new MultiTypeAdapter(this.filteredTracks, stagerEmojiCallback, trackCallback, new MusicPickerCallback(this, (byte) 1));
        BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding4 = this.binding;
        if (bottomSheetPulseMusicPickerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView rvMusicTracks = bottomSheetPulseMusicPickerBinding4.rvMusicTracks;
        Context requireContext2 = requireContext();
        rvMusicTracks.setLayoutManager(new LinearLayoutManager(requireContext2));
        BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding5 = this.binding;
        if (bottomSheetPulseMusicPickerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView rvMusicTracks2 = bottomSheetPulseMusicPickerBinding5.rvMusicTracks;
        MultiTypeAdapter trackAdapter = this.adapter;
        if (trackAdapter != null) {
            rvMusicTracks2.setAdapter(trackAdapter);
            BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding6 = this.binding;
            if (bottomSheetPulseMusicPickerBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView etSearchMusic = bottomSheetPulseMusicPickerBinding6.etSearchMusic;
            etSearchMusic.getClass();
            etSearchMusic.addTextChangedListener(new TaggedTextWatcher(this, (byte) 9));
            BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding7 = this.binding;
            if (bottomSheetPulseMusicPickerBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bottomSheetPulseMusicPickerBinding7.btnCloseMusicPicker.setOnClickListener(new ClickHandler(this, (byte) 19));
            BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding8 = this.binding;
            if (bottomSheetPulseMusicPickerBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE; the spinner is shown before the coroutine is launched.
            bottomSheetPulseMusicPickerBinding8.pbLoadingMusic.setVisibility(0);
            // Clearing and then filtering before the launch shows the empty-state text at once,
            // because with allTracks empty the message reads "No tracks uploaded yet."
            this.allTracks.clear();
            filterTracks();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            viewLifecycleOwner.getClass();
            // Launched on the view's lifecycle scope, so the coroutine is cancelled when the view
            // is destroyed, not when the fragment is.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 17));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Rebuilds filteredTracks from allTracks in their order, then refreshes the adapter and the
     * empty-state text. It throws if called before onViewCreated sets the adapter, or after
     * onDestroyView nulls binding.
     */
    public final void filterTracks() {
        this.filteredTracks.clear();
        String query = this.searchQuery.toLowerCase(Locale.ROOT);
        query.getClass();
        ArrayList tracks = this.allTracks;
        int size = tracks.size();
        int index = 0;
        while (index < size) {
            Object next = tracks.get(index);
            index++;
            // A blank query (empty or only whitespace) keeps every track. Otherwise a track stays
            // if the query is a substring of its lowercased name or artist. For the query "Lo",
            // lowered to "lo", a track named "Chill Lofi" matches by name and a track "Sunrise" by
            // "Lola" matches by artist. The query is not trimmed, so "lo " needs a following
            // space.
            if (!StringsKt.isBlank(query)) {
                String lowerCase = ((PulseMusicTrack) next).getName().toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                if (!StringsKt.contains(lowerCase, query, false)) {
                    String lowerCase2 = ((PulseMusicTrack) next).getArtist().toLowerCase(Locale.ROOT);
                    lowerCase2.getClass();
                    if (!StringsKt.contains(lowerCase2, query, false)) {
                        continue;
                    }
                }
            }
            this.filteredTracks.add(next);
        }
        MultiTypeAdapter trackAdapter = this.adapter;
        if (trackAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        trackAdapter.notifyDataSetChanged();
        // 0 shows the notice and 8 (View.GONE) hides it; its text tells an empty library apart
        // from a query that matched nothing.
        if (this.filteredTracks.isEmpty()) {
            BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding = this.binding;
            if (bottomSheetPulseMusicPickerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bottomSheetPulseMusicPickerBinding.tvNoMusicFound.setVisibility(0);
            BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding2 = this.binding;
            if (bottomSheetPulseMusicPickerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bottomSheetPulseMusicPickerBinding2.tvNoMusicFound.setText(this.allTracks.isEmpty() ? "No tracks uploaded yet.\nTracks uploaded to the server will appear here." : "No matching tracks found");
            return;
        }
        BottomSheetPulseMusicPickerBinding bottomSheetPulseMusicPickerBinding3 = this.binding;
        if (bottomSheetPulseMusicPickerBinding3 != null) {
            bottomSheetPulseMusicPickerBinding3.tvNoMusicFound.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
