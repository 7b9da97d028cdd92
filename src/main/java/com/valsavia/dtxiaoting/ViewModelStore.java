/*
 * Keyed ViewModel registry that calls onCleared on each model it drops, whether replaced or
 * cleared.
 */
package com.valsavia.dtxiaoting;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, ViewModel> map = new HashMap<>();

    public final void putItem(String key, ViewModel viewModel) {
        // Putting the same instance again under its key still calls onCleared on it, though it
        // stays stored.
        ViewModel oldViewModel = map.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    public final ViewModel getItem(String key) {
        return map.get(key);
    }

    public final void clearAll() {
        // Each stored model is cleared before the map is emptied, so getItem then returns null for
        // every key.
        for (ViewModel vm : map.values()) {
            vm.onCleared();
        }
        map.clear();
    }
}
