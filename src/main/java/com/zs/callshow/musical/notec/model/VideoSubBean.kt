/*
 * A video category tab: its name and whether it is selected.
 */
package com.zs.callshow.musical.notec.model

class VideoSubBean {
    class DataDTO {
        class ColsDTO(var name: String? = null, var isSelected: Boolean = false)
    }
}
