/*
 * Pairs an event with its channel and enrollment, as Gson maps one entry of an events list.
 */
package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName

data class EventItem(

        @field:SerializedName("channel")
	val channel: Channel,

        @field:SerializedName("enrollment")
	val enrollment: Enrollment,

        @field:SerializedName("event")
	val event: Event
)
