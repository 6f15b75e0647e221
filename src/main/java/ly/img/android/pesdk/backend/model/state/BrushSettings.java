package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.brush.models.Brush;
import ly.img.android.pesdk.backend.brush.models.Painting;
import ly.img.android.pesdk.backend.layer.PaintGlLayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The brush tool: the painting and the brush that new strokes are painted with. There is one
 * painting per editor; it is drawn, and painted on while in edit mode, by the {@link PaintGlLayer}
 * while these settings are in the layer list. Undo restores the painting, not the brush.
 */
public class BrushSettings extends LayerListSettings.LayerSettings<BrushSettings.Event> {

    public static final Parcelable.Creator<BrushSettings> CREATOR = new Parcelable.Creator<BrushSettings>() {
        @Override
        public BrushSettings createFromParcel(Parcel in) {
            return new BrushSettings(in);
        }

        @Override
        public BrushSettings[] newArray(int size) {
            return new BrushSettings[size];
        }
    };

    /**
     * Painting saves and restores its own state on undo (REVERTIBLE_INTERFACE); the brush fields
     * below are not saved for undo.
     */
    @Settings.RevertibleField(strategy = RevertStrategy.REVERTIBLE_INTERFACE)
    private Painting painting = new Painting();
    /**
     * Defaults for a new editor: a radius of 0.05 of the image, half of the radius fully opaque,
     * and opaque white.
     */
    private float brushSize = 0.05f;
    private float brushHardness = 0.5f;
    @ColorInt
    private int brushColor = 0xFFFFFFFF;

    public BrushSettings() {
        super(Event.class);
    }

    protected BrushSettings(Parcel in) {
        // This reads in the order writeToParcel writes: base state, painting, size, hardness,
        // colour.
        super(in);
        painting = in.readParcelable(Painting.class.getClassLoader());
        brushSize = in.readFloat();
        brushHardness = in.readFloat();
        brushColor = in.readInt();
    }

    /**
     * @return the painting.
     */
    @NonNull
    public Painting getPainting() {
        return painting;
    }

    /**
     * @return the brush for a new stroke, from the size, hardness and colour.
     */
    @NonNull
    public Brush getBrush() {
        // Each call builds a new Brush from the current values, so a brush already handed out
        // keeps its values when the settings change later.
        return new Brush(brushSize, brushHardness, brushColor);
    }

    /**
     * @return the radius of the brush, relative to the image.
     */
    public float getBrushSize() {
        return brushSize;
    }

    /**
     * @param brushSize the radius of the brush, relative to the image
     */
    public void setBrushSize(float brushSize) {
        // The size is stored as given, and SIZE is sent even when the value is unchanged.
        this.brushSize = brushSize;
        notifyPropertyChanged(Event.SIZE);
    }

    /**
     * @return the part of the brush radius that is fully opaque, 0 to 1.
     */
    public float getBrushHardness() {
        return brushHardness;
    }

    /**
     * @param brushHardness the part of the brush radius that is fully opaque, 0 to 1
     */
    public void setBrushHardness(@FloatRange(from = 0, to = 1) float brushHardness) {
        this.brushHardness = brushHardness;
        notifyPropertyChanged(Event.HARDNESS);
    }

    /**
     * @return the colour of the brush, ARGB.
     */
    @ColorInt
    public int getBrushColor() {
        return brushColor;
    }

    /**
     * @param brushColor the colour of the brush, ARGB
     */
    public void setBrushColor(@ColorInt int brushColor) {
        this.brushColor = brushColor;
        notifyPropertyChanged(Event.COLOR);
    }

    @Override
    public boolean hasNonDefaults() {
        // Only strokes count as an edit; changing the brush alone does not.
        return !painting.isEmpty();
    }

    @NonNull
    @Override
    protected LayerI createLayer() {
        return new PaintGlLayer(getSettingsHandler(), this);
    }

    @Nullable
    @Override
    public String getLayerToolId() {
        return null;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(painting, flags);
        dest.writeFloat(brushSize);
        dest.writeFloat(brushHardness);
        dest.writeInt(brushColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @StateEvents
    public enum Event {
        STATE_REVERTED,
        /**
         * SIZE, HARDNESS and COLOR are sent by the setters above.
         */
        SIZE,
        COLOR,
        HARDNESS,
        EDIT_MODE,
    }
}
