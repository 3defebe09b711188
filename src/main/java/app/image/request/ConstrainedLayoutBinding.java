package app.image.request;

/**
 * The layout type an ImageRequest binds its view with (ImageRequest.layoutBinding); requests
 * share DEFAULT_BINDING unless given another. It carries no settings of its own.
 */
public class ConstrainedLayoutBinding {
}
