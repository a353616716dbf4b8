/*
 * Wraps a GroupInvite so that Gson serializes it under the group_invitation key.
 */
package com.belmetix.dr_bill.data.api.requests

import com.google.gson.annotations.SerializedName
import com.belmetix.dr_bill.data.models.GroupInvite

data class GroupInviteRequest(
    @SerializedName("group_invitation") val groupInvite: GroupInvite
)
