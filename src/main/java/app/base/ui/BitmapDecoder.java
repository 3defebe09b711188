package app.base.ui;

/**
 * The application's image decoder, created with the application; it holds no state.
 */
public class BitmapDecoder {
}
