/*
 * Immutable value holding one Int index, unchecked, so negative values are accepted.
 */
package com.wq.tgmj.data

data class ThresholdFlagSwitch(val index: Int)
