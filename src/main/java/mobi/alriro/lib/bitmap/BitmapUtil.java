/*
 * Loads bitmaps from the app's assets, either at full size or downsampled, and frees the bitmap
 * held by an ImageView.
 */
package mobi.alriro.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    public static Bitmap getImageFromAssetsFile(Resources res, String fileName) {
        // A sample size of 1 decodes the asset at full size.
        return getImageFromAssetsFile(res, fileName, 1);
    }

    /**
     * Decodes the asset at 1/sampleSize of its width and height; null when it cannot be read.
     */
    public static Bitmap getImageFromAssetsFile(Resources res, String fileName, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory treats values below 1 as 1 and, by its documentation, rounds others down
        // to a power of two, so 3 acts like 2.
        options.inSampleSize = sampleSize;
        try {
            InputStream is = res.getAssets().open(fileName);
            try {
                return BitmapFactory.decodeStream(is, null, options);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes the bitmap out of the view and recycles it.
     */
    public static void RecycleImageView(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // The view is emptied first so that it no longer refers to the bitmap when the bitmap is
        // recycled.
        imageView.setImageBitmap(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Skips bitmaps that were already freed elsewhere, so the same bitmap is not recycled
            // twice.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
