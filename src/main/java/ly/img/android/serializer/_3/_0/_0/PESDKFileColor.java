/*
 * Holds one RGBA color as a four-element list of doubles in the order red, green, blue, alpha,
 * each meant to lie between 0 and 1. setColor converts a packed Android color int into these
 * fractions, and getValue converts them back. The list methods are overridden so that inserts do
 * nothing and size reports 4, and many other list operations are marked deprecated.
 */
package ly.img.android.serializer._3._0._0;

import android.graphics.Color;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * RGBA color channel
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PESDKFileColor extends ArrayList<Double> {

    /**
     * Divisor and multiplier between an 8-bit channel from 0 to 255 and a fraction from 0 to 1.
     */
    private static final double COLOR_RESOLUTION_8BIT = 255;

    /**
     * Starts as transparent black, with all four channels at 0.
     */
    public PESDKFileColor() {
        super(Arrays.asList(0.0, 0.0, 0.0, 0.0));
    }

    @SuppressWarnings("unchecked")
    public PESDKFileColor(List rgba) {
        super(rgba);
        // A list of another length is kept as given; only a warning is logged.
        if (rgba.size() != 4) {
            Log.w("PESDKFile", "Wrong color list");
        }
    }

    /**
     * Example: 0x80FF0000 gives red 255/255 = 1.0, green 0, blue 0 and alpha 128/255 ≈ 0.502. set
     * replaces existing entries rather than appending, so the list must already hold four
     * elements.
     */
    public PESDKFileColor setColor(int color) {
        super.set(0, Color.red(color) / COLOR_RESOLUTION_8BIT);
        super.set(1, Color.green(color) / COLOR_RESOLUTION_8BIT);
        super.set(2, Color.blue(color) / COLOR_RESOLUTION_8BIT);
        super.set(3, Color.alpha(color) / COLOR_RESOLUTION_8BIT);
        return this;
    }

    public int getValue() {
        // Alpha is read from index 3 and red, green and blue from indexes 0 to 2. Each is
        // multiplied by 255, rounded and capped at 255, so 0.502 gives 128, and an out-of-range
        // 1.2 gives 306, which is capped to 255.
        return Color.argb(
            (int) Math.min(COLOR_RESOLUTION_8BIT, Math.round(super.get(3) * COLOR_RESOLUTION_8BIT)),
            (int) Math.min(COLOR_RESOLUTION_8BIT, Math.round(super.get(0) * COLOR_RESOLUTION_8BIT)),
            (int) Math.min(COLOR_RESOLUTION_8BIT, Math.round(super.get(1) * COLOR_RESOLUTION_8BIT)),
            (int) Math.min(COLOR_RESOLUTION_8BIT, Math.round(super.get(2) * COLOR_RESOLUTION_8BIT))
        );
    }

    @Override
    public Double get(@IntRange(from = 0, to = 3) int position) {
        return super.get(position);
    }

    /**
     * Replaces one channel in place. The annotations document an index from 0 to 3 and a value
     * from 0 to 1, but nothing here checks them.
     */
    @Override
    public Double set(@IntRange(from = 0, to = 3) int position, @FloatRange(from = 0, to = 1) Double object) {
        return super.set(position, object);
    }

    @Override
    @Deprecated
    public void clear() {
        super.clear();
    }

    @Override
    @Deprecated
    public ListIterator<Double> listIterator() {
        return super.listIterator();
    }

    @Override
    @Deprecated
    public @NonNull
    ListIterator<Double> listIterator(int location) {
        return super.listIterator(location);
    }

    @Override
    @Deprecated
    public @NonNull
    List<Double> subList(int start, int end) {
        return super.subList(start, end);
    }

    @Override
    @Deprecated
    public @NonNull
    Iterator<Double> iterator() {
        return super.iterator();
    }

    @Override
    @Deprecated
    public @NonNull
    Object[] toArray() {
        return super.toArray();
    }

    @Override
    @Deprecated
    public @NonNull
    <T> T[] toArray(@NonNull T[] array) {
        return super.toArray(array);
    }

    @Override
    @Deprecated
    public void add(int location, Double object) {
    }

    /**
     * Appending is ignored and reports false, so an add never grows the channel list.
     */
    @Override
    @Deprecated
    public boolean add(Double object) {
        return false;
    }

    @Override
    @Deprecated
    public boolean addAll(int location, @NonNull Collection<? extends Double> collection) {
        return false;
    }

    @Override
    @Deprecated
    public boolean addAll(@NonNull Collection<? extends Double> collection) {
        return false;
    }

    @Override
    @Deprecated
    public boolean contains(Object object) {
        return false;
    }

    @Override
    @Deprecated
    public boolean containsAll(@NonNull Collection<?> collection) {
        return false;
    }

    @Override
    public boolean equals(Object object) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    @Deprecated
    public int indexOf(Object object) {
        return 0;
    }

    @Override
    @Deprecated
    public boolean isEmpty() {
        return false;
    }

    @Override
    @Deprecated
    public int lastIndexOf(Object object) {
        return 0;
    }

    @Override
    @Deprecated
    public Double remove(int location) {
        return null;
    }

    @Override
    @Deprecated
    public boolean remove(Object object) {
        return false;
    }

    @Override
    @Deprecated
    public boolean removeAll(@NonNull Collection<?> collection) {
        return false;
    }

    @Override
    @Deprecated
    public boolean retainAll(@NonNull Collection<?> collection) {
        return false;
    }

    @Override
    @Deprecated
    public int size() {
        // Reports four regardless of what the backing list holds.
        return 4;
    }
}
