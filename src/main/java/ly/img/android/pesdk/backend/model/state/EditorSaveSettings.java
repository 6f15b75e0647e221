/*
 * Holds export options (JPEG quality, export format, output location, save policy, EXIF mode) and
 * runs the export. saveImage first fixes the output path. It then obtains a StateHandler, building
 * one with the image header loaded when the settings are detached, and binds the operation classes
 * named in a resource array to an Operator. On the Operator's result it posts the source and
 * output URIs to the callback on the main thread. The file extension comes from
 * determinedExportFormat, which in auto mode (format 0) follows the source format read by
 * EditorLoadSettings, so that read must run first.
 */
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.annotation.WorkerThread;

import java.io.File;

import ly.img.android.R;
import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.decoder.ImageFileFormat;
import ly.img.android.pesdk.backend.exif.modes.ExifMode;
import ly.img.android.pesdk.backend.exif.modes.ExifModeCopyAll;
import ly.img.android.pesdk.backend.model.chunk.SourceRequestAnswerI;
import ly.img.android.pesdk.backend.model.constant.Directory;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.export.Operation;
import ly.img.android.pesdk.backend.operator.export.Operator;
import ly.img.android.pesdk.utils.ResourceUtils;
import ly.img.android.pesdk.utils.ThreadUtils;

@SuppressWarnings("WeakerAccess")
public class EditorSaveSettings extends Settings<EditorSaveSettings.Event> {
    private int jpegQuality = 80;
    private SavePolicy savePolicy = SavePolicy.RETURN_ALWAYS_ONLY_OUTPUT;
    /**
     * 1 means JPEG, 2 means PNG, and 0 means auto from the source format.
     */
    private int exportFormat = 1;
    /**
     * Cached result of determinedExportFormat; 0 means not yet decided, and it is not parceled.
     */
    private int determinedExportFormat = 0;
    /**
     * A set outputFilePath wins over folder and prefix; the setters below clear whichever fields
     * would conflict.
     */
    private String outputFolderPath = null;
    private String filePrefix = null;
    private String outputFilePath = null;
    private boolean alwaysUseImgLyEncoder = false;

    private ExifMode exifMode = null;

    public EditorSaveSettings() {
        super(Event.class);
        exifMode = new ExifModeCopyAll();
    }

    /**
     * Builds and caches a path without extension, so repeated calls return the same name until a
     * path setter clears it. It then creates the directory and appends the extension for the
     * export format. E.g. with no folder and no prefix it uses the public DCIM folder plus "/img_"
     * and the current time in milliseconds.
     */
    public String generateOutputFilePath() {
        if (outputFilePath == null) {
            // Once frozen, a path must already be cached; building a new one here throws.
            if (isFrozen()) {
                throw new RuntimeException("Frozen settings has no output file path. Please contact the PhotoEditorSDK Support.");
            }
            File outputPath;
            String basePath = outputFolderPath;
            if (basePath == null) {
                outputPath = Environment.getExternalStoragePublicDirectory(Directory.DCIM.dir);
                basePath = outputPath.getAbsolutePath();
            }

            String saveName = filePrefix;
            if (saveName == null) {
                saveName = "img_";
            }

            outputPath = new File(basePath);
            if (!outputPath.exists()) {
                //noinspection ResultOfMethodCallIgnored
                outputPath.mkdirs();
            }
            outputFilePath = outputPath.getAbsolutePath() + "/" + saveName + System.currentTimeMillis();
        } else {
            // A caller-given path must contain "/", since its parent folder is cut off at the last
            // slash; only that folder is created.
            String name = outputFilePath.substring(outputFilePath.lastIndexOf("/") + 1);
            File outputPath = new File(outputFilePath.substring(0, outputFilePath.length() - name.length() - 1));
            if (!outputPath.exists()) {
                //noinspection ResultOfMethodCallIgnored
                outputPath.mkdirs();
            }
        }

        return addExportFileExtension(outputFilePath);
    }

    /**
     * Maps format 1 to jpg and 2 to png, and throws for any other value; it rebuilds the path from
     * the outputFilePath field that generateOutputFilePath has just set.
     */
    private String addExportFileExtension(String filePath) {
        String extension;
        switch (determinedExportFormat()) {
            case 1:
                extension = "jpg";
                break;
            case 2:
                extension = "png";
                break;
            default:
                throw new RuntimeException("Can not determined auto export format");
        }

        String name = outputFilePath.substring(outputFilePath.lastIndexOf("/") + 1);
        File outputPath = new File(outputFilePath.substring(0, outputFilePath.length() - name.length() - 1));

        // Search if there is already an file type extension.
        String baseName = name;
        int dotIndex = name.lastIndexOf(".");
        // A dot counts as an extension only within the last five characters and past index 1. E.g.
        // "photo.jpeg" (dot at 5, length 10) becomes "photo.png", while "shot.final" (dot at 4,
        // length 10) becomes "shot.final.jpg".
        if (name.length() - dotIndex > 5) {
            dotIndex = -1;
        }

        if (dotIndex > 1) {
            baseName = name.substring(0, dotIndex);
        }

        return outputPath.getAbsolutePath() + "/" + baseName + "." + extension;
    }

    public EditorSaveSettings setExifMode(@NonNull ExifMode exifMode) {
        this.exifMode = exifMode;
        return this;
    }

    public int getExportFormat() {
        return exportFormat;
    }

    /**
     * Returns the cached format if set. Otherwise it returns exportFormat when nonzero, without
     * caching. Otherwise it maps the loaded source format (PNG and GIF give 2, anything else 1)
     * and caches the result. Before the header is read, the source format is the JPEG default,
     * giving 1.
     */
    @WorkerThread
    public int determinedExportFormat() {
        int format = determinedExportFormat;
        if (format == 0) {
            if (exportFormat != 0) {
                return exportFormat;
            }

            EditorLoadSettings loadSettings = getSettingsModel(EditorLoadSettings.class);
            ImageFileFormat fileFormat = loadSettings.getImageFileFormat();

            switch (fileFormat) {
                case JPEG:
                default:
                    format = 1;
                    break;
                case PNG:
                case GIF:
                    format = 2;
                    break;
            }
        }
        determinedExportFormat = format;
        return format;
    }

    /**
     * Because both fields are set, passing 0 also clears the cache and re-enables auto detection.
     */
    public EditorSaveSettings setExportFormat(int format) {
        exportFormat = format;
        determinedExportFormat = format;
        return this;
    }

    public ExifMode getExifMode() {
        return exifMode;
    }

    /**
     * Clears folder and prefix, so this exact path, plus the export extension, is used.
     */
    public EditorSaveSettings setOutputFilePath(@NonNull String outputFilePath) {
        filePrefix = null;
        this.outputFilePath = outputFilePath;
        outputFolderPath = null;
        notifyPropertyChanged(Event.OUTPUT_PATH);
        return this;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    /**
     * Quality is meant to be 0 to 100; the one-argument overload below resets the encoder flag to
     * false.
     */
    public EditorSaveSettings setJpegQuality(@IntRange(from = 0, to = 100) int jpegQuality, boolean alwaysUseImgLyEncoder) {
        this.jpegQuality = jpegQuality;
        this.alwaysUseImgLyEncoder = alwaysUseImgLyEncoder;
        notifyPropertyChanged(Event.JPEG_QUALITY);
        return this;
    }

    public EditorSaveSettings setJpegQuality(@IntRange(from = 0, to = 100) int jpegQuality) {
        setJpegQuality(jpegQuality, false);
        return this;
    }

    public EditorSaveSettings setSavePolicy(SavePolicy savePolicy) {
        this.savePolicy = savePolicy;
        return this;
    }

    public void saveImage(final EditorSaveSettings.OnImageSaved callback) {
        saveImage(callback, null);
    }

    /**
     * Calls generateOutputFilePath first, so the name is cached and its folder exists before
     * rendering.
     */
    public void saveImage(final EditorSaveSettings.OnImageSaved callback, ProgressState.OnImageSaveProgress progressCallback) {
        generateOutputFilePath();

        StateHandler currentStateHandler = getSettingsHandler();
        // Detached settings get a fresh StateHandler built from the holder, which must then be a
        // SettingsList. The header is read synchronously and a 1000x1000 preview size is set
        // before the export.
        if (currentStateHandler == null) {
            SettingsList settingsList = (SettingsList) getSettingsHolder();
            currentStateHandler = new StateHandler(settingsList);
            EditorLoadSettings loadSettings = currentStateHandler.getStateModel(EditorLoadSettings.class);
            loadSettings.loadImageInfo();

            EditorShowState showState = currentStateHandler.getStateModel(EditorShowState.class);
            showState.setPreviewSize(0, 0, 1000, 1000);
        }
        final StateHandler stateHandler = currentStateHandler;
        Operator exportOperator = new Operator(stateHandler, false);

        exportOperator.bindOperation(getExportOperatorClasses());

        if (progressCallback != null) {
            stateHandler.getStateModel(ProgressState.class).setOnImageSaveProgressCallback(progressCallback);
        }

        exportOperator.renderResult(new Operator.Callback() {
            @Override
            public void onOperatorResult(Operator operator, SourceRequestAnswerI answer) {
                // Both settings are read from the operator's state handler, which may be the one
                // built above.
                final StateHandler stateHandler1 = operator.getStateHandler();

                EditorLoadSettings loadSettings = stateHandler1.getStateModel(EditorLoadSettings.class);
                EditorSaveSettings saveSettings = stateHandler1.getStateModel(EditorSaveSettings.class);

                final Uri inputPath = loadSettings.getImageSource();
                final Uri outputPath = Uri.fromFile(new File(saveSettings.generateOutputFilePath()));

                // Hands the result to the callback on the main thread after rendering finishes.
                ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                    @Override
                    public void run() {
                        callback.imageSaved(stateHandler1, inputPath, outputPath);
                    }
                });
            }
        });
    }

    /**
     * Subclasses may override this to supply a different operation stack.
     */
    protected Class<? extends Operation>[] getExportOperatorClasses() {
        return ResourceUtils.recursiveClassArrayLoad(R.array.imgly_operator_stack, Operation.class);
    }

    public boolean isAlwaysUseImgLyEncoder() {
        return alwaysUseImgLyEncoder;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

    /**
     * When the source is delete-protected, the two RETURN policies are swapped for their KEEP
     * counterparts. The swap is stored, so it persists even if protection later changes; other
     * policies pass through unchanged.
     */
    public SavePolicy getSavePolicy() {
        if (getStateModel(EditorLoadSettings.class).isDeleteProtectedSource()) {
            switch (savePolicy) {
                case RETURN_ALWAYS_ONLY_OUTPUT:
                    savePolicy = SavePolicy.KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT;
                    break;
                case RETURN_SOURCE_OR_CREATE_OUTPUT_IF_NECESSARY:
                    savePolicy = SavePolicy.KEEP_SOURCE_AND_CREATE_OUTPUT_IF_NECESSARY;
                    break;
            }
        }
        return savePolicy;
    }

    @NonNull
    public EditorSaveSettings setExportDir(String baseFolder) {
        // Clearing the cached path makes the next generateOutputFilePath build a fresh timestamped
        // name in this folder.
        outputFilePath =  null;
        outputFolderPath = baseFolder;
        notifyPropertyChanged(Event.OUTPUT_PATH);
        return this;
    }

    @NonNull
    public EditorSaveSettings setExportDir(@NonNull Directory.EnvironmentDir environmentDir, @NonNull String subFolder) {
        // Resolved under the public external storage directory for the given environment folder.
        File baseDir = Environment.getExternalStoragePublicDirectory(environmentDir.dir);
        File baseFolder = new File(baseDir, subFolder);

        outputFilePath =  null;
        outputFolderPath = baseFolder.getAbsolutePath();
        notifyPropertyChanged(Event.OUTPUT_PATH);
        return this;
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public EditorSaveSettings setExportDir(@NonNull Directory.EnvironmentDirApi19 environmentDir, @NonNull String subFolder) {
        return setExportDir((Directory.EnvironmentDir) environmentDir, subFolder);
    }

    public EditorSaveSettings setExportPrefix(String prefix) {
        this.filePrefix = prefix;
        // The folder is kept; only the cached name is dropped.
        outputFilePath =  null;
        notifyPropertyChanged(Event.OUTPUT_PATH);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.jpegQuality);
        // A null policy is written as -1; writing the ordinal ties the parcel to the SavePolicy
        // declaration order.
        dest.writeInt(this.savePolicy == null ? -1 : this.savePolicy.ordinal());
        dest.writeInt(this.exportFormat);
        dest.writeString(this.outputFolderPath);
        dest.writeString(this.filePrefix);
        dest.writeString(this.outputFilePath);
        dest.writeParcelable(this.exifMode, flags);
        dest.writeByte(this.alwaysUseImgLyEncoder ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the write order, including the policy int before exportFormat;
     * determinedExportFormat starts at 0 and is recomputed when needed.
     */
    protected EditorSaveSettings(Parcel in) {
        super(in);
        this.jpegQuality = in.readInt();
        int tmpSavePolicy = in.readInt();
        this.exportFormat = in.readInt();
        this.savePolicy = tmpSavePolicy == -1 ? null : SavePolicy.values()[tmpSavePolicy];
        this.outputFolderPath = in.readString();
        this.filePrefix = in.readString();
        this.outputFilePath = in.readString();
        this.exifMode = in.readParcelable(ExifMode.class.getClassLoader());
        this.alwaysUseImgLyEncoder = in.readByte() != 0;
    }

    /**
     * Switches on the stored field rather than getSavePolicy, so a null policy restored from a
     * parcel throws NullPointerException. The IF_NECESSARY policies export when any of the
     * transform, filter, focus, color adjustment or layer list models holds non-default values.
     */
    public boolean isExportNecessary() {
        boolean exportNecessary;

        switch (savePolicy) {
            case RENDER_NOTHING_RETURN_SOURCE_AND_SETTINGS_LIST:
                exportNecessary = false;
                break;
            case RETURN_ALWAYS_ONLY_OUTPUT:
            case KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT:
                exportNecessary = true;
                break;
            case RETURN_SOURCE_OR_CREATE_OUTPUT_IF_NECESSARY:
            case KEEP_SOURCE_AND_CREATE_OUTPUT_IF_NECESSARY:
                exportNecessary = false;
                exportNecessary |= hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.TransformSettings");
                exportNecessary |= hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.FilterSettings");
                exportNecessary |= hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.FocusSettings");
                exportNecessary |= hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings");
                exportNecessary |= hasModelNonDefaultValue(LayerListSettings.class);
                break;
            default:
                throw new RuntimeException("Unsupported save policy");
        }
        return exportNecessary;
    }

    public static final Parcelable.Creator<EditorSaveSettings> CREATOR = new Parcelable.Creator<EditorSaveSettings>() {
        @Override
        public EditorSaveSettings createFromParcel(Parcel source) {
            return new EditorSaveSettings(source);
        }

        @Override
        public EditorSaveSettings[] newArray(int size) {
            return new EditorSaveSettings[size];
        }
    };

    /**
     * OUTPUT_PATH is raised by the path setters and JPEG_QUALITY by setJpegQuality.
     */
    @StateEvents
    public enum Event {
        OUTPUT_PATH, JPEG_QUALITY, CHANGE_SIZE,
    }

    /**
     * Parceled by ordinal, so reordering the constants changes how saved parcels are read back.
     */
    public enum SavePolicy {
        RETURN_ALWAYS_ONLY_OUTPUT,
        RETURN_SOURCE_OR_CREATE_OUTPUT_IF_NECESSARY,
        KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT,
        KEEP_SOURCE_AND_CREATE_OUTPUT_IF_NECESSARY,
        RENDER_NOTHING_RETURN_SOURCE_AND_SETTINGS_LIST,
    }

    /**
     * Called on the main thread with the state handler used for the export, the source URI and the
     * output file URI.
     */
    public interface OnImageSaved {
        void imageSaved(StateHandler stateHandler, Uri sourcePath, Uri resultPath);
    }
}
