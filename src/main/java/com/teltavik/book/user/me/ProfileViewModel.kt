/*
 * Holds the profile and me-screen state and turns each ProfileAction into a state change, a
 * network call or a user info refresh. Local edits (avatar uri, nickname, gender, birthday) only
 * copy values into UserState. ProfileSubmit then sends those fields to the server and sets
 * saveSuccess when the call succeeds. Actions that need fresh user data ask UserService2 to
 * refresh rather than set userInfo here. Failed calls show a toast.
 */
package com.teltavik.book.user.me

import androidx.lifecycle.MutableLiveData
import app.api.MessageApi
import app.api.PaymentApi
import com.teltavik.book.user.api.UserApi
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.StateMarker
import com.teltavik.book.base.launch
import com.teltavik.book.base.share.manager.ShareManager
import com.teltavik.book.user.service.UserService2
import com.evdetro.framework.core.mvi.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.request.UserProfileUpdate
import network.ServiceCreator
import result.getNonNullData
import result.isSuccessNotNull
import result.showToast

class ProfileViewModel(initState: UserState) : MviViewModel<UserState, ProfileAction, BaseEffect>(initState) {
    private val shareManager by lazy(ShareManager(3))
    private val messageApi by ServiceCreator(MessageApi::class.java)
    private val userApi by ServiceCreator(UserApi::class.java)
    private val paymentApi by ServiceCreator(PaymentApi::class.java)
    /**
     * Of the calls here, only ReceiveMemberShipCoins hands this to launch.
     */
    val loadingEvents = MutableLiveData<StateMarker>()

    companion object : MavericksViewModelFactory<ProfileViewModel, UserState> {
        override fun create(
                viewModelContext: ViewModelContext,
                state: UserState
        ): ProfileViewModel = ProfileViewModel(state)

        // Starts with no user info, 0 unread messages and saveSuccess false.
        override fun initialState(viewModelContext: ViewModelContext) = UserState()
    }

    /**
     * Drops the state of an earlier session, so the profile is filled only from what is set next.
     */
    fun clearCache() = setState { UserState() }

    override fun handleAction(action: ProfileAction) {
        when (action) {
            is ProfileAction.GetMyUserInfo -> UserService2.refreshUserInfo()

            is ProfileAction.UpdateAvatar -> setState {
                copy(uri = action.uri)
            }

            is ProfileAction.UpdateNickName -> setState {
                // This edits the copy held in state. If no userInfo is set yet, the new nickname
                // is dropped and userInfo stays null, and the same holds for gender and birthday.
                copy(userInfo = userInfo?.copy(nickName = action.nickName))
            }

            is ProfileAction.SetProfile -> setState {
                copy(userInfo = action.userInfo)
            }

            is ProfileAction.ChoiceGender -> setState {
                copy(userInfo = userInfo?.copy(sex = action.sex))
            }

            is ProfileAction.ProfileSubmit -> {
                setState {
                    // The flag is reset first, so a true left from an earlier submit is not read
                    // as this submit's result.
                    copy(saveSuccess = false)
                }
                withState { state ->
                    val userInfo = state.userInfo
                    // Missing fields go out as empty strings and sex 0, so with userInfo null the
                    // whole update is blank.
                    val profile = UserProfileUpdate(
                            userInfo?.avatar ?: "",
                            userInfo?.nickName ?: "",
                            userInfo?.sex ?: 0,
                            userInfo?.birthday ?: ""
                    )
                    // The request runs on the IO dispatcher and uses the snapshot read by
                    // withState, so edits made while it is in flight are not sent.
                    viewModelScope.launch(Dispatchers.IO) {
                        val result = userApi.updateProfile(profile)
                        if (result.isSuccessNotNull()) {
                            setState {
                                copy(saveSuccess = true)
                            }
                        } else {
                            // On failure saveSuccess stays false and only a toast is shown.
                            result.showToast()
                        }
                    }
                }
            }

            is ProfileAction.UpdateBirth -> setState {
                copy(userInfo = userInfo?.copy(birthday = action.birth))
            }

            is ProfileAction.ReceiveMemberShipCoins -> launch(loadingEvents) {
                val result = userApi.receiveVipCoins()
                if (result.isSuccessNotNull { it }) {
                    // On success the new coin count reaches the screen through a refreshed user
                    // info, not through state set here.
                    UserService2.refreshUserInfo()
                } else {
                    result.showToast()
                }
            }

            // The VIP config comes with the user info, so it is asked for by refreshing that.
            is UserGetVipConfig -> UserService2.refreshUserInfo()

            is ProfileAction.GetUnReadMessageNum -> viewModelScope.launch(Dispatchers.IO) {
                val result = messageApi.hasUnRead()
                // The unread count changes only on success, so a failed call keeps the previous
                // number.
                if (result.isSuccessNotNull()) {
                    setState {
                        copy(unReadMsgNum = result.getNonNullData().total)
                    }
                }
            }
        }
    }
}
