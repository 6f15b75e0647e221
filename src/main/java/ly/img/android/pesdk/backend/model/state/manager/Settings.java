package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.utils.EnumMagic;

@SuppressWarnings("WeakerAccess")
public abstract class Settings<EventEnum extends Enum> extends StateObservable<EventEnum> implements Cloneable, Parcelable {
    private boolean isFrozen;
    protected final boolean isRevertible;
    private EventEnum revertEnum;
    private SaveState saveState;
    protected Map<Field, RevertibleField> revertibleFields = new ConcurrentHashMap<Field, RevertibleField>();
    SaveState initState = null;

    protected Settings(Parcel in) {
        super(in);
        this.isFrozen = false;
        // A Settings class is revertible only if its event enum declares STATE_REVERTED. That
        // value is also the event fired after a successful revert.
        this.revertEnum = EnumMagic.convertTo(enumClass, "STATE_REVERTED");
        this.isRevertible = revertEnum != null;

        this.searchRevertibleFields();
    }

    public Settings(Class<? extends Enum> enumClass) {
        super(enumClass);
        this.isFrozen = false;
        this.revertEnum = EnumMagic.convertTo(this.enumClass, "STATE_REVERTED");
        this.isRevertible = revertEnum != null;

        this.searchRevertibleFields();
    }

    private void searchRevertibleFields() {
        // Only fields declared by the concrete class are scanned. Annotated fields in superclasses
        // are not picked up.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                Annotation[] fieldAnnotations = field.getDeclaredAnnotations();
                Annotation revertibleFieldAnnotation = null;
                boolean isFieldRevertible = false;
                for (Annotation fieldAnnotation : fieldAnnotations) {
                    if (fieldAnnotation.annotationType() == RevertibleField.class) {
                        revertibleFieldAnnotation = fieldAnnotation;
                        isFieldRevertible = true;
                        break;
                    }
                }

                if (isFieldRevertible) {
                    field.setAccessible(true);
                    revertibleFields.put(field, (RevertibleField) revertibleFieldAnnotation);
                }
            } catch (Exception e) {
                Log.w("Settings", "ValueField \"" + field.getName() + "\" is not revertible.", e);
            }
        }
    }

    /**
     * Returns true if the state is freezed.
     * So modifications called to freezed settings are ignored.
     *
     * @return True if state is freezed, otherwise false.
     */
    @Override
    public boolean isFrozen() {
        return isFrozen;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Returns true if the state is revertible, otherwise false.
     * A settings class is revertible if its event enum declares a STATE_REVERTED value and it is not frozen.
     *
     * @return True if the state is revertible, otherwise false.
     */
    public boolean isRevertible() {
        return !isFrozen && isRevertible;
    }

    /**
     * Saves the state of the inheriting class instance. You can revert to this saved state later, using
     * #revertState().
     * <p>
     * This method overwrites an existing saved state.
     */
    protected void saveState() {
        if (isFrozen) {
            return;
        }
        // Only one saved state is kept, and each call replaces the previous one.
        saveState = createSaveState();
    }

    /**
     * Creates a snapshot of the current revertible values, which can be restored with
     * {@link #revertState(SaveState)}.
     */
    public SaveState createSaveState() {
        return new SaveState(this);
    }

    /**
     * Returns true if a state has been saved before.
     *
     * @return True if a state has been saved before.
     */
    public boolean hasRevertableState() {
        return !isFrozen && isRevertible && saveState != null;
    }

    /**
     * Reverts to the last state that you saved with {@link #saveState()}. If there is no saved state,
     * a warning in the log output tells the user about having no saved state.
     */
    protected void revertState() {
        if (isFrozen) {
            return;
        }
        // When the class is revertible, the saved state is consumed even if nothing changed. A
        // missing saved state only logs a warning, while a non-revertible class throws.
        if (isRevertible) {
            if (saveState == null) {
                Log.w("Settings", "A revert without a saveState are ignored. Please check #hasRevertableState()");
            } else if (saveState.revertTo(this)) {
                notifyPropertyChanged(revertEnum);
            }
            // The saved state is discarded after use, so two calls in a row revert only once.
            saveState = null;
        } else {
            throw new RuntimeException("\n This Settings class is not revertible please check #isRevertible()");
        }
    }

    /**
     * Reverts to the given state, created before with {@link #createSaveState()}.
     */
    public void revertState(SaveState saveState) {
        if (isFrozen) {
            return;
        }
        // Unlike revertState(), this does not consume the given state, so the caller may apply it
        // again.
        if (isRevertible) {
            if (saveState == null) {
                Log.w("Settings", "A revert without a saveState are ignored.");
                return;
            }

            if (saveState.revertTo(this)) {
                notifyPropertyChanged(revertEnum);
            }
        } else {
            throw new RuntimeException("\n This Settings class is not revertible please check #isRevertible()");
        }
    }

    /**
     * Returns a frozen clone of this instance, or this instance if it can not be cloned.
     *
     * @param <StateClass> Generic class implementation.
     * @return The freezed cloned state of this instance.
     */
    public <StateClass extends Settings>
    StateClass getFrozenSettings() {
        try {
            // The clone is frozen, so the save and revert methods on it become no-ops. If the
            // class cannot be cloned, this unfrozen instance is returned instead.
            Settings clone = (Settings) clone();
            clone.isFrozen = true;

            return (StateClass) clone;
        } catch (CloneNotSupportedException e) {
            return (StateClass) this;
        }
    }

    public <StateClass extends Settings>
    StateClass getSettingsModel(Class<StateClass> stateClass) throws StateUnbindedException {
        return (StateClass) super.getStateModel(stateClass);
    }

    public boolean hasChanges() {
        // There are no changes until saveInitState() has run. Config objects and non-revertible
        // classes never report changes.
        return !this.isConfigObject
                && this.isRevertible
                && initState != null
                && initState.nonEquals(new SaveState(this));
    }

    public void saveInitState() {
        if (!this.isConfigObject && this.isRevertible) {
            this.initState = new SaveState(this);
            // The initial snapshot is also handed to HistoryState, keyed by the concrete class.
            this.getStateModel(HistoryState.class).saveInitialState((Class<? extends Settings>) this.getClass(), initState);
        }
    }

    public abstract boolean hasNonDefaults();

    @Override
    public int describeContents() {
        return 0;
    }

    //region Classes

    /**
     * This Annotation is used to declare a Field as Revertible.
     *
     * @see RevertStrategy
     */
    @Keep
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @SuppressWarnings("unused")
    protected @interface RevertibleField {
        RevertStrategy strategy() default RevertStrategy.PRIMITIVE;

        /**
         * True if this field is ignored when comparing states for changes, false in any other case
         *
         * @return True if this field is ignored when comparing states for changes, false in any other case
         */
        boolean isNonHasChangesMarker() default false;

        /**
         * True if this field is only used to detect changes and is not restored on revert
         *
         * @return True if this field is not restored on revert, false in any other case
         */
        boolean isOnlyHasChangesMarker() default false;
    }

    /**
     * A class which implements this class safes the state of a {@link Settings} and its inherited classes.
     *
     * @see #saveState()
     */
    public static class SaveState extends ConcurrentHashMap<String, Object> {
        private HashSet<String> compareIgnore = new HashSet<String>();
        private String type;

        /**
         * Values are stored by field name. Null values are left out entirely, so a field that is
         * null counts as a missing key in size and equality checks.
         */
        SaveState(Settings<?> settings) {
            this.type = settings.getClass().toString();

            for (Map.Entry<Field, RevertibleField> entry : settings.revertibleFields.entrySet()) {
                Field field = entry.getKey();
                RevertibleField revertibleAnnotation = entry.getValue();

                try {
                    Object obj = field.get(settings);

                    RevertStrategy strategy = revertibleAnnotation.strategy();
                    switch (strategy) {
                        case CLONE_REVERT:
                            // CLONE_REVERT makes a deep copy through a Parcel round trip, so the
                            // value must be writable with Parcel.writeValue.
                            obj = clone(obj);
                            break;
                        case SETTINGS_LIST_REVERT:
                            obj = cloneSettingsList(obj);
                            break;
                        case REVERTIBLE_INTERFACE:
                            obj = ((Revertible) obj).createSaveState();
                            break;
                        default:
                            break;
                    }

                    if (field.getName() != null && obj != null) {
                        if (revertibleAnnotation.isNonHasChangesMarker()) {
                            compareIgnore.add(field.getName());
                        }
                        put(field.getName(), obj);
                    }

                } catch (IllegalAccessException ex) {
                    Log.w("Settings", "Value \"" + field.getName() + "\" is not readable.", ex);
                }
            }
        }

        private static Object clone(Object obj) {
            if (obj == null) {
                return null;
            }
            Parcel parcel1 = Parcel.obtain();
            parcel1.writeValue(obj);
            parcel1.setDataPosition(0);
            Object ret = parcel1.readValue(obj.getClass().getClassLoader());
            parcel1.recycle();
            return ret;
        }

        private static Object cloneSettingsList(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof List) {
                List oldList = (List) obj;
                // Each layer is stored together with its own snapshot, so a revert can restore
                // both the list order and each layer's state.
                List<SettingsListHistoryItem> newList = new ArrayList<SettingsListHistoryItem>(oldList.size());
                for (LayerListSettings.LayerSettings layerSettings : (List<LayerListSettings.LayerSettings>) oldList) {
                    newList.add(new SettingsListHistoryItem(layerSettings));
                }

                return newList;
            } else {
                throw new RuntimeException("SETTINGS_LIST_REVERT Strategy for type " + obj.getClass() + " is not possible");
            }
        }

        /**
         * @param settings The settings whose fields are restored from this state.
         * @return True if the state has changed
         */
        public boolean revertTo(Settings<?> settings) {
            boolean hasChanged = false;

            for (Map.Entry<Field, RevertibleField> entry : settings.revertibleFields.entrySet()) {
                Field field = entry.getKey();
                RevertibleField revertibleAnnotation = entry.getValue();

                // Fields that only mark changes are compared but never written back.
                if (revertibleAnnotation.isOnlyHasChangesMarker()) {
                    continue;
                }

                try {
                    String fieldName = field.getName();
                    // A key that is absent, because the field was null when saved, reads as null
                    // and is treated as a change.
                    Object obj = this.get(fieldName);
                    Object settingsObj = field.get(settings);

                    if (valuesNonEquals(settingsObj, obj, fieldName)) {
                        hasChanged = true;
                        if (revertibleAnnotation.strategy() == RevertStrategy.CLONE_REVERT) {
                            field.set(settings, clone(obj));
                        } else if (revertibleAnnotation.strategy() == RevertStrategy.REVERTIBLE_INTERFACE) {
                            ((Revertible) settingsObj).revertState(obj);
                        } else if (revertibleAnnotation.strategy() == RevertStrategy.SETTINGS_LIST_REVERT) {
                            if (obj instanceof List) {
                                List settingsList = (List) field.get(settings);
                                if (settingsList != null) {
                                    // The existing list instance is refilled in place rather than
                                    // replaced, so any references held to it stay valid.
                                    settingsList.clear();
                                    for (Object oldItem : (List) obj) {
                                        if (oldItem instanceof SettingsListHistoryItem) {
                                            SettingsListHistoryItem item = (SettingsListHistoryItem) oldItem;
                                            item.revertState();
                                            settingsList.add(item.layerSettings);
                                        }
                                    }
                                }
                            }
                        } else if (!field.getType().isPrimitive() || !(obj == null)) {
                            field.set(settings, obj);
                        }
                    }
                } catch (IllegalAccessException ex) {
                    Log.w("Settings", "Value \"" + field.getName() + "\" is not revertible.", ex);
                }
            }

            return hasChanged;
        }

        private static final class SettingsListHistoryItem {
            @NonNull
            private final LayerListSettings.LayerSettings layerSettings;
            @Nullable
            private final SaveState saveState;

            public SettingsListHistoryItem(@NonNull LayerListSettings.LayerSettings layerSettings) {
                this.layerSettings = layerSettings;
                // Singleton layers and layers excluded from parcels get no snapshot, so reverting
                // them only restores their position in the list.
                saveState = (layerSettings instanceof Settings && !layerSettings.isSingleton() && !layerSettings.excludeInParcel()) ? layerSettings.createSaveState() : null;
            }

            public void revertState() {
                if (layerSettings instanceof Settings && saveState != null) {
                    layerSettings.revertState(saveState);
                }
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (o == null || getClass() != o.getClass() || (o instanceof LayerListSettings.LayerSettings)) {
                    return false;
                }

                SettingsListHistoryItem that;
                if (o instanceof SettingsListHistoryItem) {
                    that = (SettingsListHistoryItem) o;
                } else {
                    that = new SettingsListHistoryItem((LayerListSettings.LayerSettings) o);
                }

                return layerSettings.getClass() == that.layerSettings.getClass()
                        && (saveState != null ?
                        !saveState.nonEquals(that.saveState) :
                        that.saveState == null);
            }

            @Override
            public String toString() {
                return "SettingsListHistoryItem{" +
                        "layerSettings=" + layerSettings.getClass() +
                        ", saveState=" + saveState +
                        '}';
            }

            @Override
            public int hashCode() {
                int result = layerSettings.hashCode();
                result = 31 * result + (saveState != null ? saveState.hashCode() : 0);
                return result;
            }
        }

        /**
         * Returns whether this state has values that differ from another state.
         *
         * @param saveState The state that this state is compared to.
         * @return True if any values that this and the other state have differ, otherwise false.
         */
        public boolean nonEquals(SaveState saveState) {
            // Different key counts mean the states differ, for example when a field was null in
            // one snapshot only.
            if (entrySet().size() != saveState.entrySet().size()) {
                return true;
            }
            for (Map.Entry entry : this.entrySet()) {
                Object objA = entry.getValue();
                if (!compareIgnore.contains(entry.getKey())
                        && valuesNonEquals(objA, saveState.get(entry.getKey()), (String) entry.getKey())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Compares two stored values, descending into lists, maps, sets and settings.
         *
         * @param objA A value from this state.
         * @param objB A value from the other state.
         * @return True if the values differ, otherwise false.
         */
        private boolean valuesNonEquals(Object objA, Object objB, String key) {
            // Exactly one null means the values differ. Two nulls fall through and compare as
            // equal.
            if ((objA == null || objB == null) && objA != objB) {
                return true;
            }
            if (objA instanceof List && objB instanceof List) {
                List listA = (List) objA;
                List listB = (List) objB;
                if (listA.size() != listB.size()) {
                    return true;
                }

                for (int i = 0, size = listA.size(); i < size; i++) {
                    if (valuesNonEquals(listA.get(i), listB.get(i), key)) {
                        return true;
                    }
                }
                return false;
            } else if (objA instanceof Map && objB instanceof Map) {
                Map mapA = (Map) objA;
                Map mapB = (Map) objB;
                if (mapA.size() != mapB.size()) {
                    return true;
                }
                for (Object aKey : mapA.keySet()) {
                    if (valuesNonEquals(mapA.get(aKey), mapB.get(aKey), key)) {
                        return true;
                    }
                }
                return false;
            } else if (objA instanceof Set && objB instanceof Set) {
                Set setA = (Set) objA;
                Set setB = (Set) objB;
                if (setA.size() != setB.size()) {
                    return true;
                }
                for (Object aKey : setA) {
                    if (!setB.contains(aKey)) {
                        return true;
                    }
                }
                return false;
            } else if (objA instanceof Settings && objB instanceof Settings) {
                Settings settingsA = (Settings) objA;
                Settings settingsB = (Settings) objB;

                return objA.getClass() != objB.getClass()
                        || new SaveState(settingsA).nonEquals(new SaveState(settingsB));
            } else if (objA instanceof LayerListSettings.LayerSettings && objB instanceof LayerListSettings.LayerSettings
                    && objA.getClass() == objB.getClass()) {
                return false;
            }

            if (objA == objB) {
                return false;
            } else if (objA.equals(objB)) {
                return false;
            } else if (objA instanceof RelativeRectFast && objB instanceof RelativeRectFast && (((RelativeRectFast) objA).similar((RelativeRectFast) objB))) {
                return false;
            } else {
                return true;
            }
        }

    }
    //endregion
}
