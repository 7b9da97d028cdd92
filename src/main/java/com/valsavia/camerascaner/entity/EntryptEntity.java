package com.valsavia.camerascaner.entity;

import java.io.Serializable;

/** Record of a file moved into the vault: where it came from. */
public class EntryptEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String filePath;
    private final String fileName;

    public EntryptEntity(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
