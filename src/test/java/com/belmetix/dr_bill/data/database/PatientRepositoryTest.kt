/*
 * Saves two patients through PatientRepository under Robolectric, then reads them back by id and
 * through filter, which takes a search text, a group option, a row limit and a sort order.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientGroupOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatientRepositoryTest {

  private val repository = PatientRepository()

  @Test
  fun savedPatientsComeBackByIdAndByParameterisedSearch() {
    val ann = Patient(first_name = "Ann", last_name = "Lee", phn = "9876543210")
    val bob = Patient(first_name = "Bob", last_name = "Young", phn = "9123456789")
    // await blocks until the save has finished, so the reads below see both rows. The !! on ann.id
    // fails the test if the save left the id null.
    repository.save(listOf(ann, bob)).await()

    assertEquals("Lee", repository.get(ann.id!!).toBlocking().single().last_name)
    // An empty search with a limit of 10 returns both patients. The names are sorted and reversed
    // so the check does not depend on the MOST_RECENT order.
    assertEquals(listOf("Bob", "Ann"), repository.filter("", PatientGroupOption.None, 10, Patient.Sort.MOST_RECENT).map { it.first_name }.sorted().reversed())
    // The lowercase two-word query must match only Ann's first and last name.
    assertEquals(listOf("Ann"), repository.filter("ann lee", PatientGroupOption.None, 10, Patient.Sort.LAST_NAME).map { it.first_name })
    // A limit of 1 caps the result at one row even though both patients match the empty search.
    assertEquals(1, repository.filter("", PatientGroupOption.None, 1, Patient.Sort.LAST_NAME).size)
  }
}
