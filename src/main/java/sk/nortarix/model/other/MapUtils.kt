package sk.nortarix.model.other

import android.content.Context
import sk.nortarix.App
import sk.nortarix.model.pojo.Location

object MapUtils {

    /**
     * A static map image of the location, served by the API host under its content path.
     */
    fun getLocationImageUrl(location: Location, context: Context): String =
        App.api.imageFullUrl + "map_${location.latitude}_${location.longitude}.png"
}
