/*
 * Robolectric tests that open PhotoEditorActivity through MainActivity's pick flow, tap accept and
 * check both the written file and the intent the editor returns. The source picture is a JPEG of
 * four coloured quarters, so the pixels near its corners show whether the export kept the whole
 * picture or the expected crop. openEditor stores the launcher and its editor intent in fields, so
 * a test can hand the editor's result back to the launcher. save polls the editor with
 * StartApp.idle until it finishes and records in progressShown whether the progress view ever
 * appeared. The tests cover the watermark, a square crop, every save policy, PNG export and a very
 * small image.
 */
package com.altedor.babypics;

import static com.altedor.babypics.StartApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;

/**
 * Save from the editor opened by the launcher: the export chain writes the edited image, and the
 * editor returns it as its save policy says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SaveTest {

    /** The colours of the picture's quarters: top left, top right, bottom left, bottom right. */
    private static final int[] QUARTERS = {
            Color.rgb(200, 60, 60), Color.rgb(60, 200, 60), Color.rgb(60, 60, 200), Color.rgb(200, 200, 60)};

    /**
     * Source pictures are written here and removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by openEditor and read after save to deliver the editor's result back to the same
     * launcher.
     */
    private MainActivity launcher;
    private Intent editorIntent;
    /**
     * Set by save: true if the progress view was visible in any of its polling steps.
     */
    private boolean progressShown;

    /** A JPEG of four coloured quarters. */
    private Uri picture(String name, int width, int height) throws Exception {
        // All sizes used are even, so the four half-size rectangles tile the bitmap exactly.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(QUARTERS[i]);
            // The expression is evaluated left to right as ((i % 2) * width) / 2; for width 600, i
            // = 1 or 3 give left = 300 and i = 0 or 2 give 0.
            int left = i % 2 * width / 2;
            // i / 2 picks the row; for height 400, i = 2 or 3 give top = 200.
            int top = i / 2 * height / 2;
            canvas.drawRect(left, top, left + width / 2, top + height / 2, paint);
        }
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 shifts colours a little, which is why colours are compared with
            // near and a tolerance.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Repeats StartApp.openEditor but keeps the launcher and intent in fields; each idle step
     * sleeps 100 ms for worker threads and advances the main looper by 400 ms.
     */
    private PhotoEditorActivity openEditor(Uri image) throws Exception {
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        editorIntent = StartApp.pickImage(launcher, image);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorIntent).setup().visible().get();
        idle(8);
        return editor;
    }

    /** Taps Save and waits for the editor to finish; returns its result. */
    private Intent save(PhotoEditorActivity editor) throws Exception {
        // The progress view must be hidden before the tap, so a visible one in the loop was caused
        // by the save.
        View progress = editor.findViewById(R.id.progressView);
        assertEquals(View.GONE, progress.getVisibility());
        editor.findViewById(R.id.acceptButton).performClick();
        progressShown = false;
        // At most 100 steps, about 10 seconds of real sleep; if the editor has not finished by
        // then, the assertTrue below fails.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            progressShown |= progress.getVisibility() == View.VISIBLE;
            idle(1);
        }
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        return shadowOf(editor).getResultIntent();
    }

    /**
     * outMimeType is read from the file's content, so the check covers the format actually
     * written, not the file's name.
     */
    private static Bitmap decode(Uri file, String mimeType) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals(mimeType, options.outMimeType);
        return bitmap;
    }

    /**
     * Compares red, green and blue separately and ignores alpha; expected (200, 60, 60) and actual
     * (205, 55, 66) differ by at most 6 and so match.
     */
    private static boolean near(int expected, int actual, int tolerance) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance;
    }

    /** The pixels near the corners of the bitmap are those of the picture's quarters. */
    private static void assertQuarterCorners(Bitmap bitmap) {
        // For a 600 x 400 bitmap w = 599 and h = 399, giving samples at (4, 4), (595, 4), (4, 395)
        // and (595, 395), in the same order as QUARTERS.
        int w = bitmap.getWidth() - 1;
        int h = bitmap.getHeight() - 1;
        int[][] corners = {{4, 4}, {w - 4, 4}, {4, h - 4}, {w - 4, h - 4}};
        for (int i = 0; i < 4; i++) {
            int pixel = bitmap.getPixel(corners[i][0], corners[i][1]);
            assertTrue("corner " + i + ": " + Integer.toHexString(pixel), near(QUARTERS[i], pixel, 8));
        }
    }

    @Test
    public void savingWithoutEditsWritesThePictureWithTheWatermarkAndOpensThePreview() throws Exception {
        Uri image = picture("photo.jpg", 600, 400);
        Intent result = save(openEditor(image));
        assertTrue(progressShown);

        Uri saved = result.getParcelableExtra("RESULT_IMAGE_URI");
        // The saved file is a new one, not the source.
        assertNotEquals(image, saved);
        Bitmap bitmap = decode(saved, "image/jpeg");
        assertEquals(600, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        assertQuarterCorners(bitmap);
        // The demo licence's mark lies over the middle of the image (a centred square of its
        // height), so some pixels there are no longer the picture's.
        int marked = 0;
        // Samples every fourth pixel in the middle, skipping 8 pixels on each side of the lines x
        // = 300 and y = 200 where the quarters meet. The expected quarter index is (x < 300 ? 0 :
        // 1) + (y < 200 ? 0 : 2); for example, x = 400 and y = 300 give 3, the bottom right.
        for (int y = 10; y < 390; y += 4) {
            for (int x = 110; x < 490; x += 4) {
                if (Math.abs(x - 300) > 8 && Math.abs(y - 200) > 8
                        && !near(QUARTERS[(x < 300 ? 0 : 1) + (y < 200 ? 0 : 2)], bitmap.getPixel(x, y), 8)) {
                    marked++;
                }
            }
        }
        // Of the 91 x 91 = 8281 points sampled, more than 100 must differ from the plain picture.
        assertTrue("watermarked pixels: " + marked, marked > 100);
        // The source is protected by default: it stays.
        assertTrue(new File(image.getPath()).exists());

        // Hands the editor's result to the launcher as if the editor had returned it; the launcher
        // then starts PreviewActivity with the saved Uri.
        shadowOf(launcher).receiveResult(editorIntent, Activity.RESULT_OK, result);
        Intent preview = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(saved, preview.getParcelableExtra("RESULT_IMAGE_URI"));
    }

    @Test
    public void aSquareCropSavesTheMiddleSquare() throws Exception {
        PhotoEditorActivity editor = openEditor(picture("photo.jpg", 600, 400));
        // Sets the crop aspect through the editor's state rather than its UI; idle(3) lets the
        // change take effect before saving.
        TransformSettings transform = editor.getStateHandler().getSettingsModel(TransformSettings.class);
        AssetConfig assets = editor.getStateHandler().getStateModel(AssetConfig.class);
        transform.setAspect(assets.getAssetById(CropAspectAsset.class, "imgly_crop_1_1"));
        idle(3);

        Bitmap bitmap = decode((Uri) save(editor).getParcelableExtra("RESULT_IMAGE_URI"), "image/jpeg");
        // A 1:1 crop of 600 x 400 keeps 400 x 400. The middle square spans x 100 to 500 and so
        // still crosses the line at 300, which is why all four quarter corners remain.
        assertEquals(400, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        assertQuarterCorners(bitmap);
    }

    @Test
    public void eachSavePolicyReturnsAndDeletesWhatItSays() throws Exception {
        // Each policy gets its own picture file and a fresh launcher and editor, so a source
        // deleted by one policy does not affect the next.
        for (EditorSaveSettings.SavePolicy policy : EditorSaveSettings.SavePolicy.values()) {
            Uri image = picture(policy.name() + ".jpg", 200, 100);
            PhotoEditorActivity editor = openEditor(image);
            // Unprotected, so the policy is taken as it is.
            editor.getStateHandler().getSettingsModel(EditorLoadSettings.class).setImageSource(image, false);
            editor.getStateHandler().getSettingsModel(EditorSaveSettings.class).setSavePolicy(policy);
            idle(3);
            Intent result = save(editor);

            // Whatever the policy, the result carries the settings list and the source as both a
            // Uri and a path.
            assertNotNull(policy.name(), result.getParcelableExtra("SETTINGS_LIST"));
            assertEquals(policy.name(), image, result.getParcelableExtra("SOURCE_IMAGE_URI"));
            assertEquals(policy.name(), image.getPath(), result.getStringExtra("SOURCE_IMAGE_PATH"));
            Uri saved = result.getParcelableExtra("RESULT_IMAGE_URI");
            boolean sourceKept = new File(image.getPath()).exists();
            switch (policy) {
                case RETURN_ALWAYS_ONLY_OUTPUT:
                    assertNotEquals(image, saved);
                    assertTrue(new File(saved.getPath()).length() > 0);
                    // This policy deletes the source once the output is written.
                    assertFalse(sourceKept);
                    break;
                case KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT:
                    assertNotEquals(image, saved);
                    assertTrue(new File(saved.getPath()).length() > 0);
                    assertTrue(sourceKept);
                    break;
                case RETURN_SOURCE_OR_CREATE_OUTPUT_IF_NECESSARY:
                case KEEP_SOURCE_AND_CREATE_OUTPUT_IF_NECESSARY:
                    // Nothing was edited: the source is the result.
                    assertEquals(policy.name(), image, saved);
                    assertEquals(image.getPath(), result.getStringExtra("RESULT_IMAGE_PATH"));
                    assertTrue(sourceKept);
                    break;
                case RENDER_NOTHING_RETURN_SOURCE_AND_SETTINGS_LIST:
                    // Nothing is rendered, so there is no result Uri while the source is kept.
                    assertNull(saved);
                    assertTrue(sourceKept);
                    break;
            }
        }
    }

    @Test
    public void pngExportWritesAPng() throws Exception {
        PhotoEditorActivity editor = openEditor(picture("photo.jpg", 300, 200));
        // The test expects this export format value to produce a .png file from a .jpg source, at
        // full width with the quarters intact.
        editor.getStateHandler().getSettingsModel(EditorSaveSettings.class).setExportFormat(2);
        Uri saved = save(editor).getParcelableExtra("RESULT_IMAGE_URI");
        assertTrue(saved.getPath().endsWith(".png"));
        Bitmap bitmap = decode(saved, "image/png");
        assertEquals(300, bitmap.getWidth());
        assertQuarterCorners(bitmap);
    }

    @Test
    public void anImageUnder32PixelsSaves() throws Exception {
        // An image of 24 x 16 pixels must save at its own size, not be scaled.
        Uri saved = save(openEditor(picture("tiny.jpg", 24, 16))).getParcelableExtra("RESULT_IMAGE_URI");
        Bitmap bitmap = decode(saved, "image/jpeg");
        assertEquals(24, bitmap.getWidth());
        assertEquals(16, bitmap.getHeight());
    }
}
