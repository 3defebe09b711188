package app.image;

/**
 * Where an image request takes its image from; ImageRequest starts every request at DEFAULT.
 */
public enum Source {
    DEFAULT
}
