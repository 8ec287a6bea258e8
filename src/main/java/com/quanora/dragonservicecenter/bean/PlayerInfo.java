/*
 * Groups one video player with its URL, position, begin flag and the Android views tied to it, all
 * as public fields.
 */
package com.quanora.dragonservicecenter.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.rtmp.TXVodPlayer;

/**
 * 播放器的信息
 */
public class PlayerInfo {
    public TXVodPlayer vodPlayer;
    public String playURL;
    public boolean isBegin;
    public int pos;
    public View pauseView;
    public View followView;
    public View playerView;
    public ImageView iv_zan;
    public TextView tv_zan;
}
