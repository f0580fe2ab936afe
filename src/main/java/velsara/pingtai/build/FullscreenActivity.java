/*
 * Shows a full-screen layout for 1.5 seconds, then opens MainActivity without a transition
 * animation and finishes itself.
 */
package velsara.pingtai.build;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixvovex.aichitutu.activity.MainActivity;

public class FullscreenActivity extends Activity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               toMain();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed toMain, so leaving within 1.5 seconds does not start
        // MainActivity from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void toMain(){
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);// 屏蔽掉Activity之间切换的动画效果
        finish();
    }
}
