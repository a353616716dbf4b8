/*
 * Shows claim totals for today, this week and this month in three text views. The dependencies are
 * injected when the view is built. onStart subscribes to GetClaimStats and writes each total
 * through MoneyFormatter. onStop clears the subscription. The two calls are meant to come in
 * pairs, and the view can be started again after a stop.
 */
package com.belmetix.dr_bill.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import butterknife.BindView

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.domain.claims.GetClaimStats
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.MoneyFormatter

import javax.inject.Inject

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ClaimStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var getClaimStats: GetClaimStats

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    @BindView(R.id.claim_stats_today)
    lateinit var today: TextView

    @BindView(R.id.claim_stats_week)
    lateinit var week: TextView

    @BindView(R.id.claim_stats_month)
    lateinit var month: TextView

    /**
     * Holds the active load. clear() unsubscribes it but leaves the container usable for the next
     * onStart.
     */
    private val subscriptions = CompositeSubscription()

    init {
        viewComponent.inject(this)
    }

    override fun getLayoutRes(): Int = R.layout.view_claim_stats

    fun onStart() {
        // On error the failure is only logged, and the three text views keep whatever text they
        // had before.
        getClaimStats.get()
                .subscribe({ stats ->
                    today.text = moneyFormatter.format(stats.getOrElse(GetClaimStats.Period.TODAY, { 0 }))

                    // A period missing from the stats map falls back to 0, so a map holding only
                    // TODAY shows a formatted zero for the week and the month.
                    week.text = moneyFormatter.format(stats.getOrElse(GetClaimStats.Period.WEEK, { 0 }))

                    month.text = moneyFormatter.format(stats.getOrElse(GetClaimStats.Period.MONTH, { 0 }))

                }, { error ->
                    Timber.w(error, "Could not load claim stats")
                }).addTo(subscriptions)
    }

    fun onStop() {
        subscriptions.clear()
    }
}
