/*
 * Builds one Retrofit with Gson and RxJava 2 support, runs its requests on the io scheduler and
 * delivers their results to the main thread through a Handler. The URL is fixed once the Retrofit
 * is built, so a changed property takes effect only after instance is cleared, as AdTestBase does.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's base URL is the system property app.baseUrl, read when the instance is made.
 */
public class HttpClient {

    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    /**
     * Public and non-final so tests can set it to null; volatile keeps the double-checked locking
     * in getInstance from handing out a half-built object.
     */
    public volatile static HttpClient instance;

    private final Retrofit retrofit;

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so the property must end with
     * one, as MockWebServer's url("/") does.
     */
    public HttpClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    // 子线程请求，主线程回调
    public <T> void execute(Observable<T> observable, BaseObserver<T> observer) {
        // Results are posted to the main looper, so under Robolectric they arrive only while a
        // test runs that looper, as AdTestBase.runMainLooperUntil does.
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(observer);
    }
}
