/*
 * Stand-in for the native matting library libqnetimagematting, which no registry here serves.
 * It implements the one JNI method com.example.imagematting.ImageMatting declares. No
 * segmentation model is run: the whole image is marked as foreground, i.e. the output mask
 * bitmap is filled opaque (Bitmap.eraseColor(0xFFFFFFFF), which works on ALPHA_8 and ARGB_8888
 * alike). The model arrays are accepted and ignored.
 * Build: gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux"
 *        -o libqnetimagematting.so stubs/jni/qnetimagematting.c
 */
#include <jni.h>

JNIEXPORT jint JNICALL
Java_com_example_imagematting_ImageMatting_imageMatting(JNIEnv *env, jclass clazz, jobject context,
                                                        jobject inputBitmap, jobject outputBitmap,
                                                        jbyteArray segModelData,
                                                        jbyteArray mattingModelData) {
    (void) clazz;
    (void) context;
    (void) segModelData;
    (void) mattingModelData;
    if (inputBitmap == NULL || outputBitmap == NULL) {
        return -1;
    }
    jclass bitmapClass = (*env)->GetObjectClass(env, outputBitmap);
    jmethodID eraseColor = (*env)->GetMethodID(env, bitmapClass, "eraseColor", "(I)V");
    if (eraseColor == NULL) {
        return -1;
    }
    (*env)->CallVoidMethod(env, outputBitmap, eraseColor, (jint) 0xFFFFFFFF);
    if ((*env)->ExceptionCheck(env)) {
        return -1;
    }
    return 0;
}
