package app.logo.model;

/**
 * Empty marker interface.
 */
public interface Marker {
}
