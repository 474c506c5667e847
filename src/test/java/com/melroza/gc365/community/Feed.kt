package com.melroza.gc365.community

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.openTab
import com.melroza.gc365.main.shownTexts
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import unnamed.CommunityFragment

/** Posts made through ApiService as their author would, and the feed as the main screen shows it. */
object Feed {
    /** Publishes a text post for this account; returns the post's id. */
    fun post(token: String, caption: String): Long = runBlocking {
        ApiClient.service.createCommunityPost(token.toRequestBody(), caption.toRequestBody(), emptyList()).body()!!.post_id!!
    }

    /** The main screen on its community tab, once the feed shows this text. */
    fun open(shows: String): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab(R.id.tabGlobal, 3)
        TestServer.waitFor { row(activity, shows) != null }
        return activity
    }

    fun fragment(activity: FragmentActivity): CommunityFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().first()

    /** The feed row showing this text, or null. */
    fun row(activity: Activity, text: String): View? {
        val rv = activity.findViewById<RecyclerView>(R.id.rvCommunityFeed) ?: return null
        return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { r -> r.shownTexts().any { it.contains(text) } }
    }

    fun shows(activity: Activity, text: String) = row(activity, text) != null

    /** Taps a view of the row showing this text. */
    fun tap(activity: Activity, text: String, viewId: Int) {
        row(activity, text)!!.findViewById<View>(viewId).performClick()
        TestServer.waitFor { true }
    }

    /** The root view of a sheet the feed opened under this tag, once shown. */
    fun sheet(activity: FragmentActivity, tag: String): View {
        var view: View? = null
        TestServer.waitFor { view = (fragment(activity).childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view; view != null }
        return view!!
    }
}

/** Taps the clickable view holding a text shown under this root. */
fun View.tapText(text: String) {
    fun find(v: View): TextView? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = find(this) ?: throw AssertionError("no \"$text\" in ${shownTexts()}")
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    TestServer.waitFor { true }
}

/** The root view of the dialog shown last. */
fun latestDialog(): View {
    TestServer.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog().window!!.decorView
}
