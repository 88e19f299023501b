/*
 * Computes integer offsets for centring a w×h image fitted into a vw×vh view, and clamps a
 * position so an object stays inside a range.
 */
package com.bellatia.photoonphoto.util;

public class NumbUtils {
    public static int getXPosition(float vw, float vh, float w, float h) {
        int x;
        if((vw / vh) < (w / h)) {
            x = 0;
        } else {
            int nw = (int) (w * (vh / h));
            int cvw = (int) vw;
            x = (cvw - nw) / 2;
        }
        return x;
    }
    
    /**
     * E.g. view 100x200 with image 100x100: the view is narrower, so the image fits the width, y =
     * (200 − 100) / 2 = 50 and x = 0.
     */
    public static int getYPosition(float vw, float vh, float w, float h) {
        int y;
        if((vw / vh) < (w / h)) {
            int nh = (int) (h * (vw / w));
            int cvh = (int) vh;
            y = (cvh - nh) / 2;
        } else {
            y = 0;
        }
        return y;
    }
    
    /**
     * Clamps pos to [0, size − objectSize]; an object larger than size gives a negative result.
     */
    public static float fixPos(float pos, float size, float objectSize) {
        if(pos < 0) {
            pos = 0;
        } 
        if((pos + objectSize) >= size) {
            pos = size - objectSize;
        }
        
        return pos;
    }
}
