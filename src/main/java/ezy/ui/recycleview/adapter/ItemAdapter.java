package ezy.ui.recycleview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ezy.ui.recycleview.itemtype.ItemHolder;

import java.util.ArrayList;
import java.util.List;

/** An adapter over a list of items, shown through ItemHolders. */
public abstract class ItemAdapter<T, H extends ItemHolder> extends RecyclerView.Adapter<ItemHolder> {
    private final List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }
}
