package app.ui;

/**
 * Something that can be switched; BooleanToggle decides on a boolean value.
 */
public interface Toggleable {
}
