/*
 * Holds the overlay images and blend modes that the overlay UI offers, as parcelable settings. The
 * default constructor fills the blend-mode list with nine modes and leaves the overlay list empty.
 * The setters replace either list, and the getters hand out the stored lists themselves. The
 * parcel constructor rebuilds both lists, in the order writeToParcel writes them, without adding
 * the defaults.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.overlay.R;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public class UiConfigOverlay extends Settings<UiConfigOverlay.Event> implements Parcelable {
    @SuppressWarnings("WeakerAccess")
    @StateEvents
    enum Event {
        CONFIG_DIRTY
    }

    /**
     * Empty by default; it is filled only through setOverlayList or from a parcel.
     */
    private DataSourceIdItemList<OverlayItem> overlayList = new DataSourceIdItemList<>();
    private DataSourceIdItemList<BlendModeItem> blendModeList = new DataSourceIdItemList<>();

    public UiConfigOverlay() {
        super(Event.class);

        // Entries appear in the order they are added, starting with NORMAL. Each one pairs a label
        // string resource with a BlendMode.
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeNormal, BlendMode.NORMAL));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeMultiply, BlendMode.MULTIPLY));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeOverlay, BlendMode.OVERLAY));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeScreen, BlendMode.SCREEN));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeLighten, BlendMode.LIGHTEN));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeSoftLight, BlendMode.SOFT_LIGHT));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeHardLight, BlendMode.HARD_LIGHT));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeDarken, BlendMode.DARKEN));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeColorBurn, BlendMode.COLOR_BURN));

    }

    /**
     * Replaces both empty lists made by the field initializers with the parcel's data, reading
     * overlays before blend modes as writeToParcel wrote them. No default blend modes are added on
     * this path.
     */
    protected UiConfigOverlay(Parcel in) {
        super(in);
        this.overlayList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, OverlayItem.CREATOR);
        this.blendModeList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, BlendModeItem.CREATOR);
    }

    /**
     * sets a blend mode list.
     *
     * @param blendModeList the list to set
     */
    public void setBlendModeList(ArrayList<BlendModeItem> blendModeList) {
        this.blendModeList.set(blendModeList);
    }

    public void setBlendModeList(BlendModeItem... blendModeList) {
        // Arrays.asList gives a fixed-size view over the passed array, not a copy.
        this.blendModeList.set(Arrays.asList(blendModeList));
    }

    public void setOverlayList(OverlayItem... overlayList) {
        this.overlayList.set(Arrays.asList(overlayList));
    }

    public void setOverlayList(ArrayList<OverlayItem> overlayList) {
        this.overlayList.set(overlayList);
    }

    /**
     * param is an array of {@link OverlayItem} lists
     *
     * @param overlayList the list to set
     */
    public void setOverlayList(ArrayList<OverlayItem>... overlayList) {
        // Clears first, then appends each list in argument order. For example, lists of 2 and 3
        // items give 5 entries, and a call with no arguments leaves the overlay list empty. Items
        // repeated across lists are not removed here.
        this.overlayList.clear();
        for (ArrayList<OverlayItem> categoryItem : overlayList) {
            this.overlayList.addAll(categoryItem);
        }
    }

    public DataSourceIdItemList<OverlayItem> getOverlayList() {
        // Returns the stored list itself, so changes made through it affect this configuration.
        return this.overlayList;
    }


    public DataSourceIdItemList<BlendModeItem> getBlendModeList() {
        return this.blendModeList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order must stay in step with the parcel constructor's reads.
        dest.writeTypedList(this.overlayList);
        dest.writeTypedList(this.blendModeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UiConfigOverlay> CREATOR = new Creator<UiConfigOverlay>() {
        @Override
        public UiConfigOverlay createFromParcel(Parcel source) {
            return new UiConfigOverlay(source);
        }

        @Override
        public UiConfigOverlay[] newArray(int size) {
            return new UiConfigOverlay[size];
        }
    };

    @Override
    public boolean hasChanges() {
        // Always false regardless of the contents of the overlay or blend-mode lists.
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

}
