/*
 * Carries the master package and a list of package detail items, and writes them to a Parcel and
 * rebuilds them from it in that order.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("clientMasterPackage")
	val clientMasterPackage: ClientMasterPackage? = null,

	@field:SerializedName("clientPackageDetails")
	val clientPackageDetails: List<ClientPackageDetailsItem?>? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (clientMasterPackage != null) {
			parcel.writeInt(1);
			clientMasterPackage.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		};
		if (clientPackageDetails != null) {
			parcel.writeInt(1);
			// The list is written as flag 1, then its size, then each element's own flag and, if
			// the element is not null, its fields. So a list of [item, null] becomes 1, 2, 1, the
			// item's fields, 0.
			parcel.writeInt(clientPackageDetails.size);
			for (i in clientPackageDetails) {
				if (i != null) {
					parcel.writeInt(1);
					i.writeToParcel(parcel, 0);
				} else {
					parcel.writeInt(0);
				};
			}
		} else {
			parcel.writeInt(0);
		};
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(
				if (parcel.readInt() != 0) {
						ClientMasterPackage.createFromParcel(parcel);
					} else {
						null
					},
				if (parcel.readInt() != 0) {
						// count is the size written earlier and also sets the ArrayList's starting
						// capacity. The loop reads exactly count element flags and keeps null
						// slots as null entries.
						val count = parcel.readInt();
						var contentArray: ArrayList<ClientPackageDetailsItem?> = ArrayList<ClientPackageDetailsItem?>(count);
						var i = 0;
						while (i < count) {
							contentArray.add(
								if (parcel.readInt() != 0) {
										ClientPackageDetailsItem.createFromParcel(parcel);
									} else {
										null
									}
							);
							i += 1;
						};

						contentArray;
					} else {
						null
					}
			);
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
