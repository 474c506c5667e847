/*
 * Finds every generated *Binding class in the databinding package on the test classpath and calls
 * each one's static inflate through reflection. It inflates under a ContextThemeWrapper with the
 * app theme, so theme attributes that layouts reference resolve. Failures are collected instead of
 * thrown, so one run reports every broken layout together with its cause chain.
 */
package com.melroza.gc365.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every binding class in the build binds its layout, inflated under the app's theme. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesUnderTheAppTheme() {
        TestServer.start()
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_GlobalChat365)
        val inflater = LayoutInflater.from(context)
        // getResources returns every classpath root holding this package. Each is read as a
        // directory through File(it.toURI()).
        val dirs = javaClass.classLoader!!.getResources("com/melroza/gc365/databinding").toList()
        val names = dirs.flatMap { File(it.toURI()).list()!!.asList() }.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.distinct().sorted()
        val failures = names.mapNotNull { name ->
            val binding = Class.forName("com.melroza.gc365.databinding.$name")
            // maxBy picks inflate(inflater, parent, attachToParent) when the class has it.
            // Bindings of merge-rooted layouts only offer inflate(inflater, parent), which the
            // else branch handles.
            val inflate = binding.methods.filter { it.name == "inflate" }.maxBy { it.parameterCount }
            try {
                // attachToParent is false: the root gets the FrameLayout's layout params but is
                // not added to it.
                if (inflate.parameterCount == 3) inflate.invoke(null, inflater, FrameLayout(context), false)
                else inflate.invoke(null, inflater, FrameLayout(context) as ViewGroup)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${generateSequence(e.targetException) { it.cause }.joinToString(" <- ") { it.toString() }}"
            }
        }
        // names.isNotEmpty() keeps a scan that found no classes from passing with nothing checked.
        assertTrue("${names.size} bindings, these failed:\n" + failures.joinToString("\n"), names.isNotEmpty() && failures.isEmpty())
    }
}
