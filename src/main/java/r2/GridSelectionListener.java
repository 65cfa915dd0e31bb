package r2;

/** 网格选中单元格的回调。 */
public interface GridSelectionListener {
    /** row is 1-based and col 0-based. */
    void onCellSelected(int row, int col);
}
