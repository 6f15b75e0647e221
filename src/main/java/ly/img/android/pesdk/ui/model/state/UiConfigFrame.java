package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.frame.R;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.panels.item.FrameOption;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * UI configuration for the frame tool: the selectable frames and the option buttons shown for a
 * selected frame.
 */
public class UiConfigFrame extends Settings<UiConfigFrame.Event> implements Parcelable {
    public static boolean showOptionTool = true;

    @NonNull
    private final DataSourceIdItemList<FrameItem> frameList;
    private DataSourceArrayList<FrameOption> optionList;

    public UiConfigFrame() {
        super(Event.class);
        // The frame list is final, so the setters change its content instead of replacing the
        // object.
        this.frameList = new DataSourceIdItemList<>();
        this.optionList = new DataSourceArrayList<>();
        // Each option pairs an id with its label and icon; the buttons appear in insertion order.
        this.optionList.add(
                new FrameOption(5,
                        R.string.pesdk_frame_button_replace,
                        ImageSource.create(R.drawable.imgly_icon_tool_sticker))
        );

        this.optionList.add(
                new FrameOption(3,
                        R.string.pesdk_frame_button_width,
                        ImageSource.create(R.drawable.imgly_icon_option_align_resize))
        );

        this.optionList.add(
                new FrameOption(4,
                        R.string.pesdk_frame_button_opacity,
                        ImageSource.create(R.drawable.imgly_icon_tool_overlay))
        );
    }

    /**
     * Gives a list of all frames, it a Id map to this list.
     * <strong>And DON'T modify the given list with setFrameList. Be smart! create a new out of the modified once.</strong>
     *
     * @param frameList the frame defined to use
     */
    public void setFrameList(@NonNull FrameItem... frameList) {
        // Replaces the content with the given frames, wrapping the array as a list view without
        // copying the items.
        this.frameList.set(Arrays.asList(frameList));
    }

    /**
     * Gives a list of all frames, it a Id map to this list.
     * <strong>And DON'T modify the given list with setFrameList. Be smart! create a new out of the modified once.</strong>
     *
     * @param frameLists the frame defined to use
     */
    public void setFrameList(ArrayList<FrameItem>... frameLists) {
        // Clears first, then flattens the groups in argument order. With no arguments the frame
        // list ends up empty.
        this.frameList.clear();
        for (ArrayList<FrameItem> categoryItem : frameLists) {
            this.frameList.addAll(categoryItem);
        }
    }

    /**
     * Gives a list of all frames, it a Id map to this list.
     * <strong>And DON'T modify the given list with setFrameList. Be smart! create a new out of the modified once.</strong>
     *
     * @param frameList the frame defined to use
     */
    public void setFrameList(ArrayList<FrameItem> frameList) {
        this.frameList.set(frameList);
    }


    /**
     * Returns a list of all available frames that will be shown in the ui.
     */
    @NonNull
    public DataSourceIdItemList<FrameItem> getFrameList() {
        // Returns the live list; callers that modify it change this configuration.
        return this.frameList;
    }

    @NonNull
    public DataSourceArrayList<FrameOption> getOptionList() {
        return optionList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the superclass state followed by the frame list, the same order the parcel
        // constructor reads them in.
        dest.writeTypedList(frameList);
        dest.writeTypedList(optionList);
    }

    protected UiConfigFrame(Parcel in) {
        super(in);
        // Reads the frame list right after the superclass state, matching the write order.
        this.frameList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, FrameItem.CREATOR);
        this.optionList = DataSourceArrayList.createTypedDataSourceArrayList(in, FrameOption.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UiConfigFrame> CREATOR = new Creator<UiConfigFrame>() {
        @Override
        public UiConfigFrame createFromParcel(Parcel source) {
            return new UiConfigFrame(source);
        }

        @Override
        public UiConfigFrame[] newArray(int size) {
            return new UiConfigFrame[size];
        }
    };

    @StateEvents
    enum Event {
        CONFIG_DIRTY
    }

    @Override
    public boolean hasChanges() {
        // Always false, so frame UI configuration never counts as a change.
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }
}
