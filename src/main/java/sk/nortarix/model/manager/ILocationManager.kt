/*
 * Contract for getting the device's location once, as an Rx Single.
 */
package sk.nortarix.model.manager

import io.reactivex.Single
import sk.nortarix.model.pojo.Location

interface ILocationManager {

    fun getLocation(): Single<Location>
}
