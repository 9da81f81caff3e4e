/*
 * Fills a country-code TextView with "+" and an ISD code, then draws the country's icon beside it
 * once the image has loaded. getCountryText picks the country. When an SDK instance exists and no
 * code is stored, it binary-searches the caller's list for the IP-derived country code and saves
 * the code and icon in preferences. Otherwise it reads the stored values (position -1) or the
 * entry at position. createBitmapImage then loads the icon through Glide, and the caller's list is
 * sorted in place along the way.
 */
package com.pelnovia.teacher.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelnovia.teacher.R
import com.pelnovia.teacher.room.entities.CountriesEntity
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.enums.TenantBuildType
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import java.util.Collections
import java.util.Comparator
import java.util.Locale

object UiUtils {

    fun getTenantBuildType(): TenantBuildType =
        when {
            "production".equals("beta") -> TenantBuildType.PELNOVIA_BETA
            "production".equals("qa") -> TenantBuildType.PELNOVIA_TEST
            else -> TenantBuildType.PELNOVIA_LIVE
        }

    /**
     * Returns the TextView it was given, with its text already set; the icon appears later. Any
     * position other than -1 must be a valid index into countries in their current order.
     */
    fun getCountryText(
        activity: Activity?,
        countryText: TextView,
        position: Int,
        countries: MutableList<CountriesEntity>
    ): TextView {
        var mCountryIsdCode = ""
        var iconUrl = ""
        // Used only by the binary search; it compares codes after uppercasing them in the default
        // locale and trimming.
        val searchComparator = Comparator<CountriesEntity> { u1, u2 ->
            val code1 = u1.code.toUpperCase(Locale.getDefault()).trim()
            val code2 = u2.code.toUpperCase(Locale.getDefault()).trim()
            code1.compareTo(code2)
        }
        // Orders by raw code, which the binary search needs the list to be sorted by.
        val sortByComparator =
            Comparator<CountriesEntity> { o1, o2 -> o1.code.compareTo(o2.code) }
        // Name order, in which the list is left once a country has been chosen.
        val sortByNameComparator =
            Comparator<CountriesEntity> { o1, o2 -> o1.name.compareTo(o2.name) }

        // When getNewInstance yields null, control goes to the run block below.
        CaldeVioSDK.getNewInstance(activity)?.let { mOttSDK ->
            val preferenceManager: PreferenceManager = mOttSDK.preferenceManager
            preferenceManager.apply {
                // Runs only while no ISD code is stored; once this branch saves one, later calls
                // take the else branch.
                if (countryIsdCode.isNullOrEmpty()) {
                    val userCurrentIp = ipInfo?.countryCode ?: ""
                    // A key carrying only the code is enough, because the search comparator reads
                    // nothing else.
                    val searchKey = CountriesEntity().apply {
                        code = userCurrentIp
                    }
                    countries.sortWith(sortByComparator)
                    // binarySearch returns a negative value when no code matches, including an
                    // empty key from missing IP info; that maps to index 0, the first country in
                    // code order. An empty list gives -1, which also becomes 0.
                    val matchIndex =
                        Collections.binarySearch(countries, searchKey, searchComparator).let { if (it < 0) 0 else it }
                    // Fails only for an empty list; then nothing is stored and the text is not
                    // changed.
                    if (matchIndex < countries.size) {
                        countryText.text = "+" + countries[matchIndex].isdCode
                        mCountryIsdCode = countries[matchIndex].isdCode.toString()
                        iconUrl = countries[matchIndex].iconUrl
                        // Storing both values makes this detection run once; later calls read them
                        // back through position -1.
                        countryIsdCode = mCountryIsdCode
                        countryIcon = iconUrl
                        countries.sortWith(sortByNameComparator)
                    }
                }else {
                    // -1 reads the stored code and icon, so position need not be a valid index
                    // there. The list is sorted by name as on the first call, so it keeps the order
                    // of a countries dialog restored from an earlier screen.
                    if (-1 == position) {
                        countryText.text =
                            "+" + CaldeVioSDK.getNewInstance(activity).preferenceManager.countryIsdCode
                        iconUrl = CaldeVioSDK.getNewInstance(activity).preferenceManager.countryIcon
                        countries.sortWith(sortByNameComparator)
                    } else {
                        // The list is not re-sorted here, so position is read against its current
                        // order.
                        countryText.text = "+" + countries[position].isdCode
                        iconUrl = countries[position].iconUrl
                    }
                }
            }
        } ?: kotlin.run {
            // Reached without an SDK instance; the list is neither searched nor sorted.
            if (-1 == position) {
                countryText.text =
                    "+" + CaldeVioSDK.getNewInstance(activity).preferenceManager.countryIsdCode
                iconUrl = CaldeVioSDK.getNewInstance(activity).preferenceManager.countryIcon
            } else {
                countryText.text = "+" + countries[position].isdCode
                iconUrl = countries[position].iconUrl
            }
        }
        return createBitmapImage(activity, iconUrl, countryText, true)
    }

    /**
     * Without an activity the text comes back with no icon. Otherwise the load is requested and
     * the method returns before the bitmap arrives.
     */
    private fun createBitmapImage(activity: Activity?, imageUrl: String?, countryText: TextView, showArrow: Boolean): TextView {
        if (activity == null) return countryText
        // The bitmap is center-cropped to a 23 by 22 pixel target, and Glide chooses the disk
        // caching strategy.
        Glide.with(activity).asBitmap()
            .load(imageUrl)
            .apply(RequestOptions().centerCrop())
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(object : SimpleTarget<Bitmap>(23, 22) {
                // Called by Glide when the bitmap is ready; it puts the icon before the text and
                // the down arrow after it.
                override fun onResourceReady(
                    bitmap: Bitmap,
                    anim: Transition<in Bitmap>?
                ) {
                    var drawable: Drawable = BitmapDrawable(activity.resources, bitmap)
                    when {
                        showArrow -> {
                            when {
                                // Relative drawables follow layout direction, so in right-to-left
                                // layouts the icon sits on the right; the older branch uses fixed
                                // left and right slots.
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> {
                                    countryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        drawable,
                                        null,
                                        activity.resources?.getDrawable(R.drawable.ic_arrow_down),
                                        null
                                    )
                                }
                                else -> {
                                    countryText.setCompoundDrawables(
                                        drawable,
                                        null,
                                        activity.resources?.getDrawable(R.drawable.ic_arrow_down),
                                        null
                                    )
                                }
                            }
                        }
                        else -> {
                            when {
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> {
                                    countryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        drawable,
                                        null,
                                        activity.resources?.getDrawable(R.drawable.ic_arrow_down),
                                        null
                                    )
                                }
                                else -> {
                                    countryText.setCompoundDrawables(
                                        drawable,
                                        null,
                                        activity.resources?.getDrawable(R.drawable.ic_arrow_down),
                                        null
                                    )
                                }
                            }
                        }
                    }
                    // Gap between the drawables and the text, in pixels.
                    countryText.compoundDrawablePadding = 3
                }
            })
        return countryText
    }
}
