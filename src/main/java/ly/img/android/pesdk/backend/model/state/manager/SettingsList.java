/*
 * Holds one Settings instance per state class and builds missing ones on demand with their public
 * no-argument constructor. Each new instance is bound to this list and its initial state is saved.
 * The default constructor finds a class named PESDKEvents by reflection and lets it initialise
 * itself with this list. For parceling, the marshalled settings are written to a temp file, and
 * only that File goes into the parcel. Reading the parcel loads the file, rebuilds the map, then
 * binds each entry and saves its initial state.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ly.img.android.PESDK;
import ly.img.android.R;
import ly.img.android.pesdk.backend.model.state.AssetConfig;

public class SettingsList implements Parcelable, SettingsHolderInterface {

    /**
     * Keyed by class. An event tracker is stored here under its runtime class too, so a later
     * tracker of the same class replaces it.
     */
    protected Map<Class<? extends StateObservable>, Settings> settingsList;

    public static final Parcelable.Creator<SettingsList> CREATOR = new Parcelable.Creator<SettingsList>() {
        @Override
        public SettingsList createFromParcel(Parcel source) {
            return new SettingsList(source);
        }

        @Override
        public SettingsList[] newArray(int size) {
            return new SettingsList[size];
        }
    };

    /**
     * Resolved once when the class loads; if no candidate exists, class loading fails with the
     * exception below.
     */
    public static final Class<? extends EventHandlerInterface> EVENT_PROCESSOR_CLASS = getEventProcessorClass();

    private static Class<? extends EventHandlerInterface> getEventProcessorClass() {
        Class eventProcessorClass = null;
        // Tried in order: the package from the module's string resource first, then the app's
        // package. The first class found wins.
        String[] packages = {PESDK.getAppResource().getString(R.string.imgly_pesdk_module_package), PESDK.getAppContext().getPackageName()};
        for (String packageName : packages) {
            String eventProcessorClassName = packageName + "." + "PESDKEvents";
            try {
                eventProcessorClass = Class.forName(eventProcessorClassName);
                break;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (eventProcessorClass == null) {
            throw new RuntimeException("Could not find class \"" + packages[0] + ".PESDKEvents\" \nPlease add \"proguardFiles getDefaultProguardFile('proguard-android.txt'), 'proguard-rules.pro'\" to your build config and try again.\nIf this is not working add \"-keep " + packages[0] + ".PESDKEvents\" to ypu öroguard rules");
        }
        return eventProcessorClass;
    }

    public SettingsList() {
        this.settingsList = new ConcurrentHashMap<Class<? extends StateObservable>, Settings>();
        try {
            // Needs a public no-argument constructor. Reflection failures are only printed, and
            // then the list stays empty and uninitialised by the event class.
            EventHandlerInterface eventHandlerInterface = EVENT_PROCESSOR_CLASS.getConstructor().newInstance();
            eventHandlerInterface.init(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    protected SettingsList(HashMap<Class<? extends StateObservable>, Settings> settingsList) {
        this.settingsList = settingsList;
    }

    protected SettingsList(Parcel in) {
        Parcel settingsParcel = Parcel.obtain();
        FileInputStream fileIn = null;
        try {
            // The File that writeToParcel put into the parcel; null means writing that file
            // failed.
            File file = (File) in.readSerializable();
            if (file == null) {
                throw new IOException("Settings file missing");
            }
            fileIn = new FileInputStream(file);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Copies the whole file in 16 KB chunks until read returns -1.
            byte[] buf = new byte[16384];
            int read;

            while ((read = fileIn.read(buf, 0, buf.length)) != -1) {
                output.write(buf, 0, read);
            }
            output.flush();

            byte[] bytes = output.toByteArray();
            settingsParcel.unmarshall(bytes, 0, bytes.length);
            // Rewinds after unmarshall so the reads start at the count written first.
            settingsParcel.setDataPosition(0);

            // Layout: an entry count, then for each entry its class followed by the parcelable
            // value.
            int size = settingsParcel.readInt();
            this.settingsList = new HashMap<Class<? extends StateObservable>, Settings>(size);
            for (int i = 0; i < size; ++i) {
                Class<? extends Settings> settingsClass = (Class<? extends Settings>) settingsParcel.readSerializable();
                // writeToParcel writes no value after a null class, so skipping here keeps the
                // reads aligned.
                if (settingsClass != null) {
                    Settings settings = settingsParcel.readParcelable(settingsClass.getClassLoader());
                    settingsList.put(settingsClass, settings);
                    // Binding comes before saveInitState, which looks up HistoryState through the
                    // model lookup.
                    settings.onBind(this);
                    settings.saveInitState();
                }
            }

            fileIn.close();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (fileIn != null) {
                    fileIn.close();
                }
            } catch (IOException e1) {
                // Closing failed, the settings are reset below anyway.
            }
            // Any IO failure, including a missing file, leaves an empty map; entries read before
            // the failure are dropped.
            this.settingsList = new HashMap<Class<? extends StateObservable>, Settings>();
        }
        // Runs on both paths, so the pooled parcel is always released.
        settingsParcel.recycle();
    }

    public SettingsList setEventTracker(EventTracker eventTracker) {
        final EventTracker tracker = eventTracker;
        final Class<? extends EventTracker> trackerClass = tracker.getClass();
        settingsList.put(trackerClass, tracker);
        tracker.onBind(this);

        return this;
    }

    public AssetConfig getConfig() {
        return getSettingsModel(AssetConfig.class);
    }

    //region Methods

    @Override
    public synchronized
    <StateClass extends Settings> StateClass getSettingsModel(Class<StateClass> stateClass) {
        // A null class yields null instead of an exception.
        if (stateClass == null) {
            return null;
        }

        Settings cur = settingsList.get(stateClass);

        if (cur == null) {
            try {
                // A missing public no-argument constructor makes getConstructor throw. The catch
                // prints a message and throws a generic RuntimeException.
                if (stateClass.getConstructor() == null) {
                    throw new RuntimeException("StateClass: \"" + stateClass + "\" has no default constructor");
                }
            } catch (Exception e) {
                try {
                    throw new RuntimeException("StateClass: \"" + stateClass + "\" has no default constructor");
                } catch (RuntimeException e1) {
                    e1.printStackTrace();
                    throw new RuntimeException("For details of this error see the log output before");
                }
            }

            try {
                cur = stateClass.newInstance();

                // Stored under the runtime class, which is stateClass itself. Because the method
                // is synchronized, two callers cannot create two instances of the same class.
                settingsList.put(cur.getClass(), cur);
                cur.onBind(this);
                cur.saveInitState();

            } catch (Exception e1) {
                e1.printStackTrace();
                throw new RuntimeException("For details of this error see the log output before");
            }
        }

        return (StateClass) cur;
    }
//endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Parcel settingsParcel = Parcel.obtain();
        // The count covers every entry, including trackers added through setEventTracker.
        settingsParcel.writeInt(settingsList.size());
        for (Map.Entry<Class<? extends StateObservable>, Settings> entry : settingsList.entrySet()) {
            settingsParcel.writeSerializable(entry.getKey());
            if (entry.getKey() != null) {
                settingsParcel.writeParcelable(entry.getValue(), flags);
            }
        }
        // The bytes go to a file so that dest carries only a file reference, however large the
        // settings are.
        byte[] bytes = settingsParcel.marshall();
        try {
            File file;
            // The file is deleted only when the VM exits. If writing it fails, null is written
            // to dest, and reading that parcel back gives an empty list.
            file = File.createTempFile("settingsFile", "dump");
            file.deleteOnExit();
            OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            os.write(bytes);
            os.close();
            dest.writeSerializable(file);
        } catch (IOException e) {
            e.printStackTrace();
            dest.writeSerializable(null);
        }
        settingsParcel.recycle();
    }
}
