/*
 * Shows a vertical scrolling list. Right after construction it has a placeholder adapter with no
 * items and a vertical LinearLayoutManager, so it can lay out before real content is set through
 * setAdapter.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Vertical list for widgets
 */
public class VerticalListView extends RecyclerView {
  public VerticalListView(Context context) {
    this(context, null);
  }

  public VerticalListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VerticalListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The placeholder reports zero items, so RecyclerView never asks it to create or bind a
    // holder, and the list shows nothing until another adapter replaces it.
    setAdapter(new Adapter() {
      @Override
      public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //noinspection ReturnOfInnerClass
        return new ViewHolder(parent) {
          @Override
          public String toString() {
            return "null";
          }
        };
      }

      @Override
      public void onBindViewHolder(ViewHolder holder, int position) {
        // pass
      }

      @Override
      public int getItemCount() {
        return 0;
      }
    });
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    // VERTICAL is the orientation constant inherited from RecyclerView; it stacks items top to
    // bottom.
    linearLayoutManager.setOrientation(VERTICAL);
    setLayoutManager(linearLayoutManager);
  }
}
