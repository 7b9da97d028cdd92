package com.valsavia.camerascaner.entity.event;

/** Posted after a file is encrypted (type 1) or decrypted (type 2), so the other page reloads. */
public class UpdateFileExplorerEvent {
    private final int type;

    public UpdateFileExplorerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
