package app.io

/**
 * Waits for the next node after the head to time out and removes it from the queue.
 */
internal class TimeoutWatchdog {
    /**
     * Caller must hold the monitor of TimeoutNode's class, since Object.wait throws
     * IllegalMonitorStateException otherwise. Returns the head after a full idle wait with an
     * empty queue, null when the wait ended early, otherwise the timed-out node.
     */
    fun awaitTimeout(): TimeoutNode? {
        val node = TimeoutNode.head!!
        // Get the next eligible node.
        val next = node.next
        if (next == null) {
            // Wait up to the idle timeout for the head to have a next. The class monitor is only
            // something to wait on with a timeout value.
            val startNanos = System.nanoTime()
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            (TimeoutNode::class.java as Object).wait(TimeoutNode.IDLE_TIMEOUT_MILLIS)
            // The wait can return early on notify or a spurious wakeup, so both the empty queue
            // and the elapsed time are checked again.
            if (TimeoutNode.head!!.next == null &&
                System.nanoTime() - startNanos >= TimeoutNode.IDLE_TIMEOUT_NANOS
            ) {
                return TimeoutNode.head // The idle thread timed out.
            }
            return null
        }
        var waitNanos = next.timeoutAt - System.nanoTime()
        if (waitNanos > 0) {
            // Wait until the next node times out.
            val waitMillis = waitNanos / 1000000L
            // wait(millis, nanos) takes a nanos part of 0..999999, so the wait is split. For
            // example, 2,500,000 ns becomes 2 ms plus 500,000 ns.
            waitNanos -= waitMillis * 1000000L

            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            (TimeoutNode::class.java as Object).wait(waitMillis, waitNanos.toInt())
            return null
        }
        // Remove the next node of the head.
        TimeoutNode.head!!.next = next.next
        next.next = null
        return next
    }
}
