/*
 * Immutable value that pairs a coordinate with a name.
 */
package sk.nortarix.model.pojo

data class Location(val latitude: Double, val longitude: Double, val name: String) {
}
