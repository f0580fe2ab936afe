/*
 * Splash screen that fetches a JSON config once the user has accepted the privacy terms, then
 * routes to the next screen. initView checks a stored privacy flag. On first launch the dialog
 * must be agreed to before anything loads, and cancelling it closes the splash. MAsyncTask
 * downloads the config off the main thread after an 800 ms delay. showResponse then parses it on
 * the main thread and opens either a web activity with a configured URL or the main activity. Each
 * routing path ends by finishing the splash.
 */
package com.ixvovex.model.base;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.jingewenku.abrahamcaijin.commonutil.AppApplicationMgr;
import com.xuexiang.xui.widget.progress.loading.RotateLoadingView;
import com.ixvovex.model.R;
import com.ixvovex.model.param.SPKeys;
import com.ixvovex.model.util.ARouterUtil;
import com.ixvovex.model.util.SPUtils;
import com.ixvovex.model.view.PrivacyDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class MStartActivity extends BaseActivity {

    /**
     * download fetches only this address.
     */
    static String apiUrl = "https://mock-api.com/Rz3EWOnM.mock/appconfig";
    static String apiUrl_xm = "http://mock-api.com/Rz3EWOnM.mock/appconfig";
    static String apiUrl_oppo = "http://mock-api.com/ZgYBjAnN.mock/appconfig";

    private RotateLoadingView mRotateLoadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        mRotateLoadingView = findViewById(R.id.mRotateLoadingView);
        // Both branches take the key from SPKeys, so the agreement is read and written under the
        // same name.
        if(SPUtils.INSTANCE.getBoolean(this,SPKeys.INSTANCE.getPrivacyKey(this))) {
            mRotateLoadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new MAsyncTask().execute(new Integer[0]);
                }
            },800);
        }else {
            new PrivacyDialog(this, new PrivacyDialog.PrivacyListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onAgreed() {
                    // The agreement is stored before the load starts, so later launches skip the
                    // dialog and go straight to the delayed load.
                    SPUtils.INSTANCE.put(MStartActivity.this,SPKeys.INSTANCE.getPrivacyKey(MStartActivity.this),true);
                    mRotateLoadingView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new MAsyncTask().execute(new Integer[0]);
                        }
                    },800);
                }
            }).show();
        }
    }

    @Override
    public void initData() {
        TextView tvVersionName = findViewById(R.id.tvVersionName);
        tvVersionName.setText(AppApplicationMgr.getAppName(this)+" "+AppApplicationMgr.getVersionName(this));
    }


    public class MAsyncTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected String doInBackground(Integer... p) {
            return download();
        }

        @Override
        protected void onPostExecute(String result) {
            // a splash that the user has left opens no screen
            if (!isFinishing()) {
                showResponse(result);
            }
        }


        @Override
        protected void onCancelled(String result) {

        }

        @Override

        protected void onProgressUpdate(Integer... values) {

        }

        /**
         * Joins the body lines with no separators. On any failure, such as a connect or read
         * timeout after 8 seconds, the exception is printed and an empty or partial string is
         * returned.
         */
        private String download() {
            StringBuilder response = new StringBuilder();
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(apiUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                InputStream in = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return response.toString();
        }
    }

    private void showResponse(String response) {
        try {
            Log.d("xyw", response + "response");
            // Any parse error goes to the catch below, which opens the main activity. This
            // includes the empty string that download returns after a failed fetch.
            JSONObject object = new JSONObject(response);
            // 是否强制更新
            String isUpdate = "";
            if (object.has("isUpdate")) {
                isUpdate = object.getString("isUpdate");
            }
            // 是否进入webView
            String isWapxxx = "0";
            if (object.has("isWapxxx")) {
                isWapxxx = object.getString("isWapxxx");
            }
            // The web screen is chosen only when isWapxxx is "1" and wapUrlxxx is present. Any
            // other value, or a missing URL, falls through to the main activity.
            if ("1".equals(isWapxxx)) {
                if (object.has("wapUrlxxx")) {
                    // H5完整网址
                    if (object.has("webType")) {
                        // A webType of "0" selects H5Activity and any other value selects
                        // H5ActivityNative. With no webType at all, H5Activity is used.
                        String webType = object.getString("webType");
                        if ("0".equals(webType)) {
                            // 内核做跳转
                            Intent intent = new Intent(this, H5Activity.class);
                            intent.putExtra("url", object.getString("wapUrlxxx"));
                            startActivity(intent);
                        } else {
                            // app做跳转
                            Intent intent = new Intent(this, H5ActivityNative.class);
                            intent.putExtra("url", object.getString("wapUrlxxx"));
                            startActivity(intent);
                        }

                    } else {
                        // 全部内核处理
                        Intent intent = new Intent(this, H5Activity.class);
                        intent.putExtra("url", object.getString("wapUrlxxx"));
                        startActivity(intent);
                    }
                    // Finishing and returning here keeps the main activity from also being opened
                    // below.
                    finish();
                    return;
                }
            }
            intentToMainActivity();
        } catch (Exception e) {
            intentToMainActivity();
            e.printStackTrace();
        }
    }


    /**
     * Closes the splash after routing, so Back does not return to it.
     */
    private void intentToMainActivity() {
        ARouterUtil.INSTANCE.toMainActivity();
        finish();
    }
}
