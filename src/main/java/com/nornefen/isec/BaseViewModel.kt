package com.nornefen.isec

import androidx.lifecycle.ViewModel

/**
 * The view-model types that the aliases in TypeAlias.kt name.
 */
abstract class BaseViewModel<S : ViewModelState, E : ViewEvent> : ViewModel()

/**
 * Markers that bound S and E; neither declares any member.
 */
interface ViewModelState

interface ViewEvent
