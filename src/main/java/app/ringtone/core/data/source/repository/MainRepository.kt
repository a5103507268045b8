/*
 * Fetches update information by passing the request to the injected Datasource and returning its
 * ResultData as is.
 */
package app.ringtone.core.data.source.repository

import com.zs.callshow.musical.notec.model.ResultData
import com.zs.callshow.musical.notec.model.UpdateBean
import com.zs.callshow.musical.notec.model.UpdateRequest

class MainRepository (val mainDatasource: Datasource) {

    suspend fun getUpdate(request:UpdateRequest): ResultData<UpdateBean> {
        return mainDatasource.getUpdate(request)
    }

}
