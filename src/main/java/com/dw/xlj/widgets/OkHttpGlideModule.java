/*
 * Glide app module that replaces the loader for GlideUrl models with one backed by an OkHttp
 * client with default settings, so URL image fetches go through OkHttp.
 */
package com.dw.xlj.widgets;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public final class OkHttpGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient okHttpClient=new OkHttpClient.Builder()
                .build();
        // replace removes the loaders already registered for GlideUrl to InputStream, so this one
        // is used instead of them, not alongside.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
        super.registerComponents(context, glide, registry);
    }
}
