/*
 * Loads images into ImageViews with Glide, either called directly or through data-binding
 * attributes. Full and thumbnail loads first convert the url with imageFullUrl or
 * imageThumbnailUrl, while external loads pass it on unchanged.
 */
package sk.nortarix.extension

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("imageFullUrl")
fun loadFullImage(view: ImageView, url: String?) {
    view.loadFullUrl(url)
}

@BindingAdapter("imageThumbnailUrl")
fun loadThumbnailImage(view: ImageView, url: String?) {
    view.loadThumbnailUrl(url)
}

@BindingAdapter("imageExternalUrl")
fun loadExternalImage(view: ImageView, url: String?) {
    view.loadExternalUrl(url)
}

fun ImageView.loadFullUrl(url: String?) {
    // A null url skips the conversion and reaches Glide as null.
    Glide.with(this.context)
        .load(url?.imageFullUrl())
        .into(this)
}

fun ImageView.loadThumbnailUrl(url: String?) {
    Glide.with(this.context)
        .load(url?.imageThumbnailUrl())
        .into(this)
}

/**
 * Loads url unchanged, without the imageFullUrl or imageThumbnailUrl conversion.
 */
fun ImageView.loadExternalUrl(url: String?) {
    Glide.with(this.context)
        .load(url)
        .into(this)
}
