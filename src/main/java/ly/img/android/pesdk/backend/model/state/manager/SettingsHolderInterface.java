package ly.img.android.pesdk.backend.model.state.manager;

/**
 * Holds the settings models of one editing session: a {@link SettingsList} (the configuration
 * handed to the editor) or a running editor's {@link StateHandler}.
 */
public interface SettingsHolderInterface {

    /**
     * @return the model of that class, created with its no-argument constructor when the holder
     * has none yet.
     */
    <StateClass extends Settings> StateClass getSettingsModel(Class<StateClass> stateClass);
}
