package app.main;

/**
 * Marker type of the private-constructor argument of the directions classes in this package
 * (ShowEditFragmentArgs, ShowImagePreviewControlFragmentArgs, ShowImageSelectControlFragment1Args);
 * callers pass null.
 */
public class ImageToolbarBinding {
}
