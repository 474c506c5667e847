package unnamed

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melroza.gc365.MainActivity
import com.melroza.gc365.api.RecentChat
import com.melroza.gc365.api.isTruthy
import com.melroza.gc365.databinding.DialogNewChatBinding
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The new-chat picker behind MainActivity.expandGlobalSearchForNewChat: searches all users as the
 * query is typed and opens the chat with the one picked.
 */
object NewChatDialog {
    @JvmStatic
    fun show(activity: MainActivity) {
        val repository = ChatRepository(activity)
        val binding = DialogNewChatBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        val adapter = ConversationListAdapter(repository.getUsername(), { chat ->
            dialog.dismiss()
            activity.startActivity(Intent(activity, ChatActivity::class.java).apply {
                putExtra("extra_target_user", chat.username)
                putExtra("extra_target_name", chat.bestDisplayName)
                putExtra("extra_target_pic", chat.profilePic)
                putExtra("extra_is_vip", chat.isVip.isTruthy())
                putExtra("extra_vip_theme", chat.vipTheme)
                putExtra("extra_is_online", chat.isOnlineUser)
            })
        }, { _ -> }, null)
        binding.rvNewChatUsers.layoutManager = LinearLayoutManager(activity)
        binding.rvNewChatUsers.adapter = adapter
        binding.btnCloseNewChat.setOnClickListener { dialog.dismiss() }
        var searchJob: Job? = null
        binding.etSearchNewChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim().orEmpty()
                searchJob?.cancel()
                if (query.isEmpty()) {
                    adapter.submitList(emptyList())
                    return
                }
                searchJob = activity.lifecycleScope.launch {
                    delay(300)
                    val me = repository.getUsername()
                    val found = repository.refreshConversationSuspend(query).getOrNull() ?: return@launch
                    adapter.submitList(found.filter { !it.username.equals(me, ignoreCase = true) }.map {
                        RecentChat(username = it.username, fullName = it.fullName, profilePic = it.profilePic, isVip = it.isVip, isOnline = it.isOnline)
                    })
                }
            }
        })
        dialog.show()
        binding.etSearchNewChat.requestFocus()
    }
}
