/*
 * An invite row in GROUP_INVITE holding the invitee's email, code, message and group name.
 */
package com.belmetix.dr_bill.data.models

import com.orm.annotation.Table

@Table(name = "GROUP_INVITE")
data class GroupInvite(
    var id: Long? = null,
    val email: String = "",
    val code: String = "",
    val message: String = "",
    val groupName: String = "",
    val firstName: String? = null,
    val lastName: String? = null
) {
    /**
     * Null names print as text, e.g. "null, Ann".
     */
    val fullName get() = "$lastName, $firstName"
}
