/*
 * Requests a public key from the account API and RSA-encrypts strings with a Base64 X.509 public
 * key. getPulicKey only logs what it receives, so rsaEncrypt relies on the caller to pass the key
 * text.
 */
package app.helper;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.common.ApiConfig;
import com.orhanobut.logger.Logger;

public class RsaHelper {
    /**
     * Sends an asynchronous GET to the account API base URL plus "user/getPublicKey", with a 15 s
     * connect timeout and a 20 s read timeout. Both callbacks run on an OkHttp worker thread and
     * only write to the log.
     */
    public static void getPulicKey() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(ApiConfig.getApiAccount() + "user/getPublicKey")
                .get()
                .build();
        Call call = client.newCall(request);
        Logger.d("准备获取公钥。。。");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.d("获取公钥失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.d("获取公钥成功：" + response.body().string());
            }
        });
    }

    /**
     * 输入公钥加密字符串,传入加密数据字符串
     *
     */
    public static String rsaEncrypt(String byteArrayStr, String publicKeyStr) {
        try {
            // publicKeyStr must be Base64 of a DER-encoded X.509 key. Any decode, key or cipher
            // error is caught and the method returns an empty string.
            byte[] encodedKey = Base64.decode(publicKeyStr, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encodedKey));

            // 加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // getBytes uses the platform default charset. PKCS#1 v1.5 padding limits the input to
            // the key size in bytes minus 11, for example 245 bytes for a 2048-bit key, and longer
            // input ends in the empty-string result.
            byte[] encrypt = cipher.doFinal(byteArrayStr.getBytes());
            // Base64.DEFAULT wraps the output in lines of 76 characters and adds a trailing
            // newline.
            return Base64.encodeToString(encrypt, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RSA加密出错:", e.getMessage());
            return "";
        }
    }
}
