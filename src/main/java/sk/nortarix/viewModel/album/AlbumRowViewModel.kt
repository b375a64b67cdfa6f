/*
 * Holds one album-list row: the album plus up to four preview image URLs, each with a flag saying
 * whether that banknote is owned.
 */
package sk.nortarix.viewModel.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jaldelin.androidbaselibrary.model.HasId
import sk.nortarix.model.pojo.Album

class AlbumRowViewModel(album: Album, urls: List<Pair<String, Boolean>>) : ViewModel(), HasId {

    override val id = album.id

    val album = MutableLiveData<Album>(album)
    /**
     * Each slot reads the (url, owned) pair at its position. Slots past the list's size get a null
     * URL and an owned flag of false, and pairs beyond the fourth are ignored.
     */
    val imageUrl1 = MutableLiveData<String>(urls.getOrNull(0)?.first)
    val imageUrl2 = MutableLiveData<String>(urls.getOrNull(1)?.first)
    val imageUrl3 = MutableLiveData<String>(urls.getOrNull(2)?.first)
    val imageUrl4 = MutableLiveData<String>(urls.getOrNull(3)?.first)

    val imageUrl1Owned = MutableLiveData<Boolean>(urls.getOrNull(0)?.second ?: false)
    val imageUrl2Owned = MutableLiveData<Boolean>(urls.getOrNull(1)?.second ?: false)
    val imageUrl3Owned = MutableLiveData<Boolean>(urls.getOrNull(2)?.second ?: false)
    val imageUrl4Owned = MutableLiveData<Boolean>(urls.getOrNull(3)?.second ?: false)

}
