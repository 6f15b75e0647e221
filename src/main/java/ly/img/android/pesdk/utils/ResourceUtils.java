package ly.img.android.pesdk.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.PESDK;

/**
 * Reads lists of classes out of array resources.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * Loads the classes named in an array resource, in order. An item that refers to another
     * array resource stands for the classes of that array. A name with no class behind it (a
     * module that is not part of the app) is left out.
     *
     * @param arrayRes the array of full class names.
     * @param type     the class every entry has to extend.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T>[] recursiveClassArrayLoad(@ArrayRes int arrayRes, @NonNull Class<T> type) {
        List<Class<? extends T>> classes = new ArrayList<>();
        loadClasses(PESDK.getAppResource(), arrayRes, type, classes);
        // A generic array can not be created, hence the raw Class array and the unchecked cast.
        return classes.toArray(new Class[classes.size()]);
    }

    private static <T> void loadClasses(Resources resources, @ArrayRes int arrayRes, Class<T> type, List<Class<? extends T>> classes) {
        TypedArray array = resources.obtainTypedArray(arrayRes);
        try {
            for (int i = 0; i < array.length(); i++) {
                // getResourceId gives 0 for plain string items, so only references are checked for
                // being arrays.
                int referenceId = array.getResourceId(i, 0);
                if (referenceId != 0 && "array".equals(resources.getResourceTypeName(referenceId))) {
                    // A nested array is loaded in place, keeping the order of the whole list.
                    loadClasses(resources, referenceId, type, classes);
                    continue;
                }
                String className = array.getString(i);
                try {
                    // Passing true runs static initialisers now. asSubclass throws
                    // ClassCastException for a class that does not extend the type, and only
                    // ClassNotFoundException is caught here.
                    classes.add(Class.forName(className, true, type.getClassLoader()).asSubclass(type));
                } catch (ClassNotFoundException e) {
                    Log.i("PESDK", "Info: \"" + className + "\" not Found");
                }
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even when loading throws.
            array.recycle();
        }
    }
}
