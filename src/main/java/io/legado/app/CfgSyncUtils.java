/*
 * Fetches an encrypted JSON config from three remote endpoints and copies its top-level entries
 * into the private "cfg" SharedPreferences, where the getters read them. syncCfg stores the
 * caller's callback and sends all three requests in parallel. The first successful response is
 * decrypted and its entries are written. It then sets the init flag to "1" and fires the callback
 * once through onCompelteAndReset, which clears it. If an earlier run already set the flag,
 * syncCfg fires the callback at once from the stored values but still refreshes them in the
 * background.
 */
package io.legado.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import cn.hutool.core.codec.Base64Decoder;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.legado.app.utils.AesEncryption;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class CfgSyncUtils {

    /**
     * Preference keys. Only KEY_INIT is written here by name; the others are filled when the
     * remote JSON carries the same top-level key.
     */
    public static String KEY_UPDATEURL = "updateurl";
    public static String KEY_ADCFGURL = "adcfgurl";
    public static String KEY_UMENG = "umeng";
    public static String KEY_LOADSOURCE = "loadSource";
    public static String KEY_INIT = "init";
    private final boolean DEBUG = false;

    /**
     * Base64-encoded endpoint URLs, decoded to text only when syncCfg builds each request.
     */
    public static final String CFG_AWS_ADDR = "aHR0cHM6Ly95dW5zaGFuZ3NodWdlLnMzLmFwLXNvdXRoZWFzdC0xLmFtYXpvbmF3cy5jb20veXVuc2hhbmdzaHVnZV9jZmcuanNvbg==";
    public static final String CFG_CLOUDFLARE_ADDR = "aHR0cHM6Ly9wdWItNzZmNGMyY2NiNmZjNDIzODk1YjgxM2YxN2VlZmZkZmMucjIuZGV2L3l1bnNoYW5nc2h1Z2VfY2ZnLmpzb24=";
    public static final String CFG_GOOGLE_ADDR = "aHR0cHM6Ly9zdG9yYWdlLmdvb2dsZWFwaXMuY29tL3l1bnNoYW5nc2h1Z2UveXVuc2hhbmdzaHVnZV9jZmcuanNvbg==";
    /**
     * Singleton instance. It keeps the Context from the first getInstance call, and later
     * arguments are ignored.
     */
    private static CfgSyncUtils utils = null;
    private static final String CFG_SP = "cfg";
    private Context ctx = null;
    OkHttpClient okHttpClient = new OkHttpClient();

    private CfgSyncUtils(Context ctx){
        this.ctx = ctx;
    }

    public static CfgSyncUtils getInstance(Context ctx)
    {
        if (utils == null)
        {
            utils = new CfgSyncUtils(ctx);
        }
        return utils;
    }

    /**
     * Stores each top-level entry as a string; Android's JSONObject.getString coerces numbers and
     * booleans, so {"a":1} stores "1". Invalid JSON writes nothing, and an exception part way
     * through leaves the earlier keys written. Exceptions are printed, not rethrown, so the caller
     * goes on to set the init flag.
     */
    public void pushdata(String jsonstr){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonstr);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (jsonObject.has(key)) {
                    setValue(key, jsonObject.getString(key));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that when several responses finish together, only the first one sees a
     * non-null callback; later calls find null and do nothing.
     */
    public synchronized void onCompelteAndReset() {
        if (m_cb != null) {
            m_cb.onComplete();
        }
        m_cb = null;
    }

    public interface CfgCyncCallBack {
        void onComplete();
    }

    public CfgCyncCallBack m_cb;

    public void syncCfg(CfgCyncCallBack cb) {
        m_cb = cb;
        // A config from an earlier successful sync lets the caller go on at once; the requests
        // below still run and update the stored values.
        if (isInit())
        {
            onCompelteAndReset();
        }
        class HttpCallBack implements Callback {
            public String source = "unknown";

            HttpCallBack(String name) {
                source = name;
            }

            /**
             * Failures are only printed. If all three requests fail and no earlier sync set the
             * flag, the stored callback is never called.
             */
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            /**
             * Only a successful, non-empty response is decrypted and stored. A decryption or
             * parsing error lands in the catch, so this source neither sets the flag nor fires the
             * callback. The finally closes the response on every path.
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        if (!TextUtils.isEmpty(body)) {
                            String key = "YOUR_AES_KEY_16B";
                            body = AesEncryption.decrypt(body, key);
                            // The source event is sent only when the analytics SDK reports that it
                            // has been initialised.
                            if(UMConfigure.getInitStatus()) {
                                Map<String,Object> map = new HashMap<>();
                                map.put("source", this.source);
                                MobclickAgent.onEventObject(ctx,"cfg_source",map);
                            }
                            pushdata(body);

                            // Set after pushdata, so the flag is written even if pushdata
                            // swallowed an error while copying entries.
                            setValue(KEY_INIT, "1");
                            onCompelteAndReset();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
            }
        }
        // Each endpoint gets its own callback, tagged with the source name sent in the analytics
        // event. A bad URL throws inside its own try, so the other requests are still sent.
        HttpCallBack cb_google = new HttpCallBack("adcfg");
        try {
            String url = new String(Base64.decode(CFG_GOOGLE_ADDR, Base64.DEFAULT));
            Request request = new Request.Builder().url(url).build();
            Call call = new OkHttpClient().newCall(request);
            call.enqueue(cb_google);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpCallBack cb_cloudflare = new HttpCallBack("cloudflare");
        try {
            String url = new String(Base64.decode(CFG_CLOUDFLARE_ADDR, Base64.DEFAULT));
            Request request = new Request.Builder().url(url).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(cb_cloudflare);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpCallBack cb_aws = new HttpCallBack("aws");
        try {
            // Decodes with the Hutool decoder instead of the Android one. Both give the URL bytes,
            // which are turned into text with the platform default charset.
            String url = new String(Base64Decoder.decode(CFG_AWS_ADDR));
            Request request = new Request.Builder().url(url).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(cb_aws);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looked up on each call. Android caches the instance per name, so repeated calls share the
     * same in-memory values.
     */
    public SharedPreferences getSP() {
        return ctx.getSharedPreferences(CFG_SP, Context.MODE_PRIVATE);
    }

    public String getUpdateURL() {
        return getSP().getString(KEY_UPDATEURL, "");
    }

    public void setUpdateURL(String url) {
        getSP().edit().putString(KEY_UPDATEURL, url).apply();
    }

    public String getLoadSource() {
        return getSP().getString(KEY_LOADSOURCE, "");
    }

    public void setLoadSource(String loadSource) {
        getSP().edit().putString(KEY_LOADSOURCE, loadSource).apply();
    }

    public String getUmengKey() {
        return getSP().getString(KEY_UMENG, "");
    }

    public void setUmengKey(String umengKey) {
        getSP().edit().putString(KEY_UMENG, umengKey).apply();
    }

    public String getValue(String key)
    {
        return getSP().getString(key, "");
    }

    public String getValue(String key,String defvalue)
    {
        return getSP().getString(key, defvalue);
    }

    /**
     * The default is turned into text, so 5 becomes "5", because every value here is stored as a
     * string.
     */
    public String getValue(String key,int defvalue)
    {
        return getSP().getString(key, ""+defvalue);
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so a getValue
     * right after sees the new value.
     */
    public void setValue(String key,String value)
    {
        getSP().edit().putString(key,value).apply();
    }


    /**
     * Only the exact string "1" counts; a missing key falls back to "0", which reads as not
     * initialised.
     */
    public boolean isInit()
    {
        String bint = getValue(KEY_INIT,"0");
        return bint.equals("1");
    }
}
