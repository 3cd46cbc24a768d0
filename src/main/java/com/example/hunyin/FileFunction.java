package com.example.hunyin;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * File helpers of the mixer.
 */
public class FileFunction {

    /**
     * A buffered stream writing the file from the start (parent folders are made); null when the
     * file cannot be opened.
     */
    public static BufferedOutputStream GetBufferedOutputStreamFromFile(String path) {
        if (!CommonFunction.notEmpty(path)) return null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return new BufferedOutputStream(new FileOutputStream(file));
        } catch (Exception e) {
            LogFunction.error("打开输出文件失败:" + path, e);
            return null;
        }
    }

    /**
     * Renames from to to, replacing an existing target. Nothing happens when a path is empty.
     */
    public static void RenameFile(String from, String to) {
        if (!CommonFunction.notEmpty(from) || !CommonFunction.notEmpty(to)) return;
        File target = new File(to);
        File source = new File(from);
        if (!source.exists()) return;
        File backup = null;
        if (target.exists()) {
            backup = new File(to + "." + System.nanoTime() + ".bak");
            if (!target.renameTo(backup)) {
                LogFunction.error("RenameFile", "重命名失败:" + from + " -> " + to);
                return;
            }
        }
        if (!source.renameTo(target)) {
            LogFunction.error("RenameFile", "重命名失败:" + from + " -> " + to);
            if (backup != null) backup.renameTo(target);
        } else if (backup != null) {
            backup.delete();
        }
    }
}
