/*
 * Resolves the Realm instance from the captured Koin scope on every call.
 */
package sk.nortarix

import io.realm.Realm
import org.koin.core.scope.Scope

internal class RealmProvider(private val scope: Scope) : Function0<Realm> {
    override fun invoke(): Realm {
        return scope.get()
    }
}
