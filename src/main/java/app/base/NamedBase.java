/*
 * LocalHolder subclass that compiles one regular expression when the class is initialized.
 */
package app.base;

import java.util.regex.Pattern;

public class NamedBase extends LocalHolder {
    static {
        Pattern.compile("(\\$\\d+)+$");
    }

    public NamedBase() {
    }
}
