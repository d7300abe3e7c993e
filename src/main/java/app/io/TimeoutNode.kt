/*
 * Holds the shared state of a singly linked timeout queue: one static head, and a link and
 * deadline per node.
 */
package app.io

import java.util.concurrent.TimeUnit

/**
 * A node of the timeout queue that [TimeoutWatchdog] waits on: the queue starts at [head], each
 * node links to the [next] and times out at [timeoutAt] (a System.nanoTime value).
 */
internal class TimeoutNode {
    var next: TimeoutNode? = null
    var timeoutAt = 0L

    companion object {
        var head: TimeoutNode? = null
        /**
         * The idle timeout is 60 s, which is 60000 ms and 60000000000 ns.
         */
        val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
        val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
    }
}
