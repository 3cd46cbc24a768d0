/*
 * Wraps a list of ItemList records under itemListResult, which stays null until set.
 */
package com.selvelio.dance.bean.mnsc;

import java.util.List;

public class ItemLists {
    private List<ItemList> itemListResult;

    public List<ItemList> getItemListResult() {
        return itemListResult;
    }

    public void setItemListResult(List<ItemList> itemListResult) {
        this.itemListResult = itemListResult;
    }
}
