/*
 * Wraps several crop aspect items into one list entry that cycles through them. next advances a
 * wrapping index, and the name, data, id and current item are all read from the entry at that
 * index. setById jumps to a held item by id through a lazily built id-to-position map, and it
 * leaves the index unchanged for unknown ids. Parceling writes the base state and then the item
 * list, and the Parcel constructor reads them back in that same order.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.linker.ConfigMap
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.transform.R
import ly.img.android.pesdk.ui.viewholder.CropViewHolder
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * Create a ToggleAspectItem
 */
@Suppress("EqualsOrHashCode")
class ToggleAspectItem : CropAspectItem, ToggleableItem<CropAspectItem> {

    /**
     * A list of items that this item holds
     */
    private val items: List<CropAspectItem>

    /**
     * Current displayed item index
     */
    private var currentIndex = 0

    /**
     * This IdIndexMap is used to translate a given id (String) into a index
     */
    private val idIndexMap: HashMap<String, Int> by lazy {
        // Built on first use from items; if two items share an id, the later position wins.
        HashMap<String, Int>(items.size).also { map ->
            var c = 0
            items.forEach {
                val id = it.id
                map[id] = c++
            }
        }
    }

    /**
     * The base is given the first item's id, so an empty list throws here.
     */
    protected constructor(items: List<CropAspectItem>) : super(items[0].id) {
        this.items = items
    }

    constructor(vararg items: CropAspectItem) : this(items.toList())

    override fun getIds(): Set<String> = idIndexMap.keys

    override fun setById(id: String) {
        // Unknown ids keep the current index, so an index of 1 stays 1.
        currentIndex = idIndexMap[id] ?: currentIndex
    }

    override fun includesId(id: String?): Boolean = id != null && idIndexMap.containsKey(id)

    override fun getLayout() = R.layout.imgly_list_item_crop_toggle

    override fun getName(cropAspectMap: ConfigMap<CropAspectAsset>): String? {
        // Falls back to the current item's crop ratio, such as 16 : 9, only when that item has no
        // name and the map yields data.
        if (getName() == null) {
            val data = getData(cropAspectMap)
            if (data != null)
                return "${data.cropWidth} : ${data.cropHeight}"
        }

        return getName()
    }

    override fun next() {
        // Wraps around: with three items, index 2 goes back to 0.
        currentIndex = (currentIndex + 1) % items.size
    }

    override fun getName(): String? {
        return items[currentIndex].name
    }

    override fun <T : AbstractAsset?> getData(configMap: ConfigMap<T>?): T? {
        return items[currentIndex].getData(configMap)
    }

    override fun getCurrentItem(): CropAspectItem {
        return items[currentIndex]
    }

    override fun getId(): String {
        return items[currentIndex].id
    }

    override fun getViewHolderClass(): Class<out DataSourceListAdapter.DataSourceViewHolder<*, *>> {
        return CropViewHolder::class.java
    }

    override fun isSelectable(): Boolean {
        return true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Must follow the base write, since the Parcel constructor reads the base state first and
        // the list after it.
        dest.writeList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ToggleAspectItem

        // Equality compares the whole held list but not the current index, which matches hashCode
        // below.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<ToggleAspectItem> {
        override fun createFromParcel(parcel: Parcel): ToggleAspectItem {
            return ToggleAspectItem(parcel)
        }

        override fun newArray(size: Int): Array<ToggleAspectItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Recreates the item when unparcelable
     *
     * @param inParcel used to recreate the items
     */
    protected constructor(inParcel: Parcel) : super(inParcel) {
        // Reads back the list written by writeToParcel, using this class's loader for the items.
        items = DataSourceArrayList.createTypedDataSourceArrayList<CropAspectItem>(inParcel, CropAspectItem::class.java.classLoader)!!
    }
}
