package com.wq.tgmj.api

import android.content.Context

/**
 * The receiver context is ignored, and every access returns whatever Api.getInstance() returns.
 */
val Context.api: Api
    get() {
        return Api.getInstance()
    }
