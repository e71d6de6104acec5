/*
 * On each install-state update, status 11 makes UpdateManager show its restart dialog in the held
 * activity; other statuses, or a cleared activity reference, do nothing.
 */
package com.teltavik.book.base.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * 监听InstallState
 */
class InstallStateObserver : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // 处理下载完成，请求立即退出并重新启动以完成更新
        if (state.installStatus() == 11) {
            UpdateManager.activityRef?.get()?.let {
                UpdateManager.showInstallDialog(it)
            }
        }
    }
}
