/*
 * Wraps StringBuilder creation in one static call seeded with a start string.
 */
package app.helpers;

/**
 * Builds the strings the entity classes print.
 */
public final class StringFormatter {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
