/*
 * Wraps the JSON "events" array as a list of EventItem entries.
 */
package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName

data class EventsInfoResponse(

        @field:SerializedName("events")
	val events: List<EventItem>
)
