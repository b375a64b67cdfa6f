/*
 * Maps failed network calls to a fixed set of user-facing errors by HTTP status code. Connection
 * failures map to NoConnection, and anything unrecognised maps to Default.
 */
package sk.nortarix.model.pojo

import java.net.UnknownHostException

import retrofit2.HttpException

import sk.nortarix.R
import sk.nortarix.extension.stringRes
import sk.nortarix.model.net.NoConnectionException

enum class ApiError(val errorCode: Int, val message: String) {
    /**
     * Each message is resolved through stringRes once, when the enum is first initialized, and
     * keeps that text afterwards.
     */
    Default(400, stringRes(R.string.error_default)),
    RegistrationDuplicate(409, stringRes(R.string.error_registration_duplicate)),
    ChangePaswordWrongPassword(412, stringRes(R.string.error_change_password_wrong_password)),
    ResetPAsswordUserNotExists(452, stringRes(R.string.error_reset_password_user_not_exists)),
    LoginFailed(453, stringRes(R.string.error_login_failed)),
    NoConnection(-42, stringRes(R.string.error_no_connection));

    companion object {
        fun from(errorCode: Int?): ApiError {
            return values().firstOrNull { it.errorCode == errorCode } ?: Default
        }

        fun from(throwable: Throwable): ApiError {
            var errorCode: Int? = null

            if (throwable is HttpException) {
                errorCode = throwable.code()
            } else if (throwable is NoConnectionException) {
                return NoConnection
            } else if (throwable is UnknownHostException) {
                return NoConnection
            }

            // Any other throwable leaves errorCode null, so it becomes Default; an HttpException
            // with 409 becomes RegistrationDuplicate, and one with 500 becomes Default.
            return from(errorCode)
        }
    }


}
