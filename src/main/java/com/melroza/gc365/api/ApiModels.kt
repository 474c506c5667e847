/*
 * Reduces a flag that the server may send as a Boolean, a number or a string to a plain Boolean,
 * and offers the same test as an extension so model getters can call either form.
 */
package com.melroza.gc365.api

/**
 * Helper to convert polymorphic JSON values (Boolean, Number, String) to a boolean.
 * Handles 1, "1", true, "true", 1.0, etc.
 */
fun isTruthy(value: Any?): Boolean {
    // Only the value one counts as true; any other number, including 2 or -1, is false.
    if (value == null) {
        return false
    }
    if (value is Boolean) {
        return value
    }
    if (value is Number) {
        return value.toInt() == 1 || value.toLong() == 1L || value.toDouble() == 1.0
    }
    if (value is String) {
        // String matching is exact except for "true", which ignores case; " 1" or "yes" are
        // false.
        return value == "1" || value.equals("true", ignoreCase = true) || value == "1.0"
    }
    // Any other type, such as a list or a map, is false.
    return false
}

/** The same check called as an extension: `flag.isTruthy()`. */
@JvmName("isTruthyExtension")
fun Any?.isTruthy(): Boolean = isTruthy(this)
