package com.zaltador.kings;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import retrofit2.Retrofit;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.google.gson.Gson;
import com.google.android.gms.ads.MobileAds;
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
    public static com.nostra13.universalimageloader.core.ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, AppPrefs.getAppId());

        instance = this;
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        filter.addDataScheme("package");
        Broadcast packageReceiver = new Broadcast();
        registerReceiver(packageReceiver, filter);

        com.nostra13.universalimageloader.core.DisplayImageOptions defaultOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(getResources().getDrawable(R.drawable.img))
                .build();

        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .defaultDisplayImageOptions(defaultOptions)
                .build();

        imageLoader.init(config);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.multidex.MultiDex.install(this);
    }

    public Appcontroller() {
        instance = this;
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
    private Retrofit retrofit;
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

        retrofit = new Retrofit.Builder()
                .baseUrl(AppPrefs.getUrl())
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new Gson()))
                .build();
        return retrofit.create(ApiService.class);
    }
}
