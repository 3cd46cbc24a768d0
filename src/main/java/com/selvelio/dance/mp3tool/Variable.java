/*
 * Shared mutable globals: storage directory, error file path, byte-order flag.
 */
package com.selvelio.dance.mp3tool;

public class Variable
{
    public static String StorageDirectoryPath;//存储目录地址
    public static String ErrorFilePath;
    public static boolean isBigEnding;//系统字节序
}
