/*
 * Moves group data both ways between GroupName and JSON. update writes server values into an
 * existing object and saves it, and toJson builds the outgoing form.
 */
package com.belmetix.dr_bill.data.models.mappers

import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.mappers.helper.MappingResult
import javax.inject.Inject
import org.json.JSONObject

class GroupMapper @Inject constructor() {

    fun update(
        group: GroupName,
        json: JSONObject
    ) : MappingResult {
        // getString and getLong throw JSONException on a missing key, so name, guid and id are
        // required, while removed defaults to false. Fields set before a throw stay changed on the
        // object but are not saved.
        group.name = json.getString("name")
        group.guid = json.getString("guid")
        group.server_id = json.getLong("id")
        group.removed = json.optBoolean("removed", false)

        // A save result of -1 counts as failure.
        return if (group.save() != -1L) MappingResult.Success
        else MappingResult.Error("Error saving group")
    }

    /**
     * server_id is left out, so only guid, name and removed are sent.
     */
    fun toJson(group: GroupName): JSONObject {
        return JSONObject().apply {
            put("guid", group.guid)
            put("name", group.name)
            put("removed", group.removed)
        }
    }
}
