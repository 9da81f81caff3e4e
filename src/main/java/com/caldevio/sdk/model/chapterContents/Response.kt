/*
 * Models a chapter with its contents, metadata and nested Progress as parsed by Gson, and copies
 * it through an Android Parcel. writeToParcel emits the fields in declaration order. It uses
 * writeString for strings and writes an int presence marker (1 or 0) ahead of each nullable
 * number, list or nested object. Creator.createFromParcel reads the fields back in that same
 * order. Nested ContentsItem and Progress values are written inline by their own writeToParcel and
 * read by their own CREATOR, so a layout change in either type also changes this stream.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("contents")
    val contents: List<ContentsItem?>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("dateAdded")
    val dateAdded: Long? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("progress")
    val progress: Progress? = null,
    @SerializedName("lastIndex")
    val lastIndex: Int? = null,
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(code)
        // contents uses the same scheme as the list in Progress: marker, size, then a marker per
        // element; a null list writes only 0, while an empty list writes 1, 0.
        if (contents != null) {
            parcel.writeInt(1)
            parcel.writeInt(contents.size)
            for (content in contents) {
                if (content != null) {
                    parcel.writeInt(1)
                    content.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(icon)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (dateAdded != null) {
            parcel.writeInt(1)
            // The Long is written with writeLong and must be read with readLong, which consumes a
            // different width than readInt.
            parcel.writeLong(dateAdded)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        // progress is written inline after its marker, with no class name, so the reader calls
        // Progress.CREATOR directly.
        if (progress != null) {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (lastIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(lastIndex)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Response> {
        override fun createFromParcel(source: Parcel): Response {
            val image: String? = source.readString()
            val code: String? = source.readString()
            // Read order must mirror writeToParcel exactly: image, code, contents, name, icon, id,
            // dateAdded, status, progress, lastIndex.
            var flag = source.readInt()
            val contents: List<ContentsItem?>? = if (flag != 0) {
                var count = source.readInt()
                // Capacity is preallocated from the written count; each pass reads one element
                // marker and adds either null or a parsed item, preserving positions.
                val contentList = ArrayList<ContentsItem?>(count)
                while (count != 0) {
                    var content: ContentsItem? = null
                    val itemFlag = source.readInt()
                    if (itemFlag != 0) {
                        content = ContentsItem.CREATOR.createFromParcel(source)
                    }
                    contentList.add(content)
                    count--
                }
                contentList
            } else {
                null
            }
            val name: String? = source.readString()
            val icon: String? = source.readString()
            flag = source.readInt()
            val id: Int? = if (flag != 0) {
                source.readInt()
            } else {
                null
            }
            flag = source.readInt()
            val dateAdded: Long? = if (flag != 0) {
                source.readLong()
            } else {
                null
            }
            val status: String? = source.readString()
            flag = source.readInt()
            val progress: Progress? = if (flag != 0) {
                // Consumes the whole Progress block, so the next readInt lands on the marker for
                // lastIndex.
                Progress.CREATOR.createFromParcel(source)
            } else {
                null
            }
            flag = source.readInt()
            val lastIndex: Int? = if (flag != 0) {
                source.readInt()
            } else {
                null
            }
            // Arguments are positional and must follow the constructor's parameter order.
            return Response(
                image,
                code,
                contents,
                name,
                icon,
                id,
                dateAdded,
                status,
                progress,
                lastIndex
            )
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static field under the name Android's Parcel machinery looks up to rebuild Response
         * objects.
         */
        @JvmField
        val CREATOR = Response.Creator()
    }
}
