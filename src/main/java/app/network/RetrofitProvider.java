/*
 * Lazily builds and caches two Retrofit instances on the configured base URL with Gson conversion,
 * one over the pinned client and one over the unpinned client.
 */
package app.network;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitProvider {


    public static Retrofit retrofitPinned;
    public static Retrofit retrofitPlain;

    public static Retrofit getRetrofitPinned(Context context) {
        // The instance is built once; later changes to the base URL or context have no effect
        // unless the public field is reset to null.
        if (retrofitPinned == null) {
            retrofitPinned = new Retrofit.Builder()
                    .baseUrl(AppConfig.apiBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(HttpClientFactory.createHttpClient(context, 1)) // Pinned
                    .build();
        }
        return retrofitPinned;
    }

    public static Retrofit getRetrofitPlain(Context context) {
        // A base URL with a path must end in a slash, or Retrofit rejects it at build time.
        if (retrofitPlain == null) {
            retrofitPlain = new Retrofit.Builder()
                    .baseUrl(AppConfig.apiBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(HttpClientFactory.createHttpClient(context, 0)) // Unpinned
                    .build();
        }
        return retrofitPlain;
    }
}
