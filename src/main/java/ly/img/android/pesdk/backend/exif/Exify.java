/*
 * Copies chosen EXIF tags from one image file to another through android.media.ExifInterface,
 * holding them as strings in an ordered map between the read and the write. readExif fills the map
 * from a file, filtered by a bit mask that each TAG constant answers to with one bit. setTagValue
 * adds, replaces or marks a tag for removal. writeExif opens the target, applies every map entry
 * and saves. Reads and edits can be mixed and repeated before the write; for the same tag name the
 * last put wins.
 */
package ly.img.android.pesdk.backend.exif;

import android.media.ExifInterface;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * EXIF information of an image: read from one file, changed tag by tag, written into another.
 * Only information about the picture is carried (camera, time, exposure, place, ...); what
 * describes the stored pixels (size, orientation, compression, thumbnail) belongs to each file.
 */
public class Exify {
    /**
     * Each TAG carries exactly one of these values, and they match the bits of the readExif
     * options mask.
     */
    private static final int OPTION_IFD_0 = 1;
    private static final int OPTION_IFD_EXIF = 4;
    private static final int OPTION_IFD_GPS = 8;
    private static final int OPTION_IFD_INTEROPERABILITY = 16;

    /**
     * Tag name to value, in the string form of {@link ExifInterface}; null removes the tag.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    /**
     * Reads the tags of the image file.
     *
     * @param path    the image file.
     * @param options the directories to read, as bits: 1 IFD0, 2 IFD1, 4 EXIF, 8 GPS,
     *                16 interoperability, 32 thumbnail; 63 reads all. IFD1 and the thumbnail
     *                describe the thumbnail only and give no tags.
     */
    public void readExif(String path, int options) throws IOException {
        // ExifInterface parses the file in its constructor, so an unreadable path throws
        // IOException here before any value enters the map.
        ExifInterface exif = new ExifInterface(path);
        // Every TAG is tested against the mask; with options 12 (4 | 8) only the EXIF and GPS tags
        // are read, with 1 only the IFD0 ones.
        for (TAG tag : TAG.values()) {
            if ((tag.option & options) != 0) {
                String value = exif.getAttribute(tag.tagName);
                // Absent tags give null and are left out, because a null in the map stands for
                // removal when writing.
                if (value != null) {
                    // A repeated read replaces the value but keeps the tag's first position in the
                    // LinkedHashMap, so write order stays stable.
                    values.put(tag.tagName, value);
                }
            }
        }
    }

    /**
     * @param value the value (its string form as {@link ExifInterface#setAttribute} takes it), or
     *              null to remove the tag.
     */
    public void setTagValue(TAG tag, @Nullable Object value) {
        // The value is stored by its String.valueOf form, so an Integer 3 becomes "3"; the caller
        // must pass something whose string form ExifInterface accepts for that tag. Null is stored
        // as an entry, not by removing the key, so writeExif later acts on the tag in the target.
        values.put(tag.tagName, value == null ? null : String.valueOf(value));
    }

    /**
     * Writes the tags into the image file at the path (a JPEG), keeping its other tags.
     */
    public void writeExif(String path) throws IOException {
        // The target's own tags are loaded first, so any tag not in the map is kept through the
        // save.
        ExifInterface exif = new ExifInterface(path);
        // Entries are applied in insertion order, null values included.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            exif.setAttribute(entry.getKey(), entry.getValue());
        }
        // Nothing reaches the file until this call, which rewrites it with the merged tags and can
        // throw IOException.
        exif.saveAttributes();
    }

    /**
     * Each constant pairs an ExifInterface tag name with the single directory bit it belongs to.
     * readExif filters on the bit, and both read and write use the name as the map key. No
     * orientation, pixel size, compression or thumbnail tag is listed, so the target file keeps
     * its own.
     */
    public enum TAG {
        ARTIST(OPTION_IFD_0, ExifInterface.TAG_ARTIST),
        COPYRIGHT(OPTION_IFD_0, ExifInterface.TAG_COPYRIGHT),
        DATETIME(OPTION_IFD_0, ExifInterface.TAG_DATETIME),
        IMAGE_DESCRIPTION(OPTION_IFD_0, ExifInterface.TAG_IMAGE_DESCRIPTION),
        MAKE(OPTION_IFD_0, ExifInterface.TAG_MAKE),
        MODEL(OPTION_IFD_0, ExifInterface.TAG_MODEL),
        SOFTWARE(OPTION_IFD_0, ExifInterface.TAG_SOFTWARE),
        X_RESOLUTION(OPTION_IFD_0, ExifInterface.TAG_X_RESOLUTION),
        Y_RESOLUTION(OPTION_IFD_0, ExifInterface.TAG_Y_RESOLUTION),
        RESOLUTION_UNIT(OPTION_IFD_0, ExifInterface.TAG_RESOLUTION_UNIT),
        WHITE_POINT(OPTION_IFD_0, ExifInterface.TAG_WHITE_POINT),
        PRIMARY_CHROMATICITIES(OPTION_IFD_0, ExifInterface.TAG_PRIMARY_CHROMATICITIES),
        TRANSFER_FUNCTION(OPTION_IFD_0, ExifInterface.TAG_TRANSFER_FUNCTION),
        REFERENCE_BLACK_WHITE(OPTION_IFD_0, ExifInterface.TAG_REFERENCE_BLACK_WHITE),
        /**
         * From here on, the tags carry OPTION_IFD_EXIF and are read only when bit 4 is in the
         * mask.
         */
        APERTURE_VALUE(OPTION_IFD_EXIF, ExifInterface.TAG_APERTURE_VALUE),
        BRIGHTNESS_VALUE(OPTION_IFD_EXIF, ExifInterface.TAG_BRIGHTNESS_VALUE),
        COLOR_SPACE(OPTION_IFD_EXIF, ExifInterface.TAG_COLOR_SPACE),
        CONTRAST(OPTION_IFD_EXIF, ExifInterface.TAG_CONTRAST),
        CUSTOM_RENDERED(OPTION_IFD_EXIF, ExifInterface.TAG_CUSTOM_RENDERED),
        DATETIME_DIGITIZED(OPTION_IFD_EXIF, ExifInterface.TAG_DATETIME_DIGITIZED),
        DATETIME_ORIGINAL(OPTION_IFD_EXIF, ExifInterface.TAG_DATETIME_ORIGINAL),
        DIGITAL_ZOOM_RATIO(OPTION_IFD_EXIF, ExifInterface.TAG_DIGITAL_ZOOM_RATIO),
        EXIF_VERSION(OPTION_IFD_EXIF, ExifInterface.TAG_EXIF_VERSION),
        EXPOSURE_BIAS_VALUE(OPTION_IFD_EXIF, ExifInterface.TAG_EXPOSURE_BIAS_VALUE),
        EXPOSURE_INDEX(OPTION_IFD_EXIF, ExifInterface.TAG_EXPOSURE_INDEX),
        EXPOSURE_MODE(OPTION_IFD_EXIF, ExifInterface.TAG_EXPOSURE_MODE),
        EXPOSURE_PROGRAM(OPTION_IFD_EXIF, ExifInterface.TAG_EXPOSURE_PROGRAM),
        EXPOSURE_TIME(OPTION_IFD_EXIF, ExifInterface.TAG_EXPOSURE_TIME),
        F_NUMBER(OPTION_IFD_EXIF, ExifInterface.TAG_F_NUMBER),
        FILE_SOURCE(OPTION_IFD_EXIF, ExifInterface.TAG_FILE_SOURCE),
        FLASH(OPTION_IFD_EXIF, ExifInterface.TAG_FLASH),
        FLASH_ENERGY(OPTION_IFD_EXIF, ExifInterface.TAG_FLASH_ENERGY),
        FLASHPIX_VERSION(OPTION_IFD_EXIF, ExifInterface.TAG_FLASHPIX_VERSION),
        FOCAL_LENGTH(OPTION_IFD_EXIF, ExifInterface.TAG_FOCAL_LENGTH),
        FOCAL_LENGTH_IN_35MM_FILM(OPTION_IFD_EXIF, ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM),
        FOCAL_PLANE_RESOLUTION_UNIT(OPTION_IFD_EXIF, ExifInterface.TAG_FOCAL_PLANE_RESOLUTION_UNIT),
        FOCAL_PLANE_X_RESOLUTION(OPTION_IFD_EXIF, ExifInterface.TAG_FOCAL_PLANE_X_RESOLUTION),
        FOCAL_PLANE_Y_RESOLUTION(OPTION_IFD_EXIF, ExifInterface.TAG_FOCAL_PLANE_Y_RESOLUTION),
        GAIN_CONTROL(OPTION_IFD_EXIF, ExifInterface.TAG_GAIN_CONTROL),
        ISO_SPEED_RATINGS(OPTION_IFD_EXIF, ExifInterface.TAG_ISO_SPEED_RATINGS),
        IMAGE_UNIQUE_ID(OPTION_IFD_EXIF, ExifInterface.TAG_IMAGE_UNIQUE_ID),
        LIGHT_SOURCE(OPTION_IFD_EXIF, ExifInterface.TAG_LIGHT_SOURCE),
        MAX_APERTURE_VALUE(OPTION_IFD_EXIF, ExifInterface.TAG_MAX_APERTURE_VALUE),
        METERING_MODE(OPTION_IFD_EXIF, ExifInterface.TAG_METERING_MODE),
        OFFSET_TIME(OPTION_IFD_EXIF, ExifInterface.TAG_OFFSET_TIME),
        OFFSET_TIME_ORIGINAL(OPTION_IFD_EXIF, ExifInterface.TAG_OFFSET_TIME_ORIGINAL),
        OFFSET_TIME_DIGITIZED(OPTION_IFD_EXIF, ExifInterface.TAG_OFFSET_TIME_DIGITIZED),
        RELATED_SOUND_FILE(OPTION_IFD_EXIF, ExifInterface.TAG_RELATED_SOUND_FILE),
        SATURATION(OPTION_IFD_EXIF, ExifInterface.TAG_SATURATION),
        SCENE_CAPTURE_TYPE(OPTION_IFD_EXIF, ExifInterface.TAG_SCENE_CAPTURE_TYPE),
        SCENE_TYPE(OPTION_IFD_EXIF, ExifInterface.TAG_SCENE_TYPE),
        SENSING_METHOD(OPTION_IFD_EXIF, ExifInterface.TAG_SENSING_METHOD),
        SHARPNESS(OPTION_IFD_EXIF, ExifInterface.TAG_SHARPNESS),
        SHUTTER_SPEED_VALUE(OPTION_IFD_EXIF, ExifInterface.TAG_SHUTTER_SPEED_VALUE),
        SPECTRAL_SENSITIVITY(OPTION_IFD_EXIF, ExifInterface.TAG_SPECTRAL_SENSITIVITY),
        SUBSEC_TIME(OPTION_IFD_EXIF, ExifInterface.TAG_SUBSEC_TIME),
        SUBSEC_TIME_DIGITIZED(OPTION_IFD_EXIF, ExifInterface.TAG_SUBSEC_TIME_DIGITIZED),
        SUBSEC_TIME_ORIGINAL(OPTION_IFD_EXIF, ExifInterface.TAG_SUBSEC_TIME_ORIGINAL),
        SUBJECT_AREA(OPTION_IFD_EXIF, ExifInterface.TAG_SUBJECT_AREA),
        SUBJECT_DISTANCE(OPTION_IFD_EXIF, ExifInterface.TAG_SUBJECT_DISTANCE),
        SUBJECT_DISTANCE_RANGE(OPTION_IFD_EXIF, ExifInterface.TAG_SUBJECT_DISTANCE_RANGE),
        SUBJECT_LOCATION(OPTION_IFD_EXIF, ExifInterface.TAG_SUBJECT_LOCATION),
        USER_COMMENT(OPTION_IFD_EXIF, ExifInterface.TAG_USER_COMMENT),
        WHITE_BALANCE(OPTION_IFD_EXIF, ExifInterface.TAG_WHITE_BALANCE),
        /**
         * The GPS tags are read with bit 8; leaving that bit out of the mask keeps location out of
         * the copy.
         */
        GPS_ALTITUDE(OPTION_IFD_GPS, ExifInterface.TAG_GPS_ALTITUDE),
        GPS_ALTITUDE_REF(OPTION_IFD_GPS, ExifInterface.TAG_GPS_ALTITUDE_REF),
        GPS_AREA_INFORMATION(OPTION_IFD_GPS, ExifInterface.TAG_GPS_AREA_INFORMATION),
        GPS_DOP(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DOP),
        GPS_DATESTAMP(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DATESTAMP),
        GPS_DEST_BEARING(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DEST_BEARING),
        GPS_DEST_BEARING_REF(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DEST_BEARING_REF),
        GPS_DEST_DISTANCE(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DEST_DISTANCE),
        GPS_DEST_DISTANCE_REF(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DEST_DISTANCE_REF),
        GPS_DEST_LATITUDE(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DEST_LATITUDE),
        GPS_DEST_LATITUDE_REF(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DEST_LATITUDE_REF),
        GPS_DEST_LONGITUDE(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DEST_LONGITUDE),
        GPS_DEST_LONGITUDE_REF(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DEST_LONGITUDE_REF),
        GPS_DIFFERENTIAL(OPTION_IFD_GPS, ExifInterface.TAG_GPS_DIFFERENTIAL),
        GPS_IMG_DIRECTION(OPTION_IFD_GPS, ExifInterface.TAG_GPS_IMG_DIRECTION),
        GPS_IMG_DIRECTION_REF(OPTION_IFD_GPS, ExifInterface.TAG_GPS_IMG_DIRECTION_REF),
        GPS_LATITUDE(OPTION_IFD_GPS, ExifInterface.TAG_GPS_LATITUDE),
        GPS_LATITUDE_REF(OPTION_IFD_GPS, ExifInterface.TAG_GPS_LATITUDE_REF),
        GPS_LONGITUDE(OPTION_IFD_GPS, ExifInterface.TAG_GPS_LONGITUDE),
        GPS_LONGITUDE_REF(OPTION_IFD_GPS, ExifInterface.TAG_GPS_LONGITUDE_REF),
        GPS_MAP_DATUM(OPTION_IFD_GPS, ExifInterface.TAG_GPS_MAP_DATUM),
        GPS_MEASURE_MODE(OPTION_IFD_GPS, ExifInterface.TAG_GPS_MEASURE_MODE),
        GPS_PROCESSING_METHOD(OPTION_IFD_GPS, ExifInterface.TAG_GPS_PROCESSING_METHOD),
        GPS_SATELLITES(OPTION_IFD_GPS, ExifInterface.TAG_GPS_SATELLITES),
        GPS_SPEED(OPTION_IFD_GPS, ExifInterface.TAG_GPS_SPEED),
        GPS_SPEED_REF(OPTION_IFD_GPS, ExifInterface.TAG_GPS_SPEED_REF),
        GPS_STATUS(OPTION_IFD_GPS, ExifInterface.TAG_GPS_STATUS),
        GPS_TIMESTAMP(OPTION_IFD_GPS, ExifInterface.TAG_GPS_TIMESTAMP),
        GPS_TRACK(OPTION_IFD_GPS, ExifInterface.TAG_GPS_TRACK),
        GPS_TRACK_REF(OPTION_IFD_GPS, ExifInterface.TAG_GPS_TRACK_REF),
        GPS_VERSION_ID(OPTION_IFD_GPS, ExifInterface.TAG_GPS_VERSION_ID),
        /**
         * The only tag under bit 16.
         */
        INTEROPERABILITY_INDEX(OPTION_IFD_INTEROPERABILITY, ExifInterface.TAG_INTEROPERABILITY_INDEX);

        /**
         * Exactly one option bit, so the test in readExif is a plain AND against the mask.
         */
        private final int option;
        private final String tagName;

        TAG(int option, String tagName) {
            this.option = option;
            this.tagName = tagName;
        }
    }
}
