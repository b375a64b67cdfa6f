/*
 * Network form of a modifiable record, with its timestamps kept as strings.
 */
package sk.nortarix.model.pojo.net

interface ModifiableResult : ObjectResult {
    var createdAt: String
    var updatedAt: String?
    var deletedAt: String?
}
