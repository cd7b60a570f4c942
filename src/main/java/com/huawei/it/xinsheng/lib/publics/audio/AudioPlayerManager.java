package com.huawei.it.xinsheng.lib.publics.audio;

import com.huawei.it.xinsheng.lib.publics.audio.bean.AudioBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The larger app's audio player's playlist: the voice posts of the list last shown, under a name.
 */
public class AudioPlayerManager {

    private static String listName = "";
    private static List<AudioBean> audioList = new ArrayList<>();

    public static void setAudioList(String name, List<AudioBean> list) {
        listName = name;
        audioList = new ArrayList<>(list);
    }

    public static String getListName() {
        return listName;
    }

    public static List<AudioBean> getAudioList() {
        return audioList;
    }
}
