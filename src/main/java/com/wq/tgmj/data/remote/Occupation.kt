/*
 * An occupation's numeric id and its display name.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class Occupation(
    val id: Int,
    val name: String
) : Serializable
