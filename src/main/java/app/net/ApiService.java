/*
 * Retrofit turns sendAdLooked into a POST of the given body to api/ad/looked under HttpClient's
 * base URL, parsing the JSON answer into BaseResultBean.
 */
package app.net;

import com.xq.qyad.bean.BaseResultBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    // 广告展示上报
    @POST("api/ad/looked")
    Observable<BaseResultBean> sendAdLooked(@Body RequestBody body);
}
