/*
 * Static helpers for HTTP calls over HttpURLConnection. openHttpConnection builds a connection,
 * optionally through an HTTP proxy read from the global parameters, and setRequestHeaders adds
 * caller headers. readToString and readToBytes drain a response stream into a string or a byte
 * array.
 */
package com.ralvetec.client.http;

import android.text.TextUtils;

import com.ralvetec.client.commom.GlobalParams;
import com.ralvetec.client.model.MxParam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

public abstract class BaseHttpUrlConnection {
    BaseHttpUrlConnection() {}
    static String readToString(InputStream inputStream)
            throws Exception {
        // A null stream fails with a plain Exception rather than producing an empty result.
        if (inputStream == null) {
            throw new Exception("null inputStream");
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int count;
        // Reads 1024-byte chunks until read returns -1; the input stream is left open for the
        // caller.
        while ((count = inputStream.read(data)) != -1) {
            outputStream.write(data, 0, count);
        }
        // toString decodes the bytes with the platform default charset.
        String stream = outputStream.toString();
        outputStream.close();
        return stream;
    }
    static byte[] readToBytes(InputStream inputStream)
            throws Exception {
        if (inputStream == null) {
            throw new Exception("null inputStream");
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int count;
        while ((count = inputStream.read(data)) != -1) {
            outputStream.write(data, 0, count);
        }
        byte[] bytes = outputStream.toByteArray();
        outputStream.close();
        return bytes;
    }
    static HttpURLConnection openHttpConnection(URL url, String method) throws IOException {
        Proxy proxyServer  = Proxy.NO_PROXY;
        MxParam mParam = GlobalParams.getInstance().getMxParam();
        if (mParam != null) {
            Map<String, String> customApi = mParam.getCustomApi();
            //parse proxy ("host:port")
            if (customApi != null && customApi.containsKey("PARAM_PROXY")
                    && !TextUtils.isEmpty(customApi.get("PARAM_PROXY"))){
                // Expects host:port; a value without a colon throws
                // ArrayIndexOutOfBoundsException, and a non-numeric port throws
                // NumberFormatException.
                String ip = customApi.get("PARAM_PROXY");
                proxyServer = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ip.split(":")[0], Integer.parseInt(ip.split(":")[1])));
            }
        }

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection(proxyServer);
        urlConnection.setConnectTimeout(30000);
        urlConnection.setRequestMethod(method);
        urlConnection.setRequestProperty("Content-Type", "application/json; CHARSET=UTF-8");
        // GET only reads; every other method enables output so that a request body can be written.
        if ("GET".equals(method)){
            urlConnection.setDoInput(true);
        }else {
            urlConnection.setDoOutput(true);
        }
        return urlConnection;
    }

    static void setRequestHeaders(Map<String, String> headers,HttpURLConnection urlConnection){
        if (headers != null){
            for (String key: headers.keySet()) {
                // Must run before the connection is used, or setRequestProperty throws
                // IllegalStateException; it replaces any existing value, so a Content-Type header
                // given here overrides the JSON default.
                urlConnection.setRequestProperty(key, headers.get(key));
            }
        }
    }
}
