/*
 * Binds one crop-aspect list entry to its label, its static icon or aspect preview, and its
 * selection highlight. Names and aspect data come from the AssetConfig asset map fetched at
 * construction. For toggle entries, bindData shows the entry's current sub-item. A click on an
 * already selected toggle entry advances it and requests a redraw before reporting selection and
 * the click. createAsyncData builds a thumbnail only for entries without a static one, and the
 * bitmap overload of bindData puts that thumbnail into the icon.
 */
package ly.img.android.pesdk.ui.viewholder

import android.graphics.Bitmap
import android.support.annotation.Keep
import android.view.View
import android.widget.TextView

import kotlin.math.roundToInt

import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.linker.ConfigMap
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.panels.item.CropAspectItem
import ly.img.android.pesdk.ui.panels.item.ToggleAspectItem
import ly.img.android.pesdk.ui.transform.R
import ly.img.android.pesdk.ui.view.CropAspectView
import ly.img.android.pesdk.ui.widgets.ImageSourceView

/**
 * The ViewHolder for the crop aspect selection.
 *
 */
@Keep
open class CropViewHolder @Keep constructor(v: View) : DataSourceListAdapter.DataSourceViewHolder<CropAspectItem, Bitmap>(v), View.OnClickListener {

    val contentHolder: View
    private val textView: TextView?
    private val iconView: ImageSourceView?
    private val aspectImage: CropAspectView?
    private val assetConfig: AssetConfig
    private val cropAspectAssets: ConfigMap<CropAspectAsset>
    /**
     * Keeps the raw bound item, including a toggle wrapper, so onClick can advance it.
     */
    private var currentItemData: CropAspectItem? = null

    init {
        // contentHolder must exist (!! throws otherwise); the label, icon and preview views may be
        // absent.
        contentHolder = v.findViewById<View>(R.id.contentHolder)!!
        contentHolder.setOnClickListener(this)
        textView = v.findViewById(R.id.label)
        iconView = v.findViewById(R.id.icon)
        aspectImage = v.findViewById(R.id.aspectImage)
        assetConfig = stateHandler.getSettingsModel(AssetConfig::class.java)
        cropAspectAssets = assetConfig.getAssetMap(CropAspectAsset::class.java)
    }

    override fun setSelectedState(selected: Boolean) {
        contentHolder.isSelected = selected
    }

    override fun onClick(v: View) {

        // Only a click on an entry that is already selected advances a toggle; the first click
        // just selects it.
        if (contentHolder.isSelected) {
            val tmpItem = currentItemData
            if (tmpItem is ToggleAspectItem) {
                tmpItem.next()
                dispatchInvalidate()
            }
        }

        dispatchSelection()
        dispatchOnItemClick()
    }

    override fun createAsyncData(item: CropAspectItem): Bitmap? {
        // Size is 64 dp in pixels, for example 192 at density 3; null means the static thumbnail
        // is used instead.
        return if (item.hasStaticThumbnail()) null else item.getThumbnailBitmap((64 * uiDensity).roundToInt())
    }

    override fun bindData(rawItem: CropAspectItem) {
        currentItemData = rawItem

        var item : CropAspectItem = rawItem
        if (item is ToggleAspectItem) {
            // The label and preview reflect the toggle's current choice, while currentItemData
            // still holds the toggle.
            item = item.getCurrentItem()
        }


        textView?.text = item.getName(cropAspectAssets)


        if (item.hasStaticThumbnail()) {
            iconView?.setImageSource(item.getThumbnailSource())
            aspectImage?.visibility = View.INVISIBLE

        } else {

            if (aspectImage != null) {
                var cropAspectAsset: CropAspectAsset? = item.getData(cropAspectAssets)
                if (cropAspectAsset == null) {
                    // A missing asset is treated as free crop, which hides the preview below.
                    cropAspectAsset = CropAspectAsset.FREE_CROP
                }

                if (cropAspectAsset.isFreeCrop()) {
                    aspectImage?.visibility = View.INVISIBLE
                    // Free crop has no fixed ratio to draw, so the preview stays hidden and
                    // binding stops here.
                    return
                }

                aspectImage.aspect = cropAspectAsset.getAspect().toFloat()
                aspectImage.visibility = View.VISIBLE
            }
        }
    }

    override fun bindData(item: CropAspectItem, bitmap: Bitmap) {
        iconView?.setImageBitmap(bitmap)
    }
}
