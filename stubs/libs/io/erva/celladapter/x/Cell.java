// Stand-in for CellAdapter's Cell (io.erva.celladapter.x): the library is not served (JitPack only).
// A view holder that CellAdapter hands its item and listener before calling bindView().
package io.erva.celladapter.x;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Cell<ITEM, L extends Cell.Listener<ITEM>> extends RecyclerView.ViewHolder {
    private ITEM item;
    private L listener;

    public Cell(View view) {
        super(view);
    }

    public abstract void bindView();

    public ITEM item() { return item; }

    public L listener() { return listener; }

    public View getView() { return itemView; }

    @SuppressWarnings("unchecked")
    void bind(Object item, Listener<?> listener) {
        this.item = (ITEM) item;
        this.listener = (L) listener;
        bindView();
    }

    public interface Listener<ITEM> {
        default void onCellClicked(ITEM item) { }
    }
}
