/*
 * Runs native image matting from one bitmap into another, using two model files read from app
 * assets.
 */
package com.example.imagematting;

import app.matting.base.MattingContext;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageMatting {

    public static native int imageMatting(Context context, Bitmap inputBitmap, Bitmap outputBitmap,
                                   byte[] segModelData, byte[] mattingModelData);

    static {
        // Loads the native library once, on class load, before imageMatting runs.
        System.loadLibrary("qnetimagematting");
    }

    public static int runMatting(Context context, Bitmap inputBitmap, Bitmap outputBitmap) {
        if (context == null || inputBitmap == null || inputBitmap.isRecycled()
                || outputBitmap == null || outputBitmap.isRecycled()) {
            // -1 marks a null context or null or recycled bitmap; other results come from native
            // code.
            return -1;
        }
        byte[] segModelData = readAssetBytes(context, "seg.pen");
        byte[] mattingModelData = readAssetBytes(context, "matting_16.pen");

        // The native call gets a new MattingContext; the caller's context only reads the assets.
        MattingContext mattingContext = new MattingContext();
        return imageMatting(mattingContext, inputBitmap, outputBitmap, segModelData, mattingModelData);
    }

    /**
     * Reads a whole asset in 1024-byte blocks; any exception is printed and null returned.
     */
    static public byte[] readAssetBytes(Context context, String assetFilename) {
        try {
            InputStream in = context.getAssets().open(assetFilename);
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            byte[] block = new byte[1024];
            int bytesRead;
            while ((bytesRead = in.read(block)) != -1) {
                byteOut.write(block, 0, bytesRead);
            }

            byteOut.close();
            in.close();
            byte[] parmBytes = byteOut.toByteArray();

            return parmBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
