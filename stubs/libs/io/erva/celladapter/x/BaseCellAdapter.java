// Part of the CellAdapter stand-in (io.erva.celladapter.x; the library is not served): the item list,
// in Java so that Kotlin callers can use both `items` and `getItems()`.
package io.erva.celladapter.x;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCellAdapter extends RecyclerView.Adapter<Cell<?, ?>> {
    private final List<Object> items = new ArrayList<>();

    public List<Object> getItems() { return items; }

    public void addItem(Object item) { items.add(item); }

    public void addItems(List<?> items) { this.items.addAll(items); }

    public void clear() { items.clear(); }

    @Override
    public int getItemCount() { return items.size(); }
}
