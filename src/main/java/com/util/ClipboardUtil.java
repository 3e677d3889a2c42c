/*
 * Copies plain text to the system clipboard, then reads it back to confirm the copy.
 */
package com.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板
 */
public class ClipboardUtil {
    /**
     * @return 文本已在剪切板上时返回true
     */
    public static boolean setClipboard(Context context, String text) {
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            // Reads the first item of the new clip and compares it with the input. Any exception
            // on the way, for example from a null text, is caught below and gives false.
            return text.equals(manager.getPrimaryClip().getItemAt(0).getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
