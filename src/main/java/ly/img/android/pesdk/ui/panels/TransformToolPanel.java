/*
 * A panel for cropping and straightening the image. On attach it puts the transform settings into
 * edit mode, adds them as a layer, and wires four controls: a flip button, a rotate button, a
 * slider from -45 to 45 for fine rotation, and a list of aspect items. Each control writes
 * straight into TransformSettings. updateUi and onAspectChanged copy the settings back into the
 * slider and the list. onAspectChanged uses the adapter and list view created in onAttached, so it
 * only works after attach.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.CropAspectItem;
import ly.img.android.pesdk.ui.panels.item.ToggleableItem;
import ly.img.android.pesdk.ui.transform.R;
import ly.img.android.pesdk.ui.widgets.AdjustSlider;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

public class TransformToolPanel extends AbstractToolPanel implements
    DataSourceListAdapter.OnItemClickListener<AbstractIdItem>, View.OnClickListener,
    AdjustSlider.AdjustBarChangeListener {

  private static final int LAYOUT = R.layout.imgly_panel_tool_transform;

  private UiConfigAspect uiConfigAspect;
  private AssetConfig assetConfig;
  private TransformSettings transformSettings;
  private LayerListSettings layerListSettings;

  private HorizontalListView listView;
  private DataSourceListAdapter listAdapter;
  private AdjustSlider slider;
  private ImageSourceView flipButton;
  private ImageSourceView rotateButton;

  @Keep
  public TransformToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);

    // Each model is fetched once here and kept; every later read and write in this panel goes
    // through these references.
    assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
    uiConfigAspect = stateHandler.getSettingsModel(UiConfigAspect.class);
    transformSettings = stateHandler.getSettingsModel(TransformSettings.class);
    layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View root) {
    // The panel fades in while sliding up from one root height below to its resting place, over
    // 300 ms. createExitAnimator runs the same motion in reverse.
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(root, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(root, "translationY", root.getHeight(), 0)
    );
    animatorSet.addListener(new SetHardwareAnimatedViews(root));
    animatorSet.setDuration(300L);
    return animatorSet;
  }

  @NonNull
  @Override
  protected Animator createExitAnimator(@NonNull View root) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(root, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(root, "translationY", 0, root.getHeight())
    );
    animatorSet.addListener(new SetHardwareAnimatedViews(root));
    animatorSet.setDuration(300L);
    return animatorSet;
  }

  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    return new Class[]{TransformSettings.class};
  }

  @Override
  protected void onAttached(Context context, @NonNull View root) {
    super.onAttached(context, root);

    // Edit mode is switched on before the crop layer joins the list, and it is switched off again
    // in onBeforeDetach.
    transformSettings.setInEditMode(true);
    // The crop frame is the layer of the transform settings; the image area runs the layers of
    // the list. A layer already in the list is not added again.
    layerListSettings.addLayer(transformSettings);

    slider = (AdjustSlider) root.findViewById(R.id.slider);
    listView = (HorizontalListView) root.findViewById(R.id.optionList);

    flipButton = (ImageSourceView) root.findViewById(R.id.buttonHorizontalFlip);
    rotateButton = (ImageSourceView) root.findViewById(R.id.buttonRotateCCW);

    if (flipButton != null) {
      flipButton.setImageSource(ImageSource.create(R.drawable.imgly_icon_horizontal_flip));
      flipButton.setOnClickListener(this);
    }
    if (rotateButton != null) {
      rotateButton.setImageSource(ImageSource.create(R.drawable.imgly_icon_rotate));
      rotateButton.setOnClickListener(this);
    }

    if (slider != null) {
      // The slider only covers plus or minus 45 degrees; quarter turns come from the rotate button
      // instead.
      slider.setMin(-45);
      slider.setMax(45);
      // The starting value is set before the change listener is registered, so this setValue
      // cannot feed back through onProgressChanged into the settings.
      updateUi();

      slider.setChangeListener(this);
    }

    if (listView != null) {
      listAdapter = new DataSourceListAdapter(context);
      listAdapter.setData(uiConfigAspect.getAspectList());
      // The aspect whose id matches the current aspect config is preselected, so the list opens
      // showing the active ratio.
      listAdapter.setSelection(uiConfigAspect.getAspectList().
          findById(transformSettings.getAspectConfig().getId()));

      listAdapter.setOnItemClickListener(this);
      listView.setAdapter(listAdapter);
    }

    if (slider != null) {
      // Index 1 of the on-screen location is the slider's top y coordinate, which is used as the
      // point where the panel starts covering the stage.
      final int[] locationOnScreen = new int[2];
      slider.getLocationOnScreen(locationOnScreen);
      updateStageOverlapping(locationOnScreen[1]);
    }
  }

  @Override
  protected int onBeforeDetach(@NonNull View root, boolean doAnimation) {
    // Edit mode is ended before the base class runs its detach and exit animation.
    transformSettings.setInEditMode(false);

    return super.onBeforeDetach(root, doAnimation);
  }

  @Override
  protected void onDetached() {

  }

  @Override
  public void onItemClick(AbstractIdItem item) {
    // An item that maps to a crop aspect asset applies that aspect. An item with no asset only
    // acts if its id is the reset id. Any other item does nothing.
    CropAspectAsset cropAspectAsset = item
        .getData(assetConfig.getAssetMap(CropAspectAsset.class));

    if (cropAspectAsset != null) {
      transformSettings.setAspect(cropAspectAsset);
    } else if ("imgly_crop_reset".equals(item.getId())) {
      transformSettings.resetAll();
    }
  }

  @Override
  public void onClick(View v) {
    // Both buttons share this listener, so the view id decides which transform to apply.
    if (v.getId() == R.id.buttonRotateCCW) {
      transformSettings.changeOrientationCCW();
    } else if (v.getId() == R.id.buttonHorizontalFlip) {
      transformSettings.flipHorizontal();
    }
  }

  @MainThread
  protected void updateUi() {
    // When the image is flipped, the slider shows the mirrored angle. For example, a stored offset
    // of 10 is displayed as -10, so dragging right still looks like a clockwise turn.
    if (transformSettings.isHorizontalFlipped()) {
      slider.setValue(-transformSettings.getOrientationOffsetRotation());
    } else {
      slider.setValue(transformSettings.getOrientationOffsetRotation());
    }
  }

  @MainThread
  protected void onAspectChanged() {
    final CropAspectAsset cpAsset = transformSettings.getAspectConfig();
    CropAspectItem cpItem = (CropAspectItem) uiConfigAspect.getAspectList().
        findById(cpAsset.getId());

    // A toggleable item holds several aspect variants. setById picks the variant with the current
    // id, and invalidateItem redraws that item so it shows the change.
    if (cpItem instanceof ToggleableItem) {
      ((ToggleableItem) cpItem).setById(cpAsset.getId());
      listAdapter.invalidateItem(cpItem);
    }

    listAdapter.setSelection(cpItem);
    // The list scrolls to leave two items before the selection. A selection at position 5 scrolls
    // to 3; a selection at position 1 clamps to 0.
    listView.scrollToPosition(Math.max(listAdapter.getSelectedPosition() - 2, 0));
  }

  @Override
  public void onProgressChanged(AdjustSlider adjustSlider, float v, boolean b) {
    // This is the inverse of updateUi. Moving the slider to 20 while flipped stores -20, which
    // updateUi then shows as 20 again.
    if (transformSettings.isHorizontalFlipped()) {
      transformSettings.setOrientationOffsetRotation(-v);
    } else {
      transformSettings.setOrientationOffsetRotation(v);
    }
  }
}
