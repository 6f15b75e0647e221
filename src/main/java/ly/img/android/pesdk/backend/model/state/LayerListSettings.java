package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.manager.LayerList;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateListenerInterface;
import ly.img.android.pesdk.utils.EnumMagic;

/**
 * The layers over the image, from back to front, and the selected one.
 * <p>
 * A singleton layer (one per editor, like the frame or the overlay) is the settings model of its
 * class: in a running editor it is always the model that the {@link StateHandler} holds, also
 * after the list has been copied through a Parcel.
 */
public class LayerListSettings extends Settings<LayerListSettings.Event> {

    public static final Parcelable.Creator<LayerListSettings> CREATOR = new Parcelable.Creator<LayerListSettings>() {
        @Override
        public LayerListSettings createFromParcel(Parcel source) {
            return new LayerListSettings(source);
        }

        @Override
        public LayerListSettings[] newArray(int size) {
            return new LayerListSettings[size];
        }
    };

    @Settings.RevertibleField(strategy = RevertStrategy.SETTINGS_LIST_REVERT)
    private ArrayList<LayerSettings> layerSettingsList = new ArrayList<LayerSettings>();

    @Nullable
    private LayerSettings selected = null;

    public LayerListSettings() {
        super(Event.class);
    }

    /**
     * The layers are read in the order written by {@link #writeToParcel(Parcel, int)}.
     */
    protected LayerListSettings(Parcel in) {
        super(in);
        // The count comes first, as writeToParcel writes it. Entries that read as null are
        // skipped, so the list can be shorter than the count.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            LayerSettings layerSettings = in.readParcelable(LayerSettings.class.getClassLoader());
            if (layerSettings != null) {
                layerSettingsList.add(layerSettings);
            }
        }
    }

    @Override
    protected void onBind(@NonNull StateHandler stateHandler) {
        super.onBind(stateHandler);
        synchronized (this) {
            for (LayerSettings layerSettings : layerSettingsList) {
                // Singletons are swapped for the models of the handler when the list is used;
                // binding their copies here would register them for events as well.
                if (!layerSettings.isSingleton()) {
                    // Other layers have no model in the handler, so they must be bound here to
                    // reach the models and send events.
                    layerSettings.crossBind(stateHandler);
                }
            }
        }
    }

    /**
     * Puts the models of the state handler in place of copies of singleton layers. The models
     * are looked up only when the list is used, because while the handler binds its models one by
     * one, the model of a class may not be there yet.
     */
    private void useSingletonModels() {
        StateHandler stateHandler = getSettingsHandler();
        if (stateHandler != null) {
            // The size is read once. Replacing entries does not change it.
            for (int i = 0, size = layerSettingsList.size(); i < size; i++) {
                LayerSettings layerSettings = layerSettingsList.get(i);
                if (layerSettings.isSingleton()) {
                    LayerSettings model = stateHandler.getStateModel(layerSettings.getClass());
                    // Compared by identity: only a copy differs from the handler's model.
                    if (model != layerSettings) {
                        layerSettingsList.set(i, model);
                        // The selection follows the swap, so getSelected never returns a replaced
                        // copy.
                        if (selected == layerSettings) {
                            selected = model;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a layer in front of the others; a layer that is in the list already is not added again.
     *
     * @param layerSettings the settings of the layer
     */
    public void addLayer(@NonNull LayerSettings layerSettings) {
        synchronized (this) {
            // Copies are swapped before the check, so adding a singleton model finds it in place
            // of its copy instead of adding it a second time.
            useSingletonModels();
            if (layerSettingsList.contains(layerSettings)) {
                return;
            }
            layerSettingsList.add(layerSettings);
        }
        // Binding happens outside the lock. For a singleton model, already bound to this handler,
        // it changes nothing.
        StateHandler stateHandler = getSettingsHandler();
        if (stateHandler != null) {
            layerSettings.crossBind(stateHandler);
        }
        notifyPropertyChanged(Event.ADD_LAYER);
        notifyPropertyChanged(Event.LAYER_LIST);
    }

    /**
     * Removes a layer; if it is selected, nothing is selected afterwards.
     *
     * @param layerSettings the settings of the layer
     */
    public void removeLayer(@NonNull LayerSettings layerSettings) {
        // The layer is deselected first, so it leaves edit mode and SELECTED_LAYER comes before
        // REMOVE_LAYER.
        if (getSelected() == layerSettings) {
            setSelected(null);
        }
        boolean removed;
        synchronized (this) {
            useSingletonModels();
            removed = layerSettingsList.remove(layerSettings);
        }
        // Removing a layer that is not in the list sends no events.
        if (removed) {
            notifyPropertyChanged(Event.REMOVE_LAYER);
            notifyPropertyChanged(Event.LAYER_LIST);
        }
    }

    /**
     * Moves a layer in front of all others.
     *
     * @param layerSettings the settings of the layer
     */
    public void bringLayerToFront(@NonNull LayerSettings layerSettings) {
        synchronized (this) {
            useSingletonModels();
            // A layer that is not in the list is not added here.
            if (!layerSettingsList.remove(layerSettings)) {
                return;
            }
            layerSettingsList.add(layerSettings);
        }
        notifyPropertyChanged(Event.BRING_TO_FRONT);
        notifyPropertyChanged(Event.LAYER_LIST);
    }

    /**
     * @return the selected layer, or null.
     */
    @Nullable
    public synchronized LayerSettings getSelected() {
        useSingletonModels();
        return selected;
    }

    /**
     * Selects a layer, which enters edit mode; the layer selected before leaves it.
     *
     * @param layerSettings the settings of the layer, or null to select none
     */
    public void setSelected(@Nullable LayerSettings layerSettings) {
        LayerSettings oldSelected;
        synchronized (this) {
            useSingletonModels();
            oldSelected = selected;
            // Selecting the selected layer again sends nothing and leaves edit mode as it is.
            if (oldSelected == layerSettings) {
                return;
            }
            selected = layerSettings;
        }
        // Edit mode changes outside the lock. The old layer leaves edit mode before the new one
        // enters it.
        if (oldSelected != null) {
            oldSelected.setInEditMode(false);
        }
        if (layerSettings != null) {
            layerSettings.setInEditMode(true);
        }
        notifyPropertyChanged(Event.SELECTED_LAYER);
    }

    /**
     * @return a copy of the layer list, which also holds the watermark layer when there is one.
     */
    @AnyThread
    @NonNull
    public synchronized LayerList cloneLayerSettingsList() {
        useSingletonModels();
        LayerList layerList = new LayerList(this);
        layerList.addAll(layerSettingsList);
        return layerList;
    }

    @Override
    public synchronized boolean hasNonDefaults() {
        useSingletonModels();
        for (LayerSettings layerSettings : layerSettingsList) {
            if (layerSettings.hasNonDefaults()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Layers that are excluded from parcels (see {@link LayerSettings#excludeInParcel()}) are left
     * out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Layers are filtered under the lock and written after it is released.
        ArrayList<LayerSettings> parcelList = new ArrayList<LayerSettings>();
        synchronized (this) {
            useSingletonModels();
            for (LayerSettings layerSettings : layerSettingsList) {
                if (!layerSettings.excludeInParcel()) {
                    parcelList.add(layerSettings);
                }
            }
        }
        // This is the count of written layers, which can be less than the list size.
        dest.writeInt(parcelList.size());
        for (LayerSettings layerSettings : parcelList) {
            dest.writeParcelable(layerSettings, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @StateEvents
    public enum Event {
        STATE_REVERTED,
        ADD_LAYER,
        LAYER_LIST,
        REMOVE_LAYER,
        SELECTED_LAYER,
        BACKGROUND_COLOR,
        BRING_TO_FRONT,
        PREVIEW_DIRTY,
    }

    /**
     * The settings of a layer: they make the layer ({@link #getLayer()}) that draws them in the
     * preview and in the result.
     *
     * @param <E> the event enum of the settings
     */
    public static abstract class LayerSettings<E extends Enum> extends Settings<E> {

        /**
         * The value of the event enum that tells that edit mode changed, if the enum has one.
         */
        @Nullable
        private final E editModeEvent;
        private boolean isInEditMode = false;
        @Nullable
        private LayerI layer = null;

        /**
         * Settings without events.
         */
        public LayerSettings() {
            // The cast picks the Class constructor; a bare null would match the Parcel constructor
            // too.
            this((Class<? extends Enum>) null);
        }

        public LayerSettings(Class<? extends Enum> enumClass) {
            super(enumClass);
            this.editModeEvent = EnumMagic.convertTo(enumClass, "EDIT_MODE");
        }

        protected LayerSettings(Parcel in) {
            // The parcel is peeked for the enum class before super(in) reads it, so the edit-mode
            // event can be found.
            this(in, readEnumClass(in));
        }

        private LayerSettings(Parcel in, @Nullable Class<? extends Enum> enumClass) {
            super(in);
            this.editModeEvent = EnumMagic.convertTo(enumClass, "EDIT_MODE");
        }

        /**
         * Reads the event enum class that a state parcel begins with, and leaves the parcel where
         * it was, so the superclass reads it again.
         */
        @Nullable
        @SuppressWarnings("unchecked")
        private static Class<? extends Enum> readEnumClass(Parcel in) {
            int position = in.dataPosition();
            Class<? extends Enum> enumClass = (Class<? extends Enum>) in.readSerializable();
            // Resetting the position lets the superclass read the parcel from its start.
            in.setDataPosition(position);
            return enumClass;
        }

        /**
         * Binds these settings to a state handler that does not hold them as one of its models, so
         * that they can reach the other models and their events reach the subscribers. Binding
         * again to the same handler changes nothing.
         *
         * @param stateHandler the state handler
         */
        protected void crossBind(@NonNull StateHandler stateHandler) {
            // This identity check makes binding again a no-op. It also means models the handler
            // already holds are never registered a second time.
            if (getSettingsHandler() != stateHandler) {
                onBind(stateHandler);
                // Registers the handler as a listener, so events of these settings reach its
                // subscribers.
                addCallback((StateListenerInterface) stateHandler);
            }
        }

        /**
         * @return the layer of these settings, made on first use; null while the settings are not
         * bound to a state handler.
         */
        @AnyThread
        @Nullable
        public synchronized LayerI getLayer() {
            // Made lazily and only once. createLayer needs the bound handler, so unbound settings
            // get null and are asked again later.
            if (layer == null && hasStateHandler()) {
                layer = createLayer();
            }
            return layer;
        }

        /**
         * Makes the layer of these settings. Called once, with a state handler bound.
         *
         * @return the new layer
         */
        @NonNull
        protected abstract LayerI createLayer();

        /**
         * @return the id of the tool that edits this layer, or null if there is none.
         */
        @Nullable
        public abstract String getLayerToolId();

        /**
         * Moves this layer in front of the others.
         */
        public void bringToFront() {
            ((LayerListSettings) getStateModel(LayerListSettings.class)).bringLayerToFront(this);
        }

        /**
         * @return true if there is only one of this layer in an editor (its settings are the
         * settings model of their class). The default is false.
         */
        public boolean isSingleton() {
            return false;
        }

        /**
         * @return true if this layer is not written into parcels of the layer list. The default is
         * false.
         */
        public boolean excludeInParcel() {
            return false;
        }

        /**
         * @return the flags of the canvas mode of the preview while this layer is in edit mode, or
         * null for none.
         * @see EditorShowState#hasCanvasMode(int)
         */
        @Nullable
        public Integer layerCanvasMode() {
            return null;
        }

        /**
         * @return the factor by which the image is scaled down in the preview while this layer is
         * in edit mode. The default is 1.
         * @see EditorShowState#getLayerDownScaleFactor()
         */
        public float getScaleDownFactor() {
            return 1f;
        }

        /**
         * @return true while this layer is being edited.
         */
        public boolean isInEditMode() {
            return isInEditMode;
        }

        /**
         * Starts or ends editing this layer. The event EDIT_MODE of these settings (if there is one)
         * and of the {@link EditorShowState} tell about the change. A singleton layer that starts
         * being edited is added to the layer list.
         *
         * @param inEditMode true to start editing
         */
        public void setInEditMode(boolean inEditMode) {
            // A singleton layer is in no list until its tool first edits it.
            if (inEditMode && isSingleton() && hasStateHandler()) {
                ((LayerListSettings) getStateModel(LayerListSettings.class)).addLayer(this);
            }
            // Setting the same mode again sends no events.
            if (isInEditMode != inEditMode) {
                isInEditMode = inEditMode;
                if (editModeEvent != null) {
                    notifyPropertyChanged(editModeEvent);
                }
                if (hasStateHandler()) {
                    getStateModel(EditorShowState.class).onLayerEditModeChanged(this, inEditMode);
                }
            }
        }
    }
}
