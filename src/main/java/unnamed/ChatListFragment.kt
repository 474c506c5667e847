/*
 * Shows the user's conversations in a RecyclerView: a GlobalAI chat first, then up to five pinned
 * chats, then the rest, optionally narrowed by an all/unread/favorites chip. Chats are read from
 * ChatRepository when the view is created and on every resume, and each read goes through
 * updateChatList. Background refreshes from loadChatMetadata, the poll and the pulse flow run in
 * the view lifecycle scope. Their job fields let a later call cancel them or skip a duplicate.
 * allChats keeps the last full list and displayedChats the filtered rows; the adapter's selection
 * drives the activity's contextual bar. repository and adapter are assigned in onViewCreated,
 * which every other method relies on.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.RecentChat
import com.melroza.gc365.databinding.FragmentChatsBinding
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException

class ChatListFragment : Fragment() {

    /**
     * Assigned in onCreateView and nulled in onDestroyView; other code reads it through binding.
     */
    var _binding: FragmentChatsBinding? = null
    /**
     * Throws CancellationException rather than a null error. A coroutine that touches the view
     * after onDestroyView therefore ends as a cancellation, which the coroutine machinery does not
     * report as a crash.
     */
    val binding get() = _binding ?: throw CancellationException("View destroyed")
    /**
     * Both lateinit values are set in onViewCreated. clearSelection checks adapter with
     * isInitialized before using it.
     */
    lateinit var repository: ChatRepository
    lateinit var adapter: ConversationListAdapter

    /**
     * Cancelled and replaced by startPulseObserver, so at most one collector of the pulse flow
     * runs at a time.
     */
    var pulseJob: kotlinx.coroutines.Job? = null

    var syncJob: kotlinx.coroutines.Job? = null

    /**
     * Cancelled on pause and relaunched on every resume.
     */
    var pollJob: kotlinx.coroutines.Job? = null

    /**
     * While this job is active, loadChatMetadata returns at once, so only one metadata load runs
     * at a time.
     */
    var loadJob: kotlinx.coroutines.Job? = null

    /**
     * allChats is the unfiltered list last passed to updateChatList, and the pulse observer reads
     * it. displayedChats is what the adapter shows and what select-all adds to the selection.
     */
    var allChats: List<RecentChat> = emptyList()
    var displayedChats: List<RecentChat> = emptyList()

    /**
     * Read by updateChatList and updateChipStyles. Any value other than "unread" or "favorites"
     * shows every chat.
     */
    var filter = "all" // "all", "unread", "favorites"

    /**
     * A blank stored theme counts as classic. Example: at density 2 the search box gets a 44px
     * corner radius and a 3px stroke. The method ends by restyling the chips so they follow the
     * same theme.
     */
    fun applyTheme() {
        val vipTheme = repository.getVipTheme().ifBlank { "classic" }
        binding.ambientParticlesView.applyPalette(vipTheme)
        val density = resources.displayMetrics.density
        val themes = ChatThemes.THEMES
        val theme = ChatThemes.findTheme(vipTheme)
        
        val isDark = ChatThemes.isDarkMode(requireContext())
        val gradientDrawable = GradientDrawable().apply {
            cornerRadius = 22f * density
            setColor(Color.parseColor(if (isDark) "#262B35" else "#F4F4F5"))
        }
        
        // toInt truncates, so at density 1.5 the 2.25px stroke becomes 2px.
        val strokeWidth = (1.5f * density).toInt()
        // The comparison ignores case, so "Classic" also gets the grey border. For other themes,
        // indexing colors[0] needs the found theme to have at least one colour.
        val strokeColor = if (vipTheme.equals("classic", ignoreCase = true)) {
            Color.parseColor(if (isDark) "#38404E" else "#D1D5DB") // Subtle border for classic mode
        } else {
            theme.colors[0]
        }
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        
        binding.layoutSearch.background = gradientDrawable

        updateChipStyles()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentChatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing the selection here hides the activity's contextual bar, so the bar does not outlive
     * the list. After _binding is nulled, any read of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pulseJob?.cancel()
        loadJob?.cancel()
        clearSelection()
        _binding = null
    }

    /**
     * Stops the particles, the pulse collector and the poll. The selection is cleared so the
     * contextual bar does not stay up while the list is not showing.
     */
    override fun onPause() {
        binding.ambientParticlesView.pause()
        pulseJob?.cancel()
        pollJob?.cancel()
        super.onPause()
        clearSelection()
    }

    /**
     * The theme is reapplied and the cached chats are shown at once on every resume. On the first
     * resume this repeats onViewCreated's work. If the metadata load started there is still
     * running, loadJob's active check keeps a second one from starting.
     */
    override fun onResume() {
        super.onResume()
        binding.ambientParticlesView.resume()
        applyTheme()
        val localChats = repository.loadRecentChats()
        updateChatList(localChats)
        if (localChats.isNotEmpty()) {
            loadChatMetadata(localChats)
        }
        startPulseObserver()
        // Chats muted on another device join the local mute list (MediaUploadCoroutine kind 2).
        viewLifecycleOwner.lifecycleScope.launch { MediaUploadCoroutine(2, this@ChatListFragment).invoke(this) }
        // The old poll is cancelled before the relaunch, so two resumes without a pause still
        // leave only one poll.
        pollJob?.cancel()
        pollJob = viewLifecycleOwner.lifecycleScope.launch { pollRecentChats() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the adapter is built, because the adapter takes the current username
        // from it.
        repository = ChatRepository(requireContext())

        // Build adapter — click + selection + avatar (ChatActionCallback 0, 1, 2)
        adapter = ConversationListAdapter(
            currentUser = repository.getUsername(),
            onClick = { chat -> ChatActionCallback(this, 0).invoke(chat) },
            onLongClick = { selectedChats -> ChatActionCallback(this, 1).invoke(selectedChats) },
            onHideClick = { chat -> ChatActionCallback(this, 2).invoke(chat) }
        )

        binding.rvChats.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChats.adapter = adapter
        binding.rvChats.setHasFixedSize(true)
        // supportsChangeAnimations is false, so rows that change in place are rebound without a
        // cross-fade. The durations are in milliseconds.
        binding.rvChats.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
            moveDuration   = 220
            addDuration    = 200
            removeDuration = 160
        }

        // Row swipe gestures are handled by ChatSwipeCallback, which gets this fragment.
        val swipeCallback = ChatSwipeCallback(this)
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.rvChats)

        // Apply theme to custom AmbientParticlesView in the header
        binding.ambientParticlesView.applyPalette(repository.getVipTheme())

        binding.rvChats.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sums dy since the last toggle or reset. Down and up scrolls cancel each other out.
            private var scrollDy = 0

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                scrollDy += dy
                // Collapse header: at very top always expanded; otherwise collapse on downward scroll
                // and expand when scrolling up.
                val atTop = !rv.canScrollVertically(-1)
                // Example: three 20px downward scrolls give 20, 40 and 60, so the header collapses
                // on the third and the sum resets. Three 30px upward scrolls give -30, -60 and
                // -90, so it expands on the third. Reaching the top resets the sum, and makes the
                // search box visible only if it had collapsed to zero height.
                if (atTop) {
                    if (binding.layoutSearch.height == 0) {
                        binding.layoutSearch.visibility = View.VISIBLE
                    }
                    scrollDy = 0
                } else if (scrollDy > 50) {
                    ViewAnimations.collapseNow(binding.layoutSearch)
                    // Collapsing the header also drops any row selection.
                    clearSelection()
                    scrollDy = 0
                } else if (scrollDy < -80) {
                    ViewAnimations.expandNow(binding.layoutSearch)
                    scrollDy = 0
                }
            }
        })

        // Shows the cached list straight from disk, without waiting on the network.
        val currentChats = repository.loadRecentChats()
        updateChatList(currentChats)
        if (currentChats.isNotEmpty()) {
            loadChatMetadata(currentChats)
        }

        // Search
        binding.etSearch.addTextChangedListener(TaggedTextWatcher(this, 2))

        binding.btnClearSearch.setOnClickListener(FilterTabClickListener(this, 3))

        // The search action hands over to the activity's new-chat search
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clearing focus first takes the cursor out of the box before the activity's
                // search opens. Returning true consumes the search action.
                binding.etSearch.clearFocus()
                (activity as? MainActivity)?.expandGlobalSearchForNewChat()
                true
            } else {
                false
            }
        }

        binding.chipChatsAll.setOnClickListener(FilterTabClickListener(this, 0))
        binding.chipChatsUnread.setOnClickListener(FilterTabClickListener(this, 1))
        binding.chipChatsFavorites.setOnClickListener(FilterTabClickListener(this, 2))

        applyTheme()

        startPulseObserver()
    }

    /**
     * Restarts the pulse observer, cancelling any previous one.
     */
    fun startPulseObserver() {
        pulseJob?.cancel()
        pulseJob = viewLifecycleOwner.lifecycleScope.launch {
            // collect runs until pulseJob is cancelled. Each emission passes the current allChats
            // together with the changed usernames.
            repository.pulseStateFlow.collect { changedUsernames ->
                adapter.updatePulseStates(allChats, changedUsernames)
            }
        }
    }

    /** Build the full curated list and push it to the recycler view. */
    fun updateChatList(list: List<RecentChat>) {
        // Carry the pulse flags over from the previous list
        val prevPulseMap = allChats.associate { it.username to Pair(it.pulseHasActive, it.pulseHasUnread) }
        for (chat in list) {
            prevPulseMap[chat.username]?.let {
                chat.pulseHasActive = it.first
                chat.pulseHasUnread = it.second
            }
        }
        // Stored before the AI handling, so allChats holds the list as given, including any AI
        // entry, and not the merged list.
        allChats = list

        // 1. Separate the AI chat (always keeping it at the top)
        var aiChat = list.find { it.username.equals("ai", ignoreCase = true) ||
                                 it.username.equals("globalai", ignoreCase = true) }
        if (aiChat == null) {
            // Create a default GlobalAI chat if it isn't already in the cached list
            aiChat = RecentChat(
                username = "ai",
                displayNameField = "GlobalAI Assistant",
                lastMessage = "Ask me anything! Tap to start chatting with AI.",
                time = "1",
                isVip = "1"
            )
        }
        
        // Use local history for the GlobalAI chat preview
        aiChat.pulseHasActive = false
        aiChat.pulseHasUnread = false

        // The preview comes from the locally stored "ai" message history, not from the recent
        // list.
        val aiHistory = repository.loadMessages("ai")
        val lastAi = aiHistory.lastOrNull()
        if (lastAi != null && !lastAi.message.isNullOrBlank()) {
            // copy returns a new object, so the pulse and local fields are set again on it. The
            // time prefers the raw time and falls back to the formatted one.
            aiChat = aiChat.copy(
                lastMessage = lastAi.message,
                lastTime = lastAi.time ?: lastAi.formattedTime
            )
            aiChat.pulseHasActive = false
            aiChat.pulseHasUnread = false
            aiChat.localTime = lastAi.time ?: lastAi.formattedTime
        } else {
            // With no usable history, the placeholder text returns and sender, timestamp and local
            // time are cleared, so no earlier preview stays visible.
            aiChat = aiChat.copy(
                lastMessage = "Ask me anything! Tap to start chatting with AI.",
                lastTime = null,
                lastMessageSender = null,
                lastTimestamp = 0L
            )
            aiChat.pulseHasActive = false
            aiChat.pulseHasUnread = false
            aiChat.localTime = ""
            aiChat.localIsSentByMe = null
        }

        // 2. Filter out AI chats to separate true Recents from local Pinneds
        val remainingRecents = list.filter { 
            !it.username.equals("ai", ignoreCase = true) && 
            !it.username.equals("globalai", ignoreCase = true) 
        }

        // 3. Inject local pin flags for true recents
        val ctx = context
        // When the fragment is detached, context is null and each chat keeps whatever
        // localIsPinned it already had.
        if (ctx != null) {
            for (rc in remainingRecents) {
                // A chat is pinned when its trimmed, lowercased username is in the
                // "pinned_usernames_set" of GlobalChatPinPrefs. A blank username is never pinned.
                rc.localIsPinned = run {
                    val target = rc.username
                    if (target.isNullOrBlank()) return@run false
                    val trimmed = target.trim().lowercase(Locale.ROOT)
                    if (trimmed == "ai" || trimmed == "globalai") return@run true
                    ctx.getSharedPreferences("GlobalChatPinPrefs", Context.MODE_PRIVATE)
                        .getStringSet("pinned_usernames_set", emptySet()).orEmpty().contains(trimmed)
                }
            }
        }

        // Despite its name, trueRecents holds the pinned chats. Only the first 5 are placed above
        // the rest. Pinned chats past 5 lead the remaining list, so they stay in the list.
        val trueRecents = remainingRecents.filter { it.isPinnedChat }
        val cappedPinned = trueRecents.take(5)
        val remaining = trueRecents.drop(5) + remainingRecents.filter { !it.isPinnedChat }

        // 4. Assemble: AI bot + up to 5 Pinneds + remaining Recents
        val mergedList = ArrayList<RecentChat>()
        mergedList.add(aiChat)
        mergedList.addAll(cappedPinned)
        mergedList.addAll(remaining)

        // 5. Apply Filter Chips
        val filteredList = when (filter) {
            "unread" -> mergedList.filter { it.unreadCount > 0 }
            "favorites" -> mergedList.filter { it.isPinnedChat }
            else -> mergedList
        }

        // Set before submitting, so select-all works on exactly the rows being shown.
        displayedChats = filteredList
        adapter.submitList(filteredList)

        // Pre-warm the ring cache for the first chats
        if (ctx != null) {
            // Warms rings from the merged list, not the filtered one. The AI chat always comes
            // first and is skipped, so at most five users are warmed.
            for (rc in mergedList.take(6)) {
                if (!rc.username.equals("ai", ignoreCase = true) && 
                    !rc.username.equals("globalai", ignoreCase = true) && 
                    !rc.username.isBlank()) {
                    EventTracker.prewarmRingCache(ctx, rc.username)
                }
            }
        }

        // Empty state visibility
        if (filteredList.isEmpty()) {
            // Animates only when the empty view changes from hidden to shown, not on every refresh
            // while the list is empty.
            val shouldAnimate = binding.layoutEmpty.visibility != View.VISIBLE
            binding.layoutEmpty.visibility  = View.VISIBLE
            binding.rvChats.visibility      = View.GONE
            binding.tvEmptyIcon.text = "💬"
            binding.tvEmptyTitle.text = when(filter) {
                "unread" -> "No Unread Chats"
                "favorites" -> "No Favourites Yet"
                else -> "No Conversations Yet"
            }
            binding.tvEmptySubtitle.text = when(filter) {
                "unread" -> "You're completely caught up on all messages."
                "favorites" -> "Long-press any chat to pin it to your favourites."
                else -> "Use the search bar above to search any user on GlobalChat 365."
            }
            if (shouldAnimate) {
                ViewAnimations.popIn(binding.layoutEmpty)
                ViewAnimations.springPop(binding.layoutEmptyIconContainer)
            }
        } else {
            binding.layoutEmpty.visibility  = View.GONE
            binding.rvChats.visibility      = View.VISIBLE
        }

        // The usernames come from the merged list, so the pulse refresh also covers rows the
        // current filter hides.
        val usernames = mergedList.map { it.username }.filter { !it.isBlank() && !it.equals("ai", ignoreCase=true) }
        // When there are no names to ask about, no coroutine is launched.
        if (usernames.isEmpty()) return

        // The update runs in the view lifecycle scope, so it is dropped if the view is destroyed
        // first. It asks the server for each user's pulse flags and redraws the changed rings.
        viewLifecycleOwner.lifecycleScope.launch {
            PulseSuspendTask(this@ChatListFragment, usernames, mergedList, 5.toByte()).invoke(this)
        }
    }

    /**
     * Loads chat metadata in the background, unless a load is already running.
     */
    fun loadChatMetadata(recentsToLoad: List<RecentChat>) {
        // While a load is running, a new call is dropped, not queued. The running load rereads
        // every chat from the repository when it ends anyway.
        if (loadJob?.isActive == true) return
        loadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Starts one async load per chat on the IO dispatcher. If any load fails, awaitAll
            // throws, the sibling loads and the job are cancelled, and the list is not reread.
            val metaJobs = recentsToLoad.map { chat ->
                async {
                    repository.loadChatMeta(chat.username)
                }
            }
            metaJobs.awaitAll()
            // Skips the UI update if the job was cancelled during the wait, for example by
            // onDestroyView.
            if (!isActive) return@launch

            withContext(Dispatchers.Main) {
                // Switches to the main thread to reread the list and touch views.
                val updatedFromDisk = repository.loadRecentChats()
                // While the search box holds text the shown list stays filtered, as in the poll;
                // allChats is still refreshed for later.
                if (binding.etSearch.text.isNullOrBlank()) updateChatList(updatedFromDisk) else allChats = updatedFromDisk
            }
        }
    }

    /**
     * The chip whose key equals filter gets a left-to-right gradient of the theme colours and the
     * theme's button text colour. The others get the unselected drawable. Example: with filter
     * "unread" only the middle chip is highlighted; with an unknown filter none is. Call this
     * again whenever filter changes.
     */
    fun updateChipStyles() {
        val vipTheme = repository.getVipTheme().ifBlank { "classic" }
        val density = resources.displayMetrics.density
        val themes = ChatThemes.THEMES
        val theme = ChatThemes.createTheme(requireContext(), vipTheme)
        val colors = ChatThemes.findTheme(vipTheme).colors
        
        val chips = listOf(
            Pair(binding.chipChatsAll, "all"),
            Pair(binding.chipChatsUnread, "unread"),
            Pair(binding.chipChatsFavorites, "favorites")
        )
        
        for ((chip, key) in chips) {
            if (filter == key) {
                val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
                    cornerRadius = 16f * density
                }
                chip.background = gd
                chip.setTextColor(theme.buttonTextColor)
            } else {
                chip.setBackgroundResource(R.drawable.bg_calls_chip_unselected)
                chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.nothing_text_primary))
            }
        }
    }

    /**
     * Each value goes into an extra under a fixed key that ChatActivity reads. Null strings are
     * passed as null extras.
     */
    fun openChat(
        target: String?, 
        name: String?, 
        isVip: Boolean, 
        isOnline: Boolean, 
        ppuOrNull: String?, 
        theme: String?, 
        lastSeen: String?
    ) {
        val intent = Intent(requireContext(), ChatActivity::class.java).apply {
            putExtra("extra_target_user", target)
            putExtra("extra_target_name", name)
            putExtra("extra_target_pic", ppuOrNull)
            putExtra("extra_is_vip", isVip)
            putExtra("extra_vip_theme", theme)
            putExtra("extra_is_online", isOnline)
            putExtra("extra_last_seen", lastSeen)
        }
        startActivity(intent)
    }

    /**
     * Redraws all rows only when something was selected, and clears the adapter's own collection
     * in place. The contextual bar is hidden every time, even when nothing was selected, unless
     * the fragment is not attached to a MainActivity.
     */
    fun clearSelection() {
        if (::adapter.isInitialized) {
            val selected = adapter.selectedUsernames
            if (selected.isNotEmpty()) {
                selected.clear()
                adapter.notifyDataSetChanged()
            }
        }
        (activity as? MainActivity)?.hideContextualBar()
    }

    /**
     * Does nothing when the host is not a MainActivity. An empty selection just hides the bar.
     */
    fun updateContextualBar(m: List<RecentChat>) {
        val main = activity as? MainActivity ?: return
        if (m.isEmpty()) {
            main.hideContextualBar()
            return
        }

        // Adds every shown username to the current selection, then rebuilds the bar for
        // displayedChats. The rebuild replaces all of the bar's click listeners.
        val onSelectAll: () -> Unit = {
            adapter.selectedUsernames.addAll(displayedChats.map { it.username })
            adapter.notifyDataSetChanged()
            updateContextualBar(displayedChats)
        }
        // Each action asks first (ChatActionCallback); once confirmed it persists its change,
        // clears the selection and shows the list's new state.
        val onPin: (List<RecentChat>) -> Unit = { chats -> ChatActionCallback(this, 3).invoke(chats) }
        val onMute: (List<RecentChat>) -> Unit = { chats -> ChatActionCallback(this, 4).invoke(chats) }
        val onClear: (List<RecentChat>) -> Unit = { chats -> ChatActionCallback(this, 5).invoke(chats) }
        val onDelete: (List<RecentChat>) -> Unit = { chats -> ChatActionCallback(this, 6).invoke(chats) }
        val onClose: () -> Unit = { clearSelection() }

        // The selection is stored on the activity before the bar is shown.
        main.selectedItems = m
        if (m.isEmpty()) {
            main.hideContextualBar()
            return
        }
        main.binding.topAppBar.visibility = View.GONE
        main.binding.layoutContextualBar.visibility = View.VISIBLE
        // Example: one selected chat shows "1 selected", and three show "3 selected".
        main.binding.tvContextualTitle.text = if (m.size == 1) "1 selected" else "${m.size} selected"

        // True only when every selected chat is pinned. AI names count as pinned and blank names
        // do not. Example: two pinned chats plus one unpinned chat give false, so the pin icon and
        // "Pin Chats" are shown.
        val isAnyPinned = m.all {
            val target = it.username
            if (target.isNullOrBlank()) return@all false
            val trimmed = target.trim().lowercase(Locale.ROOT)
            if (trimmed == "ai" || trimmed == "globalai") return@all true
            main.getSharedPreferences("GlobalChatPinPrefs", Context.MODE_PRIVATE)
                .getStringSet("pinned_usernames_set", emptySet()).orEmpty().contains(trimmed)
        }

        // Update contextual bar icons
        main.binding.ivContextualPin.setImageResource(if (isAnyPinned) R.drawable.ic_unpin else R.drawable.ic_pin)
        main.binding.ivContextualPin.alpha = 1.0f
        main.binding.btnContextualPin.contentDescription = if (isAnyPinned) "Unpin Chats" else "Pin Chats"

        // True only when every selected username, trimmed and lowercased, is in the muted set.
        // Blank names count as not muted, and AI names get no special case here.
        val isAnyMuted = m.all {
            val target = it.username
            if (target.isNullOrBlank()) return@all false
            val mutedSet = main.getSharedPreferences("GlobalChatMutePrefs", Context.MODE_PRIVATE)
                .getStringSet("muted_usernames_set", emptySet()).orEmpty()
            val trimmed = target.trim().lowercase(Locale.ROOT)
            mutedSet.contains(trimmed)
        }
        main.binding.ivContextualMute.setImageResource(if (isAnyMuted) R.drawable.ic_unmute else R.drawable.ic_mute)
        main.binding.btnContextualMute.contentDescription = if (isAnyMuted) "Unmute Notifications" else "Mute Notifications"

        // Set listeners
        main.binding.btnContextualSelectAll.setOnClickListener { onSelectAll() }

        // Each listener captures m as it is now. Every call replaces the previous listeners, so
        // the bar always acts on the latest selection.
        main.binding.btnContextualPin.setOnClickListener { onPin(m) }
        main.binding.btnContextualMute.setOnClickListener { onMute(m) }
        main.binding.btnContextualClear.setOnClickListener { onClear(m) }
        main.binding.btnContextualDelete.setOnClickListener { onDelete(m) }
        // Hides the bar and then clears the adapter selection through clearSelection, which hides
        // the bar again.
        main.binding.btnContextualClose.setOnClickListener {
            main.hideContextualBar()
            onClose()
        }
    }
}
