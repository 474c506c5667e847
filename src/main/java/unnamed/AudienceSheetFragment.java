/*
 * Bottom sheet that lists a user's followers or followed accounts in two tabs with a search box.
 * onCreate picks the start tab and the username from the arguments, falling back to the username
 * ChatRepository holds. onViewCreated builds a MultiTypeAdapter over filteredUsers, wires both
 * tabs and the search field, then calls selectTab for the start tab. selectTab restyles the tabs
 * and, when an auth token exists, launches a coroutine in the view's lifecycle scope. filterUsers
 * rebuilds filteredUsers from allUsers and refreshes the list and its empty state, so allUsers is
 * the source and filteredUsers is what the adapter shows.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.api.FollowUserItem;
import com.melroza.gc365.databinding.BottomSheetUserAudienceBinding;

import java.util.ArrayList;
import java.util.Locale;
import kotlinx.coroutines.BuildersKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AudienceSheetFragment extends BottomSheetDialogFragment {

    public String username;
    /**
     * Tab chosen by ARG_INITIAL_TAB, 0 when absent; selectedTab starts from it, and it is the tab
     * onViewCreated selects first.
     */
    public int initialTab;
    /**
     * 0 is the followers tab; selectTab and filterUsers treat any other value as the following
     * tab.
     */
    public int selectedTab;
    /**
     * Set in onCreateView and cleared in onDestroyView, so filterUsers and selectTab must only run
     * while the view exists, or the binding.getClass() checks throw NullPointerException.
     */
    public BottomSheetUserAudienceBinding binding;
    public MultiTypeAdapter adapter;
    public ChatRepository repository;
    public Function0<Unit> callback;
    /**
     * Unfiltered users; filterUsers only reads this list.
     */
    public final ArrayList<FollowUserItem> allUsers = new ArrayList<>();
    /**
     * The list handed to the adapter; filterUsers clears and refills it in place, then notifies
     * the adapter.
     */
    public final ArrayList<FollowUserItem> filteredUsers = new ArrayList<>();

    public AudienceSheetFragment() {
        this.username = "";
    }

    /**
     * Case-insensitive substring search: the query is trimmed and lowercased with Locale.ROOT, and
     * a user matches when its lowercased username, or its full name if not null, contains it. For
     * example "  Ann " becomes "ann", which keeps "joanna" by username and "bob" with full name
     * "Annie B", but drops "bob" with a null full name. A blank query copies every user.
     */
    public final void filterUsers(String str) {
        String query = StringsKt.trim(str).toString().toLowerCase(Locale.ROOT);
        ArrayList<FollowUserItem> filtered = this.filteredUsers;
        filtered.clear();
        ArrayList<FollowUserItem> all = this.allUsers;
        if (query.length() == 0) {
            filtered.addAll(all);
        } else {
            ArrayList matches = new ArrayList();
            for (Object obj : all) {
                FollowUserItem followUserItem = (FollowUserItem)obj;
                String itemUsername = followUserItem.getUsername().toLowerCase(Locale.ROOT);
                itemUsername.getClass();
                if (StringsKt.contains(itemUsername, query, false)) {
                    matches.add(obj);
                } else {
                    String full_name = followUserItem.getFull_name();
                    if (full_name != null) {
                        String lowerCase = full_name.toLowerCase(Locale.ROOT);
                        lowerCase.getClass();
                        if (StringsKt.contains(lowerCase, query, false)) {
                            matches.add(obj);
                        }
                    }
                }
            }
            filtered.addAll(matches);
        }
        // Throws if called before onViewCreated has created the adapter.
        androidx.recyclerview.widget.RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        currentAdapter.notifyDataSetChanged();
        boolean isEmpty = filtered.isEmpty();
        binding.getClass();
        // 0 and 8 are View.VISIBLE and View.GONE, so the empty-state layout shows only when
        // nothing matched.
        binding.layoutEmptyAudience.setVisibility(isEmpty ? 0 : 8);
        if (isEmpty) {
            // Tab 0 gets the followers wording; every other tab value falls through to the
            // following wording.
            if (this.selectedTab == 0) {
                binding.getClass();
                binding.tvEmptyAudienceTitle.setText("No Followers Yet");
                binding.getClass();
                binding.tvEmptyAudienceSubtitle.setText("When people follow you, they will appear here.");
                return;
            }
            binding.getClass();
            binding.tvEmptyAudienceTitle.setText("Not Following Anyone");
            binding.getClass();
            binding.tvEmptyAudienceSubtitle.setText("Explore the Community to find and follow interesting creators!");
        }
    }

    /**
     * Records the tab, gives the chosen tab the selected background and tint, and resets the other
     * tab to no background and the secondary text colour, then starts a load when a token is
     * present.
     */
    public final void selectTab(int i) {
        this.selectedTab = i;
        Drawable drawable = ContextCompat.getDrawable(requireContext(),R.drawable.bg_audience_tab_selected);
        int color = ContextCompat.getColor(requireContext(),R.color.dock_tab_selected_tint);
        int color2 = ContextCompat.getColor(requireContext(),R.color.nothing_text_secondary);
        if (i == 0) {
            binding.getClass();
            binding.tabAudienceFollowers.setBackground(drawable);
            binding.getClass();
            binding.tabAudienceFollowers.setTextColor(color);
            binding.getClass();
            binding.tabAudienceFollowing.setBackground(null);
            binding.getClass();
            binding.tabAudienceFollowing.setTextColor(color2);
        } else {
            binding.getClass();
            binding.tabAudienceFollowing.setBackground(drawable);
            binding.getClass();
            binding.tabAudienceFollowing.setTextColor(color);
            binding.getClass();
            binding.tabAudienceFollowers.setBackground(null);
            binding.getClass();
            binding.tabAudienceFollowers.setTextColor(color2);
        }
        ChatRepository chatRepository = this.repository;
        if (chatRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        String token = chatRepository.getAuthToken();
        // A null token is treated as blank, and a blank token returns here with the tabs restyled
        // but nothing loaded, and the progress and empty views left as they were.
        if (token == null) {
            token = "";
        }
        String str = token;
        if (StringsKt.isBlank(str)) {
            return;
        }
        binding.getClass();
        binding.progressBarAudience.setVisibility(0);
        binding.getClass();
        binding.layoutEmptyAudience.setVisibility(8);
        // Runs in the view lifecycle scope, so the job is cancelled when the view is destroyed;
        // getViewLifecycleOwner also throws if no view exists.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(this, str, null, (byte) 29));
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is STYLE_NORMAL, so only the theme overlay changes.
        setStyle(0, R.style.ThemeOverlay_App_BottomSheetDialog);
        // Created first because the username fallback below reads from it.
        this.repository = new ChatRepository(requireContext());
        Bundle arguments = getArguments();
        this.initialTab = arguments!=null?arguments.getInt("ARG_INITIAL_TAB", 0):0;
        Bundle arguments2 = getArguments();
        String string = arguments2!=null?arguments2.getString("ARG_USERNAME"):null;
        if (string == null) {
            string = "";
        }
        // A missing or blank ARG_USERNAME falls back to the repository's username.
        if (StringsKt.isBlank(string)) {
            ChatRepository chatRepository = this.repository;
            if (chatRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }
            string = chatRepository.getUsername();
        }

        this.username = string;
        this.selectedTab = this.initialTab;
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BottomSheetUserAudienceBinding.inflate(inflater, container, false);
        binding.getClass();
        LinearLayout linearLayout = (LinearLayout)binding.getRoot();
        linearLayout.getClass();
        return linearLayout;
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        this.binding = null;
    }

    @Override 
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clears the background of the Material bottom sheet container so only the inflated
            // layout's own background is drawn.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackground(null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        StagerEmojiCallback stagerEmojiCallback = new StagerEmojiCallback(this, (byte) 14);
        CaseDispatcher caseDispatcher = new CaseDispatcher(this, (byte) 19);
        DispatchingFunction dispatchingFunction = new DispatchingFunction(this, (byte) 7);
        final ArrayList<FollowUserItem> users = this.filteredUsers;

        // filterUsers throws while adapter is unset, so it is assigned before the tab and search
        // listeners are attached and before the first selectTab.
        this.adapter = new MultiTypeAdapter(users, stagerEmojiCallback, caseDispatcher, dispatchingFunction);
        binding.getClass();
        binding.rvAudienceUsers.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.getClass();
        RecyclerView recyclerView = binding.rvAudienceUsers;
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(multiTypeAdapter);

        binding.getClass();
        binding.tabAudienceFollowers.setOnClickListener(new TabClickListener(this, (byte) 0));
        binding.getClass();
        binding.tabAudienceFollowing.setOnClickListener(new TabClickListener(this, (byte) 1));

        binding.getClass();
        TextView textView = binding.etSearchAudience;
        textView.getClass();
        textView.addTextChangedListener(new TaggedTextWatcher(this, (byte) 17));
        // Styles and loads the start tab once the views and adapter are ready.
        selectTab(this.initialTab);
    }
}
