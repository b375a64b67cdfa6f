/*
 * Adds a bearer token from the user manager to each outgoing request and, on a 401 reply, asks the
 * API synchronously for a reset token. If a new token comes back, it is stored and the original
 * request is sent once more with it. Otherwise both the user manager and the launch flow
 * controller are told to force a logout. Dependencies come from factory lambdas called during each
 * interception.
 */
package sk.nortarix.model.net

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.pojo.net.ApiResult
import sk.nortarix.model.pojo.net.RegisterTokenResult
import sk.nortarix.model.pojo.net.ResetTokenBody
import sk.nortarix.view.flowControl.LaunchFlowController

class AuthInterceptor(
    private val getUserManager: () -> IUserManager,
    private val getIApiService: () -> IApiService,
    private val getLaunchFlowController: () -> LaunchFlowController
) : Interceptor {

	private val logToken = true

	override fun intercept(chain: Interceptor.Chain): Response {
		val builder = chain.request().newBuilder()

		val userManager = getUserManager()
		val token = userManager.authToken

		if (token != null) {
			builder.addHeader("Authorization", "Bearer $token")
		}

		val response = chain.proceed(builder.build())

		if (logToken) Log.d("ttt", "response || url: ${response.request().url()} || code: ${response.code()}")

		if (response.code() == 401) {
			val call = getIApiService().resetToken(ResetTokenBody(userManager.authToken))
			val tokenResponse = call.execute()

			val regData: RegisterTokenResult? = tokenResponse.body()?.data
			val newToken = if (tokenResponse == null || regData == null) null else regData.token

			if (logToken) Log.d("ttt", "tokenResponse || code: ${tokenResponse.code()} || isSuccessful: ${tokenResponse.isSuccessful}")

			if (tokenResponse.isSuccessful && newToken != null) {
				// The 401 response is closed before calling proceed again so its connection can be
				// released.
				response.close()
				if (logToken) Log.d("ttt", "response || url: ${response.request().url()} || CLOSE")
				userManager.apply {
					authToken = newToken
				}
				// Built from the original request rather than the first builder, so the stale
				// Authorization header is not carried over next to the new one.
				val newAuthRequest = chain.request().newBuilder()
				newAuthRequest.addHeader("Authorization", "Bearer $newToken")

				val newResponse =  chain.proceed(newAuthRequest.build())
				if (logToken) Log.d("ttt", "newResponse || url: ${newResponse.request().url()} || code: ${newResponse.code()}")

				return newResponse
			} else {
				if (logToken) Log.d("ttt", "LOGOUT")

				response.close()

				userManager.forceLogout()
				getLaunchFlowController().forceLogout()

			}
		}

		return response
	}
}
