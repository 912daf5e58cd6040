/*
 * Short names for BaseViewModel projections; the Nullable forms accept any ViewModelState subtype
 * through out-projection, the others only ViewModelState itself.
 */
package com.nornefen.isec

typealias BaseFragmentViewModel = BaseViewModel<ViewModelState, out ViewEvent>
typealias BaseFragmentViewModelNullable = BaseViewModel<out ViewModelState, out ViewEvent>
typealias BaseActivityViewModel = BaseViewModel<ViewModelState, out ViewEvent>
typealias BaseActivityViewModelNullable = BaseViewModel<out ViewModelState, out ViewEvent>
