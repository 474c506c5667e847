/*
 * Fragment that keeps two lists: viewers holds every loaded item and shownViewers holds the
 * current filter's result. onViewCreated wires up the list, the search field and the clear and
 * delete buttons. It then shows the loading spinner and launches MediaUploadCoroutine kind 19 in
 * the fragment's lifecycle scope. filterViewers clears and refills shownViewers, the same list
 * object given to the adapter's constructor, then notifies the adapter and updates the empty text.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melroza.gc365.api.PulseViewerItem;
import com.melroza.gc365.databinding.BottomSheetPulseViewersBinding;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Bottom sheet listing who viewed a pulse (argument "pulse_id"). The viewers are loaded by
 * MediaUploadCoroutine kind 19; the search field narrows the list by username or full name, and
 * the delete button hands over to deleteListener (the sheet then closes).
 */
public final class ViewersBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView; filterViewers checks it for null before touching any view.
     */
    public BottomSheetPulseViewersBinding binding;
    public ChatRepository repository;
    public long pulseId;
    /** Called when the pulse's owner taps delete; without one the delete button is hidden. */
    public Function0 deleteListener;
    /** Every loaded viewer; shownViewers holds those matching the search. */
    public final ArrayList<PulseViewerItem> viewers = new ArrayList<>();
    public final ArrayList<PulseViewerItem> shownViewers = new ArrayList<>();
    public MixedContentAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment adds the returned root itself.
        this.binding = BottomSheetPulseViewersBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments and a missing key both give pulse id 0.
        this.pulseId = args != null ? args.getLong("pulse_id", 0L) : 0L;
        this.repository = new ChatRepository(requireContext());
        this.adapter = new MixedContentAdapter(this.shownViewers);
        this.binding.rvViewers.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.rvViewers.setAdapter(this.adapter);
        // Every text change goes to TaggedTextWatcher kind 11 along with this sheet.
        this.binding.etSearchViewer.addTextChangedListener(new TaggedTextWatcher(this, (byte) 11));
        // setText("") fires the text watcher like any edit, so clearing runs through the same
        // search path as typing.
        this.binding.btnClearViewerSearch.setOnClickListener(v -> this.binding.etSearchViewer.setText(""));
        // Visibility is decided only here, so a deleteListener set after the view is created
        // leaves the button hidden.
        this.binding.btnDeletePulse.setVisibility(this.deleteListener != null ? View.VISIBLE : View.GONE);
        this.binding.btnDeletePulse.setOnClickListener(v -> {
            // The sheet closes first and the listener runs after; a listener cleared in the
            // meantime is skipped.
            dismiss();
            if (this.deleteListener != null) {
                this.deleteListener.invoke();
            }
        });
        this.binding.pbLoadingViewers.setVisibility(View.VISIBLE);
        // This is the fragment's lifecycle scope, not the view's, so the load is cancelled only
        // when the fragment itself is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 19));
    }

    /** Shows the viewers whose username or full name contains the (lowercased) query. */
    public final void filterViewers(String query) {
        // The list is rebuilt from scratch on every call and keeps the loaded order.
        this.shownViewers.clear();
        for (PulseViewerItem viewer : this.viewers) {
            // A null full name becomes empty, so it never matches a non-empty query.
            String fullName = viewer.getFullName() != null ? viewer.getFullName() : "";
            // Only the viewer's fields are lowercased and the query is compared as given, so
            // callers pass it in lowercase. An empty query keeps everyone; "ann" matches the
            // username "Banner" once it is lowercased.
            if (query.isEmpty() || viewer.getUsername().toLowerCase(Locale.ROOT).contains(query)
                    || fullName.toLowerCase(Locale.ROOT).contains(query)) {
                this.shownViewers.add(viewer);
            }
        }
        // Both null checks let this run before the adapter or the views exist without failing.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        if (this.binding != null) {
            // The text tells an empty load apart from a search with no hits, and it shows only
            // when nothing is listed.
            this.binding.tvEmptyViewers.setText(this.viewers.isEmpty() ? "No viewers yet" : "No matching viewers");
            this.binding.tvEmptyViewers.setVisibility(this.shownViewers.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** The name the viewers loader uses for filterViewers. */
    public final void filter(String query) {
        filterViewers(query);
    }
}
