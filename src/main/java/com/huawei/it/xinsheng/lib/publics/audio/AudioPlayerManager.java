package com.huawei.it.xinsheng.lib.publics.audio;

import com.huawei.it.xinsheng.lib.publics.audio.bean.AudioBean;

import java.util.List;

/**
 * The larger app's audio player, which this module hands the voice posts of the list last shown;
 * there is no player here, so the list is not kept.
 */
public class AudioPlayerManager {

    /**
     * Accepts any arguments, null included, and keeps nothing.
     */
    public static void setAudioList(String name, List<AudioBean> list) {
    }
}
