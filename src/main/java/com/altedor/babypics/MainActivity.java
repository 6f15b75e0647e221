/*
 * The picker and the editor both report back through onActivityResult and are told apart by
 * request code: 1 for the picker and 2 for the editor. openEditor builds one fresh SettingsList
 * per launch. It fills the list with filter, font and overlay configuration and the picked image,
 * then hands it to PhotoEditorBuilder. The editor's result and source URIs go on to
 * PreviewActivity.
 */
package com.altedor.babypics;

import analog.film.palette.pictail.camera.filter.pink.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.altedor.babypics.config.ConfigFilter;
import com.altedor.babypics.config.ConfigFontAsset;
import com.altedor.babypics.config.ConfigOverlayAsset;
import com.altedor.babypics.config.FontList;

import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.utils.PermissionRequest;

/**
 * The app's start screen: the user picks a photo, which opens in the editor with the app's
 * filters, fonts and overlays; an edited result opens in the preview screen.
 */
public class MainActivity extends Activity {

    /**
     * The two codes must differ, or onActivityResult could not tell the picker's reply from the
     * editor's.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int EDITOR_REQUEST = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.button_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE);
                // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for content that can be
                // opened as a stream. The answer comes back to onActivityResult under code 1.
                startActivityForResult(pickIntent, PICK_IMAGE_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or editor, or a reply with no intent, ends here, so the branches
        // below can read data without a null check.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A picker reply without a URI fails this test and also misses the editor branch, so it is
        // dropped.
        if (requestCode == PICK_IMAGE_REQUEST && data.getData() != null) {
            openEditor(data.getData());
        } else if (requestCode == EDITOR_REQUEST) {
            // Either extra may be absent, and the preview intent then carries null under that key.
            Uri result = data.getParcelableExtra("RESULT_IMAGE_URI");
            Uri source = data.getParcelableExtra("SOURCE_IMAGE_URI");
            Intent previewIntent = new Intent(this, PreviewActivity.class)
                    .putExtra("RESULT_IMAGE_URI", result)
                    .putExtra("SOURCE_IMAGE_URI", source);
            startActivity(previewIntent);
        }
    }

    private void openEditor(@NonNull Uri image) {
        // A new list per launch, so no settings from an earlier editing session carry over.
        SettingsList settingsList = new SettingsList();

        ConfigFilter configFilter = new ConfigFilter();
        configFilter.setFilterAsset(settingsList);
        configFilter.setFilterUI(settingsList);

        new ConfigFontAsset().setFontAsset(settingsList);
        // The fonts are registered as assets first, and then the text tool's font list is set from
        // FontList's pack.
        settingsList.getSettingsModel(UiConfigText.class).setFontList(FontList.getFontPack());

        // Nothing in the app unlocks the overlays, so the locked ones stay locked.
        ConfigOverlayAsset configOverlay = new ConfigOverlayAsset();
        configOverlay.setFontAsset(true, settingsList);
        configOverlay.setOverlayUI(true, settingsList);

        // The picked URI becomes the editor's source image.
        settingsList.getSettingsModel(EditorLoadSettings.class).setImageSource(image);

        PhotoEditorBuilder builder = new PhotoEditorBuilder(this);
        builder.setSettingsList(settingsList);
        // The editor's reply returns to onActivityResult under code 2.
        builder.startActivityForResult(this, EDITOR_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission reply is forwarded to the SDK's PermissionRequest after the framework
        // has handled it.
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
