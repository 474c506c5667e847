@file:JvmName("ResultBoxes")

package unnamed

/**
 * Boxes the raw outcome of a Result-returning suspend call as a kotlin.Result, as compiled Kotlin
 * does before handing it to the caller's continuation (Java can't call Result.box-impl).
 */
fun boxResult(value: Any?): Any = Result.success(value)
