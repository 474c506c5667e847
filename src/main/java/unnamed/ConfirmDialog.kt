package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melroza.gc365.R
import com.melroza.gc365.api.HiddenPostItem
import com.melroza.gc365.databinding.BottomSheetHiddenPostsBinding
import kotlinx.coroutines.launch

/**
 * The sheet listing the posts the user has hidden from the feed (Settings > Hidden posts). Each
 * row can be restored (CaseDispatcher kind 7 runs unhideItem); pull to refresh reloads the list.
 */
class ConfirmDialog : BottomSheetDialogFragment() {
    lateinit var repository: ChatRepository
    lateinit var binding: BottomSheetHiddenPostsBinding
    lateinit var adapter: MultiTypeAdapter3

    override fun getTheme(): Int = R.style.ThemeOverlay_App_BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetHiddenPostsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository = ChatRepository(requireContext())
        // Mode 10 of the shared adapter shows hidden posts; its rows live in payload.
        adapter = MultiTypeAdapter3(CaseDispatcher(this, 7.toByte()), 0.toByte())
        binding.rvHiddenPosts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHiddenPosts.adapter = adapter
        binding.btnCloseSheet.setOnClickListener { dismiss() }
        binding.swipeRefresh.setOnRefreshListener(WindowInsetsListener2(this, 15.toByte()))
        reload(false)
    }

    /** Loads the hidden posts again; the spinner shows only when not refreshing by swipe. */
    fun reload(fromSwipe: Boolean) {
        if (!fromSwipe) {
            binding.progressBar.visibility = View.VISIBLE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val result = repository.fetchHiddenPostsSuspend()
            binding.progressBar.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            result.onSuccess { value ->
                @Suppress("UNCHECKED_CAST")
                val rows = adapter.payload as MutableList<Any?>
                rows.clear()
                (value as? List<*>)?.filterIsInstance<HiddenPostItem>()?.let { rows.addAll(it) }
                adapter.notifyDataSetChanged()
                binding.layoutEmptyState.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            }.onFailure {
                ErrorNotifier.showToast(requireContext(), it.message ?: "Failed to load hidden posts", ToastType.ERROR)
            }
        }
    }
}
