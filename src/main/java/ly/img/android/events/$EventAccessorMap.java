package ly.img.android.events;

import java.util.HashMap;

import ly.img.android.pesdk.backend.layer.$TransformUILayer_EventAccessor;
import ly.img.android.pesdk.backend.layer.TransformUILayer;
import ly.img.android.pesdk.backend.model.state.$EditorLoadSettings_EventAccessor;
import ly.img.android.pesdk.backend.model.state.$TransformSettings_EventAccessor;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.operator.preview.$GlLayerOperation_EventAccessor;
import ly.img.android.pesdk.backend.operator.preview.GlLayerOperation;

/**
 * The one map from an event subscriber class to its accessor class. Every module's map is this
 * same object, and puts the accessors of its module into it when loaded.
 */
public final class $EventAccessorMap {

    /**
     * Public, mutable and not synchronized, so any code may add entries, and puts from several
     * threads need outside locking. If a class is put twice, only the last accessor is kept.
     */
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = new HashMap<Class<?>, Class<?>>();

    static {
        // Runs once, when this class is first initialized.
        classAccessorsMap.put(EditorLoadSettings.class, $EditorLoadSettings_EventAccessor.class);
        classAccessorsMap.put(TransformSettings.class, $TransformSettings_EventAccessor.class);
        classAccessorsMap.put(GlLayerOperation.class, $GlLayerOperation_EventAccessor.class);
        classAccessorsMap.put(TransformUILayer.class, $TransformUILayer_EventAccessor.class);
    }
}
