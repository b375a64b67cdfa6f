package sk.nortarix.model.pojo.net

/**
 * Response envelope received from the API
 */
class ApiResult<T>(
        val status: String,
        val message: String,
        val code: Int,
        val data: T
)
