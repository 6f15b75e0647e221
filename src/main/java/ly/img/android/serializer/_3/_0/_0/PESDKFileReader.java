/*
 * Reads a saved editor document from JSON with Jackson and applies it to the settings models held
 * by a shared SettingsList. parseFile runs the steps in a fixed order: image size, then crop and
 * orientation, then colour adjustments, filter, layers and focus. The crop step must run before
 * layers and focus. It fills the crop rotation, scale, mirror flag and a point-mapping matrix, and
 * the later steps use these to move the document's crop-relative positions, angles and sizes into
 * image-relative values. Every operation in the document is optional, and a missing one leaves its
 * settings model unchanged. Each step catches NoClassDefFoundError on its own, so a failed step
 * does not stop the steps after it.
 */
package ly.img.android.serializer._3._0._0;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.List;

import ly.img.android.pesdk.backend.brush.models.Brush;
import ly.img.android.pesdk.backend.brush.models.PaintChunk;
import ly.img.android.pesdk.backend.brush.models.Painting;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.config.BlendModeAsset;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings.LayerSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;

/**
 * Holds per-read state in its fields, so each readJson call overwrites the crop values left by the
 * previous one; one instance should not run two reads at once.
 */
public class PESDKFileReader {

    /**
     * Index of the x value in a two-element point array, or in an interleaved x,y array such as
     * the brush paths use.
     */
    private static final int X = 0;
    /**
     * Index of the y value in a two-element point array.
     */
    private static final int Y = 1;
    private EditorLoadSettings loadSettings;
    /**
     * Source image bounds in pixels with the origin at 0,0. The crop scale is measured against its
     * width and height.
     */
    private MultiRect imageRect;
    private SettingsList settingsList;
    /**
     * Aspect ratio from MultiRect.calculateAspect. Relative x values are multiplied by it so that
     * x and y distances can be compared, and later divided by it to return to relative units.
     */
    private double imageAspect = 1;
    /**
     * The parsed document currently being applied. parseFile sets it before any step reads it.
     */
    private PESDKFile file;
    /**
     * Total crop rotation in degrees: orientation plus straightening, negated when the crop is
     * mirrored. toImageDegrees subtracts it from, or adds it to, each sprite angle.
     */
    private float cropRotationValue = 0f;
    /**
     * Size of the crop's shorter pixel side divided by the matching image side. Sprite sizes,
     * brush sizes and focus extents are multiplied by it.
     */
    private double cropScaleValue = 1;
    /**
     * True when, after vertical flips are folded into a 180° rotation, the crop is still mirrored
     * horizontally. Sprite horizontal flips are XORed with it.
     */
    private boolean cropIsHorizontalFlipped = false;
    /**
     * Maps points from crop-relative coordinates, where 0..1 covers the crop, to image-relative
     * coordinates. parseTransformationAndOrientation rebuilds it before any sprite or focus reader
     * uses it.
     */
    private Transformation cropToImageCordMatrix = Transformation.permanent();
    /**
     * Asset registry from the settings list. Font, filter, frame, sticker, text design, overlay
     * and blend mode identifiers are all looked up in its maps.
     */
    private AssetConfig config;

    public PESDKFileReader(SettingsList settingsList) {
        this.settingsList = settingsList;
        this.config = settingsList.getSettingsModel(AssetConfig.class);
    }

    /**
     * Each overload makes a fresh ObjectMapper, deserialises into PESDKFile and applies the
     * result. A Jackson IOException is thrown before parseFile runs, so a malformed document
     * changes no settings.
     */
    public void readJson(InputStream inputStream) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        parseFile(mapper.readValue(inputStream, PESDKFile.class));
    }

    public void readJson(byte[] content) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        parseFile(mapper.readValue(content, PESDKFile.class));
    }

    public void readJson(Reader reader) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        parseFile(mapper.readValue(reader, PESDKFile.class));
    }

    public void readJson(File file) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        parseFile(mapper.readValue(file, PESDKFile.class));
    }

    /**
     * Jackson treats this String as the JSON text itself, not as a path. Use the File overload to
     * read from disk.
     */
    public void readJson(String content) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        parseFile(mapper.readValue(content, PESDKFile.class));
    }

    /**
     * The order matters. loadImageInfo supplies imageRect and imageAspect, and the transform step
     * then builds the crop state that parseLayer and parseFocus read.
     */
    private void parseFile(PESDKFile file) {
        this.file = file;
        loadImageInfo();
        parseTransformationAndOrientation();
        parseAdjustments();
        parseFilter();
        parseLayer();
        parseFocus();
    }

    /**
     * Asks the load settings to load image info first, so that the source width and height read on
     * the next lines are set.
     */
    private void loadImageInfo() {
        loadSettings = settingsList.getSettingsModel(EditorLoadSettings.class);
        loadSettings.loadImageInfo();
        imageRect = MultiRect.obtain(0, 0, loadSettings.getImageSourceWidth(), loadSettings.getImageSourceHeight());
        imageAspect = (imageRect.calculateAspect());
    }

    /**
     * Combines the orientation operation (rotation in degrees plus flips) and the transform
     * operation (rotation in radians plus crop corners) into one crop, and writes it to
     * TransformSettings. It also builds the state that later maps sprites from crop space into
     * image space.
     */
    private void parseTransformationAndOrientation() {
        PESDKFileTransformOperation transform = file.getOperation(PESDKFileTransformOperation.class);
        PESDKFileOrientationOperation orientation = file.getOperation(PESDKFileOrientationOperation.class);

        // These defaults mean no orientation operation gives no rotation and no flips.
        int orientationRotation = 0;
        boolean horizontalFlip = false;
        boolean verticalFlip = false;
        if (orientation != null) {
            orientationRotation = orientation.getOptions().getRotation();
            horizontalFlip = orientation.getOptions().getFlipHorizontally();
            verticalFlip = orientation.getOptions().getFlipVertically();
        }

        RelativeRectFast crop;
        float transformRotation = 0f;
        if (transform != null) {
            // The stored angle is in radians. Values above 180° are shifted down by one full turn,
            // for example 3π/2 → 270° → -90°.
            transformRotation = (float) Math.toDegrees(transform.getOptions().getRotation());
            if (transformRotation > 180) {
                transformRotation -= 360;
            }
            // With an orientation of 0° or 180° the stored start and end corners are used directly
            // as the relative crop rectangle.
            if (orientationRotation % 180 == 0) {
                crop = new RelativeRectFast(
                        transform.getOptions().getStart().getX(),
                        transform.getOptions().getStart().getY(),
                        transform.getOptions().getEnd().getX(),
                        transform.getOptions().getEnd().getY(),
                        imageRect.calculateAspect());
            } else {
                // With a 90° or 270° orientation the stored extents are swapped between the axes
                // around the same centre. Half the x extent times the aspect becomes the y
                // half-extent, and half the y extent divided by the aspect becomes the x
                // half-extent. For aspect 2, start (0.25,0.25) and end (0.75,0.75), this gives
                // extraX 0.125 and extraY 0.5, so the crop is (0.375, 0, 0.625, 1).
                double extraY = (transform.getOptions().getEnd().getX() - transform.getOptions().getStart().getX()) / 2 * imageAspect;
                double extraX = (transform.getOptions().getEnd().getY() - transform.getOptions().getStart().getY()) / 2 / imageAspect;
                double centerX = (transform.getOptions().getEnd().getX() + transform.getOptions().getStart().getX()) / 2;
                double centerY = (transform.getOptions().getEnd().getY() + transform.getOptions().getStart().getY()) / 2;
                crop = new RelativeRectFast(
                        centerX - extraX,
                        centerY - extraY,
                        centerX + extraX,
                        centerY + extraY,
                        imageRect.calculateAspect());
            }
        } else {
            // With no transform operation the crop is centred on the image: the full rect for an
            // even orientation, otherwise x half-extent 0.5/aspect and y half-extent 0.5*aspect.
            if (orientationRotation % 180 == 0) {
                crop = new RelativeRectFast(0, 0, 1, 1, imageRect.calculateAspect());
            } else {
                crop = new RelativeRectFast(
                        0.5 - 0.5 / imageAspect,
                        0.5 - imageAspect * 0.5,
                        0.5 + 0.5 / imageAspect,
                        0.5 + imageAspect * 0.5,
                        imageRect.calculateAspect());
            }
        }

        TransformSettings transformSettings = settingsList.getSettingsModel(TransformSettings.class);

        // Only a horizontal mirror is kept as state. Flipping both ways equals a 180° turn with no
        // flip, and a vertical flip alone equals a 180° turn plus a horizontal flip. For example,
        // rotation 90 with a vertical flip becomes 270 with a horizontal flip. The sum can pass
        // 360, which the %180 tests below still handle.
        if (horizontalFlip && verticalFlip) {
            orientationRotation += 180;
            horizontalFlip = false;
        } else if (verticalFlip) {
            orientationRotation += 180;
            horizontalFlip = true;
        }

        cropIsHorizontalFlipped = horizontalFlip;
        cropRotationValue = orientationRotation + transformRotation;

        // The crop size in pixels. The shorter side is divided by the image side it lies along
        // after orientation. Example: a 1000x500 image with a relative crop of 0.2 by 1 gives
        // 200x500 pixels, so at 0° the scale is 200/1000 = 0.2.
        double baseRectWidth = crop.width() * imageRect.width();
        double baseRectHeight = crop.height() * imageRect.height();

        if (baseRectWidth < baseRectHeight) {
            cropScaleValue = baseRectWidth / (orientationRotation % 180 == 0 ? imageRect.width() : imageRect.height());
        } else {
            cropScaleValue = baseRectHeight / (orientationRotation % 180 == 0 ? imageRect.height() : imageRect.width());
        }

        // These are written only after the flip folding above, so TransformSettings receives the
        // folded rotation and flag, not the document's raw flips.
        transformSettings.setHorizontalFlipped(horizontalFlip);
        transformSettings.setOrientationRotation(orientationRotation);
        transformSettings.setOrientationOffsetRotation(transformRotation);
        transformSettings.setRelativeCropRect(crop);

        // The crop's unit-square corners in the same order as dstPoint. When mirrored, left and
        // right are swapped, so the resulting mapping reverses x.
        float[] srcPoint;
        if (horizontalFlip) {
            srcPoint = new float[]{
                    // top right
                    1, 0,
                    // top left
                    0, 0,
                    // bottom left
                    0, 1,
                    // bottom right
                    1, 1,
            };
        } else {
            srcPoint = new float[]{
                    // top left
                    0, 0,
                    // top right
                    1, 0,
                    // bottom right
                    1, 1,
                    // bottom left
                    0, 1,
            };
        }

        // Crop corners with x scaled by the aspect, so that the rotation below keeps angles and
        // lengths true on a non-square image.
        float[] dstPoint = new float[]{
                // top left
                (float) (crop.left() * imageAspect),
                (float) crop.top(),

                // top right
                (float) (crop.right() * imageAspect),
                (float) crop.top(),

                // bottom right
                (float) (crop.right() * imageAspect),
                (float) crop.bottom(),

                // bottom left
                (float) (crop.left() * imageAspect),
                (float) crop.bottom(),
        };

        // Rotates the corners by the negative total rotation around the crop centre, also in
        // aspect-scaled space, so they land where the rotated crop sits on the unrotated image.
        cropToImageCordMatrix.reset();
        cropToImageCordMatrix.setRotate(-orientationRotation - transformRotation, (float) (crop.centerX() * imageAspect), (float) crop.centerY());
        cropToImageCordMatrix.mapPoints(dstPoint);

        // Only the even indices hold x values, so only they are scaled back from aspect space to
        // relative image units.
        dstPoint[0] /= imageAspect;
        dstPoint[2] /= imageAspect;
        dstPoint[4] /= imageAspect;
        dstPoint[6] /= imageAspect;

        // Four point pairs define the full mapping from crop unit coordinates to image-relative
        // coordinates. For example, (0.5,0.5) lands on the crop centre, and with a mirror, crop x
        // 0 lands on the crop's right edge.
        cropToImageCordMatrix.reset();
        cropToImageCordMatrix.setPolyToPoly(srcPoint, 0, dstPoint, 0, 4);

        // When mirrored the sign is negated, which is what toImageDegrees expects in its flipped
        // branch.
        cropRotationValue = orientationRotation + transformRotation;
        cropRotationValue = horizontalFlip ? -cropRotationValue : cropRotationValue;
    }

    /**
     * Converts a sprite angle in radians, relative to the crop, into degrees relative to the
     * image. Example: total crop rotation 90° with no mirror, and a sprite at π/2, gives 90 - 90 =
     * 0°. With a mirror, cropRotationValue is -90 and the same sprite gives -90 + -90 = -180°.
     */
    private double toImageDegrees(double degree) {
        double imageDegrees;
        if (cropIsHorizontalFlipped) {
            imageDegrees = -Math.toDegrees(degree);
            imageDegrees += cropRotationValue;
        } else {
            imageDegrees = Math.toDegrees(degree);
            imageDegrees -= cropRotationValue;
        }
        return imageDegrees;
    }

    /**
     * Each adjustment in the document is optional. A null value leaves the current
     * ColorAdjustmentSettings value unchanged, and the values present are mapped one by one.
     */
    private void parseAdjustments() {
        try {
            PESDKFileAdjustmentsOperation operation = file.getOperation(PESDKFileAdjustmentsOperation.class);

            if (operation == null) {
                return;
            }
            PESDKFileAdjustmentsOptions options = operation.getOptions();
            if (options == null) {
                return;
            }

            ColorAdjustmentSettings colorAdjustmentSettings = settingsList.getSettingsModel(ColorAdjustmentSettings.class);

            if (options.getGamma() != null) {
                float gammaSetting = options.getGamma();
                // A positive gamma is kept and a negative one is halved, then 1 is added. For
                // example, 0.5 becomes 1.5 and -0.4 becomes 0.8.
                float imgLyGamma = gammaSetting > 0 ? gammaSetting : gammaSetting * 0.5f;
                colorAdjustmentSettings.setGamma(1f + imgLyGamma);
            }

            if (options.getWhites() != null) {
                colorAdjustmentSettings.setWhites(options.getWhites());
            }

            if (options.getBlacks() != null) {
                colorAdjustmentSettings.setBlacks(options.getBlacks());
            }

            if (options.getTemperature() != null) {
                colorAdjustmentSettings.setTemperature(options.getTemperature());
            }

            if (options.getClarity() != null) {
                colorAdjustmentSettings.setClarity(options.getClarity());
            }

            if (options.getShadows() != null) {
                // Shadows are doubled, for example 0.3 becomes 0.6.
                colorAdjustmentSettings.setShadow(options.getShadows() * 2f);
            }

            if (options.getContrast() != null) {
                float contrast = options.getContrast();
                // A positive contrast is doubled and a negative one is kept, so 0.25 becomes 0.5
                // while -0.25 stays -0.25. Sticker adjustments use the same mapping.
                contrast = contrast > 0 ? contrast * 2f : contrast;
                colorAdjustmentSettings.setContrast(contrast);
            }

            if (options.getExposure() != null) {
                colorAdjustmentSettings.setExposure(options.getExposure());
            }

            if (options.getHighlights() != null) {
                colorAdjustmentSettings.setHighlight(options.getHighlights());
            }

            if (options.getSaturation() != null) {
                colorAdjustmentSettings.setSaturation(options.getSaturation());
            }
            if (options.getBrightness() != null) {
                colorAdjustmentSettings.setBrightness(options.getBrightness());
            }
        } catch (NoClassDefFoundError err) {
            // Values set before the error was thrown stay set. Only the remaining adjustments in
            // this step are skipped.
            err.printStackTrace();
            // Do nothing because there are no classes in SDK.
        }
    }

    private void parseFilter() {
        try {
            PESDKFileFilterOperation operation = file.getOperation(PESDKFileFilterOperation.class);
            if (operation == null) {
                return;
            }
            PESDKFileFilterOptions options = operation.getOptions();
            if (options == null) {
                return;
            }

            String filterName = options.getIdentifier();
            // An identifier that is not in the filter asset map yields null. The current filter is
            // then kept, but the intensity below is still written.
            FilterAsset filterAsset = (FilterAsset) config.getAssetMap(FilterAsset.class).get(filterName);

            FilterSettings filterSettings = settingsList.getSettingsModel(FilterSettings.class);
            if (filterAsset != null) {
                filterSettings.setFilter(filterAsset);
            }

            filterSettings.setIntensity(options.getIntensity());

        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            // Do nothing because there are no classes in SDK.
        }
    }

    /**
     * Converts sprites in document order and adds each resulting layer in that order. Null sprites
     * and sprites whose reader returns null add nothing.
     */
    private void parseLayer() {
        try {
            PESDKFileSpriteOperation operation = file.getOperation(PESDKFileSpriteOperation.class);
            if (operation == null) {
                return;
            }
            PESDKFileSpriteOptions options = operation.getOptions();
            if (options == null) {
                return;
            }

            LayerListSettings list = settingsList.getSettingsModel(LayerListSettings.class);

            LayerSettings layerSettings;
            for (PESDKFileSprite sprite : options.getSprites()) {
                if (sprite == null) {
                    continue;
                }

                layerSettings = null;
                // Dispatches on the sprite's declared kind and casts its value to the matching
                // sprite type. A kind without a case leaves layerSettings null, so nothing is
                // added.
                switch (sprite.oneOf()) {

                    case TEXT: {
                        layerSettings = readTextSprite((PESDKFileTextSprite) sprite.getValue());
                        break;
                    }
                    case BRUSH: {
                        // The brush, frame and overlay readers return the shared settings models
                        // from settingsList, not new objects. Repeated sprites of those kinds
                        // therefore hand addLayer the same object again.
                        layerSettings = readBrushSprite((PESDKFileBrushSprite) sprite.getValue());
                        break;
                    }
                    case FRAME: {
                        layerSettings = readFrameSprite((PESDKFileFrameSprite) sprite.getValue());
                        break;
                    }
                    case OVERLAY: {
                        layerSettings = readOverlaySprite((PESDKFileOverlaySprite) sprite.getValue());
                        break;
                    }
                    case STICKER: {
                        layerSettings = readStickerSprite((PESDKFileStickerSprite) sprite.getValue());
                        break;
                    }
                    case TEXT_DESIGN: {
                        layerSettings = readTextDesignSprite((PESDKFileTextDesignSprite) sprite.getValue());
                        break;
                    }
                }
                if (layerSettings != null) {
                    list.addLayer(layerSettings);
                }
            }
        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            // Do nothing because there are no classes in SDK.
        }
    }

    /**
     * Only the single focus kind selected by oneOf is applied. Every branch writes into the one
     * shared FocusSettings model.
     */
    private void parseFocus() {
        try {
            PESDKFileFocusOperation operation = file.getOperation(PESDKFileFocusOperation.class);
            if (operation == null) {
                return;
            }
            PESDKFileFocusOptions options = operation.getOptions();
            if (options == null) {
                return;
            }

            switch (options.oneOf()) {

                case MIRRORED: {
                    parseMirroredFocus((PESDKFileMirroredFocus) options.getValue());
                    break;
                }
                case RADIAL: {
                    parseRadialFocus((PESDKFileRadialFocus) options.getValue());
                    break;
                }
                case LINEAR: {
                    parseLinearFocus((PESDKFileLinearFocus) options.getValue());
                    break;
                }
                case GAUSSIAN: {
                    parseGaussianFocus((PESDKFileGaussianFocus) options.getValue());
                }
            }
        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            // Do nothing because there are no classes in SDK.
        }
    }

    @Nullable
    private LayerSettings readTextSprite(PESDKFileTextSprite textSprite) {
        try {
            PESDKFileTextSpriteOptions options = textSprite.getOptions();
            if (options == null) {
                return null;
            }

            // A font identifier that is not in the asset map gives a null fontAsset, which is
            // passed on to the config as is.
            FontAsset fontAsset = (FontAsset) config.getAssetMap(FontAsset.class).get(options.getFontIdentifier());

            TextStickerConfig textStickerConfig = new TextStickerConfig(
                    options.getText(),
                    options.getAlignment().getValue(),
                    fontAsset,
                    options.getColor().getRgba().getValue(),
                    options.getBackgroundColor().getRgba().getValue()
            );

            TextLayerSettings textSettings = new TextLayerSettings(textStickerConfig);
            float[] pos = options.getPosition().getValue();
            // mapPoints writes the image-relative coordinates back into pos, which then supplies
            // the layer position.
            cropToImageCordMatrix.mapPoints(pos);
            // Font size and maximum width are scaled by the crop scale. For example, a font size
            // of 40 in a crop with scale 0.5 becomes 20.
            textSettings.setPosition(
                    pos[X],
                    pos[Y],
                    (float) toImageDegrees(options.getRotation()),
                    options.getFontSize() * cropScaleValue,
                    options.getMaxWidth() * cropScaleValue
            );

            // A missing flag counts as false. It is XORed with the crop mirror, so a sprite
            // mirrored inside a mirrored crop ends up unmirrored on the image.
            Boolean horizontalFlip = options.getFlipHorizontally();
            horizontalFlip = horizontalFlip != null && horizontalFlip;
            horizontalFlip = cropIsHorizontalFlipped ^ horizontalFlip;
            if (horizontalFlip) {
                textSettings.flipHorizontal();
            }

            // The vertical flag is applied without combining, because the crop keeps no vertical
            // flip after orientation folding.
            Boolean verticalFlip = options.getFlipVertically();
            if (verticalFlip != null && verticalFlip) {
                textSettings.flipVertical();
            }

            return textSettings;
        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            // Do nothing because there are no classes in SDK.
        }
        return null;
    }

    @Nullable
    private LayerSettings readFrameSprite(PESDKFileFrameSprite frameSprite) {
        try {
            PESDKFileFrameSpriteOptions options = frameSprite.getOptions();
            if (options == null) {
                return null;
            }

            // Frames write straight into the shared FrameSettings instead of a new layer object.
            FrameSettings frameSettings = settingsList.getSettingsModel(FrameSettings.class);

            FrameAsset frameAsset = (FrameAsset) config.getAssetMap(FrameAsset.class).get(options.getIdentifier());

            // An unknown identifier returns null before any frame setting is touched. Size and
            // alpha are each applied only when present.
            if (frameAsset != null) {
                frameSettings.setFrameConfig(frameAsset);
            } else {
                return null;
            }

            if (options.getSize() != null) {
                frameSettings.setFrameScale(options.getSize());
            }

            if (options.getAlpha() != null) {
                frameSettings.setFrameOpacity(options.getAlpha());
            }

            return frameSettings;

        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            // Do nothing because there are no classes in SDK.
        }
        return null;
    }

    @Nullable
    private LayerSettings readStickerSprite(PESDKFileStickerSprite stickerSprite) {
        try {
            PESDKFileStickerSpriteOptions options = stickerSprite.getOptions();
            if (options == null) {
                return null;
            }

            // An unknown sticker identifier produces no layer.
            ImageStickerAsset imageStickerAsset = (ImageStickerAsset) config.getAssetMap(ImageStickerAsset.class).get(options.getIdentifier());
            if (imageStickerAsset == null) {
                return null;
            }

            ImageStickerLayerSettings imageStickerSettings = new ImageStickerLayerSettings(imageStickerAsset);
            float[] pos = options.getPosition().getValue();
            cropToImageCordMatrix.mapPoints(pos);
            // The larger of the sticker's two dimensions, scaled by the crop scale, sets the layer
            // size.
            imageStickerSettings.setPosition(
                    pos[X],
                    pos[Y],
                    (float) toImageDegrees(options.getRotation()),
                    options.getDimensions().getMax() * cropScaleValue
            );

            PESDKFileAdjustments adjustments = options.getAdjustments();
            if (adjustments != null) {
                // Contrast uses the same positive-doubling mapping as the global adjustments.
                // Brightness and saturation are copied unchanged.
                imageStickerSettings.setContrast((float) (adjustments.getContrast() > 0 ? adjustments.getContrast() * 2 : adjustments.getContrast()));
                imageStickerSettings.setBrightness((float) adjustments.getBrightness());
                imageStickerSettings.setSaturation((float) adjustments.getSaturation());
            }

            Boolean horizontalFlip = options.getFlipHorizontally();
            horizontalFlip = horizontalFlip != null && horizontalFlip;
            horizontalFlip = cropIsHorizontalFlipped ^ horizontalFlip;
            if (horizontalFlip) {
                imageStickerSettings.flipHorizontal();
            }

            Boolean verticalFlip = options.getFlipVertically();
            if (verticalFlip != null && verticalFlip) {
                imageStickerSettings.flipVertical();
            }

            if (options.getAlpha() != null) {
                imageStickerSettings.setOpacity(options.getAlpha());
            }

            // The tint colour is applied as ink for stickers whose asset option mode is
            // INK_STICKER, and as tint for all other modes.
            if (options.getTintColor() != null) {
                int tintColor = options.getTintColor().getRgba().getValue();
                if (imageStickerAsset.getOptionMode() == ImageStickerAsset.OPTION_MODE.INK_STICKER) {
                    imageStickerSettings.setStickerInk(tintColor);
                } else {
                    imageStickerSettings.setStickerTint(tintColor);
                }
            }

            return imageStickerSettings;
        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            // Do nothing because there are no classes in SDK.
        }
        return null;
    }

    @Nullable
    private LayerSettings readTextDesignSprite(PESDKFileTextDesignSprite textDesignSprite) {
        try {
            PESDKFileTextDesignSpriteOptions options = textDesignSprite.getOptions();
            if (options == null) {
                return null;
            }

            // An unknown text design identifier produces no layer.
            TextDesign textDesignAsset = (TextDesign) config.getAssetMap(TextDesign.class).get(options.getIdentifier());
            if (textDesignAsset == null) {
                return null;
            }

            TextDesignLayerSettings textDesignSettings = new TextDesignLayerSettings(textDesignAsset);
            float[] pos = options.getPosition().getValue();
            cropToImageCordMatrix.mapPoints(pos);
            // Only a width is given, and it is scaled by the crop scale like the other sprite
            // sizes.
            textDesignSettings.setPosition(
                    pos[X],
                    pos[Y],
                    (float) toImageDegrees(options.getRotation()),
                    options.getWidth() * cropScaleValue
            );

            Boolean horizontalFlip = options.getFlipHorizontally();
            horizontalFlip = horizontalFlip != null && horizontalFlip;
            horizontalFlip = cropIsHorizontalFlipped ^ horizontalFlip;
            if (horizontalFlip) {
                textDesignSettings.flipHorizontal();
            }

            Boolean verticalFlip = options.getFlipVertically();
            if (verticalFlip != null && verticalFlip) {
                textDesignSettings.flipVertical();
            }

            // Inverted, text, seed and colour are copied from the document without conversion.
            textDesignSettings.setInverted(options.getInverted());
            textDesignSettings.setText(options.getText());
            textDesignSettings.setSeed(options.getSeed());
            textDesignSettings.setColor(options.getColor().getRgba().getValue());

            if (options.getPadding() != null) {
                textDesignSettings.setPaddingRelativeToImageSmallerSide(options.getPadding());
            } else {
                // No padding in the file: the design keeps its own default padding.
                textDesignSettings.setPaddingRelativeToImageSmallerSide(textDesignSettings.getPaddingRelativeToImageSmallerSide());
            }

            return textDesignSettings;
        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            // Do nothing because there are no classes in SDK.
        }
        return null;
    }

    /**
     * Places a mirrored focus band. The centre is the midpoint of the mapped start and end points,
     * and the angle comes from the aspect-corrected direction between them.
     */
    private void parseMirroredFocus(PESDKFileMirroredFocus mirroredFocus) {
        try {
            PESDKFileMirroredFocusOptions options = mirroredFocus.getOptions();
            if (options == null) {
                return;
            }
            float[] start = options.getStart().getValue();
            float[] end = options.getEnd().getValue();
            cropToImageCordMatrix.mapPoints(start);
            cropToImageCordMatrix.mapPoints(end);

            // Only the angle uses aspect-corrected x values; the points themselves stay relative.
            double deltaX = end[X] * imageAspect - start[X] * imageAspect;

            float angle = (float) (Math.toDegrees(Math.atan2(end[Y] - start[Y], deltaX)));

            // The outer extent is the band size plus the gradient size. Both extents are then
            // scaled by the crop scale.
            double fullSize = (double) options.getSize();
            fullSize += (double) options.getGradientSize();

            FocusSettings focusSettings = settingsList.getSettingsModel(FocusSettings.class);
            focusSettings.setFocusMode(FocusSettings.MODE.MIRRORED);
            // Blur radius times 20, times the crop scale. For example, blur 0.5 at scale 1 gives
            // intensity 10.
            focusSettings.setIntensity((float) (options.getBlurRadius() * 20 * cropScaleValue));
            focusSettings.setFocusPosition(
                    (start[X] + end[X]) / 2,
                    (start[Y] + end[Y]) / 2,
                    angle,
                    options.getSize() * cropScaleValue,
                    fullSize * cropScaleValue
            );

        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            //Do nothing because there are no classes in SDK.
        }
    }

    /**
     * Places a radial focus centred at the mapped start point. The inner radius is the
     * aspect-corrected distance from start to end.
     */
    private void parseRadialFocus(PESDKFileRadialFocus radialFocus) {
        try {
            PESDKFileRadialFocusOptions options = radialFocus.getOptions();
            if (options == null) {
                return;
            }

            float[] start = options.getStart().getValue();
            float[] end = options.getEnd().getValue();

            cropToImageCordMatrix.mapPoints(start);
            cropToImageCordMatrix.mapPoints(end);

            double deltaX = end[X] * imageAspect - start[X] * imageAspect;
            double deltaY = end[Y] - start[Y];

            float angle = (float) (Math.toDegrees(Math.atan2(deltaY, deltaX)));

            // Example: deltaX 0.3 and deltaY 0.4 give an inner radius of 0.5 and an angle of about
            // 53.13°. A gradient radius of 0.1 makes the outer radius 0.6, and both are then
            // multiplied by the crop scale.
            double fullRadius = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
            double innerRad = fullRadius;
            fullRadius += (float) options.getGradientRadius();

            FocusSettings focusSettings = settingsList.getSettingsModel(FocusSettings.class);
            focusSettings.setFocusMode(FocusSettings.MODE.RADIAL);
            // Blur radius times 20. For example, 0.5 gives 10.
            focusSettings.setIntensity(options.getBlurRadius() * 20f);
            focusSettings.setFocusPosition(
                    start[X],
                    start[Y],
                    angle,
                    innerRad * cropScaleValue,
                    fullRadius * cropScaleValue
            );
        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            //Do nothing because there are no classes in SDK.
        }
    }

    /**
     * Places a linear focus anchored at the mapped start point. Its extents come from the
     * aspect-corrected start-to-end distance.
     */
    private void parseLinearFocus(PESDKFileLinearFocus linearFocus) {
        try {
            PESDKFileLinearFocusOptions options = linearFocus.getOptions();
            if (options == null) {
                return;
            }

            float[] start = options.getStart().getValue();
            float[] end = options.getEnd().getValue();
            cropToImageCordMatrix.mapPoints(start);
            cropToImageCordMatrix.mapPoints(end);

            double deltaX = end[X] * imageAspect - start[X] * imageAspect;
            double deltaY = end[Y] - start[Y];

            // The angle is the start-to-end direction plus 90°. For example, deltaX 0 and deltaY
            // 0.2 give atan2 = 90°, so the angle is 180°.
            float angle = (float) (Math.toDegrees(Math.atan2(deltaY, deltaX)) + 90.0);

            // Half the length becomes the inner extent and the full length the outer one, so a
            // length of 0.2 gives 0.1 and 0.2 before crop scaling.
            double fullLength = Math.sqrt(deltaX * deltaX + deltaY * deltaY);

            FocusSettings focusSettings = settingsList.getSettingsModel(FocusSettings.class);
            focusSettings.setFocusMode(FocusSettings.MODE.LINEAR);
            focusSettings.setIntensity((float) (options.getBlurRadius() * 20 * cropScaleValue));
            focusSettings.setFocusPosition(
                    start[X],
                    start[Y],
                    angle,
                    (fullLength / 2) * cropScaleValue,
                    fullLength * cropScaleValue
            );
        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            //Do nothing because there are no classes in SDK.
        }
    }

    /**
     * Gaussian focus has no geometry, so only the mode and the intensity (blur radius times 20)
     * are set.
     */
    private void parseGaussianFocus(PESDKFileGaussianFocus gaussianFocus) {
        try {
            PESDKFileGaussianFocusOptions options = gaussianFocus.getOptions();
            if (options == null) {
                return;
            }
            FocusSettings focusSettings = settingsList.getSettingsModel(FocusSettings.class);
            focusSettings.setFocusMode(FocusSettings.MODE.GAUSSIAN);
            focusSettings.setIntensity(options.getBlurRadius() * 20f);
        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            //Do nothing because there are no classes in SDK.
        }
    }

    @Nullable
    private LayerSettings readOverlaySprite(PESDKFileOverlaySprite sprite) {
        try {
            PESDKFileOverlaySpriteOptions options = sprite.getOptions();
            if (options == null) {
                return null;
            }

            // Overlays write into the shared OverlaySettings model.
            OverlaySettings overlaySettings = settingsList.getSettingsModel(OverlaySettings.class);

            // Intensity and blend mode are applied before the overlay asset lookup. An unknown
            // overlay identifier therefore still leaves them changed, even though the method
            // returns null.
            if (options.getIntensity() != null) {
                overlaySettings.setIntensity(options.getIntensity());
            }

            // The blend mode is found by the string form of the document's blend mode value. If no
            // asset matches, the current blend mode stays.
            BlendModeAsset blendModeAsset = (BlendModeAsset) config.getAssetMap(BlendModeAsset.class).get(options.getBlendMode().toString());
            if (blendModeAsset != null) {
                overlaySettings.setBlendMode(blendModeAsset.getBlendMode());
            }

            OverlayAsset overlayAsset = (OverlayAsset) config.getAssetMap(OverlayAsset.class).get(options.getIdentifier());
            if (overlayAsset != null) {
                overlaySettings.setOverlayAsset(overlayAsset);
            } else {
                return null;
            }

            return overlaySettings;
        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            // Do nothing because there are no classes in SDK.
        }

        return null;
    }

    /**
     * Appends every path in the document to the shared painting as a new chunk, then returns the
     * shared BrushSettings.
     */
    @Nullable
    private LayerSettings readBrushSprite(PESDKFileBrushSprite sprite) {
        try {
            PESDKFileBrushOptions options = sprite.getOptions();
            if (options == null) {
                return null;
            }

            BrushSettings brushSettings = settingsList.getSettingsModel(BrushSettings.class);
            // The chunk list is locked for the whole batch of additions and unlocked once all
            // paths are added.
            Painting.PaintingChunkList paintingChunkList = brushSettings.getPainting().getPaintChunks();
            paintingChunkList.lock();

            List<PESDKFilePath> paths = options.getPaths();

            for (int i = 0; i < paths.size(); i++) {
                PESDKFilePath path = paths.get(i);
                // Flattens the path into an interleaved x,y array, so n points take 2n floats and
                // the array can be mapped in one call.
                List<PESDKFileVector> points = paths.get(i).getPoints();
                float[] point = new float[points.size() * 2];
                int p = 0;
                for (int j = 0; j < points.size(); j++) {
                    PESDKFileVector v = points.get(j);
                    point[p++] = v.getX().floatValue();
                    point[p++] = v.getY().floatValue();
                }
                // Converts every point of the path from crop space into image space, in place.
                cropToImageCordMatrix.mapPoints(point);

                PESDKFileBrushFace brushFace = path.getBrush();
                // The brush size is scaled by the crop scale and halved. For example, size 20 at
                // scale 0.5 gives 5. Hardness and colour are copied unchanged.
                PaintChunk brush = new PaintChunk(
                        new Brush(
                                brushFace.getSize() * cropScaleValue * 0.5,
                                brushFace.getHardness(),
                                brushFace.getColor().getRgba().getValue())
                        , point
                );
                paintingChunkList.add(brush);
            }

            paintingChunkList.unlock();

            return brushSettings;
        } catch (NoClassDefFoundError err) {
            err.printStackTrace();
            // Do nothing because there are no classes in SDK.
        }
        return null;
    }

}
