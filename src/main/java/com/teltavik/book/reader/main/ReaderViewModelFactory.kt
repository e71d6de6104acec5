/*
 * Creates or fetches the reader's Mavericks view model for a fragment. The view model context
 * combines the fragment's activity, its arguments and the fragment itself, the instance is looked
 * up under a class-name key, and the given state factory builds the first BookReaderState.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.teltavik.book.reader.main

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

/**
 * viewModelClass is the class handed to the provider, while viewModelClassInlined only supplies
 * the key string.
 */
class ReaderViewModelFactory<VM : MavericksViewModel<BookReaderState>>(private val viewModelClass: KClass<VM>,
                                                                        private val thisFragmentViewModel: Fragment,
                                                                        private val viewModelClassInlined: KClass<VM>) :
    (MavericksStateFactory<VM, BookReaderState>) -> VM {
    /**
     * Must run only while the fragment is attached, since requireActivity throws otherwise.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VM, BookReaderState>): VM {
        // The key is the class name of viewModelClassInlined, so repeated calls with the same
        // class share one view model instance.
        return MavericksViewModelProvider.get(viewModelClass.java,
                         BookReaderState::class.java,
                         FragmentViewModelContext(thisFragmentViewModel.requireActivity(),
                                        thisFragmentViewModel._fragmentArgsProvider(),
                                        thisFragmentViewModel),
                                                   viewModelClassInlined.java.name,
                                                   initialStateFactory = stateFactory)
    }
}
