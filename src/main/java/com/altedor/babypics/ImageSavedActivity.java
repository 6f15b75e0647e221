/*
 * Shows the image whose URI arrives in the RESULT_IMAGE_URI extra, in the saved_image view.
 */
package com.altedor.babypics;

import analog.film.palette.pictail.camera.filter.pink.R;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the image that PreviewActivity saved, passed in by URI.
 */
public class ImageSavedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_saved);

        Uri resultPath = getIntent().getParcelableExtra("RESULT_IMAGE_URI");
        // With no such extra, the view keeps whatever its layout sets and no image loads.
        if (resultPath != null) {
            ((ImageView) findViewById(R.id.saved_image)).setImageURI(resultPath);
        }
    }
}
