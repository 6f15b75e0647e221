/*
 * Attaches tool panels to this container and forwards touches to its topmost child.
 * onToolStackChanged walks the menu state's tool stack and attaches each panel that is not yet
 * attached, and onTouchEvent hands every touch to the last child added.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.support.annotation.MainThread;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ly.img.android.pesdk.backend.views.abstracts.ImgLyUIRelativeContainer;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/**
 * class extended on RelativeLayout, main function is {@link #onTouchEvent(MotionEvent)} to passthrough touch events to the last panel.
 */
public class ToolContainer extends ImgLyUIRelativeContainer {

  public ToolContainer(Context context) {
    this(context, null, -1);
  }

  public ToolContainer(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public ToolContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @MainThread
  protected void onToolStackChanged(UiStateMenu currentMenuState) {
    for (UiStateMenu.StackData sData : currentMenuState.getToolStack()) {
      // The isAttached check keeps a panel already on screen from being attached a second time
      // when the stack changes again.
      if (!sData.toolPanel.isAttached()) {
        sData.toolPanel.attach(this);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {

    // With no children the index is -1, getChildAt returns null, and the touch is reported as not
    // handled.
    View v = getChildAt(getChildCount() - 1);

    return v != null && v.onTouchEvent(ev);

  }
}
