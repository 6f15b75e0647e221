/*
 * Keeps the layer settings of one editor state and, when PESDK.hasWatermark() is true, shows one
 * more element after the stored ones: a built-in watermark layer that is never stored in the
 * backing array. size() and get() add that element, so any loop by index or by iterator sees it
 * last. Iterators come from a static pool shared by every LayerList. Each one takes the list size
 * when it is reset and puts itself back in the pool once hasNext() first returns false.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.layer.WatermarkGlLayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;

public final class LayerList extends ArrayList<LayerListSettings.LayerSettings> {

    /**
     * Owner of this list; its settings handler is the state handler that the watermark layer binds
     * to.
     */
    private LayerListSettings layerListSettings;
    private LayerListSettings.LayerSettings watermarkSettings;

    public LayerList(LayerListSettings layerListSettings) {
        this.layerListSettings = layerListSettings;

        // The watermark entry is built once, only if the flag is set when the list is made;
        // otherwise it stays null. It is kept out of parcels, reports no non-default values and
        // has no tool id.
        watermarkSettings = PESDK.hasWatermark() ? new LayerListSettings.LayerSettings() {
            @NonNull
            @Override
            protected LayerI createLayer() {
                return new WatermarkGlLayer(LayerList.this.getStateHandler());
            }

            @Override
            protected boolean hasStateHandler() {
                // Binds to this list's state handler on the first query, so the watermark works
                // without ever being bound from outside; after that it always reports true.
                if (!super.hasStateHandler()) {
                    crossBind(LayerList.this.getStateHandler());
                }
                return true;
            }

            @Override
            public boolean excludeInParcel() {
                return true;
            }

            @Override
            public boolean hasNonDefaults() {
                return false;
            }

            @Nullable
            @Override
            public String getLayerToolId() {
                return null;
            }

            @Override
            public boolean isSingleton() {
                return false;
            }
        } : null;
    }

    public StateHandler getStateHandler() {
        return layerListSettings.getSettingsHandler();
    }

    @Override
    public LayerListSettings.LayerSettings get(int index) {
        // The index just past the stored elements maps to the watermark. Example: 3 stored layers,
        // get(3) returns the watermark and get(4) falls through to ArrayList, which throws.
        if (index == super.size() && PESDK.hasWatermark()) {
            return watermarkSettings;
        }
        return super.get(index);
    }

    @Override
    public int size() {
        // Example: 3 stored layers with the watermark on gives 4.
        return super.size() + (PESDK.hasWatermark() ? 1 : 0);
    }

    //region Iterator

    /**
     * Returns an iterator over the elements in this list in proper sequence.
     *
     * @return an iterator over the elements in this list in proper sequence
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public final Iterator<LayerListSettings.LayerSettings> iterator() {
        return (Iterator<LayerListSettings.LayerSettings>) obtainIterator();
    }

    /**
     * 40 slots, shared by all lists, guarded by locking on the array itself.
     */
    private static final Itr[] reusePool = new Itr[32 + 8];

    public Itr obtainIterator() {
        synchronized (reusePool) {
            // Takes the first filled slot and empties it; if every slot is empty, a new iterator
            // is built below.
            for (int i = 0; i < reusePool.length; i++) {
                Itr itr = reusePool[i];
                if (itr != null) {
                    reusePool[i] = null;
                    if (itr.isRecycled) {
                        // reset() does not clear isRecycled, so the flag stays true for a reused
                        // iterator and a later recycle() call will not return it to the pool.
                        // The iterator may come from another list, so it is bound to this one.
                        itr.reset(this);
                        return itr;
                    }
                }
            }

        }
        return new Itr(this);
    }

    private static class Itr implements Iterator<LayerListSettings.LayerSettings> {
        private volatile boolean isRecycled = false;

        private LayerList list;
        /**
         * Size taken at reset, watermark included; elements added later are not visited.
         */
        private int limit;
        private int cursor;

        private Itr(LayerList list) {
            reset(list);
        }

        public void reset(LayerList list) {
            this.list = list;
            limit = list.size();
            cursor = 0;
        }

        public boolean hasNext() {
            boolean b = cursor < limit;
            if (!b) {
                // An exhausted iterator returns itself to the pool, so the caller must not use it
                // after this.
                recycle();
            }
            return b;
        }

        public void recycle() {
            // The flag stops one iterator from being pooled twice; if all slots are full, it is
            // simply not stored.
            if (!isRecycled) {
                isRecycled = true;
                synchronized (reusePool) {
                    for (int i = 0; i < reusePool.length; i++) {
                        if (reusePool[i] == null) {
                            reusePool[i] = this;
                            break;
                        }
                    }
                }
            }
        }

        public LayerListSettings.LayerSettings next() {
            // No bounds check here; reading past limit goes to list.get, which returns the
            // watermark or throws.
            return list.get(cursor++);
        }
    }
    //endregion
}
