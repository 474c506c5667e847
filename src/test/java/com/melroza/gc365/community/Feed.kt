/*
 * Helpers that work the app's own screens as the tests' user would, against TestServer. compose
 * builds MainActivity, opens the community tab and walks the composer through a faked camera
 * result; post, delete and follow build on it or on the profile screen. Each runs as the account
 * whose token it gets, then polls the server until the change shows. open, row, tap and sheet find
 * a feed row by the text it shows, click inside it and return the sheet the feed's fragment
 * opened. tapText and latestDialog do the same for any view tree and for the last dialog.
 */
package com.melroza.gc365.community

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.openTab
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity
import com.melroza.gc365.ui.activities.SocialProfileActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ChatRepository
import unnamed.CommunityFragment

/** Posts and follows made on the app's own screens by the account acting, and the feed as the main screen shows it. */
object Feed {
    /**
     * Opens the composer from the community tab, takes a photo with the camera shortcut, writes the
     * caption and publishes. Without [photo] the camera app returns without writing its file.
     */
    fun compose(caption: String, photo: Boolean = true): CommunityImagePickerActivity {
        // FileProvider keeps the paths of the first test's application (its own cache dir) in a static map.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // A new MainActivity on each call, so the composer starts from the session that is stored
        // at that moment.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabGlobal, 3)
        main.findViewById<View>(R.id.btnCreatePost).performClick()
        // The composer is built from the intent the main screen started, as the system would start
        // it.
        val picker = Robolectric.buildActivity(CommunityImagePickerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        picker.findViewById<View>(R.id.btnCameraShortcut).performClick()
        // The camera intent is taken from the started-for-result queue; it is passed back with the
        // result below.
        val camera = shadowOf(picker).nextStartedActivityForResult
        // The camera app writes its photo where the picker's uri points (cache/camera_photos).
        val file = File(picker.cacheDir, "camera_photos/" + picker.cameraUri!!.lastPathSegment)
        // Only with photo is a 640 by 800 JPEG written there; otherwise the file stays absent.
        if (photo) ImageIO.write(BufferedImage(640, 800, BufferedImage.TYPE_INT_RGB), "jpg", file)
        // The picker gets RESULT_OK for the camera request, whether a file was written or not.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null)
        picker.findViewById<EditText>(R.id.etCaption).setText(caption)
        picker.findViewById<View>(R.id.btnPublish).performClick()
        // Returns without waiting; callers poll the picker's isFinishing or its button.
        return picker
    }

    /**
     * This account publishes a text post from the composer; returns the post's id. Its camera
     * gives no photo, so the app leaves the photo out and posts the caption alone.
     */
    fun post(token: String, caption: String): Long = SignIn.actingAs(token) { name ->
        val picker = compose(caption, photo = false)
        TestServer.waitFor { picker.isFinishing }
        // With repeated captions this takes the first post the server lists with that caption.
        runBlocking { ApiClient.service.getUserPosts(token, name).body()!!.posts!! }.first { it.caption == caption }.id
    }

    /** The author deletes their post from its options sheet in the feed; waits until the server has dropped it. */
    fun delete(authorToken: String, caption: String) = SignIn.actingAs(authorToken) { name ->
        val feed = open(caption)
        tap(feed, caption, R.id.btnPostMore)
        sheet(feed, "PostOptionsSheet").findViewById<View>(R.id.btnOptionDeletePost).performClick()
        latestDialog().findViewById<View>(R.id.btnDialogConfirm).performClick()
        TestServer.waitFor { runBlocking { ApiClient.service.getUserPosts(authorToken, name).body()!!.posts.orEmpty() }.none { it.caption == caption } }
    }

    /** The signed-in account opens this user's profile from a profile link and taps Follow; waits until the server lists the follow. */
    fun follow(user: String) {
        // The token and name come from the session the app has stored, so the follow is made by
        // whoever is signed in.
        val repo = ChatRepository(RuntimeEnvironment.getApplication())
        // A view intent for the user's profile link; MainActivity answers it by starting the
        // profile screen.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://linkhub.example/@$user"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val profile = Robolectric.buildActivity(SocialProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        profile.findViewById<View>(R.id.btnFollowToggle).performClick()
        // Polls until the user's followers on the server include the stored username.
        TestServer.waitFor { runBlocking { ApiClient.service.getFollowers(repo.getAuthToken()!!, user).body()!!.users.orEmpty() }.any { it.username == repo.getUsername() } }
    }

    /** The main screen on its community tab, once the feed shows this text. */
    fun open(shows: String): FragmentActivity {
        // A new main screen each time; it loads the feed for the session stored at that moment.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab(R.id.tabGlobal, 3)
        // Waiting for a row with the text makes sure the feed has loaded.
        TestServer.waitFor { row(activity, shows) != null }
        return activity
    }

    /**
     * The first CommunityFragment the activity holds; first() throws if there is none.
     */
    fun fragment(activity: FragmentActivity): CommunityFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().first()

    /** The feed row showing this text, or null. */
    fun row(activity: Activity, text: String): View? {
        // Null when the activity has no feed list, as on another tab.
        val rv = activity.findViewById<RecyclerView>(R.id.rvCommunityFeed) ?: return null
        // Only attached children are searched, so a row scrolled out of view is not found; a row
        // matches if any shown text contains the text.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { r -> r.shownTexts().any { it.contains(text) } }
    }

    fun shows(activity: Activity, text: String) = row(activity, text) != null

    /** Taps a view of the row showing this text. */
    fun tap(activity: Activity, text: String, viewId: Int) {
        // The !! throws if no row shows the text.
        row(activity, text)!!.findViewById<View>(viewId).performClick()
        // A condition already true, so this returns on the first check of TestServer.waitFor.
        TestServer.waitFor { true }
    }

    /** The root view of a sheet the feed opened under this tag, once shown. */
    fun sheet(activity: FragmentActivity, tag: String): View {
        var view: View? = null
        // Sheets are looked up in the feed fragment's child manager, so one shown by the activity
        // itself is not found; view stays null until the sheet has made its view.
        TestServer.waitFor { view = (fragment(activity).childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view; view != null }
        return view!!
    }
}

/** Taps the clickable view holding a text shown under this root. */
fun View.tapText(text: String) {
    // Depth-first and in child order; unlike row, a text must equal the wanted one exactly.
    fun find(v: View): TextView? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // The error lists every shown text under the root.
    var v: View = find(this) ?: throw AssertionError("no \"$text\" in ${shownTexts()}")
    // Climbs from the text to the nearest ancestor with a click listener. A plain label inside a
    // clickable row taps the row.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    TestServer.waitFor { true }
}

/** The root view of the dialog shown last. */
fun latestDialog(): View {
    // Polls until a dialog exists and is showing.
    TestServer.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog().window!!.decorView
}
