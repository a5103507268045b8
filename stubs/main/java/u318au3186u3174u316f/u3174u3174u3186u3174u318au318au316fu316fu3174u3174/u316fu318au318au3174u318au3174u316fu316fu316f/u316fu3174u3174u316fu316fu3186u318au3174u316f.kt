// Stand-in for the image loader that ZXHotRingAdapter imports under these names (not served
// here): the instance, load, transform and into, each handed on to Picasso.
package u318au3186u3174u316f.u3174u3174u3186u3174u318au318au316fu316fu3174u3174.u316fu318au318au3174u318au3174u316fu316fu316f

import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation

class u316fu3174u3174u316fu316fu3186u318au3174u316f private constructor(private val picasso: Picasso) {
    private lateinit var request: RequestCreator

    fun ㆊㅯㅴㅯㅴㆆㅴ(url: String?) = apply { request = picasso.load(url) }

    fun ㆊㆆㅴㅯ(transformation: Transformation) = apply { request.transform(transformation) }

    fun ㆊㅴㆆㆆㆊㅯㆊㆊㅴ(imageView: ImageView) = request.into(imageView)

    companion object {
        fun ㆊㆆㅴㅯ() = u316fu3174u3174u316fu316fu3186u318au3174u316f(Picasso.get())
    }
}
