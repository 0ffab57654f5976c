/*
 * Holds one static index shared between screens; it is 0 whenever the process starts.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

/**
 * The built-in theme (0 to 5, an index of Caller_Screen1.video_list) that Caller_Screen1 previews.
 */
public class Caller_Utils {
    public static int pos;
}
