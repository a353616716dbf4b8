/*
 * Lists service location codes for each province. Each entry is flagged for whether that location
 * requires a master number or an admission date. The companion looks up a location by code and
 * picks a default for each province, while stringResId builds a resource name from the province
 * and code.
 */
package com.belmetix.dr_bill.data.models

enum class ServiceLocation(
    val province: String,
    val code: String,
    val requiresMasterNumber: Boolean = false,
    val requiresAdmissionDate: Boolean = false,
) {
    BCPractitionerOfficeInCommunity(province = Province.BC, "A"),
    BCResidentialCare(province = Province.BC, "C"),
    BCDiagnosticFacility(province = Province.BC, "D"),
    BCHospitalEmergencyRoom(province = Province.BC, "E"),
    BCPrivateMedicalFacility(province = Province.BC, "F"),
    BCHospitalInpatient(province = Province.BC, "I"),
    BCMentalHealthCentre(province = Province.BC, "M"),
    BCHospitalOutpatient(province = Province.BC, "P"),
    BCPatientPrivateHome(province = Province.BC, "R"),
    BCPractitionerOfficeInPublicFacility(province = Province.BC, "T"),
    BCOther(province = Province.BC, "Z"),

    ONHospitalDaySurgery(province = Province.ON, "HDS", requiresMasterNumber = true),
    ONHospitalEmergencyDepartment(province = Province.ON, "HED", requiresMasterNumber = true),
    ONHospitalInPatient(province = Province.ON, "HIP", requiresMasterNumber = true, requiresAdmissionDate = true),
    ONHospitalOutPatient(province = Province.ON, "HOP", requiresMasterNumber = true),
    ONHospitalReferredPatient(province = Province.ON, "HRP", requiresMasterNumber = true),
    ONIndependentHealthFacility(province = Province.ON, "IHF"),
    ONOfficeOfCommunityPhysician(province = Province.ON, "OFF"),
    ONOntarioTelemedicineNetwork(province = Province.ON, "OTN"),
    ONPrivateDiagnosticFacility(province = Province.ON, "PDF"),
    ONRehabilitationTreatmentFacility(province = Province.ON, "RTF", requiresMasterNumber = true, requiresAdmissionDate = true),

    ABFacility(province = Province.AB, "FCLT", requiresMasterNumber = true),
    ABHome(province = Province.AB, "HOME"),
    ABSchool(province = Province.AB, "SCHL"),
    ABOther(province = Province.AB, "OTHR");

    /**
     * Example: ONHospitalInPatient gives "service_location_on_hip", because the whole string is
     * lowercased, including the uppercase province and code.
     */
    val stringResId: String get() = "service_location_${this.province}_$code".lowercase()

    companion object {
        // Searches all provinces at once. The listed codes are all distinct, with one letter for
        // BC, three for ON and four for AB, so a code matches at most one entry, and an unknown
        // code gives null.
        fun fromCode(code: String): ServiceLocation? = ServiceLocation.values().find { it.code == code }

        // Any province other than BC, ON or AB gets null. The ON and AB defaults both set
        // requiresMasterNumber, and the ON default also requires an admission date.
        fun default(province: String): ServiceLocation? = when (province) {
            Province.BC -> ServiceLocation.BCHospitalInpatient
            Province.ON -> ServiceLocation.ONHospitalInPatient
            Province.AB -> ServiceLocation.ABFacility
            else -> null
        }
    }
}
