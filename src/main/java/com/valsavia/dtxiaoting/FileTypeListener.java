package com.valsavia.dtxiaoting;

public interface FileTypeListener {
    void onWord();

    void onSheet();

    void onSlide();

    void onTxt();

    void onPdf();

    void onChm();

    void onHtml();

    void onText();
}
