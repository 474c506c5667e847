/*
 * A plain Dialog is built around a freshly inflated layout on each call, with an inline adapter
 * that reads the local found list and a text watcher that refills it. The found list is the shared
 * state: the watcher clears and refills it, then calls notifyDataSetChanged so the adapter rereads
 * its size and rows. A new search cancels the one before it, so only the latest text's results
 * land in the list.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melroza.gc365.MainActivity
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.UserSearchResult
import com.melroza.gc365.databinding.DialogNewChatBinding
import com.melroza.gc365.databinding.ItemUserSearchBinding
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The new-chat picker behind MainActivity.expandGlobalSearchForNewChat: searches all users as the
 * query is typed and opens the chat with the one picked.
 */
object NewChatDialog {
    /**
     * Lets Java callers reach show as a static method rather than through the object's instance.
     */
    @JvmStatic
    fun show(activity: MainActivity) {
        val repository = ChatRepository(activity)
        val binding = DialogNewChatBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        // Written only by the text watcher below and read by the adapter.
        val found = ArrayList<UserSearchResult>()
        // Each result is a user search row; a tap opens the chat with that user.
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = found.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ItemUserSearchBinding.inflate(activity.layoutInflater, parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val user = found[position]
                // The holder keeps no binding, so each bind looks the row's views up again from
                // itemView.
                val b = ItemUserSearchBinding.bind(holder.itemView)
                b.tvSearchUserFullName.text = user.displayName
                b.tvSearchUserUsername.text = "@" + user.username
                b.tvSearchUserVip.visibility = if (user.isVipUser()) View.VISIBLE else View.GONE
                b.viewSearchUserOnline.visibility = if (user.isOnlineUser()) View.VISIBLE else View.GONE
                val pic = user.profilePic
                b.tvSearchUserInitial.visibility = if (pic.isNullOrBlank()) View.VISIBLE else View.GONE
                // Takes the first letter or digit of the display name, upper-cased: " #ann" gives
                // "A", and a name with neither gives "?".
                b.tvSearchUserInitial.text = user.displayName.firstOrNull { it.isLetterOrDigit() }?.uppercase() ?: "?"
                // Rows are recycled, so without this clearing a user with no picture could show
                // the avatar left by the row's previous user.
                if (pic.isNullOrBlank()) b.ivSearchUserAvatar.setImageDrawable(null)
                else Glide.with(b.ivSearchUserAvatar).load(ApiClient.getFullMediaUrl(pic)).circleCrop().into(b.ivSearchUserAvatar)
                holder.itemView.setOnClickListener {
                    dialog.dismiss()
                    activity.startActivity(Intent(activity, ChatActivity::class.java).apply {
                        putExtra("extra_target_user", user.username)
                        putExtra("extra_target_name", user.displayName)
                        putExtra("extra_target_pic", user.profilePic)
                        putExtra("extra_is_vip", user.isVipUser())
                        putExtra("extra_vip_theme", user.vipTheme)
                        putExtra("extra_is_online", user.isOnlineUser())
                    })
                }
            }
        }
        binding.rvNewChatUsers.layoutManager = LinearLayoutManager(activity)
        binding.rvNewChatUsers.adapter = adapter
        binding.btnCloseNewChat.setOnClickListener { dialog.dismiss() }
        var searchJob: Job? = null
        binding.etSearchNewChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Surrounding spaces are dropped, so "  ann " searches for "ann" and a box holding
                // only spaces counts as empty.
                val query = s?.toString()?.trim().orEmpty()
                // Cancelling the earlier search while it still waits in its delay stops it before
                // it sends a request, so only the latest text is searched.
                searchJob?.cancel()
                if (query.isEmpty()) {
                    found.clear()
                    adapter.notifyDataSetChanged()
                    return
                }
                // Runs in the activity's lifecycle scope, so it stops if the activity is destroyed
                // but not when only the dialog is dismissed.
                searchJob = activity.lifecycleScope.launch {
                    // Typing "a", "an" and "ann" less than 300 ms apart cancels the first two
                    // here, and only "ann" reaches the server.
                    delay(300)
                    val me = repository.getUsername()
                    // A failed search returns early and leaves the rows from the last good search
                    // in place.
                    val users = repository.searchUsersSuspend(query).getOrNull() ?: return@launch
                    found.clear()
                    // Drops the signed-in user, matched without regard to case, so "Ann" is left
                    // out when the own username is "ann".
                    found.addAll(users.filter { !it.username.equals(me, ignoreCase = true) })
                    adapter.notifyDataSetChanged()
                }
            }
        })
        dialog.show()
        binding.etSearchNewChat.requestFocus()
    }
}
