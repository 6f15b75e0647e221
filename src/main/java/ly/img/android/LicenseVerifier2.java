/*
 * Checks a License2 for authenticity and scope. An RSA signature with SHA-256 over the licence
 * text, minus its signature entry, is verified against an embedded X.509 public key. The licence's
 * platform must then be "android", and it must cover the current package name. validate runs the
 * signature check before the platform check and turns either failure into a VerificationResult
 * carrying a message instead of an exception. Demo licences skip the signature check.
 */
package ly.img.android;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class LicenseVerifier2 {

    /**
     * Base64.DEFAULT tolerates the embedded newlines. Returns null if the RSA key factory or the
     * key spec fails.
     */
    private PublicKey loadPublicKey() {
        byte[] encodedPublicKey = Base64.decode(
                "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApyrjkkhdA7Si3lEBqQLD\n" +
                "8akWnd7jMCy7PQ5oKky4VDjHMFDR9cISLloI+X1bh/MJp71mdMWpYUfGl3A/Y3Og\n" +
                "03iKJMlrtcchDaSBI7oB7Dmr9sFfRdCKL4CbVPFQuGy4qj37dpESg61TCr7Poj50\n" +
                "Ff7b2idrnqB6uq5K4OrPYJyxa2QgI6VmSBJmp34xOC6YvTNK4iu2OsWsMtW2GkaR\n" +
                "0qD9Ge74ya4O354peaZGdaVvh01wJ7lT0eL0a6I8G5JzsfGRIZuavmzWb+fArGTW\n" +
                "0rONuD8jnXRwfsgmWAKIQgQgAeiIF9Y09H/zSSf5eb/NMKctOXcQ6qTUTBqW111x\n" +
                "Brhl5Ztmxs0SMNgMqxVP+9+tzsdomx4HucvF6GEwhtbmAB8hboWs/OjmmpvHnTUs\n" +
                "LkMcu37eCXidh0A+zEVIotmuO/LQS2rUz/1FbvWj5BFdn2Bp2QU2gCmoV+rak/sx\n" +
                "DFmc1jZTLsyD1foBAZ6uI7KIvaZ1NRx2cYYzzpUxH1fvk2bb4mnrZWcU0fALRJYP\n" +
                "1OLkVMMmsb0SOkNHUkwUzWMzhGpnkX8E4qvSMnqQCuluqQ3e5+f+xp4gf58EhvV0\n" +
                "2nqyQ+aSzxZsWDGlkUZG9GxRBAYPDkqQ7JGU/vWdjXu+FzsK3GbgjZTgKWSKvU3g\n" +
                "OIpYWB/GJLdzcHYyuOGxGF8CAwEAAQ==", Base64.DEFAULT);

        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encodedPublicKey));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void verifySignature(License2 license) throws SignatureException, LicenseInvalidException {
        if (!license.isDemo()) {
            PublicKey publicKey = this.loadPublicKey();
            // License2 has already stripped newlines from the signature text before it is
            // Base64-decoded here.
            byte[] signature = Base64.decode(license.getSignature(), Base64.DEFAULT);
            // getBytes() uses the platform default charset, which is UTF-8 on Android, so these
            // bytes match the UTF-8 read of the asset.
            byte[] signedContent = license.getSignedContent().getBytes();

            boolean isValidSignature = false;

            try {
                Signature sig = Signature.getInstance("SHA256withRSA");
                sig.initVerify(publicKey);
                sig.update(signedContent);
                // If the algorithm or key raises an error, isValidSignature stays false and the
                // licence is rejected below.
                isValidSignature = sig.verify(signature);

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }

            if (!isValidSignature) {
                throw new LicenseInvalidException("The license signature does not match its content.");
            }
        }
    }

    private void checkPlatform(License2 license) throws LicenseInvalidException {
        // The platform comparison ignores case. coversApp accepts the exact package name, or that
        // name with ".test" appended, and always accepts a demo licence.
        if (!license.getPlatform().equalsIgnoreCase("android")) {
            throw new LicenseInvalidException("The given license does not cover the Android platform.");
        }

        if (!license.coversApp(SdkContext.getPackageName())) {
            throw new LicenseInvalidException("The given license does not cover the current app.");
        }
    }

    /**
     * The signature is checked first, so a tampered licence reports a signature problem rather
     * than a platform or app mismatch.
     */
    public VerificationResult validate(License2 license) {
        try {
            this.verifySignature(license);
            this.checkPlatform(license);
            return new VerificationResult(true, null,license.getApiToken());
        } catch (LicenseInvalidException ex) {
            return new VerificationResult(false, ex.getMessage(),null);
        } catch (SignatureException ex) {
            return new VerificationResult(false, "Signature of given license was invalid.",null);
        }
    }

    /**
     * valid is true only when both checks passed. errorMessage is null in that case and holds the
     * failure reason otherwise.
     */
    public class VerificationResult {

        VerificationResult(Boolean valid, String errorMessage, String apiToken) {
            this.valid = valid;
            this.errorMessage = errorMessage;
        }

        Boolean valid;
        String errorMessage;

        public boolean isValid() {
            return valid;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
