package ly.img.android.pesdk.backend.brush.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import java.util.Arrays;

/**
 * One stroke of a {@link Painting}: a brush and the points it was drawn through, as x, y pairs
 * relative to the image. While the finger paints, points are added; the chunk is finished when the
 * finger leaves. Points may be added on one thread while another reads them.
 */
public class PaintChunk implements Parcelable {

    public static final Creator<PaintChunk> CREATOR = new Creator<PaintChunk>() {
        @Override
        public PaintChunk createFromParcel(Parcel in) {
            return new PaintChunk(in);
        }

        @Override
        public PaintChunk[] newArray(int size) {
            return new PaintChunk[size];
        }
    };

    @NonNull
    public final Brush brush;
    @NonNull
    private float[] points;
    /**
     * The number of used values in {@link #points}, two for each point.
     */
    private int length;
    private boolean isFinished;

    /**
     * A finished chunk with the given points.
     *
     * @param brush  the brush
     * @param points x, y pairs relative to the image
     */
    public PaintChunk(@NonNull Brush brush, @NonNull float[] points) {
        this.brush = brush;
        this.points = points.clone();
        // An odd trailing value is ignored: 5 floats give length 4, two points.
        this.length = points.length - points.length % 2;
        this.isFinished = true;
    }

    /**
     * A new chunk without points, that is not finished.
     *
     * @param brush the brush
     */
    PaintChunk(@NonNull Brush brush) {
        this.brush = brush;
        // Room for 32 points; addPoint doubles it when full.
        this.points = new float[64];
        this.length = 0;
        this.isFinished = false;
    }

    protected PaintChunk(Parcel in) {
        this.brush = in.readParcelable(Brush.class.getClassLoader());
        this.points = in.createFloatArray();
        // writeToParcel writes only the used values, so the whole array holds points. A chunk read
        // from a parcel is always finished.
        this.length = points.length;
        this.isFinished = true;
    }

    /**
     * Adds a point at the end of the stroke.
     *
     * @param point x, y relative to the image
     */
    synchronized void addPoint(@Size(2) float[] point) {
        if (length + 2 > points.length) {
            // Replacing the array is safe for readers because they only get copies made under this
            // object's lock.
            points = Arrays.copyOf(points, points.length * 2);
        }
        points[length++] = point[0];
        points[length++] = point[1];
    }

    synchronized void finish() {
        isFinished = true;
    }

    /**
     * @return true when no more points are added.
     */
    public synchronized boolean isFinished() {
        return isFinished;
    }

    /**
     * @return the number of points.
     */
    public synchronized int getPointCount() {
        return length / 2;
    }

    /**
     * @return a copy of the points, x, y pairs relative to the image.
     */
    @NonNull
    public synchronized float[] getPoints() {
        // Copied under the lock, so a reader gets a whole set of pairs even while points are being
        // added.
        return Arrays.copyOf(points, length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public synchronized void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(brush, flags);
        // Only the used values are written; isFinished is not, so the reader treats the chunk as
        // finished.
        dest.writeFloatArray(Arrays.copyOf(points, length));
    }
}
