package ly.img.android.pesdk.ui.model.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

/**
 * Data object that holds a panel class.
 *
 * This is using {@link #panelClass} and create a new instance of the panel to open it.
 *
 * @see AbstractAsset
 */
public class PanelData extends AbstractAsset {
    public Class<? extends AbstractToolPanel> panelClass;


    /**
     * @param id The id of the {@link PanelData}
     * @param panelClass The {@link AbstractToolPanel} of this {@link PanelData}
     */
    public PanelData(@NonNull String id, @NonNull Class<? extends AbstractToolPanel> panelClass) {
        super(id);
        this.panelClass = panelClass;
    }

    /**
     * @hide
     */
    @Nullable
    public AbstractToolPanel createPanel(StateHandler stateHandler) {
        // The panel class must have a public constructor taking exactly one StateHandler.
        // Otherwise NoSuchMethodException is caught and null is returned.
        try {
            return panelClass.getConstructor(StateHandler.class).newInstance(stateHandler);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return the {@link AbstractToolPanel} Class of this {@link PanelData}
     */
    public Class<? extends AbstractToolPanel> getPanelClass() {
        return panelClass;
    }

    @NonNull
    @Override
    public Class<? extends AbstractAsset> getConfigType() {
        return PanelData.class;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A Class object is Serializable, so the panel class travels by name. The reading side
        // must be able to load that class.
        dest.writeSerializable(this.panelClass);
    }

    protected PanelData(Parcel in) {
        super(in);
        // The read order must match writeToParcel: the superclass fields first, then the class.
        this.panelClass = (Class<? extends AbstractToolPanel>) in.readSerializable();
    }

    public static final Parcelable.Creator<PanelData> CREATOR = new Parcelable.Creator<PanelData>() {
        @Override
        public PanelData createFromParcel(Parcel in) {
            return new PanelData(in);
        }

        @Override
        public PanelData[] newArray(int size) {
            return new PanelData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
