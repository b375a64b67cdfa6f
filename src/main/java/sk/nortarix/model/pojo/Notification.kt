package sk.nortarix.model.pojo

import java.util.Date

/**
 * A push message's data: title, body, type (Type's ordinal) and id, the server id of its object.
 */
data class Notification(
    val title: String,
    val body: String,
    val type: Int,
    val apiId: String,
    val receivedAt: Date?
) {

    enum class Type {
        Banknote,
        News
    }

    /**
     * Null for a type number with no Type.
     */
    val typeEnum: Type?
        get() = Type.values().getOrNull(type)
}
