package ly.img.android.pesdk.backend.model.constant;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

/**
 * File types told apart by the first bytes of the file ("magic numbers").
 * Signatures are tested in declaration order, so the specific JPEG kinds come before JPEG_UNKNOWN.
 */
public enum FileSignature {
    /** "RIFF", four bytes of length, "WEBP" */
    WEBP(0x52, 0x49, 0x46, 0x46, Magic.ANY, Magic.ANY, Magic.ANY, Magic.ANY, 0x57, 0x45, 0x42, 0x50),
    PNG(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A),
    /** "&lt;?xml" */
    XML(0x3C, 0x3F, 0x78, 0x6D, 0x6C),
    /** SOI, APP1 marker, two bytes of length, "Exif\0\0" */
    JPEG_EXIF(0xFF, 0xD8, 0xFF, 0xE1, Magic.ANY, Magic.ANY, 0x45, 0x78, 0x69, 0x66, 0x00, 0x00),
    /** SOI, APP0 marker, two bytes of length, "JFIF\0" */
    JPEG_JFIF(0xFF, 0xD8, 0xFF, 0xE0, Magic.ANY, Magic.ANY, 0x4A, 0x46, 0x49, 0x46, 0x00),
    /** SOI directly followed by a quantization table */
    JPEG_RAW(0xFF, 0xD8, 0xFF, 0xDB),
    JPEG_UNKNOWN(0xFF, 0xD8, 0xFF),
    GIF89a(0x47, 0x49, 0x46, 0x38, 0x39, 0x61),
    GIF87a(0x47, 0x49, 0x46, 0x38, 0x37, 0x61),
    /** "BM" */
    BMP(0x42, 0x4D);

    /**
     * Holds the wildcard apart from the enum, which may not use its own static fields in its
     * constants.
     */
    private static final class Magic {
        /**
         * Marks a byte that may have any value.
         */
        static final int ANY = -1;
    }

    @NonNull
    private final int[] signature;

    FileSignature(int... signature) {
        this.signature = signature;
    }

    private boolean matches(@NonNull byte[] header) {
        // A short header fails only the longer signatures, so a short file can still match a short
        // signature such as BMP.
        if (header.length < signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            // The mask turns the signed byte into 0 to 255, so it compares with the listed values
            // and can never equal ANY (-1).
            if (signature[i] != Magic.ANY && signature[i] != (header[i] & 0xFF)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param header the first 12 bytes of the file
     * @return the signature the bytes start with, or null if none
     */
    @Nullable
    public static FileSignature readSignature(@NonNull @Size(12) byte[] header) {
        // values() keeps declaration order, so the first declared match wins. JPEG_UNKNOWN catches
        // any JPEG that the three specific kinds miss.
        for (FileSignature fileSignature : values()) {
            if (fileSignature.matches(header)) {
                return fileSignature;
            }
        }
        return null;
    }
}
