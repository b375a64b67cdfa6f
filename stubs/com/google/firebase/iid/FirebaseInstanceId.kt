// Stands in for Firebase's FirebaseInstanceId: the push token is made on the device once per process and kept.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import java.util.Base64

class InstanceIdResult(val token: String)

class FirebaseInstanceId private constructor() {
    private val token: String by lazy {
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(96).also { SecureRandom().nextBytes(it) })
    }

    val instanceId: Task<InstanceIdResult>
        get() = Tasks.forResult(InstanceIdResult(token))

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}
