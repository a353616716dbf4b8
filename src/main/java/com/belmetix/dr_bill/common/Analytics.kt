/*
 * Wraps a Segment client to identify the current user and send tracked events with their
 * properties. setup identifies a stored user by id with an email hashed by Anonimizer, or resets
 * the identity when no id is stored. destroy flushes queued events. Events are sent in three ways:
 * as raw names, through the fixed helper methods, or as Event subclasses whose name and property
 * map track(Event) copies into Segment Properties. The client is taken lazily from its provider on
 * first use and then shared by every call on this instance.
 */
package com.belmetix.dr_bill.common

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import javax.inject.Inject
import javax.inject.Provider

@Open
@PerApplication
open class Analytics @Inject constructor(
  private val segmentProvider: Provider<com.segment.analytics.Analytics>,
  private val userSettingsPreferences: UserSettingsPreferences,
  private val anonimizer: Anonimizer,
) {

  /**
   * The provider is not called until the first tracking, setup or destroy call; later calls reuse
   * that same client.
   */
  private val segment by lazy { segmentProvider.get() }

  /**
   * Names for sendActionPerformed or track(String); within this class only RULE_DISPLAYED is used,
   * and NewRecordCreated repeats the literal that RECORD_ADDED holds.
   */
  object Actions {
    const val GROUP_CREATE_STARTED = "Create Group Started"
    const val GROUP_CREATE_SUCCESS = "Group Created"
    const val PHYSICIAN_CREATE_STARTED = "Create Physician Started"
    const val PHYSICIAN_CREATE_SUCCESS = "Practitioner Created"
    const val LOGOUT = "Log out"
    const val PATIENT_LABEL_NEW = "New Label Snap Patient"
    const val PATIENT_LABEL_CREATE_ERROR = "Patient upload Failed"
    const val PATIENT_MANUAL_NEW = "New Manual Patient created"
    const val RECORD_ADDED = "Record Added"
    const val RECORD_DELETED = "Record Deleted"
    const val SCREEN_APPEARED = "Screen Appeared"
    const val RULE_DISPLAYED = "Rule Displayed"

    const val GROUP_PATIENT_ADD = "Add to group"
    const val GROUP_PATIENT_REMOVE = "Remove from group"
  }

  /**
   * The private constructor lets only the nested subclasses extend Event; each one fixes its event
   * name and builds its property map from its arguments.
   */
  abstract class Event private constructor(
    val event: String,
    val properties: Map<String, Any?>,
  ) {
    /**
     * Has the same shape as sendActionPerformed with Record Added, plus a method key. Example:
     * Calculator with guid g1 sends Action Performed with action Record Added, Item Guid g1 and
     * 12807 Method calculator.
     */
    data class NewRecordCreated(val method: Method, val guid: String) : Event(
      "Action Performed",
      mapOf(
        "action" to "Record Added",
        "Item Guid" to guid,
        "12807 Method" to method.value,
      )
    ) {
      enum class Method(val value: String) {
        Manual("manual"),
        Calculator("calculator"),
        /**
         * Sends the string "null", not a null value.
         */
        None("null"),
      }
    }

    class K083Disappeared(completionType: CompletionType): Event(
      "K083A Calculator Disappeared",
      mapOf(
        "Completion Type" to completionType.value,
      ),
    ) {
      enum class CompletionType(val value: String) {
        Filled("Filled Units"),
        Cancelled("Cancelled"),
      }
    }

    class UiNewClaim(location: Location) : Event(
      "UI New Claim Clicked",
      mapOf(
        "location" to location.value
      )
    ) {
      enum class Location(val value: String) {
        HomeMain("home_main"),
        PatientMain("patient_main"),
        PatientAddToEncounter("patient_add_to_encounter"),
        PatientQuickBillGeneral("patient_quick_bill_general")
      }
    }

    class UiClog(screen: String): Event(
      "UI Clog Detected",
      mapOf(
        "Current Screen" to screen,
      ),
    )
  }

  fun setup() {
    val userId = userSettingsPreferences.userId
    // Preferences are read on each call, so setup reflects the user stored at that moment; with no
    // id, reset clears any earlier identity.
    if (userId == null) {
      segment.reset()
    } else {
      // Only the hash of the email is sent, never the raw address; a null email passes a null hash
      // to putEmail.
      segment.identify(
        userId,
        Traits().putEmail(anonimizer.anonimize(userSettingsPreferences.email)),
        null
      )
    }
  }

  fun destroy() {
    // Sends queued events now instead of waiting for Segment's own batching.
    segment.flush()
  }

  // actions call
  fun sendActionPerformed(action: String, guid: String? = null) {
    val properties = Properties()
    properties.put("action", action)
    // guid defaults to null and is put under Item Guid even when null.
    properties.put("Item Guid", guid)
    segment.track("Action Performed", properties)
  }

  fun sendFavorited() {
    segment.track("Item Favorited")
  }

  fun sendUnfavorited() {
    segment.track("Item Un-favorited")
  }

  // special call for favoriting diagnoses
  fun sendFavoritedDiagnosis(item_id: Long?) {
    val properties = Properties()
    properties.put("item_id", item_id)
    segment.track("Diagnosis Favorited", properties)
  }

  fun sendUnfavoritedDiagnosis(item_id: Long?) {
    val properties = Properties()
    properties.put("item_id", item_id)
    segment.track("Diagnosis Un-favorited", properties)
  }

  fun trackRuleDisplayed(ruleId: Long?, billingItemCode: String) {
    val properties = Properties()
    properties["Rule"] = ruleId
    properties["Billing Item"] = billingItemCode
    segment.track(Actions.RULE_DISPLAYED, properties)
  }

  fun track(event: Event) {
    val properties = Properties()
    // Copies every entry, including null values, in the map's iteration order.
    event.properties.forEach { (key, value) -> properties[key] = value }
    segment.track(event.event, properties)
  }

  fun track(action: String) {
    segment.track(action)
  }

  fun trackScreenAppeared(screenName: String) {
    // The name is built from the screen, so Home becomes "Home Screen Appeared"; it does not use
    // the SCREEN_APPEARED constant.
    segment.track("$screenName Screen Appeared")
  }
}
