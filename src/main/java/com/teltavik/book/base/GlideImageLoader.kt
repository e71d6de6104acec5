package com.teltavik.book.base

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object GlideImageLoader {

    val validWidths = HashSet<Int>().apply {
        addAll(
            setOf(
                -1,
                1920,
                1440,
                1080,
                720,
                640,
                480,
                320,
                240,
                160,
                80,
                40
            )
        )
    }

    val trustedHosts = HashSet<String>().apply {
        add("cdn-sg.media.example")
    }

    /**
     * Cancels and clears the view's Glide request. It returns early for a destroyed
     * FragmentActivity or Activity, since Glide refuses to start requests for a destroyed
     * activity, while an Application context always proceeds.
     */
    fun clear(imageView: AppCompatImageView) {
        val context = imageView.context ?: return
        // Skip when the hosting activity is already destroyed
        if (context !is Application &&
            (if (context is FragmentActivity) context.isDestroyed else context is Activity && context.isDestroyed)
        ) {
            return
        }
        Glide.with(imageView).clear(imageView)
    }

    fun loadRoundedImage(
        url: String?, imageView: AppCompatImageView, radius:
        Int, cornerType: RoundedCornersTransformation.CornerType
    ) {
        // CenterCrop runs first, then corners of the given radius are rounded with a margin of 0,
        // so the rounding applies to the cropped frame.
        val c = MultiTransformation<Bitmap>(CenterCrop(), RoundedCornersTransformation(radius, 0, cornerType))
        // The placeholder thumbnail gets the same crop and corners, so it matches the final
        // image's shape.
        val thumbnail = Glide.with(imageView)
            .asDrawable()
            .load(R.drawable.placeholder)
            .apply(RequestOptions.bitmapTransform(c))
        // dontAnimate switches from the thumbnail to the loaded image without a cross-fade.
        Glide.with(imageView)
            .asDrawable()
            .load(url)
            .thumbnail(thumbnail)
            .apply(RequestOptions.bitmapTransform(c))
            .dontAnimate()
            .into(imageView)
    }

    fun loadAllRoundedImage(radius: Int, view: AppCompatImageView, url: String?) {
        loadRoundedImage(
            url,
            view,
            radius,
            RoundedCornersTransformation.CornerType.ALL
        )
    }


    /**
     * Glide加载居中裁剪图片
     */
    fun loadCenterCropImage(height: Int, imageView: AppCompatImageView, url: String?) {
        // The image is scaled to 300 px wide by the given height and center-cropped;
        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4 where the image has no transparency.
        val options = RequestOptions().override(
            300,
            height
        ).centerCrop()
        Glide.with(imageView)
            .asDrawable()
            .load(url)
            .apply(options)
            .placeholder(R.drawable.placeholder)
            .dontAnimate()
            .format(DecodeFormat.PREFER_RGB_565)
            .into(imageView)
    }

    fun loadAvatar(
        url: String?, imageView: ImageView, strokeColor: Int = 0, strokeWidth: Int = 0
    ) {
        // The default avatar serves as placeholder, as error image and as fallback for a null url.
        val errorDrawable = R.mipmap.avatar
        val options: RequestOptions
        // A border is drawn only when both strokeColor, a colour resource id resolved through
        // ContextCompat, and strokeWidth are non-zero; otherwise a plain circle crop is used.
        if (strokeColor != 0 && strokeWidth != 0) {
            options = RequestOptions.circleCropTransform()
                .apply(
                    RequestOptions.bitmapTransform(
                        CropCircleWithBorderTransformation(
                            strokeWidth,
                            ContextCompat.getColor(imageView.context, strokeColor)
                        )
                    )
                )
                .error(errorDrawable)
                .placeholder(errorDrawable)
                .fallback(errorDrawable)
        } else {
            options = RequestOptions.circleCropTransform()
                .error(errorDrawable)
                .placeholder(errorDrawable)
                .fallback(errorDrawable)
        }

        // The thumbnail shows the default avatar, circle-cropped, while the url loads.
        val thumbnail = Glide.with(imageView)
            .asDrawable()
            .load(errorDrawable)
            .apply(RequestOptions().circleCrop())
        Glide.with(imageView)
            .asDrawable()
            .load(url)
            .thumbnail(thumbnail)
            .apply(options)
            .into(imageView)
    }

    /**
     * Glide加载图片，取封面的主色调
     *
     * @param mainColorCallback 主色调回调函数
     */
    fun loadImageWithMainColor(
        url: String,
        imageView: AppCompatImageView,
        radius: Int,
        mainColorCallback: (color: Int) -> Unit
    ) {
        val c = MultiTransformation<Bitmap>(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )

        // The requested size is the view's size at the moment of the call.
        val width = imageView.width
        val height = imageView.height

        val options = Glide.with(imageView).asBitmap().load(
            R.drawable.placeholder
        ).apply(RequestOptions.bitmapTransform(c))
        val requestBuilder =
            Glide.with(imageView).asBitmap().load(url).thumbnail(options).apply(
                RequestOptions.bitmapTransform(
                    c
                )
            ).dontAnimate()
        // A BitmapImageViewTarget subclass is used so the bitmap can be handed to Palette once it
        // has loaded.
        requestBuilder.override(width, height).into(object : BitmapImageViewTarget(imageView) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
                // The main colour (the dominant swatch) is computed off the loaded bitmap and handed
                // to the callback asynchronously.
                Palette.from(resource).generate { palette ->
                    palette?.dominantSwatch?.let { mainColorCallback(it.rgb) }
                }
                imageView.setImageBitmap(resource)
            }
        })
    }
}
