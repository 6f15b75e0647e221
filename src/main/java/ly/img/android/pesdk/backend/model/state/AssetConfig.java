package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.linker.ConfigMap;

/**
 * The assets the editor offers (filters, fonts, overlays, frames, stickers, crop aspects, ...),
 * one {@link ConfigMap} per asset type, each asset found by its id. The UI lists only name the ids;
 * the assets behind them come from here.
 */
public class AssetConfig extends Settings<AssetConfig.Event> implements Parcelable {

    @StateEvents
    public enum Event {
        CONFIG_DIRTY,
        STATE_REVERTED,
    }

    /**
     * Keyed by the asset type, see {@link AbstractAsset#getConfigType()}; kept in the order the
     * types were first asked for, so a parcelled config reads back in the same order.
     */
    private final LinkedHashMap<Class<? extends AbstractAsset>, ConfigMap<? extends AbstractAsset>> assetMaps = new LinkedHashMap<>();

    public AssetConfig() {
        super(Event.class);
    }

    /**
     * Gives the map of one asset type, an empty one the first time the type is asked for.
     *
     * @param type the asset type, as its assets give it by getConfigType()
     * @return the live map; assets added to it are part of this config.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T extends AbstractAsset> ConfigMap<T> getAssetMap(@NonNull Class<T> type) {
        // An unknown type gets an empty map that stays registered. So this never returns null, and
        // the first request fixes the type's place in the parcel order.
        ConfigMap<T> configMap = (ConfigMap<T>) assetMaps.get(type);
        if (configMap == null) {
            configMap = new ConfigMap<>(type);
            assetMaps.put(type, configMap);
        }
        return configMap;
    }

    /**
     * Adds each asset to the map of its type (its getConfigType()), under its id. An asset whose
     * id is already in that map replaces the old one.
     */
    @SuppressWarnings("unchecked")
    public void addAsset(@NonNull AbstractAsset... assets) {
        // Each asset goes by its own getConfigType(), not its runtime class, so subclasses share
        // their base type's map.
        for (AbstractAsset asset : assets) {
            ((ConfigMap<AbstractAsset>) getAssetMap(asset.getConfigType())).add(asset);
        }
        // This is sent once per call, after all the assets are in, even when no asset was given.
        notifyPropertyChanged(Event.CONFIG_DIRTY);
    }

    /**
     * @return the asset of that type with that id, or null when there is none.
     */
    @Nullable
    public <T extends AbstractAsset> T getAssetById(@NonNull Class<T> type, @Nullable String id) {
        // Even a lookup adds an empty map for a type that was not known yet.
        return getAssetMap(type).get(id);
    }

    /**
     * The assets are configuration, not an edit of the image.
     */
    @Override
    public boolean hasNonDefaults() {
        // So an editor that has only assets configured counts as unchanged.
        return false;
    }

    /**
     * Writes, per asset type: the type, the number of assets and each asset with its own class,
     * so assets of subclasses (a LUT filter in the filter map) read back as what they were.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ArrayList<ConfigMap<? extends AbstractAsset>> maps;
        // Only the list of maps is copied under the lock; the maps themselves are read afterwards
        // without it.
        synchronized (this) {
            maps = new ArrayList<>(assetMaps.values());
        }
        dest.writeInt(maps.size());
        for (ConfigMap<? extends AbstractAsset> configMap : maps) {
            ArrayList<AbstractAsset> assets = new ArrayList<>();
            for (AbstractAsset asset : configMap) {
                assets.add(asset);
            }
            // Class is Serializable, so the key travels as is; its class loader is used when the
            // assets are read back.
            dest.writeSerializable(configMap.getType());
            dest.writeInt(assets.size());
            for (AbstractAsset asset : assets) {
                dest.writeParcelable(asset, flags);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads what writeToParcel wrote, in the same order.
     */
    @SuppressWarnings("unchecked")
    protected AssetConfig(Parcel in) {
        super(in);
        int mapCount = in.readInt();
        for (int i = 0; i < mapCount; i++) {
            Class<? extends AbstractAsset> type = (Class<? extends AbstractAsset>) in.readSerializable();
            // getAssetMap recreates the maps in the order they were written.
            ConfigMap<AbstractAsset> configMap = (ConfigMap<AbstractAsset>) getAssetMap(type);
            int assetCount = in.readInt();
            for (int j = 0; j < assetCount; j++) {
                // Null assets are dropped, so a map can end up with fewer entries than assetCount.
                AbstractAsset asset = in.readParcelable(type.getClassLoader());
                if (asset != null) {
                    configMap.add(asset);
                }
            }
        }
    }

    public static final Creator<AssetConfig> CREATOR = new Creator<AssetConfig>() {
        @Override
        public AssetConfig createFromParcel(Parcel source) {
            return new AssetConfig(source);
        }

        @Override
        public AssetConfig[] newArray(int size) {
            return new AssetConfig[size];
        }
    };
}
