package com.zaltador.kings;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import c.n;

import com.d.a.b.a.g;
import com.google.a.f;
import com.google.android.gms.ads.i;
import com.zaltador.kings.reward.ApiService;
import com.zaltador.kings.util.AppPrefs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class Appcontroller extends Application {
    public static Appcontroller instance;
    public static com.d.a.b.d_2 imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();

        i.a(this, AppPrefs.getAppId());

        instance = this;
        imageLoader = com.d.a.b.d_2.a();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        filter.addDataScheme("package");
        Broadcast test = new Broadcast();
        registerReceiver(test, filter);

        com.d.a.b.c_2 defaultOptions = new com.d.a.b.c_2.a_2()
                .a(getResources().getDrawable(R.drawable.img))
                .d();

        com.d.a.b.e_2 config = new com.d.a.b.e_2.a_2(getApplicationContext())
                .b(3)
                .a()
                .a(new com.d.a.a.a.b.c_2())
                .a(g.LIFO)
                .b()
                .a(defaultOptions)
                .c();

        imageLoader.a(config);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.r.b_2.a(this);
    }

    public Appcontroller() {
        this.instance = this;
    }

    public static synchronized Appcontroller getInstance() {
        return instance;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Appcontroller getOrCreateInstance() {
        if (instance == null) {
            instance = new Appcontroller();
            return instance;
        }
        return instance;
    }

    //for api calling
    private n apiService;
    public synchronized ApiService getApi() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("Content-Type", "application/json");


                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        httpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                response.code();
                return response;
            }
        });

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(650, TimeUnit.SECONDS)
                .build();

        apiService = new n.a_2()
                .a(AppPrefs.getUrl())
                .a(client)
                .a(c.a.a.a_2.a(new f()))
                .a();
        return apiService.a(ApiService.class);
    }
}
