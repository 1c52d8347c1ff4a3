/*
 * Keeps one shared Retrofit instance in static fields. It is built with a Gson converter and an
 * OkHttp client that allows 60 seconds to read and 120 seconds to connect and write.
 */
package app.network.client;

import com.zaldeto.arccustomerapp.application.AppApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitClient {
    public static Retrofit retrofit;
    public static OkHttpClient httpClient = null;

    public static Retrofit getRetrofit() {
        Retrofit retrofit2 = retrofit;
        // Rebuild the client when the base URL has changed
        if (retrofit2 == null || !retrofit2.baseUrl().equals(AppApplication.baseUrl)) {
            // A fresh OkHttp client is built alongside each new Retrofit and kept in httpClient.
            httpClient = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build();
            retrofit = new Retrofit.Builder().baseUrl(AppApplication.baseUrl).addConverterFactory(GsonConverterFactory.create()).client(httpClient).build();
        }
        return retrofit;
    }
}
