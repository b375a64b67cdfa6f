/*
 * Interface requiring only a mutable string id from implementers.
 */
package sk.nortarix.model.pojo.net

interface ObjectResult {
    var id: String
}
