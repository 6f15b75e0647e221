package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Tool panel that takes the text of a text layer. Opened from the main menu it adds a new text
 * layer when the tool is accepted; opened while a text layer is selected it edits that layer's
 * text. An empty text adds no layer and leaves a selected layer as it is.
 */
public class TextToolPanel extends AbstractToolPanel implements TextView.OnEditorActionListener {

  /**
   * The layout holds the field with id textInputField that onAttached looks up.
   */
  private static final int LAYOUT = R.layout.imgly_panel_tool_text;

  private final LayerListSettings layerListSettings;
  private final UiConfigText uiConfigText;
  private final UiStateText uiStateText;
  private final AssetConfig assetConfig;

  private EditText textInputField;

  @Keep
  public TextToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
    uiConfigText = stateHandler.getSettingsModel(UiConfigText.class);
    uiStateText = stateHandler.getStateModel(UiStateText.class);
    assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  /**
   * The text becomes a layer of the layer list; cancel takes it back.
   */
  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    return new Class[]{LayerListSettings.class};
  }

  @Override
  protected void onAttached(Context context, @NonNull View view) {
    super.onAttached(context, view);

    textInputField = (EditText) view.findViewById(R.id.textInputField);

    TextLayerSettings selected = getSelectedTextLayer();
    if (selected != null) {
      String text = selected.getStickerConfig().getText();
      textInputField.setText(text);
      // Puts the cursor after the existing text, so typing continues the layer's text instead of
      // starting at its front.
      textInputField.setSelection(textInputField.getText().length());
    }
    textInputField.setOnEditorActionListener(this);

    // The field takes focus before the keyboard is asked for, so the keyboard opens for this
    // field.
    textInputField.requestFocus();
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // getSystemService may return null; the panel then works without opening the keyboard.
    if (imm != null) {
      imm.showSoftInput(textInputField, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  @Override
  protected int onBeforeDetach(@NonNull View view, boolean doAnimation) {
    // Hides the keyboard before the exit animation, so it does not stay open after the panel is
    // gone.
    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    return super.onBeforeDetach(view, doAnimation);
  }

  /**
   * Nothing to release here; the keyboard was already hidden in onBeforeDetach.
   */
  @Override
  protected void onDetached() {
  }

  /**
   * The done key of the keyboard accepts the tool, like the accept button.
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Other actions return false, so the field handles them in its usual way.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      getStateHandler().getStateModel(UiStateMenu.class).notifyAcceptClicked();
      return true;
    }
    return false;
  }

  /**
   * Takes the text when the tool is accepted, before the editor leaves the tool: the selected
   * text layer gets it, or a new text layer is added with it. The new layer is selected once the
   * tool is left, which opens the layer's options.
   */
  protected void onAcceptClicked(@NonNull UiStateMenu menuState) {
    // Accept events are not limited to this panel; act only while this panel is the current tool
    // and onAttached has set the field.
    if (menuState.getCurrentTool() != this || textInputField == null) {
      return;
    }

    String text = textInputField.getText().toString();
    // Text of only whitespace counts as empty: no layer is added and a selected layer keeps its
    // old text.
    if (text.trim().isEmpty()) {
      return;
    }

    TextLayerSettings selected = getSelectedTextLayer();
    if (selected != null) {
      selected.getStickerConfig().setText(text);
      // The config was changed in place, so the layer is told to take it again.
      selected.refreshConfig();
    } else {
      // A new layer takes the configured default font, the current text colour and the default
      // background colour, centred.
      FontAsset font = assetConfig.getAssetMap(FontAsset.class).get(uiConfigText.getDefaultFontId());
      TextStickerConfig config = new TextStickerConfig(
          text,
          Paint.Align.CENTER,
          font,
          uiStateText.getTextColor(),
          uiConfigText.getDefaultTextBackgroundColor()
      );
      final TextLayerSettings textLayer = new TextLayerSettings(config);
      layerListSettings.addLayer(textLayer);
      // Selecting is posted rather than done now, so it runs after the accept handling and the
      // tool is left, as the method comment requires.
      ThreadUtils.postToMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          layerListSettings.setSelected(textLayer);
        }
      });
    }
  }

  /**
   * @return the selected layer if it is a text layer, otherwise null.
   */
  @Nullable
  private TextLayerSettings getSelectedTextLayer() {
    LayerListSettings.LayerSettings selected = layerListSettings.getSelected();
    // No selection, or a layer of another type, gives null, so accepting then adds a new layer.
    return selected instanceof TextLayerSettings ? (TextLayerSettings) selected : null;
  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    // Fades in over 300 ms; createExitAnimator is the same fade reversed.
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    animatorSet.addListener(new SetHardwareAnimatedViews(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @NonNull
  @Override
  protected Animator createExitAnimator(@NonNull View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    animatorSet.addListener(new SetHardwareAnimatedViews(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }
}
