package com.huawei.it.xinsheng.lib.publics.widget.wheelview.data;

/**
 * How many columns a picker has.
 */
public enum Type {
    /**
     * columns is how many ListViews the picker builds, 1 to 3.
     */
    COLUMN_ONE(1), COLUMN_TWO(2), COLUMN_THREE(3);

    public final int columns;

    Type(int columns) {
        this.columns = columns;
    }
}
