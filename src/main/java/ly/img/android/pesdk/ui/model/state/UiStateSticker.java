package ly.img.android.pesdk.ui.model.state;

import android.support.annotation.Nullable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;

/**
 * The state of the sticker tool: the category whose stickers are shown.
 */
public class UiStateSticker extends StateObservable<UiStateSticker.Event> {

    @StateEvents
    public enum Event {
        SELECTED_CATEGORY_CHANGED,
        STATE_REVERTED
    }

    @Nullable
    private StickerCategoryItem selectedCategory = null;

    public UiStateSticker() {
        super(Event.class);
    }

    /**
     * @return the open category, or null while the categories are shown.
     */
    @Nullable
    public StickerCategoryItem getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Opens a category, or goes back to the categories with null.
     *
     * @param selectedCategory the category, or null
     */
    public void setSelectedCategory(@Nullable StickerCategoryItem selectedCategory) {
        // Items are compared by reference, so setting the same object again fires nothing, while
        // an equal but distinct object does fire.
        if (this.selectedCategory != selectedCategory) {
            this.selectedCategory = selectedCategory;
            notifyPropertyChanged(Event.SELECTED_CATEGORY_CHANGED);
        }
    }
}
