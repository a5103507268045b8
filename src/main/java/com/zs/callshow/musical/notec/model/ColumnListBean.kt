/*
 * A song row's data; isPlaying decides whether a row shows its playing state.
 */
package com.zs.callshow.musical.notec.model

class ColumnListBean {
    class Data(
        var id: String? = null,
        var title: String? = null,
        var aword: String? = null,
        var singer: String? = null,
        var imgurl: String? = null,
        var isPlaying: Boolean = false
    )
}
