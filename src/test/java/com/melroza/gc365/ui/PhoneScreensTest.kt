/*
 * Walks a phone-sized screen from the launcher through sign-in, the tabs, settings and a chat,
 * driving everything with touches dispatched from each window's root. Faults are collected across
 * all screens and asserted empty only at the end, so one run reports every problem. Each check
 * first settles the main looper and saves a PNG. It then tests the shown texts for overlap, and
 * tests each control for size, for visibility after scrolling, for clipping, and for whether
 * hit-testing reaches it. Hit-testing walks children from the highest z down, the way touch
 * dispatch does.
 */
package com.melroza.gc365.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.TestServer
import com.melroza.gc365.main.SignIn
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * On a 360 x 740 dp phone, the way in from the launcher by touch: sign-in and sign-up, the
 * password reset dialog, the main screen's five tabs, settings and a chat. On each screen every
 * shown control and text has a size and a place on the screen (scrolled to, where it scrolls), and
 * a touch on a control reaches it. Each screen's picture goes to target/phone/<n>-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreensTest {
    /**
     * Filled by check across all screens, and asserted empty at the end of the test.
     */
    private val faults = mutableListOf<String>()
    /**
     * Counter that numbers the saved screenshots in the order they are taken.
     */
    private var shown = 0

    @Test
    fun everyControlOnTheWayInFromTheStartHasItsPlaceAndTakesATouch() {
        TestServer.start()
        val (name, _) = SignIn.newAccount("phone")
        val app = RuntimeEnvironment.getApplication()
        // Online, as the phone's network is: up and validated.
        val network = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Marks the active network as having validated internet, so the app sees itself online.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Idles 3.1 seconds of main-looper time, so the splash has started the next screen before
        // it is taken.
        ShadowLooper.idleMainLooper(3_100, TimeUnit.MILLISECONDS)
        val auth = open(shadowOf(splash).nextStartedActivity)
        check(auth, "sign-in")
        touch(auth, "tvToggleAuthMode")
        check(auth, "sign-up")
        touch(auth, "tvToggleAuthMode")
        touch(auth, "tvForgotPassword")
        checkDialog("password-reset")
        ShadowDialog.getLatestDialog().dismiss()

        touch(auth, "etAuthUsername")
        auth.find<TextView>("etAuthUsername").text = name
        touch(auth, "etAuthPassword")
        auth.find<TextView>("etAuthPassword").text = "secret123"
        touch(auth, "btnAuthSubmit")
        // Sign-in finishes later, so the test waits until the auth screen has started the next
        // activity.
        TestServer.waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        val main = open(shadowOf(auth).nextStartedActivity)
        // Each tab is touched before it is checked, so its page is the one shown.
        for (tab in listOf("tabCalls", "tabPulses", "tabGlobal", "tabProfile", "tabChats")) {
            touch(main, tab)
            check(main, tab)
        }
        touch(main, "btnHeaderCreateGroup")
        checkDialog("new-squad")
        ShadowDialog.getLatestDialog().dismiss()
        touch(main, "btnHeaderSettings")
        check(open(shadowOf(main).nextStartedActivity), "settings")
        val list = main.find<RecyclerView>("rvChats")
        TestServer.waitFor { list.childCount > 0 }
        // The first chat row is touched as a whole, but only once the server has filled the list.
        touch(list.getChildAt(0))
        check(open(shadowOf(main).nextStartedActivity), "chat")
        assertTrue("faults on a 360 x 740 dp phone:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    private fun open(intent: Intent): Activity {
        // Builds the activity class named by the intent's component. It throws if the intent has
        // no explicit component.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Resolves the id from its resource entry name in the activity's package.
     */
    private fun <T : View> Activity.find(id: String): T = findViewById(resources.getIdentifier(id, "id", packageName))

    private fun touch(activity: Activity, id: String) = touch(activity.find<View>(id))

    /** A tap at the middle of the view's shown part, dispatched from its window's root as a finger's would be. */
    private fun touch(view: View) {
        settle()
        val shownPart = Rect()
        // Fails at once if no part of the view is visible.
        assertTrue("${label(view)} is not on the screen", view.getGlobalVisibleRect(shownPart))
        val root = view.rootView
        val x = shownPart.exactCenterX(); val y = shownPart.exactCenterY()
        // Before dispatching, the hit-test target at the centre must be the view or lie inside it.
        // Otherwise the message names the control that would get the touch instead.
        assertTrue("a touch on ${label(view)} reaches ${topmostControl(root, x.toInt(), y.toInt())?.let { label(it) }}", reaches(view, root, x.toInt(), y.toInt()))
        val time = SystemClock.uptimeMillis()
        // A DOWN event and an UP event 50 ms later at the same point make a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /**
     * Five rounds of 100 ms of looper idling, each followed by 20 ms of real sleep, give posted
     * work and background replies time to arrive.
     */
    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    private fun check(activity: Activity, screen: String) = check(activity.window.decorView, screen)

    private fun checkDialog(screen: String) {
        settle()
        check(ShadowDialog.getLatestDialog().window!!.decorView, screen)
    }

    /** Every shown control and text on the screen: a size, a place on the screen, not cut off, and controls reached by a touch. */
    private fun check(root: View, screen: String) {
        settle()
        save(root, screen)
        val (width, height) = root.width to root.height
        val views = shownViews(root).filter { !offPage(it) }
        val texts = mutableListOf<Pair<View, Rect>>()
        for (view in views.filter { it is TextView && !it.text.isNullOrBlank() && it.width > 0 && it.height > 0 }) {
            // The text's rectangle in root coordinates.
            val place = Rect(0, 0, view.width, view.height).also { (root as ViewGroup).offsetDescendantRectToMyCoords(view, it) }
            // An overlap counts when the intersection is at least a quarter of the smaller area.
            // For example, a 100x20 text over a 100x40 text sharing a 100x5 strip gives 500*4 =
            // 2000, which is at least 2000, so it is a fault. intersect changes a copy, so place
            // is kept intact.
            texts.firstOrNull { (_, other) -> Rect(place).let { it.intersect(other) && it.width() * it.height() * 4 >= minOf(place.width() * place.height(), other.width() * other.height()) } }
                ?.let { (other, _) -> faults += "$screen: ${label(view)} lies over ${label(other)}" }
            texts += view to place
        }
        for (view in views) {
            val control = view.isClickable
            // Only controls and non-blank texts are checked.
            if (!control && (view !is TextView || view.text.isNullOrBlank())) continue
            val where = "$screen: ${label(view)}"
            if (view.width == 0 || view.height == 0) { faults += "$where is 0 px"; continue }
            scrollTo(view)
            val part = Rect()
            // A partly shown row is normal inside a list, so clipping is not reported there.
            val inList = ancestors(view).any { it is RecyclerView || it is AdapterView<*> }
            // The checks run in order: off the screen, then cut off, then covered. A view gets at
            // most one fault.
            if (!view.getGlobalVisibleRect(part) || part.left >= width || part.top >= height) faults += "$where is off the screen"
            else if (!inList && (part.width() < view.width || part.height() < view.height)) faults += "$where is cut off (${part.width()}x${part.height()} of ${view.width}x${view.height} shown)"
            else if (control && points(part).none { (x, y) -> reaches(view, root, x, y) }) faults += "$where is covered: a touch reaches ${topmostControl(root, part.centerX(), part.centerY())?.let { label(it) }}"
        }
    }

    /**
     * Recurses only through VISIBLE views, so a hidden parent removes its whole subtree.
     */
    private fun shownViews(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } } ?: emptyList())

    private fun ancestors(view: View) = generateSequence(view.parent as? View) { it.parent as? View }

    /** In a list item (a tab's page, a row) that the list has scrolled out of sight. */
    private fun offPage(view: View) = (sequenceOf(view) + ancestors(view)).any { (it.parent as? RecyclerView) != null && !it.getGlobalVisibleRect(Rect()) }

    /** Scrolls each scrolling parent so that the view is in its sight, as a finger would. */
    private fun scrollTo(view: View) {
        // A scroller's first child is its content. The view's rectangle is mapped into the content
        // and requested on screen immediately.
        for (scroller in ancestors(view).filter { it is ScrollView || it is NestedScrollView || it is HorizontalScrollView }) {
            val content = (scroller as ViewGroup).getChildAt(0)
            val rect = Rect(0, 0, view.width, view.height)
            (content as ViewGroup).offsetDescendantRectToMyCoords(view, rect)
            scroller.requestChildRectangleOnScreen(content, rect, true)
        }
        ShadowLooper.idleMainLooper()
    }

    /** A 5 x 5 grid of points over the shown part: a control is reached when a touch at one of them reaches it. */
    private fun points(part: Rect) = (1..5).flatMap { i -> (1..5).map { j -> part.left + part.width() * i / 6 to part.top + part.height() * j / 6 } }

    /** Whether a touch at this point goes to the view (or a control inside it). */
    private fun reaches(view: View, root: View, x: Int, y: Int): Boolean {
        val target = topmostControl(root, x, y) ?: return false
        // A hit on a descendant of the view counts as reaching the view.
        return target === view || ancestors(target).any { it === view }
    }

    /** The control a touch at this point goes to: the last drawn (highest) shown view there that takes touches. */
    private fun topmostControl(view: View, x: Int, y: Int): View? {
        val part = Rect()
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(part) || !part.contains(x, y)) return null
        if (view is ViewGroup) {
            // sortedBy is stable, so children with equal z keep drawing order. Walking the list
            // reversed tries the highest and last-drawn child first.
            val children = (0 until view.childCount).map { view.getChildAt(it) }.sortedBy { it.z }
            for (child in children.asReversed()) topmostControl(child, x, y)?.let { return it }
        }
        // When no child claims the point, this view is the target only if it is clickable or
        // long-clickable. Otherwise null goes up to the parent.
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    private fun label(view: View): String {
        // Looking up the entry name can throw for an id that is not in the resources, so the call
        // is wrapped.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Text is cut to 30 characters.
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"${it.toString().take(30)}\"" } ?: ""
        return view.javaClass.simpleName + (id?.let { " @$it" } ?: "") + text
    }

    private fun save(root: View, screen: String) {
        // A bitmap the size of the root, into which root.draw renders the whole hierarchy.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/phone").mkdirs()
        // ++shown numbers the files in order, so the first file is 1-sign-in.png.
        File("target/phone/${++shown}-$screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
