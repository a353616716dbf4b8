/*
 * Defers menu-dependent work until a Menu exists. Callers register through onMenuReady, and
 * markMenuAsReady stores the menu and notifies the listeners queued so far. Later registrations
 * run at once.
 */
package com.belmetix.dr_bill.ui.common;

import android.view.Menu;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MenuReadyCaller {

    public interface Listener {
        void onMenuReady(Menu menu);
    }

    private Menu menu;
    private List<Listener> listeners = new ArrayList<>();

    @Inject public MenuReadyCaller() {}

    public void markMenuAsReady(Menu menu) {
        this.menu = menu;
        // Listeners are never removed from the list, so a second markMenuAsReady call notifies
        // them again with the new menu.
        for (Listener listener : listeners) {
            listener.onMenuReady(menu);
        }
    }

    public void onMenuReady(Listener listener) {
        // If the stored menu is null, the listener is queued instead of being called, and that
        // includes a menu marked as null.
        if (menu != null) {
            listener.onMenuReady(menu);
        } else {
            listeners.add(listener);
        }
    }

}
