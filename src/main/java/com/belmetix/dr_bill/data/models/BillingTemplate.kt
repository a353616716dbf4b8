/*
 * Carries a named billing template for a province through Android Parcels. Each class writes its
 * fields in a fixed order in writeToParcel, and its Parcel constructor reads them back in that
 * same order, so the two must change together. BillingTemplate writes name and province, then
 * hands the same parcel to Template, which writes each BillingGroup inline.
 */
package com.belmetix.dr_bill.data.models

import android.os.Parcel
import android.os.Parcelable

data class BillingTemplate(val name: String, val province: String, val template: Template) : Parcelable {
    data class Template(
        val billingGroups: List<BillingGroup>?,
        val diagnoses: List<String>?,
        val referringPhysician: String?,
    ) : Parcelable {
        data class BillingGroup(val code: String) : Parcelable {
            /**
             * readString()!! throws if this slot holds null. writeToParcel always writes the
             * non-null code here.
             */
            constructor(parcel: Parcel) : this(parcel.readString()!!) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(code)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Template's constructor also calls this creator directly, once per group.
             */
            companion object CREATOR : Parcelable.Creator<BillingGroup> {
                override fun createFromParcel(parcel: Parcel): BillingGroup {
                    return BillingGroup(parcel)
                }

                override fun newArray(size: Int): Array<BillingGroup?> {
                    return arrayOfNulls(size)
                }
            }

        }

        constructor(parcel: Parcel) : this(
            // A non-zero flag precedes the group count; zero means no list
            parcel.readInt().let {
                if (it == 0)
                    null
                else {
                    // The loop reads exactly the written count of groups, each taken in turn from
                    // the shared parcel.
                    val size = parcel.readInt()
                    ArrayList<BillingGroup>(size).apply {
                        var length = size
                        while (length != 0) {
                            add(BillingGroup.createFromParcel(parcel))
                            length--
                        }
                    }
                }
            },
            parcel.createStringArrayList(),
            parcel.readString()
        ) {
        }

        /**
         * Writes 1, then the count, then each group, or only 0 for a null list. For example, two
         * groups write 1, 2, code, code.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (billingGroups != null) {
                parcel.writeInt(1)
                parcel.writeInt(billingGroups.size)
                for (bg in billingGroups) {
                    bg.writeToParcel(parcel, 0)
                }
            } else
                parcel.writeInt(0)
            // writeStringList pairs with createStringArrayList, so a null diagnoses list reads
            // back as null.
            parcel.writeStringList(diagnoses)
            parcel.writeString(referringPhysician)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Template> {
            override fun createFromParcel(parcel: Parcel): Template {
                return Template(parcel)
            }

            override fun newArray(size: Int): Array<Template?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Name and province come first, then Template reads the remaining data from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Template.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(province)
        template.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingTemplate> {
        override fun createFromParcel(parcel: Parcel): BillingTemplate {
            return BillingTemplate(parcel)
        }

        override fun newArray(size: Int): Array<BillingTemplate?> {
            return arrayOfNulls(size)
        }
    }

}
