/*
 * Holds one package entry, read from JSON through the Gson field names, and lets it be passed in
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: features, salePrice, the four strings, id, then listPrice. Each nullable non-string field
 * starts with an int flag, 1 for present and 0 for null, so the reader knows whether a value
 * follows.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClientPackageDetailsItem(

	@field:SerializedName("features")
	val features: Features? = null,

	@field:SerializedName("salePrice")
	val salePrice: Double? = null,

	@field:SerializedName("packageCode")
	val packageCode: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("packageName")
	val packageName: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("listPrice")
	val listPrice: Double? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (features != null) {
			parcel.writeInt(1);
			// Features writes its own data right after the flag, while a null features writes only
			// the single 0.
			features.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		};

		if (salePrice != null) {
			parcel.writeInt(1);
			parcel.writeDouble(salePrice);
		} else {
			parcel.writeInt(0);
		};

		// Strings go straight through writeString, which records null itself, so these four fields
		// need no flag.
		parcel.writeString(packageCode);
		parcel.writeString(name);
		parcel.writeString(currency);
		parcel.writeString(packageName);

		if (id != null) {
			parcel.writeInt(1);
			parcel.writeInt(id);
		} else {
			parcel.writeInt(0);
		};
		if (listPrice != null) {
			parcel.writeInt(1);
			parcel.writeDouble(listPrice);
		} else {
			parcel.writeInt(0);
		};
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ClientPackageDetailsItem> {
		override fun createFromParcel(parcel: Parcel): ClientPackageDetailsItem {
			return ClientPackageDetailsItem(
				if (parcel.readInt() != 0) {
						Features.createFromParcel(parcel);
					} else {
						null
					},

				if (parcel.readInt() != 0) {
						parcel.readDouble();
					} else {
						null
					},

				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),

				if (parcel.readInt() != 0) {
						parcel.readInt();
					} else {
						null
					},

				if (parcel.readInt() != 0) {
						parcel.readDouble();
					} else {
						null
					}
			);
		}

		override fun newArray(size: Int): Array<ClientPackageDetailsItem?> {
			return arrayOfNulls(size)
		}
	}
}
