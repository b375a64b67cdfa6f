/*
 * Drives navigation for the album screens: listing albums, opening an album's detail, and the
 * multi-step flow for adding a banknote to an album. Each screen reports user actions through its
 * navigable interface, and this controller answers by switching or popping fragments on the
 * navigator of the current activity, which it reads from the activity provider on every call. The
 * add-banknote flow has one hub screen, AlbumAddBanknoteFragment, that opens one editor screen per
 * field. When an editor finishes, its value is written into the hub's view model and the editor is
 * popped, so the hub must still be on the navigator stack for the value to land.
 */
package sk.nortarix.view.flowControl

import com.jaldelin.androidbaselibrary.view.activity.BaseActivity
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import com.jaldelin.androidbaselibrary.view.navigation.FragmentNavigator.AnimationType

import java.util.Date

import sk.nortarix.extension.get
import sk.nortarix.extension.getPreviousOf
import sk.nortarix.extension.popToFragment
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.pojo.Currency
import sk.nortarix.view.activity.base.ActivityProvider
import sk.nortarix.view.fragment.album.AlbumAddBanknoteChooseAlbumFragment
import sk.nortarix.view.fragment.album.AlbumAddBanknoteChooseAlbumFragmentNavigable
import sk.nortarix.view.fragment.album.AlbumAddBanknoteFragment
import sk.nortarix.view.fragment.album.AlbumAddBanknoteFragmentNavigable
import sk.nortarix.view.fragment.album.AlbumAddBanknotePurchaseValueFragment
import sk.nortarix.view.fragment.album.AlbumAddBanknotePurchaseValueFragmentNavigable
import sk.nortarix.view.fragment.album.AlbumAddBanknoteQuantityFragment
import sk.nortarix.view.fragment.album.AlbumAddBanknoteQuantityFragmentNavigable
import sk.nortarix.view.fragment.album.AlbumAddBanknoteResaleValueFragment
import sk.nortarix.view.fragment.album.AlbumAddBanknoteResaleValueFragmentNavigable
import sk.nortarix.view.fragment.album.AlbumAddDateFragment
import sk.nortarix.view.fragment.album.AlbumAddDateFragmentNavigable
import sk.nortarix.view.fragment.album.AlbumAddInputNumberFragment
import sk.nortarix.view.fragment.album.AlbumAddNoteFragment
import sk.nortarix.view.fragment.album.AlbumAddNoteFragmentNavigable
import sk.nortarix.view.fragment.album.AlbumDetailFragment
import sk.nortarix.view.fragment.album.AlbumDetailFragmentNavigable
import sk.nortarix.view.fragment.album.AlbumsFragment
import sk.nortarix.view.fragment.album.AlbumsFragmentNavigable

/**
 * The banknote detail controller is passed as a factory and is only resolved when a banknote is
 * shown from an album's detail screen.
 */
class AlbumFlowController(
        private val activityProvider: ActivityProvider,
        private val userManager: IUserManager,
        private val loginFlowController: LoginFlowController,
        private val getBanknoteDetailFlowController: () -> BanknoteDetailFlowController
) : AlbumsFragmentNavigable,
        AlbumAddBanknoteFragmentNavigable,
        AlbumAddDateFragmentNavigable,
        AlbumAddBanknotePurchaseValueFragmentNavigable,
        AlbumAddBanknoteResaleValueFragmentNavigable,
        AlbumAddBanknoteQuantityFragmentNavigable,
        AlbumAddNoteFragmentNavigable,
        AlbumDetailFragmentNavigable,
        AlbumAddBanknoteChooseAlbumFragmentNavigable {

    /**
     * Looks the hub screen up in the current activity's navigator. Returns null when there is no
     * activity or the hub is not there.
     */
    private fun getAddBanknoteFragment(): AlbumAddBanknoteFragment? {
        return activityProvider.activity?.fragmentNavigator?.get(AlbumAddBanknoteFragment::class)
    }

    /**
     * Logged-in users start on the album list; everyone else gets the login flow's not-logged-in
     * screen.
     */
    fun getRootFragment(activity: BaseActivity<*>): BaseFragment<*, *, *> {
        return if (userManager.isLoggedIn) {
            activity.fragmentNavigator.createFragment(AlbumsFragment::class)
        } else {
            loginFlowController.getNotLoggedInFragment(activity)
        }
    }

    /**
     * Opens the hub directly only when both an album id and a navigator are known. A null album id
     * routes to the album chooser, which carries only the banknote id. With no activity the safe
     * call on the chooser path does nothing, even when an album id was given.
     */
    fun addBanknote(banknoteId: String, albumId: String?) {
        val fragmentNavigator = activityProvider.activity?.fragmentNavigator

        // Without a known album the user has to pick one first
        if (albumId != null && fragmentNavigator != null) {
            fragmentNavigator.switch(
                    AlbumAddBanknoteFragment::class,
                    AlbumAddBanknoteFragment.Param(banknoteId, albumId),
                    AnimationType.VERTICAL
            )
        } else {
            fragmentNavigator?.switch(
                    AlbumAddBanknoteChooseAlbumFragment::class,
                    AlbumAddBanknoteChooseAlbumFragment.Param(banknoteId),
                    AnimationType.VERTICAL
            )
        }
    }

    //region Albums view navigation
    override fun albumsFragmentDidSelectAlbum(albumsFragment: AlbumsFragment, albumId: String) {
        albumsFragment.baseActivity.fragmentNavigator.switch(AlbumDetailFragment::class, albumId)
    }

    /**
     * The chosen album and the banknote id are combined into the hub's parameters, with the same
     * vertical animation used by addBanknote.
     */
    override fun albumAddBanknoteChooseAlbumFragmentDidSelectAlbum(albumAddBanknoteChooseAlbumFragment: AlbumAddBanknoteChooseAlbumFragment, albumId: String, banknoteId: String) {
        val fragmentNavigator = activityProvider.activity?.fragmentNavigator

        fragmentNavigator?.switch(
                AlbumAddBanknoteFragment::class,
                AlbumAddBanknoteFragment.Param(banknoteId, albumId),
                AnimationType.VERTICAL
        )
    }
    //endregion

    //region Album add banknote navigation
    override fun albumAddBanknoteFragmentEditDateValue(albumAddBanknoteFragment: AlbumAddBanknoteFragment, value: Date) {
        albumAddBanknoteFragment.baseActivity.fragmentNavigator.switch(AlbumAddDateFragment::class, value)
    }

    override fun albumAddBanknoteFragmentEditPurchaseValue(albumAddBanknoteFragment: AlbumAddBanknoteFragment, value: Double, currency: Currency?) {
        albumAddBanknoteFragment.baseActivity.fragmentNavigator.switch(
                AlbumAddBanknotePurchaseValueFragment::class,
                AlbumAddInputNumberFragment.Param(value, currency)
        )
    }

    override fun albumAddBanknoteFragmentEditResaleValue(albumAddBanknoteFragment: AlbumAddBanknoteFragment, value: Double, currency: Currency?) {
        albumAddBanknoteFragment.baseActivity.fragmentNavigator.switch(
                AlbumAddBanknoteResaleValueFragment::class,
                AlbumAddInputNumberFragment.Param(value, currency)
        )
    }

    /**
     * The number-input editors share one parameter type holding a Double, so the quantity is
     * widened here. The finished value comes back as an Int in
     * albumAddBanknoteQuantityFragmentDidFinish.
     */
    override fun albumAddBanknoteFragmentEditQuantityValue(albumAddBanknoteFragment: AlbumAddBanknoteFragment, value: Int, currency: Currency?) {
        albumAddBanknoteFragment.baseActivity.fragmentNavigator.switch(
                AlbumAddBanknoteQuantityFragment::class,
                AlbumAddInputNumberFragment.Param(value.toDouble(), currency)
        )
    }

    override fun albumAddBanknoteFragmentEditNoteValue(albumAddBanknoteFragment: AlbumAddBanknoteFragment, value: String?) {
        albumAddBanknoteFragment.baseActivity.fragmentNavigator.switch(AlbumAddNoteFragment::class, value)
    }

    /**
     * Editing the album just pops the hub, returning to whichever screen opened it.
     */
    override fun albumAddBanknoteFragmentEditAlbum(albumAddBanknoteFragment: AlbumAddBanknoteFragment) {
        albumAddBanknoteFragment.baseActivity.fragmentNavigator.pop()
    }

    /**
     * Pops back to the screen before the album chooser when the chooser is on the stack; otherwise
     * to the screen before the hub. For example, list → detail → chooser → hub returns to detail,
     * removing both chooser and hub. With neither found, nothing is popped.
     */
    override fun albumAddBanknoteFragmentDidFinish(albumAddBanknoteFragment: AlbumAddBanknoteFragment) {
        albumAddBanknoteFragment.baseActivity.fragmentNavigator.apply {
            val previousFragment = getPreviousOf(AlbumAddBanknoteChooseAlbumFragment::class)
                    ?: getPreviousOf(AlbumAddBanknoteFragment::class)

            previousFragment?.let {
                popToFragment(it)
            }
        }
    }

    /**
     * The value is written before popping so the hub already shows it when it becomes visible
     * again. If the hub cannot be found, the value is dropped but the editor is still popped.
     */
    override fun albumAddDateFragmentDidFinish(albumAddDateFragment: AlbumAddDateFragment, value: Date) {
        getAddBanknoteFragment()?.viewModel?.date?.value = value
        activityProvider.activity?.fragmentNavigator?.pop()
    }

    override fun albumAddBanknotePurchaseValueFragmentDidFinish(albumAddBanknotePurchaseValueFragment: AlbumAddBanknotePurchaseValueFragment, value: Double) {
        getAddBanknoteFragment()?.viewModel?.purchaseValue?.value = value
        activityProvider.activity?.fragmentNavigator?.pop()
    }

    override fun albumAddBanknoteResaleValueFragmentDidFinish(albumAddBanknoteResaleValueFragment: AlbumAddBanknoteResaleValueFragment, value: Double) {
        getAddBanknoteFragment()?.viewModel?.resaleValue?.value = value
        activityProvider.activity?.fragmentNavigator?.pop()
    }

    /**
     * The view model's quantity receives the Int directly, undoing the widening done when the
     * editor was opened.
     */
    override fun albumAddBanknoteQuantityFragmentDidFinish(albumAddBanknoteQuantityFragment: AlbumAddBanknoteQuantityFragment, value: Int) {
        getAddBanknoteFragment()?.viewModel?.quantity?.value = value
        activityProvider.activity?.fragmentNavigator?.pop()
    }

    override fun albumAddNoteFragmentDidFinish(albumAddNoteFragment: AlbumAddNoteFragment, value: String?) {
        getAddBanknoteFragment()?.viewModel?.note?.value = value
        activityProvider.activity?.fragmentNavigator?.pop()
    }
    //endregion

    //region Album detail navigation
    override fun albumDetailFragmentOnEditBanknoteOwnership(albumDetailFragment: AlbumDetailFragment, banknoteId: String, albumId: String) {
        addBanknote(banknoteId, albumId)
    }

    override fun albumDetailFragmentOnAddBanknote(albumDetailFragment: AlbumDetailFragment, banknoteId: String, albumId: String) {
        addBanknote(banknoteId, albumId)
    }

    /**
     * Hands the banknote over to the banknote detail flow, started on the detail fragment's own
     * activity.
     */
    override fun albumDetailFragmentOnShowBanknote(albumDetailFragment: AlbumDetailFragment, banknoteId: String) {
        getBanknoteDetailFlowController().start(albumDetailFragment.baseActivity, banknoteId)
    }
    //endregion
}
