package com.valsavia.dtxiaoting;

public interface MediaTypeListener {
    void onImage();

    void onVideo();

    void onAudio();
}
