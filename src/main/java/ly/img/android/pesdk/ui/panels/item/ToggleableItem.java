package ly.img.android.pesdk.ui.panels.item;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

/**
 * One list entry that stands for several items and shows one of them at a time; a click on the
 * selected entry moves on to the next.
 *
 * @param <T> the type of the items it holds
 */
public interface ToggleableItem<T> {

    /**
     * @return the ids of all items it holds
     */
    @NonNull
    Set<String> getIds();

    /**
     * Shows the item with that id; an id it doesn't hold changes nothing.
     */
    void setById(@NonNull String id);

    /**
     * Whether the id is one of getIds; the id may be null.
     */
    boolean includesId(@Nullable String id);

    /**
     * Shows the next item, after the last one the first again.
     */
    void next();

    /**
     * The item shown now; never null, not even before the first call to next.
     */
    @NonNull
    T getCurrentItem();
}
