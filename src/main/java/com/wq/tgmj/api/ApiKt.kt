package com.wq.tgmj.api

import android.content.Context

/**
 * The receiver context is ignored, and every access returns whatever Api.instance returns.
 */
val Context.api: Api
    get() {
        return Api.instance
    }
