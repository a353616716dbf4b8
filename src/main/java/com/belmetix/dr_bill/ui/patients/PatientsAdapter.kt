/*
 * Feeds a RecyclerView with patients, either as a paged, sectioned list loaded from the repository
 * or as a flat list of search results pushed by the search use case. restart() resets the buffers
 * and requests the first page, and each bind of the last row asks loadMoreItems for another page
 * until a short page marks the list complete. onQuery switches between the paged list and the
 * search results, which arrive through the subscription made in init and stop after cleanUp.
 * Selection lives in selectedItems, which PatientViewHolder reads and changes while wiring clicks,
 * long clicks and the add-to-group swipe to the Listener.
 */
package com.belmetix.dr_bill.ui.patients

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.daimajia.swipe.SwipeLayout
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.domain.patients.SearchPatients
import com.belmetix.dr_bill.ui.common.SearchListener
import com.belmetix.dr_bill.ui.common.StaticViewHolder
import com.belmetix.dr_bill.ui.common.lists.SectionItemManager
import com.belmetix.dr_bill.ui.common.lists.SectionItemViewHolder
import javax.inject.Inject
import rx.Subscription
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class PatientsAdapter @Inject constructor(
        private val layoutInflater: LayoutInflater,
        private val resources: Resources,
        private val patientRepository: PatientRepository,
        private val searchPatients: SearchPatients,
        private val dateTimeManager: DateTimeManager,
        private val schedulers: Schedulers
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SearchListener {
    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_LOADING = 1

        /**
         * Rows requested per repository call; a page shorter than this ends paging, e.g. pages of
         * 40, 40 and 13 mean three loads and then allItemsLoaded.
         */
        private const val PAGE_SIZE = 40
        /**
         * Cap on rows for each search request.
         */
        private const val SEARCH_RESULTS_SIZE = 200
    }

    private var listener: Listener? = null

    private var timezone: String? = null

    private var addToGroupEnabled: Boolean = false

    /**
     * Patients checked in picker or action mode, matched with contains and remove, so equal
     * Patient objects count as the same selection; getSelectedItems hands out this live list.
     */
    private val selectedItems = mutableListOf<Patient>()

    /**
     * Rebinding every row on change lets the holders show or hide checkboxes and toggle swiping.
     */
    var isSelectionActionModeActive = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val sectionItemManager = SectionItemManager<Patient, String>(String::class.java)
    private val lifecyleSubscriptions = CompositeSubscription()

    /**
     * Set once a short page arrives; it removes the loading row and stops further page requests
     * until restart.
     */
    private var allItemsLoaded = false
    /**
     * Blocks a second page request while one is in flight; loadMoreSubscription is kept so restart
     * can cancel it.
     */
    private var loadingMoreItems = false
    private var loadMoreSubscription: Subscription? = null

    /**
     * Chooses which list backs the positions; lastFilterQuery is replayed by restart so results
     * follow a new sort or group.
     */
    private var filtered = false
    private var lastFilterQuery = ""

    /**
     * Passed to both the repository and the search; setup keeps the previous value in picker mode.
     */
    private var groupId: Long? = null
    private var multiplePickerMode = false

    private var sort: Patient.Sort? = null
    /**
     * Null until restart runs, and the counting and view-type methods dereference it with !!, so
     * setup or setSortAndRestart must run before the RecyclerView asks for rows.
     */
    private var items: MutableList<Patient>? = null
    private var filteredItems: List<Patient>? = null

    init {
        // Each result list replaces filteredItems outright; the subscription joins the lifecycle
        // composite so cleanUp stops it.
        searchPatients
                .results()
                .subscribe ({ filteredItems = it; notifyDataSetChanged() })
                .addTo(lifecyleSubscriptions)
    }

    fun setup(groupId: Long?, multiplePickerMode: Boolean) {
        // In picker mode the list stays scoped to whatever group was set before.
        if (!multiplePickerMode) {
            this.groupId = groupId
        }

        this.multiplePickerMode = multiplePickerMode

        restart()
    }

    fun cleanUp() {
        lifecyleSubscriptions.clear()
    }

    fun setTimezone(timezone: String) {
        this.timezone = timezone
        notifyDataSetChanged()
    }

    fun setSortAndRestart(sort: Patient.Sort) {
        this.sort = sort

        // Sections are updated before restart so the section manager already has the getter for
        // the new sort when restart hands it the list.
        updateSections()

        restart()

        notifyDataSetChanged()
    }

    fun restart() {
        // Cancelling first keeps a late page for the old state from being appended to the fresh
        // list.
        loadMoreSubscription?.unsubscribe()
        loadMoreSubscription = null

        items = mutableListOf<Patient>()
        sectionItemManager.setItems(items)
        filteredItems = mutableListOf<Patient>()
        // Both flags are reset, or loadMoreItems would return at once and the list would stay
        // empty.
        loadingMoreItems = false
        allItemsLoaded = false

        notifyDataSetChanged()

        loadMoreItems()

        if (filtered) {
            onQuery(lastFilterQuery)
        }
    }

    override fun getItemCount(): Int {
        if (filtered) {
            return filteredItems!!.size
        }

        // Only the empty view is shown
        if (items!!.isEmpty() && allItemsLoaded) {
            return 1
        }

        // One extra row for the loading indicator until everything is loaded
        return sectionItemManager.itemCount + if (allItemsLoaded) 0 else 1
    }

    /**
     * The checks run in this order: empty state, then search rows with no headers, then the
     * trailing loading row, then whatever the section manager reports.
     */
    override fun getItemViewType(position: Int): Int {
        // The empty layout is only for the unfiltered list: with nothing loaded at all, search
        // results (found on the server) still show as patient rows.
        if (allItemsLoaded && items!!.isEmpty() && !filtered) {
            return VIEW_TYPE_EMPTY
        }

        if (filtered) {
            // patient row
            return SectionItemManager.VIEW_TYPE_ITEM
        }

        if (!allItemsLoaded && position == itemCount - 1) {
            return VIEW_TYPE_LOADING
        }

        return sectionItemManager.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val view = layoutInflater.inflate(R.layout.partial_empty_patients, parent, false)
                StaticViewHolder(view)
            }
            VIEW_TYPE_LOADING -> {
                val view = layoutInflater.inflate(R.layout.item_loading, parent, false)
                StaticViewHolder(view)
            }
            // patient row
            SectionItemManager.VIEW_TYPE_ITEM -> {
                val view = layoutInflater.inflate(R.layout.item_patient, parent, false)
                PatientViewHolder(view)
            }
            // section header
            SectionItemManager.VIEW_TYPE_SECTION -> {
                SectionItemViewHolder<String>(parent.context)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.item_loading, parent, false)
                StaticViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty and loading holders are static and need no binding.
        when (getItemViewType(position)) {
            // section header
            SectionItemManager.VIEW_TYPE_SECTION ->
                (holder as SectionItemViewHolder<String>).setSection(sectionItemManager.getSection(position))
            // patient row
            SectionItemManager.VIEW_TYPE_ITEM ->
                (holder as PatientViewHolder).bind(getItem(position))
        }

        // Binding the last row, whether spinner or final patient, asks for the next page;
        // loadMoreItems ignores the call while loading, once complete or without a sort. This also
        // runs in search mode, filling items in the background.
        if (position == itemCount - 1) loadMoreItems()
    }

    fun getSelectedItems(): List<Patient> {
        return selectedItems
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setAddToGroupEnabled(addToGroupEnabled: Boolean) {
        this.addToGroupEnabled = addToGroupEnabled
    }

    fun select(patient: Patient) {
        selectedItems.add(patient)
        notifyDataSetChanged()
    }

    fun clearSelections() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    override fun onQuery(query: String) {
        // An empty query only clears the flag: lastFilterQuery and filteredItems stay, so the next
        // restart with filtered false skips the search.
        if (query.isNotEmpty()) {
            filtered = true
            lastFilterQuery = query

            // Without a sort no search is sent, but the list still switches to whatever
            // filteredItems holds.
            if (sort != null) {
                searchPatients.search(query, groupId, SEARCH_RESULTS_SIZE, sort!!)
            }
        } else {
            filtered = false
        }

        notifyDataSetChanged()
    }

    private fun loadMoreItems() {
        // Captured so the response can be compared with the sort in force when it arrives.
        val currentSort = sort

        if (loadingMoreItems || allItemsLoaded || currentSort == null) {
            return
        }

        loadingMoreItems = true

        // The offset is the current list size, so each page starts where the previous one ended;
        // first() takes only one emission from the repository.
        loadMoreSubscription = patientRepository.list(groupId, items!!.size, PAGE_SIZE, currentSort)
                .first()
                .compose(schedulers.apply())
                .subscribe({ newItems ->
                    if (currentSort != sort) {
                        return@subscribe
                    }

                    items!!.addAll(newItems)

                    // The whole list is re-sorted after each page, so rows from different pages
                    // stay in one order.
                    when (sort) {
                        Patient.Sort.LAST_NAME ->
                            if (items!!.size > 1) items!!.sortBy { it.last_name }
                        Patient.Sort.MOST_RECENT ->
                            if (items!!.size > 1) items!!.sortByDescending { it.updated_at }
                        null -> {}
                    }

                    // Sections are rebuilt from the full list on every page.
                    sectionItemManager.setItems(items)

                    if (newItems.size < PAGE_SIZE) {
                        allItemsLoaded = true;
                    }

                    loadingMoreItems = false;
                    notifyDataSetChanged();
                }, {
                    // A failed page clears the flag so the next bind of the last row can retry.
                    loadingMoreItems = false
                })
    }

    private fun getItem(position: Int): Patient {
        if (filtered) {
            // In search mode positions index filteredItems directly, with no section headers.
            return filteredItems!!.get(position)
        }

        return sectionItemManager.getItem(position)
    }

    private fun updateSections() {
        // The getter gives each patient's section key; any other sort keeps the previous getter.
        when(sort) {
            Patient.Sort.MOST_RECENT ->
                sectionItemManager.setGetter { patient ->
                    val updatedAt = patient.updated_at
                            ?: throw IllegalStateException("No updated date for $patient")
                    dateTimeManager.formatDateForSection(updatedAt, timezone)
                }
            Patient.Sort.LAST_NAME ->
                sectionItemManager.setGetter { patient ->
                    when (patient.is_label_snap) {
                        true -> resources.getString(R.string.patients_label_snap)
                        else -> patient.getInitial()
                    }
                }
            else -> {}
        }
    }

    interface Listener {
        fun onPatientClick(patient: Patient)
        fun onPatientLongClick(patient: Patient)
        fun onPatientAddToGroupClick(patient: Patient)
    }

    inner class PatientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.patient_swipe) lateinit var layout: SwipeLayout
        @BindView(R.id.patient_name) lateinit var name: TextView
        @BindView(R.id.patient_phn) lateinit var phn: TextView
        @BindView(R.id.patient_issues_icon) lateinit var issues: ImageView
        @BindView(R.id.patient_add_to_group) lateinit var addToGroup: Button
        @BindView(R.id.patient_checkbox) lateinit var checkBox: CheckBox

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(patient: Patient) {
            if (patient.is_label_snap) {
                name.setText(R.string.patient_label_snap)
                phn.setText(R.string.patient_pending_review)
            } else {
                name.text = patient.fullName
                phn.text = patient.insurancePolicyNumber
            }

            val listener: View.OnClickListener

            // In checkbox mode a tap toggles the selection instead of opening the patient; only
            // this row's checkbox is updated, with no adapter notify.
            if (multiplePickerMode || isSelectionActionModeActive) {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = selectedItems.contains(patient)

                listener = View.OnClickListener {
                    if (checkBox.isChecked) {
                        checkBox.isChecked = false
                        selectedItems.remove(patient)
                    } else {
                        checkBox.isChecked = true
                        selectedItems.add(patient)
                    }
                }
            } else {
                issues.visibility = when(patient.issues_resolved) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
                checkBox.visibility = View.GONE

                listener = View.OnClickListener { this@PatientsAdapter.listener?.onPatientClick(patient) }
            }

            // The same listener goes on the item view and the swipe layout so a tap anywhere on
            // the row reaches it.
            itemView.setOnClickListener(listener)
            layout.setOnClickListener(listener)

            // Returning true consumes the long press.
            layout.setOnLongClickListener {
                this@PatientsAdapter.listener?.onPatientLongClick(patient)
                true
            }

            // Swiping to reveal add-to-group is allowed only when the feature is on and no action
            // mode is running.
            layout.isSwipeEnabled = addToGroupEnabled && !isSelectionActionModeActive

            if (addToGroupEnabled) {
                addToGroup.setOnClickListener {
                    // The row is swiped closed before the listener is told.
                    layout.close()
                    this@PatientsAdapter.listener?.onPatientAddToGroupClick(patient)
                }
            } else {
                // Clearing the listener stops a recycled row from keeping a handler for the
                // patient it showed before.
                addToGroup.setOnClickListener(null)
            }
        }
    }
}
