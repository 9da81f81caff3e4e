package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName

/**
 * The user's recent promo event, in the shape of an EventItem. Any key missing from the JSON
 * stays null.
 */
data class PromoEventResponse(

        @field:SerializedName("channel")
	val channel: Channel? = null,

        @field:SerializedName("enrollment")
	val enrollment: Enrollment? = null,

        @field:SerializedName("event")
	val event: Event? = null
)
