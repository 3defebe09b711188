package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The app's static helpers, one class for every caller's AppUtilKt import.
 */
public final class AppUtilKt {
    private AppUtilKt() {
    }

    /** The channel from the manifest's QNET_CHANNEL meta-data; empty when there is none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("QNET_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("QNET_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The navigation bar can be hidden only where immersive mode exists. */
    public static boolean shouldHideNavigation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** A window that gets focus back hides its navigation bar again when it may. */
    public static void onFocusGained(Activity activity) {
        if (shouldHideNavigation() && ImmersionBar.hasNavigationBar(activity)) {
            ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        }
    }

    // ---- picker ----

    /** Binding adapter of the picker and preview layouts: the view shows while flag is true. */
    public static void bindFlag(android.view.View view, boolean flag) {
        view.setVisibility(flag ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The mime type for a file's extension; image/jpeg when the extension says none. */
    public static String getMimeType(String path) {
        String mimeType = null;
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot < path.length() - 1) {
                mimeType = android.webkit.MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(java.util.Locale.ROOT));
            }
        }
        return mimeType != null ? mimeType : "image/jpeg";
    }

    /** Picker to editor (q3) with the picked image. */
    public static androidx.navigation.NavDirections selectDirections(String imagePath) {
        return new app.main.ShowEditFragmentArgs(imagePath, null);
    }

    /** Home to picker (q8) in the given mode. */
    public static androidx.navigation.NavDirections toModeDirections(String type) {
        return new app.main.ui.launch.ShowImageSelectDirections(type, null);
    }

    /** Home's select button to picker (q8) in the given mode. */
    public static androidx.navigation.NavDirections createDirections(String type) {
        return new app.main.ui.launch.ShowImageSelectDirections(type, null);
    }

    /**
     * Copies the asset folder assetDir (and its sub-folders) to destPath; files already there are
     * kept. A failure throws and leaves what was copied so far.
     */
    public static void extractAssets(Context context, String assetDir, String destPath) throws java.io.IOException {
        String[] names = context.getAssets().list(assetDir);
        java.io.File dest = new java.io.File(destPath);
        if (names == null || names.length == 0) {
            java.io.File parent = dest.getParentFile();
            if (parent != null) parent.mkdirs();
            if (!dest.exists()) {
                try (java.io.InputStream in = context.getAssets().open(assetDir);
                     java.io.OutputStream out = new java.io.FileOutputStream(dest)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                }
            }
            return;
        }
        dest.mkdirs();
        for (String name : names) {
            extractAssets(context, assetDir + "/" + name, destPath + "/" + name);
        }
    }

    // ---- collage ----

    /**
     * Every layout for pieceCount photos: each variant of each layout class whose areas number
     * pieceCount, straight layouts first. Empty when none has that many.
     */
    public static java.util.List<com.xiaopo.flying.puzzle.PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        java.util.List<com.xiaopo.flying.puzzle.PuzzleLayout> result = new java.util.ArrayList<>();
        java.util.List<java.util.function.IntFunction<com.xiaopo.flying.puzzle.PuzzleLayout>> classes = java.util.Arrays.asList(
                app.collage.split.RatioSplitStage::new,
                app.collage.split.FallbackSplitStage::new,
                app.collage.layout.puzzle.template.split.QuaternarySplitLayout::new,
                app.collage.split.SplitLayoutPresetTwo::new,
                app.collage.split.SplitLayoutPresetOne::new,
                app.collage.split.SplitStage9::new,
                app.collage.layout.puzzle.template.split.SecondarySplitLayout::new,
                app.collage.layout.puzzle.template.split.TertiarySplitLayout::new,
                app.collage.split.SplitStage7::new,
                app.collage.layout.puzzle.template.split.PrimarySplitLayout::new,
                app.collage.split.SplitStage8::new,
                app.collage.split.SplitLayoutPresetThree::new,
                app.collage.split.StagedLayoutA::new,
                app.collage.split.StagedLayoutB::new,
                app.collage.split.StagedLayoutC::new,
                app.puzzle.ui.view.listener.template.TwoPieceLayout::new,
                app.puzzle.ui.view.listener.template.FourPieceLayout::new);
        android.graphics.RectF unit = new android.graphics.RectF(0, 0, 1000, 1000);
        for (java.util.function.IntFunction<com.xiaopo.flying.puzzle.PuzzleLayout> make : classes) {
            com.xiaopo.flying.puzzle.PuzzleLayout first = make.apply(0);
            int variants;
            if (first instanceof app.collage.split.SplitLayoutBase) {
                variants = ((app.collage.split.SplitLayoutBase) first).getVariantCount();
            } else if (first instanceof app.collage.layout.puzzle.template.split.SplitLayoutBase) {
                variants = ((app.collage.layout.puzzle.template.split.SplitLayoutBase) first).getSplitCount();
            } else {
                variants = 4; // the slant templates build variants 0 to 3
            }
            for (int v = 0; v < variants; v++) {
                com.xiaopo.flying.puzzle.PuzzleLayout layout = make.apply(v);
                try {
                    layout.setOuterBounds(unit);
                } catch (RuntimeException e) {
                    continue; // a variant whose steps name a missing area
                }
                if (layout.getAreaCount() == pieceCount && pieceCount > 1) {
                    result.add(layout);
                }
            }
        }
        return result;
    }

    /** To the picker (q8) for one image of the given type (addBackground, puzzleReplace, addImage ...). */
    public static androidx.navigation.NavDirections imageSelectDirections(String type) {
        return new app.main.ui.launch.ShowImageSelectDirections(type, null);
    }

    /** Binding adapter of the collage panel: the view shows while visible is true. */
    public static void setBooleanVisible(android.view.View view, boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** dp to whole pixels, rounded. */
    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A mirrored copy of the bitmap: horizontal flips left/right, vertical top/bottom; recycle
     * recycles the source.
     */
    public static android.graphics.Bitmap flipBitmap(android.graphics.Bitmap bitmap, boolean horizontal, boolean vertical, boolean recycle) {
        if (bitmap == null) return null;
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        android.graphics.Bitmap out = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (recycle && out != bitmap) bitmap.recycle();
        return out;
    }

    /** The section key of a time in ms: its day as yyyy-MM-dd (works grid headers). */
    public static String idToKey(long id) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(id));
    }

    // ---- web ----

    /** An overseas build: its channel (QNET_CHANNEL) is a foreign store's, "en_…" such as en_google. */
    public static boolean isOverseas(Context context) {
        return getChannel(context).startsWith("en_");
    }

    /** Directions to the preview (q6) showing one picture. */
    public static androidx.navigation.NavDirections toPreviewDirections(String path) {
        return new app.main.ShowImagePreviewControlFragmentArgs(new String[]{path}, path, null);
    }

    /** VISIBLE when visible is true, GONE otherwise (null counts as false). */
    public static void setVisible(android.view.View view, Boolean visible) {
        view.setVisibility(visible != null && visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Whether the device shows a navigation bar. */
    public static boolean hasNavigationBar(android.app.Activity activity) {
        return activity != null && com.gyf.immersionbar.ImmersionBar.hasNavigationBar(activity);
    }

    /** dp to whole pixels. */
    public static int dpToPx(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Gives a list adapter (ListAdapter) on the recycler view its items; other adapters and a
     * missing adapter are left alone.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setItems(androidx.recyclerview.widget.RecyclerView recyclerView, java.util.List items) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof androidx.recyclerview.widget.ListAdapter) {
            ((androidx.recyclerview.widget.ListAdapter) adapter).submitList(items);
        }
    }

    /** To the picker (q8) for one image of the given type, from the editor's panels ("matting" ...). */
    public static androidx.navigation.NavDirections navigationFor(String type) {
        return imageSelectDirections(type);
    }

    /** A copy of the bitmap turned by degrees (90 swaps width and height); recycle recycles the source. */
    public static android.graphics.Bitmap rotateBitmap(android.graphics.Bitmap bitmap, float degrees, boolean recycle) {
        if (bitmap == null) return null;
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degrees);
        android.graphics.Bitmap out = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (recycle && out != bitmap) bitmap.recycle();
        return out;
    }

    /** A copy of the bitmap scaled by scale (at least 1x1); recycle recycles the source. */
    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap bitmap, float scale, boolean recycle) {
        if (bitmap == null) return null;
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        android.graphics.Bitmap out = android.graphics.Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (recycle && out != bitmap) bitmap.recycle();
        return out;
    }

    /** The part of the bitmap at (x, y) of width x height, kept inside it; recycle recycles the source. */
    public static android.graphics.Bitmap cropBitmap(android.graphics.Bitmap bitmap, int x, int y, int width, int height, boolean recycle) {
        if (bitmap == null) return null;
        x = Math.max(0, Math.min(x, bitmap.getWidth() - 1));
        y = Math.max(0, Math.min(y, bitmap.getHeight() - 1));
        width = Math.max(1, Math.min(width, bitmap.getWidth() - x));
        height = Math.max(1, Math.min(height, bitmap.getHeight() - y));
        android.graphics.Bitmap out = android.graphics.Bitmap.createBitmap(bitmap, x, y, width, height);
        if (recycle && out != bitmap) bitmap.recycle();
        return out;
    }

    /** Draws overlay into base at dest (scaled to it) and returns base. */
    public static android.graphics.Bitmap overlayBitmap(android.graphics.Bitmap base, android.graphics.Bitmap overlay, android.graphics.Rect dest) {
        android.graphics.Bitmap out = base.isMutable() ? base : base.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        new android.graphics.Canvas(out).drawBitmap(overlay, null, dest, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** A new bitmap of frame's size: content scaled to it, with frame drawn over it. */
    public static android.graphics.Bitmap fitToBounds(android.graphics.Bitmap content, android.graphics.Bitmap frame) {
        android.graphics.Bitmap out = android.graphics.Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(content, null, new android.graphics.Rect(0, 0, frame.getWidth(), frame.getHeight()), paint);
        canvas.drawBitmap(frame, 0, 0, paint);
        return out;
    }

    /** builder + tag + message, e.g. ("oo$O", "保存失败") gives "oo$O保存失败". */
    public static String buildMessage(StringBuilder builder, String tag, String message) {
        return builder.append(tag).append(message).toString();
    }

    /** Scales the rectangle about its own centre by scale, in place. */
    public static void scaleRectInPlace(android.graphics.RectF rect, float scale) {
        float halfWidth = rect.width() * scale / 2f;
        float halfHeight = rect.height() * scale / 2f;
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        rect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /**
     * Moves the rectangle, in place and keeping its size, so its centre turns by degrees about
     * (centerX, centerY).
     */
    public static void rotateRectAround(android.graphics.RectF rect, float centerX, float centerY, float degrees) {
        double radians = Math.toRadians(degrees);
        float dx = rect.centerX() - centerX;
        float dy = rect.centerY() - centerY;
        float x = (float) (centerX + dx * Math.cos(radians) - dy * Math.sin(radians));
        float y = (float) (centerY + dx * Math.sin(radians) + dy * Math.cos(radians));
        rect.offset(x - rect.centerX(), y - rect.centerY());
    }

    /** A mutable ARGB_8888 copy of the bitmap (the source stays as it is). */
    public static android.graphics.Bitmap copyBitmap(android.graphics.Bitmap bitmap) {
        return bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
    }

    /** overlayBitmap with a paint-flags argument: the flags are added to the bitmap filter flag. */
    public static android.graphics.Bitmap overlayBitmap(android.graphics.Bitmap base, android.graphics.Bitmap overlay, android.graphics.Rect dest, int paintFlags) {
        // a new bitmap: the callers (ContentCropTask, BitmapSnapshotTask) recycle the base afterwards
        android.graphics.Bitmap out = base.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        new android.graphics.Canvas(out).drawBitmap(overlay, null, dest, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG | paintFlags));
        return out;
    }

    /**
     * The bitmap cut to the bounds of its visible (non-transparent) pixels, for showing a cut-out.
     * Returns the bitmap itself when there is nothing to cut away or nothing visible.
     */
    public static android.graphics.Bitmap toDisplayBitmap(android.graphics.Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((pixels[y * w + x] >>> 24) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0 || (left == 0 && top == 0 && right == w - 1 && bottom == h - 1)) return bitmap;
        return android.graphics.Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /** A new ARGB_8888 copy of base with overlay drawn into dest (scaled to it); base is left as it is. */
    public static android.graphics.Bitmap mergeBitmap(android.graphics.Bitmap base, android.graphics.Bitmap overlay, android.graphics.Rect dest) {
        android.graphics.Bitmap out = base.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        if (overlay != null) {
            new android.graphics.Canvas(out).drawBitmap(overlay, null, dest, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }

    /** Loads the image file (or URL) at path into view; an empty path clears the view. */
    public static void loadImage(android.widget.ImageView view, String path) {
        if (view == null) return;
        if (android.text.TextUtils.isEmpty(path)) {
            view.setImageDrawable(null);
            return;
        }
        com.bumptech.glide.Glide.with(view.getContext()).load(path).into(view);
    }
}
