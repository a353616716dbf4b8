/*
 * Declares the table name constant used in AbBillingItem's table annotation.
 */
package com.belmetix.dr_bill.data.models

const val AB_BILLING_ITEM_TABLE_NAME = "AB_BILLING_ITEM"
