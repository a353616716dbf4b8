package com.belmetix.dr_bill.data.models.mappers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.database.ItemCategoryRepository;
import com.belmetix.dr_bill.data.models.BcBillingItem;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@PerApplication
public class BcBillingItemMapper {

    private static final String KEY_DIAGNOSES = "diagnoses";
    private static final String KEY_AMOUNT = "billing_amount";
    private static final String KEY_ITEM_CATEGORY = "item_category";

    private final Gson gson;
    private final ItemCategoryRepository itemCategoryRepository;

    @Inject
    public BcBillingItemMapper(Gson gson, ItemCategoryRepository itemCategoryRepository) {
        this.gson = gson;
        this.itemCategoryRepository = itemCategoryRepository;
    }

    /**
     * Gson fills the whole item first, and the setters below then overwrite what it read for
     * amount, diagnoses and category. Throws JSONException if any of the three keys is missing.
     */
    public BcBillingItem toModel(JSONObject jsonObject) throws JSONException {
        final BcBillingItem billingItem = this.gson.fromJson(jsonObject.toString(), BcBillingItem.class);

        // The amount arrives as a decimal string and is stored in cents. For example, "12.50"
        // becomes 1250. Rounding to the nearest cent keeps float error from losing one ("0.53"
        // would give 52), and a non-numeric string throws NumberFormatException.
        final float decimalAmount = Float.parseFloat(jsonObject.getString(KEY_AMOUNT));
        final int centsAmount = Math.round(decimalAmount * 100);

        billingItem.setAmount(centsAmount);
        // For example, [250, 401] becomes "250,401".
        billingItem.setDiagnoses(jsonObject.getJSONArray(KEY_DIAGNOSES).join(","));
        billingItem.setCategory(this.itemCategoryRepository.getByName(jsonObject.getString(KEY_ITEM_CATEGORY)));
        // Kept after the setters so anything it derives from the item sees the values set above,
        // not Gson's.
        billingItem.buildSearchField();

        return billingItem;
    }

}
