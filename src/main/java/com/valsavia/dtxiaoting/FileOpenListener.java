package com.valsavia.dtxiaoting;

public interface FileOpenListener {
    void onUnknown();

    void onArchive();

    void onAudio();

    void onApk();

    void onCode();

    void onWord();

    void onSheet();

    void onSlide();

    void onPdf();

    void onTxt();

    void onHtml();

    void onChm();

    void onImage();

    void onVideo();

    void onCss();

    void onXml();
}
