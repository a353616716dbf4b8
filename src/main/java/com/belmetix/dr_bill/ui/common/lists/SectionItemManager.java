/*
 * Turns items into one list by position that mixes section headers with items, so an adapter can
 * read both. Manual sections come first in the order they were first set, and automatic sections
 * from the getter come after them. Every setter copies its input and rebuilds the list right away,
 * so setGetter must come before setItems gets a non-empty list.
 */
package com.belmetix.dr_bill.ui.common.lists;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionItemManager<I, K> {
    public static final int VIEW_TYPE_ITEM = 1001;
    public static final int VIEW_TYPE_SECTION = 1002;

    /**
     * Kept because generic types are erased at runtime, and getItemViewType needs a real class to
     * tell headers from items.
     */
    final private Class<K> sectionClass;
    private SectionGetter<I, K> getter;

    private List<I> allItems;
    /**
     * LinkedHashMap keeps the order in which keys were first inserted. Setting a section again
     * replaces its items but keeps its place.
     */
    private Map<K, List<I>> manualSections;

    private List<Object> itemsAndSections;

    public SectionItemManager(Class<K> sectionClass) {
        this.sectionClass = sectionClass;
        allItems = new ArrayList<>();
        manualSections = new LinkedHashMap<>();
        itemsAndSections = new ArrayList<>();
    }

    public void setGetter(SectionGetter<I, K> getter) {
        this.getter = getter;
        update();
    }

    public void setItems(List<I> items) {
        this.allItems = new ArrayList<>(items);
        update();
    }

    public void setManualSection(K section, List<I> items) {
        manualSections.put(section, new ArrayList<>(items));
        update();
    }

    public int getItemCount() {
        return itemsAndSections.size();
    }

    public boolean isEmpty() {
        return itemsAndSections.isEmpty();
    }

    public int getItemViewType(int position) {
        if (sectionClass.isInstance(itemsAndSections.get(position))) {
            return VIEW_TYPE_SECTION;
        }

        return VIEW_TYPE_ITEM;
    }

    /**
     * The cast is unchecked, so callers should check getItemViewType first. Otherwise a wrong type
     * fails only where the result is used.
     */
    public K getSection(int position) {
        return (K) itemsAndSections.get(position);
    }

    public I getItem(int position) {
        return (I) itemsAndSections.get(position);
    }

    /**
     * Looks only at manual sections. Sections from the getter are never checked here.
     */
    public boolean doesSectionContain(K section, I item) {
        List<I> items = manualSections.get(section);
        return items != null && items.contains(item);
    }

    private void update() {
        itemsAndSections.clear();

        // If allItems is empty the list stays empty, even when manual sections hold items.
        if (allItems.isEmpty()) {
            return;
        }

        for (Map.Entry<K, List<I>> entry : manualSections.entrySet()) {
            K section = entry.getKey();
            List<I> items = entry.getValue();

            // A manual section with no items gets no header.
            if (!items.isEmpty()) {
                itemsAndSections.add(section);
                itemsAndSections.addAll(items);
            }
        }

        // A header is added only when the section changes from the previous item, so items should
        // come grouped. For example, sections A, A, B, A give A, a1, a2, B, b1, A, a3.
        K currSection = null;
        for (I item : allItems) {
            K itemSection = getter.getSection(item);
            // Calls equals on the getter's result, so the getter must never return null.
            if (!itemSection.equals(currSection)) {
                currSection = itemSection;
                itemsAndSections.add(currSection);
            }

            itemsAndSections.add(item);
        }
    }

    public interface SectionGetter<I, K> {
        K getSection(I item);
    }
}
