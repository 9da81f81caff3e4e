/*
 * Holds one package record from the activePackages response, filled by Gson from the JSON keys
 * named in each SerializedName. Every property is nullable and defaults to null, so a missing key
 * stays null instead of failing. Because every constructor parameter has a default, Kotlin also
 * emits a no-argument constructor. Parcelize generates the Parcelable code, so an instance can be
 * passed through a Bundle or Intent.
 */
package com.caldevio.sdk.model.activePackages

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so the nested CusomAttributes and Features types
 * must also be types Parcelize can write.
 */
@Parcelize
data class ResponseItem(

	@field:SerializedName("saleAmount")
	val saleAmount: Double? = null,

	@field:SerializedName("purchaseDate")
	val purchaseDate: Long? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("orderId")
	val orderId: String? = null,

	@field:SerializedName("gatewayName")
	val gatewayName: String? = null,

	@field:SerializedName("isRecurring")
	val isRecurring: Boolean? = null,

	@field:SerializedName("isUnSubscribed")
	val isUnSubscribed: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("packageType")
	val packageType: String? = null,

	@field:SerializedName("points")
	val points: Int? = null,

	@field:SerializedName("cusomAttributes")
	val cusomAttributes: CusomAttributes? = null,

	@field:SerializedName("expiryDate")
	val expiryDate: Long? = null,

	@field:SerializedName("features")
	val features: Features? = null,

	@field:SerializedName("isUpGradeable")
	val isUpGradeable: Boolean? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("changePlanAvailable")
	val changePlanAvailable: Boolean? = null,

	@field:SerializedName("isFreeTrail")
	val isFreeTrail: Boolean? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("gateway")
	val gateway: String? = null,

	@field:SerializedName("packageAmount")
	val packageAmount: Double? = null
) : Parcelable
