/*
 * A single static pass-through for Java callers; a successful result returns without any effect.
 */
package app.common.time;

/**
 * Rethrows the failure that a resumed coroutine step carries, as kotlin.ResultKt.throwOnFailure does.
 */
public final class TimeFormatter {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
