package ly.img.android.pesdk.kotlin_extension

import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import kotlin.reflect.KClass

/**
 * The asset of that type with that id.
 *
 * @throws NoSuchElementException if no such asset is registered
 */
fun <T : AbstractAsset> AssetConfig.requireAssetById(type: KClass<T>, id: String): T =
    getAssetById(type.java, id) ?: throw NoSuchElementException("No ${type.java.simpleName} with the id \"$id\" is registered")
