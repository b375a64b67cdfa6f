/*
 * Resolves the album repository from the captured Koin scope each time it is invoked.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.model.repository.IAlbumRepository

internal class AlbumRepositoryProvider(private val scope: Scope) : Function0<IAlbumRepository> {
    override fun invoke(): IAlbumRepository {
        return scope.get()
    }
}
