/*
 * Fields a map item needs: a stable id, marker text and coordinates.
 */
package sk.nortarix.view.map

interface RealmClusterObject {
    val id: String
    val title: String?
    val snippet: String?
    val latitude: Double
    val longitude: Double
}
