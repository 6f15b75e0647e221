/*
 * Shows an edited image passed in by URI and offers three exits. Cancel closes the screen. Save
 * asks the media scanner to index the result and source files, then hands the result URI on to
 * ImageSavedActivity. Share sends the result through a system chooser. Both URIs are read once in
 * onCreate into fields that the click listeners read later, so the listeners see whatever the
 * launching intent supplied, including null.
 */
package com.altedor.babypics;

import analog.film.palette.pictail.camera.filter.pink.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public class PreviewActivity extends Activity {


    private Button saveButton;

    private Button shareButton;

    private ImageView previewImageView;

    /**
     * Typed as the editor library's ImageSourceView rather than a plain button because its icon is
     * set from an ImageSource in onCreate.
     */
    private ImageSourceView cancelButton;

    private ImageSource cancelIcon;

    /**
     * Filled from the "RESULT_IMAGE_URI" extra and null when that extra is absent, which disables
     * sharing and the preview image but not saving.
     */
    private Uri resultPath;
    /**
     * Filled from the "SOURCE_IMAGE_URI" extra and used only for the media scan on save.
     */
    private Uri sourcePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        saveButton = (Button) findViewById(R.id.button_save);
        shareButton = (Button) findViewById(R.id.button_share);

        previewImageView = (ImageView) findViewById(R.id.preview_image);


        cancelIcon = ImageSource.create(ly.img.android.pesdk.ui.all.R.drawable.imgly_icon_cancel);

        // The id comes from the editor library's resources, so activity_preview must contain a
        // view with that id; otherwise findViewById returns null and the next line throws.
        cancelButton = (ImageSourceView) findViewById(ly.img.android.pesdk.ui.R.id.cancelButton);
        cancelButton.setImageSource(cancelIcon);

        Intent intent = getIntent();
        resultPath = intent.getParcelableExtra("RESULT_IMAGE_URI");
        sourcePath = intent.getParcelableExtra("SOURCE_IMAGE_URI");


        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        saveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (resultPath != null) {
                            // The scan broadcast lets the system media index pick up the file at
                            // this URI so that it appears in galleries.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, resultPath));

                        }
                        if (sourcePath != null) sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sourcePath));
                        // The result URI is forwarded even when null, under the same extra key
                        // this screen itself reads.
                        Intent intent = new Intent(PreviewActivity.this, ImageSavedActivity.class);
                        intent.putExtra("RESULT_IMAGE_URI", resultPath);
                        startActivity(intent);

                        // Finishing after starting the next screen drops this preview from the
                        // back stack, so Back from the saved screen does not return here.
                        PreviewActivity.this.finish();
                    }
                }
        );

        shareButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posting to the main looper runs the share after the current click
                        // handling returns, still on the UI thread.
                        new Handler(Looper.getMainLooper()).post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (resultPath != null) {
                                            Intent share = new Intent(Intent.ACTION_SEND);
                                            Uri uri = resultPath;
                                            // These flags give the app chosen in the chooser
                                            // temporary read and write access to the URI, which
                                            // matters for content URIs it could not otherwise
                                            // open.
                                            final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                                            share.addFlags(takeFlags);
                                            // The type declared is that of the shared file, by its extension.
                                            share.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                                    MimeTypeMap.getFileExtensionFromUrl(uri.toString())));
                                            // For a URI ending in "photo.jpg" the extension lookup
                                            // above gives "jpg" and the type "image/jpeg"; with no
                                            // recognised extension the lookup returns null and the
                                            // intent carries no type.
                                            share.putExtra(Intent.EXTRA_STREAM, uri);
                                            startActivity(Intent.createChooser(share, "Share Image"));
                                        }
                                    }
                                }
                        );

                    }
                }
        );


        // Without a result URI the image view is left as the layout defines it.
        if (resultPath != null) {
            previewImageView.setImageURI(resultPath);
        }
    }
}
