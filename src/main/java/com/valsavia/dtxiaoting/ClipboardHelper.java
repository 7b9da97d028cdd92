package com.valsavia.dtxiaoting;

/**
 * Second name of CopyUtils: copies text to the clipboard.
 */
public class ClipboardHelper extends CopyUtils {
}
