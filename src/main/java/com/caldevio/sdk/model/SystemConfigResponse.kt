/*
 * Holds the three top-level sections of a system configuration reply, filled by Gson through the
 * serialized names and passed between Android components as a Parcelable. writeToParcel lays the
 * sections out in a fixed order, and CREATOR.createFromParcel reads them back in that same order,
 * handing each nested object to its own type's parcel code.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SystemConfigResponse(

	@SerializedName("configs")
	val configs: Configs? = null,

	@SerializedName("resourceProfiles")
	val resourceProfiles: List<ResourceProfilesItem?>? = null,

	@SerializedName("clientConfigs")
	val clientConfigs: ClientConfigs? = null
) : Parcelable {

	// Each nullable value is preceded by a 1/0 presence flag
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (configs != null) {
			parcel.writeInt(1)
			configs.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (resourceProfiles != null) {
			parcel.writeInt(1)
			// The element count goes before the elements so the reader knows how many
			// flag-and-item pairs follow; for example, a list [a, null] writes 1, 2, 1, then a's
			// fields, then 0.
			parcel.writeInt(resourceProfiles.size)
			for (item in resourceProfiles) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		if (clientConfigs != null) {
			parcel.writeInt(1)
			clientConfigs.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SystemConfigResponse> {
		override fun createFromParcel(parcel: Parcel): SystemConfigResponse {
			val configs = if (parcel.readInt() != 0) Configs.CREATOR.createFromParcel(parcel) else null
			val resourceProfiles: ArrayList<ResourceProfilesItem?>?
			if (parcel.readInt() != 0) {
				var count = parcel.readInt()
				resourceProfiles = ArrayList(count)
				// Counts down from the written size and reads one presence flag per element, so
				// null entries come back as nulls in their original positions.
				while (count != 0) {
					resourceProfiles.add(
						if (parcel.readInt() != 0) ResourceProfilesItem.CREATOR.createFromParcel(parcel) else null
					)
					count--
				}
			} else {
				resourceProfiles = null
			}
			val clientConfigs = if (parcel.readInt() != 0) ClientConfigs.CREATOR.createFromParcel(parcel) else null
			return SystemConfigResponse(configs, resourceProfiles, clientConfigs)
		}

		override fun newArray(size: Int): Array<SystemConfigResponse?> {
			return arrayOfNulls(size)
		}
	}
}
