/*
 * Declares a toggle that takes a boolean and returns one, with accept limited to library and
 * subclass use.
 */
package app.ui;

import androidx.annotation.RestrictTo;

public interface BooleanToggle extends Toggleable {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean accept(boolean value);
}
