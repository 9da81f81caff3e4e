/*
 * Immutable holder pairing a zipcode with a country, with no other logic.
 */
package com.caldevio.sdk.model.events

class AddressPostBody(val zipcode: String, val country: String)
