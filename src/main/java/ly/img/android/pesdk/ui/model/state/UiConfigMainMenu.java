/*
 * Builds the main-menu tool list from the features the SDK reports as enabled, and decides which
 * tool opens first. The default constructor adds one ToolItem per enabled feature in a fixed
 * order. The parcel constructor restores the list and the chosen initial tool, and the setters
 * replace the list. When no initial tool was set, getInitialTool can return the transform tool
 * instead, based on the force-crop mode read from UiConfigAspect and TransformSettings in the same
 * state model.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import ly.img.android.Feature;
import ly.img.android.PESDK;
import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.all.R;
import ly.img.android.pesdk.ui.panels.item.ToolItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public class UiConfigMainMenu extends Settings<UiConfigMainMenu.Event> implements Parcelable {
    @SuppressWarnings("WeakerAccess")
    @StateEvents
    enum Event {
        CONFIG_DIRTY,
    }


    /** set this to change the tool bar icons and tools. */
    private DataSourceIdItemList<ToolItem> toolList = new DataSourceIdItemList<>();
    /**
     * The same id serves the transform entry in the default list and the value getInitialTool
     * returns when cropping is forced.
     */
    private static String TRANSFORM_TOOL_ID = "imgly_tool_transform";
    /**
     * Null means no tool was chosen, which lets getInitialTool derive one from the force-crop
     * mode.
     */
    private String initialTool = null;

    public UiConfigMainMenu() {
        super(Event.class);
        // The IDs these tools are refer to the internal library ID's.
        // When you create your own tools you have to choose other IDs.
        if (PESDK.hasFeature(Feature.TRANSFORM)) {
            // The order of these feature checks fixes the menu order. A disabled feature is
            // skipped without a gap, and with no features enabled the list stays empty.
            toolList.add(new ToolItem(
                    TRANSFORM_TOOL_ID,
                    R.string.pesdk_transform_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_transform)
            ));
        }

        if (PESDK.hasFeature(Feature.FILTER)) {
            toolList.add(new ToolItem(
                    "imgly_tool_filter",
                    R.string.pesdk_filter_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_filters)
            ));
        }

        if (PESDK.hasFeature(Feature.ADJUSTMENTS)) {
            toolList.add(new ToolItem(
                    "imgly_tool_adjustment",
                    R.string.pesdk_adjustments_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_adjust)
            ));
        }

        if (PESDK.hasFeature(Feature.FOCUS)) {
            toolList.add(new ToolItem(
                    "imgly_tool_focus",
                    R.string.pesdk_focus_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_focus)
            ));
        }

        if (PESDK.hasFeature(Feature.STICKER)) {
            toolList.add(new ToolItem(
                    "imgly_tool_sticker_selection",
                    R.string.pesdk_sticker_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_sticker)
            ));
        }

        if (PESDK.hasFeature(Feature.TEXT)) {
            toolList.add(new ToolItem(
                    "imgly_tool_text",
                    R.string.pesdk_text_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_text)
            ));
        }

        if (PESDK.hasFeature(Feature.TEXT_DESIGN)) {
            toolList.add(new ToolItem(
                    "imgly_tool_text_design",
                    R.string.pesdk_textDesign_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_text_design)
            ));
        }

        if (PESDK.hasFeature(Feature.OVERLAY)) {
            toolList.add(new ToolItem(
                    "imgly_tool_overlay",
                    R.string.pesdk_overlay_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_overlay)
            ));
        }

        if (PESDK.hasFeature(Feature.FRAME)) {
            toolList.add(new ToolItem(
                    "imgly_tool_frame",
                    R.string.pesdk_frame_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_frame)
            ));
        }

        if (PESDK.hasFeature(Feature.BRUSH)) {
            toolList.add(new ToolItem(
                    "imgly_tool_brush",
                    R.string.pesdk_brush_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_brush)
            ));
        }
    }

    protected UiConfigMainMenu(Parcel in) {
        super(in);

        // Read in the same order writeToParcel writes: base state, tool list, then the initial
        // tool id, which may be null.
        toolList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, ToolItem.CREATOR);
        initialTool = in.readString();
    }

    /**
     * Set a List of Tools. The Tool will be shown in the Main UI Menu
     *
     * @param toolItems the tools to use
     */
    public void setToolList(ToolItem... toolItems) {
        // Arrays.asList wraps the passed array as a fixed-size view rather than copying it.
        toolList.set(Arrays.asList(toolItems));
    }


    /**
     * Set a List of Tools. The Tool will be shown in the Main UI Menu
     *
     * @param toolItems the tools to use
     */
    public void setToolList(ArrayList<ToolItem> toolItems) {
        toolList.set(toolItems);
    }

    /**
     * Returns a List of Tools. The Tool will be shown in the Main UI Menu
     */
    public DataSourceIdItemList<ToolItem> getToolList() {
        return toolList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The order must match the parcel constructor, or the restored fields would be read from
        // the wrong positions.
        dest.writeTypedList(toolList);
        dest.writeString(initialTool);
    }

    @Override
    public int describeContents() {return 0;}

    public static final Parcelable.Creator<UiConfigMainMenu> CREATOR = new Parcelable.Creator<UiConfigMainMenu>() {
        @Override
        public UiConfigMainMenu createFromParcel(Parcel in) {return new UiConfigMainMenu(in);}

        @Override
        public UiConfigMainMenu[] newArray(int size) {return new UiConfigMainMenu[size];}
    };

    /**
     * Resolves the tool to open first. For example, with initialTool null, the TRANSFORM feature
     * enabled, the mode SHOW_TOOL_WHEN_CROP_UNMATCHED and needForceCrop true, it returns
     * "imgly_tool_transform". If needForceCrop is false, it breaks out and returns null.
     */
    public String getInitialTool() {
        try {
            // An explicitly set initial tool always wins; the force-crop check runs only while
            // none is stored and TRANSFORM is enabled.
            if (PESDK.hasFeature(Feature.TRANSFORM) && initialTool == null) {
                switch (getStateModel(UiConfigAspect.class).getForceCropMode()) {
                    // Returns the transform id regardless of whether the current crop matches.
                    case SHOW_TOOL_ALWAYS:
                        return TRANSFORM_TOOL_ID;

                    case SHOW_TOOL_WHEN_CROP_UNMATCHED:
                        if (getStateModel(TransformSettings.class).needForceCrop()) {
                            return TRANSFORM_TOOL_ID;
                        }
                        break;

                    case SHOW_TOOL_NEVER:
                        // Falls through to return the stored value, which is null on this path.
                        break;
                    default:
                        // Any other mode value ends the call with a RuntimeException rather than a
                        // result.
                        throw new RuntimeException("Unsupported ForceCrop mode");
                }

            }
        } catch (NoClassDefFoundError ignored) {
        }

        // If a class used above cannot be loaded at runtime, the NoClassDefFoundError is swallowed
        // and this stored value is returned instead.
        return initialTool;
    }

    public void setInitialTool(String initialTool) {
        // Setting null again re-enables the force-crop fallback in getInitialTool.
        this.initialTool = initialTool;
    }

    @Override
    public boolean hasChanges() {
        // Always false here, whatever tools or initial tool are set.
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

}
