/*
 * Gives two views the bitmap's size and centres them with equal margins inside an s0 by s1 area.
 * It scales both views by the same diagonal ratio and returns that scale so callers can reuse it.
 */
package com.bellatia.photoonphoto.photoeraser.helper;

import android.view.View;
import android.widget.RelativeLayout;

public class MethodHelper {

    public static float resizeAndScaleLayoutPreview(int s0, int s1, int bitmapWidth, int bitmapHeight,View layoutCut,View layoutBg){
        float scale = 0;
        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Scale by the ratio of the screen diagonal to the bitmap diagonal
        double c0 = Math.sqrt(Math.pow(s0, 2) + Math.pow(s1, 2));
        double c1 = Math.sqrt(Math.pow(bitmapWidth, 2) + Math.pow(bitmapHeight, 2));
        // Example: s0=1080 and s1=1920 with a 540 by 960 bitmap give diagonals of about 2203 and
        // 1101, so scale is 2.0. The margins are 270 left and right and 480 top and bottom; a
        // bitmap larger than the area yields negative margins.
        scale  = (float) (c0/c1);
        if(bitmapWidth >= bitmapHeight){
            params.leftMargin = params.rightMargin = (s0 - bitmapWidth)/2;
            params.topMargin = params.bottomMargin = (s1 - bitmapHeight)/2;
        }else{
            params.topMargin = params.bottomMargin = (s1 - bitmapHeight)/2;
            params.leftMargin = params.rightMargin = (s0 - bitmapWidth)/2;
        }
        layoutCut.setLayoutParams(params);
        layoutCut.requestLayout();
        layoutCut.setScaleX(scale);
        layoutCut.setScaleY(scale);

        // Both views share the same params instance, so they get identical size, margins and
        // scale.
        layoutBg.setLayoutParams(params);
        layoutBg.requestLayout();
        layoutBg.setScaleX(scale);
        layoutBg.setScaleY(scale);
        return scale;
    }
}
