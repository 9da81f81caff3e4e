/*
 * Shows a dialog that lists countries with a search box and reports the chosen country's index in
 * the full list to a DialogListener. newInstance puts the dialog type and country list in the
 * fragment's arguments. It keeps the listener and the title map in companion fields shared by
 * every instance. onAttach reads the type back, and onCreateDialog copies the argument list into
 * the shared country list before building the dialog. A tap looks up the item in that list,
 * reports its index and then dismisses the dialog.
 */
package com.pelnovia.teacher.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnovia.teacher.ListRecyclerViewAdapter
import com.pelnovia.teacher.R
import com.pelnovia.teacher.room.entities.CountriesEntity
import com.pelnovia.teacher.utils.DialogType
import com.pelnovia.teacher.utils.ListType
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.interfaces.ItemClickListener
import com.caldevio.sdk.model.Packages

class CustomCountriesDialog : DialogFragment() {

    private var dialogType: DialogType? = null
    private var dialogs: Dialog? = null

    /**
     * Companion fields are shared by all instances and overwritten by each newInstance call, so
     * the most recently created dialog's listener and title map apply to every open one.
     */
    companion object {
        private var mCustomDialogFragment: CustomCountriesDialog? = null
        var mListener: DialogListener? = null
        var mapData: HashMap<*, *>? = null
        var mArrayCountryList: List<CountriesEntity> = arrayListOf()
        var mArrayPackagesList: List<Packages> = arrayListOf()

        /**
         * The type and list go into the Bundle and survive recreation. The listener and map do
         * not, so after a restore the listener is set again only if the hosting activity
         * implements DialogListener.
         */
        fun newInstance(
            dialogtype: DialogType?,
            map: HashMap<*, *>,
            data: ArrayList<CountriesEntity>,
            dialogListener: DialogListener?
        ): CustomCountriesDialog {
            val dialog = CustomCountriesDialog()
            mCustomDialogFragment = dialog
            val bundle = Bundle()
            bundle.putSerializable("dialog_type", dialogtype)
            bundle.putParcelableArrayList("data", data)
            mListener = dialogListener
            mapData = map
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A dialog restored after rotation gets the new activity as its listener.
        if (context is DialogListener) mListener = context
        // Read in onAttach because it runs before onCreateDialog and onCreateView, which both
        // branch on this value.
        dialogType = arguments?.getSerializable("dialog_type") as DialogType?
    }

    /**
     * Only COUNTRIES_DIALOG builds a dialog here, and a missing "data" list makes data!! throw.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (dialogType === DialogType.COUNTRIES_DIALOG) {
            val data = arguments?.getParcelableArrayList<CountriesEntity>("data")
            mArrayCountryList = data!!
            returnCountryDialog()!!
        } else throw NullPointerException()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DEFAULT_COURSE_DIALOG inflates its own layout, and every other type uses the
        // DialogFragment default.
        return when (dialogType) {
            DialogType.DEFAULT_COURSE_DIALOG -> {
                return inflater.inflate(R.layout.dialog_default_course, container, false)
            }
            else -> super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    private fun returnCountryDialog(): Dialog? {
        // On a 1080 x 2340 screen this gives a 972 x 1872 pixel dialog, and toInt truncates any
        // fraction.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()

        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.title_recyclerview)
        dialogs?.window?.setLayout(width, height) // Size the dialog relative to the screen
        val recyclerView = dialogs?.findViewById<RecyclerView>(R.id.fragment_recycler_view)!!
        val tvTitile = dialogs?.findViewById<TextView>(R.id.countryTitleTV)!!
        // The title is set only when the map has entries. The "title" value is cast to
        // CharSequence, so a missing key or a non-text value throws here.
        if (mapData != null && (mapData?.size ?: 0) > 0) {
            tvTitile.text = mapData?.get("title") as CharSequence
        }
        recyclerView.visibility = View.VISIBLE
        val recycleAdpter =
            ListRecyclerViewAdapter(requireActivity(), ListType.SHOW_COUNTRIES, mArrayCountryList)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = recycleAdpter

        // The index is looked up in the full list rather than taken from the row position. Once
        // the search filter narrows the rows, the two can differ.
        recycleAdpter.setItemClickListener(object : ItemClickListener {
            override fun onClick(position: Int, item: Any?) {
                mListener!!.itemClicked(true, getSelectedCountryTruePosition(item))
                dismiss()
            }

            override fun onClickAction(position: Int, item: Any?) {

            }

        })
        val searchView = dialogs?.findViewById<EditText>(R.id.search)
        searchView?.visibility = View.VISIBLE
        // Each edit re-runs the adapter's filter with the whole current text, and the other two
        // callbacks do nothing.
        searchView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                recycleAdpter.filter.filter(s.toString())
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        return dialogs
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared listener on teardown means a later click needs a listener set again
        // by newInstance or by onAttach.
        if (mListener != null) mListener = null
    }

    /**
     * A null item maps to 0. An item not found gives -1 from indexOf, and matching uses
     * CountriesEntity's equals.
     */
    private fun getSelectedCountryTruePosition(item: Any?): Int {
        return if (item == null) 0 else mArrayCountryList.indexOf(item)
    }

    private fun getSelectedPacakgeTruePosition(item: Any?): Int {
        return if (item == null) 0 else mArrayPackagesList.indexOf(item)
    }
}
