/*
 * Declares the two server calls the repositories use, feedback and update lookup; both suspend and
 * report failure as ResultData.Error.
 */
package app.ringtone.core.data.source.repository

import com.zs.callshow.musical.notec.model.FeedbackBean
import com.zs.callshow.musical.notec.model.ResultData
import com.zs.callshow.musical.notec.model.UpdateBean
import com.zs.callshow.musical.notec.model.UpdateRequest

interface Datasource {
    suspend fun feedback(bean: FeedbackBean): ResultData<String>

    suspend fun getUpdate(request: UpdateRequest): ResultData<UpdateBean>
}
