/*
 * Stateless static helpers that work independently of one another. They pick one of ten colours or
 * drawables from a number's last digit and load an image file as a mutable bitmap. They also
 * choose a cache directory, print bytes as hex, log under one tag, and replace a file by renaming
 * another onto it.
 */
package com.selvelio.dance.mp3tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.example.hunyin.CommonFunction;
import com.example.hunyin.LogFunction;
import com.selvelio.dance.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Fun
{
    /**
     * 返回颜色所在的代码(myColors = #......)
     *
     * @param ThatHave 序号，按个位取对应颜色
     * @return 颜色代码
     */
    public static String GetColorForNum(int ThatHave)
    {
        String[] myColors = new String[]{"#1bc9ae", "#1b50c9", "#601bc9", "#ae1bc9", "#c91b9e", "#c91b60", "#22bd12", "#bd9712", "#e3460f", "#0f2de3"};
        // Reduces the number to its last digit by repeated subtraction; for example, 27 becomes
        // 17, then 7. A negative input is left unchanged and indexes outside the array.
        while (ThatHave > 9)
        {
            ThatHave -= 10;
        }
        return myColors[ThatHave];
    }

    public static int GetDrawableColorForNum(int ThatHave)
    {
        // Uses the same last-digit wrap as GetColorForNum, so one number selects the same index 0
        // to 9 in both arrays.
        int[] myColors = new int[]{R.drawable.cut_music_list_color_0, R.drawable.cut_music_list_color_1, R.drawable.cut_music_list_color_2,
                R.drawable.cut_music_list_color_3, R.drawable.cut_music_list_color_4, R.drawable.cut_music_list_color_5,
                R.drawable.cut_music_list_color_6, R.drawable.cut_music_list_color_7, R.drawable.cut_music_list_color_8,
                R.drawable.cut_music_list_color_9};
        while (ThatHave > 9) ThatHave -= 10;
        return myColors[ThatHave];
    }

    /**
     * 加载本地图片
     *
     * @param url
     * @return bitmap
     */
    public static Bitmap getLoacalBitmap(String url)
    {
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(url);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            if (bitmap == null)
            {
                return null;
            }
            // The ARGB_8888 copy is mutable, so callers may draw on it even when the decoded
            // bitmap is not.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String GetCachePath(Context con)
    {
        // Uses the external cache only when storage reports MEDIA_MOUNTED; otherwise it falls back
        // to the internal cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            return con.getExternalCacheDir().getPath();
        }
        else
        {
            return con.getCacheDir().getPath();
        }
    }

    /**
     * 返回字节在16进制下的字符串表示
     *
     * @param ThatBytes
     * @return 以空格分隔的16进制字符串
     */
    public static String ByteToStr(byte[] ThatBytes)
    {
        String r = "";
        for (int i = 0; i < ThatBytes.length; i++)
        {
            // Masking with 0xff stops sign extension, so byte -16 gives f0 rather than fffffff0.
            // There is no zero padding, so 5 gives 5. Every entry ends with a space, and an empty
            // array gives an empty string.
            r += Integer.toHexString((ThatBytes[i] & 0xff)) + " ";
        }
        return r;
    }

    public static void Log(String ThatMessage)
    {
        Log.i("MCUT", ThatMessage);
    }

    public static void RenameFile(String ThatFrom, String ThatFilePath)
    {
        // Does nothing unless both paths pass CommonFunction.notEmpty.
        if (CommonFunction.notEmpty(ThatFrom) && CommonFunction.notEmpty(ThatFilePath))
        {
            //删除目标文件
            String tPath = ThatFilePath;
            File tFile = new File(tPath);
            // The destination is removed first so an existing file cannot block the rename. If the
            // source is missing, the destination stays deleted and nothing replaces it.
            if (tFile.exists())
            {
                tFile.delete();
            }

            //改名
            tPath = ThatFrom;
            tFile = new File(tPath);
            if (tFile.exists())
            {
                try
                {
                    // renameTo reports failure by returning false, so the catch handles only
                    // exceptions that it throws.
                    tFile.renameTo(new File(ThatFilePath));
                }
                catch (Exception e)
                {
                    LogFunction.error("删除本地文件失败",e);
                }
            }
        }
    }
}
