package com.wq.tgmj.data

/**
 * Posted when the viewer's own like list changes.
 */
class ILikeChangeEvent
