/*
 * bytes is only an alias of the @JvmField value, so both names read and write the same Long.
 */
package unnamed

/**
 * Bytes already uploaded by finished chunks of a chunked upload, shared by its chunk tasks;
 * ProgressReporter reads it as value, the chunk tasks add to it as bytes.
 */
class ProgressState {
    @JvmField
    var value: Long = 0L

    var bytes: Long
        get() = value
        set(v) {
            value = v
        }
}
