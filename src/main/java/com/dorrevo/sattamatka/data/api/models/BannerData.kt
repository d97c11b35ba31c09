package com.dorrevo.sattamatka.data.api.models

/** A home banner; image is the picture's URL. */
data class BannerData(
    val id: Int? = null,
    val image: String? = null
)
