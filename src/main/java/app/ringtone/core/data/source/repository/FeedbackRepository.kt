/*
 * Forwards feedback submissions to the injected Datasource and returns its ResultData untouched,
 * with no added handling.
 */
package app.ringtone.core.data.source.repository

import com.zs.callshow.musical.notec.model.FeedbackBean
import com.zs.callshow.musical.notec.model.ResultData

class FeedbackRepository(val feedbackRemoteDataSource: Datasource) {
    suspend fun feedback(bean:FeedbackBean): ResultData<String> {
        return feedbackRemoteDataSource.feedback(bean)
    }
}
