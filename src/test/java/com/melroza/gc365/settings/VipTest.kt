/*
 * Tests drive settings, the VIP hub and the VIP screen against TestServer, with VIP status granted
 * as a server role rather than bought. openVipScreen waits for settings' badge to show the
 * expected tier before it follows the theme row. Results are checked in three places: the server
 * profile's vipTheme, ChatRepository's local state, and the package manager's enabled state of
 * launcher aliases.
 */
package com.melroza.gc365.settings

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.calls.pickDialogItem
import com.melroza.gc365.groups.banners
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.ui.activities.DonateCoffeeActivity
import com.melroza.gc365.ui.activities.VipHubActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatRepository

/** The VIP screen, reached from settings' VIP theme row through the VIP hub, and settings' launcher icon choice for a VIP; Play Billing answers unpaid here. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fetches vipTheme directly from the server, blocking, and throws if the response carries no
     * profile.
     */
    private fun serverTheme(token: String) = runBlocking { ApiClient.service.getProfile(token).body()!!.profile!!.vipTheme }

    /** Settings' own profile sync on opening stores the account's tier, which its badge shows. */
    private fun openVipScreen(badge: String = "⚡ Free User"): DonateCoffeeActivity {
        val settings = openSettings()
        TestServer.waitFor { settings.findViewById<TextView>(R.id.tvSettingsVipStatusBadge).text.toString() == badge }
        settings.findViewById<View>(R.id.rowVipTheme).performClick()
        // Each screen is built from the intent its parent started: settings leads to the hub, and
        // the hub leads to the VIP screen.
        val hub = Robolectric.buildActivity(VipHubActivity::class.java, settings.awaitStarted()).setup().get()
        return Robolectric.buildActivity(DonateCoffeeActivity::class.java, hub.awaitStarted()).setup().get()
    }

    @Test
    fun vipThemeIsSavedToProfileOnServer() {
        val server = TestServer.start()
        val (me, token) = SignIn.signedIn(app)
        server.setRole(me, true, false) // granted by the server's admin, not bought
        val vip = openVipScreen("👑 VIP User")
        vip.findViewById<View>(R.id.btnSwatchRose).performClick()
        vip.findViewById<View>(R.id.btnApplyVipTheme).performClick()
        // Picking the rose swatch and applying it saves the theme to the server profile.
        TestServer.waitFor { serverTheme(token) == "rose" }
    }

    @Test
    fun freeUserTierTapBuysNothingAndThemeStaysOff() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        // The server theme is recorded first, so the test can show that the free account's attempt
        // changes nothing.
        val before = serverTheme(token)
        val screen = openVipScreen()
        screen.findViewById<View>(R.id.cardTier199).performClick()
        screen.findViewById<View>(R.id.btnSwatchRose).performClick()
        screen.findViewById<View>(R.id.btnApplyVipTheme).performClick()
        // Applying a theme while free shows the donate banner instead. The local premium flag, the
        // server theme and the local theme, which stays classic, are all left unchanged.
        TestServer.waitFor { screen.window.decorView.banners().contains("☕ Donate any amount to unlock VIP Pastel Themes!") }
        assertFalse(screen.isVip)
        assertFalse(ChatRepository(app).isPremium())
        assertEquals(before, serverTheme(token))
        assertEquals("classic", ChatRepository(app).getVipTheme())
    }

    /**
     * Reads the enabled state of an activity alias in the app package, such as LauncherMint.
     */
    private fun launcherIcon(alias: String) = app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.melroza.gc365.$alias"))

    @Test
    fun vipPicksLauncherIconInSettings() {
        val server = TestServer.start()
        val (me, _) = SignIn.signedIn(app)
        server.setRole(me, true, false) // granted by the server's admin, not bought
        val settings = openSettings()
        TestServer.waitFor { settings.findViewById<TextView>(R.id.tvSettingsVipStatusBadge).text.toString() == "👑 VIP User" }
        settings.findViewById<View>(R.id.rowVipAppIcon).performClick()
        awaitDialog("Pastel Mint")
        pickDialogItem("Pastel Mint")
        // The active icon label ends with an arrow, and choosing Pastel Mint enables the
        // LauncherMint alias.
        assertEquals("Pastel Mint \u2192", settings.findViewById<TextView>(R.id.tvActiveVipAppIcon).text.toString())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, launcherIcon("LauncherMint"))
    }

    @Test
    fun freeUsersLauncherIconRowLeadsToVipHub() {
        TestServer.start()
        SignIn.signedIn(app)
        val settings = openSettings()
        TestServer.waitFor { settings.findViewById<TextView>(R.id.tvSettingsVipStatusBadge).text.toString() == "⚡ Free User" }
        settings.findViewById<View>(R.id.rowVipAppIcon).performClick()
        // For a free account the row opens the hub instead, and the alias stays in its default
        // state.
        assertEquals(VipHubActivity::class.java.name, settings.awaitStarted().component!!.className)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, launcherIcon("LauncherMint"))
    }
}
