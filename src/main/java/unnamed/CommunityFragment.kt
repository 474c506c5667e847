/*
 * Runs the community feed screen: it holds the view binding only while the view exists, and its
 * accessor turns any later access into a cancellation, so coroutines on the view lifecycle stop
 * quietly. onViewCreated sets up the adapter, scroll paging, pull-to-refresh, feed tabs and pulse
 * animations, then loads the first page and starts the poll loop. loadPosts hands each page
 * request to CommunityFeedLoader and uses pendingRefresh to keep paging requests from overlapping.
 * The poll loop merges server metrics into the shared posts list and can pull in the newest page.
 * onPause stops polling and onResume starts it again.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.R
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CommunityPost
import com.melroza.gc365.databinding.FragmentCommunityBinding
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Feed screen: shows community posts, toggles likes and saves locally, and polls like counts and
 * the global feed's first page every 12 seconds while the view exists.
 */
class CommunityFragment : Fragment() {
    /**
     * Non-null only from onCreateView to onDestroyView; applyTheme and updateFeedTabs check it
     * directly so they return quietly instead of throwing through b.
     */
    private var binding: FragmentCommunityBinding? = null
    // Throws once the view is gone so coroutines still touching it get cancelled.
    private val b: FragmentCommunityBinding
        get() = binding ?: throw CancellationException("View destroyed")
    /**
     * Exposes the same guarded binding, so callers outside the class also get a
     * CancellationException after the view is destroyed.
     */
    fun requireBinding(): FragmentCommunityBinding = b
    lateinit var adapter: CommunityPostAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Set in onViewCreated, so loadPosts, applyTheme and updateFeedTabs must not run before the
     * view has been created.
     */
    lateinit var repository: ChatRepository
    /**
     * Registered when the fragment is constructed, which the Activity Result API requires; the
     * result callback is empty, so coming back from the image picker does not reload the feed by
     * itself.
     */
    @JvmField val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * One mutable list shared by refresh, paging, metric sync and the follow callback; the adapter
     * gets a copy through submitList or a full notifyDataSetChanged after in-place edits.
     */
    @JvmField val posts = mutableListOf<CommunityPost>()
    var lastQuery: String? = null
    /**
     * While set, the poll loop skips fetching the newest page.
     */
    var countryCode: String? = null
    var autoRefresh: Boolean = true
    /**
     * Set to true before each feed load starts; a paging request is skipped while it is true.
     */
    var pendingRefresh: Boolean = false
    private var liveDotAnimator: ObjectAnimator? = null
    private var glowAnimator: ObjectAnimator? = null
    private var syncJob: Job? = null

    /**
     * Either "global" or "following"; only "global" gets the newest-page poll, and updateFeedTabs
     * styles the tabs from it.
     */
    @JvmField var feedMode: String = "global"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommunityBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository = ChatRepository(requireContext())
        val currentUsername: String? = repository.getUsername()

        // Adapter callbacks in order: like toggled, likes list, comments, share, save toggled,
        // overflow menu, follow; the row has already flipped the liked and saved flags.
        adapter = CommunityPostAdapter(
            currentUsername,
            PostActionHandler(this, 3),
            PostActionHandler(this, 4),
            PostActionHandler(this, 5),
            PostActionHandler(this, 0),
            PostActionHandler(this, 1),
            PostActionHandler(this, 2),
            { p, _ ->
                // Follow from the row: the author's rows drop their button and the server toggles
                // the follow (PostActionContinuation kind 2).
                val post = p as CommunityPost
                // Every loaded post by the same author is marked, not just the tapped row, so the
                // whole list is redrawn rather than a single item.
                posts.filter { it.username == post.username }.forEach { it.is_following = true }
                adapter.notifyDataSetChanged()
                // Runs on the view lifecycle, so the request is cancelled with the view; a missing
                // token is sent as an empty string.
                viewLifecycleOwner.lifecycleScope.launch { PostActionContinuation(repository.getAuthToken() ?: "", post, null, 2).invoke(this) }
            },
            0
        )

        layoutManager = LinearLayoutManager(requireContext())
        b.rvCommunityFeed.layoutManager = layoutManager
        b.rvCommunityFeed.adapter = adapter
        // Paging trigger: with 20 posts, a last visible index of 17 or more (17 >= 20 - 3) calls
        // loadPosts(false). The listener fires on every scroll event, and the pendingRefresh check
        // in loadPosts stops repeated requests from piling up. With an empty list the test always
        // passes, but loadPosts ignores paging when there are no posts.
        b.rvCommunityFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val lm = layoutManager
                val last = lm.findLastVisibleItemPosition()
                if (last >= posts.size - 3) {
                    loadPosts(false)
                }
            }
        })

        b.swipeRefresh.setColorSchemeResources(R.color.nothing_red, R.color.nothing_white)
        b.swipeRefresh.setOnRefreshListener { loadPosts(refresh = true) }

        b.btnCreatePost.setOnClickListener {
            resultLauncher.launch(Intent(requireContext(), CommunityImagePickerActivity::class.java))
        }

        // Jumps to the top and hides the new-posts button that the poll loop shows.
        b.btnNewPostsScroll.setOnClickListener {
            b.rvCommunityFeed.smoothScrollToPosition(0)
            b.btnNewPostsScroll.visibility = View.GONE
        }

        // Tapping the tab that is already selected does nothing; switching tabs restyles them and
        // reloads from the start.
        b.btnFeedFollowing.setOnClickListener {
            if (feedMode != "following") {
                feedMode = "following"
                updateFeedTabs()
                loadPosts(refresh = true)
            }
        }
        b.btnFeedGlobal.setOnClickListener {
            if (feedMode != "global") {
                feedMode = "global"
                updateFeedTabs()
                loadPosts(refresh = true)
            }
        }

        b.btnCountryFilter.setOnClickListener(CommunityFeedClickListener(this, 4))

        b.ambientCommunityParticlesView.applyPalette(repository.getVipTheme())
        applyTheme()

        // Live dot: small scale swing with a soft fade on a 1.6s cycle.
        val dotPulse = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.85f, 1.25f, 0.85f)
        val dotPulseY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.85f, 1.25f, 0.85f)
        val dotFade = PropertyValuesHolder.ofFloat(View.ALPHA, 0.65f, 1.0f, 0.65f)
        // Kept in a field because it repeats forever; onDestroyView cancels it so it does not keep
        // animating a view that is gone.
        liveDotAnimator = ObjectAnimator.ofPropertyValuesHolder(b.dotLiveStatus, dotPulse, dotPulseY, dotFade).apply {
            duration = 1_600L
            // RESTART replays the same motion each cycle instead of reversing it.
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        // Glow ring behind the dot: same rhythm, wider swing, fading almost out.
        val ringPulse = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f, 1.8f, 0.7f)
        val ringPulseY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f, 1.8f, 0.7f)
        val ringFade = PropertyValuesHolder.ofFloat(View.ALPHA, 0.45f, 0f, 0.45f)
        glowAnimator = ObjectAnimator.ofPropertyValuesHolder(b.dotBreathingGlow, ringPulse, ringPulseY, ringFade).apply {
            duration = 1_600L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        // The first page is requested before polling starts; the first poll tick comes 12 seconds
        // later.
        loadPosts(refresh = true)
        startSyncPolling()
    }

    /**
     * Can run from onResume as well as onViewCreated, so it returns early when the fragment is not
     * added or its view is gone.
     */
    private fun applyTheme() {
        if (!isAdded || binding == null) return
        val profilePic = repository.getVipTheme()
        b.ambientCommunityParticlesView.applyPalette(profilePic)
        // The theme's button text colour keeps labels readable on the gradient backgrounds set
        // below.
        val onAccent = ChatThemes.createTheme(requireContext(), profilePic).buttonTextColor
        val density = resources.displayMetrics.density
        val gradient = ChatThemes.findTheme(profilePic)

        val createBg = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient.colors)
        // The radius is in dp and is scaled to pixels: 17 on a screen with density 2.0 gives 34
        // px.
        createBg.cornerRadius = 17f * density
        b.btnCreatePost.background = createBg
        b.tvCreatePostPlus.setTextColor(onAccent)
        b.tvCreatePostLabel.setTextColor(onAccent)

        val scrollBg = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient.colors)
        scrollBg.cornerRadius = density * 18f
        b.btnNewPostsScroll.background = scrollBg
        b.tvNewPostsScrollLabel.setTextColor(onAccent)

        updateFeedTabs()
    }

    /**
     * A refresh clears the list, shows it empty, loads from cursor 0 and then stops the refresh
     * spinner. A paging call loads only when no load is pending, autoRefresh is on and posts
     * exist, and it passes the last post's id as the cursor. Nothing happens when the token is
     * blank or the fragment is not attached.
     */
    fun loadPosts(refresh: Boolean) {
        val authToken: String = repository.getAuthToken() ?: ""
        if (authToken.isNotBlank() && isAdded && !isDetached) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (refresh) {
                    pendingRefresh = true
                    posts.clear()
                    // The adapter gets a snapshot copy of the now-empty list, not the shared list
                    // itself.
                    adapter.submitList(posts.toList())
                    CommunityFeedLoader(this@CommunityFragment, authToken, 0).loadFeed()
                    // The spinner is stopped only after loadFeed returns.
                    b.swipeRefresh.isRefreshing = false
                } else if (!pendingRefresh && autoRefresh && posts.isNotEmpty()) {
                    pendingRefresh = true
                    CommunityFeedLoader(this@CommunityFragment, authToken, posts.last().id).loadFeed()
                }
            }
        }
    }

    private fun startSyncPolling() {
        // Cancels any earlier loop first; onViewCreated and onResume both call this, and without
        // the cancel two loops would run.
        syncJob?.cancel()
        syncJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // The wait comes before the work, so each sync happens 12 seconds after the loop
                // starts or after the last tick.
                delay(12_000)
                // While the fragment is hidden the loop keeps running but skips the network work.
                if (isAdded && !isHidden) {
                    syncLikeCounts()
                    // The global feed's first page comes in too (CommunityFeedFetcher), while no later
                    // page is shown: new posts show at the top when the list is there, else the
                    // new-posts button comes up.
                    if (feedMode == "global" && countryCode == null && posts.size <= 20) {
                        val top = posts.firstOrNull()?.id
                        // findFirstVisibleItemPosition returns -1 for an empty list, so an empty
                        // list counts as being at the top.
                        val atTop = layoutManager.findFirstVisibleItemPosition() <= 0
                        CommunityFeedFetcher(this@CommunityFragment, repository.getAuthToken() ?: "", atTop, 1).invoke(this)
                        // If the top post's id changed while the user was scrolled down (for
                        // example 900 before the fetch and 905 after), the new-posts button is
                        // shown.
                        if (!atTop && posts.firstOrNull()?.id != top) b.btnNewPostsScroll.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Sends the ids of the first 50 posts as one comma-joined string (ids 7, 5 and 3 become
     * "7,5,3") on the IO dispatcher. Likes, comments, saves and both flags are copied onto
     * matching posts in place, and the adapter is redrawn once if anything changed. Posts with no
     * metric are left as they are, and other failures are swallowed.
     */
    suspend fun syncLikeCounts() {
        if (posts.isEmpty() || !isAdded) return
        val authToken = repository.getAuthToken() ?: ""
        val ids = posts.map { it.id }.take(50).joinToString(",")
        if (ids.isBlank()) return
        try {
            val response = withContext(Dispatchers.IO) {
                ApiClient.service.syncCommunityMetrics(authToken, ids)
            }
            if (response.isSuccessful && response.body()?.status == "success") {
                val metrics = response.body()?.metrics ?: emptyList()
                if (metrics.isEmpty()) return
                // If an id appears twice in the reply, associateBy keeps the last metric for it.
                val metricMap = metrics.associateBy { it.id }
                var changed = false
                for (post in posts) {
                    val metric = metricMap[post.id] ?: continue
                    if (post.likes_count != metric.likes_count ||
                        post.comments_count != metric.comments_count ||
                        post.saves_count != metric.saves_count ||
                        post.is_liked != metric.is_liked ||
                        post.is_saved != metric.is_saved
                    ) {
                        post.likes_count = metric.likes_count
                        post.comments_count = metric.comments_count
                        post.saves_count = metric.saves_count
                        post.is_liked = metric.is_liked
                        post.is_saved = metric.is_saved
                        changed = true
                    }
                }
                // isAdded is checked again because the fragment may have been removed while the
                // request was suspended.
                if (changed && isAdded) {
                    adapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the poll loop stops when its job is cancelled.
            if (e is CancellationException) throw e
        }
    }

    /**
     * The selected tab gets the theme gradient with a 14 dp radius and the other tab loses its
     * background. The country filter fades to 0.35 alpha in "following" mode and back to full in
     * "global" mode over 220 ms; only its alpha changes here.
     */
    fun updateFeedTabs() {
        if (!isAdded || binding == null) return
        val profilePic = repository.getVipTheme()
        val theme = ChatThemes.createTheme(requireContext(), profilePic)
        val density = resources.displayMetrics.density
        val gradient = ChatThemes.findTheme(profilePic)
        val selectedBg = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient.colors)
        selectedBg.cornerRadius = density * 14f
        val selectedText = theme.buttonTextColor
        val idleText = ContextCompat.getColor(requireContext(), R.color.nothing_text_primary)
        if (feedMode == "following") {
            b.btnFeedFollowing.background = selectedBg
            b.btnFeedFollowing.setTextColor(selectedText)
            b.btnFeedGlobal.background = null
            b.btnFeedGlobal.setTextColor(idleText)
            b.btnCountryFilter.animate().alpha(0.35f).setDuration(220L).start()
            return
        }
        b.btnFeedGlobal.background = selectedBg
        b.btnFeedGlobal.setTextColor(selectedText)
        b.btnFeedFollowing.background = null
        b.btnFeedFollowing.setTextColor(idleText)
        b.btnCountryFilter.animate().alpha(1.0f).setDuration(220L).start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Polling and animations are stopped before the binding is cleared, since both use the
        // views.
        syncJob?.cancel()
        liveDotAnimator?.cancel()
        glowAnimator?.cancel()
        binding = null
    }

    override fun onPause() {
        // The particle view is paused and polling is cancelled; onResume restarts both.
        b.ambientCommunityParticlesView.pause()
        super.onPause()
        syncJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        b.ambientCommunityParticlesView.resume()
        // Reads the theme from the repository again so the tabs and buttons pick up any change
        // made while the screen was paused.
        applyTheme()
        startSyncPolling()
    }
}
