/*
 * onTerminate takes each activity still tracked in a live stage through the rest of its lifecycle,
 * using the ActivityController that built it. It then idles the main looper so the cancellations
 * those closes post run before the next test. Activities already destroyed are in none of those
 * stages and are left alone.
 */
package com.melroza.gc365

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric terminates each test's application when the test ends (robolectric.properties names
 * this shadow): the screens the test left open close then, as the system closes them. Their work
 * still running (the chat list's poll and list updates, requests in flight) ends with them instead
 * of reaching the next test, where it could run before Robolectric has set that test up.
 */
@Implements(Application::class)
class ScreensCloseAtTestEnd : ShadowApplication() {
    @Implementation
    protected fun onTerminate() {
        // An activity not built through an ActivityController has a null controller field, so
        // close() passes over it. Each activity is in one stage at a time, so none is closed
        // twice.
        openScreens().forEach { it.close() }
        // Their collectors of the app's shared flows end once the main thread runs their cancellation.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The screens open now, from created to resumed. */
fun openScreens(): List<Activity> = listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED)
    .flatMap { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(it) }

/** Closes this screen as the system does, through the rest of its lifecycle. */
fun Activity.close() = ReflectionHelpers.getField<ActivityController<*>?>(shadowOf(this), "controller")?.close()
