/*
 * Loads images into views with Glide, tied to a fragment's lifecycle, and shrinks photos on disk.
 * All three loaders share options(skipCache). When skipCache is set, it bypasses both the memory
 * and disk caches, so a changed image behind the same URL is fetched again. compressImage first
 * reads only the bounds, picks a power-of-two sample size, then decodes and overwrites the
 * original file as a JPEG.
 */
package com.dw.xlj.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dw.xlj.interfaces.CallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /** image: a URL or a File; placeholder shows while loading and on failure. */
    public static void loadImage(Fragment fragment, ImageView view, int placeholder, Object image) {
        loadImage(fragment, view, placeholder, image, false);
    }

    /** skipCache: the image behind the same URL may have changed (a new upload). */
    public static void loadImage(Fragment fragment, ImageView view, int placeholder, Object image, boolean skipCache) {
        // error uses the same placeholder, so a failed load looks the same as one still in
        // progress.
        Glide.with(fragment).load(image).apply(options(skipCache).placeholder(placeholder).error(placeholder)).into(view);
    }

    /** onLoaded runs once the image is shown. */
    public static void loadImage(Fragment fragment, ImageView view, Object image, boolean skipCache, final CallBack onLoaded) {
        Glide.with(fragment).load(image).apply(options(skipCache)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal handling; on failure,
                // onLoaded is never called.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                onLoaded.onFinish();
                return false;
            }
        }).into(view);
    }

    private static RequestOptions options(boolean skipCache) {
        // AUTOMATIC lets Glide choose what to keep on disk, while NONE writes nothing.
        return new RequestOptions().skipMemoryCache(skipCache)
                .diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC);
    }

    /** Rewrites the photo at path as a JPEG of the given quality, scaled down to at most 1280 px a side. */
    public static File compressImage(String path, int quality) {
        File file = new File(path);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inSampleSize = 1;
        BitmapFactory.decodeFile(path, opts);
        // The sample size doubles until the longer side divided by it is at most 1280. For a
        // 4000x3000 photo: 4000/1 = 4000 and 4000/2 = 2000 are too large, 4000/4 = 1000 fits, so
        // the decode is 1000x750. If the bounds cannot be read they are -1, the loop does not run
        // and the decode below returns null.
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 1280) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap != null) {
            // The original file is overwritten in place; if decoding returned null, the file is
            // left untouched and returned as is.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Recycling in finally frees the pixels even when writing fails; the bitmap is not
                // used after this.
                bitmap.recycle();
            }
        }
        return file;
    }
}
