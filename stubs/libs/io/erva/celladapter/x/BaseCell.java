// Part of the CellAdapter stand-in (io.erva.celladapter.x; the library is not served): the cell's
// row view, in Java so that Kotlin cells can use both `view` and `getView()`.
package io.erva.celladapter.x;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCell extends RecyclerView.ViewHolder {
    public BaseCell(View view) {
        super(view);
    }

    public View getView() { return itemView; }
}
