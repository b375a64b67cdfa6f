/*
 * Supplies SharedPreferences to Koin by wrapping the scope's Android context in an androidx
 * PreferenceManager and returning that manager's default preferences file.
 */
package sk.nortarix

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferencesFactory : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SharedPreferences {
        return PreferenceManager(scope.androidContext()).sharedPreferences
    }
}
