package app.sticker.loader;

import $$Op2oo.op.op$2O2P.$$2P.ooppPOPp.$p_2;
import $$Op2oo.op.op$2O2P.$$Op2oo_2;
import $$Op2oo.op.op$2O2P.$P$$$2_2;
import $$Op2oo.op.op$2O2P.PP.$$ppo_2;
import $$Op2oo.op.op$2O2P.PP.OpO.op;
import $$Op2oo.op.op$2O2P.oOO2oO$.$2pOpopP_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;

public class StickerImageLoader {

    /**
     * The same size is used as width and height. Returns null if the wait is interrupted or fails
     * with ExecutionException; other exceptions propagate.
     */
    public static Bitmap loadBitmap(Context context, int size,String path){
        try {
            // Same request settings as loadBitmapAsync; change both together.
            $P$$$2_2 builder = $$Op2oo_2.$2pOpopP(context).oo2PP2();
            builder.o2POpPp = path;
            builder.p$oPOp = true;
            $P$$$2_2 request = ($P$$$2_2) (($P$$$2_2) builder.$$(true)).$2pOpopP($p_2.op$2O2P);
            $$ppo_2 target = new $$ppo_2(size, size);
            request.$PoPo$O$(target, target, request, $2pOpopP_2.$$Op2oo);
            return (Bitmap) target.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Results come only through callback. A null callback drops both success and failure.
     */
    public static void loadBitmapAsync(Context context,int size,String path,BitmapCallback callback){
        $P$$$2_2 builder = $$Op2oo_2.$2pOpopP(context).oo2PP2();
        builder.o2POpPp = path;
        builder.p$oPOp = true;
        (($P$$$2_2) (($P$$$2_2) builder.$$(true)).$2pOpopP($p_2.op$2O2P)).
                $p$o2$$o2(new op(size,size) {
                    @Override
                    public void $$Op2oo(@NonNull Object resource, @Nullable $$Op2oo.op.op$2O2P.PP.$p.$$Op2oo_2 transition) {
                        if(callback!=null){
                            // The resource is cast to Bitmap; any other type throws
                            // ClassCastException.
                            callback.onSuccess((Bitmap) resource);
                        }
                    }

                    @Override
                    public void $P$$$2(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void $$ppo(@Nullable Drawable errorDrawable) {
                        if(callback!=null){
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * Receives either the loaded bitmap or a failure from loadBitmapAsync.
     */
    public interface BitmapCallback{
        void onSuccess(Bitmap bitmap);
        void onFailure();
    }
}
