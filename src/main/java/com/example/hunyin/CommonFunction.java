package com.example.hunyin;

/**
 * Byte/short helpers for 16-bit PCM.
 */
public class CommonFunction {

    public static boolean notEmpty(String value) {
        return value != null && value.trim().length() > 0;
    }

    /**
     * One 16-bit sample from two bytes in the given byte order.
     */
    public static short GetShort(byte first, byte second, boolean bigEndian) {
        if (bigEndian) {
            return (short) (((first & 0xff) << 8) | (second & 0xff));
        }
        return (short) (((second & 0xff) << 8) | (first & 0xff));
    }

    /**
     * Two bytes of a 16-bit sample in the given byte order.
     */
    public static byte[] GetBytes(short value, boolean bigEndian) {
        byte[] bytes = new byte[2];
        if (bigEndian) {
            bytes[0] = (byte) ((value >> 8) & 0xff);
            bytes[1] = (byte) (value & 0xff);
        } else {
            bytes[0] = (byte) (value & 0xff);
            bytes[1] = (byte) ((value >> 8) & 0xff);
        }
        return bytes;
    }

    /**
     * Mean of two 16-bit samples (bytes 1-2 and 3-4), e.g. left and right of a stereo frame,
     * as two bytes in the same byte order.
     */
    public static byte[] AverageShortByteArray(byte firstShortHigh, byte firstShortLow, byte secondShortHigh,
                                               byte secondShortLow, boolean bigEndian) {
        short first = GetShort(firstShortHigh, firstShortLow, bigEndian);
        short second = GetShort(secondShortHigh, secondShortLow, bigEndian);
        short average = (short) ((first + second) / 2);
        return GetBytes(average, bigEndian);
    }
}
