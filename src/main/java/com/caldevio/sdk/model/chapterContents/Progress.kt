/*
 * Holds a chapter's progress record as Gson maps it from JSON keys, and copies it to and from an
 * Android Parcel. writeToParcel and Creator.createFromParcel share one layout: each nullable
 * number, boolean or list is preceded by an int marker, 1 when present and 0 when null, while the
 * status string is written directly. The parcel carries no field names, so the reader must consume
 * fields in exactly the order the writer emits them. Adding or reordering a field on one side only
 * would misalign every later read. Response embeds this same layout inline inside its own parcel.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("contentsProgress")
    val ContentsProgress: List<ContentsProgressItem?>? = null,
    @SerializedName("chapterId")
    val chapterId: Int? = null,
    @SerializedName("testsTaken")
    val testsTaken: Int? = null,
    @SerializedName("percentCompleted")
    val percentCompleted: Double? = null,
    @SerializedName("videosWatched")
    val videosWatched: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("showProgress")
    val showProgress: Boolean? = null
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor, so no special marshalling flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A list writes its marker, then its size, then each element's own marker followed by the
        // element's parcel form when present; for [item, null] the stream is 1, 2, 1, <item>, 0.
        if (ContentsProgress != null) {
            parcel.writeInt(1)
            parcel.writeInt(ContentsProgress.size)
            for (item in ContentsProgress) {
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
        if (chapterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        } else {
            parcel.writeInt(0)
        }
        if (testsTaken != null) {
            parcel.writeInt(1)
            parcel.writeInt(testsTaken)
        } else {
            parcel.writeInt(0)
        }
        if (percentCompleted != null) {
            parcel.writeInt(1)
            parcel.writeDouble(percentCompleted)
        } else {
            parcel.writeInt(0)
        }
        if (videosWatched != null) {
            parcel.writeInt(1)
            parcel.writeInt(videosWatched)
        } else {
            parcel.writeInt(0)
        }
        // No marker is needed here because writeString records null itself, and readString returns
        // it.
        parcel.writeString(status)
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else {
            parcel.writeInt(0)
        }
        // The marker keeps null apart from false: null writes 0, false writes 1, 0, and true
        // writes 1, 1.
        if (showProgress != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showProgress) {
                1
            } else {
                0
            })
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Progress> {
        override fun createFromParcel(source: Parcel): Progress {
            // flag is reused for every presence marker, and the markers must be read in the same
            // order writeToParcel wrote them.
            var flag = source.readInt()
            val contentsProgress = if (flag != 0) {
                var count = source.readInt()
                val items = ArrayList<ContentsProgressItem?>(count)
                // Counts down from the written size and adds one slot per element, so null
                // elements keep their positions in the list.
                while (count != 0) {
                    var item: ContentsProgressItem? = null
                    val itemFlag = source.readInt()
                    if (itemFlag != 0) {
                        // Delegates to the item's creator, which must read exactly what the item's
                        // writeToParcel wrote, or every later field is misread.
                        item = ContentsProgressItem.CREATOR.createFromParcel(source)
                    }
                    items.add(item)
                    count--
                }
                items
            } else {
                null
            }
            flag = source.readInt()
            val chapterId: Int? = if (flag != 0) {
                source.readInt()
            } else {
                null
            }
            flag = source.readInt()
            val testsTaken: Int? = if (flag != 0) {
                source.readInt()
            } else {
                null
            }
            flag = source.readInt()
            val percentCompleted: Double? = if (flag != 0) {
                source.readDouble()
            } else {
                null
            }
            flag = source.readInt()
            val videosWatched: Int? = if (flag != 0) {
                source.readInt()
            } else {
                null
            }
            val status: String? = source.readString()
            flag = source.readInt()
            val userId: Int? = if (flag != 0) {
                source.readInt()
            } else {
                null
            }
            flag = source.readInt()
            val showProgress: Boolean? = if (flag != 0) {
                // Any non-zero stored value reads back as true.
                source.readInt() != 0
            } else {
                null
            }
            return Progress(
                contentsProgress,
                chapterId,
                testsTaken,
                percentCompleted,
                videosWatched,
                status,
                userId,
                showProgress
            )
        }

        /**
         * Returns an empty array of the requested length, as Parcelable.Creator requires for typed
         * array reads.
         */
        override fun newArray(size: Int): Array<Progress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Progress.Creator()
    }
}
