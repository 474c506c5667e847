/*
 * Test helpers that collect a dialog's views by walking its window's view tree depth-first. They
 * then pick the first non-EditText TextView whose text matches, or the first EditText whose hint
 * matches. wrong returns a six-digit code that always differs from the one given: "111111" maps to
 * "222222", and any other code maps to "111111".
 */
package com.melroza.gc365.auth

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

fun Dialog.views(): List<View> {
    val out = ArrayList<View>()
    fun walk(v: View) {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window!!.decorView)
    return out
}

fun Dialog.view(text: String): TextView = view { it == text }

/**
 * EditTexts are left out so typed input never matches as a label; first throws when no view
 * matches, failing the test.
 */
fun Dialog.view(match: (String) -> Boolean): TextView =
    views().filterIsInstance<TextView>().first { it !is EditText && match(it.text.toString()) }

fun Dialog.field(hint: String): EditText = views().filterIsInstance<EditText>().first { it.hint?.toString() == hint }

fun Dialog.codeField(): EditText = field("6-digit code")

fun wrong(code: String) = if (code == "111111") "222222" else "111111"
