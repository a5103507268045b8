/*
 * A column tab: its name and whether it is selected.
 */
package com.zs.callshow.musical.notec.model

class ColumnSutBean {
    class Data {
        class Col(var name: String? = null, var isSelected: Boolean = false)
    }
}
