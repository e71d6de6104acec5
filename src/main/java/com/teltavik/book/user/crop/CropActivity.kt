/*
 * Crop screen that adds a ParentFragmentHost to the secondary container and passes it the source
 * Uri from the launching intent as the "extra_source_url" argument.
 */
package com.teltavik.book.user.crop

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import app.crop.ParentFragmentHost
import app.databinding.DualFragmentBinding as ActivityCropBinding

@Route(path = "/user/crop")
class CropActivity : BaseActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "extra_source_url")
    var sourceUri: Uri? = null

    override fun onInitView() {
        // The host is found by its class simple name; if it already exists, as after recreation,
        // no second copy is added.
        if (supportFragmentManager.findFragmentByTag(ParentFragmentHost::class.simpleName) != null) return
        supportFragmentManager.commit {
            add(
                (views as ActivityCropBinding).secondaryContainer.id,
                ParentFragmentHost::class.java,
                Bundle().apply {
                    // A null sourceUri is still put, so the host receives a null argument under
                    // this key.
                    putParcelable("extra_source_url", sourceUri)
                },
                ParentFragmentHost::class.simpleName
            )
        }
    }

    /**
     * onInitView casts views to this binding type, so it has to inflate ActivityCropBinding.
     */
    override fun createBinding(): ViewBinding {
        return ActivityCropBinding.inflate(layoutInflater)
    }
}
