package ly.img.android.pesdk.linker;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;

/**
 * The assets of one type, found by their id and iterated in the order they were first added.
 */
public class ConfigMap<T extends AbstractAsset> implements Iterable<T> {

    @NonNull
    private final Class<T> type;
    private final LinkedHashMap<String, T> assets = new LinkedHashMap<>();

    /**
     * @param type the asset type this map holds
     */
    public ConfigMap(@NonNull Class<T> type) {
        this.type = type;
    }

    @NonNull
    public Class<T> getType() {
        return type;
    }

    /**
     * Adds the asset under its id. An asset with an id that is already there replaces the old one
     * and keeps its place in the order.
     */
    public synchronized void add(@NonNull T asset) {
        // The hook runs after the put, so the asset can already be found by get while it runs. It
        // also runs for an asset that replaces another.
        assets.put(asset.getId(), asset);
        asset.afterAddToAssetMap();
    }

    /**
     * @return the asset with that id, or null when there is none.
     */
    @Nullable
    public synchronized T get(@Nullable String id) {
        // A null id finds nothing unless an asset with a null id was added.
        return assets.get(id);
    }

    /**
     * Iterates a snapshot, so assets added while iterating are not visited.
     */
    @NonNull
    @Override
    public synchronized Iterator<T> iterator() {
        // The copy is made under the lock. Iterating it needs no lock, and a concurrent add cannot
        // break the iteration.
        return new ArrayList<>(assets.values()).iterator();
    }
}
