/*
 * Keeps one album row in step with its AlbumRowViewModel. Four thumbnail ImageViews show image
 * URLs 1 to 4 and drop to half opacity when the matching owned flag is not true, and a TextView
 * shows the album name. Each of nine LiveData sources has a slot and a dirty bit: its change
 * callback sets that bit, setViewModel sets 0x200 and invalidateAll sets 0x400. executeBindings
 * then takes and clears the bits under the lock. It re-reads only the sources whose own bit, or
 * one of the two whole-row bits, is set, re-registers observers for them and pushes the results to
 * the views.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import sk.nortarix.R;
import sk.nortarix.extension.ImageViewExtensionKt;
import sk.nortarix.model.pojo.Album;
import sk.nortarix.viewModel.album.AlbumRowViewModel;

public class RowAlbumBindingImpl extends RowAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only vEditing is looked up by id, and it lands at index 6 of the bindings array, after the
    // six tagged views at indices 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vEditing, 6);
  }
  /**
   * Pending updates as a bit set: 0x1 to 0x100 belong to LiveData slots 0 to 8, 0x200 to a new
   * view model and 0x400 to a full refresh. The initial -1 marks everything dirty until the
   * constructor's invalidateAll replaces it with 0x400.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * mboundView1 to mboundView4 show image URLs 1 to 4 in that order, and mboundView5 shows the
   * album name.
   */
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final ImageView mboundView4;
  @NonNull
  private final TextView mboundView5;

  public RowAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree into an array of 7 entries: indices 0 to 5 come from
    // the layout's binding tags and index 6 comes from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RowAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of LiveData slots, one per observed source, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 9
        , (FrameLayout) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings read to find this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    // The root tag links this binding to the root view, and invalidateAll then queues the first
    // full binding pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x400 alone is part of every mask executeBindings
        // tests, so it forces all nine sources to be re-read and every view to be set.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true while any bit is set, whether from a source change, a new view model or
      // invalidateAll, until executeBindings clears the bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the viewModel variable
    if (1 == variableId) {
      setViewModel((AlbumRowViewModel) variable);
    }
    else {
      // Any other id is not a variable of this layout, and false reports it as not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AlbumRowViewModel ViewModel) {
    // The assignment registers no observers. The new view model's LiveData are picked up only in
    // executeBindings, and that works because 0x200 is part of every source mask.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    // Tells property-change listeners on this binding that variable 1 changed, before the rebind
    // is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers are the ones passed to updateLiveDataRegistration. Slots 0 to 3 are image URLs
    // 4, 3, 2 and 1 (reversed), slot 4 is the album, and slots 5 to 8 are the owned flags for
    // images 3, 1, 2 and 4.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImageUrl4((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelImageUrl3((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelImageUrl2((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewModelImageUrl1((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelAlbum((MutableLiveData<Album>) object, fieldId);
      case 5 :
        return onChangeViewModelImageUrl3Owned((MutableLiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelImageUrl1Owned((MutableLiveData<Boolean>) object, fieldId);
      case 7 :
        return onChangeViewModelImageUrl2Owned((MutableLiveData<Boolean>) object, fieldId);
      case 8 :
        return onChangeViewModelImageUrl4Owned((MutableLiveData<Boolean>) object, fieldId);
    }
    // An unknown slot reports no change, so nothing is scheduled.
    return false;
  }
  private boolean onChangeViewModelImageUrl4(MutableLiveData<String> ViewModelImageUrl4, int fieldId) {
    // Only field id 0 counts as a change. It sets this slot's bit and returns true so the base
    // class schedules a rebind; the other eight callbacks follow the same pattern with their own
    // bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl3(MutableLiveData<String> ViewModelImageUrl3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl2(MutableLiveData<String> ViewModelImageUrl2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl1(MutableLiveData<String> ViewModelImageUrl1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAlbum(MutableLiveData<Album> ViewModelAlbum, int fieldId) {
    // Bit 0x10 drives both reading the album name and updating the TextView.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl3Owned(MutableLiveData<Boolean> ViewModelImageUrl3Owned, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl1Owned(MutableLiveData<Boolean> ViewModelImageUrl1Owned, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl2Owned(MutableLiveData<Boolean> ViewModelImageUrl2Owned, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl4Owned(MutableLiveData<Boolean> ViewModelImageUrl4Owned, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared in one locked step. A change that arrives while the views
    // are being updated sets fresh bits and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The view model is read once, so the whole pass uses one reference even if setViewModel runs
    // in the meantime.
    AlbumRowViewModel viewModel = mViewModel;
    // These defaults only survive when a block below is skipped, and the same mask then skips the
    // matching view update, so the 0.0f alpha values are never applied.
    MutableLiveData<String> viewModelImageUrl4 = null;
    String viewModelImageUrl4GetValue = null;
    MutableLiveData<String> viewModelImageUrl3 = null;
    String viewModelImageUrl3GetValue = null;
    MutableLiveData<String> viewModelImageUrl2 = null;
    String viewModelImageUrl2GetValue = null;
    MutableLiveData<String> viewModelImageUrl1 = null;
    String viewModelImageUrl1GetValue = null;
    MutableLiveData<Album> viewModelAlbum_ = null;
    Album viewModelAlbum = null;
    String viewModelAlbumName = null;
    MutableLiveData<Boolean> viewModelImageUrl3Owned = null;
    boolean viewModelImageUrl3OwnedSafeUnbox = false;
    float viewModelImageUrl3OwnedAlpha = 0.0f;
    MutableLiveData<Boolean> viewModelImageUrl1Owned = null;
    boolean viewModelImageUrl1OwnedSafeUnbox = false;
    float viewModelImageUrl1OwnedAlpha = 0.0f;
    MutableLiveData<Boolean> viewModelImageUrl2Owned = null;
    boolean viewModelImageUrl2OwnedSafeUnbox = false;
    float viewModelImageUrl2OwnedAlpha = 0.0f;
    MutableLiveData<Boolean> viewModelImageUrl4Owned = null;
    boolean viewModelImageUrl4OwnedSafeUnbox = false;
    float viewModelImageUrl4OwnedAlpha = 0.0f;

    // 0x7ff covers all eleven meaningful bits; if none of them is set, the whole read phase is
    // skipped.
    if ((dirtyFlags & 0x7ffL) != 0) {


        // Example: a new URL 4 value sets only 0x1, so only this block (mask 0x601) runs and later
        // only mboundView4 reloads. 0x200 or 0x400 on its own would run every block.
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ImageUrl4
                    viewModelImageUrl4 = viewModel.getImageUrl4();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when that is null,
                // so a replaced view model stops driving this row.
                updateLiveDataRegistration(0, viewModelImageUrl4);


                // A null LiveData leaves the URL null, and loadThumbnailImage then receives that
                // null.
                if (viewModelImageUrl4 != null) {
                    // read viewModel.ImageUrl4.getValue()
                    viewModelImageUrl4GetValue = viewModelImageUrl4.getValue();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ImageUrl3
                    viewModelImageUrl3 = viewModel.getImageUrl3();
                }
                updateLiveDataRegistration(1, viewModelImageUrl3);


                if (viewModelImageUrl3 != null) {
                    // read viewModel.ImageUrl3.getValue()
                    viewModelImageUrl3GetValue = viewModelImageUrl3.getValue();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ImageUrl2
                    viewModelImageUrl2 = viewModel.getImageUrl2();
                }
                updateLiveDataRegistration(2, viewModelImageUrl2);


                if (viewModelImageUrl2 != null) {
                    // read viewModel.ImageUrl2.getValue()
                    viewModelImageUrl2GetValue = viewModelImageUrl2.getValue();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ImageUrl1
                    viewModelImageUrl1 = viewModel.getImageUrl1();
                }
                updateLiveDataRegistration(3, viewModelImageUrl1);


                if (viewModelImageUrl1 != null) {
                    // read viewModel.ImageUrl1.getValue()
                    viewModelImageUrl1GetValue = viewModelImageUrl1.getValue();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.Album
                    viewModelAlbum_ = viewModel.getAlbum();
                }
                updateLiveDataRegistration(4, viewModelAlbum_);


                // The name stays null when the LiveData, its value or the album is missing, and
                // the TextView is then given null.
                if (viewModelAlbum_ != null) {
                    // read viewModel.Album.getValue()
                    viewModelAlbum = viewModelAlbum_.getValue();
                }


                if (viewModelAlbum != null) {
                    // read viewModel.Album.getValue().name
                    viewModelAlbumName = viewModelAlbum.getName();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ImageUrl3Owned
                    viewModelImageUrl3Owned = viewModel.getImageUrl3Owned();
                }
                // After slot 5 is re-registered, the flag is read through safeUnbox, which turns a
                // null Boolean into false. A missing view model, LiveData or value therefore gives
                // 0.5 alpha.
                updateLiveDataRegistration(5, viewModelImageUrl3Owned);


                // read ViewDataBinding.safeUnbox(viewModel.ImageUrl3Owned.getValue())
                viewModelImageUrl3OwnedSafeUnbox = ViewDataBinding.safeUnbox(viewModelImageUrl3Owned != null ? viewModelImageUrl3Owned.getValue() : null);
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= viewModelImageUrl3OwnedSafeUnbox ? 0x4000L : 0x2000L;
                }
                // owned images are fully opaque, missing ones half transparent
                viewModelImageUrl3OwnedAlpha = viewModelImageUrl3OwnedSafeUnbox ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ImageUrl1Owned
                    viewModelImageUrl1Owned = viewModel.getImageUrl1Owned();
                }
                updateLiveDataRegistration(6, viewModelImageUrl1Owned);


                // read ViewDataBinding.safeUnbox(viewModel.ImageUrl1Owned.getValue())
                viewModelImageUrl1OwnedSafeUnbox = ViewDataBinding.safeUnbox(viewModelImageUrl1Owned != null ? viewModelImageUrl1Owned.getValue() : null);
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= viewModelImageUrl1OwnedSafeUnbox ? 0x40000L : 0x20000L;
                }
                viewModelImageUrl1OwnedAlpha = viewModelImageUrl1OwnedSafeUnbox ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ImageUrl2Owned
                    viewModelImageUrl2Owned = viewModel.getImageUrl2Owned();
                }
                updateLiveDataRegistration(7, viewModelImageUrl2Owned);


                // read ViewDataBinding.safeUnbox(viewModel.ImageUrl2Owned.getValue())
                viewModelImageUrl2OwnedSafeUnbox = ViewDataBinding.safeUnbox(viewModelImageUrl2Owned != null ? viewModelImageUrl2Owned.getValue() : null);
                if ((dirtyFlags & 0x680L) != 0) {
                    dirtyFlags |= viewModelImageUrl2OwnedSafeUnbox ? 0x10000L : 0x8000L;
                }
                viewModelImageUrl2OwnedAlpha = viewModelImageUrl2OwnedSafeUnbox ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ImageUrl4Owned
                    viewModelImageUrl4Owned = viewModel.getImageUrl4Owned();
                }
                updateLiveDataRegistration(8, viewModelImageUrl4Owned);


                // read ViewDataBinding.safeUnbox(viewModel.ImageUrl4Owned.getValue())
                viewModelImageUrl4OwnedSafeUnbox = ViewDataBinding.safeUnbox(viewModelImageUrl4Owned != null ? viewModelImageUrl4Owned.getValue() : null);
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= viewModelImageUrl4OwnedSafeUnbox ? 0x1000L : 0x800L;
                }
                viewModelImageUrl4OwnedAlpha = viewModelImageUrl4OwnedSafeUnbox ? 1.0f : 0.5f;
        }
    }
    // View.setAlpha exists only from API 11, so the alpha is set only when getBuildSdkInt reports
    // at least 11. The image load below runs either way.
    if (((dirtyFlags & 0x640L) != 0) && (ViewDataBinding.getBuildSdkInt() >= 11)) {
        mboundView1.setAlpha(viewModelImageUrl1OwnedAlpha);
    }
    if ((dirtyFlags & 0x608L) != 0) {
        // Image 1 is tied to slot 3 because the slot numbers are reversed, so this load uses mask
        // 0x608.
        ImageViewExtensionKt.loadThumbnailImage(this.mboundView1, viewModelImageUrl1GetValue);
    }
    if (((dirtyFlags & 0x680L) != 0) && (ViewDataBinding.getBuildSdkInt() >= 11)) {
        mboundView2.setAlpha(viewModelImageUrl2OwnedAlpha);
    }
    if ((dirtyFlags & 0x604L) != 0) {
        ImageViewExtensionKt.loadThumbnailImage(this.mboundView2, viewModelImageUrl2GetValue);
    }
    if (((dirtyFlags & 0x620L) != 0) && (ViewDataBinding.getBuildSdkInt() >= 11)) {
        mboundView3.setAlpha(viewModelImageUrl3OwnedAlpha);
    }
    if ((dirtyFlags & 0x602L) != 0) {
        ImageViewExtensionKt.loadThumbnailImage(this.mboundView3, viewModelImageUrl3GetValue);
    }
    if (((dirtyFlags & 0x700L) != 0) && (ViewDataBinding.getBuildSdkInt() >= 11)) {
        mboundView4.setAlpha(viewModelImageUrl4OwnedAlpha);
    }
    // mboundView4 follows slot 0, the first slot registered in the read phase.
    if ((dirtyFlags & 0x601L) != 0) {
        ImageViewExtensionKt.loadThumbnailImage(this.mboundView4, viewModelImageUrl4GetValue);
    }
    if ((dirtyFlags & 0x610L) != 0) {
        // Runs only when the album or the whole row is dirty; the whole Album value is re-read
        // even though only its name is shown.
        TextViewBindingAdapter.setText(this.mboundView5, viewModelAlbumName);
    }
  }
}
