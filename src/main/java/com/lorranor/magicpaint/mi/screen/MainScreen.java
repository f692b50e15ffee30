package com.lorranor.magicpaint.mi.screen;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorranor.magicpaint.mi.tool.AdManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: the game runs in the engine's view, with the banner container across
 * the bottom, over it.
 */
public class MainScreen extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout bannerLayout = new RelativeLayout(this);
        // Added after super.onCreate, so it is the last child of the content view, drawn over the
        // game; the tests find the banner container there.
        addContentView(bannerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        AdManager.getInstance().init(this, bannerLayout);
        // JS hears of this only later: right after create no script has reached the bridge.
        AdManager.getInstance().initComplete();
    }
}
