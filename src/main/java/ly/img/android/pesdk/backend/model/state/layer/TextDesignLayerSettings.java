package ly.img.android.pesdk.backend.model.state.layer;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

import ly.img.android.Feature;
import ly.img.android.PESDK;
import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.layer.TextDesignGlLayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;

/**
 * This is the Settings-Class for TextDesign. All things that are configured by ui can be modified in this class an this
 * is also the class the UI talks with.
 */
public class TextDesignLayerSettings extends SpriteLayerSettings<TextDesignLayerSettings.Event> {

  /**
   * Parcelable requires this CREATOR. It delegates to the Parcel constructor, which must mirror
   * writeToParcel.
   */
  public static final Parcelable.Creator<TextDesignLayerSettings> CREATOR =
    new Parcelable.Creator<TextDesignLayerSettings>() {
      @Override
      public TextDesignLayerSettings createFromParcel(Parcel source) {
        return new TextDesignLayerSettings(source);
      }

      @Override
      public TextDesignLayerSettings[] newArray(int size) {
        return new TextDesignLayerSettings[size];
      }
    };

  @Settings.RevertibleField
  private float stickerRotation = 0;

  @Settings.RevertibleField
  private double normalizedX = 0.5;

  @Settings.RevertibleField
  private double normalizedY = 0.5;

  @Settings.RevertibleField
  private double stickerSize = 3f / 4d;

  @Settings.RevertibleField
  private double padding = 0.1d;

  @Settings.RevertibleField
  private boolean horizontalMirrored = false;

  @Settings.RevertibleField
  private boolean isTextDesignInverted = false;

  /**
   * This is final and rebuilt in place by updateColorMatrix. It is derived from tint, ink and the
   * two extra matrices.
   */
  @Settings.RevertibleField
  @NonNull
  private final ColorMatrix colorMatrix = new ColorMatrix();
  /**
   * This is not revertible and is kept only through the parcel. It is applied after tint or ink.
   */
  @Nullable
  private ColorMatrix preConcatColorMatrix = null;
  @Nullable
  private ColorMatrix postConcatColorMatrix = null;

  @Settings.RevertibleField
  private int tintColor = 0;
  @Settings.RevertibleField
  private int inkColor = 0;

  /**
   * The default is System.nanoTime(), so each new settings object starts with a different seed.
   */
  @Settings.RevertibleField
  private Long seed = System.nanoTime();

  @Settings.RevertibleField
  private int color = Color.WHITE;

  private boolean hasInitialPosition = false;

  /**
   * A negative value means no aspect is stored. A value of 0 or more switches getRelativeWidth to
   * the constrained path.
   */
  private double serializeAspect = -1f;


  /**
   * Undo stores a clone, so changes made to the live configuration after a save do not alter the
   * saved state.
   */
  @Settings.RevertibleField(strategy = RevertStrategy.CLONE_REVERT)
  private TextDesign stickerConfig;

  @Settings.RevertibleField
  private String text;

  private WeakReference<LayerI> layerWeakReference = new WeakReference<LayerI>(null);

  /**
   * Initialize settings with null stickerConfig wont work!
   *
   * @param stickerConfig the stickerConfig
   */
  public TextDesignLayerSettings(TextDesign stickerConfig) {
    // The constructor doc requires stickerConfig to be non-null, and getStickerConfig is declared
    // @NonNull.
    super(Event.class);
    this.stickerConfig = stickerConfig;
  }

  /**
   * Reads must follow writeToParcel field for field in the same order and with the same types.
   * Both sides are guarded by the same sticker feature check, so a parcel written without the
   * feature carries none of these fields.
   */
  protected TextDesignLayerSettings(Parcel source) {
    super(source);
    if (PESDK.hasFeature(Feature.STICKER)) {
      stickerRotation = source.readFloat();
      normalizedX = source.readDouble();
      normalizedY = source.readDouble();
      stickerSize = source.readDouble();
      padding = source.readDouble();
      horizontalMirrored = source.readByte() != 0;
      hasInitialPosition = source.readByte() != 0;
      stickerConfig = source.readParcelable(TextDesign.class.getClassLoader());
      text = source.readString();
      seed = source.readLong();
      color = source.readInt();
      isTextDesignInverted = source.readInt() != 0;
      tintColor = source.readInt();
      inkColor = source.readInt();
      // A leading int of 1 marks a stored matrix, and any other value means none. ColorMatrix
      // holds a 4x5 array, which is why 20 floats are read.
      if (source.readInt() == 1) {
        float[] matrixData = new float[20];
        source.readFloatArray(matrixData);
        preConcatColorMatrix = new ColorMatrix(matrixData);
      }
      if (source.readInt() == 1) {
        float[] matrixData = new float[20];
        source.readFloatArray(matrixData);
        postConcatColorMatrix = new ColorMatrix(matrixData);
      }
      // This runs only after tint, ink and both extra matrices are restored, because the combined
      // matrix is built from all four. serializeAspect is read after it, matching the write order.
      updateColorMatrix();

      serializeAspect = source.readDouble();
    }
  }

  /**
   * Use this method to check if your sticker has constraint of the width or the height. If it has any kind of
   * constraint the relative size of the sticker is not constant.
   *
   * @return true if the width will keep constant.
   * @see #setStickerSize(double)
   * @see #getStickerSize()
   */
  public boolean hasStickerConstraintWidth() {
    // serializeAspect stays negative (default -1) until an aspect is set. A negative value means
    // the width is treated as unconstrained.
    return serializeAspect < 0;
  }

  @Override
  @Nullable
  public Integer layerCanvasMode() {
    return 12;
  }

  /**
   * This methods flips the orientation vertically!
   * If you have rotated your sticker you can flip it and it will still face in your current set rotation
   * but it will be mirrored.
   * (like you don't lift your device from the desk but just turn it around)
   *
   * @return <code>this</code> for method stacking
   */
  @NonNull
  @Override
  public TextDesignLayerSettings flipVertical() {
    // A 180° turn plus a horizontal mirror together give a vertical flip. For example, 270 becomes
    // 90. The float % keeps the sign, so -90 becomes 90 while -200 stays -20.
    stickerRotation = (stickerRotation + 180) % 360;
    horizontalMirrored = !isHorizontalFlipped();
    notifyPropertyChanged(Event.FLIP_VERTICAL);
    notifyPropertyChanged(Event.PLACEMENT_INVALID);
    return this;
  }

  /**
   * This methods flips the orientation horizontally!
   * If you have rotated your sticker you can flip it and it will still face in your current set rotation
   * but it will be mirrored.
   * (like you lift your device and change the orientation and put the device back on the desk)
   *
   * @return <code>this</code> for method stacking
   */
  @NonNull
  @Override
  public TextDesignLayerSettings flipHorizontal() {
    horizontalMirrored = !isHorizontalFlipped();
    notifyPropertyChanged(Event.FLIP_HORIZONTAL);
    notifyPropertyChanged(Event.PLACEMENT_INVALID);
    return this;
  }

  /**
   * Return true if this sticker horizontally flipped
   *
   * @return true if the sticker has been horizontally flipped
   * @see #flipHorizontal()
   * @see #flipVertical()
   */
  @Override
  public boolean isHorizontalFlipped() {
    return horizontalMirrored;
  }

  public boolean isInverted() {
    return isTextDesignInverted;
  }

  /**
   * Returns a newly obtained, empty area.
   *
   * @return the area of the sticker
   */
  public MultiRect getDestination() {
    // Every call returns a fresh MultiRect.
    return MultiRect.obtain();
  }

  public String getText() {
    return text;
  }

  public Long getSeed() {
    return seed;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
    notifyPropertyChanged(Event.COLOR);
  }

  public void setText(String text) {
    this.text = text;
    notifyPropertyChanged(Event.TEXT);
  }

  public void setSeed(Long seed) {
    this.seed = seed;
    notifyPropertyChanged(Event.SEED);
  }

  public void setInverted(boolean inverted) {
    this.isTextDesignInverted = inverted;
    notifyPropertyChanged(Event.INVERT);
  }

  /**
   * The new seed is not announced with a SEED event here, unlike in setSeed.
   */
  public void newSeed() {
    this.seed = System.nanoTime();
  }

  public boolean hasInitialPosition() {
    return hasInitialPosition;
  }

  /**
   * Sets the stickers color to the given value. This will overwrite any other color effect!
   * This will not work correctly if the stickers use multiple colors.
   *
   * @param color the color that should be used form blend on the image;
   */
  @Override
  public void setStickerInk(int color) {
    // The stored ink is ignored while a non-zero tint is set. updateColorMatrix sends
    // COLOR_FILTER.
    this.inkColor = color;
    updateColorMatrix();
  }


  /**
   * Overwrites the default tinting behavior. This will not work correctly if the stickers use multiple colors.
   *
   * @param tintColor the color that should be used form blend on the image;
   */
  @Override
  public void setStickerTint(int tintColor) {
    // A non-zero tint overrides any ink. Setting it to 0 lets the ink show again.
    this.tintColor = tintColor;
    updateColorMatrix();
  }

  public void setPadding(double padding) {
    this.padding = padding;
    notifyPropertyChanged(Event.PADDING);
  }

  /**
   * This will set the padding to the value relative to the images smaller side
   *
   * @param padding the padding relative to {@link Math#min(int, int)}
   * @see #setPadding(double)
   */
  public void setPaddingRelativeToImageSmallerSide(double padding) {
    // This uses the raw stored stickerSize, not the clamped getter. For example, 0.05 of the
    // smaller side with a stickerSize of 0.5 stores a padding of 0.1.
    double min = stickerSize;
    setPadding(padding / min);
  }

  public double getPadding() {
    return padding;
  }


  /**
   * This will return the padding relative to the images smaller side
   *
   * @return the padding relative to {@link Math#min(int, int)}
   * @see #getPadding()
   */
  public double getPaddingRelativeToImageSmallerSide() {
    // This is the inverse of setPaddingRelativeToImageSmallerSide. For example, a padding of 0.1
    // at a stickerSize of 0.5 gives 0.05.
    return padding * stickerSize;
  }


  /**
   * Returns the tint color, that multiply with each pixel on the image
   *
   * @return the tint color
   */
  @Override
  public int getTintColor() {
    return tintColor;
  }

  /**
   * Returns the ink color, that will overwrite the image
   *
   * @return the ink color
   */
  @Override
  public int getInkColor() {
    return inkColor;
  }

  /**
   * returns the normalized position of this sticker
   *
   * @return x position of the sticker.
   */
  @Override
  public double getStickerX() {
    return normalizedX;
  }


  /**
   * returns the normalized position of this sticker
   *
   * @return y position of the sticker.
   */
  @Override
  public double getStickerY() {
    return normalizedY;
  }

  public void setSerializeAspect(double serializeAspect) {
    this.serializeAspect = serializeAspect;
  }

  public double getSerializeAspect() {
    return serializeAspect;
  }

  /**
   * This will return the relative size of the stickerWidth to the images width.
   * This works if the width is free to stretch horizontally. If the height has constaint
   * it will return the height relativ to the image width instead.
   *
   * The physical size of a sticker
   *
   * @return the relative size of the sticker
   */
  public double getRelativeWidth() {
    // With stickerSize 0.75, an aspect of 0.5 gives 0.375. An aspect of 2 or a negative aspect
    // gives 0.75.
    if (serializeAspect < 0) {
      return stickerSize;
    } else {
      if (serializeAspect < 1) {
        return stickerSize * serializeAspect;
      } else {
        return stickerSize;
      }
    }
  }

  /**
   * This will set the relative size of the sticker.
   * For example a size of {@code 1.0} will make the full width exactly take the images smaler side.
   * {@code max(width/height,1.0) * stickerSize = stickerWidth/display.width}
   * the size returned by {@link #getStickerSize()} is clamped to {@code 2.5}
   *
   * @param size the relative max used area
   */
  public void setStickerSize(double size) {
    this.stickerSize = size;
    // The raw value is stored. Readers through getStickerSize see it clamped.
    notifyPropertyChanged(Event.POSITION);
    notifyPropertyChanged(Event.PLACEMENT_INVALID);
  }

  /**
   * This will return the relative size of the sticker
   * {@code max(width/height,1.0) * stickerSize = stickerWidth/display.width}
   *
   * @return the relative size of the sticker.
   */
  public double getStickerSize() {
    // Only the returned value is clamped to the range 0.01 to 2.5, while the field keeps whatever
    // was set. For example, a stored 3.0 reads back as 2.5, and 0 reads back as 0.01.
    double max = Math.max(stickerSize, 0.01);
    return Math.min(max, 2.5);
  }

  /**
   * Return the rotation of this sticker in degrees.
   *
   * @return rotation in degrees.
   */
  @Override
  public float getStickerRotation() {
    return stickerRotation;
  }

  /**
   * This will set the rotation of the sticker
   *
   * @param stickerRotation rotation in degrees to turn the Content clockwise
   * @return <code>this</code> for method stacking
   */
  @NonNull
  @Override
  public TextDesignLayerSettings setStickerRotation(float stickerRotation) {
    this.stickerRotation = stickerRotation;
    notifyPropertyChanged(Event.POSITION);
    // Any angle is stored as given, and only flipVertical wraps it into the range below 360.
    notifyPropertyChanged(Event.PLACEMENT_INVALID);
    return this;
  }

  /**
   * setPosition to set the sticker to the position that you want.
   * Valid values are between 0 and 1. If you want to place the sticker over the image border
   * bigger and smaller values are allowed to.
   *
   * @param stickerX      The normalized X position of the sticker representing the horizontal center position.
   * @param stickerY      The normalized Y position of the sticker representing the vertical center position.
   * @param stickerRotate The rotation of the sticker in degrees.
   * @param stickerSize   the size of the sticker
   * @return <code>this</code> for method stacking
   */
  @NonNull
  @Override
  public TextDesignLayerSettings setPosition(double stickerX, double stickerY, float stickerRotate, double stickerSize) {
    // This is the only place that sets hasInitialPosition. The flag is parcelled so that a
    // restored layer keeps it.
    this.normalizedX = stickerX;
    this.normalizedY = stickerY;
    this.stickerSize = stickerSize;
    this.stickerRotation = stickerRotate;
    this.hasInitialPosition = true;
    notifyPropertyChanged(Event.POSITION);
    notifyPropertyChanged(Event.PLACEMENT_INVALID);
    return this;
  }

  /**
   * Return a scaleContext that can be used to transform the position of this sticker into a different
   * position of a target rectangle.
   * This is e.g. used to set the position of an UI rect to an normalized position.
   *
   * @param rect the rect to build this upon
   * @return the created ScaleContext
   * @see ScaleContext
   */
  @NonNull
  public ScaleContext generateScaledContext(Rect rect) {
    return new ScaleContext(rect);
  }

  /**
   * You can use this helper to build the sticker position on a specific Rectangle that can be scaled.
   * The rect that is used for the scaling.
   * Especially after changing the position using this Context you need to run {@link TextDesignLayerSettings#getStickerSize()}
   * again.
   *
   * @see TextDesignLayerSettings#generateScaledContext(Rect)
   */
  public class ScaleContext {
    private final Rect rect;

    public ScaleContext(Rect rect) {
      this.rect = rect;
    }

    /**
     * Returns the x coordinate in the rects coordinates system
     *
     * @return the x position on the rect coordinates system.
     */
    public float getStickerX() {
      return (float) normalizedX * rect.width() + rect.left;
    }

    /**
     * Returns the y coordinate in the rects coordinates system
     *
     * @return the y position on the rect coordinates system.
     */
    public float getStickerY() {
      return (float) normalizedY * rect.height() + rect.top;
    }

    /**
     * Returns the size of the Sticker.
     * {@code max(width/height,1.0) * stickerSize = stickerWidth/display.width}
     *
     * @return the relative size of the sticker relative to the rect width
     */
    public float getStickerSize() {
      // The clamped size is scaled by the rect's smaller side. For example, 0.75 on an 800x600
      // rect gives 450.
      return (float) TextDesignLayerSettings.this.getStickerSize() * Math.min(rect.width(), rect.height());
    }

    /**
     * Returns the size of the Sticker radius
     * This is size * width
     *
     * @return the relative size of the sticker relative to the rect width
     * @see #getStickerSize()
     * @deprecated use {@link #getStickerSize()} instead
     */
    @Deprecated
    public float getStickerRadius() {
      return getStickerSize();
    }


    /**
     * Returns the padding of this sticker
     *
     * @return the padding
     */
    public float getPadding() {
      // The padding ratio is scaled to pixels. For example, 0.1 times 450 gives 45.
      return (float) (getStickerSize() * TextDesignLayerSettings.this.getPadding());
    }

    /**
     * Sets the padding of this sticker.
     * Padding is a size defined as how many of the area around the sticker should
     * be transparent.
     * <p>
     * min value is 0.01
     *
     * @param padding the size of the padding
     */
    public void setPadding(float padding) {
      // This converts pixels back to a ratio of the sticker size, with a floor of 0.01. For
      // example, 45 px at size 450 stores 0.1.
      double max = Math.max(padding / getStickerSize(), 0.01);
      TextDesignLayerSettings.this.setPadding(max);
    }

    /**
     * Returns the rotation of the sticker in degrees.
     *
     * @return the rotation of the sticker in degrees.
     */
    public float getStickerRotation() {
      return TextDesignLayerSettings.this.getStickerRotation();
    }


    /**
     * This will set the position of the sticker in the coordinate system of the rect.
     *
     * @param stickerX      the x position of the sticker in the rect
     * @param stickerY      the y position of the sticker in the rect
     * @param stickerRotate the rotation of the sticker in degrees.
     * @param stickerRadius the size of the sticker relative to the rect width
     */
    public void setStickerPosition(float stickerX, float stickerY, float stickerRotate, float stickerRadius) {
      // A zero width or height would divide by zero and give infinite or NaN positions, so the
      // call returns without changing anything.
      if (rect.width() == 0 || rect.height() == 0) {
        return;
      }
      // This is the inverse of getStickerX. For example, with left 100 and width 200, x = 200
      // gives 0.5.
      double stickerXNormalized = (stickerX - rect.left) / rect.width();
      double stickerYNormalized = (stickerY - rect.top) / rect.height();
      // The radius is normalised by the smaller rect side, matching the scaling in getStickerSize.
      double stickerRadiusNormalized = stickerRadius / Math.min(rect.width(), rect.height());

      TextDesignLayerSettings.this.setPosition(stickerXNormalized, stickerYNormalized, stickerRotate, stickerRadiusNormalized);
    }

    @Override
    public String toString() {
      return "ScaleContext{" +
        "rect=" + rect +
        '}';
    }

    /**
     * Use this method to get intel of the stickers orientation.
     *
     * @return true if the sticker has been horizontally flipped
     * @see TextDesignLayerSettings#flipHorizontal()
     * @see TextDesignLayerSettings#flipVertical()
     */
    public boolean isHorizontalFlipped() {
      return TextDesignLayerSettings.this.isHorizontalFlipped();
    }
  }


  /**
   * Layer order belongs to LayerListSettings, so this call only asks it to move this layer.
   */
  @Override
  public void bringToFront() {
    ((LayerListSettings) getStateModel(LayerListSettings.class)).bringLayerToFront(this);
  }

  /**
   * Return the current used textSticker
   *
   * @return the text sticker that is used to render the text
   */
  @NonNull
  public TextDesign getStickerConfig() {
    return stickerConfig;
  }

  /**
   * Sets text sticker in this settings.
   *
   * @param stickerConfig the sticker you want to use to generate the text.
   * @return <code>this</code> for method stacking
   */
  @NonNull
  public TextDesignLayerSettings setStickerConfig(TextDesign stickerConfig) {
    // This replaces the configuration without cloning it. Undo clones it through the CLONE_REVERT
    // strategy on the field.
    this.stickerConfig = stickerConfig;
    notifyPropertyChanged(Event.CONFIG);
    return this;
  }

  /**
   * Creates a new Layer instance for this settings.
   *
   * @return the layer instance that can be used to render with.
   */
  @Override
  @NonNull
  protected LayerI createLayer() {
    return new TextDesignGlLayer(getSettingsHandler(), this);
  }

  /**
   * Sets the pre-concat ColorMatrix.
   * use {@link #setPreConcatColorMatrix(ColorMatrix)} instead
   *
   * If you use the same matrix for pre and post concat you will duplicated it's effect.
   * So please use it carefully.
   *
   * @param colorMatrix this will be used on the sticker
   * @return this Spritesticker to stack method calls
   */
  @Override
  @Deprecated
  @NonNull
  public TextDesignLayerSettings setColorMatrix(ColorMatrix colorMatrix) {
    // This is routed to the pre-concat slot, which rebuilds the combined matrix.
    setPreConcatColorMatrix(colorMatrix);
    return this;
  }

  /**
   * This the ColorMatrix will be applied after the ink blend and before the post-concat matrix.
   *
   * If you use the same matrix for pre and post concat you will duplicated it's effect.
   * So please use it carefully.
   *
   * If null is used no matrix is concatenated
   * @param preConcatColorMatrix this will be used on the sticker
   */
  public void setPreConcatColorMatrix(@Nullable ColorMatrix preConcatColorMatrix) {
    // This stores the matrix and rebuilds the combined matrix, which sends COLOR_FILTER.
    this.preConcatColorMatrix = preConcatColorMatrix;
    updateColorMatrix();
  }


  /**
   * This the ColorMatrix will be applied after the ink blend and after the pre-concat matrix.
   *
   * If you use the same matrix for pre and post concat you will duplicated it's effect.
   * So please use it carefully.
   *
   * If null is used no matrix is concatenated
   *
   * @param postConcatColorMatrix this will be used on the sticker
   */
  public void setPostConcatColorMatrix(@Nullable ColorMatrix postConcatColorMatrix) {
    // This stores the matrix and rebuilds the combined matrix, where it is applied after the
    // pre-concat matrix.
    this.postConcatColorMatrix = postConcatColorMatrix;
    updateColorMatrix();
  }

  /**
   * Return the ColorMatrix that is currently in use on this sticker
   * You may not modify the return ColorMatrix!!
   *
   * @return the ColorMatrix that is currently applied to this image
   */
  @Override
  @NonNull
  public ColorMatrix getColorMatrix() {
    // The same instance is rebuilt in place on every update, so callers holding it see later
    // changes.
    return colorMatrix;
  }

  /**
   * The matrix is reset first so that repeated calls rebuild it from scratch rather than stacking
   * onto the previous result. A non-zero tint takes precedence, and ink is used only when tint is
   * 0. postConcat applies its argument after the current matrix, so the order is tint or ink, then
   * pre-concat, then post-concat.
   */
  protected void updateColorMatrix() {
    this.colorMatrix.reset();
    if (tintColor != 0) {
      float addR = Color.red(tintColor);
      float addG = Color.green(tintColor);
      float addB = Color.blue(tintColor);
      float mulA = Color.alpha(tintColor) / 255f;
      ColorMatrix matrixDecolorize = new ColorMatrix();
      matrixDecolorize.setSaturation(0);

      // The RGB rows keep only an offset, so every pixel's RGB becomes the tint colour whatever
      // its input. Alpha is the input alpha scaled by the tint alpha. For example, a tint alpha of
      // 128 gives about 0.502 of the original alpha.
      ColorMatrix matrixColorScale = new ColorMatrix(new float[]{
        0f, 0f, 0f, 0f, addR,
        0f, 0f, 0f, 0f, addG,
        0f, 0f, 0f, 0f, addB,
        0f, 0f, 0f, mulA, 0f
      });

      matrixDecolorize.postConcat(matrixColorScale);
      colorMatrix.postConcat(matrixDecolorize);
    } else if (inkColor != 0) {
      ColorMatrix matrixDecolorize = new ColorMatrix();
      colorMatrix.setSaturation(0);

      ColorMatrix matrixColorScale = new ColorMatrix(new float[]{
        Color.red(inkColor) / 255f, 0f, 0f, 0f, 0f,
        0f, Color.green(inkColor) / 255f, 0f, 0f, 0f,
        0f, 0f, Color.blue(inkColor) / 255f, 0f, 0f,
        0f, 0f, 0f, Color.alpha(inkColor) / 255f, 0f
      });

      colorMatrix.postConcat(matrixColorScale);
      colorMatrix.postConcat(matrixDecolorize);
    }

    if (preConcatColorMatrix != null) {
      this.colorMatrix.postConcat(preConcatColorMatrix);
    }

    if (postConcatColorMatrix != null) {
      this.colorMatrix.postConcat(postConcatColorMatrix);
    }

    notifyPropertyChanged(Event.COLOR_FILTER);
  }

  /**
   * The combined matrix is derived from tint and ink, so it is rebuilt after a revert to match the
   * restored values.
   */
  @Override
  protected void revertState() {
    super.revertState();
    updateColorMatrix();
  }

  @Override
  public void revertState(Settings.SaveState saveState) {
    super.revertState(saveState);
    updateColorMatrix();
  }


  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes this settings into the parcel.
   *
   * @param dest  the target parcel
   * @param flags additional flags about how the object should be written
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    if (PESDK.hasFeature(Feature.STICKER)) {
      dest.writeFloat(stickerRotation);
      dest.writeDouble(normalizedX);
      dest.writeDouble(normalizedY);
      dest.writeDouble(stickerSize);
      dest.writeDouble(padding);
      dest.writeByte(horizontalMirrored ? (byte) 1 : (byte) 0);
      dest.writeByte(hasInitialPosition ? (byte) 1 : (byte) 0);
      dest.writeParcelable(stickerConfig, flags);
      dest.writeString(text);
      // writeLong unboxes seed, so seed must not be null when this settings object is parcelled.
      dest.writeLong(seed);
      dest.writeInt(color);
      dest.writeInt(isTextDesignInverted ? 1 : 0);
      dest.writeInt(tintColor);
      dest.writeInt(inkColor);
      // A flag int is written before each optional matrix so that the constructor knows whether 20
      // floats follow.
      if (this.preConcatColorMatrix != null) {
        dest.writeInt(1);
        dest.writeFloatArray(this.preConcatColorMatrix.getArray());
      } else {
        dest.writeInt(0);
      }

      if (this.postConcatColorMatrix != null) {
        dest.writeInt(1);
        dest.writeFloatArray(this.postConcatColorMatrix.getArray());
      } else {
        dest.writeInt(0);
      }
      dest.writeDouble(serializeAspect);
    }
  }

  /**
   * return the default toolId for this Settings
   *
   * @return the default toolId string
   */
  @Override
  public String getLayerToolId() {
    return "imgly_tool_text_design_options";
  }

  /**
   * Returns true if this sticker has been changed and need to be serialized
   *
   * @return true if this sticker has been changed.
   */
  @Override
  public boolean hasNonDefaults() {
    // Always returning true means this layer is serialized even when it is untouched.
    return true;
  }

  @Override
  public float getScaleDownFactor() {
    return 1;
  }

  /**
   * Returns true if this sticker only can exists once over all. The default it false;
   *
   * @return if more then one instance of this sticker can exists
   */
  @Override
  public boolean isSingleton() {
    return false;
  }

  /**
   * Events of this settings.
   * POSITION is fired if any position of the layers is changed. The size adjustment is also notified here.
   * PLACEMENT_INVALID is fired if a layer is maybe outside the image bounds or overlaps other layers.
   */
  @StateEvents
  public enum Event {
    /**
     * This event will be broadcast if the state of this setting has been reverted to an earlier state.
     */
    STATE_REVERTED,
    /**
     * This event will be broadcast if the sticker config has been replaced with an other one.
     */
    CONFIG,
    /**
     * This event will be broadcast if text has been changed of the sticker.
     */
    TEXT,
    /**
     * This event will be broadcast if the seed has changed.
     */
    SEED,
    /**
     * This event will be broadcast if the color value has been modified.
     */
    COLOR,
    /**
     * This event will be broadcast if the invert bit has been modified.
     *
     * @see #setInverted(boolean)
     */
    INVERT,
    /**
     * This event will be broadcast if the padding property of the sticker has changed
     */
    PADDING,
    /**
     * This event will be broadcast if the size, rotation or position of the sticker has been changed.
     */
    POSITION,
    /**
     * This event will be broadcast on enter and exit the text editor
     */
    EDIT_MODE,
    /**
     * This event will be broadcast if a new colorFilter has been applied to this sticker
     */
    COLOR_FILTER,
    /**
     * This event will be fired if a vertical flip has been applied to this sticker
     *
     * @see #flipVertical()
     */
    FLIP_VERTICAL,
    /**
     * This event will be fired if a horizontal flip has been applied to this sticker
     *
     * @see #flipHorizontal()
     */
    FLIP_HORIZONTAL,
    /**
     * This event will be also broadcast if size, position has been modified or a flip occurred.
     * Fired if this sticker size/position has been in a state that its outside of the bounds of the image
     * or hit another sticker/layer
     */
    PLACEMENT_INVALID;
  }

}
