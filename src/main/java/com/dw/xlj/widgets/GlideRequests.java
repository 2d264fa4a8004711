/*
 * Gives Glide's RequestManager a typed front: each public asX, loadX and download method calls the
 * matching superclass method and casts the result to GlideRequests or GlideRequest. Each
 * overridden superclass method is routed back through the public method for its input type, so
 * callers using either name reach the same superclass code through one cast. Options passed to the
 * protected c override are turned into GlideOptions first when they are not already of that type.
 * The class keeps no state beyond what its constructor hands to RequestManager.
 */
package com.dw.xlj.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> asRequest(@NonNull Class<ResourceType> resourceClass) {
        // Builds a GlideRequest for any resource class from the inherited Gq and context fields
        // and this manager, without calling the superclass; the am override routes here.
        return new GlideRequest<>(this.Gq, this, resourceClass, this.context);
    }

    @NonNull
    public GlideRequests applyOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // The cast holds only if the superclass returns a GlideRequests, otherwise it throws
        // ClassCastException. The e override routes here, and super.e reaches the superclass code
        // rather than that override, so the two do not loop.
        return (GlideRequests)super.e(options);
    }

    @NonNull
    public GlideRequests setOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Same pattern as applyOptions: the f override calls this method, which calls the
        // superclass f directly.
        return (GlideRequests)super.f(options);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        // The unchecked cast to GlideRequest holds only if the superclass returns a GlideRequest,
        // otherwise ClassCastException is thrown here; every asX, loadX and download method below
        // repeats this pattern.
        return (GlideRequest)super.nB();
    }

    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest)super.nC();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.nD();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (GlideRequest)super.d(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest)super.g(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (GlideRequest)super.he(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequest)super.c(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (GlideRequest)super.aA(file);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadInteger(@Nullable Integer integer) {
        return (GlideRequest)super.e(integer);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        // Both URL overrides, m and n, route here and repeat the deprecation marker.
        return (GlideRequest)super.n(url);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] bytes) {
        return (GlideRequest)super.ai(bytes);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadObject(@Nullable Object object) {
        return (GlideRequest)super.bE(object);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        return (GlideRequest)super.nE();
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> download(@Nullable Object object) {
        return (GlideRequest)super.bG(object);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest)super.nF();
    }

    /**
     * Anything already a GlideOptions passes through unchanged; any other RequestOptions is copied
     * into a fresh GlideOptions with h, and that copy is what the superclass receives.
     */
    @Override
    protected void c(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.c(requestOptions);
        } else {
            super.c((new GlideOptions()).h(requestOptions));
        }
    }

    /**
     * From here on each override returns the public method for its argument type. Overrides
     * returning Object, such as bA, and those returning RequestBuilder, such as bE, reach the same
     * method, so both give the same GlideRequest.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder bG(@Nullable Object object) {
        return this.download(object);
    }

    @Override
    @CheckResult
    @NonNull
    public Object bA(@Nullable Object object) {
        return this.loadObject(object);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder bE(@Nullable Object object) {
        return this.loadObject(object);
    }

    @Override
    @CheckResult
    @NonNull
    public Object ah(@Nullable byte[] bytes) {
        return this.loadBytes(bytes);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder ai(@Nullable byte[] bytes) {
        return this.loadBytes(bytes);
    }

    @Override
    @CheckResult
    @Deprecated
    public Object m(@Nullable URL url) {
        return this.loadUrl(url);
    }

    @Override
    @CheckResult
    @Deprecated
    public RequestBuilder n(@Nullable URL url) {
        return this.loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public Object b(@Nullable Uri uri) {
        return this.loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder c(@Nullable Uri uri) {
        return this.loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public Object c(@Nullable Bitmap bitmap) {
        return this.loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder d(@Nullable Bitmap bitmap) {
        return this.loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public Object d(@Nullable Integer integer) {
        return this.loadInteger(integer);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder e(@Nullable Integer integer) {
        return this.loadInteger(integer);
    }

    @Override
    @CheckResult
    @NonNull
    public Object f(@Nullable Drawable drawable) {
        return this.loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder g(@Nullable Drawable drawable) {
        return this.loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public Object hd(@Nullable String string) {
        return this.loadString(string);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder he(@Nullable String string) {
        return this.loadString(string);
    }

    @Override
    @CheckResult
    @NonNull
    public Object az(@Nullable File file) {
        return this.loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder aA(@Nullable File file) {
        return this.loadFile(file);
    }

    /**
     * The raw Class is passed to the generic asRequest as an unchecked call, so the builder is
     * typed by whatever class is given.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder am(@NonNull Class resourceClass) {
        return this.asRequest(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder nE() {
        return this.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder nD() {
        return this.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder nC() {
        return this.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder nB() {
        return this.asBitmap();
    }

    /**
     * f returns setOptions and e returns applyOptions, so callers of either name get this manager
     * cast to GlideRequests.
     */
    @Override
    @NonNull
    public RequestManager f(@NonNull RequestOptions options) {
        return this.setOptions(options);
    }

    @Override
    @NonNull
    public RequestManager e(@NonNull RequestOptions options) {
        return this.applyOptions(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder nF() {
        return this.downloadOnly();
    }
}
