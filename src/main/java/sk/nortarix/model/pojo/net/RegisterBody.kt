/*
 * Subclass of LoginBody passing email, password and optional fcmToken unchanged.
 */
package sk.nortarix.model.pojo.net

class RegisterBody(email: String, password: String, fcmToken: String?) : LoginBody(email, password, fcmToken)
