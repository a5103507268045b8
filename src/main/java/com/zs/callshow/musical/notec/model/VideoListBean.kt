/*
 * An online video: pvurl is an image URL, nm the shown name and url the video.
 */
package com.zs.callshow.musical.notec.model

class VideoListBean {
    class DataDTO(var pvurl: String? = null, var nm: String? = null, var url: String? = null)
}
