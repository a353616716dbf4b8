/*
 * Hosts the bottom navigation of the main screen. The dashboard and help items swap which view is
 * visible, while the search and add items open an overlay or a bottom sheet without changing the
 * selection. Every tab change goes through the selected item: showTab sets it, the listener calls
 * onTabItemSelected, and that calls showTabView, which toggles visibility and calls onShown. The
 * selected tab survives recreation through the instance state. The presenter gets this activity as
 * its view after injection and is stopped in onDestroy.
 */
package com.belmetix.dr_bill.ui.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.account.AccountActivity
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.common.MenuReadyCaller
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.dashboard.DashboardView
import com.belmetix.dr_bill.ui.help.HelpView
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.belmetix.dr_bill.ui.main.search.SearchMainView
import com.belmetix.dr_bill.ui.passcode.ManagePasscodeActivity
import com.belmetix.dr_bill.ui.passcode.PasscodePresenter
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity
import com.belmetix.dr_bill.ui.patientlabel.PatientLabelActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject

/**
 * The main shell: the dashboard and help tabs, the search overlay, the add menu and the account
 * screen. MainPresenter runs the background work (settings, sync, logs) while it is open.
 */
class MainActivity : BaseActivity(), MainPresenter.View {

    /**
     * A view shown as a tab of the main screen; onShown runs each time its tab is selected.
     */
    interface MainTabView {
        /**
         * Empty by default, so a tab view overrides it only when it has work to do on selection.
         */
        fun onShown() {}
    }

    /**
     * Filled by activityComponent.inject in onCreate; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: MainPresenter
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var messageDisplayer: MessageDisplayer
    @Inject lateinit var menuReadyCaller: MenuReadyCaller

    /**
     * The single dialog on screen: each show method dismisses the previous one first, and
     * onDestroy dismisses it with the window.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Each getter calls findViewById on every access instead of keeping the view.
     */
    private val dashboardView get() = findViewById<DashboardView>(R.id.mainDashboard)
    private val helpView get() = findViewById<HelpView>(R.id.mainHelp)
    private val searchView get() = findViewById<SearchMainView>(R.id.mainSearch)
    private val navigation get() = findViewById<BottomNavigationView>(R.id.mainNavigation)

    override fun getLayoutRes() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter and analytics are used below.
        activityComponent.inject(this)

        // The listener is set before showTab, so that selecting the item below reaches
        // onTabItemSelected and makes the chosen view visible.
        navigation.setOnNavigationItemSelectedListener { item -> onTabItemSelected(item) }
        // Falls back to the dashboard both when there is no saved state at all and when the saved
        // state lacks the key.
        showTab(savedInstanceState?.getInt(KEY_TAB, R.id.main_tab_dashboard) ?: R.id.main_tab_dashboard)

        // The view is handed over before start, so the presenter can call back into it from its
        // first work.
        presenter.setup(this)
        presenter.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, navigation.selectedItemId)
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, even while the help tab is shown.
        dashboardView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
        alertDialog?.dismiss()
        alertDialog = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        menuReadyCaller.markMenuAsReady(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // True marks the item as handled; other ids go to the base class.
        return when (item.itemId) {
            R.id.main_search -> {
                openSearch()
                true
            }
            R.id.main_account -> {
                openAccount()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The search overlay closes first; back from a tab other than the dashboard returns to it.
        when {
            searchView.isShowing() -> searchView.hide()
            navigation.selectedItemId != R.id.main_tab_dashboard -> showTab(R.id.main_tab_dashboard)
            else -> super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ACCOUNT && resultCode == AccountActivity.Factory.RESULT_LOGOUT) {
            // The account screen has already logged out; the whole task is replaced by login.
            startActivity(LoginActivity.Factory.getIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    /**
     * Opens the bottom sheet with the add actions: a new claim, a new patient or a label snap.
     */
    fun openAddMenu() {
        val fragment = AddMenuFragment()
        // Each action picked in the sheet comes back through onAddMenuEvent.
        fragment.eventListener = { event -> onAddMenuEvent(event) }
        fragment.show(supportFragmentManager, ADD_MENU_TAG)
    }

    fun openSearch() {
        if (!searchView.isShowing()) {
            searchView.show()
        }
    }

    fun openAccount() {
        // Started for a result so that onActivityResult can see RESULT_LOGOUT under
        // REQUEST_ACCOUNT.
        startActivityForResult(AccountActivity.Factory.getIntent(this), REQUEST_ACCOUNT)
    }

    private fun onAddMenuEvent(event: AddMenuFragment.Event) {
        when (event) {
            AddMenuFragment.Event.AddClaim -> {
                // Only the new-claim action is tracked, with the HomeMain location.
                analytics.track(Analytics.Event.UiNewClaim(Analytics.Event.UiNewClaim.Location.HomeMain))
                startActivity(ClaimActivity.Factory.getIntent(this))
            }
            AddMenuFragment.Event.AddPatient -> startActivity(PatientEditActivity.Factory.getIntent(this))
            AddMenuFragment.Event.AddLabelSnap -> startActivity(PatientLabelActivity.Factory.getIntent(this))
        }
    }

    private fun onTabItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.main_tab_search -> {
                // The search is an overlay over the current tab, so the selection stays put.
                openSearch()
                false
            }
            // Returning false here too keeps the add item from becoming the selected tab.
            R.id.main_tab_add -> {
                openAddMenu()
                false
            }
            else -> {
                // Any id other than the help item, the dashboard's included, shows the dashboard.
                showTabView(item.itemId)
                true
            }
        }
    }

    /**
     * Selecting the item runs onTabItemSelected, which shows the tab's view.
     */
    private fun showTab(itemId: Int) {
        navigation.selectedItemId = itemId
    }

    private fun showTabView(itemId: Int) {
        // Visibility is switched on the dashboard's scroll container rather than on DashboardView,
        // so the whole scrolling area hides with it.
        val dashboardContainer = findViewById<View>(R.id.mainDashboardScroll)
        val tab: MainTabView = if (itemId == R.id.main_tab_help) helpView else dashboardView
        val shown: View = if (tab === helpView) helpView else dashboardContainer
        // Exactly one of the two ends up visible; the other is GONE and takes no space.
        listOf(dashboardContainer, helpView).forEach {
            it.visibility = if (it === shown) View.VISIBLE else View.GONE
        }
        // Runs on every selection, including one made by back or by restoring state.
        tab.onShown()
    }

    override fun close() {
        finish()
    }

    override fun showUnsupportedProvinceDialog() {
        // Dismissing first keeps two dialogs from stacking when the presenter asks again.
        alertDialog?.dismiss()
        alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.main_unsupported_province_title)
                .setMessage(R.string.main_unsupported_province_message)
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    override fun showSetUpPassocde() {
        alertDialog?.dismiss()
        // The positive button opens the passcode screen in SET_PASSCODE mode; the negative one
        // only closes the dialog.
        alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.main_set_passcode_title)
                .setMessage(R.string.main_set_passcode_message)
                .setPositiveButton(R.string.set_passcode) { _, _ ->
                    startActivity(ManagePasscodeActivity.Factory.getIntent(this, PasscodePresenter.Mode.SET_PASSCODE))
                }
                .setNegativeButton(R.string.main_set_passcode_later, null)
                .show()
    }

    override fun setProvince(province: String) {
        // Does nothing when the activity has no action bar.
        supportActionBar?.subtitle = province
    }

    companion object {
        /**
         * Bundle key of the selected tab id.
         */
        private const val KEY_TAB = "main_tab"
        private const val ADD_MENU_TAG = "add_menu"
        /**
         * Request code that onActivityResult matches for the account screen.
         */
        private const val REQUEST_ACCOUNT = 1
    }
}
