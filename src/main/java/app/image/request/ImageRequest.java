/*
 * Holds the options for one image load: decoder, bitmap config, placeholder and error images,
 * animation, source, cache skipping and layout binding. A Displayer puts the finished bitmap onto
 * a view.
 */
package app.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import app.image.Source;
import app.base.ui.BitmapDecoder;

public class ImageRequest {
    /**
     * Not final, so reassigning it changes the displayer of requests built afterwards; existing
     * requests keep theirs.
     */
    public static Displayer DEFAULT_DISPLAYER = new Displayer();
    public static final ConstrainedLayoutBinding DEFAULT_BINDING = new ConstrainedLayoutBinding();
    public boolean centerInside;
    //加载后将图片解码
    public boolean decodeEnabled = true;
    //图片的解析器
    public BitmapDecoder decoder;
    /**
     * RGB_565 stores two bytes per pixel and has no alpha channel.
     */
    public Bitmap.Config config = Bitmap.Config.RGB_565;
    public Displayer displayer = DEFAULT_DISPLAYER;
    //错误显示的图片
    public Drawable errorDrawable;
    public int errorResId;
    public Animation inAnimation;
    public Drawable placeholder;
    //显示过程中默认显示的图片
    public int placeholderResId;
    public Source source = Source.DEFAULT;
    public boolean crossFade;

    public boolean skipCache = false;
    /**
     * 视图绑定的布局类型
     */
    public ConstrainedLayoutBinding layoutBinding = DEFAULT_BINDING;

    public ImageRequest(BitmapDecoder decoder) {
        this.decoder = decoder;
    }

    /**
     * Builds a new instance instead of calling super.clone, so it never throws. Drawables,
     * animation and binding are shared by reference, not duplicated.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        ImageRequest img = new ImageRequest(decoder);
        img.inAnimation = inAnimation;
        img.centerInside = centerInside;
        img.config = config;
        img.displayer = displayer;
        img.placeholder = placeholder;
        img.errorDrawable = errorDrawable;
        img.crossFade = crossFade;
        img.errorResId = errorResId;
        img.placeholderResId = placeholderResId;
        img.source = source;
        // Goes through canDecode, so a clone of a request with a null decoder gets false even if
        // the flag was true.
        img.decodeEnabled = canDecode();
        img.decoder = decoder;
        img.layoutBinding=layoutBinding;
        img.skipCache=skipCache;
        return img;
    }

    /**
     * Decoding needs both a decoder and the flag; a null decoder wins.
     */
    public boolean canDecode() {
        if (decoder == null) {
            return false;
        }
        return decodeEnabled;
    }

    public static class Displayer {
        public void display(View view, Bitmap bitmap) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setImageBitmap(bitmap);
            } else {
                view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
            }
        }
    }
}
