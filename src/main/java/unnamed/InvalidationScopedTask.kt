package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel

/**
 * Registers the observer, then runs the task for every invalidation signal and sends each result to the consumer.
 * The observer is removed when the loop ends or fails.
 */
class InvalidationScopedTask(
        private val database: RoomDatabase,
        private val observer: InvalidationTracker.Observer,
        private val lock: Channel<*>,
        private val task: Callable<Any?>,
        private val consumer: Channel<Any?>
) {
    suspend fun run() {
        // The observer is added before the loop so that no invalidation arriving before the first
        // signal is lost.
        database.invalidationTracker.addObserver(observer)
        try {
            for (signal in lock) {
                val result = task.call()
                consumer.send(result)
            }
        } finally {
            // Runs on normal end, on a failure and on cancellation, so the tracker never keeps a
            // stale observer.
            database.invalidationTracker.removeObserver(observer)
        }
    }
}
