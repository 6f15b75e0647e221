/*
 * Loads Typeface objects from font files or app assets and keeps up to twelve in one shared LRU
 * cache. The cache key is the file name only: for the asset path "fonts/a.ttf" the key is "a.ttf".
 * Because both overloads use the same cache, a file and an asset with the same name return the
 * same cached typeface.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.util.LruCache;

import java.io.File;

import ly.img.android.PESDK;

/**
 * Loads typefaces from files or assets and caches them by file name.
 */
public class TypefaceLoader {
    private final static LruCache<String, Typeface> sTypefaceCache = new LruCache<>(12);

    public static Typeface getTypeface(final @NonNull File fontFile) {
        String fileKey = fontFile.getName();
        try {
            Typeface typeface = sTypefaceCache.get(fileKey);
            if (typeface == null) {
                typeface = Typeface.createFromFile(fontFile);
                sTypefaceCache.put(fileKey, typeface);
            }
            return typeface;
        } catch (Exception e) {
            // Any failure while creating the typeface from the file yields null, and nothing is
            // cached for that key.
            return null;
        }
    }

    public static Typeface getTypeface(final @NonNull String position) {
        String[] split = position.split("/");
        String fileKey = split[split.length - 1];
        Typeface typeface = sTypefaceCache.get(fileKey);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(PESDK.getAppContext().getAssets(), position);
            sTypefaceCache.put(fileKey, typeface);
        }

        return typeface;
    }

}
