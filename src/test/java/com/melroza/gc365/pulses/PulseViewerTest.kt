/*
 * Exercises the pulse viewer from its two entry points on the pulses tab: a followed poster's tray
 * row and the signed-in user's own avatar. The helpers create a posting account, open the tab, tap
 * the row or the avatar, and build PulseViewerActivity from the intent Robolectric recorded. Tests
 * switch the acting account by saving another session or calling SignIn.signedIn again. Results
 * are checked through ApiClient against the TestServer: viewer lists, chat messages, report
 * counts, the owner's feed and highlights.
 */
package com.melroza.gc365.pulses

import com.melroza.gc365.settings.vipSeenInSettings
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.community.Feed
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.openTab
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.DonateCoffeeActivity
import com.melroza.gc365.ui.activities.PulseViewerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ChatRepository
import unnamed.EmojiPickerSheet
import unnamed.MainComponent
import unnamed.ViewersBottomSheet

/** The pulse viewer, opened from the pulses tab: views, auto-advance, viewers, replies, reactions, reports, deletes, highlights. */
@RunWith(RobolectricTestRunner::class)
class PulseViewerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** An account with one text pulse, posted from its composer; returns its name, token and the pulse's id. */
    private fun poster(text: String): Triple<String, String, Long> {
        val (name, token) = SignIn.newAccount("poster")
        // The third value is the id that postText returns for the new pulse.
        return Triple(name, token, Pulses.postText(token, text))
    }

    /** Opens the pulses tab and taps the followed poster's row; returns the viewer it starts. */
    private fun openFollowedPulse(poster: String): PulseViewerActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabPulses, 2)
        val feed = main.findViewById<RecyclerView>(R.id.rvPulsesFeed)
        TestServer.waitFor { feed.shownTexts().any { it.contains("Name $poster") } }
        // Position 0 is tapped once the poster's name shows; each signed-in account here follows a
        // single poster.
        feed.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return startedViewer(main)
    }

    /** Opens the pulses tab and taps the user's own pulse header; returns the viewer it starts. */
    private fun openOwnPulses(): PulseViewerActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabPulses, 2)
        // The subtitle mentioning an active pulse shows that the user's own pulses have loaded, so
        // the avatar tap has something to open.
        TestServer.waitFor { main.findViewById<android.widget.TextView>(R.id.tvMyPulseSubtitle).text.contains("active pulse") }
        main.findViewById<View>(R.id.layoutMyAvatarWrapper).performClick()
        return startedViewer(main)
    }

    private fun startedViewer(from: Activity): PulseViewerActivity {
        // nextStartedActivity removes the intent it returns, so each call sees the activity
        // started after the previous one.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(PulseViewerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PulseViewerActivity::class.java, intent).setup().get()
    }

    private fun messagesTo(token: String, from: String): List<String> = runBlocking {
        // Messages without text are dropped, and an empty body gives an empty list.
        ApiClient.service.fetchMessages(token, from).body().orEmpty().mapNotNull { it.message }
    }

    @Test
    fun viewingFollowedPulseShowsViewerToOwner() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(app)
        val (poster, posterToken, _) = poster("seen by followers")
        Feed.follow(poster)
        val viewer = openFollowedPulse(poster)
        assertTrue(viewer.window.decorView.shownTexts().any { it.contains("seen by followers") })
        // An unreported pulse shows no view-anyway button.
        assertFalse(viewer.findViewById<View>(R.id.btnPulseViewAnyway).isShown)

        // Saving the poster's session switches the device to the poster, who then opens their own
        // pulses to see who viewed them.
        ChatRepository(app).saveSession(posterToken, poster, "Name $poster")
        val own = openOwnPulses()
        own.findViewById<View>(R.id.btnViewersAnalytics).performClick()
        TestServer.waitFor {
            val sheet = own.supportFragmentManager.findFragmentByTag("PulseViewersBottomSheet") as ViewersBottomSheet?
            sheet?.binding?.rvViewers?.shownTexts().orEmpty().any { it.contains("Name $me") }
        }
    }

    @Test
    fun viewerMovesOnToNextPulseWhenTimeRunsOut() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(app)
        val (poster, posterToken, first) = poster("first of two")
        val second = Pulses.postText(posterToken, "second of two")
        Feed.follow(poster)
        val viewer = openFollowedPulse(poster)
        val seenBy = { id: Long -> runBlocking { ApiClient.service.getPulseViewers(posterToken, id).body()!!.viewers.orEmpty().map { it.username } } }
        // Only the first pulse has been opened, so across both lists the viewer must be me,
        // exactly once.
        TestServer.waitFor { seenBy(first) + seenBy(second) == listOf(me) }
        // The progress bar runs on the wall clock, so both clocks move on together for the 7 s pulse.
        val end = System.currentTimeMillis() + 10000
        // Capped at 10 s of real time, so a viewer that never advances fails the assertion below
        // instead of hanging.
        while (viewer.pulseIndex == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        // Opening the second pulse records a view of it too, so each list ends up holding me
        // exactly once.
        TestServer.waitFor { seenBy(first) == listOf(me) && seenBy(second) == listOf(me) }
        assertEquals(1, viewer.pulseIndex)
    }

    @Test
    fun replyAndReactionArriveAsChatMessagesToOwner() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(app)
        val (poster, posterToken, pulseId) = poster("reply to me")
        Feed.follow(poster)
        val viewer = openFollowedPulse(poster)
        viewer.findViewById<EditText>(R.id.etPulseReply).setText("nice one")
        viewer.findViewById<View>(R.id.btnSendPulseReply).performClick()
        viewer.findViewById<View>(R.id.btnReactFire).performClick()
        // More reactions: the emoji picker's hands tab.
        viewer.findViewById<View>(R.id.btnReactMore).performClick()
        var picker: EmojiPickerSheet? = null
        TestServer.waitFor { picker = viewer.supportFragmentManager.findFragmentByTag("PulseEmojiReactionPicker") as EmojiPickerSheet?; picker?.view != null }
        picker!!.binding.tabHands.performClick()
        TestServer.waitFor { picker!!.binding.rvEmojiGrid.findViewHolderForAdapterPosition(0) != null }
        // Picks the first emoji on the hands tab; the check below expects it to be 👊.
        picker!!.binding.rvEmojiGrid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestServer.waitFor {
            val got = messagesTo(posterToken, me)
            // The reply text is sent with reaction=0 and each emoji with reaction=1, all behind a
            // quote tag that starts with the pulse id.
            got.any { it.startsWith("[pulse_quote:id=$pulseId") && it.endsWith("&reaction=0] nice one") } &&
                got.any { it.startsWith("[pulse_quote:id=$pulseId") && it.endsWith("&reaction=1] 🔥") } &&
                got.any { it.startsWith("[pulse_quote:id=$pulseId") && it.endsWith("&reaction=1] 👊") }
        }
    }

    @Test
    fun reportFromViewerReachesServer() {
        TestServer.start()
        SignIn.signedIn(app)
        val (poster, posterToken, _) = poster("report me")
        Feed.follow(poster)
        val viewer = openFollowedPulse(poster)
        viewer.findViewById<View>(R.id.btnReportPulse).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rbSpam).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmitReport).performClick()
        // The report counts once the owner's feed shows a reportCount of 1 on their single pulse.
        TestServer.waitFor { runBlocking { ApiClient.service.getPulseFeed(posterToken).body()!!.myPulses!!.single().reportCount } == 1 }
    }

    @Test
    fun pulseUnderReviewIsShieldedUntilViewedAnyway() {
        TestServer.start()
        val (poster, posterToken, _) = poster("judged by five")
        // Five followers report it from their viewers; the server flags it.
        repeat(5) { n ->
            SignIn.signedIn(app, "reader")
            Feed.follow(poster)
            val viewer = openFollowedPulse(poster)
            viewer.findViewById<View>(R.id.btnReportPulse).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.rbSpam).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmitReport).performClick()
            TestServer.waitFor { runBlocking { ApiClient.service.getPulseFeed(posterToken).body()!!.myPulses!!.single().reportCount } == n + 1 }
        }
        SignIn.signedIn(app)
        Feed.follow(poster)
        val viewer = openFollowedPulse(poster)
        val viewAnyway = viewer.findViewById<View>(R.id.btnPulseViewAnyway)
        // After five reports, the viewer opens with the view-anyway button shown; tapping it hides
        // the button and shows the text content.
        assertTrue(viewAnyway.isShown)
        viewAnyway.performClick()
        TestServer.waitFor { !viewAnyway.isShown && viewer.findViewById<View>(R.id.tvTextPulseContent).isShown }
    }

    @Test
    fun ownerDeletesPulse() {
        TestServer.start()
        val (_, myToken) = SignIn.signedIn(app)
        Pulses.postText(myToken, "short lived")
        val viewer = openOwnPulses()
        viewer.findViewById<View>(R.id.btnQuickDelete).performClick()
        // Deleting needs the confirm dialog; the wait ends when the owner's feed has no pulses
        // left.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogConfirm).performClick()
        TestServer.waitFor { runBlocking { ApiClient.service.getPulseFeed(myToken).body()!!.myPulses.orEmpty().isEmpty() } }
    }

    @Test
    fun highlightsAreVipOnlyAndShowOnProfile() {
        val server = TestServer.start()
        val (me, myToken) = SignIn.signedIn(app)
        Pulses.postText(myToken, "keep me")
        // A free user is sent to the upgrade screen and nothing is saved.
        val free = openOwnPulses()
        free.findViewById<View>(R.id.btnHighlightPulse).performClick()
        // A free user's tap starts DonateCoffeeActivity, and the server still has no highlights
        // for the account.
        assertEquals(DonateCoffeeActivity::class.java.name, shadowOf(free).nextStartedActivity.component!!.className)
        assertTrue(runBlocking { ApiClient.service.getUserHighlights(myToken, me).body()!!.highlights.orEmpty().isEmpty() })

        // Once the server has the new role and vipSeenInSettings has run, the reopened viewer
        // offers a confirm dialog instead of the upgrade screen.
        server.setRole(me, true, false)
        vipSeenInSettings()
        val vip = openOwnPulses()
        vip.findViewById<View>(R.id.btnHighlightPulse).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.waitFor { runBlocking { ApiClient.service.getUserHighlights(myToken, me).body()!!.highlights.orEmpty().isNotEmpty() } }

        // The profile screen is built from the intent that MainComponent.createProfileIntent makes
        // for my username.
        val profile = Robolectric.buildActivity(com.melroza.gc365.ui.activities.SocialProfileActivity::class.java,
            MainComponent.createProfileIntent(app, me, null, null, null, null, null, null, null, 16380)).setup().get()
        // Visibility and count are awaited separately, since both are set only after the
        // highlights have loaded.
        TestServer.waitFor { profile.findViewById<View>(R.id.cardProfileHighlights).visibility == View.VISIBLE }
        TestServer.waitFor { profile.findViewById<android.widget.TextView>(R.id.tvHighlightsCount).text.toString() == "1 highlight" }
        assertTrue(profile.findViewById<View>(R.id.rvProfileHighlights).shownTexts().contains("Highlights"))
    }
}
