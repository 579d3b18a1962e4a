/*
 * Plays short notification sounds for custom IM messages one at a time. playVoice decodes the
 * message's JSON extension, picks a raw sound by its voiceType and appends it to a queue.
 * executePlay starts playNext only while nothing is playing. Each completion callback releases its
 * player, clears isPlaying and calls executePlay again, so queued sounds play back to back. A
 * single eagerly created instance holds the queue, the player and the flag.
 */
package com.ixvalio.xcplogistics.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import app.logging.LogUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.XcpApplication;

import java.util.LinkedList;

public class VoiceNoticeManager {

    private static final int RES_ORDER = R.raw.voice_new_order;
    private static final int RES_ROB = R.raw.voice_new_rob;

    private MediaPlayer mediaPlayer;
    private LinkedList<Integer> voiceQueue = new LinkedList<>();
    /**
     * Set by playNext and cleared by the completion callback; while it is true, executePlay starts
     * nothing new.
     */
    private boolean isPlaying = false;

    private static VoiceNoticeManager instance = new VoiceNoticeManager();

    private VoiceNoticeManager() {
    }

    /**
     * A sound already waiting is not queued twice. A sound that is currently playing has already
     * been removed from the queue, so it can be queued again.
     */
    private void addVoiceToQueue(Integer res) {
        if (!voiceQueue.contains(res)) {
            voiceQueue.add(res);
        }
    }

    /**
     * 开始播放或者继续播放
     */
    private void executePlay() {
        if (mediaPlayer == null) { //从来没有播放过，直接播放
            if (voiceQueue.size() > 0) {
                playNext();
            }
        } else {
            if (!isPlaying && voiceQueue.size() > 0) {
                playNext();
            }
        }
    }

    private void playNext() {
        isPlaying = true;
        // Takes the head of the queue, so sounds play in the order they were added.
        int valueToPlay = voiceQueue.removeFirst();
        LogUtil.logInfo("playNext---" + valueToPlay);

        mediaPlayer = MediaPlayer.create(XcpApplication.getInstance(), valueToPlay);

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(XcpApplication.getInstance(), valueToPlay);
        }

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != null) {
                    mp.release();
                }
                isPlaying = false;
                executePlay();
            }
        });

        mediaPlayer.start();
    }

    public void playVoice(V2TIMMessage msg, Context context) {

        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            try {
                // The extension must be UTF-8 JSON whose custData entry is a JSON object encoded
                // as a string, which is why it is parsed twice. For example, custData
                // "{\"voiceType\":\"newDispatchOrder\"}" queues the order sound.
                String ext = new String(msg.getCustomElem().getExtension(), "utf-8");
                LogUtil.logInfo("ext--" + ext);
                JsonParser parser = new JsonParser();
                JsonObject extJson = parser.parse(ext).getAsJsonObject();
                if (extJson != null) {
                    JsonObject custData = new JsonParser().parse(extJson.get("custData").getAsString()).getAsJsonObject();
                    String voiceType;
                    if (custData != null) {
                        voiceType = custData.get("voiceType").getAsString();
                        LogUtil.logInfo("voiceType--" + voiceType);
                        if (TextUtils.equals("newRobDistributeOrder", voiceType)) { //抢单声音提示
                            addVoiceToQueue(RES_ROB);
                        } else if (TextUtils.equals("newDispatchOrder", voiceType)) {//派单声音提示
                            addVoiceToQueue(RES_ORDER);
                        }
                    }
                }
                // Runs even when voiceType matched nothing; in that case it can only start a sound
                // that was already queued.
                executePlay();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static VoiceNoticeManager getInstance() {
        return instance;
    }
}
