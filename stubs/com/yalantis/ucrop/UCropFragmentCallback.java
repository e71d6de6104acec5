// Stand-in for com.yalantis.ucrop.UCropFragmentCallback (uCrop, not served by the registry): what
// the host of a UCropFragment is told while and after it crops.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
