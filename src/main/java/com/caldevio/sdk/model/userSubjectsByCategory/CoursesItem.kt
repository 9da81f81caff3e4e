/*
 * Holds one course record that Gson fills from the JSON keys named in each @SerializedName, and
 * lets Android pass that record between components inside a Parcel. Every field is nullable and
 * defaults to null, so a key missing from the JSON stays null. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order as positional
 * constructor arguments. The two methods share nothing but the parcel's read position, so adding,
 * removing or reordering a field in one must be matched in the other, or every later read is
 * misaligned.
 */
package com.caldevio.sdk.model.userSubjectsByCategory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoursesItem(

	@field:SerializedName("hidden")
	val hidden: Boolean? = null,

	@field:SerializedName("idnumber")
	val idnumber: String? = null,

	@field:SerializedName("summaryformat")
	val summaryformat: Int? = null,

	@field:SerializedName("startdate")
	val startdate: Int? = null,

	@field:SerializedName("showgrades")
	val showgrades: Boolean? = null,

	@field:SerializedName("enrolledusercount")
	val enrolledusercount: Int? = null,

	@field:SerializedName("completionhascriteria")
	val completionhascriteria: Boolean? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("lang")
	val lang: String? = null,

	@field:SerializedName("summary")
	val summary: String? = null,

	@field:SerializedName("overviewfiles")
	val overviewfiles: List<OverviewfilesItem?>? = null,

	@field:SerializedName("visible")
	val visible: Int? = null,

	@field:SerializedName("format")
	val format: String? = null,

	@field:SerializedName("completed")
	val completed: Boolean? = null,

	@field:SerializedName("shortname")
	val shortname: String? = null,

	@field:SerializedName("enablecompletion")
	val enablecompletion: Boolean? = null,

	@field:SerializedName("isfavourite")
	val isfavourite: Boolean? = null,

	@field:SerializedName("lastaccess")
	val lastaccess: Long? = null,

	@field:SerializedName("enddate")
	val enddate: Int? = null,

	@field:SerializedName("marker")
	val marker: Int? = null,

	@field:SerializedName("displayname")
	val displayname: String? = null,

	@field:SerializedName("completionusertracked")
	val completionusertracked: Boolean? = null,

	@field:SerializedName("progress")
	val progress: Float? = null,

	@field:SerializedName("categoryname")
	val categoryname: String? = null,

	@field:SerializedName("fullname")
	val fullname: String? = null,

	@field:SerializedName("category")
	val category: Int? = null
) : Parcelable {
	// No field holds a file descriptor, so no special content flags are reported.
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable number or Boolean is written as a presence Int followed by the value. For
		// example, hidden = false writes 1, 0, while hidden = null writes a single 0 and nothing
		// else.
		if (hidden != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (hidden) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		// Strings need no presence flag because writeString stores null itself and readString
		// gives it back.
		parcel.writeString(idnumber)
		if (summaryformat != null) {
			parcel.writeInt(1)
			parcel.writeInt(summaryformat)
		} else {
			parcel.writeInt(0)
		}
		if (startdate != null) {
			parcel.writeInt(1)
			parcel.writeInt(startdate)
		} else {
			parcel.writeInt(0)
		}
		if (showgrades != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (showgrades) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (enrolledusercount != null) {
			parcel.writeInt(1)
			parcel.writeInt(enrolledusercount)
		} else {
			parcel.writeInt(0)
		}
		if (completionhascriteria != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (completionhascriteria) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(lang)
		parcel.writeString(summary)
		// The list is written as a flag of 1, then its size, then for each element its own flag
		// and, if that flag is 1, the element's fields. For example, [a, null] writes 1, 2, 1, a's
		// fields, 0.
		if (overviewfiles != null) {
			parcel.writeInt(1)
			parcel.writeInt(overviewfiles.size)
			overviewfiles.forEach {
				if (it != null) {
					parcel.writeInt(1)
					// The element writes its own layout here, and OverviewfilesItem.CREATOR must
					// read exactly that layout back in createFromParcel.
					it.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		if (visible != null) {
			parcel.writeInt(1)
			parcel.writeInt(visible)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(format)
		if (completed != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (completed) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(shortname)
		if (enablecompletion != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (enablecompletion) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (isfavourite != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isfavourite) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (lastaccess != null) {
			parcel.writeInt(1)
			// lastaccess is a Long, so it takes a writeLong and must be read back with readLong.
			// An Int read there would shift every later field.
			parcel.writeLong(lastaccess)
		} else {
			parcel.writeInt(0)
		}
		if (enddate != null) {
			parcel.writeInt(1)
			parcel.writeInt(enddate)
		} else {
			parcel.writeInt(0)
		}
		if (marker != null) {
			parcel.writeInt(1)
			parcel.writeInt(marker)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(displayname)
		if (completionusertracked != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (completionusertracked) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (progress != null) {
			parcel.writeInt(1)
			// progress is written with writeFloat, and the matching slot in createFromParcel uses
			// readFloat.
			parcel.writeFloat(progress)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(categoryname)
		parcel.writeString(fullname)
		if (category != null) {
			parcel.writeInt(1)
			parcel.writeInt(category)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CoursesItem> {
			override fun createFromParcel(parcel: Parcel): CoursesItem {
				// Each if (parcel.readInt() != 0) consumes the presence flag before reading the
				// value. Arguments are positional, so their order must match both the constructor
				// parameters and the write order in writeToParcel.
				return CoursesItem(
					if (parcel.readInt() != 0) {
						// Any nonzero Int decodes as true. writeToParcel only ever writes 1 or 0.
						parcel.readInt() != 0
					} else {
						null
					},
					parcel.readString(),
					if (parcel.readInt() != 0) {
						parcel.readInt()
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readInt()
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readInt() != 0
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readInt()
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readInt() != 0
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readInt()
					} else {
						null
					},
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() != 0) {
						// The size is read only after the presence flag. A size of 0 makes the
						// loop run zero times and yields an empty list, which stays distinct from
						// a null overviewfiles.
						val size = parcel.readInt()
						val list = ArrayList<OverviewfilesItem?>(size)
						for (count in 1..size) {
							list.add(
								if (parcel.readInt() != 0) {
									// The nested creator must consume exactly the bytes the
									// element wrote, or the fields read after the list come out
									// wrong.
									OverviewfilesItem.CREATOR.createFromParcel(parcel)
								} else {
									null
								}
							)
						}
						list
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readInt()
					} else {
						null
					},
					parcel.readString(),
					if (parcel.readInt() != 0) {
						parcel.readInt() != 0
					} else {
						null
					},
					parcel.readString(),
					if (parcel.readInt() != 0) {
						parcel.readInt() != 0
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readInt() != 0
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readLong()
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readInt()
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readInt()
					} else {
						null
					},
					parcel.readString(),
					if (parcel.readInt() != 0) {
						parcel.readInt() != 0
					} else {
						null
					},
					if (parcel.readInt() != 0) {
						parcel.readFloat()
					} else {
						null
					},
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() != 0) {
						parcel.readInt()
					} else {
						null
					}
				)
			}

			// Supports the Parcelable array path by giving an array of the requested length with
			// every slot null.
			override fun newArray(size: Int): Array<CoursesItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
