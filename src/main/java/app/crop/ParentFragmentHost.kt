/*
 * Shows a square crop screen for an image Uri passed in the arguments under "extra_source_url",
 * using an embedded UCrop fragment. initView reads that Uri and creates a temporary JPEG in the
 * avatar directory as the crop target. It adds the crop fragment to the flCrop container and wires
 * the confirm and cancel buttons. UCrop then calls onCropFinish, which returns the output Uri to
 * the activity under the same key and finishes it.
 */
package app.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import app.databinding.ConstraintTextFrameBinding
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.DirUtils
import com.teltavik.book.base.share.book.BookEventHandler
import com.teltavik.book.base.share.book.ClickActionHandler
import com.teltavik.book.user.me.AvatarFileUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ViewUtils
import androidx.viewbinding.ViewBinding
import java.io.File

/**
 * UCropFragmentCallback lets the child crop fragment report progress and its result back here.
 */
class ParentFragmentHost : BaseFragment<ViewBinding>(), UCropFragmentCallback {
    /**
     * Loader requests from the crop fragment are ignored, so no progress UI is shown.
     */
    override fun loadingProgress(showLoader: Boolean) {
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(
            com.teltavik.book.user.R.layout.fragment_crop,
            container,
            false
        )
        // The returned binding is a ConstraintTextFrameBinding, so every later cast of binding
        // depends on this type.
        val binding = ConstraintTextFrameBinding.bind(view)
        return binding
    }

    override fun initView() {
        val window = requireActivity().window
        setImmersiveLayout(window, (binding as ConstraintTextFrameBinding).topBar, true)
        var imageUri: Uri? = null
        arguments?.let {
            // API 33+ uses the typed getParcelable, while older versions check the type by hand. A
            // missing or non-Uri extra leaves imageUri null, which skips the crop setup but still
            // wires the buttons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val extra = it.getParcelable("extra_source_url", Uri::class.java)
                if (extra != null) {
                    imageUri = extra as Uri
                }
            }else{
                val extra = it.getParcelable<Parcelable?>("extra_source_url")
                if (extra != null && extra is Uri) {
                    imageUri = extra
                }
            }
        }

        imageUri?.let {
            val avatarDir = AvatarFileUtils.getAvatarDir()
            DirUtils.createDir(avatarDir)
            // A unique temp name keeps repeated crops from overwriting each other's output.
            val imageFile = File.createTempFile(
                "crop_",
                ".jpg",
                File(avatarDir)
            )
            imageFile.createNewFile()
            imageFile.deleteOnExit()
            // getUriForFile throws IllegalArgumentException unless the file lies under a path
            // configured for this authority.
            val fileUri = FileProvider.getUriForFile(
                AppContext.getAppContext(),
                "com.teltavik.book.fileProvider",
                imageFile
            )
            // Output is JPEG at quality 75 with a fixed 1:1 ratio, and the grid and bottom
            // controls are hidden.
            UCrop.of(it, fileUri).withOptions(UCrop.Options().apply {
                this.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                this.setShowCropGrid(false)
                this.setCompressionQuality(75)
                this.setHideBottomControls(true)
                this.withAspectRatio(1F, 1F)
            }).fragment!!.also {
                val fragment = it
                val uCropFragmentId = (binding as ConstraintTextFrameBinding).flCrop.id
                val fragmentTag = UCropFragment.TAG;
                // Drop a crop fragment left over from an earlier state before adding a new one
                val oldFragment = childFragmentManager.findFragmentByTag(fragmentTag)
                if (oldFragment != null) {
                    childFragmentManager.beginTransaction().remove(oldFragment)
                        .commitAllowingStateLoss()
                }

                // Despite its name, this is the child manager, so the crop fragment lives inside
                // this fragment's view.
                val parentFragmentManager = childFragmentManager
                // The crop fragment is capped at STARTED, so it never becomes RESUMED.
                // commitAllowingStateLoss avoids IllegalStateException after state is saved, but
                // the transaction may then be lost.
                parentFragmentManager
                    .beginTransaction()
                    .add(uCropFragmentId, fragment, fragmentTag)
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .commitAllowingStateLoss()

            }
        }

        ViewUtils.setThrottleClickListener(
            (binding as ConstraintTextFrameBinding).confirmTv,
            ClickActionHandler(this@ParentFragmentHost, 13)
        )

        ViewUtils.setThrottleClickListener(
            (binding as ConstraintTextFrameBinding).cancelTv, BookEventHandler(this@ParentFragmentHost, 12)
        )
    }

    override fun onCropFinish(result: UCropFragment.UCropResult) {
        // Only RESULT_OK yields a Uri. Errors and other codes give null, so nothing is returned
        // and the activity stays open.
        val output = when (result.mResultCode) {
            Activity.RESULT_OK -> {
                UCrop.getOutput(result.mResultData)
            }

            UCrop.RESULT_ERROR -> {
                null
            }

            else -> {
                null
            }
        }
        output?.let {
            requireActivity().apply {
                // The output is sent back under the same key used for the input, so callers read
                // one key both ways.
                val intent = Intent().apply {
                    putExtra(
                        "extra_source_url", output
                    )
                }
                this.setResult(Activity.RESULT_OK, intent)
            }
            requireActivity().finish()
        }
    }

}
