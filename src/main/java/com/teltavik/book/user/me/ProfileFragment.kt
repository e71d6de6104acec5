/*
 * Edits the logged-in user's profile: nickname, gender, birthday and avatar. Form listeners turn
 * each edit into a ProfileAction dispatched to the view model. The stored user from UserRepository
 * fills the form at start and again whenever UserService2 posts a user. A new avatar goes from the
 * image picker through the "/user/crop" route to cropLauncher, which shows it, dispatches it and
 * enqueues an upload. View-model state drives the gender styling and the avatar, and a true
 * saveSuccess closes the host activity.
 */
package com.teltavik.book.user.me

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.base.BaseBindingFragment
import com.teltavik.book.base.R as BaseR
import com.teltavik.book.base.drawabletollbox.DrawableBuilder
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.navigation
import com.teltavik.book.base.selectedBackground
import com.teltavik.book.base.unselectedBackground
import com.teltavik.book.user.databinding.FragmentProfileBaseBinding
import com.teltavik.book.user.export.data.UserInfo
import com.teltavik.book.user.repository.UserRepository
import com.teltavik.book.user.service.UserService2
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.dp2px
import com.evdetro.framework.core.utils.onClick
import com.evdetro.framework.core.mvi.SwingBaseActivity
import java.util.Calendar
import java.util.Locale

class ProfileFragment : BaseBindingFragment<FragmentProfileBaseBinding>() {

    /**
     * Its state supplies the userInfo and saveSuccess values observed in onInitObserver.
     */
    val viewModel: ProfileViewModel by fragmentViewModel()
    /**
     * takePictureLauncher crops this Uri after a successful capture; while it is null, a
     * successful capture crops nothing.
     */
    var sourceUri: Uri? = null

    /**
     * Created on first use and kept for the fragment's life; refreshUserInfo reads its userCache
     * several times.
     */
    val userRepository: UserRepository by lazy { UserRepository() }
    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment is started. A null Uri, as when the picker is dismissed, does
     * nothing.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                startCrop(uri)
            }
        }

    /**
     * TakePicture reports only whether the capture succeeded, because the photo is written to the
     * Uri given at launch, so the Uri to crop has to come from sourceUri.
     */
    val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
            if (ok) {
                sourceUri?.let { startCrop(it) }
            }
        }
    /**
     * The crop screen returns the result image as the "extra_source_url" extra of its result
     * intent; a cancelled crop or a missing Uri leaves the avatar unchanged.
     */
    val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The extra key is the same one startCrop uses to send the source image.
                result.data?.getParcelableExtra<Uri>("extra_source_url")?.let {
                    // The local image is shown at once, without waiting for the upload.
                    showAvatar(it.toString())
                    // The cropped file is uploaded and becomes the user's avatar.
                    viewModel.dispatch(ProfileAction.UpdateAvatar(it))
                    // The upload runs as background work, separately from the view-model update
                    // above.
                    AvatarUploadWorker.enqueue(requireContext(), it)
                }
            }
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileBaseBinding =
        FragmentProfileBaseBinding.inflate(inflater, container, false)

    @SuppressLint("QueryPermissionsNeeded")
    override fun onInitListener() {

        // The host activity pads the title bar by the status bar height.
        (requireActivity() as SwingBaseActivity<*>).setImmerseLayout(binding.profileBaseTitle)
        // The view model saves the accumulated edits; success arrives through saveSuccess.
        binding.btnSubmit.setOnClickListener {
            viewModel.dispatch(ProfileAction.ProfileSubmit)
        }
        // Fires on every change, including the setText in refreshUserInfo, so filling the form
        // also dispatches the stored nickname; null text is sent as an empty string.
        binding.etNickname.doAfterTextChanged { text ->
            viewModel.dispatch(ProfileAction.UpdateNickName(text?.toString().orEmpty()))
        }
        // Codes 1 and 2 match the male and female branches of applySexTheme.
        binding.clGenderMaleArea.setOnClickListener {
            viewModel.dispatch(ProfileAction.ChoiceGender(1))
        }
        binding.clGenderFemaleArea.setOnClickListener {
            viewModel.dispatch(ProfileAction.ChoiceGender(2))
        }
        binding.brithCl.onClick {
            val calendar = Calendar.getInstance()
            // The picker opens on today's date, not on the stored birthday.
            DatePickerDialog(
                requireContext(),
                { _, year, month, day ->
                    val birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
                    // The picker's month is zero-based, hence month + 1: year 1990, month 0, day 7
                    // becomes "1990-01-07". Locale.US keeps the digits ASCII whatever the device
                    // locale is.
                    binding.birthDateTv.text = birthday
                    viewModel.dispatch(ProfileAction.UpdateBirth(birthday))
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        binding.ivProfileAvatar.onClick {
            // Only picking is started here; cropping follows in pickImageLauncher's callback.
            pickImageLauncher.launch("image/*")
        }
        // The form is filled from the stored user once the listeners are in place.
        refreshUserInfo(userRepository.userCache != null)


    }

    /**
     * Clears the view model's cache, then rebuilds the form from userRepository.userCache.
     */
    fun refreshUserInfo(isLogin: Boolean) {
        viewModel.clearCache()

        // With no stored user (logged out) the screen closes and nothing is filled.
        if (userRepository.userCache == null) {
            onUserNotLogin()
            return
        }
        // The !! uses here depend on the null check above. SetProfile runs first, so UpdateBirth
        // and the nickname edit apply on top of the stored user.
        viewModel.dispatch(ProfileAction.SetProfile(userRepository.userCache!!))
        val avatar = userRepository.userCache!!.avatar
        // A null avatar leaves whatever image is already shown.
        if (avatar != null) {
            showAvatar(avatar)
        }

        val birthday = userRepository.userCache!!.birthday
        if (birthday != null) {
            binding.birthDateTv.text = birthday
            viewModel.dispatch(ProfileAction.UpdateBirth(birthday))

        }
        // Because of the doAfterTextChanged listener, this also dispatches UpdateNickName.
        binding.etNickname.setText(userRepository.userCache!!.nickName)
        // Styled directly here as well as through the userInfo observer.
        applySexTheme(
            userRepository.userCache!!
        )
    }


    override fun onInitObserver() {
        // Each user posted (the uploaded avatar, a logout) fills the form again.
        UserService2.observeUserInfo(viewLifecycleOwner) { _, isLogin -> refreshUserInfo(isLogin) }

        // A null userInfo is ignored; otherwise gender styling and, when present, the avatar are
        // applied again on each emission.
        viewModel.onEach(UserState::userInfo) { info ->
            info?.let {
                applySexTheme(info)
                (it.avatar)?.let { it1 -> showAvatar(it1) }

            }

        }
        // Only true closes the activity; false emissions are ignored.
        viewModel.onEach(UserState::saveSuccess) { info ->
            if (info) requireActivity().finish()
        }
    }


    /**
     * For sex 1 or 2, the chosen side gets white text and icon on the selected background, and the
     * other side gets the theme colour on the unselected background. Any other value shows both
     * sides unselected.
     */
    fun applySexTheme(user: UserInfo) {

        when (user.sex) {
            1 -> {

                // Male selected
                binding.tvMale.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        BaseR.color.color_white
                    )
                )
                binding.tvFemale.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        BaseR.color.theme
                    )
                )
                binding.ivMale.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            BaseR.color.color_white
                        )
                    )
                binding.ivFemale.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            BaseR.color.theme
                        )
                    )

                // Each call builds a new background from the helpers.
                binding.clGenderMaleArea.background = selectedBackground(requireContext())
                binding.clGenderFemaleArea.background = unselectedBackground(requireContext())


            }

            2 -> {
                // Female selected

                binding.tvMale.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        BaseR.color.theme
                    )
                )
                binding.tvFemale.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        BaseR.color.color_white
                    )
                )
                binding.ivMale.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            BaseR.color.theme
                        )
                    )
                binding.ivFemale.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            BaseR.color.color_white
                        )
                    )

                binding.clGenderMaleArea.background = unselectedBackground(requireContext())
                binding.clGenderFemaleArea.background = selectedBackground(requireContext())

            }

            else -> {
                // No gender selected


                binding.tvMale.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        BaseR.color.theme
                    )
                )
                binding.tvFemale.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        BaseR.color.theme
                    )
                )
                binding.ivMale.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            BaseR.color.theme
                        )
                    )
                binding.ivFemale.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            BaseR.color.theme
                        )
                    )

                binding.clGenderMaleArea.background = unselectedBackground(requireContext())
                binding.clGenderFemaleArea.background = unselectedBackground(requireContext())

            }
        }

    }

    /**
     * The URL comes either from the stored user or from a cropped Uri's toString. Each call also
     * replaces the background with a newly built oval with a 1dp stroke in the theme colour.
     */
    fun showAvatar(avatarUrl: String) {
        LogUtils.d("ProfileFragment", "showAvatar")

        val iv = binding.ivProfileAvatar

        GlideImageLoader.loadAvatar(
            avatarUrl,
            iv
        )

        // Circular background
        val context = requireContext()
        val theme = ContextCompat.getColor(requireContext(), BaseR.color.theme)

        val builder = DrawableBuilder()
        builder.properties.shape = GradientDrawable.OVAL
        // The stroke width is given in dp and converted to pixels for this context.
        builder.properties.strokeWidth = dp2px(context, 1f)
        builder.properties.strokeColor = theme
        val bd = builder.build()

        binding.ivProfileAvatar.background = bd
    }

    /**
     * With no stored user there is nothing to edit, so the screen closes.
     */
    private fun onUserNotLogin() {
        // Finishing the host activity closes this screen along with it.
        requireActivity().finish()
    }

    /**
     * The source image is sent under "extra_source_url", the key cropLauncher reads back.
     * Launching through cropLauncher delivers the crop screen's result to that callback.
     */
    fun startCrop(uri: Uri) {
        val postcard = ARouter.getInstance().build("/user/crop")
            .withParcelable("extra_source_url", uri)
        postcard.navigation(requireContext(), cropLauncher)
    }

}
