/*
 * Recording format of 44100 Hz, two bytes per sample and one channel, plus a debug flag and a pool
 * size.
 */
package com.selvelio.dance.mp3tool;

public class Constant
{
    public static final int RecordSampleRate = 44100;//Hz
    public static final int RecordByteNumber = 2;//byte
    public static final int RecordChannelNumber = 1;//单声道(MONO)

    public static final boolean Debug = false;//调试模式?
    public static final int ThreadPoolCount = 5;
}
