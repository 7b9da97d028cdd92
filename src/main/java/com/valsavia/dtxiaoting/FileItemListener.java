package com.valsavia.dtxiaoting;

import java.io.File;

/** Taps on a FileExplorerAdapter row: the row itself, or its lock (encrypt) / unlock (decrypt) icon. */
public interface FileItemListener {
    void onItemClick(File file, int position);

    void onEncryptClick(File file, int position);

    void onDecryptClick(File file, int position);
}
